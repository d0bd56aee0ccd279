/*
 * Lists the current user's questions for one course in pages of ten, with pull-to-refresh and
 * load-more. Tapping a question opens MyProActivity for it. The host must be a
 * ClassDetailActivity, which supplies the course id and status in onAttach. newData reloads page 1
 * and loadMore appends later pages. Both send the same PROLIST request and share mCurrentPage,
 * mDiscussList and the adapter. When a load-more request fails or returns a non-200 code,
 * mCurrentPage is stepped back, so the next pull asks for the same page.
 */
package com.calsafen.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.ProblemListAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.DiscussListBean;
import com.calsafen.common.domain.ProblemListBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyProFragment extends BaseFragment {

    @BindView(R.id.lv_pro)
    ListView lv_pro;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    /**
     * Course id taken from the host. It is sent as cbiId and passed on as the "courseId" extra.
     */
    private int mCourseId;
    private ProblemListAdapter mAdapter;
    /**
     * Every row shown so far, in display order. The item click reads from it by position.
     */
    private List<DiscussListBean> mDiscussList;
    /**
     * 1-based number of the last page requested. newData resets it; each load-more advances it
     * before its request.
     */
    private int mCurrentPage = 1;
    private List<DiscussListBean> mItemData;
    private String mStatus;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        ClassDetailActivity mActivity = (ClassDetailActivity) activity;
        mCourseId = mActivity.getCourseId();
        mStatus = mActivity.getmStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_pro;
    }

    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        mAdapter = new ProblemListAdapter(getActivity());
        mDiscussList = new ArrayList<>();
        mItemData = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The first page loads before the refresh listeners exist, because refresh only registers
        // them.
        newData();
        refresh();
    }

    /**
     * Always requests page 1, starts the page count again and rebuilds mDiscussList from it.
     */
    private void newData() {
        mCurrentPage = 1;
        // Once loadMore has handed mDiscussList to the adapter, this clear and notify empty the
        // visible list straight away, before the response comes back.
        mDiscussList.clear();
        mAdapter.notifyDataSetChanged();
        Map params = new HashMap();
        params.put("userId", DataProvider.getUser_Id());
        // The ids are sent as strings, hence the concatenation with an empty string.
        params.put("cbiId", "" + mCourseId);
        params.put("currentPage", "1");
        params.put("pageSize", "10");
        Net.build(new ConstantNetUtils().PROLIST, params, new NetCallBack<Result<ProblemListBean>>() {
                    @Override
                    public void onResponse(Result<ProblemListBean> result, int id) {
                        // Unlike MyProActivity, no task flags are set. Only the host activity is
                        // finished before LoginActivity shows.
                        if ("316".equals(result.getCode())) {
                            startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                            getActivity().finish();
                            return;
                        }
                        if (!"200".equals(result.getCode())) {
                            ToastUtil.showLongToastCenter(result.getMessage());
                            return;
                        }
                        // An empty first page hides the list and shows the no-data text. Otherwise
                        // the adapter gets the response list, while mDiscussList gets the same
                        // items in the same order, so clicks by position stay correct.
                        if (result.getData().getDiscussList().size() <= 0) {
                            lv_pro.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                        } else {
                            lv_pro.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            mDiscussList.addAll(result.getData().getDiscussList());
                            mAdapter.setData(result.getData().getDiscussList());
                            lv_pro.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                }
        );
        // The click reads mDiscussList by position, so it must stay in the same order as the
        // adapter's data. Registered again on every reload, replacing the previous listener.
        lv_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyProActivity.class);
                intent.putExtra("proId", "" + mDiscussList.get(position).getId());
                intent.putExtra("courseId", "" + mCourseId);
                intent.putExtra("proTime", mDiscussList.get(position).getCreateTimeStr());
                intent.putExtra("proContent", mDiscussList.get(position).getContent());
                intent.putExtra("status", mStatus);
                intent.putExtra("title", "我的问题");
                startActivity(intent);
            }
        });
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the header animation after 2000 ms whether or not
                // newData's response has arrived.
                refreshlayout.finishRefresh(2000);
                newData();
            }
        });
//load more
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // The page is advanced before the request, and loadMore's failure paths step it
                // back. For example, after page 1 a pull requests page 2; if that fails,
                // mCurrentPage returns to 1 and the next pull asks for page 2 again.
                mCurrentPage++;
                loadMore(mCurrentPage);
            }
        });
    }

    private void loadMore(int page) {
        // mItemData holds only the page being loaded; it is appended to mDiscussList once the
        // response arrives.
        mItemData.clear();
        Map params = new HashMap();
        params.put("userId", DataProvider.getUser_Id());
        params.put("cbiId", "" + mCourseId);
        params.put("currentPage", page + "");
        params.put("pageSize", "10");
        Net.build(new ConstantNetUtils().PROLIST, params, new NetCallBack<Result<ProblemListBean>>() {
                    @Override
                    public void onResponse(Result<ProblemListBean> result, int id) {
                        // Same handling of "316" as in newData.
                        if ("316".equals(result.getCode())) {
                            startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                            getActivity().finish();
                            return;
                        }
                        if (!"200".equals(result.getCode())) {
                            ToastUtil.showLongToastCenter(result.getMessage());
                            mCurrentPage--;
                            return;
                        }
                        // An empty later page falls through to the else branch. It appends
                        // nothing, and the list stays as it is.
                        if (result.getData().getDiscussList().size() <= 0 && mCurrentPage == 1) {
                            lv_pro.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                        } else {
                            mItemData.addAll(result.getData().getDiscussList());
                            mDiscussList.addAll(mItemData);
                            // From here the adapter is handed mDiscussList itself.
                            mAdapter.setData(mDiscussList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        // A network failure also steps the page back, so the same page is
                        // requested next time.
                        mCurrentPage--;
                    }
                }
        );
    }
}
