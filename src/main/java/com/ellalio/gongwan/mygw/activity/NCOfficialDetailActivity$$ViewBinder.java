/*
 * Binds NCOfficialDetailActivity's back button, title, WebView and time text to the inflated
 * layout, and each lookup throws if its id is missing. This binder installs no click listener, so
 * the activity sets up its own back handler.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellalio.gongwan.mygw.R;

public class NCOfficialDetailActivity$$ViewBinder<T extends com.ellalio.gongwan.mygw.activity.NCOfficialDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack'");
		target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
		view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
		target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
		view = finder.findRequiredView(source, R.id.wb, "field 'wb'");
		target.wb = finder.castView(view, R.id.wb, "field 'wb'");
		// The layout id time fills the field named mtime. The description string names that field
		// in any error message.
		view = finder.findRequiredView(source, R.id.time, "field 'mtime'");
		target.mtime = finder.castView(view, R.id.time, "field 'mtime'");
	}

	@Override
	public void unbind(T target) {
		target.imgbtnBack = null;
		target.txtTitle = null;
		target.wb = null;
		target.mtime = null;
	}
}
