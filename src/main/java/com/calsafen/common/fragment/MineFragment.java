/*
 * Builds the user's own page. setup fills name, school, head image and cache size from SpUtils,
 * ties the two video switches to stored flags and routes clicks to onClick. Most rows just open
 * another activity. The cache row empties the cache directory and remeasures it, and log out sends
 * the LOGOUT request and calls outLogin on either answer. A new head image is picked, copied into
 * the cache as head.png, uploaded to a teacher or student address, and on success stored and
 * shown.
 */
package com.calsafen.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.constant.ConstantUtil;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.AboutProActivity;
import com.calsafen.common.ui.CertificateActivity;
import com.calsafen.common.ui.FeedBackActivity;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.ui.ReBindPhoneActivity;
import com.calsafen.common.ui.RePsdActivity;
import com.calsafen.common.ui.StuInfoActivity;
import com.calsafen.common.ui.UsualProActivity;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.CircleImageView;
import com.calsafen.common.widget.EmptyView;
import com.calsafen.teacher.TeacherInfoActivity;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;

/**
 * 我的: the user's name, school and head image, the personal-centre rows, the cache, the two video
 * settings and log out.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code that ties the picker started in onClick to the answer checked in
     * onActivityResult; answers with any other code are ignored.
     */
    private static final int PICK_IMAGE = 1;

    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_stu_info)
    TextView tv_stu_info;
    @BindView(R.id.rl_feedback)
    RelativeLayout rl_feedback;
    @BindView(R.id.rl_usual_pro)
    RelativeLayout rl_usual_pro;
    @BindView(R.id.rl_repsd)
    LinearLayout rl_repsd;
    @BindView(R.id.rl_stu_info)
    LinearLayout rl_stu_info;
    @BindView(R.id.rl_rebind)
    LinearLayout rl_rebind;
    @BindView(R.id.rl_aboutpro)
    RelativeLayout rl_aboutpro;
    @BindView(R.id.rl_my_book)
    LinearLayout rl_my_book;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.rl_switch)
    RelativeLayout rl_switch;
    @BindView(R.id.switch_button1)
    SwitchButton switchButton1;
    @BindView(R.id.switch_button_video)
    SwitchButton switch_button_video;
    @BindView(R.id.rl_switch1)
    RelativeLayout rl_switch1;
    @BindView(R.id.iv_head_image)
    CircleImageView iv_head_image;
    @BindView(R.id.tv_changeimage)
    TextView tv_changeimage;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.rl_to_line)
    RelativeLayout rl_to_line;
    @BindView(R.id.btn_out_login)
    Button btn_out_login;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.rl_play_setting)
    RelativeLayout rl_play_setting;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        // Only the views listed here send their clicks to onClick; a view left out never reaches
        // its case there.
        ViewHelper.click(this, rl_aboutpro, rl_my_book, rl_feedback, rl_stu_info, rl_usual_pro, rl_repsd,
                rl_rebind, tv_changeimage, tv_cache, btn_out_login);
        username.setText(SpUtils.getString(context, ConstantUtil.USERNAME));
        tv_school.setText(SpUtils.getString(context, "serviceName"));
        // Only the label changes; the same row opens TeacherInfoActivity instead of
        // StuInfoActivity in onClick.
        if (isTeacher()) {
            tv_stu_info.setText("教师档案");
        }
        showHeadImage(SpUtils.getString(context, "headImage"));
        tv_cache.setText(HxUtils.sizeFormatNum2String(size(context.getCacheDir())));

        // Each switch starts from its stored flag. Its listener is attached afterwards and writes
        // every later toggle back under the same key.
        switchButton.setChecked(SpUtils.getBoolean(context, ConstantUtil.WIFIPLAY));
        switch_button_video.setChecked(SpUtils.getBoolean(context, ConstantUtil.FLUENCY));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtils.setBoolean(context, ConstantUtil.WIFIPLAY, isChecked);
            }
        });
        switch_button_video.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtils.setBoolean(context, ConstantUtil.FLUENCY, isChecked);
            }
        });
    }

    /**
     * Reads the stored type on every call, so the answer follows whatever user type is stored at
     * that moment.
     */
    private boolean isTeacher() {
        return SpUtils.getInt(context, ConstantUtil.USERTYPE) == ConstantUtil.TEACHER;
    }

    /**
     * An empty or null path loads nothing and leaves the current picture. Otherwise the stored
     * "serviceIot" prefix goes in front of the path, so "/img/a.png" is loaded from that prefix
     * plus "/img/a.png".
     */
    private void showHeadImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + path).into(iv_head_image);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_aboutpro:
                startActivity(new Intent(context, AboutProActivity.class));
                break;
            case R.id.rl_my_book:
                startActivity(new Intent(context, CertificateActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(context, FeedBackActivity.class));
                break;
            case R.id.rl_stu_info:
                startActivity(new Intent(context, isTeacher() ? TeacherInfoActivity.class : StuInfoActivity.class));
                break;
            case R.id.rl_usual_pro:
                startActivity(new Intent(context, UsualProActivity.class));
                break;
            case R.id.rl_repsd:
                startActivity(new Intent(context, RePsdActivity.class));
                break;
            case R.id.rl_rebind:
                startActivity(new Intent(context, ReBindPhoneActivity.class));
                break;
            case R.id.tv_changeimage:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE);
                break;
            case R.id.tv_cache:
                // Removes everything under the cache directory, including a head.png left by an
                // earlier upload, but keeps the directory itself. Glide's memory cache is cleared
                // too, and then the label is remeasured.
                delete(context.getCacheDir());
                Glide.get(context).clearMemory();
                tv_cache.setText(HxUtils.sizeFormatNum2String(size(context.getCacheDir())));
                break;
            case R.id.btn_out_login:
                // The answer and the error both call outLogin, so the local logout happens
                // whatever the server replies.
                Net.buildNoMap(new ConstantNetUtils().LOGOUT, context, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        outLogin();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        outLogin();
                    }
                });
                break;
        }
    }

    /** Clears the stored user and opens the login screen in a new task. */
    private void outLogin() {
        // Blanks each stored user key, sets usertype to 0, and resets the user, session and phone
        // held in DataProvider, so the old account's stored values are emptied before login opens.
        SpUtils.setString(LeXunApplication.get(), "userId", "");
        SpUtils.setString(LeXunApplication.get(), "userName", "");
        SpUtils.setString(LeXunApplication.get(), "schoolId", "");
        SpUtils.setString(LeXunApplication.get(), "sessionId", "");
        SpUtils.setString(LeXunApplication.get(), "phone", "");
        SpUtils.setString(LeXunApplication.get(), "headImage", "");
        SpUtils.setInt(LeXunApplication.get(), "usertype", 0);
        DataProvider.user = null;
        DataProvider.setSessionId("");
        DataProvider.setPhone("");
        Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the old task, so Back cannot return to
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores answers to other requests, cancelled picks and answers that carry no content
        // URI.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked image is copied to a fixed file in the cache directory, replacing any earlier
        // copy, because the upload takes a File rather than a content URI.
        File file = new File(context.getCacheDir(), "head.png");
        try (InputStream in = context.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop. For example, a
            // 20000-byte image can arrive as reads of 8192, 8192 and 3616 bytes.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            // Any failure to open, read or write, including a null input stream, lands here with a
            // toast and no upload. try-with-resources closes both streams.
            ToastUtil.showLongToastCenter("图片读取失败");
            return;
        }
        // Teachers and students upload to different addresses, chosen by the stored user type at
        // this moment.
        String url = isTeacher() ? new ConstantNetUtils().UPLOAD_TEACHER_IMAGE : new ConstantNetUtils().UPLOAD_HEADIMAGE;
        Net.filePost(url, context, file, new NetCallBack<Result<String>>() {
            @Override
            public void onResponse(Result<String> response, int id) {
                // Answer code "316" opens the login screen in a fresh task and stops without
                // storing anything.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                // The new path is stored before the attached check, so a later setup shows it even
                // if this fragment was detached in the meantime.
                SpUtils.setString(LeXunApplication.get(), "headImage", response.getData());
                // Glide.with(this) needs the fragment attached to an activity, so the image is
                // loaded only while isAdded is true.
                if (isAdded()) {
                    showHeadImage(response.getData());
                }
                ToastUtil.showLongToastCenter("头像修改成功");
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                ToastUtil.showLongToastCenter("头像上传失败");
            }
        });
    }

    /**
     * Returns 0 for a null or missing file, a file's own length, or the sum over a directory's
     * children; a null listing counts as empty. A cache with a 1000-byte file and a folder holding
     * a 500-byte file gives 1500.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Works depth first, emptying each child before deleting it, since a directory must be empty
     * to be deleted. A plain file lists as null and returns at once; the starting directory itself
     * stays.
     */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            delete(child);
            child.delete();
        }
    }
}
