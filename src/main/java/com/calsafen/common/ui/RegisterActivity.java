/*
 * Signs a user in through QQ or WeChat using UMShareAPI, then asks the server whether that social
 * account already has a user. Both login buttons share one auth listener, which reads the account
 * id and passes it to isToWebviewRegister. If the server answers "200", saveStuInfo stores the
 * user in SpUtils preferences and DataProvider, requests splash image info, and MainActivity
 * opens. Any other code opens WebViewRegisterActivity with the social profile data. Both login
 * buttons need a server address under "serviceIot" before auth can start.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.InitData;
import com.calsafen.common.domain.SplashBean;
import com.calsafen.common.domain.UserBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by the QQ and WeChat buttons; onComplete tells the two platforms apart only by
     * checking for QQ.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @param action 授权或者分享的动作
         * @param platform 平台标志
         * @param data 授权获得的用户相关信息
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // QQ supplies the account id under "uid", while every other platform is read from
            // "unionid" and sent with login type "wx".
            if (platform == SHARE_MEDIA.QQ) {
                String unionid = data.get("uid");
                String iconurl = data.get("iconurl");
                String name = data.get("name");
                isToWebviewRegister(unionid, "qq", iconurl, name);
            } else {
                String unionid = data.get("unionid");
                String iconurl = data.get("iconurl");
                String name = data.get("name");
                isToWebviewRegister(unionid, "wx", iconurl, name);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows the SDK's own error message; the user stays on this screen.
            ToastUtil.showLongToastCenter(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showLongToastCenter("取消");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
    }

    private void initData() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择服务器地址
            case R.id.tv_choose_client:
                selectService();
                break;
            case R.id.tv_notice_client:
                selectService();
                break;
                //QQ
            case R.id.iv_qq:
                // Without a stored server address the request URL cannot be built, so this shows a
                // toast and returns before auth starts.
                if(TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(),"serviceIot"))){
                    ToastUtil.showLongToastCenter("请先选择服务器!");
                    return;
                }
                UMShareAPI.get(RegisterActivity.this).getPlatformInfo(RegisterActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.iv_wechat:
                if(TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(),"serviceIot"))){
                    ToastUtil.showLongToastCenter("请先选择服务器!");
                    return;
                }
                UMShareAPI.get(RegisterActivity.this).getPlatformInfo(RegisterActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tv_signin:
                ToastUtil.showLongToastCenter("攻城狮正在努力实现中!");
                break;
        }
    }

    /**
     * 选择服务器
     */
    private void selectService() {
    }


    /**
     * Sends the social id, login type and a fixed client value "2". Only response code "200"
     * counts as an existing account; every other code leads to web registration. A network error
     * runs the empty myError, so the user stays on this screen with no message.
     */
    private void isToWebviewRegister(final String unionId, final String type, final String iconUrl, final String name) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("unionId", unionId);
        params.put("loginType", type);
        params.put("client", "2");
        Net.checkIsToWebView(new ConstantNetUtils(this).CHECKISFIRST, params,new NetCallBack<Result<InitData>>() {
            @Override
            public void onResponse(Result<InitData> response, int id) {
                if (response.getCode().equals("200")) {
                    saveStuInfo(response.getData().getUser().getId() + "", response.getData().getUser().getName() + "", response.getData().getUser().getSchoolId() + "", response.getData().getSESSION() + "", response.getData().getUser().getMobile(), response.getData().getUser().getImage(), response.getData().getUser().getUserType());
                    startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                    // Finishing here keeps the back button from returning to the sign-in screen
                    // after login.
                    finish();
                } else {
                    // This screen is not finished, so backing out of web registration returns
                    // here. The extras are keyed "uid", "type", "name" and "headImage".
                    Intent webViewWx = new Intent(RegisterActivity.this, WebViewRegisterActivity.class);
                    webViewWx.putExtra("uid", unionId);
                    webViewWx.putExtra("type", type);
                    webViewWx.putExtra("name", name);
                    webViewWx.putExtra("headImage", iconUrl);
                    startActivity(webViewWx);
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * Writes the user to persistent preferences first, then to the in-memory DataProvider, then
     * starts the async splash request. The navigation in the caller does not wait for that
     * request.
     */
    private void saveStuInfo(final String id, String name, String schoolId, String ss_id, String iphone, String image, int type) {
        SpUtils.setString(LeXunApplication.get(), "userId", id);//保存用户id
        SpUtils.setString(LeXunApplication.get(), "userName", name);//保存用户姓名
        SpUtils.setString(LeXunApplication.get(), "schoolId", schoolId);//保存学校id
        SpUtils.setString(LeXunApplication.get(), "sessionId", ss_id);//保存sessionId
        SpUtils.setString(LeXunApplication.get(), "phone", iphone);//保存手机号
        // Stored as an int; SplashActivity compares it with ConstantUtil.TEACHER to decide how a
        // returning user is routed.
        SpUtils.setInt(LeXunApplication.get(), "usertype", type);
        SpUtils.setString(getApplicationContext(), "headImage", image); //保存用户头像


        // SplashActivity reads DataProvider.getPhone() when deciding whether to skip login, so the
        // phone must be set here as well as in preferences.
        DataProvider.user = new UserBean(id);
        DataProvider.setSchoolId(schoolId);
        DataProvider.setSessionId(ss_id);
        DataProvider.setPhone(iphone);
        //拉取启动页图片
        Map<String, String> params = new HashMap<String, String>();
        // Sends the splash file name already stored, so the server can compare it with the current
        // image.
        params.put("imageName", SpUtils.getString(RegisterActivity.this, "splashname"));
        Net.buildGet(new ConstantNetUtils(this).SPLASH, params, new NetCallBack<Result<SplashBean>>() {
            @Override
            public void onResponse(Result<SplashBean> response, int id) {
                // Codes "200" and "1" both mean an image exists. The stored URL is relative:
                // SplashActivity puts the "serviceIot" address in front of it.
                if (response.getCode().equals("200") || response.getCode().equals("1")) {
                    //有图
                    SpUtils.setString(LeXunApplication.get(), "splashurl", response.getData().getUrl());
                    SpUtils.setString(LeXunApplication.get(), "splashname", response.getData().getFileName());
                } else if (response.getCode().equals("0")) {
                    //无图
                    if (SpUtils.getString(LeXunApplication.get(), "splashname").equals("no.png")) {
                        SpUtils.setString(LeXunApplication.get(), "splashurl", "");
                    }
                    SpUtils.setString(LeXunApplication.get(), "splashname", "no.png");
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // After a failure both values are reset, so SplashActivity finds an empty URL and
                // shows its bundled splash drawable.
                SpUtils.setString(LeXunApplication.get(), "splashurl", "");
                SpUtils.setString(LeXunApplication.get(), "splashname", "no.png");
            }
        });
    }

}
