/*
 * Adds nothing to CircleImageView, which draws its image cropped to a circle, except a name
 * layouts can use.
 */
package com.ellalio.gongwan.mygw.view;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round avatar of a nearby playmate.
 */
public class PlaymateUserImage extends CircleImageView {

    public PlaymateUserImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
