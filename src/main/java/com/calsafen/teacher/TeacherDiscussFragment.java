/*
 * Lists the discussion topics the signed-in teacher posted in one course, read from STUPRO.
 * Swiping a row opens an edit item and a delete item. Edit opens AddDiscussActivity, and delete
 * calls TEACHER_DELETE_DISCUSS. Adding, editing and deleting all end in newData(), which reloads
 * the whole list. mDiscussList is the single list shared by the adapter and the swipe handlers, so
 * the row positions index straight into it.
 */
package com.calsafen.teacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.calsafen.R;
import com.calsafen.common.adapter.StuProListAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.TeacherDiscussBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The discussion topics the teacher opened in a course. Adds one or edits one in
 * AddDiscussActivity ("addoredit" 1 or 2), deletes one by swiping left.
 */
public class TeacherDiscussFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.lv_discuss)
    SwipeMenuListView lv_discuss;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_add_discuss)
    TextView tv_add_discuss;

    /**
     * Read from the host in onAttach, before setup() uses it in every request.
     */
    private int mCourseId;
    private List<TeacherDiscussBean.ListBean> mDiscussList;
    private StuProListAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment can only be attached to a TeacherCourseActivity; any other
        // host throws ClassCastException.
        mCourseId = ((TeacherCourseActivity) activity).getCourseId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_discuss;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 covers both add and edit. The list reloads whatever the result code is,
        // including when the user backs out.
        if (requestCode == 1) {
            newData();
        }
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        ViewHelper.click(this, tv_add_discuss);
        // Created once, then cleared and refilled in place by newData(), so the adapter and the
        // swipe positions keep pointing at the same list.
        mDiscussList = new ArrayList<>();
        mAdapter = new StuProListAdapter(getActivity());
        // Every row gets the same two items, in this order: index 0 is edit (grey) and index 1 is
        // delete (red). onMenuItemClick relies on this order.
        lv_discuss.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem edit = new SwipeMenuItem(getContext());
                edit.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
                // Each button is 70dp wide, converted to pixels for the current screen density.
                edit.setWidth(DensityUtil.dp2px(70));
                edit.setTitle("编辑");
                edit.setTitleSize(16);
                edit.setTitleColor(Color.WHITE);
                menu.addMenuItem(edit);
                SwipeMenuItem delete = new SwipeMenuItem(getContext());
                delete.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                delete.setWidth(DensityUtil.dp2px(70));
                delete.setTitle("删除");
                delete.setTitleSize(16);
                delete.setTitleColor(Color.WHITE);
                menu.addMenuItem(delete);
            }
        });
        lv_discuss.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is edit. The row's id and content go to AddDiscussActivity as strings,
                // with addoredit "2" marking an edit.
                if (index == 0) {
                    Intent intent = new Intent(getActivity(), AddDiscussActivity.class);
                    intent.putExtra("courseId", "" + mCourseId);
                    intent.putExtra("addoredit", "2");
                    intent.putExtra("content", mDiscussList.get(position).getContent());
                    intent.putExtra("discussId", "" + mDiscussList.get(position).getId());
                    startActivityForResult(intent, 1);
                } else {
                    // Any index other than 0 deletes the row by id at once, with no confirmation
                    // step.
                    Map<String, String> map = new HashMap<>();
                    map.put("id", "" + mDiscussList.get(position).getId());
                    Net.build(new ConstantNetUtils().TEACHER_DELETE_DISCUSS, map, new NetCallBack<Result>() {
                        @Override
                        public void onResponse(Result result, int id) {
                            // On a non-200 code, the server's message is shown and the list stays
                            // as it was.
                            if (!"200".equals(result.getCode())) {
                                ToastUtil.showLongToastCenter(result.getMessage());
                                return;
                            }
                            ToastUtil.showLongToastCenter("删除成功！");
                            // The row is not removed locally; the whole list is fetched again, so
                            // it matches the server.
                            newData();
                        }

                        @Override
                        public void myError(Call call, Exception e, int id) {
                        }
                    });
                }
                // Returning false lets the swiped menu close after the click.
                return false;
            }
        });
        // Rows open their menu only when swiped toward the left.
        lv_discuss.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        newData();
    }

    /**
     * Fetches page 1 with a page size of 100, so at most the first 100 topics appear. onlyMe is
     * "true" and isAnswer is "0".
     */
    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("onlyMe", "true");
        map.put("courseId", "" + mCourseId);
        map.put("isAnswer", "0");
        map.put("currentPage", "1");
        map.put("pageSize", "100");
        Net.build(new ConstantNetUtils().STUPRO, map, new NetCallBack<Result<TeacherDiscussBean>>() {
            @Override
            public void onResponse(Result<TeacherDiscussBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // Cleared before refilling. A null data object or list leaves the list empty,
                // which shows tv_nodata and hides the list.
                mDiscussList.clear();
                if (response.getData() != null && response.getData().getList() != null) {
                    mDiscussList.addAll(response.getData().getList());
                }
                tv_nodata.setVisibility(mDiscussList.size() > 0 ? View.GONE : View.VISIBLE);
                lv_discuss.setVisibility(mDiscussList.size() > 0 ? View.VISIBLE : View.GONE);
                mAdapter.setData(mDiscussList);
                // The adapter is set again on each response, after its data has been replaced.
                lv_discuss.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }

            // A failed request changes nothing on screen.
            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_add_discuss) {
            Intent intent = new Intent(getActivity(), AddDiscussActivity.class);
            intent.putExtra("courseId", "" + mCourseId);
            // Add mode sends only courseId and addoredit "1". There is no content or discussId.
            intent.putExtra("addoredit", "1");
            startActivityForResult(intent, 1);
        }
    }
}
