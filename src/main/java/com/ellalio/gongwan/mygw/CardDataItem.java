/*
 * Plain data holder for one card: image path, counts and user name.
 */
package com.ellalio.gongwan.mygw;

public class CardDataItem {

    public String imagePath;
    public int likeNum;
    public int imageNum;
    public String userName;

    public CardDataItem() {
    }




}
