/*
 * Shows the notes for the course of its host ClassDetailActivity for the user whose id
 * DataProvider returns, in a list with pull-to-refresh and load-more, ten notes per page. setup
 * builds the adapter and lists, fetches page one through newData, and then installs the listeners
 * in refresh. Pulling down calls newData for page one again, while pulling up advances
 * mCurrentPage and calls loadMore, which appends the next page. Both requests go to the same
 * NOTELIST endpoint with userId, courseId, currentPage and pageSize. Both open LoginActivity and
 * finish the host when the response code is "316".
 */
package com.calsafen.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.NoteAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.ClassNoteListBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.NoteAllBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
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

/**
 * 笔记
 *
 */
public class ClassNoteFragment extends BaseFragment {

    @BindView(R.id.lv_note)
    ListView lv_note;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * mNoteList holds the notes currently shown: newData empties it and loadMore appends to it.
     */
    private NoteAdapter mNoteAdapter;
    private List<ClassNoteListBean> mNoteList;
    private int mCourseId;
    private String mStatus;
    /**
     * Page number of the last page requested. It starts at 1, returns to 1 on refresh, and rises
     * by one for each load-more.
     */
    private int mCurrentPage = 1;
    /**
     * Scratch list for a single loadMore page. It is cleared at the start of each call, before its
     * notes are copied into mNoteList.
     */
    private List<ClassNoteListBean> mItemData;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be ClassDetailActivity, and any other activity makes it
        // throw ClassCastException. The course id and status are read once, here.
        ClassDetailActivity classDetailActivity = (ClassDetailActivity) activity;
        mCourseId = classDetailActivity.getCourseId();
        mStatus = classDetailActivity.getmStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_note;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        mNoteAdapter = new NoteAdapter(getActivity());
        mNoteList = new ArrayList<>();
        mItemData = new ArrayList<>();

        // The header and footer give the refresh layout its pull-down and pull-up indicators.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // Page one is loaded once on creation. Later loads come only from the listeners set in
        // refresh.
        newData(mCurrentPage);
        refresh();
    }

    private void newData(final int currentPage) {
        // The old notes are cleared and the list redrawn before the request is sent, so the list
        // is empty until the response arrives, and it stays empty if the request fails.
        mNoteList.clear();
        mNoteAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("courseId", mCourseId + "");
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "10");
        Net.build(new ConstantNetUtils().NOTELIST, map, new NetCallBack<Result<NoteAllBean>>() {
            @Override
            public void onResponse(Result<NoteAllBean> response, int id) {
                // A "316" code ends handling here: the login screen opens, the host activity
                // finishes, and the note list stays cleared.
                if ("316".equals(response.getCode())) {
                    // A fragment that is no longer attached has no activity to start from or
                    // finish, so the response is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    getActivity().finish();
                    return;
                }
                mNoteList.addAll(response.getData().getClassNoteList());
                // When there are notes, the list is shown, and the adapter is given this page and
                // set on the ListView. When there are none, the no-data text appears only for page
                // one.
                if (mNoteList.size() > 0) {
                    lv_note.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                    mNoteAdapter.setData(response.getData().getClassNoteList());
                    lv_note.setAdapter(mNoteAdapter);
                    mNoteAdapter.notifyDataSetChanged();
                } else {
                    if (currentPage == 1) {
                        lv_note.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Failures are ignored, and the no-data text keeps its previous state.
            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after a fixed 2000 ms delay, whether or
                // not the new request has answered.
                refreshlayout.finishRefresh(2000);
                // Resetting the page means that a later load-more asks for page 2 again.
                mCurrentPage = 1;
                newData(1);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // As with refresh, the footer closes after 2000 ms regardless of the request.
                refreshlayout.finishLoadmore(2000);
                // The page number moves forward before the request is sent, and back if it fails.
                mCurrentPage = mCurrentPage + 1;
                loadMore(mCurrentPage);

            }
        });

    }

    /**
     * 加载更多的数据
     */
    private void loadMore(final int currentPage) {
        // Clearing the scratch list keeps an earlier page from being appended a second time.
        mItemData.clear();
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("courseId", mCourseId + "");
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "10");
        Net.build(new ConstantNetUtils().NOTELIST, map, new NetCallBack<Result<NoteAllBean>>() {
            @Override
            public void onResponse(Result<NoteAllBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    if (getActivity() == null) {
                        return;
                    }
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    getActivity().finish();
                    return;
                }
                mItemData.addAll(response.getData().getClassNoteList());
                // For example, with 10 notes shown and an answer of 4 notes for page 2, mItemData
                // holds 4, mNoteList grows to 14, and the adapter is given the whole list.
                mNoteList.addAll(mItemData);
                if (mNoteList.size() > 0) {
                    mNoteAdapter.setData(mNoteList);
                    mNoteAdapter.notifyDataSetChanged();
                } else {
                    // Only page one shows the no-data text, so an empty answer for a later page
                    // leaves the screen unchanged.
                    if (currentPage == 1) {
                        lv_note.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // For example, a failed request for page 3 leaves mCurrentPage at 2, so the next
                // pull-up asks for page 3 again.
                mCurrentPage = mCurrentPage - 1;
            }
        });
    }
}
