/*
 * Shows a teacher's message list with two tabs, a scrolling school notice, multi-select deletion
 * and read marking, all backed by requests made through Net. setup wires the clicks, builds the
 * bottom delete popup and the adapter, then asks for the notice. onResume, onHiddenChanged, tab
 * clicks, pull-to-refresh and a successful delete call newData with the current typeMsg, which
 * refills the shared mMsgList that MessageAdapter renders. The static DELETE flag decides whether
 * rows show checkboxes, and each row's check state lives on its ListBean, so the delete button
 * reads the selection back from mMsgList. The host activity must implement OnArtcleListener, which
 * onAttach casts to and several actions call so the activity can refresh.
 */
package com.calsafen.teacher;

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
import com.calsafen.common.domain.NoticeBean;
import com.calsafen.common.domain.TeacherMessageBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.CommomDialog;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.OnArtcleListener;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.CircleImageView;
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
 * Fragment of the teacher side that acts as its own click listener for the tab headers, tab radio
 * buttons and the delete icon registered in setup.
 */
public class TeacherMessageFragment extends BaseFragment implements View.OnClickListener
{
    @BindView(R.id.tv_mymessage)
    TextView tv_mymessage;
    @BindView(R.id.tv_sysmessage)
    TextView tv_sysmessage;
    @BindView(R.id.v_myline)
    View v_myline;
    @BindView(R.id.v_sysline)
    View v_sysline;
    @BindView(R.id.lv_message)
    ListView lv_message;
    @BindView(R.id.rb_sysnew)
    RadioButton rb_sysnew;
    @BindView(R.id.rb_mynew)
    RadioButton rb_mynew;
    @BindView(R.id.gr_study)
    RadioGroup gr_study;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_notice_content)
    TextView tv_notice_content;
    @BindView(R.id.tv_delete)
    ImageView tv_delete;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.ll_sysmessage_root)
    LinearLayout ll_sysmessage_root;
    @BindView(R.id.ll_mymessage_root)
    LinearLayout ll_mymessage_root;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.empty_iv_nodata)
    ImageView empty_iv_nodata;
    @BindView(R.id.empty_nodata_notice)
    TextView empty_nodata_notice;


    private PopupWindow popupWindow;
    private boolean isClick = false;
    /**
     * Static, so the flag belongs to the class rather than to one fragment; getView reads it on
     * every bind to show or hide each row's checkbox.
     */
    private static boolean DELETE = false;                                                //显示或隐藏复选框
    /**
     * Inflated once in setup and reused by delete() to look up the cancel and select-all controls,
     * so their listeners are set again each time delete mode opens.
     */
    private View view;       //删除弹窗的布局
    /**
     * The same list object is handed to the adapter through setData, so clearing and refilling it
     * in place keeps the adapter's reference valid.
     */
    private List<TeacherMessageBean.ListBean> mMsgList;     //消息列表
    private MessageAdapter messageAdapter;
    private OnArtcleListener mArtcleListener;               //activity刷新数据
    /**
     * Sent as the "type" query value; it starts as "3" until a tab header sets "1" (system) or "2"
     * (mine), and every reload reuses whatever was chosen last.
     */
    private String typeMsg = "3";                                             //消息类型
    private ArrayList<NoticeBean> mNoticelist = new ArrayList <>();     //公告数据
    /**
     * Built as ids joined by trailing commas, for example ids 5 and 9 give "5,9,", and
     * sureTodelete cuts off the last character before sending.
     */
    private String deleteIds;                                                 //选中删除的lsistID
    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_message;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState)
    {
        super.setup(view, savedInstanceState);
        // Every view passed here routes its clicks to onClick below, which dispatches on the view
        // id.
        ViewHelper.click(this, tv_delete, rb_mynew, rb_sysnew, ll_mymessage_root, ll_sysmessage_root);
        mMsgList = new ArrayList <>();
        //初始化PopupWindow
        this.view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_pop, null);
        // The delete-mode popup is created here once and only shown later from delete(); its
        // visibility is what onClick uses to tell whether delete mode is active.
        popupWindow = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The adapter is created without data and is not attached to the list until the first
        // non-empty response, because getCount reads mData, which is unset until setData.
        messageAdapter = new MessageAdapter(getActivity());                         //绑定数据
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        empty_view.bind(lv_message);
        // The loading animation only starts when the network is available; otherwise empty_view
        // stays in whatever state bind left it.
        if (HxUtils.isNetworkAvalible(LeXunApplication.get()))
        {
            empty_view.loading();
            iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});

        }
        // The notice is requested once per setup, unlike the message list, which is reloaded on
        // resume, on show and on tab change.
        getNotice();                                                                //请求公告
    }

    /**
     * Fetches page 1 of up to 50 messages of the given type for the logged-in user and school,
     * with fixed role "4" and status "0", then replaces the list contents and re-registers the row
     * click handler.
     */
    private void newData(String type)
    {

        Map <String, String> map = new HashMap <>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("roleId", "4");
        map.put("schoolId", DataProvider.getSchoolId());
        map.put("status", "0");
        map.put("currentPage", "1");
        map.put("pageSize", "50");
        map.put("type", type);
        Net.buildGet(new ConstantNetUtils().GETMESSAGE, map, new NetCallBack <Result <TeacherMessageBean>>()
        {
            @Override
            public void onResponse(Result <TeacherMessageBean> response, int id)
            {
                // Code "316" sends the user to the login screen in a fresh task with the old stack
                // cleared; the list is left untouched in that case.
                if ("316".equals(response.getCode()))
                {
                    Intent in = new Intent(LeXunApplication.get(), LoginActivity.class);
                    //新建任务栈并清空原有任务栈
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(in);
                }
                else if (!"200".equals(response.getCode()))
                {
                    ToastUtil.showLongToastCenter(response.getMessage());
                }
                else
                {
                    empty_view.success();
                    // Clearing and adding into the existing list, rather than assigning a new one,
                    // keeps the adapter and the row listeners pointing at current data.
                    mMsgList.clear();
                    mMsgList.addAll(response.getData().getList());
                    // With rows the adapter is (re)attached and the delete icon shown; with none
                    // the icon is hidden and the empty view shows the no-message image and text.
                    if (mMsgList.size() > 0)
                    {
                        messageAdapter.setData(mMsgList);
                        lv_message.setAdapter(messageAdapter);
                        messageAdapter.notifyDataSetChanged();
                        tv_delete.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        tv_delete.setVisibility(View.GONE);
                        RequestOptions requestOptions = new RequestOptions();
                        Glide.with(context).load(R.drawable.nomessage).apply(requestOptions).into(empty_iv_nodata);
                        empty_nodata_notice.setText("您还未收到任何消息");
                        empty_view.nodata();
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id)
            {
                empty_view.errorNet();
            }
        });

        //ListView每一条item的点击事件
        lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView <?> parent, View view, final int position, long id)
            {
                // Status 1 is the value the adapter marks with the unread icon; only those rows
                // send a read update, and on success the row is set to 3 locally so the icon
                // disappears without a reload.
                if ("1".equals("" + mMsgList.get(position).getStatus()))
                {
                    Map <String, String> map = new HashMap <>();
                    map.put("ids", "" + mMsgList.get(position).getId());
                    Net.build(new ConstantNetUtils().UPDATA_MESSAGE, map, new NetCallBack <Result>()
                    {
                        @Override
                        public void onResponse(Result response, int id)
                        {
                            mMsgList.get(position).setStatus(3);
                            messageAdapter.setData(mMsgList);
                            lv_message.setAdapter(messageAdapter);
                            messageAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void myError(Call call, Exception e, int id)
                        {

                        }
                    });
                }
                // The detail screen opens right away for every row, without waiting for the read
                // update, carrying creator, time, content and image as extras.
                Intent intent = new Intent(getActivity(), TeacherMessageDetailActivity.class);
                intent.putExtra("name", mMsgList.get(position).getCreatorName());
                intent.putExtra("time", mMsgList.get(position).getCreateTime());
                intent.putExtra("content", mMsgList.get(position).getContent());
                intent.putExtra("image", mMsgList.get(position).getImage());
                startActivity(intent);
            }
        });
    }

    //刷新
    private void refresh()
    {

        // Called from onResume, so the listeners are set again on each resume; the header is told
        // to close after 2000 ms whether or not the reload has answered.
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {

                refreshlayout.finishRefresh(2000);
                newData(typeMsg);
            }
        });
        // Load-more only closes the footer after 2000 ms; no further page is requested, so the
        // list stays at the first 50 items.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener()
        {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout)
            {

                refreshlayout.finishLoadmore(2000);
            }
        });
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // The two tab headers swap their text colour and underline, store the type, reload the
            // list and let the host activity refresh.
            case R.id.ll_sysmessage_root:                                                                        //系统消息
            {
                tv_mymessage.setTextColor(0xffbbd5fe);
                tv_sysmessage.setTextColor(0xffffffff);
                v_myline.setVisibility(View.GONE);
                v_sysline.setVisibility(View.VISIBLE);
                typeMsg = "1";

                newData(typeMsg);
                mArtcleListener.onClick();

                break;
            }
            case R.id.ll_mymessage_root:                                                                        //我的消息
            {

                tv_mymessage.setTextColor(0xffffffff);
                tv_sysmessage.setTextColor(0xffbbd5fe);
                v_myline.setVisibility(View.VISIBLE);
                v_sysline.setVisibility(View.GONE);
                typeMsg = "2";

                newData(typeMsg);
                mArtcleListener.onClick();
                break;
            }
            // A second tap while the delete popup is showing gathers the checked rows; the first
            // tap switches the rows into checkbox mode and opens the popup.
            case R.id.tv_delete:
                if (popupWindow != null && (popupWindow.isShowing()))                                            //删除消息
                {
                    deleteIds = new String();
                    for (int i = 0; i < mMsgList.size(); i++)
                    {
                        if (mMsgList.get(i).isCheck())
                        {
                            deleteIds = deleteIds + (mMsgList.get(i).getId()) + ",";
                        }
                    }

                    // An empty id string means nothing was checked, so a toast asks for a
                    // selection instead of opening the confirm dialog.
                    if (deleteIds.length() == 0)
                    {
                        ToastUtil.showLongToastCenter("请选择消息!");
                    }
                    else
                    {
                        sureTodelete();
                    }
                }
                else
                {
                    // Delete mode is entered by setting DELETE before notifying, so the rebind
                    // that follows draws a checkbox on every visible row.
                    isClick = !isClick;
                    DELETE = true;
                    messageAdapter.notifyDataSetChanged();
                    delete();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the delete popup at the bottom of the window and wires its cancel and select-all
     * controls, plus touch handlers on both tab radio buttons that leave delete mode.
     */
    private void delete()
    {

        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(false);
        View viewBg = getActivity().getWindow().getDecorView();
        // In the popup layout the cancel control is a TextView with id iv_delete and select-all is
        // an ImageView with id all_select.
        final TextView cancelText = (TextView) view.findViewById(R.id.iv_delete);
        final ImageView tv_all_select = (ImageView) view.findViewById(R.id.all_select);

        popupWindow.showAtLocation(viewBg, Gravity.BOTTOM, 0, 0);

        // The window attributes are written back without changing alpha here; the dismiss listener
        // below resets alpha to 1 when the popup closes.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();

        getActivity().getWindow().setAttributes(params);

        //控制其它地方颜色
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        //取消选择并关闭弹窗
        cancelText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                for (int i = 0; i < mMsgList.size(); i++)
                {
                    mMsgList.get(i).setCheck(false);
                }
                DELETE = false;
                popupWindow.dismiss();
                messageAdapter.notifyDataSetChanged();
                isClick = !isClick;
                tv_all_select.setImageDrawable(getResources().getDrawable(R.drawable.normal));
            }
        });
        // Touching either tab radio button clears the selection and leaves delete mode; returning
        // false lets the touch continue to the button itself.
        rb_mynew.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                for (int i = 0; i < mMsgList.size(); i++)
                {
                    mMsgList.get(i).setCheck(false);
                }
                DELETE = false;
                isClick = false;
                messageAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                return false;
            }
        });
        rb_sysnew.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                for (int i = 0; i < mMsgList.size(); i++)
                {
                    mMsgList.get(i).setCheck(false);
                }
                DELETE = false;
                isClick = false;
                messageAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                return false;
            }
        });

        //全选
        tv_all_select.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                tv_all_select.setImageDrawable(getResources().getDrawable(R.drawable.check));
                for (int i = 0; i < mMsgList.size(); i++)
                {
                    mMsgList.get(i).setCheck(true);
                }
                messageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 点击item 弹出内容窗口
     */
    private void showContent(final String status, String title, String content, final String id, final int position)
    {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_message_content, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content.setText(content);
        tv_title.setText(title);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        View decorView = getActivity().getWindow().getDecorView();

        popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);

        //设置parent的颜色透明度
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        //控制其它地方颜色
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // For an unread message (status "1") the acknowledge button posts the id as read and, on
        // success, sets the row to 3 and notifies the host activity; the popup closes right away
        // either way.
        tv_know.setOnClickListener(new View.OnClickListener()                                                //知道了逻辑
        {
            @Override
            public void onClick(View v)
            {
                if ("1".equals(status))
                {
                    Map <String, String> map = new HashMap <>();
                    map.put("ids", id);
                    Net.build(new ConstantNetUtils().UPDATA_MESSAGE, map, new NetCallBack <Result>()
                    {
                        @Override
                        public void onResponse(Result response, int id)
                        {
                            mMsgList.get(position).setStatus(3);
                            messageAdapter.setData(mMsgList);
                            lv_message.setAdapter(messageAdapter);
                            messageAdapter.notifyDataSetChanged();
                            mArtcleListener.onClick();

                        }

                        @Override
                        public void myError(Call call, Exception e, int id)
                        {

                        }
                    });
                }

                popupWindow.dismiss();
            }
        });

    }

    /**
     * sureTodelete 点击删除弹出的窗口
     */
    private void sureTodelete()
    {
        CommomDialog dialog = new CommomDialog(getActivity(), R.style.dialog, "您确定删除此信息？", new CommomDialog.OnCloseListener()
        {
            @Override
            public void onClick(Dialog dialog, boolean confirm)
            {
                if (confirm)
                {
                    // Drops the trailing comma built in onClick, for example "5,9," of length 4
                    // becomes substring(0, 3) = "5,9".
                    int length = deleteIds.length();
                    doNetDelete(deleteIds.substring(0, length - 1));
                    mArtcleListener.onClick();
                    dialog.dismiss();
                }
            }
        }, 0);
        dialog.show();

    }

    //选择删除
    private void doNetDelete(String deleteIds)
    {
        Map <String, String> map = new HashMap <>();
        map.put("ids", deleteIds);
        popupWindow.dismiss();
        DELETE = false;
        isClick = !isClick;
        Net.build(new ConstantNetUtils().TEACHER_DELETE_MESSAGE, map, new NetCallBack <Result>()
        {
            @Override
            public void onResponse(Result response, int id)
            {
                // On success the list is reloaded for the current tab; the check flags cleared
                // just after belong to the rows still held, since the reload replaces them only
                // when its own response arrives.
                if (response.getCode().equals("200"))
                {
                    newData(typeMsg);
                    if (mMsgList.size() > 0)
                    {
                        for (int i = 0; i < mMsgList.size(); i++)
                        {
                            mMsgList.get(i).setCheck(false);
                        }
                    }
                    ToastUtil.showLongToastCenter("删除成功!");
                }
            }

            @Override
            public void myError(Call call, Exception e, int id)
            {
                // A failed delete request switches the shared empty view to its network-error
                // state.
                empty_view.errorNet();
            }
        });

    }

    /**
     * Renders message rows from the list given by setData, showing a checkbox per row while DELETE
     * is set and an unread icon for status 1.
     */
    private class MessageAdapter extends BaseAdapter
    {
        private List <TeacherMessageBean.ListBean> mData;
        private Context context;

        public MessageAdapter(Context context)
        {
            this.context = context;
        }

        public void setData(List <TeacherMessageBean.ListBean> mData)
        {
            this.mData = mData;
        }

        @Override
        public int getCount()
        {
            return mData.size();
        }

        @Override
        public Object getItem(int position)
        {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The row id is just its position; the message's own id is read from the bean where it
            // is needed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            final ViewHolder viewHolder;
            final View view;
            // Standard holder pattern: a new row inflates the layout and caches its views in a
            // tag, while a recycled row reuses the cached holder.
            if (convertView == null)
            {
                viewHolder = new MessageAdapter.ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.teacher_item_message, parent, false);
                viewHolder.iv_isread = (ImageView) view.findViewById(R.id.iv_isread);
                viewHolder.iv_head_image = (CircleImageView) view.findViewById(R.id.iv_head_image);
                viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                viewHolder.tv_send_people = (TextView) view.findViewById(R.id.tv_send_people);
                viewHolder.cb = (CheckBox) view.findViewById(R.id.cb_message);
                view.setTag(viewHolder);
            }
            else
            {
                viewHolder = (MessageAdapter.ViewHolder) convertView.getTag();
                view = convertView;
            }
            viewHolder.tv_title.setText(mData.get(position).getTitle());
            viewHolder.tv_send_people.setText(mData.get(position).getCreatorName());
            viewHolder.tv_time.setText(mData.get(position).getModifyTimeS());
            if (!TextUtils.isEmpty((mData.get(position).getImage())))                                           //设置消息的图片
            {
                RequestOptions requestOptions = new RequestOptions();
                // The image path is relative; it is prefixed with the base address saved under
                // "serviceIot" in SpUtils before Glide loads it.
                String icon = SpUtils.getString(LeXunApplication.get(), "serviceIot") + mData.get(position).getImage();
                Glide.with(context).load(icon).apply(requestOptions).into(viewHolder.iv_head_image);
            }
            if (DELETE)
            {
                viewHolder.cb.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.cb.setVisibility(View.GONE);
            }
            if (mData.get(position).getStatus() == 1)
            {
                viewHolder.iv_isread.setVisibility(View.VISIBLE);
                viewHolder.iv_isread.setImageResource(R.drawable.no_read);
            }
            else
            {
                viewHolder.iv_isread.setVisibility(View.GONE);
            }
            // The checkbox state is restored from the bean on every bind because rows are recycled
            // and would otherwise keep another message's tick.
            if (mData.get(position).isCheck())
            {
                viewHolder.cb.setChecked(true);
            }
            else
            {
                viewHolder.cb.setChecked(false);
            }

            // The listener is set again on each bind so it writes to the bean at this row's
            // current position, keeping the bean as the source of truth for the selection.
            viewHolder.cb.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (viewHolder.cb.isChecked())
                    {
                        mData.get(position).setCheck(true);
                    }
                    else
                    {
                        mData.get(position).setCheck(false);
                    }
                }
            });

            return view;
        }

        private class ViewHolder
        {
            ImageView iv_isread;
            CircleImageView iv_head_image;
            TextView tv_title;
            TextView tv_time;
            TextView tv_send_people;
            CheckBox cb;

        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The host activity must implement OnArtcleListener; any other activity makes this cast
        // throw ClassCastException when the fragment attaches.
        mArtcleListener = (OnArtcleListener) activity;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        Log.i("wsf", "onResume:");
        // Each resume reloads the current tab and re-registers the refresh and load-more
        // listeners.
        newData(typeMsg);
        refresh();
    }

    //显示时调用
    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Fragments switched with hide/show do not get onResume, so the list is reloaded here
        // whenever this fragment becomes visible again.
        if (!hidden)
        {

            newData(typeMsg);
        }
    }

    /**
     * Public entry point that lets other code reload the list for whichever tab is currently
     * selected.
     */
    public void newData()
    {
        newData(typeMsg);
    }

    //请求公告
    private void getNotice()
    {
        Map <String, String> map = new HashMap <>();
        map.put("schoolId", DataProvider.getSchoolId());
        Net.build(new ConstantNetUtils().GETNOTICE, map, new NetCallBack <Result <ArrayList <NoticeBean>>>()
        {
            @Override
            public void onResponse(Result <ArrayList <NoticeBean>> response, int id)
            {
                if (response != null && response.getData() != null && response.getData().size() > 0)
                {
                    mNoticelist.clear();
                    // The field is replaced by the response list after the old one is cleared, so
                    // later reads see only this response.
                    mNoticelist = response.getData();
                    String content = TextUtils.isEmpty((mNoticelist.get(0).getContent())) ? "暂无公告" : mNoticelist.get(0).getContent();
                    tv_notice_content.setText(content);
                    // Selecting the TextView lets a marquee-ellipsized line scroll on its own
                    // without focus.
                    tv_notice_content.setSelected(true);
                    tv_notice_content.setVisibility(View.VISIBLE);
                }
                else
                {
                    tv_notice_content.setVisibility(View.VISIBLE);
                    tv_notice_content.setText("暂无公告");
                }
            }

            @Override
            public void myError(Call call, Exception e, int id)
            {
                // A failed notice request also switches the shared empty view to its network-error
                // state, even though the message list itself may have loaded.
                empty_view.errorNet();
            }
        });
    }
}
