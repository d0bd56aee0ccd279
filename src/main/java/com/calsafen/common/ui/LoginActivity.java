/*
 * Runs the login screen: it restores saved credentials and the chosen server, and signs in either
 * with account and password or through QQ or WeChat via the Umeng social SDK. It then stores the
 * returned user session and opens the next screen. A server must be picked first; its base address
 * is kept under "serviceIot" in SpUtils, and every login entry point refuses to proceed while that
 * value is empty. Server choices come from a list cached under "servicelist", which initData
 * fetches when the cache is empty and selectService shows in a bottom popup. On each successful
 * sign-in, saveStuInfo writes the user fields to SpUtils and DataProvider and refreshes the cached
 * splash image info.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.calsafen.R;
import com.calsafen.common.adapter.SelectServerRcyAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.constant.ConstantUtil;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.InitData;
import com.calsafen.common.domain.ServersAllBean;
import com.calsafen.common.domain.ServersBean;
import com.calsafen.common.domain.SplashBean;
import com.calsafen.common.domain.UserBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.CircleImageView;
import com.calsafen.common.views.RecycleViewDivider;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The view fields are assigned directly by LoginActivity_ViewBinding from their layout ids, so
     * they must stay non-private for that assignment to compile.
     */
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.tv_signin)
    TextView tv_signin;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv_qq)
    CircleImageView iv_qq;
    @BindView(R.id.iv_wechat)
    CircleImageView iv_wechat;
    @BindView(R.id.tv_choose_client)
    TextView tv_choose_client;
    @BindView(R.id.tv_notice_client)
    TextView tv_notice_client;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_forget_pass)
    TextView tv_forget_pass;

    /**
     * Server entries read back from the "servicelist" cache; selectService reloads it on each
     * call, and the item click listener indexes into it by adapter position, so it must hold the
     * same list the adapter shows.
     */
    private List<ServersBean> mData;
    /**
     * Guards the login button against duplicate submissions: while true, taps on tv_login do
     * nothing. It is cleared on each failure path (non-200 response, network error, empty fields)
     * so the user can retry.
     */
    private boolean isLock;

    protected PackageManager packageManager;
    protected PackageInfo packageInfo;

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound in LoginActivity_ViewBinding, since each is
        // looked up as a required view.
        return R.layout.activity_login;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // All these views send their clicks to onClick below, which dispatches on the view id.
        ViewHelper.click(
                this,
                tv_signin,
                tv_login,
                tv_choose_client,
                iv_wechat,
                iv_qq,
                tv_notice_client,
                tv_forget_pass
        );
        isLock = false;

        // Prefills the account from DataProvider and the password from the "psd" preference; both
        // are written back only after a successful login, so a failed attempt never overwrites
        // them.
        if (!"".equals(DataProvider.getName())) {
            et_username.setText(DataProvider.getName());
        }
        if (!"".equals(SpUtils.getString(LeXunApplication.get(), "psd"))) {
            et_psd.setText(SpUtils.getString(LeXunApplication.get(), "psd"));
        }
        // The server label keeps its layout visibility until a server base address has been
        // stored; after that it is shown so the current choice is visible.
        if (!TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(), "serviceIot"))) {
            tv_choose_client.setVisibility(View.VISIBLE);
        }

        SpUtils.setBoolean(getApplicationContext(), "fluency", true);
        // initData must run after the views are bound, since it writes to tv_version and registers
        // a watcher on tv_choose_client.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //登录
            case R.id.tv_login:
                // Without a stored server base address the login is refused with a toast asking
                // the user to pick a server first.
                if (TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(), "serviceIot"))) {
                    ToastUtil.showLongToastCenter("请先选择服务器!");
                    return;
                }
                // While a request is pending, taps are ignored. The lock is set only when a
                // network is available; without one it stays false, the request is still sent, and
                // its error path reports the failure.
                if (!isLock) {
                    if (!HxUtils.isNetworkAvalible(LeXunApplication.get())) {
                        isLock = false;
                    } else {
                        isLock = true;
                    }
                    // Both fields must be non-empty; otherwise the lock is released and a
                    // wrong-account-or-password toast is shown without contacting the server.
                    if (!"".equals(et_username.getText().toString()) && !"".equals(et_psd.getText().toString())) {
                        // Disables the button for the duration of the request; both callbacks
                        // re-enable it.
                        tv_login.setClickable(false);
                        Map<String, String> map = new HashMap<>();
                        map.put("account", et_username.getText().toString());
                        map.put("password", et_psd.getText().toString());
                        // Sends the credentials with client "2" and setCookie "false"; the session
                        // id is instead taken from the response body's SESSION field and saved by
                        // saveStuInfo.
                        map.put("client", "2");
                        map.put("setCookie", "false");
                        Net.buildLogin(new ConstantNetUtils(this).LOGIN, map, new NetCallBack<Result<InitData>>() {
                            @Override
                            public void onResponse(Result<InitData> result, int id) {
                                tv_login.setClickable(true);
                                // Only code "200" counts as success; any other code clears the
                                // lock and shows the server's message.
                                if (result.getCode().equals("200")) {
                                    isLock = true;
                                    tv_notice.setVisibility(View.INVISIBLE);
                                    saveStuInfo("" + result.getData().getUser().getId(),
                                            "" + result.getData().getUser().getName(),
                                            "" + result.getData().getUser().getSchoolId(),
                                            "" + result.getData().getSESSION(),
                                            result.getData().getUser().getMobile(),
                                            result.getData().getUser().getImage(),
                                            result.getData().getUser().getUserType());
                                    // Credentials are persisted only after success, both in
                                    // SpUtils and in DataProvider, so setup can prefill them on
                                    // the next visit.
                                    SpUtils.setString(LeXunApplication.get(), "psd", et_psd.getText().toString());
                                    SpUtils.setString(LeXunApplication.get(), "name", et_username.getText().toString());
                                    DataProvider.setPsd(et_psd.getText().toString());
                                    DataProvider.setName(et_username.getText().toString());
                                    // Maps the numeric sex to a label: 1 gives male, 2 gives
                                    // female, and any other value stores an empty string under
                                    // "sex".
                                    String sex = "";
                                    if (result != null && result.getData() != null && result.getData().getUser() != null) {
                                        if (result.getData().getUser().getSex() == 1) {
                                            sex = "男";
                                        } else if (result.getData().getUser().getSex() == 2) {
                                            sex = "女";
                                        }
                                    }
                                    SpUtils.setString(LeXunApplication.get(), "sex", sex);
                                    // Student accounts with an empty mobile, or whose telephone is
                                    // the placeholder "---", are sent to BindPhoneActivity first;
                                    // every other account goes straight to MainActivity. For
                                    // example, a student whose mobile is "" goes to binding even
                                    // if a telephone is set.
                                    if (result.getData().getUser().getUserType() == ConstantUtil.STUDENT && (TextUtils.isEmpty(result.getData().getUser().getMobile()) || "---".equals(result.getData().getUser().getTelephone()))) {
                                        startActivity(new Intent(LeXunApplication.get(), BindPhoneActivity.class));
                                    } else {
                                        startActivity(new Intent(LeXunApplication.get(), MainActivity.class));
                                    }
                                    // The login screen is finished in both branches, so back
                                    // navigation does not return to it.
                                    finish();
                                } else {
                                    isLock = false;
                                    // Code "2" also reveals tv_notice with a grey prefix followed
                                    // by the R.string.notice text; the toast with the server
                                    // message is shown for every non-200 code.
                                    if (result.getCode().equals("2")) {
                                        tv_notice.setVisibility(View.VISIBLE);
                                        tv_notice.setText(Html.fromHtml("<font color='#999999'>提示：</font>" + getResources().getString(R.string.notice)));
                                    }
                                    ToastUtil.showLongToastCenter(result.getMessage());
                                }
                            }

                            @Override
                            public void myError(Call call, Exception e, int id) {
                                // A transport failure restores the button and the lock so the user
                                // can retry.
                                tv_login.setClickable(true);
                                isLock = false;
                                ToastUtil.showLongToastCenter("网络错误,请检查网络连接");
                            }
                        });
                    } else {
                        isLock = false;
                        ToastUtil.showLongToastCenter("账号或密码错误");
                    }
                }
                break;

            //注册
            case R.id.tv_signin:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                ToastUtil.showLongToastCenter("攻城狮正在努力实现中!");
                break;

            //QQ登录
            case R.id.iv_qq:
                // Social login has the same server precondition as password login.
                if (TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(), "serviceIot"))) {
                    ToastUtil.showLongToastCenter("请先选择服务器!");
                    return;
                }
                // Requests the QQ profile; the result reaches authListener after onActivityResult
                // forwards the returned intent to UMShareAPI.
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;

            //微信登录
            case R.id.iv_wechat:
                if (TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(), "serviceIot"))) {
                    ToastUtil.showLongToastCenter("请先选择服务器!");
                    return;
                }
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;

            //选择服务器
            case R.id.tv_choose_client:
            // Both the server label and the notice view open the server picker.
            case R.id.tv_notice_client:
                selectService();
                break;

            //忘记密码
            case R.id.tv_forget_pass:
                // Finishing here means the user comes back from password recovery without this
                // screen on the back stack.
                startActivity(new Intent(LoginActivity.this, ForgetPassActivity.class));
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The social SDK receives the platform's returned result here and passes it on to
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives profile data from QQ or WeChat and forwards the platform user id, avatar URL and
     * nickname to isToWebviewRegister.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // QQ reports its id under "uid" and is tagged "qq"; any other platform (only WeChat is
            // requested) uses "unionid" and is tagged "wx".
            if (platform == SHARE_MEDIA.QQ) {
                String unionId = data.get("uid");
                String image = data.get("iconurl");
                String name = data.get("name");
                isToWebviewRegister(unionId, "qq", image, name);
            } else {
                String unionId = data.get("unionid");
                String image = data.get("iconurl");
                String name = data.get("name");
                isToWebviewRegister(unionId, "wx", image, name);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors and cancellation only show a toast; no request is made.
            ToastUtil.showLongToastCenter(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showLongToastCenter("取消");
        }
    };

    /**
     * Asks the server whether the social id is already linked to an account. Code "200" means it
     * is: the returned user is saved and MainActivity opens. Any other code opens
     * WebViewRegisterActivity with the id, login type, nickname and avatar as extras, and this
     * screen stays open. Network errors are ignored.
     */
    private void isToWebviewRegister(final String unionId, final String type, final String image, final String name) {
        Map<String, String> map = new HashMap<>();
        map.put("unionId", unionId);
        map.put("loginType", type);
        map.put("client", "2");
        Net.checkIsToWebView(new ConstantNetUtils(this).CHECKISFIRST, map, new NetCallBack<Result<InitData>>() {
            @Override
            public void onResponse(Result<InitData> result, int id) {
                if (result.getCode().equals("200")) {
                    saveStuInfo("" + result.getData().getUser().getId(),
                            "" + result.getData().getUser().getName(),
                            "" + result.getData().getUser().getSchoolId(),
                            "" + result.getData().getSESSION(),
                            result.getData().getUser().getMobile(),
                            result.getData().getUser().getImage(),
                            result.getData().getUser().getUserType());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, WebViewRegisterActivity.class);
                    intent.putExtra("uid", unionId);
                    intent.putExtra("type", type);
                    intent.putExtra("name", name);
                    intent.putExtra("headImage", image);
                    startActivity(intent);
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Stores the signed-in user's fields under fixed SpUtils keys and in DataProvider, then
     * refreshes the splash image info. The splash request is asynchronous and not awaited, so the
     * caller opens the next screen right away.
     */
    private void saveStuInfo(String id, String name, String schoolId, String SESSION, String mobile, String image, int userType) {
        SpUtils.setString(LeXunApplication.get(), "userId", id);
        SpUtils.setString(LeXunApplication.get(), "userName", name);
        SpUtils.setString(LeXunApplication.get(), "schoolId", schoolId);
        SpUtils.setString(LeXunApplication.get(), "sessionId", SESSION);
        SpUtils.setString(LeXunApplication.get(), "phone", mobile);
        SpUtils.setInt(LeXunApplication.get(), "usertype", userType);
        SpUtils.setString(getApplicationContext(), "headImage", image);
        // DataProvider.user gets a new UserBean holding only the id; in the password path, the
        // caller sets the name and password separately.
        DataProvider.user = new UserBean(id);
        DataProvider.setSchoolId(schoolId);
        DataProvider.setSessionId(SESSION);
        DataProvider.setPhone(mobile);
        Map<String, String> map = new HashMap<>();
        // Sends the splash file name cached from the previous response as the imageName parameter.
        map.put("imageName", SpUtils.getString(this, "splashname"));
        Net.buildGet(new ConstantNetUtils(this).SPLASH, map, new NetCallBack<Result<SplashBean>>() {
            @Override
            public void onResponse(Result<SplashBean> result, int id) {
                // Codes "200" and "1" replace the cached splash URL and file name with the
                // returned ones.
                if (result.getCode().equals("200") || result.getCode().equals("1")) {
                    SpUtils.setString(LeXunApplication.get(), "splashurl", result.getData().getUrl());
                    SpUtils.setString(LeXunApplication.get(), "splashname", result.getData().getFileName());
                } else if (result.getCode().equals("0")) {
                    if (SpUtils.getString(LeXunApplication.get(), "splashname").equals("no.png")) {
                        SpUtils.setString(LeXunApplication.get(), "splashurl", "");
                    }
                    SpUtils.setString(LeXunApplication.get(), "splashname", "no.png");
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A failed request clears the URL and sets the "no.png" marker at once.
                SpUtils.setString(LeXunApplication.get(), "splashurl", "");
                SpUtils.setString(LeXunApplication.get(), "splashname", "no.png");
            }
        });
    }

    /**
     * Shows the app version, wires the server-label watcher, restores the last chosen server name
     * and makes sure the server list cache exists.
     */
    private void initData() {
        packageManager = getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, the stack trace is printed and the version label is
            // still set.
            versionName = "" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_version.setText("version " + versionName);

        tv_choose_client.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whenever the server label text changes, tv_notice_client is shown only if its
                // own text is "无" (none), and hidden otherwise.
                if (tv_notice_client.getText().toString().equals("无")) {
                    tv_notice_client.setVisibility(View.VISIBLE);
                } else {
                    tv_notice_client.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Restoring the label here fires the watcher above, because the watcher is registered
        // first.
        if (!TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(), "serviceName"))) {
            tv_choose_client.setText(SpUtils.getString(LeXunApplication.get(), "serviceName"));
        }

        mData = SpUtils.getDataList(getApplicationContext(), "servicelist", ServersBean.class);
        // The list is fetched only when the cache is missing or empty, so a cached list is not
        // refreshed by this method.
        if (mData == null || mData.size() <= 0) {
            Net.getService("https://www.edu-portal.example/app/home/getServers", this, new NetCallBack<Result<ServersAllBean>>() {
                @Override
                public void onResponse(Result<ServersAllBean> result, int id) {
                    // Code "316" leaves the cache untouched; any other code stores the returned
                    // servers. Errors are ignored and leave the cache empty, so the next visit
                    // retries and selectService shows a network-error toast.
                    if ("316".equals(result.getCode())) {
                        return;
                    }
                    Log.i("wsf", "sss:" + JSON.toJSONString(result.getData().getServers()));
                    SpUtils.setDataList(getApplicationContext(), "servicelist", result.getData().getServers());
                }

                @Override
                public void myError(Call call, Exception e, int id) {
                }
            });
        }
    }

    /**
     * Shows the cached servers in a bottom popup and saves the tapped one as the active server.
     * With no cached list it only shows a network-error toast, since the list is fetched only in
     * initData.
     */
    private void selectService() {
        mData = SpUtils.getDataList(getApplicationContext(), "servicelist", ServersBean.class);
        if (mData != null && mData.size() > 0) {
            //标识选中
            for (int i = 0; i < mData.size(); i++) {
                // Marks the entries whose name equals the current label, so the adapter can
                // highlight the current choice.
                if (mData.get(i).getName().equals(tv_choose_client.getText().toString())) {
                    mData.get(i).setSelect(true);
                }
            }

            View popView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.pop_select_service, null);
            RecyclerView lv_service = (RecyclerView) popView.findViewById(R.id.lv_service);
            lv_service.setLayoutManager(new LinearLayoutManager(this));
            lv_service.addItemDecoration(new RecycleViewDivider(this,
                    LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.bg_grey)));
            final SelectServerRcyAdapter mServerRcyAdapter = new SelectServerRcyAdapter(this);
            mServerRcyAdapter.setData(mData);
            lv_service.setAdapter(mServerRcyAdapter);
            // Full width and content height, anchored at the bottom of the decor view; the
            // transparent background, outside-touchable and focusable settings let a tap outside
            // or the back key dismiss it.
            final PopupWindow popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            final View parentView = getWindow().getDecorView();
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
            // Dims the activity window to alpha 0.5 while the popup is open; the dismiss listener
            // restores alpha 1.
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(params);
                }
            });
            mServerRcyAdapter.setOnItemClickLitener(new SelectServerRcyAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    tv_choose_client.setVisibility(View.VISIBLE);
                    tv_choose_client.setText(mData.get(position).getName());

                    // Clears every selection flag and then sets only the tapped one, so exactly
                    // one entry is marked.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(false);
                    }
                    mData.get(position).setSelect(true);
                    mServerRcyAdapter.notifyDataSetChanged();

                    // The stored base address always ends with "/": "host/api" becomes
                    // "host/api/", while "host/api/" is kept as is.
                    if (mData.get(position).getDomain().substring(mData.get(position).getDomain().length() - 1).equals("/")) {
                        SpUtils.setString(getApplicationContext(), "serviceIot", mData.get(position).getDomain());
                    } else {
                        SpUtils.setString(getApplicationContext(), "serviceIot", mData.get(position).getDomain() + "/");
                    }
                    // serviceName is what initData restores into the label on the next visit.
                    SpUtils.setString(getApplicationContext(), "serviceName", mData.get(position).getName());
                    popupWindow.dismiss();
                }
            });
        } else {
            ToastUtil.showLongToastCenter("网络错误,请检查网络连接");
        }
    }

}
