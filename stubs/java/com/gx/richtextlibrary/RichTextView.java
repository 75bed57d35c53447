// Stands in for gx RichTextView (com.gx.richtextlibrary), written from the app's callers: a TextView that shows
// editor HTML, loading each <img> through Glide and fitting it to the view's width.
package com.gx.richtextlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class RichTextView extends TextView {

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows html in target; each image appears once it has loaded. */
    public void showContent(final TextView target, String html) {
        target.setText(Html.fromHtml(html == null ? "" : html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final ImageDrawable drawable = new ImageDrawable();
                Glide.with(getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        int max = target.getWidth() - target.getPaddingLeft() - target.getPaddingRight();
                        float scale = max > 0 && bitmap.getWidth() > max ? max / (float) bitmap.getWidth() : 1f;
                        drawable.image = new BitmapDrawable(getResources(), bitmap);
                        drawable.image.setBounds(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
                        drawable.setBounds(drawable.image.getBounds());
                        target.setText(target.getText());
                    }
                });
                return drawable;
            }
        }, null));
    }

    /** Stands in the text for an image until it has loaded. */
    private static class ImageDrawable extends BitmapDrawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) image.draw(canvas);
        }
    }
}
