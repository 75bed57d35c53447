// Stands in for lzy NineGridView (com.lzy.ninegrid), written from the app's callers: up to nine images in rows of
// up to three square cells, loaded through the static ImageLoader (Glide when none is set).
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows at most nine images, laid out in rows of three square cells; any further images are
 * dropped. The cell side is (width - horizontal padding - 2 * spacing) / 3, with a spacing of 3dp.
 * For example, at 300px wide, no padding and density 1, spacing is 3 and each cell is 98; four
 * images take 2 rows, so the height is 199. A click passes its index and the full info list to the
 * adapter.
 */
public class NineGridView extends ViewGroup {
    private static ImageLoader mImageLoader;
    private final int spacing;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /** Shows url in imageView through the app's ImageLoader, or Glide when the app set none. */
    public static void display(Context context, ImageView imageView, String url) {
        if (mImageLoader != null) mImageLoader.onDisplayImage(context, imageView, url);
        else Glide.with(context).load(url).into(imageView);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(final NineGridViewAdapter adapter) {
        removeAllViews();
        final List<ImageInfo> infos = adapter.getImageInfo();
        for (int i = 0; i < infos.size() && i < 9; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onImageItemClick(getContext(), NineGridView.this, index, infos);
                }
            });
            addView(imageView);
            display(getContext(), imageView, infos.get(i).thumbnailUrl);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - getPaddingLeft() - getPaddingRight() - 2 * spacing) / 3;
        int rows = (getChildCount() + 2) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % 3) * (child.getMeasuredWidth() + spacing);
            int top = getPaddingTop() + (i / 3) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
