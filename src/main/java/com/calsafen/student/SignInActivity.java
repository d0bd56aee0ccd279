/*
 * Lets a student check in to a course session and see today's and past check-ins. On start it
 * loads today's sign list into a RecyclerView. It also starts a background runnable that lowers
 * each item's remaining time once a second and has the main thread refresh the adapter through a
 * Handler. Tapping an item runs a permission chain that stores a device id: camera first when
 * scanning, then phone state. After that it opens either the QR scanner or a code-entry dialog,
 * and both end in requestSign, which posts the check-in and shows the returned list on success. A
 * radio group switches between today's list and the history list.
 */
package com.calsafen.student;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.adapter.HistorySignAdapter;
import com.calsafen.common.adapter.TodaySignRcyAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.HistorySignBean;
import com.calsafen.common.domain.ListBean;
import com.calsafen.common.domain.SignListBean;
import com.calsafen.common.domain.TodaySignBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.views.RecycleViewDivider;
import com.calsafen.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 签到页面
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener, TodaySignRcyAdapter.OnItemClickLitener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.gr_signin)
    RadioGroup gr_signin;
    @BindView(R.id.lv_sign)
    RecyclerView lv_sign;
    @BindView(R.id.lv_history)
    ListView lv_history;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.empty_nodata_notice)
    TextView empty_nodata_notice;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_iv_nodata)
    ImageView empty_iv_nodata;


    /**
     * Shared by reference with the countdown runnable, so refreshes must clear and refill this
     * same instance rather than replace it, or the runnable keeps ticking an old list.
     */
    private List<SignListBean> mSignListData;
    private List<ListBean> mHistorySignListData;
    private HistorySignAdapter historySignAdapter;
    private TodaySignRcyAdapter todaySignAdapter;

    /**
     * Kept across the permission round trip so that, once phone-state access is granted, the flow
     * knows whether to open the scanner (true) or the code dialog (false).
     */
    private boolean isScanCode = false;
    /**
     * Starts true so the first newData call loads today's list; the radio listener flips it.
     */
    private boolean isToday = true;
    /**
     * Created in setup; used to format the current time before it is compared with each item's
     * late-end time.
     */
    SimpleDateFormat sdf;
    /**
     * Created on the main thread in setup, so messages posted from the countdown runnable are
     * handled there.
     */
    Handler handler;
    /**
     * Kept so onDestroy can set its stop flag.
     */
    private MyThread timeThread;

    /**
     * Called by the today adapter. The scan path first needs the camera permission, and both paths
     * then pass through setImei, which needs phone-state access. When the camera prompt is shown,
     * the flow resumes in onRequestPermissionsResult.
     */
    @Override
    public void onItemClick(boolean isAboutCamera) {
        this.isScanCode = isAboutCamera;
        if (isAboutCamera){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CARMEPER);
            }else {
                setImei();
            }
        }else {
            setImei();
        }
    }

    /**
     * Request codes that let onRequestPermissionsResult tell the camera prompt from the
     * phone-state prompt.
     */
    private static final int CARMEPER = 105;
    private static final int REQUEST_READ_PHONE_STATE = 106;

    //权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A camera grant moves on to the phone-state step; a denial closes the screen.
        if (requestCode == CARMEPER) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setImei();
            } else {
                //用户不同意，向用户展示该权限作用
                Toast.makeText(this, "请在应用管理中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
                finish();
            }
        }
        // A phone-state grant does what setImei does after its own check: store the device id,
        // then open the scanner or the dialog according to isScanCode.
        if (requestCode == REQUEST_READ_PHONE_STATE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getImei();
                if (isScanCode){
                    toSaoYiSao();
                }else {
                    showNumberDialog(this);
                }
            } else {
                //用户不同意，向用户展示该权限作用
                Toast.makeText(this, "请在应用管理中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /*到扫一扫界面*/
    private void toSaoYiSao() {
        // The scanner returns its decoded text under the extra codedContent, and request code 111
        // is matched in onActivityResult.
        Intent intent = new Intent(this, CaptureActivity.class);
        /*ZxingConfig是扫码配置类*/
        ZxingConfig config = new ZxingConfig();
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 111);
    }

    /**
     * Stores the telephony device id in DataProvider, and replaces it with
     * Settings.Secure.ANDROID_ID when that id is empty. requestSign later sends this value as
     * macId, so it must run before any check-in; it needs READ_PHONE_STATE and is called only
     * after that check or grant.
     */
    private void getImei() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String imeiStr = tm.getDeviceId();
        DataProvider.setIMEI(imeiStr);
        if (TextUtils.isEmpty(imeiStr)) {
            DataProvider.setIMEI(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        }
    }

    /*获取设备号*/
    private void setImei() {
        // If access is already granted, the rest of the flow runs at once; otherwise it continues
        // in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            getImei();
            if (isScanCode){
                toSaoYiSao();
            }else {
                showNumberDialog(this);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns data is handled; a cancelled scan does nothing.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {

                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    // The decoded text is split on ':' and its second part must equal the signId
                    // saved in SpUtils. For example, text a:42 with signId 42 submits a scan
                    // check-in, while text with no ':' or with 41 shows the failure toast.
                    String[] parts = content.split(":");
                    if (parts.length > 1 && parts[1].equals(String.valueOf(SpUtils.getInt(this, "signId")))) {
                        requestSign(true, parts[1]);
                    } else {
                        ToastUtil.showLongToastCenter("签到失败");
                    }
                }
            }
        }
    }

    /*签到请求*/
    private void requestSign(boolean isScanCode, String signNumber) {
        // Builds the check-in form: the saved signId, the user id and the stored device id always,
        // and the typed code only on the manual path. The same flag also picks the scan endpoint
        // or the manual one.
        Map<String, String> map = new HashMap<>();
        map.put("courseSignId", "" + SpUtils.getInt(this, "signId"));
        map.put("userId", DataProvider.getUser_Id());
        if (!isScanCode) {
            map.put("courseSignNum", signNumber);//签到码
        }
        map.put("macId", DataProvider.getIMEI());
        String url;
        if (isScanCode) {
            url = new ConstantNetUtils().INSERT_SIGN_SCAN;
        } else {
            url = new ConstantNetUtils().INSERT_SIGN;
        }
        Net.build(url, map, new NetCallBack<Result<TodaySignBean>>() {
            @Override
            public void onResponse(Result<TodaySignBean> result, int id) {
                if ("316".equals(result.getCode())){   /*返回316时跳转登录页*/
                    Intent intent=new Intent(LeXunApplication.get(),LoginActivity.class);
                    // These flags start login in a fresh task and clear the existing one, so back
                    // does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // Any code other than 200 shows the server message and stops.
                if (!"200".equals(result.getCode())) {
                    ToastUtil.showLongToastCenter(result.getMessage());
                    return;
                }
                // Status 1 replaces the adapter's data with the returned list and reattaches it.
                // Statuses 5, 9 and all others only show a toast.
                if (result.getData().getStatus()==1){
                    ToastUtil.showLongToastCenter("签到成功");
                    todaySignAdapter.setData(result.getData().getList());
                    lv_sign.setAdapter(todaySignAdapter);
                    todaySignAdapter.notifyDataSetChanged();
                }else if (result.getData().getStatus()==5){
                    ToastUtil.showLongToastCenter("该手机已签到，不能重复签到");
                }else if (result.getData().getStatus()==9){
                    ToastUtil.showLongToastCenter("签到码无效");
                }else {
                    ToastUtil.showLongToastCenter("签到失败");
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A network failure shows the same toast as an unknown status.
                ToastUtil.showLongToastCenter("签到失败");
            }
        });

    }


    /**
     * Order matters here. The adapters and mSignListData must exist before newData, whose callback
     * fills them, and handler must be assigned before the runnable starts, since every tick posts
     * to it.
     */
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        // empty_view covers rl_list and stays in its loading state until a response calls success,
        // nodata or errorNet.
        empty_view.bind(rl_list);
        empty_view.loading();
        iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSignListData = new ArrayList<>();
        mHistorySignListData = new ArrayList<>();
        todaySignAdapter = new TodaySignRcyAdapter(this);
        historySignAdapter = new HistorySignAdapter(this);
        todaySignAdapter.setOnItemClickLitener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv_sign.setLayoutManager(layoutManager);
        lv_sign.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.bg_grey)));
        newData();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    todaySignAdapter.notifyData();
                }
                super.handleMessage(msg);
            }
        };
        // The runnable is given mSignListData itself, so lists refilled later by newData are
        // counted down too.
        timeThread = new MyThread(mSignListData);
        new Thread(timeThread).start();
        // Only registers the pull-to-refresh listener; the first load already ran in newData
        // above.
        refresh();
    }

    /*请求数据*/
    private void newData() {
        // Registered again on each call, and each new listener replaces the old one. Switching to
        // today shows the cached list with no request, while switching to history always sends a
        // request.
        gr_signin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_history:
                        isToday = false;
                        lv_sign.setVisibility(View.GONE);
                        lv_history.setVisibility(View.VISIBLE);
                        historySign();
                        break;
                    case R.id.rb_today:
                        isToday = true;
                        lv_sign.setVisibility(View.VISIBLE);
                        lv_history.setVisibility(View.GONE);
                        if (mSignListData.size() > 0) {
                            empty_view.success();
                        } else {
                            RequestOptions options = new RequestOptions();
                            Glide.with(getApplicationContext()).load(R.drawable.nosigndata).apply(options).into(empty_iv_nodata);
                            empty_nodata_notice.setText(getResources().getString(R.string.nosign));
                            empty_view.nodata();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Pull-to-refresh also lands here, so the history tab reloads history and the today tab
        // reloads today's list.
        if (!isToday) {
            lv_sign.setVisibility(View.GONE);
            lv_history.setVisibility(View.VISIBLE);
            historySign();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userId", DataProvider.getUser_Id());
            map.put("roomId", "0");

            Net.build(new ConstantNetUtils().TODAY_SIGN, map, new NetCallBack<Result<TodaySignBean>>() {
                @Override
                public void onResponse(Result<TodaySignBean> result, int id) {
                    if ("316".equals(result.getCode())){   /*返回316时跳转登录页*/
                        Intent intent=new Intent(LeXunApplication.get(),LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        return;
                    }
                    if (!"200".equals(result.getCode())) {
                        ToastUtil.showLongToastCenter(result.getMessage());
                        return;
                    }
                    // Clearing and refilling keeps the instance shared with the countdown
                    // runnable.
                    mSignListData.clear();
                    empty_view.success();
                    mSignListData.addAll(result.getData().getList());
                    if (mSignListData.size() <= 0) {
                        RequestOptions options = new RequestOptions();
                        Glide.with(getApplicationContext()).load(R.drawable.nosigndata).apply(options).into(empty_iv_nodata);
                        empty_nodata_notice.setText(getResources().getString(R.string.nosign));
                        empty_view.nodata();
                        return;
                    }
                    todaySignAdapter.setData(mSignListData);
                    // Each item's countTime is seeded with HxUtils.timeDifference between now and
                    // its late-end time. The runnable treats this value as milliseconds and lowers
                    // it by 1000 each tick.
                    for (int i = 0; i < mSignListData.size(); i++) {
                        long diff0 = HxUtils.timeDifference(sdf.format(new Date()), mSignListData.get(i).getLateEndTime());
                        mSignListData.get(i).setCountTime(diff0);
                    }
                    lv_sign.setAdapter(todaySignAdapter);
                    todaySignAdapter.notifyDataSetChanged();

                }

                // A network failure switches the empty view to its error state and leaves the list
                // as it was.
                @Override
                public void myError(Call call, Exception e, int id) {
                    //network error
                    empty_view.errorNet();
                }
            });
        }
    }

    /*历史签到数据请求*/
    private void historySign() {
        // Always requests the first page of 40 rows; later pages are never requested here.
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("currentPage", "1");
        map.put("pageSize", "40");

        Net.build(new ConstantNetUtils().HISTORY_SIGN, map, new NetCallBack<Result<HistorySignBean>>() {
            @Override
            public void onResponse(Result<HistorySignBean> result, int id) {
                if ("316".equals(result.getCode())){  /*返回316时跳转登录页*/
                    Intent intent=new Intent(LeXunApplication.get(),LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                if (!"200".equals(result.getCode())) {
                    ToastUtil.showLongToastCenter(result.getMessage());
                    return;
                }
                empty_view.success();
                mHistorySignListData.clear();
                mHistorySignListData.addAll(result.getData().getList());
                if (mHistorySignListData.size() <= 0) {
                    RequestOptions options = new RequestOptions();
                    Glide.with(getApplicationContext()).load(R.drawable.nosigndata).apply(options).into(empty_iv_nodata);
                    empty_nodata_notice.setText(getResources().getString(R.string.nosign));
                    empty_view.nodata();
                    return;
                }
                historySignAdapter.setData(mHistorySignListData);
                lv_history.setAdapter(historySignAdapter);
                historySignAdapter.notifyDataSetChanged();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin;
    }

    /**
     * Stops the countdown loop; the runnable sees the volatile flag after its current one-second
     * sleep and exits.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeThread.endThread = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    /*下拉刷新数据*/
    private void refresh() {
        // finishRefresh(2000) hides the header after two seconds whatever the request outcome;
        // newData does the actual reload for the current tab.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                newData();
            }
        });
    }

    //输入签到码弹出的dialog
    private int screenWidth;
    private AlertDialog numberDialog;

    /**
     * Shows a non-cancelable dialog, 70% of screen width, where the user types a code. A non-empty
     * code is sent through requestSign(false, code) and closes the dialog, while an empty one
     * shows a toast and keeps it open. Any dialog already open is dismissed first, so only one is
     * shown.
     */
    public void showNumberDialog(Context context) {
        screenWidth = getResources().getDisplayMetrics().widthPixels;//获取屏幕宽度
        if (numberDialog != null) {
            numberDialog.dismiss();
        }
        numberDialog = new AlertDialog.Builder(context).create();
        numberDialog.setCancelable(false);//设置点击界面区空，点击返回键，不能取消
        numberDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // show() comes first so that the later setContentView on the window replaces the content
        // the AlertDialog installs when shown.
        numberDialog.show();
        //允许输入框弹出软键盘
        numberDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = numberDialog.getWindow().getAttributes();
        // For example, a screen 1080 pixels wide gives a dialog 756 pixels wide.
        lp.width = (int) (screenWidth * 0.7);
        numberDialog.getWindow().setAttributes(lp);

        final Window window = numberDialog.getWindow();
        window.setContentView(R.layout.dialog_sign_num);
        final EditText editText_sign_num = window.findViewById(R.id.editText_sign_num);
        final Button button_commit = window.findViewById(R.id.button_commit);
        // The back image closes the dialog without submitting.
        window.findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberDialog.dismiss();
            }
        });
        button_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editText_sign_num.getText().toString())) {

                    requestSign(false, editText_sign_num.getText().toString());
                    numberDialog.dismiss();
                } else {
                    Toast.makeText(SignInActivity.this, "请输入正确的签到码", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Dialog with the same layout and submit rules as showNumberDialog: a non-empty code goes to
     * requestSign(false, code) and closes it, and an empty code shows a toast.
     */
    class SignDialog extends Dialog {
        private EditText editText_sign_num;
        private Button button_commit;

        public SignDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_sign_num);
            editText_sign_num = findViewById(R.id.editText_sign_num);
            button_commit = findViewById(R.id.button_commit);
            findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SignDialog.this.dismiss();
                }
            });
            button_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(editText_sign_num.getText().toString())) {

                        requestSign(false, editText_sign_num.getText().toString());
                        SignDialog.this.dismiss();
                    } else {
                        Toast.makeText(SignInActivity.this, "请输入正确的签到码", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    /**
     * Once a second until endThread is set, rewrites each item's remaining-time text and lowers
     * its countTime. It then posts message 1 so the handler refreshes the adapter on the main
     * thread.
     */
    class MyThread implements Runnable {

        List<SignListBean> mCountdownList;
        /**
         * Volatile so that the write from onDestroy on the main thread is seen by this loop.
         */
        volatile boolean endThread;

        public MyThread(List<SignListBean> mCountdownList) {

            this.mCountdownList = mCountdownList;
        }

        @Override
        public void run() {
            while (!endThread) {
                try {
                    Thread.sleep(1000);
                    // The size comes from mCountdownList but items are read from
                    // mSignListData. setup passes the same list, so both name one instance.
                    for (int i = 0; i < mCountdownList.size(); i++) {
                        long remaining = mSignListData.get(i).getCountTime();
                        // Splits milliseconds into days, hours, minutes and seconds. For example,
                        // 125000 ms gives 0 days, 0 hours, 2 minutes and 5 seconds, and the text
                        // 2分5秒后结束.
                        long days = remaining / (1000 * 60 * 60 * 24);
                        long withinDay = remaining - days * (1000 * 60 * 60 * 24);
                        long hours = withinDay / (1000 * 60 * 60);
                        long minutes = (withinDay - hours * (1000 * 60 * 60)) / (1000 * 60);
                        long seconds = (withinDay - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;

                        String s = "" + minutes + "分" + "" + seconds + "秒后结束";
                        mCountdownList.get(i).setTime(s);
                        // Only values above 1000 ms are lowered, so a count halts at its last
                        // value of 1000 or less. For example, 500 stays 500 and the text keeps
                        // reading 0分0秒后结束.
                        if (remaining > 1000) {
                            mCountdownList.get(i).setCountTime(remaining - 1000);
                        }
                    }
                    //通过handler改变主线程的值
                    Message m = new Message();
                    m.what = 1;
                    handler.sendMessage(m);
                } catch (Exception e) {
                }
            }
        }
    }
}
