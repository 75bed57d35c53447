// Stands in for com.youth.banner:banner 1.4 (ImageLoaderInterface): makes a page view and loads one image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
