// Stands in for com.zaaach:toprightmenu (TopRightMenu): a PopupWindow list of icon/text rows shown under an
// anchor; a tap closes it and reports the row position. Its animation style is TRM_ANIM_STYLE in
// stubs/res/values/styles_toprightmenu.xml.
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopRightMenu {
    private final Activity mActivity;
    private final PopupWindow mPopup;
    private final List<MenuItem> mItems = new ArrayList<>();
    private OnMenuItemClickListener mListener;
    private boolean mShowIcon = true, mDim = true, mNeedAnimation = true;
    private int mAnimationStyle = -1;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public TopRightMenu(Activity activity) {
        mActivity = activity;
        mPopup = new PopupWindow(activity);
        mPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setFocusable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dim(1f);
            }
        });
    }

    public TopRightMenu setHeight(int height) {
        mPopup.setHeight(height);
        return this;
    }

    public TopRightMenu setWidth(int width) {
        mPopup.setWidth(width);
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        mShowIcon = show;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        mDim = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        mNeedAnimation = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        mAnimationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> items) {
        mItems.addAll(items);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        float density = mActivity.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(4 * density);
        list.setBackground(bg);
        for (int i = 0; i < mItems.size(); i++) {
            MenuItem item = mItems.get(i);
            LinearLayout row = new LinearLayout(mActivity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            if (mShowIcon && item.icon != 0) {
                ImageView icon = new ImageView(mActivity);
                icon.setImageResource(item.icon);
                row.addView(icon);
            }
            if (!TextUtils.isEmpty(item.text)) {
                TextView text = new TextView(mActivity);
                text.setText(item.text);
                text.setTextColor(Color.DKGRAY);
                text.setPadding(pad, 0, 0, 0);
                row.addView(text);
            }
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    if (mListener != null) mListener.onMenuItemClick(position);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        mPopup.setContentView(list);
        // With no setAnimationStyle call the style stays -1 and no animation style is applied,
        // whereas the library falls back to its TRM_ANIM_STYLE whenever needAnimationStyle is on.
        if (mNeedAnimation && mAnimationStyle != -1) mPopup.setAnimationStyle(mAnimationStyle);
        if (mDim) dim(0.7f);
        mPopup.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    private void dim(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
