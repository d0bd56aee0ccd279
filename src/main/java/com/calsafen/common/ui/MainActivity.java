/*
 * Runs the app's main screen: a bottom bar of four tabs that swaps fragments in the content frame.
 * setup builds the role-dependent fragment list, opens the first tab, and starts background
 * requests for the daily sign-in check, app version, course-trial settings and timing values; the
 * replies are cached in SpUtils or may open popups. popupHandler is the shared switch that shows
 * or dismisses the sign-in and update popups, so network callbacks only post message codes to it.
 * onResume asks for the phone-state permission before starting push and binding the device, and a
 * broadcast receiver plus newData keep the unread-message badge current.
 */
package com.calsafen.common.ui;

import android.Manifest;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.constant.ConstantUtil;
import com.calsafen.common.domain.CheckSignBean;
import com.calsafen.common.domain.ConfigBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.MookConfigBean;
import com.calsafen.common.domain.VersionDataBean;
import com.calsafen.common.domain.WeekSignInBean;
import com.calsafen.common.fragment.HomePageFragment;
import com.calsafen.common.fragment.MessageFragment;
import com.calsafen.common.fragment.MineFragment;
import com.calsafen.common.mpush.MPush;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.service.UpdateService;
import com.calsafen.common.utils.DeleteDialog;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.MyLogUtil;
import com.calsafen.common.utils.OnArtcleListener;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.StatusBarUtil;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.widget.ExpandViewRect;
import com.calsafen.student.StudyFragment;
import com.calsafen.teacher.ClassFragment;
import com.calsafen.teacher.TeacherMessageFragment;
import com.mpush.client.ClientConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@RequiresApi(api = Build.VERSION_CODES.M)
public class MainActivity extends BaseActivity implements View.OnClickListener,OnArtcleListener {

    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.ll_study)
    LinearLayout ll_study;
    @BindView(R.id.ll_mine)
    LinearLayout ll_mine;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_mine)
    ImageView iv_mine;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.iv_study)
    ImageView iv_study;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_mine)
    TextView tv_mine;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_study)
    TextView tv_study;
    /**
     * Unread-count badge on the bottom bar; setMessageCount decides whether it is visible and what
     * text it shows.
     */
    @BindView(R.id.message_num)
    TextView message_num;
    /**
     * Index into fragmentList of the tab picked in onClick, from 0 to 3; it must match the order
     * used in initFragment.
     */
    private int position;
    /**
     * Fragment currently shown in R.id.content, null until the first switchFragment call; the next
     * switch hides it.
     */
    private Fragment tempFragment;
    List<BaseFragment> fragmentList;
    private TextView btn_cancel, btn_sure, tv_new_version, tv_size, tv_content;

    /**
     * Tag of the selected tab: "homepage", "tourism", "talent" or "mine". MessageReceiver compares
     * it with "talent" to know whether the message tab is showing.
     */
    private String tag = "homepage";
    @BindView(R.id.content)
    FrameLayout content;
    private FragmentTransaction ft;
    /**
     * Update path from the version reply; startToUpdata appends it to the stored "serviceIot"
     * prefix to build the download address.
     */
    private String mUrl;
    /**
     * Update popup, null until showDialogUpdate builds it; startToUpdata checks for null before
     * dismissing it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Sign-in layout, inflated once in setup and searched again by isSignin each time the popup
     * opens.
     */
    private View view;
    /**
     * Sign-in popup, shown by popupHandler code 0 and dismissed by code 1, by the close icon or in
     * onDestroy.
     */
    private PopupWindow popupWindow;
    /**
     * Static, so it outlives this instance: onResume runs checkPermission only while it is true
     * and then clears it, and onStop sets it again, so each return from the background checks the
     * permission once more.
     */
    public static boolean IS_OPEN = true;
    /**
     * Static flag that onStop sets back to true.
     */
    public static boolean FIRST_GET = true;
    /**
     * App online time in milliseconds from the "app.online.time" config reply.
     */
    long time;

    private MessageReceiver messageReceiver;
    private IntentFilter intentFilter;
    private MessageFragment messageFragment;
    /**
     * Raw text of the last unread-count reply, kept even when it cannot be parsed as a number.
     */
    private String mNoReadMessage="";

    /**
     * Runs on the main thread. Code 0 opens the sign-in popup, 1 closes it, 2 shows the update
     * popup. Network callbacks post these codes with delays.
     */
    private Handler popupHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    isSignin();
                    break;
                case 1:
                    // Posted by toSignIn one second after a successful sign-in, so the user sees
                    // the success layout before the popup closes.
                    popupWindow.dismiss();
                    break;
                case 2:
                    View contentView = getWindow().getDecorView();
                    // Assumes showDialogUpdate has already assigned mPopupWindow, which holds
                    // because both run from the same version callback.
                    mPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                    break;
            }
        }
    };

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Routes all four bottom-bar containers to onClick below.
        ViewHelper.click(this, ll_home,ll_message,ll_study, ll_mine);
        // Teachers see the second tab labelled as a course tab, because initFragment puts
        // ClassFragment at that index for them.
        if(SpUtils.getInt(this,"usertype") == ConstantUtil.TEACHER){
            tv_study.setText("课程");
        }
        // initFragment must run before initListener, because initListener reads fragmentList right
        // away.
        initFragment();
        initListener();
        initUpdateData();
        checkisSignIn();
        getMoocConfig();
        getConfig();
        // Built after checkisSignIn has been called, which is fine: that request only reaches
        // isSignin through a handler message posted from its reply and delayed one second.
        view = LayoutInflater.from(this).inflate(R.layout.popwindow_signin, null);
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        // Listens for the "lexun.message" broadcast to refresh the badge; onDestroy unregisters
        // it, so setup and onDestroy must stay paired.
        messageReceiver = new MessageReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("lexun.message");
        registerReceiver(messageReceiver,intentFilter);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarTransparent(this);
        Log.i("wsf", "onCreate");
    }

    private void checkisSignIn() {
        // Teachers get no daily sign-in prompt, so no request is sent for them.
        if (SpUtils.getInt(getApplicationContext(), "usertype") == ConstantUtil.TEACHER) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", DataProvider.getUser_Id());
        Net.build(new ConstantNetUtils().CHECK_SIGNIN, params, new NetCallBack<Result<CheckSignBean>>() {
            @Override
            public void onResponse(Result<CheckSignBean> response, int id) {

                // Code "316" sends the user to LoginActivity. CLEAR_TASK with NEW_TASK removes
                // every activity in the task, this one included. The same check appears in
                // getMoocConfig and initUpdateData.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                // Only a 200 reply whose result is "hasSign" suppresses the popup. Any other reply
                // that gets here, including other codes, goes on to show it.
                if ("200".equals(response.getCode()) && "hasSign".equals(response.getData().getResult())) {
                    return;
                }
                // Waits one second, then isSignin runs through popupHandler code 0.
                popupHandler.sendEmptyMessageDelayed(0, 1000);
                if(SpUtils.getString(getApplicationContext(),"isToUpdate").equals("1")){
                    return;
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void getConfig() {
        Map<String, String> params = new HashMap<>();

        // 获取app使用时间参数
        params.put("key","app.online.time");
        Net.build(new ConstantNetUtils().GETCONFIG,params,new NetCallBack<Result<ConfigBean>>() {
            @Override
            public void onResponse(Result<ConfigBean> response, int id) {
                if(response.getCode().equals("200")){
                    // The server value is in minutes. For example "30" gives 30 * 60 * 1000 =
                    // 1,800,000 ms. The product is computed in int, then stored in the long field
                    // and in SpUtils. A value that is not an integer makes parseInt throw.
                    time = Integer.parseInt( response.getData().getValue()) * 60 * 1000;
                    SpUtils.setConfigTime(time);
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });

        // 获取视频积分刷新时间
        Map<String, String> params2 = new HashMap<>();
        // Second request, independent of the first; its value is stored as a plain integer with no
        // unit conversion.
        params2.put("key","video.update.frequency");
        Net.build(new ConstantNetUtils().GETCONFIG, params2, new NetCallBack<Result<ConfigBean>>() {
            @Override
            public void onResponse(Result<ConfigBean> response, int id) {
                if(response.getCode().equals("200")){
                    SpUtils.setConfigVideoTime(Integer.parseInt(response.getData().getValue()));
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    // 获取试听时间，是否展示试听
    private void getMoocConfig() {
        // Reads the trial (demo) settings; the reply decides whether trial viewing is enabled and
        // how long it lasts.
        Net.buildNoMap(new ConstantNetUtils().GETMOOKCONFIG,this,new NetCallBack<Result<MookConfigBean>>() {
            @Override
            public void onResponse(Result<MookConfigBean> response, int id) {

                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                MyLogUtil.d("MookConfigBean", JSON.toJSONString(response.getData()));
                // The flag is stored under "mookconfigistrue" and the demo time under "mookconfig"
                // as a string, for other screens to read.
                SpUtils.setBoolean(getApplicationContext(),"mookconfigistrue",response.getData().isIsOpenMooc());
                SpUtils.setString(getApplicationContext(),"mookconfig",response.getData().getDemoTime());
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    protected PackageManager packageManager;
    protected PackageInfo packageInfo;

    /**
     * 获取版本，获取版本更新地址
     */
    private void initUpdateData() {


        packageManager = getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            // Appending "" makes a null versionName become the text "null" instead of a null
            // parameter.
            versionName = packageInfo.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        Map<String, String> params2 = new HashMap<>();
        // Fixed client code sent with the installed version name so the server can pick which
        // version record to return.
        params2.put("client", "1");
        params2.put("version", versionName);
        Net.build(new ConstantNetUtils().GETVERSION, params2, new NetCallBack<Result<VersionDataBean>>() {
            @Override
            public void onResponse(Result<VersionDataBean> response, int id) {
                if (response.getCode().equals("316")) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                } else if (response.getData() == null) {
                    return;
                } else {
                    // Assigned before the version comparison, so a later tap on the update button
                    // can start the download even if no popup was shown.
                    mUrl = response.getData().getUpdateUrl();
                    // Stored before showDialogUpdate runs, because that method reads "isToUpdate"
                    // to decide whether the cancel button is hidden. checkisSignIn also reads it.
                    SpUtils.setString(getApplicationContext(), "isToUpdate", response.getData().getVersionType());
                    // The popup is considered only when HxUtils.VersionComparison returns 1 for
                    // the server versionCode against the installed versionName.
                    if (HxUtils.VersionComparison(response.getData().getVersionCode(), versionName) == 1) {
                        // Shows the popup unless the user pressed cancel before ("laterToUpdate"
                        // true). A versionType of "1" overrides that choice, so this kind of
                        // update is offered every time.
                        if (!SpUtils.getBoolean(getApplicationContext(), "laterToUpdate") || "1".equals(response.getData().getVersionType())) {
                            // Display is delayed 2 s through code 2, while the window itself is
                            // built at once on the next line.
                            popupHandler.sendEmptyMessageDelayed(2, 2000);
                            showDialogUpdate(response.getData().getVersionCode(), response.getData().getVersionBig() + "", response.getData().getUpdateInfo());
                        }
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void showDialogUpdate(String versionCode, String versionBig, String updateInfo) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_personal_info_write, null);
        btn_sure = (TextView) contentView.findViewById(R.id.btn_sure);
        btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        tv_new_version = (TextView) contentView.findViewById(R.id.tv_update_title);
        tv_size = (TextView) contentView.findViewById(R.id.tv_update_msg_size);
        tv_content = (TextView) contentView.findViewById(R.id.tv_update_content);
        tv_new_version.setText("最新版本：V" + versionCode);
        // versionBig is parsed as a long byte count and formatted by HxUtils, so a reply that is
        // not numeric makes parseLong throw.
        tv_size.setText("版本大小：" + HxUtils.sizeFormatNum2String(Long.parseLong(versionBig)));
        tv_content.setText("更新内容：" + updateInfo);
        // Fills the whole screen; the layout background, made semi-transparent below, acts as the
        // dimmed backdrop.
        mPopupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Alpha 100 of 255, so the background is roughly 40 percent opaque.
        contentView.getBackground().setAlpha(100);
        // For versionType "1" the cancel button is removed, so the user cannot postpone the
        // update.
        if ("1".equals(SpUtils.getString(getApplicationContext(), "isToUpdate"))) {
            btn_cancel.setVisibility(View.GONE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Remembers the postponement in SpUtils, so later launches skip the popup unless
                // versionType is "1".
                SpUtils.setBoolean(getApplicationContext(), "laterToUpdate", true);
                mPopupWindow.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloading goes through the storage permission check, and myPermission starts
                // the download once access is granted.
                myPermission();
            }

        });

    }

    // 签到标识
    private void isSignin() {

        Calendar cal = Calendar.getInstance();
        // Calendar numbers days from 1 for Sunday to 7 for Saturday, so "2" is Monday and "1" is
        // Sunday.
        final String mWay = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        final TextView tvSignNote = (TextView) view.findViewById(R.id.tv_singn_note);
        final TextView tv_no_sign = (TextView) view.findViewById(R.id.tv_no_sign);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        ImageView iv_one = (ImageView) view.findViewById(R.id.iv_one);
        ImageView iv_two = (ImageView) view.findViewById(R.id.iv_two);
        ImageView iv_three = (ImageView) view.findViewById(R.id.iv_three);
        ImageView iv_four = (ImageView) view.findViewById(R.id.iv_four);
        ImageView iv_five = (ImageView) view.findViewById(R.id.iv_five);
        ImageView iv_six = (ImageView) view.findViewById(R.id.iv_six);
        // Sunday slot, the last image of the week row; it is final because both the listener and
        // the status callback use it.
        final ImageView iv_sevwn = (ImageView) view.findViewById(R.id.iv_sevwn);
        final RelativeLayout rl_sisn_succeed = (RelativeLayout) view.findViewById(R.id.rl_sisn_succeed);
        // Html.fromHtml renders the two point values in the accent colour inside one TextView.
        tvSignNote.setText(Html.fromHtml("每天签到加<font color='#ff7a3f'>1分</font>，连续一周签到额外加<font color='#ff7a3f'>10分</font>!"));
        // Enlarges the close icon's touch area by 10 on each side so the small icon is easier to
        // hit.
        ExpandViewRect.expandViewTouchDelegate(ivDelete, 10, 10, 10, 10);
        popupWindow.setOutsideTouchable(false);
        View container = getWindow().getDecorView();
        // The popup is anchored to the decor view so it centres over the whole window, including
        // the bar area.
        popupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        final WindowManager.LayoutParams params= getWindow().getAttributes();
        // Dims the whole window behind the popup by setting its alpha to 0.5; the dismiss listener
        // restores it.
        params.alpha=0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whenever the popup closes, whether by the close icon, by
                // the delayed code 1 after signing in, or in onDestroy.
                params.alpha=1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Only today's slot gets a click listener, so the user can sign in for the current day
        // only. Tapping it swaps the image at once and then sends the sign-in request.
        if ("1".equals(mWay)) {
            iv_sevwn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_sevwn.setImageDrawable(getResources().getDrawable(R.drawable.seven_sign));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });

        } else if ("2".equals(mWay)) {
            iv_one.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_one.setImageDrawable(getResources().getDrawable(R.drawable.havesign));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        } else if ("3".equals(mWay)) {
            iv_two.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_two.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        } else if ("4".equals(mWay)) {
            iv_three.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_three.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        } else if ("5".equals(mWay)) {
            iv_four.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_four.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        } else if ("6".equals(mWay)) {
            iv_five.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_five.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        } else if ("7".equals(mWay)) {
            iv_six.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_six.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    toSignIn(tv_no_sign, rl_sisn_succeed);
                }
            });
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        // Loads the week's sign-in flags to draw the slots up to today. A flag value of 1 means
        // signed, anything else means not signed, and slots after today keep the layout's images.
        Net.build(new ConstantNetUtils().WEEK_SIGN, map, new NetCallBack<Result<WeekSignInBean>>() {
            @Override
            public void onResponse(Result<WeekSignInBean> response, int id) {

               // Any code other than 200 leaves the layout's default images in place.
               if (!"200".equals(response.getCode())){return;}
                // Monday has its own image pair because it is both the first slot and today.
                if ("2".equals(mWay)) {
                    if (1 == response.getData().getMon()) {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.havesign));
                    } else {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.weekone));
                    }
                }
                // Example: on Tuesday (day 3), Monday gets other_have_sign or one_nosign from
                // getMon, and the Tuesday slot gets today_issingn or today_nosign from getTue.
                if ("3".equals(mWay)) {
                    if (1 == response.getData().getMon()) {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                    } else {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                    }
                    if (1 == response.getData().getTue()) {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    } else {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.today_nosign));
                    }
                }
                if ("4".equals(mWay)) {
                    if (1 == response.getData().getMon()) {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                    } else {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                    }
                    if (1 == response.getData().getTue()) {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getWed()) {
                        iv_three.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    } else {
                        iv_three.setImageDrawable(getResources().getDrawable(R.drawable.today_nosign));
                    }
                }
                if ("5".equals(mWay)) {
                    if (1 == response.getData().getMon()) {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                    } else {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                    }
                    if (1 == response.getData().getTue()) {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getWed()) {
                        iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getThu()) {
                        iv_four.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    } else {
                        iv_four.setImageDrawable(getResources().getDrawable(R.drawable.today_nosign));
                    }
                }
                if ("6".equals(mWay)) {
                    if (1 == response.getData().getMon()) {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                    } else {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                    }
                    if (1 == response.getData().getTue()) {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getWed()) {
                        iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getThu()) {
                        iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getFri()) {
                        iv_five.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    } else {
                        iv_five.setImageDrawable(getResources().getDrawable(R.drawable.today_nosign));
                    }
                }
                if ("7".equals(mWay)) {
                    if (1 == response.getData().getMon()) {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                    } else {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                    }
                    if (1 == response.getData().getTue()) {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getWed()) {
                        iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getThu()) {
                        iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getFri()) {
                        iv_five.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_five.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getSat()) {
                        iv_six.setImageDrawable(getResources().getDrawable(R.drawable.today_issingn));
                    } else {
                        iv_six.setImageDrawable(getResources().getDrawable(R.drawable.today_nosign));
                    }
                }
                // Sunday is the last slot of the row, so all seven slots are filled, and the
                // Sunday slot uses its own seven_sign or seven_no_sign pair.
                if ("1".equals(mWay)) {
                    if (1 == response.getData().getMon()) {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.other_have_sign));
                    } else {
                        iv_one.setImageDrawable(getResources().getDrawable(R.drawable.one_nosign));
                    }
                    if (1 == response.getData().getTue()) {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_two.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getWed()) {
                        iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_three.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getThu()) {
                        iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_four.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getFri()) {
                        iv_five.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_five.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getSat()) {
                        iv_six.setImageDrawable(getResources().getDrawable(R.drawable.otherday_sign));
                    } else {
                        iv_six.setImageDrawable(getResources().getDrawable(R.drawable.otherday_nosign));
                    }
                    if (1 == response.getData().getSun()) {
                        iv_sevwn.setImageDrawable(getResources().getDrawable(R.drawable.seven_sign));
                    } else {
                        iv_sevwn.setImageDrawable(getResources().getDrawable(R.drawable.seven_no_sign));
                    }
                }

            }

            @Override
            public void myError(Call call, Exception e, int id) {
                
            }
        });

    }

    private void toSignIn(final TextView tvNoSign, final RelativeLayout rlSignSucceed) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", DataProvider.getUser_Id());
        Net.build(new ConstantNetUtils().TO_SIGNIN, params, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result response, int id) {

                // On failure the popup stays open with the tapped image already swapped; only code
                // 200 shows success.
                if (!"200".equals(response.getCode())) {
                    return;
                }
                tvNoSign.setVisibility(View.GONE);
                rlSignSucceed.setVisibility(View.VISIBLE);
                // Closes the popup one second later through popupHandler code 1.
                popupHandler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    public void initListener() {
        // Opens on fragmentList index 1, StudyFragment or ClassFragment, registered under the
        // current value of tag.
        switchButton(1);
        switchFragment(fragmentList.get(1),tag);
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so onResume, which reads getIntent, sees the extras of the
        // newest launch.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the phone-state check and push start once, until onStop sets IS_OPEN again.
        if (IS_OPEN) {
            checkPermission();
            IS_OPEN = false;
        }
        // Refreshes the unread badge on every resume.
        newData();
        Intent intent = getIntent();
        int flag = intent.getIntExtra("flag",0);
        Log.i("wsf","onNewIntent:" + intent + "flag:" + flag);
        // A launch carrying flag 2 opens the message tab at index 2 under tag "talent". Removing
        // the extra stops later resumes from switching back there.
        if(flag == 2){
            switchButton(2);
            Fragment fragment = fragmentList.get(2);
            tag = "talent";
            switchFragment(fragment,tag);
            intent.removeExtra("flag");
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both statics are reset when the screen leaves view, so the next onResume repeats the
        // permission and push setup.
        FIRST_GET = true;
        IS_OPEN = true;
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment currentFragment, String tagFragment) {
        // Switching to the fragment already shown does nothing, so tapping the current tab twice
        // runs no transaction.
        if (currentFragment != tempFragment) {
            ft = getSupportFragmentManager().beginTransaction();
            // A fragment is added with its tag the first time and only shown after that, so each
            // fragment instance keeps its state while hidden.
            if (!currentFragment.isAdded()) {
                if (tempFragment != null) {
                    ft.hide(tempFragment);
                }
                ft.add(R.id.content, currentFragment,tagFragment);
            } else {
                if (tempFragment != null) {
                    ft.hide(tempFragment);
                }
                ft.show(currentFragment);
            }
            // commitAllowingStateLoss lets the switch go through even after state has been saved,
            // for example when onResume runs it.
            ft.commitAllowingStateLoss();
            tempFragment = currentFragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {

        // Order is fixed: 0 home, 1 study or class, 2 messages, 3 mine. onClick, onResume and
        // switchButton rely on these indices.
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomePageFragment());
        if(SpUtils.getInt(this,"usertype") == ConstantUtil.TEACHER ){
            fragmentList.add(new ClassFragment());
            fragmentList.add(new TeacherMessageFragment());
        }else {
            fragmentList.add(new StudyFragment());
            // Only students get messageFragment; for teachers it stays null, and MessageReceiver
            // checks for that.
            messageFragment = new MessageFragment();
            fragmentList.add(messageFragment);
        }
        fragmentList.add(new MineFragment());

    }

    /**
     * Set by the first back press; mHandler clears it 2 s later.
     */
    private static boolean isExit = false;
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message clears the flag, so the second back press must come within the 2 s delay
            // posted in exit.
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handed to exit() and super is not called for it, so the screen does not
        // close on the first press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // The first press shows a hint and arms the flag. A second press while it is armed calls
        // finish and then System.exit(0), which ends the whole process.
        if (!isExit) {
            isExit = true;
            ToastUtil.showShortToastCenter("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in setup.
        unregisterReceiver(messageReceiver);
        // Closes the sign-in popup so it is not left attached to a window that is going away.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 判断是否有权限
     * 没有请求权限
     */
    public void myPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 123 marks the storage request; onRequestPermissionsResult starts
                // the download when it is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
            } else {
                startToUpdata();
            }
        } else {
            startToUpdata();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 123 is the storage request from myPermission; code 1 is the phone-state request
        // from checkPermission.
        if (requestCode == 123) {
            boolean result;
            // Only the first result, write access to storage, decides the outcome.
            result = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) ? true : false;
            if (result) {
                startToUpdata();
            } else {
                ToastUtil.showLongToastCenter("请打开权限");
                String brand = Build.BRAND;
                // The brand is compared in lower case. Xiaomi, Redmi, Meizu, Huawei and Honor
                // devices open their own permission screens through HxUtils; other brands open the
                // standard app details page.
                if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                    HxUtils.gotoMiuiPermission(this);
                } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
                    HxUtils.gotoMeizuPermission(this);
                } else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {
                    HxUtils.gotoHuaweiPermission(this);
                } else {
                    startActivity(HxUtils.getAppDetailSettingIntent());
                }
            }
        } else if (requestCode == 1) {
            // Phone-state permission granted: the same push start and device binding as when the
            // permission already exists.
            Log.i("wsf", "requestCode:" + requestCode + "permissions:" + permissions + "grantResults:" + grantResults);
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPush();
                bindDevices();
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_PHONE_STATE);
            }
        }

    }



    private void startToUpdata() {

        Intent intent = new Intent(getApplicationContext(), UpdateService.class);
        // Download address is the stored "serviceIot" prefix followed by mUrl, passed to
        // UpdateService as "apkUrl".
        intent.putExtra("apkUrl", SpUtils.getString(LeXunApplication.get(), "serviceIot") + mUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
        // mPopupWindow is null when the update popup was never built.
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    //底部栏
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        // Each case selects the tab image, index and tag; the single switchFragment call after the
        // switch uses them.
        switch (v.getId()) {
            //首页
            case R.id.ll_home:
                // If the home fragment shows its inner frame, it resets that view to the main page
                // and closes the left drawer before the switch.
                if(getSupportFragmentManager().findFragmentByTag("homepage").getView().findViewById(R.id.rl_frame) != null){
                    getSupportFragmentManager().findFragmentByTag("homepage").getView().findViewById(R.id.rl_frame).setVisibility(View.GONE);
                    getSupportFragmentManager().findFragmentByTag("homepage").getView().findViewById(R.id.rl_homepage).setVisibility(View.VISIBLE);
                    ((DrawerLayout)getSupportFragmentManager().findFragmentByTag("homepage").getView().findViewById(R.id.drawer_layout)).closeDrawer(Gravity.LEFT);
                }
                switchButton(0);
                position = 0;
                tag = "homepage";
                break;
            //才学
            case R.id.ll_message:
                switchButton(2);
                position = 2;
                tag = "talent";
                break;
            //游历
            case R.id.ll_study:
                switchButton(1);
                position = 1;
                tag = "tourism";
                break;
            //我
            case R.id.ll_mine:
                switchButton(3);
                position = 3;
                tag = "mine";
                break;
        }
        // Any other view id keeps the previous position and tag, so the call then shows the tab
        // already selected and does nothing.
        switchFragment(fragmentList.get(position),tag);
    }

    //切换底部菜单栏按钮变化
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void switchButton(int position) {
        // Sets the focused image and text colour for the given index and the normal style for the
        // other three. Values other than 0 to 3 change nothing.
        if (position == 0) {
            iv_home.setBackgroundResource(R.drawable.homefocus);
            iv_study.setBackgroundResource(R.drawable.study);
            iv_message.setBackgroundResource(R.drawable.news);
            iv_mine.setBackgroundResource(R.drawable.mine);
            tv_home.setTextColor(getResources().getColor(R.color.text_bottom));
            tv_study.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
            tv_mine.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
            tv_message.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
        } else if (position == 1) {
            iv_home.setBackgroundResource(R.drawable.home);
            iv_study.setBackgroundResource(R.drawable.studyfocus);
            iv_message.setBackgroundResource(R.drawable.news);
            iv_mine.setBackgroundResource(R.drawable.mine);
            tv_home.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
            tv_study.setTextColor(getResources().getColor(R.color.text_bottom));
            tv_mine.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
            tv_message.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
        } else if (position == 2) {
            iv_home.setBackgroundResource(R.drawable.home);
            iv_study.setBackgroundResource(R.drawable.study);
            iv_message.setBackgroundResource(R.drawable.newsfocus);
            iv_mine.setBackgroundResource(R.drawable.mine);
            tv_home.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
            tv_study.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
            tv_mine.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
            tv_message.setTextColor(getResources().getColor(R.color.text_bottom));
        }else if(position == 3){
            iv_home.setBackgroundResource(R.drawable.home);
            iv_study.setBackgroundResource(R.drawable.study);
            iv_message.setBackgroundResource(R.drawable.news);
            iv_mine.setBackgroundResource(R.drawable.minefocus);
            tv_home.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
            tv_study.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
            tv_mine.setTextColor(getResources().getColor(R.color.text_bottom));
            tv_message.setTextColor(getResources().getColor(R.color.bottombar_tab_off));
        }
    }

    private void initPush(String serviceIot, String userId) {
        boolean enableHttpProxy = true;
        String allotServer = serviceIot;
        // Public key passed to the push client config.
        String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCghPCWCobG8nTD24juwSVataW7iViRxcTkey/B792VZEhuHjQvA3cAJgx2Lv8GnX8NIoShZtoCg3Cx6ecs+VEPD2fBcg2L4JK7xldGpOJ3ONEAyVsLOttXZtNXvyDZRijiErQALMTorcgi79M5uVX9/jMv2Ggb2XAeZhlLD28fHwIDAQAB";
        // Server address, device id, client version, proxy flag and user id go into one
        // ClientConfig, which must be set before startPush.
        ClientConfig cc = ClientConfig.build()
                .setPublicKey(publicKey)
                .setAllotServer(allotServer)
                .setDeviceId(getDeviceId_2())
                .setClientVersion("1.8.1")
                .setEnableHttpProxy(enableHttpProxy)
                .setUserId(userId);
        // checkInit is called with the application context, then the config is stored on the
        // shared MPush.I instance.
        MPush.I.checkInit(this.getApplicationContext()).setClientConfig(cc);
    }

    private void checkPermission() {
        // When the permission is missing and a rationale should be shown, the dialog points the
        // user to the app settings. Otherwise the permission is requested with code 1. When it is
        // already granted, push starts right away.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_PHONE_STATE)) {
                new DeleteDialog(this, R.style.dialog, new DeleteDialog.OnCloseListener() {

                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Intent mIntent = getAppDetailSettingIntent(MainActivity.this);
                            startActivity(mIntent);
                            dialog.dismiss();
                        }
                    }
                })
                        .setTitle("需要开启权限后才能使用")
                        .setPositiveButton("去设置")
                        .setContent("您已拒绝“获取手机信息权限”，将无法接收后台消息推送，请前往设置界面打开。")
                        .show();
            } else {
                Log.i("wsf", "222222222222" + IS_OPEN);
                // Request code 1; the result comes back in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
            }
        } else {
            // Push must start before device binding, in the same order as in
            // onRequestPermissionsResult.
            startPush();
            bindDevices();
        }
    }

    /**
     * 获取设备号，取不到时用当前小时数生成
     */
    private String getDeviceId_2() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Needs READ_PHONE_STATE, which is why it is called only from paths that run after
        // checkPermission or the code 1 grant.
        String device_id = tm.getDeviceId();
        if (TextUtils.isEmpty(device_id)) {
            // Fallback id: hours since the epoch written twice. For example, 480000 hours gives
            // "480000480000", so the id stays the same within one hour.
            long tmp = System.currentTimeMillis() / 3600000;
            String t = Long.toString(tmp);
            device_id = t + t;
        }
        return device_id;
    }

    public void bindUser() {
        Log.i("wsf", "startPush");
        String userId = "101612";
        if (!TextUtils.isEmpty(userId)) {
            // Binds with a tag "mpush:" plus a random digit from 0 to 9, since (int)(Math.random()
            // * 10) never reaches 10.
            MPush.I.bindAccount(userId, "mpush:" + (int) (Math.random() * 10));
        }
    }

    public void startPush() {
        Log.i("wsf", "startPush");
        String serviceIot = SpUtils.getString(getApplicationContext(), "serviceIot");
        // Drops the last character of the stored address and appends port 9990. For example,
        // "abc/" becomes "abc:9990". An empty stored string makes substring throw.
        String allotServer = serviceIot.substring(0,serviceIot.length() - 1) + ":9990";
        Log.i("wsf","allocServer:"+allotServer);
        String userId = SpUtils.getString(LeXunApplication.get(), "userId");
        Log.i("wsf","userId:"+userId);
        // initPush must run first, because startPush uses the config it stores.
        initPush(allotServer, userId);
        MPush.I.checkInit(this.getApplication()).startPush();

        // Binds the stored user id with a random tag from "mpush:0" to "mpush:9".
        MPush.I.bindAccount(userId, "mpush:" + (int) (Math.random() * 10));
    }

    /**
     * Inner class, so it can reach the activity's newData, tag and messageFragment.
     */
    public class MessageReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("wsf","MessageReceiver");
            newData();
            // The message list is refreshed only while the student message tab is showing;
            // teachers have no messageFragment.
            if(messageFragment!= null && tag.equals("talent")){
                messageFragment.newData();
            }
        }
    }

    private void newData() {
        Log.i("wsf", "newData");
        // The reply is a plain string holding the unread count.
        Net.buildNoMap(new ConstantNetUtils().NO_READ_MESSAGE, this, new NetCallBack<String>() {
            @Override
            public void onResponse(String response, int id) {

                mNoReadMessage = response;
                try{
                    // A reply that is not a number is logged, and the badge keeps its last value.
                    int mNoReadMessageCount = Integer.parseInt(mNoReadMessage);
                    Log.i("wsf","main count:"+mNoReadMessageCount);
                    setMessageCount(mNoReadMessageCount);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                Log.i("wsf"," Exception:" + e.getMessage());
            }
        });
    }

    public void setMessageCount(int count){
        // 0 hides the badge, 1 to 99 shows the number, and 100 or more shows "99+". A negative
        // count falls into the number branch, so -1 shows "-1".
        if(count == 0){
            message_num.setVisibility(View.GONE);
        }else{
            message_num.setVisibility(View.VISIBLE);
            if(count < 100){
                message_num.setText(""+count);
            }else{
                message_num.setText("99+");
            }

        }
    }

    @Override
    public void onClick() {
        Log.i("wsf","on back");
        newData();
    }

    private void bindDevices() {

        Map<String, String> params = new HashMap<>();
        params.put("deviceType","android");
        // The device id, or its hour-based fallback, is sent as the token; the reply is ignored.
        params.put("deviceToken",getDeviceId_2());
        Net.build(new ConstantNetUtils().BINDDEVICE,params,new NetCallBack<Result>() {
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Result response, int id) {

            }
        });
    }

    /**
     * 获取应用详情页面intent
     */
    public static Intent getAppDetailSettingIntent(Context mContext) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 the standard app details settings action with a "package:" URI is used; below
        // that, the legacy settings activity is opened by class name.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
        }
        return localIntent;
    }

}
