/*
 * Lets a list item report which view type it should be shown as.
 */
package com.ellalio.gongwan.mygw.base;

public interface MultiItemEntity {
    int getItemType();
}
