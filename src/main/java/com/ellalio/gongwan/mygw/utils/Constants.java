/*
 * Gathers the app's shared constants in one static class: key names for preferences and request
 * fields, server endpoint paths, the server base address, local storage folders, a fixed pair of
 * sex labels, and a slot for the login result. Nothing here computes anything; other code reads
 * these fields directly. The non-final static fields, such as SY_CITY, IsLocate, PhotoDir and
 * loginBean, are global mutable state seen by every caller. ROOT_FILE and PhotoDir are built from
 * the external storage directory once, when the class is first loaded, and do not follow later
 * changes to that directory.
 */
package com.ellalio.gongwan.mygw.utils;

import android.os.Environment;

import com.ellalio.gongwan.mygw.bean.LoginBean;

import java.io.File;

/**
 * 常量工具类
 * 包含用户信息，SP表名
 */
public class Constants {
    /**
     * Starts as null and is not final, so any reader must handle null until some code assigns a
     * city; every assignment replaces the value for the whole process.
     */
    public static String SY_CITY = null; // 首页城市
    /**
     * The key constants from here to ATIME hold short literal key names. The string text, not the
     * constant name, is what gets written or sent, so renaming a constant is harmless but editing
     * its text changes the key for every user.
     */
    public static final String UID = "uid";
    public static final String PWD = "pwd";
    public static final String CHECKNUM = "checkNum";
    public static final String AID = "aid";
    public static final String TID = "tid";
    public static final String CID = "cid";
    public static final String VID = "vid";
    public static final String PID = "pid";
    public static final String ATIME = "atime";
    //appid
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * These ids and every other static final String initialised with a literal are compile-time
     * constants, so Java copies their text into each class that uses them; a changed value reaches
     * those classes only when they are recompiled too.
     */
    public static final String ZFB_APP_ID = "YOUR_ALIPAY_APP_ID";
    // 范围
    public static final String PTYPE = "p_type";
    //需要登录
    public static final int NULL_DATA = 1;
    //登录接口传来的
    public static LoginBean loginBean = null;

    /**
     * Replaces the shared login result for the whole process; passing null makes getLoginBean
     * return null again. The field is also public, so code can assign it directly without going
     * through this method.
     */
    public static void setLoginBean(LoginBean loginBean) {
        Constants.loginBean = loginBean;
    }

    /**
     * Returns the same reference that was last stored, with no copy, so changes made through it
     * are seen by every other reader; the result is null before any login has been stored.
     */
    public static LoginBean getLoginBean() {
        return Constants.loginBean;
    }

    /**
     * Key name for the token value; compare USERTOKEN below, which holds a different key text.
     */
    public static final String TOKEN = "token";

    // ============ 本地文件 ============

    public static final File ROOT_FILE = new File(Environment.getExternalStorageDirectory(), "/TianShi");

    /**
     * USERTOKEN and USERID are key names, not endpoint paths.
     */
    public static final String USERTOKEN = "userToken";
    public static final String USERID = "userId";
    /**
     * VVERIFY and VERIFY hold the same text, so either name reads or writes the same key.
     */
    public static final String VVERIFY = "vVerify";
    /**
     * Absolute server root that ends with a slash. Most paths below start with index.php/ and no
     * leading slash, so plain joining of this root with LOGIN gives the root followed directly by
     * index.php/Home/Login/login.
     */
    public static final String BASEPATH = "https://api.service.example/";
    /**
     * Same text as VVERIFY above.
     */
    public static final String VERIFY = "vVerify";

    /**
     * Index 0 is the first label and index 1 the second. Final fixes only the array reference, so
     * any code can overwrite an element, and the new label is then seen by all readers.
     */
    public static final String[] Sex = {"男", "女"};

    /**
     * Not final, so these two are ordinary fields rather than compile-time constants. Each holds
     * its own name as its text, and any code may reassign it.
     */
    public static String IsLocate = "IsLocate";
    public static String IsGrandPermission = "IsGrandPermission";

    /***
     * 目前下载路径
     */
    public static String PhotoDir = Environment.getExternalStorageDirectory() + "/PhotoDemo/image/";

    /**
     * From here down, path constants are relative to the server root. They do not all share one
     * form: some start at Home/ with no index.php/ segment, and a few begin with a slash. Code
     * that joins them to BASEPATH has to accept each form exactly as written.
     */
    public static final String LOGIN = "index.php/Home/Login/login"; //登录

    // ======= 玩伴端接口 =================

    public static final String INTRODUCE = "index.php/Home/User/introduce";
    //更新用户第一次安装初始化接口
    public static final String GETLOGINSMS = "index.php/Home/Login/code";
    //更新用户获取登录信息的短信接口
    public static final String REGITER = "index.php/Home/Login/register";
    /**
     * The main page recommend and nearby lists are separate endpoints under the Index controller.
     */
    public static final String MAIN_RECOMMEND = "index.php/Home/Index/recommend";
    public static final String MAIN_NEARBY = "index.php/Home/Index/nearBy";
    public static final String WANBAN_MORE_WANBAN = "index.php/Home/Index/users";
    public static final String QUANZILIST = "index.php/Home/Index/circle";
    public static final String QUANZI = "index.php/Home/Index/activity_circle";
    public static final String ZAN = "index.php/Home/Dandy/zan";
    public static final String WZ_EVENTSORT = "index.php/Home/Dandy/before";
    /**
     * WANZHUEVENTDETAIL and WBGF_EVENTDETAIL hold identical paths, as do the two collection pairs
     * that follow, so the server cannot tell which constant a call used.
     */
    public static final String WANZHUEVENTDETAIL = "index.php/Home/Activity/show";
    //玩主端活动详情接口更改（公共）
    public static final String WBGF_EVENTDETAIL = "index.php/Home/Activity/show";
    //玩伴端or广告端活动详情接口更改（公共）
    public static final String WANZHUCOLLECTION = "index.php/Home/Activity/collection_activity";
    //玩主端活动收藏接口（广告端）
    public static final String WBGF_EVENTCOLLECTION = "index.php/Home/Activity/collection_activity";
    //玩伴端or广告端活动收藏接口（公共）
    public static final String WANZHUUNCOLLECTION = "index.php/Home/Activity/collection_cancel";
    //玩主端活动取消收藏接口（广告端）
    public static final String WBGF_EVENTNOCOLLECTION = "index.php/Home/Activity/collection_cancel";
    //玩伴端or广告端活动取消收藏接口（公共）

    public static final String PERSONHOMEPAGE = "index.php/Home/Media/yourself"; //玩伴主页
    /**
     * PERSONPHOTO, PERSONVIDEO, PERSONFINDWANQU and PERSONHOLDEVENT share their text with
     * YOURSELF_IMAGES, YOURSELF_VIDEO, YOURSELF_PLACE and YOURSELF_ACTIVITY below.
     */
    public static final String PERSONPHOTO = "index.php/Home/Media/yourself_images"; //个人相册
    public static final String PERSONVIDEO = "index.php/Home/Media/yourself_video"; //个人视频
    public static final String PERSONFINDWANQU = "index.php/Home/Media/yourself_place"; //个人玩去
    public static final String PERSONJOINEVENT = "index.php/Home/Media/yourself_order"; //个人参与吗,玩主主页共用（公共）
    public static final String PERSONHOLDEVENT = "index.php/Home/Media/yourself_activity"; //个人我办的，玩主主页共用（公共）
    /**
     * The follow and fans paths end in a 2, which is part of the path text sent to the server.
     */
    public static final String PHPCONCERNS = "index.php/Home/Media/yourself_follow2";//个人关注（公共）
    public static final String PHPFANS = "index.php/Home/Media/yourself_fans2";//个人粉丝更改（公共）
    public static final String GCHOME = "index.php/Home/Communist/communist_show"; //公司详情
    public static final String MYSELF_FANS = "index.php/Home/User/myself_fans"; //个人粉丝
    public static final String MY_FOLLOW = "index.php/Home/User/myself_follow"; //我的关注更改（公共）
    public static final String CANCEL_FOLLOW = "index.php/Home/User/cancel_follow"; //取消关注更改（公共）

    /**
     * These four duplicate the PERSON paths above character for character, so either name reaches
     * the same endpoint.
     */
    public static final String YOURSELF_IMAGES = "index.php/Home/Media/yourself_images";
    public static final String YOURSELF_VIDEO = "index.php/Home/Media/yourself_video";
    public static final String YOURSELF_PLACE = "index.php/Home/Media/yourself_place";
    public static final String YOURSELF_ACTIVITY = "index.php/Home/Media/yourself_activity";

    /**
     * Each profile field has its own update path under Home/User, one field per call, from city
     * through sex.
     */
    public static final String SELF_INFORMATION = "index.php/Home/User/selfInformation";//个人资料设置,更改（公共）
    public static final String XCITY = "index.php/Home/User/city";//修改城市（公共）
    public static final String XBIRTHDAY = "index.php/Home/User/birthday";//修改生日（公共）
    public static final String XHEIGHT = "index.php/Home/User/height";//修改身高（公共）
    public static final String XNICKNAME = "index.php/Home/User/nickname";//修改昵称（公共）
    public static final String XGPWD = "index.php/Home/User/upPwd";//修改密码（公共）
    public static final String XSEX = "index.php/Home/User/sex";//修改性别（公共）
    /**
     * The head image path is also under the User controller.
     */
    public static final String HEADIMG = "index.php/Home/User/headImg";//更换头像
    public static final String ACTIVITY = "index.php/Home/User/collect_activity";//活动（公共）
    public static final String COLLECT_OBJECT = "index.php/Home/User/collect_object";//收藏圈子（公共）
    public static final String COLLECT_PLACE = "index.php/Home/User/collect_place";//玩去（公共）
    public static final String PROMOTION = "index.php/Home/User/promotion";//推广
    public static final String NOTICE = "index.php/Home/User/notice";//订阅通知
    public static final String ALBUM = "index.php/Home/User/album";//上传相册
    public static final String ALBUM_SHOW = "index.php/Home/User/album_show";//圈子相册信息（公共）
    public static final String ACTIVITY_ORDER = "index.php/Home/User/activity_order";//圈子活动信息
    public static final String EVALUATE_ADD = "index.php/Home/User/evaluate_add";//评论添加
    public static final String PLACE_ORDER = "index.php/Home/User/place_order";//圈子wanqu
    /**
     * Starts at Home/ with no index.php/ segment, unlike the other User paths next to it, so plain
     * joining to BASEPATH yields a different URL shape.
     */
    public static final String DEL_ALBUM = "Home/User/del_album";//圈子相册（公共）
    public static final String DEL_OBJECT = "index.php/Home/User/del_object";//删除收藏圈子（公共）
    public static final String DEL_ACTIVITY = "index.php/Home/User/del_activity";//删除收藏活动（公共）
    public static final String DEL_PLACE = "index.php/Home/User/del_place";//删除wanqu（公共）
    public static final String PLACE_EVALUATE = "index.php/Home/User/place_evaluate";//评论显示
    public static final String INTEGRAL_RECORD = "index.php/Home/User/integral_record";//战豆记录日志（公共）
    public static final String DANDY_CHECK = "index.php/Home/User/dandyCheck"; //个人认证  itate 1.具备认证条件 2.用户未填写手机号码 3.用户未登录 4.无登录数据 5.用户未实名制（公共）
    public static final String REAL = "index.php/Home/User/real";//实名制接口（公共）
    public static final String STAR = "index.php/Home/User/star";//星座接口（公共）
    /**
     * HOMETOWN and HOMETOWNINDEX are bare key names, not paths, even though they sit among the
     * endpoints; the same holds for JOB below.
     */
    public static final String HOMETOWN = "hometown";//故乡
    public static final String HOMETOWNINDEX = "hometownIndex";//故乡索引
    /**
     * The vocation and hobby lists come from User controller paths marked as shared.
     */
    public static final String VOCATION = "index.php/Home/User/vocation";//行业接口（公共）
    public static final String JOB = "job";//职业
    public static final String HOBBY = "index.php/Home/User/hobby";//爱好接口（公共）
    public static final String NEARBYPLAYMATE = "index.php/Home/Place/nearby_playmate";//附近玩伴
    public static final String WANQUCOLLECTION = "index.php/Home/Place/collection";//玩去收藏接口
    public static final String WANQUINFORM = "index.php/Home/Place/place_report";//玩去举报接口
    public static final String WANQUUNCOLLECTION = "index.php/Home/Place/cancel_collection";//玩去取消收藏接口
    /**
     * The recommend and boutique lists for the place section have no note of their own; their
     * paths differ only in the last segment.
     */
    public static final String WANQURECOMMEND = "index.php/Home/Place/recommend";
    public static final String WANQUBOUTIQUE = "index.php/Home/Place/boutique_more";
    public static final String WANQUWEATHER = "index.php/Home/Place/weather";//天气接口
    public static final String WANQUSORT = "index.php/Home/Place/type";//排序接口
    public static final String CUSTOMEVENTPUBLISH = "index.php/Home/Activity/publish_customized";//定制活动
    public static final String JOIN = "index.php/Home/User/join";//玩伴团接口
    public static final String WQHOME = "index.php/Home/Place/place_show";//玩去主页（公共）
    /**
     * Writes the controller segment as place in lower case, while the nearby paths use Place.
     */
    public static final String COMMENTDETAILS = "index.php/Home/place/evaluate_show";//评论显示
    public static final String NEARBYSERVE = "index.php/Home/Place/nearby_services";
    /**
     * The daily task endpoints all live under Home/Task, one path per task kind.
     */
    public static final String JION_ACTIVE_DAY = "index.php/Home/Task/jionActiveDay";//参与活动接口日常任务新接口（公共）
    public static final String ADD_ACTIVE_DAY = "index.php/Home/Task/addActiveDay";//发布活动日常任务
    public static final String ADD_VIDEO_DAY = "index.php/Home/Task/addVideoDay";//发布视频日常任务
    public static final String INVITATION_DAY = "index.php/Home/Task/InvitationDay";//邀请客服任务接口日常任务接口（公共）
    /**
     * PUBLISH and WANZHUEVENTPUBLISH further down hold the same path.
     */
    public static final String PUBLISH = "index.php/Home/Activity/publish";//我要办
    public static final String VERSION = "index.php/Home/Index/version";//版本升级（公共）
    /**
     * Like DEL_ALBUM, this starts at Home/ with no index.php/ segment.
     */
    public static final String CITY_INITIALS = "Home/Region/city_initials";
    //城市索引
    public static final String LUNCH = "index.php/Home/User/lunch";
    //发表图片
    public static final String HOMEPAGE = "index.php/Home/User/homepage";
    //个人首页
    public static final String LUNCH_VIDEO = "index.php/Home/User/lunch_video";
    //发表视频
    public static final String EVENTPUBLISHMADE = "index.php/Home/Place/release_activity";
    //活动发布
    public static final String WANQU_PUBLISH = "index.php/home/place/place_add";
    //玩去发布
    public static final String BUSINESS_CODE = "index.php/Home/User/businessCode";
    //企业认证

    public static final String INTEGRAL_SHOP = "index.php/Home/User/integral_shop"; //实物兑换
    /**
     * Exchange, address and money endpoints follow; the money paths use the Money controller
     * instead of User.
     */
    public static final String EXCHANGE_GOODS = "index.php/Home/User/exchange_goods"; //兑换商品
    public static final String ADDRESS_ADD = "index.php/Home/User/address_add"; //添加收货地址
    public static final String ADDRESS_SHOW = "index.php/Home/User/address_show"; //收货地址
    public static final String TI_XIAN = "index.php/Home/Money/tixian"; //提现申请
    public static final String YU_E = "index.php/Home/Money/yue"; //获取用户余额和战金
    public static final String MONEY_CODE = "index.php/Home/Money/code"; //发送验证码
    public static final String MONEY_BANK = "index.php/Home/Money/bank"; //添加银行卡
    public static final String MONEY_INCOME = "index.php/Home/Money/moneyIncome"; //明细接口（收入）
    public static final String MONEY_PAY = "index.php/Home/Money/moneyPay"; //明细接口（支出）
    /**
     * Same text as WANQU_PUBLISH above, including the lower-case home and place segments.
     */
    public static final String PLACE_ADD = "index.php/home/place/place_add";
    /**
     * The sign-in pair splits reading the current state from posting today's sign-in; the share
     * pair below follows the same split.
     */
    public static final String QIAN_DAO_DAY = "index.php/Home/Task/qianDaoDay";
    //每日签到获取状态及月签到天数
    public static final String QIAN_DAO_DAY_POST = "index.php/Home/Task/qianDaoDayPost";
    //每日签到
    public static final String SHARE_DAY = "index.php/Home/Task/shareDay";//分享
    /**
     * Posting counterpart of SHARE_DAY.
     */
    public static final String SHARE_DAY_POST = "index.php/Home/Task/shareDayPost";
    /**
     * Uses the lower-case task segment, unlike the other Task paths.
     */
    public static final String MONTH_SIGN = "index.php/Home/task/monthSign";
    //月签到
    public static final String PAYSURE = "index.php/Home/Place/payConfirm";//个人用品确认支付
    /**
     * Carries the same note as PAYSURE but points to placeTicket, not payConfirm, so the two
     * constants reach different endpoints.
     */
    public static final String BUYSURE = "index.php/Home/Place/placeTicket";//个人用品确认支付
    public static final String WANZHUBUYSURE = "index.php/Home/Activity/order";//活动提交订单
    /**
     * A key name whose value the note describes as 1 for verified and 0 for not verified.
     */
    public static final String IS_AUTH_NAME = "isAuthName"; //玩主活动是否进行实名认证(1：已认证，0：没有认证)
    public static final String WANZHUOFFICIAL = "index.php/Home/Playmate/official"; //官方活动
    public static final String WANZHUOFFICIALMORE = "index.php/Home/Playmate/official_more"; //官方活动更多
    public static final String WANZHUEVENTMORE = "index.php/Home/Playmate/activity_more";
    public static final String WANZHUEVENTJOINER = "index.php/Home/Activity/join_user"; //参加活动人员列表
    public static final String WANZHUEVENTCOMMENT = "index.php/Home/Activity/evaluate_show";  //活动评论详情
    /**
     * AGEINDEX and AGEINFO are key names, not paths.
     */
    public static final String AGEINDEX = "ageIndex";    //年龄索引   ageinfo
    public static final String AGEINFO = "ageInfo";     //年龄内容
    public static final String VIDEO_GET_PINGLUN2 = "index.php/Home/Media/videoGetPingLun2";    //视频获取评论
    public static final String VIDEO_ADD_REPLY = "index.php/Home/Media/videoAddReply";//回复视频评论
    public static final String VIDEO_DELETE = "index.php/Home/User/videoDelete";    //删除视频
    /**
     * The video paths mix forms: this one and several below start at Home/ with no index.php/
     * prefix, while others carry it.
     */
    public static final String VIDEOLISTS = "Home/Media/videoLists";     //视频列表
    public static final String VIDEOUPLOAD = "index.php/Home/Media/videoUpload";     //上传视频
    /**
     * The zan path ends in videoZan2, and the comment fetch and add paths also have versions that
     * end in 2.
     */
    public static final String VIDEO_ZAN = "index.php/Home/Media/videoZan2";     //视频点赞
    public static final String VIDEO_REPORT = "index.php/Home/Media/video_report";//视频举报举报
    public static final String VIDEO_GET_PINGLUN = "Home/Media/videoGetPingLun";   //视频获取评论
    /**
     * Path to the video view count endpoint, with no index.php/ prefix.
     */
    public static final String VIDEO_VIEW = "Home/Media/videoView2";         //视频播放量
    public static final String ADS = "index.php/Home/Index/homepage_ads";         //首页大按钮
    public static final String VIDEO_ADD_PINGLUN = "Home/Media/videoAddPingLun2";   //视频评论
    /**
     * Duplicate of PUBLISH; both resolve to Home/Activity/publish.
     */
    public static final String WANZHUEVENTPUBLISH = "index.php/Home/Activity/publish"; //玩主活动发布
    public static final String WZHOME = "index.php/Home/Playmate/circleActivity";
    /**
     * HOBBY_ADD and HOBBY_DEL begin with a slash, so plain joining to BASEPATH, which already ends
     * in one, places two slashes in a row.
     */
    public static final String HOBBY_ADD = "/index.php/Home/User/hobby_add";//爱好添加
    public static final String HOBBY_DEL = "/index.php/Home/User/hobby_del";//爱好删除
    public static final String LAUNCH_ACTIVITY = "index.php/Home/User/launch_activity";//发布活动-公共
    public static final String LAUNCH_ACTIVITY_USERROW = "index.php/Home/User/launch_activityUserRow";//活动评论-公共
    public static final String LAUNCH_PLACE = "index.php/Home/User/launch_place";//玩去评论-公共
    public static final String LAUNCH_PLACEDEL = "index.php/Home/User/launch_placeDel";//活动删除-公共
    /**
     * From here to MAPLON the constants are key names, not paths; LUNCH_UID and ISFIRSTENTER
     * included.
     */
    public static final String LUNCH_UID = "launch_uid";//参加活动列表-公共
    public static final String MYCOUNTRY = "mycountry";//国家
    public static final String MYLON = "mylon";//经度
    public static final String ISFIRSTENTER = "isfirstenter";//是否完善资料；（弃，统一判断）
    public static final String MYLAT = "mylat";//维度
    public static final String MYADDRESS = "myaddress";    //详细地址    myaddress
    public static final String MYACCURACY = "myaccuracy";   //myaccuracy
    /**
     * Holds a position rather than a label; given the two entries in Sex, valid positions are 0
     * and 1.
     */
    public static final String SEXINDEX = "sexIndex";
    public static final String ISCHECKED = "ischecked";
    public static final String NICKNAME = "nickName";    //昵称
    public static final String SIGNATURE = "signature";    //个性签名
    public static final String PHONE = "phone";     //电话
    public static final String NEWPWD = "newPwd";     //新密码
    public static final String MAPADDRESS = "mapaddress";
    public static final String BIRTHDAY = "birthday";
    public static final String ISCOLLECTED = "iscollected";
    public static final String HTML = "html";    //网页链接
    public static final String SEX = "sex";
    public static final String HEADURL = "HeadUrl";    //头像链接
    public static final String HEIGHT = "height";
    public static final String CITY = "city";
    public static final String MYCITY = "mycity";
    public static final String MAPLAT = "maplat";
    public static final String MAPLON = "maplon";
    /**
     * WBHOME and WBHOME2 reach the nearby and recommended playmate lists under the Index
     * controller.
     */
    public static final String WBHOME = "index.php/Home/Index/nearbyPlaymate";
    public static final String WBHOME2 = "index.php/Home/Index/recommendPlaymate";
    /**
     * PRCONTENT and PRIMG, like PRTITLE below, are key names for album entries.
     */
    public static final String PRCONTENT = "prContent";    //圈子相册内容
    public static final String PRIMG = "prImg";
    /**
     * Begins with a slash, like HOBBY_ADD.
     */
    public static final String PHOTO = "/index.php/Home/File/photo";
    /**
     * Path for fetching payment info, under the pay controller written in lower case.
     */
    public static final String WXPAY = "index.php/Home/pay/getWxPayInfo";
    public static final String JUBAO = "index.php/Home/Activity/activity_report"; //活动举报
    /**
     * The three report keys pair with JUBAO above: content, title and image.
     */
    public static final String JUBAO_CONTENT = "arContent"; //活动举报内容
    public static final String JUBAO_TITLE = "arTitle"; //活动举报标题
    public static final String JUBAO_IMG = "arImg";            //活动举报图片
    public static final String PRTITLE = "prTitle";    //圈子相册标题
    public static final String INTEREST = "interest";
    public static final String IMGDETAIL = "index.php/Home/Search/images";    //图片详情
    /**
     * From here to POTOTAL are key names for a place booking: count, ticket holder, phone, date,
     * id, order number and total.
     */
    public static final String PONUMBER = "poNumber";    //玩去预约
    public static final String POTICKETMAN = "poTicketMan";
    public static final String POTICKETPHONE = "poTicketPhone";
    public static final String POPLAYDATE = "poPlayDate";
    public static final String POID = "poId";
    public static final String POORDERNUM = "poOrderNum";
    public static final String POTOTAL = "poTotal";
    //图片处理
    public static final String IMAGES_TEXT = "Home/Media/images_text";   //图片link和text
    public static final String IMAGES_FOLLOW = "Home/Media/images_follow";  //关注
    public static final String IMAGES_REPORT = "index.php/Home/Media/images_report";  //图片举报
    public static final String IMAGES_CANCELFOLLOW = "Home/Media/images_cancelFollow";  //取消关注
    public static final String IMAGES_COMMENT = "index.php/Home/Media/images_comment";  //图片评论
    public static final String IMAGES_COMMENTSHOW = "index.php/Home/Media/images_commentShow";  //二级评论列表
    /**
     * IMAGES_COMMENTSHOW2 and IMAGES_COMMENTSHOW are separate endpoints; per their notes, the 2
     * variant loads comments when image details open.
     */
    public static final String IMAGES_COMMENTSHOW2 = "index.php/Home/Media/images_commentShow2";  //进入图片详情调用的获取评论
    public static final String IMAGES_REPLY = "index.php/Home/Media/images_reply";  //添加图片评论
    public static final String IMAGES_ZAN = "index.php/Home/Media/images_zan";  //赞             images_zan
    public static final String IMAGE_DELETE = "index.php/Home/Media/imageDelete";  //图片删除
    public static final String LAUNCH_IMAGES = "index.php/Home/User/launch_images";    //个人主页查看图片
    /**
     * Has no index.php/ prefix, unlike IMAGE_DELETE above it.
     */
    public static final String UPLOAD_IMAGE = "Home/Media/imageUpload";   //上传图片
    public static final String DETELE_DYNAMICINFORM = "index.php/Home/User/dynamic_del";   //删除动态
    public static final String DYNAMICINFORM = "index.php/Home/User/dynamic";     //动态
    public static final String ALL_SEARCH = "index.php/Home/Search/allSearch";      //查询全部
    /**
     * Join order path under the Activity controller; the order delete and cancel paths below sit
     * under User instead.
     */
    public static final String DINGDAN = "index.php/Home/Activity/join";//应战订单
    public static final String ORDER_DEL = "index.php/Home/User/orderDel";
    public static final String ORDER_CANCEL = "index.php/Home/User/orderCancel";
    /**
     * The one field here named in lower case; it holds an ordinary path.
     */
    public static final String activity_tuikuan = "index.php/Home/Activity/tuikuan";//活动退款
    public static final String FORGETPWD = "index.php/Home/Login/forgetPwd";//忘记密码
    public static final String FORGETCODE = "index.php/Home/Login/forgetCode";//忘记密码获取验证码

    /**
     * Relative path like the others, while NOTIFY_URL just after it is a full absolute address on
     * a different host and is not joined to BASEPATH.
     */
    public static final String GET_RECHARGE_ORDER = "index.php/Home/Pay/getRechargeOrder";
    //微信充值获取订单
    public static final String NOTIFY_URL = "http://pay.service.example/index.php/Home/Pay/alipay";

    /**
     * Has no index.php/ prefix, like CITY_INITIALS.
     */
    public static final String HOT_CITY = "Home/Region/hotCity";//热门城市

    /**
     * Path under the Login controller for sending the device code to the server.
     */
    public static final String UPDATE_DEVICE_TOKEN = "index.php/Home/Login/update_device_token";//更新极光推送中生成的设备识别码
    public static final String OFFICIAL_NOTICE = "index.php/Home/Official/officialNotice";//官方通知
    /**
     * The text is wzitemInfo, which differs from the constant's name; code that reads this key
     * elsewhere must use that exact text.
     */
    public static final String WBITEMINFO = "wzitemInfo";
}
