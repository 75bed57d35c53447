package com.ellalio.gongwan.mygw.events;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What a list shows, row by row (every row bound by the screen's own adapter, not only those on screen). */
final class Rows {

    private Rows() {
    }

    /** the texts of each data row of a ListView or (L)RecyclerView, joined by '|' (no headers or footers) */
    static List<String> of(View list) {
        List<String> out = new ArrayList<>();
        FrameLayout parent = new FrameLayout(list.getContext());
        if (list instanceof AbsListView) {
            ListAdapter a = ((AbsListView) list).getAdapter();
            if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
            for (int i = 0; i < a.getCount(); i++) out.add(texts(a.getView(i, null, parent)));
        } else {
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = ((RecyclerView) list).getAdapter();
            for (int i = 0; i < a.getItemCount(); i++) {
                if (a instanceof LRecyclerViewAdapter && a.getItemViewType(i) >= LRecyclerViewAdapter.TYPE_REFRESH_HEADER) continue;
                RecyclerView.ViewHolder h = a.createViewHolder(parent, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                out.add(texts(h.itemView));
            }
        }
        return out;
    }

    /** scrolls the (first) data row showing text onto the screen and returns its view there */
    static View row(View list, String text) {
        int i = of(list).indexOf(with(list, text).get(0)), p;
        if (list instanceof ListView) {
            ListView l = (ListView) list;
            p = i + l.getHeaderViewsCount();
            l.setSelection(p);
        } else {
            RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
            p = a instanceof LRecyclerViewAdapter ? ((LRecyclerViewAdapter) a).getAdapterPosition(false, i) : i;
            ((RecyclerView) list).scrollToPosition(p);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (list instanceof ListView) return ((ListView) list).getChildAt(p - ((ListView) list).getFirstVisiblePosition());
        return ((RecyclerView) list).findViewHolderForAdapterPosition(p).itemView;
    }

    /** the rows of list that contain text */
    static List<String> with(View list, String text) {
        List<String> out = new ArrayList<>();
        for (String r : of(list)) if (r.contains(text)) out.add(r);
        return out;
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** starts the activity the app asked for last, as Host.next does, keeping its controller (to pause and resume it) */
    static ActivityController<? extends Activity> nextController() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** the first view of class c under root */
    static <T extends View> T find(View root, Class<T> c) {
        if (c.isInstance(root)) return c.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T f = find(((ViewGroup) root).getChildAt(i), c);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** the first shown view with this id in the activity (ids repeat in rows and pinned copies) */
    static View shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }
}
