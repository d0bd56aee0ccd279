/*
 * Shows the installed app version and, for one service region, a custom logo and text, and lets
 * the user check for and download an update. setup registers the clicks and runs initData, which
 * reads versionName from the package manager and sends a version request. Tapping tv_update asks
 * the server for the latest version, keeps the returned updateUrl in mUrl, and opens a full-screen
 * popup when the server's version is newer. Confirming in the popup goes through myPermission, and
 * on Android M and above through onRequestPermissionsResult, to start UpdateService with the
 * stored server base followed by mUrl.
 */
package com.calsafen.common.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.VersionDataBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.service.UpdateService;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AboutProActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_version)
    TextView tv_version;
    /**
     * Views inside the update popup; they are reassigned each time showDialogUpdate inflates a
     * fresh layout.
     */
    private TextView btn_cancel, btn_sure;
    private TextView tv_size, tv_content, tv_new_version;
    /**
     * Created in showDialogUpdate and dismissed by each path that starts the download, so those
     * paths need it to exist first.
     */
    private PopupWindow mPopupWindow;
    protected PackageManager packageManager;
    protected PackageInfo packageInfo;
    /**
     * Relative update path from the last version reply; the download URL is the stored
     * "serviceIot" prefix followed by this value.
     */
    private String mUrl;

    @BindView(R.id.tv_content)
    TextView tv_content_mid;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Both clickable views are routed to onClick below.
        ViewHelper.click(AboutProActivity.this, iv_back, tv_update);
        initData();
    }

    private void initData() {
        packageManager = getPackageManager();
        try {
            // Flag 0 asks for no extra package data; a NameNotFoundException is only logged, which
            // leaves versionName as it was.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = "" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only when the stored service name contains this region string are the logo and middle
        // text replaced; the logo URL is the stored "serviceIot" base joined to the stored "logo"
        // path.
        if (SpUtils.getString(AboutProActivity.this, "serviceName").contains("湖南")) {
            RequestOptions options = new RequestOptions();
            Glide.with(this).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + SpUtils.getString(AboutProActivity.this, "logo")).apply(options).into(iv_logo);
            tv_content_mid.setText(getResources().getString(R.string.aboutpro_hunan_content));
        }
        tv_version.setText("version " + versionName);

        Map<String, String> map = new HashMap<>();
        map.put("version", versionName);
        map.put("type", "1");
        Net.build(new ConstantNetUtils().GETVERSIONTIME, map, new NetCallBack<Result<VersionDataBean>>() {
            @Override
            public void onResponse(Result<VersionDataBean> response, int id) {
                if (!response.getCode().equals("200")) {
                    return;
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_pro;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Requests the latest version for client type 1, passing the installed versionName.
            case R.id.tv_update:
                Map<String, String> map = new HashMap<>();
                map.put("client", "1");
                map.put("version", versionName);
                Net.build(new ConstantNetUtils().GETVERSION, map, new NetCallBack<Result<VersionDataBean>>() {
                    @Override
                    public void onResponse(Result<VersionDataBean> response, int id) {
                        // Code "316" opens LoginActivity; CLEAR_TASK only takes effect together
                        // with NEW_TASK, and the pair replaces the whole task, this screen
                        // included.
                        if (response.getCode().equals("316")) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        }
                        if (response.getData() == null) {
                            return;
                        }
                        // Stored before the comparison so that the popup's confirm button can
                        // later build the download URL from it.
                        mUrl = response.getData().getUpdateUrl();

                        // When HxUtils.VersionComparison returns 1, the popup opens with the
                        // server's versionCode, size and notes; any other result shows the
                        // already-latest toast.
                        if (HxUtils.VersionComparison(response.getData().getVersionCode(), versionName) == 1) {
//可升级
                            showDialogUpdate(response.getData().getVersionCode(), response.getData().getVersionBig()+"", response.getData().getUpdateInfo(), response.getData().getVersionType());
                        } else {
                            ToastUtil.showLongToastCenter("当前已经是最新版本！");
                        }

                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Builds a full-screen popup from a new layout on each call. versionSize must be a plain
     * decimal string such as "5242880", because Long.parseLong throws NumberFormatException
     * otherwise; the number is then formatted by HxUtils.sizeFormatNum2String.
     */
    private void showDialogUpdate(String versionCode, String versionSize, String updateInfo, String versionType) {
        View contentView = LayoutInflater.from(AboutProActivity.this).inflate(R.layout.popwindow_personal_info_write, null);
        btn_sure = (TextView) contentView.findViewById(R.id.btn_sure);
        btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        tv_new_version = (TextView) contentView.findViewById(R.id.tv_update_title);
        tv_size = (TextView) contentView.findViewById(R.id.tv_update_msg_size);
        tv_content = (TextView) contentView.findViewById(R.id.tv_update_content);
        tv_new_version.setText("最新版本：V" + versionCode);
        tv_size.setText("版本大小：" + HxUtils.sizeFormatNum2String(Long.parseLong(versionSize)));
        tv_content.setText("更新内容：" + updateInfo);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Alpha runs from 0 to 255, so 100 makes the popup layout's background about 39% opaque;
        // this needs the layout root to have a background, since getBackground would otherwise
        // return null.
        contentView.getBackground().setAlpha(100);

        // When versionType is "1" the cancel button is hidden, which leaves confirm as the only
        // button.
        if (versionType.equals("1")) {
            btn_cancel.setVisibility(View.GONE);
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myPermission();
            }
        });
    }

    /**
     * Handles the result of the request made in myPermission. Only grantResults[0], the write
     * permission asked for first, decides the outcome; an empty array, as when the request is
     * interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isGranted = true;
        isGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (isGranted) {
            Intent intent = new Intent(getApplicationContext(), UpdateService.class);
            intent.putExtra("apkUrl", SpUtils.getString(LeXunApplication.get(), "serviceIot") + mUrl);
            startService(intent);
            // Disabling tv_update stops this screen from starting a second download.
            tv_update.setClickable(false);
            mPopupWindow.dismiss();
        } else {
            ToastUtil.showLongToastCenter("请打开权限");
        }
    }

    /**
     * Starts the download at once when storage write is already granted or the device is below
     * Android M, where permissions are granted at install. Otherwise it asks for write and read
     * storage with request code 123 and carries on in onRequestPermissionsResult.
     */
    public void myPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(AboutProActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AboutProActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,},
                        123);
            } else {
                Intent intent = new Intent(getApplicationContext(), UpdateService.class);
                intent.putExtra("apkUrl",  SpUtils.getString(LeXunApplication.get(), "serviceIot") + mUrl);
                startService(intent);
                tv_update.setClickable(false);
                mPopupWindow.dismiss();
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), UpdateService.class);
            intent.putExtra("apkUrl", SpUtils.getString(LeXunApplication.get(), "serviceIot") + mUrl);
            startService(intent);
            tv_update.setClickable(false);
            mPopupWindow.dismiss();
        }
    }

}
