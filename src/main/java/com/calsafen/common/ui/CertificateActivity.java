/*
 * Shows the current user's certificates as swipeable pages with an "n/total" counter, or else an
 * empty or error state. setup wires the click handlers, ties the EmptyView to the content layout,
 * shows a loading state when a network is available, and then calls newData once. newData posts
 * the user id to the certificate endpoint. Its callback fills mData, hands the list to the adapter
 * and sets the pager adapter. The page listener and the arrow buttons keep tv_position in step
 * with the pager. mData is shared by the callback and updateNum, so the counter's total is
 * whatever was loaded.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.adapter.CertificateAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.CertificateBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.MyCertificateBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CertificateActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.empty_iv_nodata)
    ImageView empty_iv_nodata;
    @BindView(R.id.empty_nodata_notice)
    TextView empty_nodata_notice;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    /**
     * Created once in setup but attached to the pager only after certificates arrive, so the pager
     * has no adapter in the no-data and error states.
     */
    private CertificateAdapter mAdapter;
    /**
     * Holds every certificate shown. It is filled only by the success callback and read by
     * updateNum for the total.
     */
    private List<MyCertificateBean> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, iv_left, iv_right);

        mAdapter = new CertificateAdapter(this);
        mData = new ArrayList<>();

        // All the later loading, success, nodata and errorNet calls act on this EmptyView, which
        // is bound here to the content layout.
        empty_view.bind(rl_content);
        // Without a network the loading state is skipped. The request below is still made, and its
        // failure callback shows the network error state.
        if (HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            empty_view.loading();

            iv_loding.setColors(new int[]{
                    0xff0fbef1,
                    0xff41d341,
                    0xfff7bd20,
                    0xfff1655f,
                    0xff30e6c2
            });
        }

        newData();
    }

    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        // The callback separates three outcomes by code: "316" restarts at login in a fresh task,
        // any code other than "200" shows the network error state, and "200" shows either the
        // certificate pages or the no-certificate layout.
        Net.build(new ConstantNetUtils().CERTIFICATE, map, new NetCallBack<Result<CertificateBean>>() {

            @Override
            public void onResponse(Result<CertificateBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent newIntent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops this activity and the rest of the
                    // back stack, so Back from login does not return here.
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(newIntent);
                    return;
                }
                if (!"200".equals(response.getCode())) {
                    empty_view.errorNet();
                    return;
                }
                empty_view.success();
                Log.i("wsf", "qwqwq" + JSON.toJSONString(response));
                // With certificates, the counter starts at the first page (three certificates show
                // 1/3) and the arrows appear. The adapter is given the list and set on the pager
                // only at this point.
                if (response.getData().getMyCertificate().size() > 0) {
                    mData.addAll(response.getData().getMyCertificate());
                    updateNum(0);
                    iv_left.setVisibility(View.VISIBLE);
                    iv_right.setVisibility(View.VISIBLE);
                    mAdapter.setData(mData);
                    mViewPager.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    //没有证书时显示的布局
                    RequestOptions options = new RequestOptions();
                    // Loads the bundled no-certificate image into the empty view's image and sets
                    // its notice ("you have not received any certificate yet") before switching to
                    // the no-data state.
                    Glide.with(getApplicationContext()).load(R.drawable.nocertificate)
                            .apply(options)
                            .into(empty_iv_nodata);
                    empty_nodata_notice.setText("您还未获得任何证书");
                    empty_view.nodata();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                empty_view.errorNet();
            }
        });
        // Registered right after the request is queued and before any response arrives. Page
        // changes from swipes and from the arrow buttons both pass through onPageSelected and
        // update the counter.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateNum(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Converts the zero-based pager index to one-based: index 2 with 5 certificates shows 3/5.
     */
    private void updateNum(int position) {
        tv_position.setText((position + 1) + "/" + mData.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_left:
                // ViewPager clamps the index to the adapter range, so left on the first page or
                // right on the last leaves the page and the counter unchanged.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.iv_right:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
        }
    }
}
