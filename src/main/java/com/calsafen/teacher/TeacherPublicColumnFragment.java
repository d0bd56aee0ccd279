/*
 * Lists a course's announcements for a teacher in a swipe-menu list and lets them be added,
 * edited, opened or deleted. setup builds the swipe menu and its handler, then calls newData.
 * newData clears the shared list, requests the course's entries from the server and fills the list
 * and adapter from the reply. Adding and editing both open AddPublicColumnActivity with request
 * code 1, and onActivityResult reloads on that code whatever the result was. A deleted entry is
 * removed locally only after the server answers with code "200".
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.calsafen.R;
import com.calsafen.common.adapter.TeacherCourseAccAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.TeacherPublicColumnBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.student.PublicColumnDetailActivity;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TeacherPublicColumnFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_publiccolumn;
    }

    @BindView(R.id.lv_public)
    SwipeMenuListView lv_public;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_add_public)
    TextView tv_add_public;
    /**
     * A single list shared by the adapter, the swipe-menu handler and the item-click handler;
     * positions reported by the list view index directly into it.
     */
    private List<TeacherPublicColumnBean.CalistBean> mCourseAnnouncementList;
    /**
     * Created once in setup, but attached to the list view only after a reply brings at least one
     * entry.
     */
    private TeacherCourseAccAdapter mAdapter;
    /**
     * Set by newData from the host activity and passed on to the add and edit screens; it stays
     * null if the host is not a TeacherCourseActivity.
     */
    private String courseId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add and the edit launches use request code 1, so returning from either one
        // triggers a full reload, even when the user cancelled.
        if (requestCode == 1) {
            newData();
        }
    }


    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        ViewHelper.click(this, tv_add_public);
        mCourseAnnouncementList = new ArrayList<>();
        mAdapter = new TeacherCourseAccAdapter(getActivity());

        // Menu items are numbered in the order they are added, so edit becomes index 0 and delete
        // becomes index 1 in the click handler below.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "edit" item
                SwipeMenuItem bianJi = new SwipeMenuItem(
                        getContext());
                // set item background
                bianJi.setBackground(new ColorDrawable(Color.rgb(0xC9,
                        0xC9, 0xCE)));

                // set item width
                bianJi.setWidth(DensityUtil.dp2px(70));
                // set item title
                bianJi.setTitle("编辑");
                // set item title fontsize
                bianJi.setTitleSize(16);
                // set item title font color
                bianJi.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(bianJi);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));

                // set item width
                deleteItem.setWidth(DensityUtil.dp2px(70));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(16);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };
// set creator
        lv_public.setMenuCreator(creator);
        lv_public.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Only the two menu indices are handled; any other index falls through and just
                // closes the menu.
                switch (index) {
                    case 0:
                        // 编辑
                        Intent intent = new Intent(getActivity(), AddPublicColumnActivity.class);
                        // The edit screen receives the entry's current title, id and content, plus
                        // addoredit "2", where onClick sends "1" for a new entry.
                        intent.putExtra("title", mCourseAnnouncementList.get(position).getTitle());
                        intent.putExtra("publicid", mCourseAnnouncementList.get(position).getId() + "");
                        intent.putExtra("content", mCourseAnnouncementList.get(position).getContent());
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("addoredit", "2");
                        startActivityForResult(intent, 1);
                        break;
                    case 1:
                        // The id is sent as a string, so an entry with id 42 goes out as "42".
                        Map<String, String> map = new HashMap<>();
                        map.put("id", mCourseAnnouncementList.get(position).getId() + "");
                        map.put("status", "delete");

                        // The entry is removed only after the server confirms, at the position
                        // captured when the menu was tapped. A failed request or a refusal leaves
                        // the list as it was.
                        Net.build(new ConstantNetUtils().DELETEPUBLIC, map, new NetCallBack<Result>() {
                            @Override
                            public void onResponse(Result result, int id) {
                                if (!"200".equals(result.getCode())) {
                                    ToastUtil.showLongToastCenter(result.getMessage());
                                    return;
                                }
                                ToastUtil.showLongToastCenter("删除成功！");
                                mCourseAnnouncementList.remove(position);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void myError(Call call, Exception e, int id) {

                            }
                        });
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

        // Only a left swipe opens the menu.
        lv_public.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        newData();
    }

    private void newData() {
        // Clearing first stops a reload from duplicating entries. The list stays empty until the
        // response arrives, and the adapter, which shows this same list, is told at once.
        mCourseAnnouncementList.clear();
        mAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("status", "delete");
        // The request always carries status "delete"; courseid is added, and the cached courseId
        // refreshed, only when the host is a TeacherCourseActivity.
        if (context instanceof TeacherCourseActivity) {
            courseId = String.valueOf(((TeacherCourseActivity) context).getCourseId());
            map.put("courseid", String.valueOf(((TeacherCourseActivity) context).getCourseId()));
        }
        Net.build(new ConstantNetUtils().TEACHER_PUBLIC_COLUMN, map, new NetCallBack<Result<TeacherPublicColumnBean>>() {
            @Override
            public void onResponse(Result<TeacherPublicColumnBean> result, int id) {
                // Code "316" opens the login screen in a fresh task that clears the current
                // activity stack, and the rest of the reply is ignored.
                if ("316".equals(result.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // Any other code except "200" shows the server's message and leaves the list
                // empty.
                if (!"200".equals(result.getCode())) {
                    ToastUtil.showLongToastCenter(result.getMessage());
                    return;
                }
                // A null calist counts as no entries, so the empty-state text is shown below.
                if (result.getData().getCalist() != null) {
                    mCourseAnnouncementList.addAll(result.getData().getCalist());
                }
                // With entries, the empty text is hidden and the adapter is given the list and
                // attached again on each reload; with none, only the empty text is visible.
                if (mCourseAnnouncementList.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    lv_public.setVisibility(View.VISIBLE);
                    mAdapter.setData(mCourseAnnouncementList);
                    lv_public.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                    lv_public.setVisibility(View.GONE);
                }


            }


            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });

        // Registered again on every reload, replacing the previous listener; a tap opens the
        // detail screen with the id of the tapped entry.
        lv_public.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), PublicColumnDetailActivity.class);
                intent.putExtra("publicId", mCourseAnnouncementList.get(i).getId() + "");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // A new entry is opened with addoredit "1" and no title, id or content, and it uses the
        // same request code 1 so the list reloads on return.
        if (view.getId() == R.id.tv_add_public) {
            Intent intent = new Intent(getActivity(), AddPublicColumnActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("addoredit", "1");
            startActivityForResult(intent, 1);
        }
    }


}
