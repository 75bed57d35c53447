/*
 * Keeps a height-to-width ratio during measuring. When only the width is exact, height becomes
 * width×ratio. When only the height is exact, width becomes height/ratio. In all other cases
 * measuring falls through to the normal pass. For example, ratio 0.5 with an exact width of 600
 * gives a height of 300.
 */
package com.ellalio.gongwan.mygw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ellalio.gongwan.mygw.R;

public class MyImageView extends AppCompatImageView {

    //宽高比
    private float ratio;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // Reads index 0 of the styleable. A missing attribute yields 0, which turns off ratio
        // sizing.
        ratio = typedArray.getFloat(0,0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if(widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0){

            // Adding 0.5f rounds to the nearest pixel before the int cast.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) ((widthSize*ratio) + 0.5f), MeasureSpec.EXACTLY);

        }else if(widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY & ratio != 0) {

            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) ((heightSize/ratio) + 0.5f), MeasureSpec.EXACTLY);

        }else{
            // Unless exactly one side is EXACTLY and the ratio is non-zero, measure normally.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);

    }

    /**
     * 宽高比
     * @param ratio 高度/块大小 / 宽度/块大小
     */
    public void setRatio(float ratio) {
        // Layout is not requested here, so a new ratio takes effect on the next measure pass.
        this.ratio = ratio;
    }
}
