package com.ellalio.gongwan.mygw.events;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ellalio.gongwan.mygw.Host;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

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
            for (int i = 0; i < a.getCount(); i++) out.add(Host.texts(a.getView(i, null, parent), "|"));
        } else {
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = ((RecyclerView) list).getAdapter();
            for (int i = 0; i < a.getItemCount(); i++) {
                if (a instanceof LRecyclerViewAdapter && a.getItemViewType(i) >= LRecyclerViewAdapter.TYPE_REFRESH_HEADER) continue;
                RecyclerView.ViewHolder h = a.createViewHolder(parent, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                out.add(Host.texts(h.itemView, "|"));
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
}
