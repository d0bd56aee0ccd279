/*
 * Shows the notes for the course held by its host VideoPlayerActivity, narrowed to the catalog id
 * stored in SpUtils under "cataId", as page 1 with a page size of 50 and pull-to-refresh only.
 * setup creates the adapter and list, loads once through newData, and then installs the refresh
 * listener, which reloads that same page. Each successful answer replaces the whole list. A "316"
 * code instead starts LoginActivity in a new, cleared task.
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
import com.calsafen.common.utils.SpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 笔记
 */
public class ClassVideoNoteFragment extends BaseFragment {

    @BindView(R.id.lv_note)
    ListView lv_note;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private NoteAdapter mNoteAdapter;
    private List<ClassNoteListBean> mNoteList;
    private String mCourseId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be VideoPlayerActivity, or the cast throws ClassCastException. The course
        // id is read once, here.
        VideoPlayerActivity videoPlayerActivity= (VideoPlayerActivity) activity;
        mCourseId=videoPlayerActivity.getmCourseId();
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
        // Only a header is set, and no load-more listener is installed, so the list never grows
        // past the single page.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        newData();
        refresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 2000 ms, regardless of when the request answers.
                refreshlayout.finishRefresh(2000);
                newData();
            }
        });

    }

    private void newData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("courseId", mCourseId + "");
        // The catalog id is read from SpUtils on every request, so a value saved there between
        // refreshes is used by the next one.
        map.put("catalogId", SpUtils.getString(getActivity(),"cataId"));
        map.put("currentPage", "1");
        map.put("pageSize", "50");
        Net.build(new ConstantNetUtils().NOTELIST, map, new NetCallBack<Result<NoteAllBean>>() {
            @Override
            public void onResponse(Result<NoteAllBean> response, int id) {
              if ("316".equals(response.getCode())){
                  Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                  // NEW_TASK together with CLEAR_TASK removes the activities already in the task,
                  // so pressing back does not return to the video screen.
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  startActivity(intent);
              }else {
                  // Clearing inside the callback keeps the old notes visible until an answer
                  // arrives. A failed request leaves them unchanged.
                  mNoteList.clear();
                  mNoteList.addAll(response.getData().getClassNoteList());
                  if (mNoteList.size() > 0) {
                      lv_note.setVisibility(View.VISIBLE);
                      tv_nodata.setVisibility(View.GONE);
                      mNoteAdapter.setData(response.getData().getClassNoteList());
                      lv_note.setAdapter(mNoteAdapter);
                      mNoteAdapter.notifyDataSetChanged();
                  } else {
                      // Unlike ClassNoteFragment, there is no page check here: any empty answer
                      // hides the list and shows the no-data text.
                      lv_note.setVisibility(View.GONE);
                      tv_nodata.setVisibility(View.VISIBLE);
                  }
              }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }
}
