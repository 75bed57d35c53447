/*
 * Shows the signed-in user's profile page. The header is filled from the login JSON kept in shared
 * preferences, then a homepage request refreshes the verification state and grade, and each tapped
 * row opens another screen. A photo flow runs through onActivityResult, where the cropped picture
 * is shrunk by compressImage, written to external storage and uploaded by album. The network
 * callback and the click handler share verification state and grade through the mEarnest and grade
 * fields, so what a tap does depends on whether the homepage response has arrived.
 */
package com.ellalio.gongwan.mygw.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.Album;
import com.ellalio.gongwan.mygw.bean.HomePageBean;
import com.ellalio.gongwan.mygw.bean.LoginBean;
import com.ellalio.gongwan.mygw.utils.HeadUtils.ImageUtils;
import com.ellalio.gongwan.mygw.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MyHomPageActivity extends BaseActivity {


    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_info_name)
    TextView tvInfoName;
    @Bind(R.id.iv_info_credit)
    TextView ivInfoCredit;
    @Bind(R.id.iv_info_signature)
    TextView ivInfoSignature;
    @Bind(R.id.rv_myhp_info)
    RelativeLayout rvMyhpInfo;
    @Bind(R.id.rv_myhp_publish)
    RelativeLayout rvMyhpPublish;
    @Bind(R.id.rv_myhp_join)
    RelativeLayout rvMyhpJoin;
    @Bind(R.id.rv_melog_collect)
    RelativeLayout rvMelogCollect;
    @Bind(R.id.rv_melog_rank)
    RelativeLayout rvMelogRank;
    @Bind(R.id.iv_info_LongzhuCfn)
    ImageView ivInfoLongzhuCfn;
    @Bind(R.id.iv_info_phoneCfn)
    ImageView ivInfoPhoneCfn;
    @Bind(R.id.iv_info_nameCfn)
    ImageView ivInfoNameCfn;
    @Bind(R.id.rv_approve)
    RelativeLayout rv_approve;
    @Bind(R.id.earnest)
    TextView earnest;
    private List<Album> list;
    /**
     * Re-parsed on every initView call; album reads it for the uid of the upload.
     */
    private LoginBean loginBean;
    private ImageView iv;

    private  static String TAG = "MyHomPageActivity";
    /**
     * Holds the server's verification code, 0, 1 or 2. It stays 0 until homepage() answers, and a
     * tap on rv_approve checks it.
     */
    private int mEarnest;

    /**
     * Order matters: the layout must be set before ButterKnife.bind, and bind must run before
     * initView, which writes into the bound views. onResume follows onCreate, so initView runs
     * twice on first launch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhomepage);
        ButterKnife.bind(this);
        initView();
        initData();

        homepage();
    }

    /**
     * Rebuilding from preferences on each return shows any newer stored user JSON. It also resets
     * the verification label to the stored value, while mEarnest and grade keep what the last
     * homepage response set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //查询是否有实名认证状态并取出
        initView();
    }

    private void initView() {

        txtTitle.setText("个人主页");
        imgbtnBack.setVisibility(View.VISIBLE);

        //解析返回的登陆中的全部信息
        Gson gson = new Gson();
        // Precondition: preferences must hold a user JSON with an arr object, since the lines
        // below call getArr() repeatedly without a null check.
        loginBean = gson.fromJson(SPUtils.getString(getApplication(), "user", "1"),LoginBean.class);

        earnest.setText("未认证");

        tvInfoName.setText(loginBean.getArr().getNickname());

    //等级判定
        String grade = loginBean.getArr().getGrade();
        if("0".equals(grade)){

        }else if("1".equals(grade)){
        }else if("2".equals("grade")){
        }

        //手机认证状态判定
        String phoneCheck = loginBean.getArr().getPhone_check();
        // Every branch hides the phone-check icon, so it stays hidden whatever phone_check holds.
        if("0".equals(phoneCheck)){
            ivInfoPhoneCfn.setVisibility(View.GONE);
        }else if("1".equals(phoneCheck)){
            ivInfoPhoneCfn.setVisibility(View.GONE);
        }else {
            ivInfoPhoneCfn.setVisibility(View.GONE);
        }
        //实名认证判定
        String real = loginBean.getArr().getReal();
        // Only "1" shows the name-check icon. "0" gives the unverified label, and any other value,
        // null included, falls to the under-review label: for example, real "3" shows under review
        // with the icon hidden.
        if("0".equals(real)){
            earnest.setText("未认证");
            ivInfoNameCfn.setVisibility(View.GONE);
        }else if("1".equals(real)){
            earnest.setText("已认证");
            ivInfoNameCfn.setVisibility(View.VISIBLE);
        }else {
            ivInfoNameCfn.setVisibility(View.GONE);
            earnest.setText("审核中");
        }
        //头像显示
        Glide.with(getApplication()).load("http://api.example/"+loginBean.getArr().getuImg()).into(ivHead);

        ivInfoSignature.setText(loginBean.getArr().getIntroduce());


    }

    private void initData() {

        initListener();
    }

    private void initListener() {

    }

    @OnClick({R.id.imgbtn_back, R.id.ll_mission, R.id.rv_myhp_wallet, R.id.rl_video, R.id.rv_myhp_publish, R.id.rv_myhp_join, R.id.rl_attention, R.id.rv_melog_collect, R.id.rv_melog_rank, R.id.rv_photo, R.id.rv_approve,R.id.rv_myhp_info,R.id.ll_shopping,R.id.ll_indent})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            //我的订单
            case R.id.ll_indent:
                openActivity(MyOrderActivity.class);
                break;
            //我的购物车
            case R.id.ll_shopping:
                openActivity(ShoppingActivity.class);
                break;
            case R.id.ll_mission:
                openActivity(DailyTaskActivity.class);
                break;
            case R.id.rv_myhp_wallet:
                openActivity(WalletActivity.class);
                break;
            case R.id.rv_myhp_info:
                //个人资料
                openActivity(MyInfoActivity.class);
                break;
            case R.id.rv_photo:
                openActivity(PhotoActivity.class);
                break;
            // Certification opens only while mEarnest is 0, which includes the time before the
            // homepage response arrives. With 1 or 2 the tap does nothing.
            case R.id.rv_approve:
                if (mEarnest == 0){
                    //实名认证
                    openActivity(CertificationActivity.class);
                }
                break;
            case R.id.rl_video:
                openActivity(VideoOnActivity.class);
                break;
            case R.id.rv_myhp_publish:
                openActivity(HoldEventsActivity.class);
                break;
            case R.id.rv_myhp_join:
                //发现玩区
                openActivity(FindWanQuActivity.class);
                break;
            case R.id.rl_attention:
                openActivity(MeAttentionActivity.class);
                break;
            case R.id.rv_melog_collect:
                //我的收藏
                openActivity(MyCollectEventsActivity.class);
                break;
            case R.id.rv_melog_rank:

                // This reads the field set by the homepage response, not the local in initView, so
                // it is an empty string if the tap comes before that response.
                Bundle bundle = new Bundle();
                bundle.putString("grade",grade);
                //我的等级
                openActivity(MyRankActivity.class,bundle);
                break;
        }

    }
    /**
     * Appended to only in onActivityResult, after each upload has been started.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();
    private String grade = "";

    private   static  final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 5001 and 5002 both end by passing ImageUtils' current Uri to cropImageUri at 200 by 200,
        // and 5003 reads the bitmap at that Uri. The current Uri held by ImageUtils is the state
        // linking the three steps.
        switch (requestCode) {
            case 5001: // 当取消拍照时
                if (resultCode == RESULT_CANCELED) {
                    // On cancel, the current Uri is deleted and no crop follows.
                    ImageUtils.deleteImageUri(this, ImageUtils.getCurrentUri());
                    break;
                }

                ImageUtils.cropImageUri(this, ImageUtils.getCurrentUri(), 200, 200);
                break;
            case 5002:
                Uri originalUri = null;
                if (resultCode != RESULT_CANCELED) {
                    // The crop below is given ImageUtils.getCurrentUri(), not originalUri;
                    // originalUri is passed only to copyImageUri.
                    originalUri = data.getData(); // 获得图片的uri

                    ImageUtils.copyImageUri(this, originalUri);

                    ImageUtils.cropImageUri(this, ImageUtils.getCurrentUri(), 200, 200);
                }
                break;
            case 5003:
                if (resultCode != RESULT_CANCELED) {
                    Uri cropUri = ImageUtils.getCurrentUri();

                    if (cropUri != null) {
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), cropUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // If reading the crop failed, the IOException was only printed and bitmap
                        // stayed null, so this break skips compression and upload.
                        if (bitmap == null) {
                            break;
                        }
                        File file = compressImage(bitmap);//压缩图片


                        album(file);
                        // album uploads asynchronously, so the path is added before the server
                        // answers, whether or not the upload succeeds.
                        imagePathList.add(cropUri.getPath());
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Sends the stored token and uid. On success it sets mEarnest, the verification label, grade
     * and the grade icon; otherwise it shows the server's msg as a toast. Network errors are
     * ignored and leave the values from initView.
     */
    private  void  homepage(){
        String url = "https://api.example/index.php/Home/User/homepage";

        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", SPUtils.getString(getApplication(), "userToken", ""))
                .addParams("uid", SPUtils.getString(getApplication(), "uid", ""))
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The raw body is cached in preferences under the endpoint path before
                        // parsing, so it is kept even when state is not "1".
                        SPUtils.put(MyHomPageActivity.this, "index.php/Home/User/homepage", response);
                        Log.i(TAG, "response" + response);
                        HomePageBean mHomePage = new Gson().fromJson(response, HomePageBean.class);
                        //请求成功后逻辑
                        if (mHomePage.getState().equals("1")) {
                            //判断是否实名认证 0 未认证 1已认证 2审核中
                            switch (mHomePage.getUser().getReal()){
                                // Values other than "0", "1" and "2" match no case and leave
                                // mEarnest and the label as they were.
                                case "0" :
                                    mEarnest = 0;
                                    earnest.setText("未认证");
                                    break;
                                case "1" :
                                    mEarnest = 1;
                                    earnest.setText("已认证");
                                    break;
                                case "2" :
                                    mEarnest = 2;
                                    earnest.setText("审核中");
                                    break;
                            }
                            //根据等级更换标志
                            grade = mHomePage.getUser().getGrade();
                            // grade is kept in the field for the rank screen. "0" and "2" set the
                            // same icon, and other values leave the icon unchanged.
                            switch (grade){
                                case "0" :
                                    ivInfoLongzhuCfn.setImageResource(R.mipmap.wbbs);
                                    break;
                                case "1" :
                                    ivInfoLongzhuCfn.setImageResource(R.mipmap.wzbs);
                                    break;
                                case "2" :
                                    ivInfoLongzhuCfn.setImageResource(R.mipmap.wbbs);
                                    break;
                            }
                        }else {
                            setToast(mHomePage.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the multipart form by hand and sends it on a new OkHttpClient. enqueue runs the
     * callback off the main thread, and this callback touches no views. The uid comes from
     * loginBean, so initView must have run first.
     */
    private void album(File file) {

        String url = "https://api.example/index.php/Home/User/album";

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("token", SPUtils.getString(getApplication(),"userToken", ""));
        multipartBodyBuilder.addFormDataPart("uid", loginBean.getArr().getUid());
        multipartBodyBuilder.addFormDataPart("uImage", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        RequestBody requestBody = multipartBodyBuilder.build();
        Request.Builder RequestBuilder = new Request.Builder();
        RequestBuilder.url(url);
        RequestBuilder.post(requestBody);
        Request request = RequestBuilder.build();

        Log.i("album", file.length() + "");
        Log.i("album", file.getAbsolutePath());

        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonObject = response.body().string();
                Log.i(TAG, jsonObject + "修改个人相册");
                try {
                    JSONObject json = new JSONObject(jsonObject);

                    // getString throws JSONException when a key is absent, and the catch below
                    // absorbs it, so a body without state or msg is logged like a failure.
                    String state = json.getString("state");
                    json.getString("msg");

                    // Only state "1" returns early. Any other state, or a parse failure, reaches
                    // the second log of the body.
                    if ("1".equals(state)) {
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i(TAG, jsonObject + "修改个人相册");
            }
        });
    }

    /**
     * Re-encodes the bitmap as JPEG, starting at quality 100 and dropping 10 each pass while the
     * output exceeds 500 KB by integer division, i.e. 513,024 bytes or more. For example, 900 KB
     * at 100 and 620 KB at 90 lead to a third pass at 80; if that gives 450 KB, the loop stops
     * there.
     */
    public static File compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 500) {    //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即让下一次的写入覆盖之前的内容
            options -= 10;//图片质量每次减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//将压缩后的图片保存到baos中
            long length = baos.toByteArray().length;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);
        // The name is a timestamp to the second, so two calls in the same second write the same
        // file, and the later one replaces the earlier.
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();

            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            Log.i(TAG, e.getMessage());
            e.printStackTrace();
        }

        // The File is returned even when opening or writing failed, so the caller may get a path
        // with missing or partial content.
        return file;
    }
}
