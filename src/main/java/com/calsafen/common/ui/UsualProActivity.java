/*
 * Lists common questions fetched from the server, first page of 20, and opens a detail screen for
 * a tapped one. setup gives the RecyclerView a vertical layout and dividers and puts the EmptyView
 * into its loading state. It then calls initData, which creates the adapter and list and sends the
 * request, and finally itemClickLister. The reply switches EmptyView to success, no data or
 * network error, or on code "316" goes to LoginActivity. A tapped position indexes mInfoList and
 * sends its title and content to ProDetailActivity.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.UsualProAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.RowsBean;
import com.calsafen.common.domain.UsualProBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 常用问题
 */
public class UsualProActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rcy_info)
    RecyclerView rcy_info;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    /**
     * Created in initData, not at construction, so it is null until initData has run.
     */
    private UsualProAdapter mInfoListAdapter;
    /**
     * Rows from the reply, shared with the adapter, so positions reported by the adapter index
     * this list.
     */
    private List<RowsBean> mInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usual_pro;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcy_info.setLayoutManager(manager);
        rcy_info.addItemDecoration(new DividerItemDecoration(this, OrientationHelper.VERTICAL));
        // EmptyView is tied to the RecyclerView so its states can stand in for the list; loading
        // is shown until the reply arrives.
        empty_view.bind(rcy_info);
        empty_view.loading();
        // Five colors for the loading indicator.
        int[] colors = new int[]{0xFF0FBEF1, 0xFF41D341, 0xFFF7BD20, 0xFFF1655F, 0xFF30E6C2};
        iv_loding.setColors(colors);
        // initData must come first: itemClickLister calls a method on mInfoListAdapter, which
        // initData creates, so the reverse order would throw a NullPointerException.
        initData();
        itemClickLister();
    }

    private void initData() {
        mInfoListAdapter = new UsualProAdapter(this);
        mInfoList = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        // Asks for page 1 with 20 rows; no further page is requested anywhere in this screen.
        params.put("currentPage", "1");
        params.put("pageSize", "20");
        Net.build(new ConstantNetUtils().UAUALPRO, params, new NetCallBack<Result<UsualProBean>>() {
            @Override
            public void onResponse(Result<UsualProBean> response, int id) {
                // "316" is checked before the general code test, so it alone leads to login while
                // other non-200 codes are ignored.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // Other failure codes return early, leaving the EmptyView in its loading state.
                if (!response.getCode().equals("200")) {
                    return;
                }
                // success is called before the size check, so an empty page then switches on to
                // nodata.
                empty_view.success();
                if (response.getData().getRows().size() > 0) {
                    mInfoList.addAll(response.getData().getRows());
                    mInfoListAdapter.setmData(mInfoList);
                    rcy_info.setAdapter(mInfoListAdapter);
                    mInfoListAdapter.notifyDataSetChanged();
                } else {
                    empty_view.nodata();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // Transport failures show the EmptyView's network error state.
                empty_view.errorNet();
            }
        });
    }

    private void itemClickLister() {
        mInfoListAdapter.setOnItemClickLitener(new UsualProAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), ProDetailActivity.class);
                intent.putExtra("title", mInfoList.get(position).getTitle());
                intent.putExtra("content", mInfoList.get(position).getContent());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
