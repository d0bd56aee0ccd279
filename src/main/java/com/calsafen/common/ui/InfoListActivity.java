/*
 * Lists messages in a vertical RecyclerView with dividers. One request asks MESSAGE for page 1
 * with 20 items. On code "200" the items are added to mInfoList, which goes to the adapter, and
 * the adapter is then attached. Tapping a row opens InfoDetailActivity with that item's id as
 * "infoId". initData must run before itemClickLister, because initData creates the adapter that
 * receives the listener. The request is asynchronous, so the listener is already in place before
 * any data arrives.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.InfoListAdapter;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.InfoAllListBean;
import com.calsafen.common.domain.InfoListBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class InfoListActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_list;
    }

    @BindView(R.id.rcy_info)
    RecyclerView rcy_info;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private InfoListAdapter mInfoListAdapter;
    /**
     * The same list is handed to the adapter and read by the click listener, so a row position
     * indexes both.
     */
    private List<InfoListBean> mInfoList;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcy_info.setLayoutManager(linearLayoutManager);
        rcy_info.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        initData();
        itemClickLister();
    }

    private void initData() {
        mInfoListAdapter = new InfoListAdapter(this);
        mInfoList = new ArrayList<>();
        Map<String, String> params = new HashMap<String, String>();
        // Only the first page of 20 items is ever requested.
        params.put("currentPage", "1");
        params.put("pageSize", "20");
        Net.build(new ConstantNetUtils().MESSAGE, params, new NetCallBack<Result<InfoAllListBean>>() {
            @Override
            public void onResponse(Result<InfoAllListBean> result, int id) {
                // On any other code the adapter is never attached, so the list stays blank.
                if (!result.getCode().equals("200")) {
                    return;
                }
                // addAll appends to the existing list rather than replacing it.
                mInfoList.addAll(result.getData().getInfoList());
                mInfoListAdapter.setmData(mInfoList);
                rcy_info.setAdapter(mInfoListAdapter);
                mInfoListAdapter.notifyDataSetChanged();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void itemClickLister() {
        mInfoListAdapter.setOnItemClickLitener(new InfoListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), InfoDetailActivity.class);
                // The position indexes mInfoList, which is the list the adapter shows, so row 3
                // opens the id of mInfoList.get(3).
                intent.putExtra("infoId", mInfoList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
