/*
 * A bottom-anchored sheet with a publish entry and a join entry. Tapping either entry forwards
 * that entry's view id to the caller-set OnClickListener, and any other click, which here can only
 * come from the back text, dismisses the sheet. getInstance configures only the base dialog's
 * placement and cancel behaviour. onActivityCreated forces the join entry to be visible before
 * wiring the three clicks to this class.
 */
package com.ellalio.gongwan.mygw.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ellalio.gongwan.mygw.R;
import com.mylhyl.circledialog.BaseCircleDialog;

public class WanQuDialog extends BaseCircleDialog implements View.OnClickListener {
    private LinearLayout ll_event_publish;
    private LinearLayout ll_wanqu_join;
    private OnClickListener mOnClickListener;
    public static WanQuDialog getInstance(String value) {
        WanQuDialog dialogFragment = new WanQuDialog();
        dialogFragment.setCanceledBack(false);
        dialogFragment.setCanceledOnTouchOutside(false);
        dialogFragment.setGravity(Gravity.BOTTOM);
        dialogFragment.setWidth(1f);
        return dialogFragment;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_wanqudetial, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        ll_event_publish = (LinearLayout) view.findViewById(R.id.ll_event_publish);
        ll_wanqu_join = (LinearLayout) view.findViewById(R.id.ll_wanqu_join);
        // The join entry is made visible whatever its visibility is in the layout.
        ll_wanqu_join.setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_back).setOnClickListener(this);
        ll_event_publish.setOnClickListener(this);
        ll_wanqu_join.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping an entry does not dismiss the sheet, so the caller's listener decides whether to
        // close it.
        if(v.getId()==R.id.ll_event_publish){
            // Exceptions thrown by the listener for the publish entry are caught and printed here,
            // so they don't propagate out of the click.
            try {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(R.id.ll_event_publish);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if(v.getId()==R.id.ll_wanqu_join){
            if (mOnClickListener != null) {
                mOnClickListener.onClick(R.id.ll_wanqu_join);
            }
        }else {
            dismiss();
        }
    }
    /**
     * The listener may be left unset, and the entry taps then do nothing.
     */
    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        void onClick(int id);
    }
}
