/*
 * Carries the album list of a user's album reply. Each AlbumBean pairs an album entry id with an
 * image path and is Serializable, so it can be put into an Intent or Bundle.
 */
package com.ellalio.gongwan.mygw.bean;

import java.io.Serializable;
import java.util.List;

/*
* 我是个人相册的bean(User/album_show)
* */

public class Album {

    private List<AlbumBean> album;

    public List<AlbumBean> getAlbum() { return album; }

    public static class AlbumBean implements Serializable {
        private String uaId;
        private String uImage;

        public String getUaId() { return uaId; }
        public void setUaId(String uaId) { this.uaId = uaId; }
        public String getUImage() { return uImage; }
        public void setUImage(String uImage) { this.uImage = uImage; }
    }
}
