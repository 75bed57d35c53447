/*
 * Holds only a data list of entries that add nothing to Album.AlbumBean.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是上传/删除相册后返回的bean
* */

public class PhotoBean {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean extends Album.AlbumBean {
    }
}
