/*
 * A bottom-anchored picker dialog that shows a string array on a wheel with seven visible rows.
 * selectData starts as the first element when the dialog is created. Each time the wheel's
 * changing listener fires, selectData becomes data[newValue], and the dialog and that string go to
 * the optional CallBackData. setIndex and getIndex use the wheel position as a decimal string and,
 * like every other wheel access, need onCreate to have run, because mWV is assigned there.
 */
package com.ellalio.gongwan.mygw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.view.address.ArrayWheelAdapter;
import com.ellalio.gongwan.mygw.view.address.OnWheelChangedListener;
import com.ellalio.gongwan.mygw.view.address.WheelView;

public class singleDialog extends Dialog implements OnWheelChangedListener{
    private WheelView mWV;
    private Context mContext;
    private String[] data;
    private String selectData;
    private CallBackData mCallBackData;
    public singleDialog(Context context,String[] data) {
        super(context, R.style.baseialog);
        this.mContext = context;
        this.data = data;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single);
        Window window = getWindow();
        if(window != null){
            // The window spans the full width and takes only the height of its content.
            WindowManager.LayoutParams WL = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            WL.height = WindowManager.LayoutParams.WRAP_CONTENT;
            WL.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(WL);
        }
        // An empty array makes this throw ArrayIndexOutOfBoundsException.
        selectData = data[0];
        initView();
        initAdapter();
        initListener();

    }

    private void initView() {
        mWV = (WheelView) findViewById(R.id.single_WheelView);
    }
    private void initAdapter() {
            mWV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, data));
            mWV.setVisibleItems(7);
    }

    private void initListener() {
        mWV.addChangingListener(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
       // newValue is the wheel position, used directly as an index into data.
       selectData = data[newValue];
        if(mCallBackData != null){
            mCallBackData.callBackData(this,selectData);
        }
    }
    public void setCallBackData(CallBackData callBackData) {
        mCallBackData = callBackData;
    }
    public interface CallBackData{
        public void callBackData(singleDialog dg,String data);
    }
    public String getData(){
        return selectData;
    }
    public void setIndex(String index){
        // The string is parsed as a decimal position, so "3" selects the fourth entry, and a
        // non-numeric string throws NumberFormatException.
        mWV.setCurrentItem(Integer.valueOf(index));
    }

    public String getIndex(){
        return String.valueOf(mWV.getCurrentItem());
    }
}
