/*
 * Home screen of the app. On creation it checks the app version with the server, sizes the image
 * banner to the screen, asks for runtime permissions and loads home data (banner images plus the
 * user record). Each time the screen starts it refreshes the two coin balances. Home data is
 * parsed into ImgListBean and UserBean objects, and the user is saved to shared preferences so
 * other screens, such as MyCardActivity, can read the user id. Tiles pass through one ButterKnife
 * click handler that opens other screens, the share sheet, sign-in or logout. Every server call
 * goes through RequestManager with a callback that reads msg as a status code.
 */
package com.lantanor.huamaopay.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.manager.RequestManager;
import com.lantanor.huamaopay.model.ImgListBean;
import com.lantanor.huamaopay.model.UserBean;
import com.lantanor.huamaopay.request.RequestCallBack;
import com.lantanor.huamaopay.util.SharedPreferenceUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements OnBannerClickListener {
    @BindView(R.id.main_banner)
    Banner mainBanner;
    @BindView(R.id.main_icecoin)
    TextView mainIcecoin;
    @BindView(R.id.main_usecoin)
    TextView mainUsecoin;
    @BindView(R.id.main_phone)
    TextView mainPhone;
    @BindView(R.id.main_upcode)
    TextView mainUpcode;
    @BindView(R.id.main_teampay)
    LinearLayout mainTeampay;
    @BindView(R.id.main_phonepay)
    LinearLayout mainPhonepay;
    @BindView(R.id.main_card)
    LinearLayout mainCard;
    @BindView(R.id.main_paylist)
    LinearLayout mainPaylist;
    @BindView(R.id.main_share)
    LinearLayout mainShare;
    @BindView(R.id.main_getcoin)
    LinearLayout mainGetcoin;
    @BindView(R.id.main_broadband)
    LinearLayout mainBroadband;
    @BindView(R.id.main_tv)
    LinearLayout mainTv;
    @BindView(R.id.main_sign)
    LinearLayout mainSign;
    @BindView(R.id.main_signrule)
    LinearLayout mainSignrule;
    @BindView(R.id.main_rule)
    LinearLayout mainRule;
    @BindView(R.id.main_about)
    LinearLayout mainAbout;
    @BindView(R.id.main_tv_logout)
    TextView mainTvLogout;
    /**
     * Banner entries built from home data; initData appends to this list without clearing it, and
     * initData runs only from onCreate.
     */
    private List<ImgListBean> ImgList = new ArrayList<ImgListBean>();
    /**
     * User record filled by initData, then serialized with Gson into shared preferences.
     */
    private UserBean User = new UserBean();
    /**
     * Latest balances from getUserInfo; only written there and shown formatted to two decimals.
     */
    private double icecoin, usecoin;

    private String permissionInfo;
    /**
     * Request code that tags the batch permission request made in getPersimmions.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must run before any bound view is used, and ShareSDK is
        // initialised here before showShare can be reached from a tile. The version check,
        // permission request and home-data load all start here and complete asynchronously.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        getVersion();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int mHeight = displayMetrics.heightPixels;
        int mWidth = displayMetrics.widthPixels;

        // 轮播图按 16:9 铺满屏幕宽度
        ViewGroup.LayoutParams layoutParams = mainBanner.getLayoutParams();
        layoutParams.width = mWidth;
        // Integer division truncates before scaling, so a 1080 px wide screen gives (1080 / 16) *
        // 9 = 67 * 9 = 603 px rather than 607.5.
        layoutParams.height = ((mWidth / 16) * 9);
        mainBanner.setLayoutParams(layoutParams);

        mainBanner.setOnBannerClickListener(this);

        getPersimmions();
        initData();
    }

    @Override
    protected void onStart() {
        // Runs on every start, including a return from the screens opened by the tiles, so
        // balances are re-read from the server whenever this screen becomes visible again. On
        // first launch this request races with initData, and whichever response arrives last sets
        // the coin text.
        super.onStart();
        getUserInfo();
    }

    @OnClick({R.id.main_teampay, R.id.main_phonepay, R.id.main_card, R.id.main_paylist, R.id.main_share,
            R.id.main_getcoin, R.id.main_broadband, R.id.main_tv, R.id.main_sign, R.id.main_signrule,
            R.id.main_rule, R.id.main_about, R.id.main_tv_logout})
    public void onClick(View view) {
        // Navigation tiles start a screen and leave this one on the back stack, three tiles only
        // show a not-yet-open toast, and sign, share and logout call the helpers below.
        switch (view.getId()) {
            case R.id.main_teampay:
                Intent teamPayIntent = new Intent(this, TeamPayActivity.class);
                startActivity(teamPayIntent);
                break;
            case R.id.main_phonepay:
                Intent phonePayIntent = new Intent(this, PhonePayActivity.class);
                startActivity(phonePayIntent);
                break;
            case R.id.main_card:
                Intent cardIntent = new Intent(this, CardActivity.class);
                startActivity(cardIntent);
                break;
            case R.id.main_paylist:
                Intent payListIntent = new Intent(this, PayListActivity.class);
                startActivity(payListIntent);
                break;
            case R.id.main_share:
                showShare();
                break;
            case R.id.main_getcoin:
                Toast.makeText(this, "功能尚未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.main_broadband:
                Toast.makeText(this, "功能尚未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.main_tv:
                Toast.makeText(this, "功能尚未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.main_sign:
                sign();
                break;
            case R.id.main_signrule:
                Intent signruleIntent = new Intent(this, SignRuleActivity.class);
                startActivity(signruleIntent);
                break;
            case R.id.main_rule:
                Intent ruleIntent = new Intent(this, RuleActivity.class);
                startActivity(ruleIntent);
                break;
            case R.id.main_about:
                Intent aboutintent = new Intent(this, AboutActivity.class);
                startActivity(aboutintent);
                break;
            case R.id.main_tv_logout:
                logout();
                break;
            default:
                break;
        }
    }

    private void sign() {
        // Posts a sign-in. On msg "0" it re-fetches balances through getUserInfo so the shown
        // coins update; any other msg is shown as the toast text, and a null response is ignored
        // silently.
        RequestManager.getInstance(this).sign(new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject response) {
                if (response != null) {
                    String msg = response.optString("msg");
                    if (msg.equals("0")) {
                        getUserInfo();
                        Toast.makeText(MainActivity.this, "签到成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(MainActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onReLogin() {
                Toast.makeText(MainActivity.this, "账户状态异常", Toast.LENGTH_SHORT).show();
                Intent askLogin = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(askLogin);
                finish();
            }
        });
    }


    private void initData() {
        // Loads home data once. On msg "0" each imgList entry becomes an ImgListBean, its img path
        // is appended to the server base to form a banner URL, and the auto-playing banner is
        // configured and started. The user object is parsed even when imgList is absent, since
        // only the banner setup sits inside that null check.
        RequestManager.getInstance(this).getHomeData(new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject response) {
                if (response != null) {
                    String msg = response.optString("msg");
                    if (msg.equals("0")) {
                        JSONArray array = response.optJSONArray("imgList");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                ImgListBean imgListBean = new ImgListBean();
                                imgListBean.parse(array.optJSONObject(i));
                                ImgList.add(imgListBean);
                            }
                            List<String> images = new ArrayList<String>();
                            for (int i = 0; i < ImgList.size(); i++) {
                                // Relative image paths from the server become absolute URLs by
                                // plain string concatenation after the base.
                                images.add("http://pay.example/" + ImgList.get(i).getImg());
                            }
                            // Slides advance every 3000 ms; the style and gravity values are
                            // library constants passed as they are.
                            mainBanner.setDelayTime(3000);
                            mainBanner.setBannerStyle(1);
                            mainBanner.setIndicatorGravity(6);
                            // The banner delegates each image load to Glide; dontAnimate turns off
                            // Glide's transition so slides swap without a fade.
                            mainBanner.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    Glide.with(context).load(path).dontAnimate().into(imageView);
                                }
                            });
                            mainBanner.setImages(images);
                            mainBanner.start();
                            mainBanner.startAutoPlay();
                        }

                        User.parse(response.optJSONObject("user"));

                        // The whole user is stored as JSON under sp_user_info, with phone and id
                        // also stored under their own keys; MyCardActivity reads sp_user_id to
                        // build its page URL.
                        Gson gson = new Gson();
                        String mUser = gson.toJson(User);
                        SharedPreferenceUtil.setSharedStringData(MainActivity.this, "sp_user_phoneNum", User.getPhone());
                        SharedPreferenceUtil.setSharedStringData(MainActivity.this, "sp_user_info", mUser);
                        SharedPreferenceUtil.setSharedIntData(MainActivity.this, "sp_user_id", User.getUserId());

                        mainPhone.setText(User.getPhone());
                        // The phone field and the upcode field both show the phone number.
                        mainUpcode.setText(User.getPhone());

                        // %.2f rounds to two decimals, for example 3.456 shows as 3.46.
                        mainIcecoin.setText(String.format("%.2f", User.getDonghuabi()));
                        mainUsecoin.setText(String.format("%.2f", User.getHuabi()));
                    }
                }

            }

            @Override
            public void onError() {
                Toast.makeText(MainActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReLogin() {
                Toast.makeText(MainActivity.this, "账户状态异常", Toast.LENGTH_SHORT).show();
                Intent askLogin = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(askLogin);
                finish();
            }
        });

    }

    @Override
    public void OnBannerClick(int position) {

    }

    private void logout() {
        // Logout succeeds on msg "2", not the "0" the other calls use. On success all shared
        // preferences are cleared, which removes the stored user, before login opens and this
        // screen finishes.
        RequestManager.getInstance(this).logout(new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject response) {
                if (response != null) {
                    String msg = response.optString("msg");
                    if (msg.equals("2")) {
                        SharedPreferenceUtil.clearAll(MainActivity.this);
                        Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        finish();
                    } else {
                        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(MainActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            // Here the code goes straight to login without a toast and without clearing
            // preferences.
            @Override
            public void onReLogin() {
                Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                finish();
            }
        });
    }

    private void getUserInfo() {
        // Re-reads only the two balances from the user object; the rest of the screen keeps what
        // initData set.
        RequestManager.getInstance(this).getUser(new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject response) {
                if (response != null) {
                    String msg = response.optString("msg");
                    if (msg.equals("0")) {
                        JSONObject object = response.optJSONObject("user");
                        // optDouble returns NaN for a missing key, and %.2f then formats it as the
                        // text NaN.
                        icecoin = object.optDouble("donghuabi");
                        usecoin = object.optDouble("huabi");
                        mainIcecoin.setText(String.format("%.2f", icecoin));
                        mainUsecoin.setText(String.format("%.2f", usecoin));
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(MainActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            // Unlike sign and initData, this only shows a toast and keeps the screen open.
            @Override
            public void onReLogin() {
                Toast.makeText(MainActivity.this, "账户状态异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showShare() {
        // Builds a ShareSDK one-key share with a default title, link and text. The callback then
        // overrides fields per platform just before sending: the first two platform names checked
        // get share type 4, the same title, link and text, and the app logo as image data; the
        // last two get a hosted image path and URL.
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

// title标题
        oks.setTitle("花猫交费");
// titleUrl是标题的网络链接
        oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.lantanor.huamaopay"); //应用下载地址
// text是分享文本
        oks.setText("花猫交费，交费有优惠，分享能赚钱！\n");
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(4);
                    paramsToShare.setTitle("花猫交费");
                    paramsToShare.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.lantanor.huamaopay");
                    // The logo is decoded again on every share to this platform.
                    Bitmap mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                    paramsToShare.setImageData(mbitmap);
                    paramsToShare.setText("花猫交费，交费有优惠，分享能赚钱！\n");


                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(4);
                    paramsToShare.setTitle("花猫交费");
                    paramsToShare.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.lantanor.huamaopay");
                    Bitmap mbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                    paramsToShare.setImageData(mbitmap);
                    paramsToShare.setText("花猫交费，交费有优惠，分享能赚钱！\n");
                }
                if ("QQ".equals(platform.getName()) || "QZone".equals(platform.getName())) {
                    paramsToShare.setImagePath("http://pay.example/assets/apps/img/72.png");
                    paramsToShare.setImageUrl("http://pay.example/assets/apps/img/72.png");

                }

            }
        });

// 启动分享GUI
        oks.show(this);
    }

    private void getVersion() {
        // Reads this package's versionName, which stays null if the lookup fails, and sends it
        // with the constant 2 to the server. On msg "0" an isUpdate of "1" opens the update
        // dialog; any other msg is shown as a toast.
        PackageManager pm = this.getPackageManager();
        PackageInfo pi;
        String version = null;
        try {
            pi = pm.getPackageInfo(this.getPackageName(), 0);
            if (pi != null) {

                version = pi.versionName;//获取版本号

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The application context is used for the request and for its toasts.
        RequestManager.getInstance(getApplicationContext()).getVersion(2, version, new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject result) {
                if (result != null) {
                    String msg = result.optString("msg");
                    if (!msg.equals("0")) {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    } else {
                        String isUpdate = result.optString("isUpdate");
                        String content = result.optString("content");
                        // Missing content is replaced with a placeholder, including the literal
                        // text "null" that optString returns when the JSON value is null.
                        if (content == null || content.equals("") || content.equals("null")) {
                            content = "暂无更新详情";
                        }
                        if (isUpdate.equals("1")) {
                            showUpdataDialog(content);
                        }
                    }
                }

            }


            @Override
            public void onError() {
                Toast.makeText(getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReLogin() {
                Toast.makeText(MainActivity.this, "账户状态异常", Toast.LENGTH_SHORT).show();

            }
        });
    }

    protected void showUpdataDialog(String content) {
        // The positive button opens the store app's detail page if that store is installed, and
        // otherwise opens the download page in a browser. The negative button only shows a toast;
        // because getVersion runs in every onCreate, the prompt appears again on the next launch.
        AlertDialog.Builder builer = new AlertDialog.Builder(this);
        builer.setTitle("发现新版本");
        builer.setMessage(content);
        builer.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isAvilible(getApplicationContext(), "com.tencent.android.qqdownloader")) {  //跳转到应用宝或网页下载新版本
                    Toast.makeText(getApplicationContext(), "进入应用宝", Toast.LENGTH_SHORT).show();
                    launchAppDetail(getApplicationContext(), "com.lantanor.huamaopay", "com.tencent.android.qqdownloader");
                } else {
                    Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.lantanor.huamaopay");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }

            }
        });
        builer.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(MainActivity.this, "应用将会在您下次启动时提醒更新", Toast.LENGTH_SHORT).show();
            }
        });
        AlertDialog dialog = builer.create();
        dialog.show();
    }

    /**
     * Collects the package name of every installed package, then checks membership; a null package
     * list gives false. The cost grows with the number of installed apps.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //判断是否安装了指定应用
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    public static void launchAppDetail(Context ctx, String appPkg, String marketPkg) {
        //跳转到应用市场的详情页
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does anything only on API 23 and above, where runtime permissions exist. Location and
     * storage are added when not granted, addPermission then checks storage and phone state, and
     * one batch request is made if the list is non-empty.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * Returns false only when it added the permission to the list, meaning it is not granted and
     * no rationale is due. It returns true when the permission is already granted, or when a
     * rationale should be shown because the user declined before.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are only passed to the superclass; nothing here reacts to a grant or a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
