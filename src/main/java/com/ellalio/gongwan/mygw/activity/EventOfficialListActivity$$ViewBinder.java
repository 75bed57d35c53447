/*
 * Finds the four views of the official event list screen in the source and stores them in the
 * target activity's fields. It also wires the back button to the activity's onViewClicked handler.
 * findRequiredView throws when an id is missing, so the layout must contain all four views. unbind
 * clears the same fields so the activity stops holding the views.
 */
package com.ellalio.gongwan.mygw.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.view.FilterView;

public class EventOfficialListActivity$$ViewBinder<T extends EventOfficialListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onViewClicked'");
        target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
        // DebouncingOnClickListener ignores clicks that come right after one it has already passed
        // on, so a fast double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
        target.mFilterView = finder.castView(view, R.id.filterView, "field 'mFilterView'");
        view = finder.findRequiredView(source, R.id.rv_event_list, "field 'rvEventList'");
        target.rvEventList = finder.castView(view, R.id.rv_event_list, "field 'rvEventList'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same four fields that bind set.
        target.imgbtnBack = null;
        target.txtTitle = null;
        target.mFilterView = null;
        target.rvEventList = null;
    }
}
