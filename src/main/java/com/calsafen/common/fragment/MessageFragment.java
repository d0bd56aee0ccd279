/*
 * Shows the signed-in user's messages of one type in a list, with a popup to read each one and a
 * delete mode for removing several at once. It also fetches the school's latest notice into a
 * scrolling line. Each load replaces mMsgList, the same list object the inner adapter reads, so
 * the rows always reflect it. A static DELETE flag and the shared bottom popup control delete
 * mode. deleteIds carries the chosen ids from onClick to the confirm dialog and the server delete,
 * which then reloads the list. setup must build the popup and adapter before onResume's first
 * newData, and onAttach needs a host that implements OnArtcleListener.
 */
package com.calsafen.common.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.MessageListBean;
import com.calsafen.common.domain.MsgListBean;
import com.calsafen.common.domain.NoticeBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.CommomDialog;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.OnArtcleListener;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;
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
 * Implements View.OnClickListener so that ViewHelper.click in setup sends taps on the two tab
 * roots, the radio buttons and the delete icon to onClick.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.gr_study)
    RadioGroup gr_study;
    @BindView(R.id.rb_mynew)
    RadioButton rb_mynew;
    @BindView(R.id.rb_sysnew)
    RadioButton rb_sysnew;
    @BindView(R.id.tv_delete)
    ImageView tv_delete;
    @BindView(R.id.lv_message)
    ListView lv_message;
    @BindView(R.id.tv_mymessage)
    TextView tv_mymessage;
    @BindView(R.id.tv_sysmessage)
    TextView tv_sysmessage;
    @BindView(R.id.v_myline)
    View v_myline;
    @BindView(R.id.v_sysline)
    View v_sysline;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    @BindView(R.id.empty_nodata_notice)
    TextView empty_nodata_notice;
    @BindView(R.id.empty_iv_nodata)
    ImageView empty_iv_nodata;
    @BindView(R.id.ll_mymessage_root)
    LinearLayout ll_mymessage_root;
    @BindView(R.id.ll_sysmessage_root)
    LinearLayout ll_sysmessage_root;

    @BindView(R.id.tv_notice_content)
    TextView tv_notice_content;

    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;


    /**
     * Set from the host activity in onAttach; its onClick is called after a tab switch, after a
     * message is marked read, and after a delete is confirmed.
     */
    private OnArtcleListener mArtcleListener;

    private MessageAdapter messageAdapter;

    private boolean isClick = false;

    /**
     * The bottom bar for delete mode, built once in setup; whether it is showing decides what a
     * tap on tv_delete does.
     */
    private PopupWindow popupWindow;

    /**
     * Static, so it is shared by every instance of this fragment; while true, every bound row
     * shows its checkbox.
     */
    private static boolean DELETE = false;

    /**
     * Ids of the checked messages, each followed by a comma; built in onClick and trimmed in
     * sureTodelete.
     */
    private String deleteIds;

    /**
     * Root of the delete bar's layout; delete() finds its cancel and select-all views here.
     */
    private View view;

    private String typeMsg = "2";//1--系统消息；2--个人消息

    /**
     * Handed to the adapter by reference through setData, so clearing and refilling it in newData
     * changes what the rows show.
     */
    private List<MsgListBean> mMsgList;

    /**
     * Replaced by the server's list in getNotice; only its first element is displayed.
     */
    private ArrayList<NoticeBean> mNoticelist = new ArrayList<NoticeBean>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        // Clicks on these views all reach onClick below.
        ViewHelper.click(this, tv_delete, rb_mynew, rb_sysnew, ll_mymessage_root, ll_sysmessage_root);
        mMsgList = new ArrayList<MsgListBean>();
        this.view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_pop, null);
        // Created once and reused, so every entry into delete mode shows the same bar and the same
        // child views.
        popupWindow = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        messageAdapter = new MessageAdapter(getActivity());

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // Lets EmptyView switch the list area between its loading, success, error and no-data
        // states.
        empty_view.bind(lv_message);

        // The loading state is set only when a network is available; otherwise EmptyView keeps its
        // current state until a response or error arrives.
        if (HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            empty_view.loading();
            iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        }

        // The notice is requested only here, once per setup, while the message list is loaded from
        // onResume and onHiddenChanged.
        getNotice();

    }

    /**
     * Always asks for page 1 with up to 50 messages of the given type, so no later page is ever
     * fetched.
     */
    private void newData(final String type) {
        Map<String, String> map = new HashMap<>();

        map.put("userId", DataProvider.getUser_Id());
        map.put("currentPage", 1 + "");
        map.put("pageSize", 50 + "");
        map.put("type", type);

        Net.build(new ConstantNetUtils().MINE_MESSAGE, map, new NetCallBack<Result<MessageListBean>>() {
            @Override
            public void onResponse(final Result<MessageListBean> result, int id) {
                // Code "316" opens LoginActivity in a new task that clears the back stack; any
                // other code apart from "200" shows the error state.
                if ("316".equals(result.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (!"200".equals(result.getCode())) {
                    empty_view.errorNet();
                } else {
                    empty_view.success();
                    // The list is cleared and refilled, not reassigned, so the adapter keeps
                    // reading the same object.
                    mMsgList.clear();
                    mMsgList.addAll(result.getData().getMsgList());
                    if (mMsgList.size() > 0) {
                        // setData has to run before setAdapter, because getCount reads mData,
                        // which stays unset until setData.
                        messageAdapter.setData(mMsgList);
                        lv_message.setAdapter(messageAdapter);
                        messageAdapter.notifyDataSetChanged();
                        tv_delete.setVisibility(View.VISIBLE);
                    } else {
                        // With no messages, the delete icon is hidden, and the no-data image and
                        // text are set before EmptyView switches to that state.
                        tv_delete.setVisibility(View.GONE);

                        RequestOptions options = new RequestOptions();

                        Glide.with(context)
                                .load(R.drawable.nomessage)
                                .apply(options)
                                .into(empty_iv_nodata);

                        empty_nodata_notice.setText("您还未收到任何消息");

                        empty_view.nodata();
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                empty_view.errorNet();
            }
        });

        // Registered again on every load. The click position indexes mMsgList directly, and the
        // status is passed as a string so showContent can compare it with "1".
        lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showContent(mMsgList.get(i).getStatus() + "", mMsgList.get(i).getTitle(), mMsgList.get(i).getContent(), mMsgList.get(i).getId() + "", i);
            }
        });
    }

    /**
     * Only installs listeners; since onResume calls it, the listeners are replaced on each resume.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after a 2000 ms delay on its own schedule and does not wait
                // for the reload's response.
                refreshLayout.finishRefresh(2000);
                newData(typeMsg);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more only closes the footer after 2000 ms and fetches nothing, since
                // newData always requests page 1.
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Choosing a tab recolors both labels and shows only that tab's underline. It stores
            // the type so that later refreshes and resumes load the same tab, then reloads and
            // notifies the host.
            case R.id.ll_mymessage_root:
                tv_mymessage.setTextColor(0xffffffff);
                tv_sysmessage.setTextColor(0xffbbd5fe);
                v_myline.setVisibility(View.VISIBLE);
                v_sysline.setVisibility(View.GONE);
                typeMsg = "2";
                newData(typeMsg);
                mArtcleListener.onClick();
                break;
            case R.id.ll_sysmessage_root:
                tv_mymessage.setTextColor(0xffbbd5fe);
                tv_sysmessage.setTextColor(0xffffffff);
                v_myline.setVisibility(View.GONE);
                v_sysline.setVisibility(View.VISIBLE);
                typeMsg = "1";
                newData(typeMsg);
                mArtcleListener.onClick();
                break;
            // The first tap enters delete mode and shows the bar. A tap while the bar is showing
            // collects the checked ids and asks for confirmation.
            case R.id.tv_delete:
                if (popupWindow != null && popupWindow.isShowing()) {
                    deleteIds = new String();

                    // For example, checked messages with ids 3 and 7, in list order, give "3,7,".
                    for (int j = 0; j < mMsgList.size(); j++) {
                        if (mMsgList.get(j).isCheck() == true) {
                            deleteIds = deleteIds + mMsgList.get(j).getId() + ",";
                        }
                    }

                    // An empty string means nothing is checked, so a toast is shown and no dialog
                    // opens.
                    if (deleteIds.length() == 0) {
                        ToastUtil.showLongToastCenter("请选择消息!");
                        return;
                    }
                    sureTodelete();
                } else {
                    isClick = !isClick;
                    // DELETE is set before notifyDataSetChanged so that every visible row rebinds
                    // with its checkbox shown.
                    DELETE = true;
                    messageAdapter.notifyDataSetChanged();
                    delete();
                }
                break;
        }
    }

    //删除弹窗
    private void delete() {
        // Sets up the shared bar each time it is shown: a transparent background, no dismissal by
        // an outside touch, and listeners for cancel, select-all and both tab radio buttons.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // 设置popwindow的点击外部指示消失,false不会消失，true就是消失
        popupWindow.setOutsideTouchable(false);

        View view = getActivity().getWindow().getDecorView();
        TextView cancelView = (TextView) this.view.findViewById(R.id.iv_delete);//取消
        final ImageView tv_all_select = (ImageView) this.view.findViewById(R.id.all_select);//全选图片

        // Anchored to the activity's decor view and pinned to the bottom of the window.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // The attributes are written back unchanged here; the dismiss listener sets alpha to 1 so
        // the window ends fully opaque.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        getActivity().getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        // Cancel unchecks every message, leaves delete mode, hides the bar and resets the
        // select-all icon to its normal image.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mMsgList.size(); i++) {
                    mMsgList.get(i).setCheck(false);
                }
                DELETE = false;
                popupWindow.dismiss();
                messageAdapter.notifyDataSetChanged();
                isClick = !isClick;

                tv_all_select.setImageDrawable(getResources().getDrawable(R.drawable.normal));
            }
        });

        // 切换消息类型时退出删除模式
        rb_mynew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                for (int i = 0; i < mMsgList.size(); i++) {
                    mMsgList.get(i).setCheck(false);
                }
                DELETE = false;
                isClick = false;
                messageAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                // Returning false leaves the touch unconsumed, so the radio button still handles
                // it after delete mode is cleared.
                return false;
            }
        });

        rb_sysnew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                for (int i = 0; i < mMsgList.size(); i++) {
                    mMsgList.get(i).setCheck(false);
                }
                DELETE = false;
                isClick = false;
                messageAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                return false;
            }
        });

        // Each tap checks every message and shows the checked icon; unchecking happens only
        // through cancel or a tab touch.
        tv_all_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_all_select.setImageDrawable(getResources().getDrawable(R.drawable.check));

                for (int i = 0; i < mMsgList.size(); i++) {
                    mMsgList.get(i).setCheck(true);
                }
                messageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Row adapter over the list passed to setData. Each row shows the title, sender, time and a
     * read marker, plus a checkbox tied to the item's check flag while DELETE is true.
     */
    private class MessageAdapter extends BaseAdapter {

        private Context context;
        private List<MsgListBean> mData;

        public MessageAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<MsgListBean> mData) {
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so the id handed to the item-click listener equals
            // the position.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            // A row is inflated only when no recycled view is given, and its child views are
            // cached in the tag; recycled rows reuse that holder.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup, false);
                holder.iv_isread = (ImageView) view.findViewById(R.id.iv_isread);
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                holder.tv_send_people = (TextView) view.findViewById(R.id.tv_send_people);
                holder.cb = (CheckBox) view.findViewById(R.id.cb_message);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tv_title.setText(mData.get(i).getTitle());
            holder.tv_send_people.setText("发件人:" + mData.get(i).getCreatorName());
            holder.tv_time.setText(mData.get(i).getModifyTimeS());

            // Status 1 shows the unread icon; any other status, including the 3 set after reading,
            // shows the read icon.
            if (mData.get(i).getStatus() == 1) {
                holder.iv_isread.setImageResource(R.drawable.noread);
            } else {
                holder.iv_isread.setImageResource(R.drawable.isread);
            }

            // Rows rebind on each notifyDataSetChanged, so flipping DELETE and notifying is enough
            // to show or hide every checkbox.
            if (DELETE) {
                holder.cb.setVisibility(View.VISIBLE);
            } else {
                holder.cb.setVisibility(View.GONE);
            }

            // The checked state is restored from the item, because a recycled view may still carry
            // another row's checkbox state.
            if (mData.get(i).isCheck() == true) {
                holder.cb.setChecked(true);
            } else {
                holder.cb.setChecked(false);
            }

            // A new listener on each bind captures this row's position, so a recycled checkbox
            // writes to the item it now shows.
            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.cb.isChecked()) {
                        mData.get(i).setCheck(true);
                    } else {
                        mData.get(i).setCheck(false);
                    }
                }
            });

            return view;
        }

        private class ViewHolder {
            ImageView iv_isread;
            TextView tv_title;
            TextView tv_time;
            TextView tv_send_people;
            CheckBox cb;
        }
    }

    /**
     * Shows the message in a focusable popup centered over a window dimmed to half opacity;
     * dismissing it restores full opacity.
     */
    private void showContent(final String status, final String title, final String content, final String id, final int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_message_content, null);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        TextView knowView = (TextView) view.findViewById(R.id.tv_know);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView.setText(content);
        titleView.setText(title);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // 设置popwindow的点击外部指示消失
        popupWindow.setOutsideTouchable(false);

        // The activity's window gives showAtLocation its anchor view.
        View view1 = getActivity().getWindow().getDecorView();
        // 显示在activity空间的某个位置
        popupWindow.showAtLocation(view1, Gravity.CENTER, 0, 0);

        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        knowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only a message with status "1" is reported to the server. When the response
                // arrives, that row is set to status 3 locally, so it renders as read, and the
                // host is notified. The popup closes at once in every case.
                if ("1".equals(status)) {
                    Map<String, String> map = new HashMap<>();

                    map.put("id", id);

                    Net.build(new ConstantNetUtils().UPDATE_MESSAGE, map, new NetCallBack<Result>() {
                        @Override
                        public void onResponse(Result result, int id) {
                            mMsgList.get(position).setStatus(3);
                            messageAdapter.setData(mMsgList);
                            lv_message.setAdapter(messageAdapter);
                            messageAdapter.notifyDataSetChanged();

                            mArtcleListener.onClick();
                        }

                        @Override
                        public void myError(Call call, Exception e, int id) {

                        }
                    });
                }
                popupWindow.dismiss();
            }
        });
    }

    //批量删除消息
    private void sureTodelete() {
        // Only a confirming click triggers the delete, the host notification and the dismissal.
        final Dialog dialog = new CommomDialog(getActivity(), R.style.dialog, "您确定删除此信息？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Drops the trailing comma, so "3,7," becomes "3,7". deleteIds is not empty
                    // here, because onClick returns before this dialog when it is.
                    doNetDelete(deleteIds.substring(0, deleteIds.length() - 1));
                    mArtcleListener.onClick();
                    dialog.dismiss();
                }
            }
        }, 0);
        dialog.show();
    }

    /**
     * Delete mode is left before the request is sent, so the bar closes whatever the outcome.
     */
    private void doNetDelete(String ids) {
        Map<String, String> map = new HashMap<>();

        map.put("mIds", ids);

        //执行删除操作前关闭删除弹窗
        popupWindow.dismiss();
        // No notifyDataSetChanged follows, so the checkboxes hide the next time the rows rebind,
        // such as after the reload.
        DELETE = false;
        isClick = !isClick;

        Net.build(new ConstantNetUtils().DELETE_MESSAGE, map, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result result, int id) {
                // The reload is asynchronous, so the loop below unchecks the items still in
                // mMsgList before the new response replaces them.
                if (result.getCode().equals("200")) {
                    newData(typeMsg);

                    if (mMsgList.size() > 0) {
                        for (int i = 0; i < mMsgList.size(); i++) {
                            mMsgList.get(i).setCheck(false);
                        }
                    }
                    ToastUtil.showLongToastCenter("删除成功!");
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                empty_view.errorNet();

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast needs the host activity to implement OnArtcleListener; any other host throws
        // ClassCastException on attach.
        mArtcleListener = (OnArtcleListener) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("wsf", "onResume:");
        // Reloads the current tab on every resume, then installs the pull-to-refresh listeners.
        newData(typeMsg);
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Also reloads the current tab when the fragment becomes visible again after being hidden.
        if (!hidden) {
            newData(typeMsg);
        }
    }

    /**
     * Public entry point that reloads the currently selected message type.
     */
    public void newData() {
        newData(typeMsg);
    }

    /**
     * 获取最新公告通知
     */
    private void getNotice() {
        Map<String, String> map = new HashMap<>();
        // Only the first notice's content is shown; empty content, an empty list or a missing list
        // all show the placeholder text.
        map.put("schoolId", DataProvider.getSchoolId());

        Net.build(new ConstantNetUtils().GETNOTICE, map, new NetCallBack<Result<ArrayList<NoticeBean>>>() {
            @Override
            public void onResponse(Result<ArrayList<NoticeBean>> noticeBeanResult, int id) {
                if (noticeBeanResult != null && noticeBeanResult.getData() != null && noticeBeanResult.getData().size() > 0) {
                    mNoticelist.clear();
                    // The field is replaced with the returned list object, so the clear above
                    // affects only the previous list.
                    mNoticelist = noticeBeanResult.getData();
                    String content = "";

                    if (!TextUtils.isEmpty(mNoticelist.get(0).getContent())) {
                        content = mNoticelist.get(0).getContent();
                    } else {
                        content = "暂无公告";
                    }
                    tv_notice_content.setText(content);
                    //设置滚动
                    tv_notice_content.setSelected(true);
                    // setSelected(true) on the line above lets the text view scroll its text, and
                    // the view is made visible in both branches.
                    tv_notice_content.setVisibility(View.VISIBLE);

                } else {
                    tv_notice_content.setVisibility(View.VISIBLE);
                    tv_notice_content.setText("暂无公告");
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A failed notice request also puts the message list's EmptyView into its error
                // state.
                empty_view.errorNet();

            }
        });
    }
}
