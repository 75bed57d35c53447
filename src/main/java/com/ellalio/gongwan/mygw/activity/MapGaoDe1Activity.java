/*
 * Lets the user pick a map coordinate and stores it in preferences as "maplat"/"maplon" for the
 * caller. One location fix fills in the city and centers the map with a marker. A keyword search
 * then sends an async suggestion query whose results fill a list, and tapping a result moves the
 * map and marker to that point. The chosen latitude and longitude live in two fields that the
 * location callback, list taps and setLL share. The finish button saves them, and the back button
 * saves -1 for both. The MapView lifecycle calls are forwarded from the activity's own lifecycle
 * methods.
 */
package com.ellalio.gongwan.mygw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.adapter.DividerItemDecoration;
import com.ellalio.gongwan.mygw.adapter.MapListAdapter;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.mylhyl.circledialog.CircleDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapGaoDe1Activity extends BaseActivity implements Inputtips.InputtipsListener {

    private String TAG = getClass().getName();
    private AMap aMap;
    private MapView mMapView;

    /**
     * The current chosen point, 0.0 until the first fix or list tap, so finishing before either
     * saves "0.0" for both keys.
     */
    private double mLatitude;
    private double mLongitude;
    private ProgressDialog progDialog;
    /**
     * Replaced by each new suggestion result; list taps read from whatever list is current.
     */
    private List<Tip> mDatas = new ArrayList<>();
    private MapListAdapter mapListAdapter;
    private Marker mMarker;
    @Bind(R.id.et1)
    EditText et1;
    @Bind(R.id.et2)
    EditText et2;
    @Bind(R.id.btn_sousuo)
    Button btnSousuo;
    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.imgbtn_finish)
    TextView imgbtnFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_gaode1);
        // Must run before et2, txtTitle and the other bound views are used on the following lines.
        ButterKnife.bind(this);//初始化view
        // Prefills the search field with the caller's "address" extra.
        et2.setText(getIntent().getStringExtra("address"));
        mMapView = (MapView) findViewById(R.id.map);
        // The MapView needs the saved state here and the matching onResume, onPause, onDestroy and
        // onSaveInstanceState calls further down to manage its rendering.
        mMapView.onCreate(savedInstanceState);
        txtTitle.setText("选择位置");
        imgbtnFinish.setVisibility(View.VISIBLE);
        Log.i(TAG, "onCreate: " + sHA1(getApplication()));
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The interval is in milliseconds, so 3600000 is one hour between blue-dot updates.
        myLocationStyle.interval(3600000);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

        myLocationStyle.myLocationType(6);//设置定位蓝点的显示模式
        mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
        // The listener stops the client after its first successful fix, so this call yields a
        // single centering of the map.
        mLocationClient.startLocation();//启动定位
        mLocationOption.setOnceLocation(true);//只获取一次定位结果

        openDialog();
        initListener();
    }

    /**
     * Moves the camera to the current point at zoom 15 with a 30-degree tilt and no rotation, then
     * redraws the single marker. Both the location callback and list taps use it after they change
     * the coordinates.
     */
    private void setLL() {
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(true);
        CameraUpdate mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(mLatitude, mLongitude), 15, 0, 30));//设置新的地图状态
        aMap.moveCamera(mUpdata);//移动地图到新的状态
        drawMarkers();
    }

    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationListener接口对象
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is ignored, and a nonzero error code is only logged; in both cases the
            // coordinates keep their previous values.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {

                    // Stopping here keeps a later fix from overwriting a point the user already
                    // picked from the list.
                    mLocationClient.stopLocation();//停止定位
                    double locationType = amapLocation.getLocationType();
                    double latitude = amapLocation.getLatitude();
                    Log.e("Amap==经度：纬度", "locationType:" + locationType + ",latitude:" + latitude);
                    mLatitude = amapLocation.getLatitude();
                    mLongitude = amapLocation.getLongitude();
                    // The city name goes into et1, which speach passes as the city of the
                    // suggestion query.
                    et1.setText(amapLocation.getCity());
                    setLL();
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Removes the previous marker first, so at most one marker is on the map at a time; hue 210
     * sets its color.
     */
    public void drawMarkers() {
        if (mMarker != null) {
            mMarker.remove();
        }
        mMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(mLatitude, mLongitude))
                .icon(BitmapDescriptorFactory.defaultMarker(210.0F)).draggable(true));
        mMarker.showInfoWindow();
    }

    private void initListener() {
        //搜索
        btnSousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et2.getText().toString())) {
                    setToast("搜索地址不能为空！！");
                } else {
                    speach();
                }
            }
        });
        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values become -1 before saving, so whoever reads maplat/maplon after Back
                // gets "-1.0" instead of a coordinate.
                mLongitude = -1;
                mLatitude = -1;
                SPUtils.put(getApplication(), "maplat", String.valueOf(mLatitude));
                SPUtils.put(getApplication(), "maplon", String.valueOf(mLongitude));
                finish();
            }
        });
        imgbtnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the coordinates as strings, for example "39.9" and "116.4", which the
                // reader must parse back into numbers.
                SPUtils.put(getApplication(), "maplat", String.valueOf(mLatitude));
                SPUtils.put(getApplication(), "maplon", String.valueOf(mLongitude));
                finish();
            }
        });
    }

    /**
     * 展示消息框
     */
    private void openDialog() {
        // Neither an outside touch nor Back closes this prompt; only its positive button dismisses
        // it.
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle("温馨提示")
                .setText("搜索后获取下方列表并选择准确地址")
                .setPositive("确定", null)
                .show();
    }

    /**
     * 搜索输入提示
     */
    private void speach() {

        // Shows a blocking spinner, then asks for suggestions for the keyword in et2 within the
        // city in et1; the answer arrives later in onGetInputtips.
        showProgressDialog1();// 显示进度框
        InputtipsQuery inputquery = new InputtipsQuery(et2.getText()
                .toString(), et1.getText().toString()
        );
        // With the city limit off, suggestions may come from other cities as well.
        inputquery.setCityLimit(false);//不限制在当前城市
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // The spinner is dismissed first, so every callback, failed ones included, releases the
        // blocked screen.
        dissmissProgressDialog();// 隐藏对话框
        // A null list becomes an empty one, so the list view clears instead of failing.
        if (list == null) {
            list = new ArrayList<>();
        }
        Log.i(TAG, "onGetInputtips: ddd" + list + ", rCode:" + rCode);
        // clear() empties the old list object, which the previous adapter holds, before the field
        // points to the new one.
        mDatas.clear();
        mDatas = list;
        initAdater(mDatas);
        mapListAdapter.notifyDataSetChanged();
        // Each result builds a new adapter, so the tap listener is attached again every time. A
        // tap copies that tip's point into the coordinates and recenters map and marker, and
        // nothing is saved until the finish button.
        mapListAdapter.setOnItemClickListener(new MapListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mLatitude = mDatas.get(position).getPoint().getLatitude();
                mLongitude = mDatas.get(position).getPoint().getLongitude();
                setToast("经纬度已确认，请点击完成");
                setLL();
            }
        });
    }

    /**
     * 数据源
     *
     * @param mDatas
     */
    private void initAdater(List<Tip> mDatas) {
        //adapter
        mapListAdapter = new MapListAdapter(getApplication(), mDatas);
        //布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        //分割线
        if (rv.getAdapter() == null) {
            // The adapter is null only before the first result, so the divider is added once and
            // does not stack on later searches.
            rv.addItemDecoration(new DividerItemDecoration(getApplication(), 1));
        }
        rv.setAdapter(mapListAdapter);
    }

    /**
     * 搜索地址中显示对话框
     */
    private void showProgressDialog1() {
        // One dialog is created lazily and reused, with its message updated to the current keyword
        // on each search.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索:\n" + et2.getText().toString()
        );
        progDialog.show();
    }

    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client and the map view when the activity ends.
        mLocationClient.stopLocation();//停止定位
        mLocationClient.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Returns the SHA-1 fingerprint of the app's first signing certificate as uppercase hex byte
     * pairs joined by colons, or null if the package or algorithm cannot be found. onCreate only
     * logs it.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF keeps negative bytes positive; byte 0x0A gives "A", which the
                // check below pads to "0A".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the colon that the loop leaves after the last pair.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

}
