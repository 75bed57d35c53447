// Stands in for lzy NineGridView (com.lzy.ninegrid), written from the app's callers: one image of the grid.
package com.lzy.ninegrid;

public class ImageInfo {
    public String thumbnailUrl;
    public String bigImageUrl;
}
