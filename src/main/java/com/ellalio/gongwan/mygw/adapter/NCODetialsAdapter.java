/*
 * Shows each Integer of the list as its decimal text in a platform simple_list_item_1 row. The
 * rows have no click handling.
 */
package com.ellalio.gongwan.mygw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.base.ListBaseAdapter;
import com.ellalio.gongwan.mygw.base.SuperViewHolder;

import java.util.List;

//公告详情 (rows of the placeholder list)
public class NCODetialsAdapter extends ListBaseAdapter<Integer> {

    public NCODetialsAdapter(Context context, List<Integer> list) {
        super(context);
        addAll(list);
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView text = holder.getView(android.R.id.text1);
        // String.valueOf turns 3 into "3", and a null element into the text "null".
        text.setText(String.valueOf(mDataList.get(position)));
    }
}
