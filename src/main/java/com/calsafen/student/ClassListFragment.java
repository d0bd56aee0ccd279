/*
 * Shows a course's catalog as an expandable list of chapters and lessons, adds an exam group at
 * the end, and sends each child tap to a video player, an exam page or a notice. onAttach reads
 * the catalog list and course flags from ClassDetailActivity. setup calls newData to build the
 * child rows and set the adapter. When the player returns with request code 123, initData rebuilds
 * the same lists in place from the course detail request. Click handlers read mCourseCatalogList,
 * mTempCatalog and mChildListData by the same group index, so the child list at position g belongs
 * to catalog group g.
 */
package com.calsafen.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.ClassExpandListViewAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.CourseCatalogListBean;
import com.calsafen.common.domain.CourseDetailAllBean;
import com.calsafen.common.domain.CourseStudyBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.ExamIsHaveBean;
import com.calsafen.common.domain.ListBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class ClassListFragment extends BaseFragment {
	/**
	 * The layout from getLayoutId must hold a view with this id.
	 */
	@BindView(R.id.lv_expand)
	ExpandableListView lv_expand;

	/**
	 * Catalog groups shown in the list, taken from the host activity and changed in place; newData
	 * and initData append the exam group as the last entry.
	 */
	private List<CourseCatalogListBean> mCourseCatalogList;
	/**
	 * mChildListDataItem, mItem and mFinishedCount are scratch values for the group loop and are
	 * reset for each group.
	 */
	private List<ListBean> mChildListDataItem;
	/**
	 * The exam group, whose list holds the three exam entries of types 7, 8 and 9; it is kept as
	 * the last catalog group so the loop's last index picks it.
	 */
	private CourseCatalogListBean mCataLastItem;
	private List<ListBean> mChildLastData;
	/**
	 * Reused exam entries; their titles and types are set again on each rebuild.
	 */
	private ListBean mLastItem1;
	private ListBean mLastItem2;
	private ListBean mLastItem3;
	private ClassExpandListViewAdapter mExpandAdapter;

	/**
	 * Child rows per group, parallel to mCourseCatalogList by index; each inner list is the
	 * group's items plus one appended entry, read by the click handlers with groupPosition and
	 * childPosition.
	 */
	private List<List<ListBean>> mChildListData;
	/**
	 * After newData this points to the same list object as mCourseCatalogList, so in-place changes
	 * in initData show here too; it only supplies the group title sent to the player.
	 */
	private List<CourseCatalogListBean> mTempCatalog;
	private ListBean mItem;
	/**
	 * mStatus, mSpoc and mMediaType come from the host in onAttach and choose the branch taken by
	 * the child click handler.
	 */
	private String mStatus;
	private String mSpoc;
	private int mFinishedCount;
	private String mCourseId;
	private String mMediaType;
	/**
	 * Total study hours formatted to one decimal by getVideoTotal.
	 */
	private String mVideoTotal;
	/**
	 * Every child row of every group in display order, stored through SpUtils.setmUrlList after
	 * each build.
	 */
	private List<ListBean> mUrlList;

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public ClassListFragment() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 123 is the request code used when starting VideoPlayerActivity, so coming back from the
		// player reloads the catalog from the server.
		if (requestCode == 123) {
			// A new exam group object is made here, and initData appends it after the server
			// groups.
			mCataLastItem = new CourseCatalogListBean();
			initData();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast assumes the host is ClassDetailActivity; any other host throws
		// ClassCastException here.
		mCourseCatalogList = ((ClassDetailActivity) activity).getCourseCatalogListData();
		mStatus = ((ClassDetailActivity) activity).getmStatus();
		mSpoc = ((ClassDetailActivity) activity).getmSpoc();
		mMediaType = ((ClassDetailActivity) activity).getmMediaType();
		mCourseId = String.valueOf(((ClassDetailActivity) activity).getCourseId());
	}

	@Override
	protected void setup(View view, @Nullable Bundle savedInstanceState) {
		super.setup(view, savedInstanceState);
		mChildListData = new ArrayList<>();
		mUrlList = new ArrayList<>();
		mChildLastData = new ArrayList<>();
		// Only created when missing, so an exam group made earlier, for example by
		// onActivityResult, is the one newData removes and appends again.
		if (mCataLastItem == null)
			mCataLastItem = new CourseCatalogListBean();
		mLastItem1 = new ListBean();
		mLastItem2 = new ListBean();
		mLastItem3 = new ListBean();
		mTempCatalog = new ArrayList<>();
		// These allocations must come before newData or initData, which clear and fill them.
		mExpandAdapter = new ClassExpandListViewAdapter(getActivity());
		newData();
		clickListener();

	}

	private void newData() {

		// A null indicator removes the default expand arrow, and a cache color hint of 0 makes the
		// scroll cache transparent.
		lv_expand.setGroupIndicator(null);
		lv_expand.setCacheColorHint(0);

		mChildListData.clear();
		mTempCatalog = mCourseCatalogList;
		//<---- 添加最后的Tab
		mCataLastItem.setTitle("考试");
		mLastItem1.setTitle("模拟考试");
		mLastItem1.setClassType(7);
		mLastItem2.setTitle("结课考试");
		mLastItem2.setClassType(8);
		mLastItem3.setTitle("补考考试");
		mLastItem3.setClassType(9);
		mChildLastData.clear();
		mChildLastData.add(0, mLastItem1);
		mChildLastData.add(1, mLastItem2);
		mChildLastData.add(2, mLastItem3);
		mCataLastItem.setList(mChildLastData);
		//最后一个Tab---->
		// A view made again while the fragment stays attached keeps the one exam group, last.
		mCourseCatalogList.remove(mCataLastItem);
		mCourseCatalogList.add(mCataLastItem);
		if (mCourseCatalogList == null)
			return;
		// For each group, copies its items, counts those with videoIsFinish 1 and marks the group
		// finished once the count reaches the group size. For example, flags 1,1,1 reach 3 on the
		// last pass and set finish; flags 1,0,1 stop at 2 and leave it unchanged. A group with no
		// items is never marked.
		for (int i = 0; i < mCourseCatalogList.size(); i++) {
			mChildListDataItem = new ArrayList<>();
			mFinishedCount = 0;
			for (int j = 0; j < mCourseCatalogList.get(i).getList().size(); j++) {
				mChildListDataItem.add(mCourseCatalogList.get(i).getList().get(j));
				//计算章节是否已学完
				if (1 == mCourseCatalogList.get(i).getList().get(j).getVideoIsFinish()) {
					mFinishedCount++;
				}
				if (mFinishedCount == mCourseCatalogList.get(i).getList().size()) {
					mCourseCatalogList.get(i).setFinish(true);
				}
			}
			mItem = new ListBean();
			// Every group but the last gets a trailing chapter-test row of type 6. The last group,
			// the exam group, gets an untitled type 10 row that the click handlers do not open.
			if (i != mCourseCatalogList.size() - 1) {
				mItem.setTitle("章节测试");
				mItem.setClassType(6);
			} else {
				mItem.setClassType(10);
			}
			mChildListDataItem.add(mItem);
			//获取播放的URL列表
			mUrlList.addAll(mChildListDataItem);
			mChildListData.add(mChildListDataItem);
		}
		//缓存列表
		SpUtils.setmUrlList(mUrlList);
		// setData gets the catalog and child lists in matching order; the adapter is only set
		// here, and initData later just notifies it.
		mExpandAdapter.setData(mCourseCatalogList, mChildListData);
		lv_expand.setAdapter(mExpandAdapter);// 适配器
		// 重新刷新列表
		mExpandAdapter.notifyDataSetChanged();

	}

	/**
	 * Reloads the course detail and rebuilds the catalog and child rows in place; setup must have
	 * run first because the lists and adapter used here are created there.
	 */
	public void initData() {
		mUrlList.clear();
		Map<String, String> params = new HashMap<>();
		params.put("userId", DataProvider.getUser_Id());
		// The course id is only sent when the context is a ClassDetailActivity.
		if (context instanceof ClassDetailActivity) {
			params.put("courseId", String.valueOf(((ClassDetailActivity) context).getCourseId()));
		}

		Net.build(new ConstantNetUtils().COURSE_DETAIL, params, new NetCallBack<Result<CourseDetailAllBean>>() {

			@Override
			public void onResponse(final Result<CourseDetailAllBean> response, int tag) {
				// A 316 code opens the login screen in a new task that clears the back stack; this
				// only happens while the fragment is added.
				if ("316".equals(response.getCode()) && isAdded()) {//code为316下线
					Intent intent= new Intent(LeXunApplication.get(), LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
				} else if (getActivity() == null) {
					return;
				}else {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Clearing and refilling keeps the same list objects held by
							// mTempCatalog and the adapter, so notifyDataSetChanged works without
							// a new setAdapter.
							mChildListData.clear();
							mCourseCatalogList.clear();
							mCourseCatalogList.addAll(response.getData().getCourseCatalogList());
							//<---- 添加最后的Tab
							mCataLastItem.setTitle("考试");
							mLastItem1.setTitle("模拟考试");
							mLastItem1.setClassType(7);
							mLastItem2.setTitle("结课考试");
							mLastItem2.setClassType(8);
							mLastItem3.setTitle("补考考试");
							mLastItem3.setClassType(9);
							mChildLastData.clear();
							mChildLastData.add(0, mLastItem1);
							mChildLastData.add(1, mLastItem2);
							mChildLastData.add(2, mLastItem3);
							mCataLastItem.setList(mChildLastData);
							//最后一个Tab---->
							mCourseCatalogList.add(mCataLastItem);
							if (mCourseCatalogList.size() <= 0) {
								return;
							}
							for (int i = 0; i < mCourseCatalogList.size(); i++) {
								mChildListDataItem = new ArrayList<>();
								mFinishedCount = 0;
								for (int j = 0; j < mCourseCatalogList.get(i).getList().size(); j++) {
									mChildListDataItem.add(mCourseCatalogList.get(i).getList().get(j));
									//计算章节是否已学完
									if (1 == mCourseCatalogList.get(i).getList().get(j).getVideoIsFinish()) {
										mFinishedCount++;
									}
									if (mFinishedCount == mCourseCatalogList.get(i).getList().size()) {
										mCourseCatalogList.get(i).setFinish(true);
									}
								}
								//获取播放的URL列表
								mUrlList.addAll(mChildListDataItem);
								mItem = new ListBean();
								if (i != mCourseCatalogList.size() - 1) {
									mItem.setTitle("章节测试");
									mItem.setClassType(6);
								} else {
									mItem.setClassType(10);
								}
								mChildListDataItem.add(mItem);
								mChildListData.add(mChildListDataItem);
							}
							//保存播放的URL列表
							SpUtils.setmUrlList(mUrlList);
							mExpandAdapter.setData(mCourseCatalogList, mChildListData);
							//刷新列表
							mExpandAdapter.notifyDataSetChanged();
						}
					});
				}


			}


			// Network errors are ignored, and the list keeps its current rows.
			@Override
			public void myError(Call call, Exception e, int id) {

			}
		});
	}

	/**
	 * Wires the group, child and expand listeners; setup calls it once.
	 */
	private void clickListener() {
		lv_expand.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning false lets the list expand or collapse the group as usual.
				return false;
			}
		});
		lv_expand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
				// A finished course blocks every child tap with a toast.
				if ("finish".equals(mStatus)) {
					ToastUtil.showLongToastCenter("本课程已结课");
					return false;
				}
				// For mSpoc "obo" the row type decides the action. Type 1 plays a video if
				// isCanBeLearn allows it, and type 6 opens the chapter test with the group id.
				// Types 7, 8 and 9 open the mock, final and make-up exams as server types 5, 3 and
				// 4. Type 10 does nothing, and any other type shows the offline-lesson notice.
				if ("obo".equals(mSpoc)) {
					if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 1) {//表示视频课程
						// 是否可以按序学习
						if (mChildListData.get(groupPosition).get(childPosition).isCanBeLearn()) {
							Intent it = new Intent(getActivity(), VideoPlayerActivity.class);
							if (mChildListData.get(groupPosition).get(childPosition).getResVideoResolutionsJson() != null)
								it.putExtra("videoUrlFluent", mChildListData.get(groupPosition).get(childPosition).getResVideoResolutionsJson().getFluencyModel());
							it.putExtra("videoUrl", mChildListData.get(groupPosition).get(childPosition).getTeachVideo());
							it.putExtra("className", mChildListData.get(groupPosition).get(childPosition).getTitle());
							it.putExtra("cataName", mTempCatalog.get(groupPosition).getTitle());
							it.putExtra("courseId", mChildListData.get(groupPosition).get(childPosition).getCbiId() + "");
							it.putExtra("cataId", mChildListData.get(groupPosition).get(childPosition).getId() + "");
							it.putExtra("videoTotal", mChildListData.get(groupPosition).get(childPosition).getVideoLength() + "");
							it.putExtra("totalHour", mChildListData.get(groupPosition).get(childPosition).getTotalHour() + "");
							it.putExtra("videoIsfinish", mChildListData.get(groupPosition).get(childPosition).getVideoIsFinish() + "");
							it.putExtra("isSpoc", mSpoc);
							// The tapped positions are saved in shared preferences before the
							// player opens.
							SpUtils.setInt(LeXunApplication.get(), "groupPosition", groupPosition);
							SpUtils.setInt(LeXunApplication.get(), "childPosition", childPosition);
							// The watch record request is sent before the player starts, and its
							// reply is not awaited.
							addVideoWatch(groupPosition, childPosition);
							// Request code 123 brings control back to onActivityResult, which
							// reloads the list.
							ClassListFragment.this.startActivityForResult(it, 123);
						} else { // 不能按序学习
							ToastUtil.showLongToastCenter("本课程是按序学习！");
						}
					} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 6) {
						examIsHave("2", mCourseCatalogList.get(groupPosition).getTitle(), mCourseCatalogList.get(groupPosition).getId() + "");
					} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 7) {
						examIsHave("5", mCourseCatalogList.get(groupPosition).getTitle(), "0");
					} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 8) {
						examIsHave("3", mCourseCatalogList.get(groupPosition).getTitle(), "0");
					} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 9) {
						examIsHave("4", mCourseCatalogList.get(groupPosition).getTitle(), "0");
					} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() != 10) {
						ToastUtil.showLongToastCenter("此课程为线下课程,请按时线下课堂学习。");
					}
				} else {
					// MOOC courses go straight to the player when the "mookconfigistrue" flag is
					// set; otherwise getVideoTotal checks the free-study limit first. All other
					// media types use toPlayer.
					if (mMediaType.equals("MOOC")) {
						if (SpUtils.getBoolean(getActivity(), "mookconfigistrue")) {
							toPlayer(groupPosition,childPosition);
						} else {
							getVideoTotal(groupPosition, childPosition);
						}
					} else {
						toPlayer(groupPosition,childPosition);
					}
				}

				return false;
			}
		});

		lv_expand.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				// Collapsing every other group keeps at most one group open.
				for (int i = 0; i < mExpandAdapter.getGroupCount(); i++) {
					if (groupPosition != i) {
						lv_expand.collapseGroup(i);
					}
				}
			}
		});
	}

	/**
	 * Reports that the row's video was opened, sending the row id as catId together with the
	 * course id; the reply and any error are ignored.
	 */
	private void addVideoWatch(int groupPosition, int childPosition) {
		Map<String, String> params = new HashMap();
		params.put("catId", mChildListData.get(groupPosition).get(childPosition).getId() + "");
		params.put("courseId", mChildListData.get(groupPosition).get(childPosition).getCbiId() + "");
		Net.build(new ConstantNetUtils().UPDATEVIDEOTIME, params, new NetCallBack<Result>() {

			@Override
			public void myError(Call call, Exception e, int id) {
			}

			@Override
			public void onResponse(Result response, int tag) {
			}
		});
	}

	/**
	 * 查询考试状态，可进入时打开考试页面
	 *
	 * @param type  2:章节测试 3:结课考试 4:补考考试 5:模拟考试
	 * @param title 章节标题
	 * @param ccId  章节id，仅 type 为 2 时上传
	 */
	private void examIsHave(final String type, final String title, final String ccId) {
		Map<String, String> params = new HashMap();
		if (type.equals("2")) {
			params.put("ccId", ccId);
		} else {
			params.put("ccId", "0");
		}
		params.put("type", type);
		params.put("courseId", mCourseId);
		Net.build(new ConstantNetUtils().EXAMISHAVE, params, new NetCallBack<Result<ExamIsHaveBean>>() {

			@Override
			public void onResponse(Result<ExamIsHaveBean> result, int tag) {
				// The reply may arrive after the fragment is detached, and then nothing is
				// started.
				if (!isAdded())
					return;
				if ("316".equals(result.getCode())) {//code为316下线
					Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					return;
				}
				// Status 0 opens the exam page; any other status shows the server's message.
				if (result.getData().getStatus() == 0) {
					Intent intent = new Intent(getActivity(), HomeWorkActivity.class);
					intent.putExtra("knowName", title);
					intent.putExtra("cataName", title);
					intent.putExtra("courseId", mCourseId);
					// cataId carries the id passed in, while ccId comes from the server reply.
					intent.putExtra("cataId", ccId);
					intent.putExtra("ccId", result.getData().getCcId() + "");
					intent.putExtra("type", type);
					// The page title follows the type: 2 chapter test, 3 final exam, 4 make-up
					// exam, 5 mock exam.
					if (type.equals("2")) {
						intent.putExtra("title", "章节测试");
					} else if (type.equals("3")) {
						intent.putExtra("title", "结课考试");
					} else if (type.equals("4")) {
						intent.putExtra("title", "补考考试");
					} else if (type.equals("5")) {
						intent.putExtra("title", "模拟考试");
					}
					startActivity(intent);
				} else {
					ToastUtil.showLongToastCenter(result.getData().getMessage());
				}

			}

			@Override
			public void myError(Call call, Exception e, int id) {

			}
		});
	}


	/**
	 * Fetches the course study totals and only then handles the tap, so the free-study limit is
	 * checked against the current hours.
	 */
	private void getVideoTotal(final int groupPosition, final int childPosition) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", DataProvider.getUser_Id());
		params.put("courseId", mCourseId);
		Net.build(new ConstantNetUtils().COURSE, params,
				new NetCallBack<Result<CourseStudyBean>>() {

					@Override
					public void onResponse(Result<CourseStudyBean> result, int tag) {
						if ("316".equals(result.getCode())) {//code为316下线
							if (!isAdded())
								return;
							Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(intent);
							return;
						}
						// Video rows (type 1) and the type 10 row check the limit; other rows take
						// the exam or notice paths as in toPlayer.
						if (1 == mChildListData.get(groupPosition).get(childPosition).getClassType()
								|| 10 == mChildListData.get(groupPosition).get(childPosition).getClassType()) {
							// Locale.US keeps a dot as the decimal sign, so Double.valueOf can
							// parse the text again. For example, totalHour 1.24 formats to "1.2".
							// A "mookconfig" of "1.5" then allows playback, while "1.2" shows the
							// time-over toast because 1.2 > 1.2 is false.
							mVideoTotal = String.format(Locale.US, "%.1f", Double.valueOf(result.getData().getTotalHour()));
							// An empty "mookconfig" preference always ends in the time-over toast.
							if (!TextUtils.isEmpty(SpUtils.getString(getActivity(), "mookconfig")) && Double.valueOf(SpUtils.getString(getActivity(), "mookconfig")) > Double.valueOf(mVideoTotal)) {
								// The hours converted by HxUtils.stringToInt are passed on as the
								// moocConfig extra.
								toPlayerMoocConfig(groupPosition, childPosition, HxUtils.stringToInt(result.getData().getTotalHour() + "")+"");
							} else {
								ToastUtil.showLongToastCenter("免费学习时间已结束");
							}
						} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 6) {
							examIsHave("2", mCourseCatalogList.get(groupPosition).getTitle(), mCourseCatalogList.get(groupPosition).getId() + "");
						} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 7) {
							examIsHave("5", mCourseCatalogList.get(groupPosition).getTitle(), "0");
						} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 8) {
							examIsHave("3", mCourseCatalogList.get(groupPosition).getTitle(), "0");
						} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 9) {
							examIsHave("4", mCourseCatalogList.get(groupPosition).getTitle(), "0");
						} else {
							ToastUtil.showLongToastCenter("此课程为线下课程,请按时线下课堂学习。");
						}
					}

					@Override
					public void myError(Call call, Exception e, int id) {

					}
				});
	}

	/**
	 * Opens the player for video rows without the isCanBeLearn check used in the obo branch, and
	 * sends mMediaType as isSpoc. Other types follow the same mapping as the child click handler.
	 */
	private void toPlayer(int groupPosition, int childPosition) {
		if (1 == mChildListData.get(groupPosition).get(childPosition).getClassType()) {
			// The watch record is sent before the intent is built.
			addVideoWatch(groupPosition, childPosition);
			Intent it = new Intent(getActivity(), VideoPlayerActivity.class);
			if (mChildListData.get(groupPosition).get(childPosition).getResVideoResolutionsJson() != null)
				it.putExtra("videoUrlFluent", mChildListData.get(groupPosition).get(childPosition).getResVideoResolutionsJson().getFluencyModel());
			it.putExtra("videoUrl", mChildListData.get(groupPosition).get(childPosition).getTeachVideo());
			it.putExtra("className", mChildListData.get(groupPosition).get(childPosition).getTitle());
			it.putExtra("cataName", mTempCatalog.get(groupPosition).getTitle());
			it.putExtra("courseId", mChildListData.get(groupPosition).get(childPosition).getCbiId() + "");
			it.putExtra("cataId", mChildListData.get(groupPosition).get(childPosition).getId() + "");
			it.putExtra("videoTotal", mChildListData.get(groupPosition).get(childPosition).getVideoLength() + "");
			it.putExtra("totalHour", mChildListData.get(groupPosition).get(childPosition).getTotalHour() + "");
			it.putExtra("videoIsfinish", mChildListData.get(groupPosition).get(childPosition).getVideoIsFinish() + "");
			it.putExtra("isSpoc", mMediaType);
			SpUtils.setInt(LeXunApplication.get(), "groupPosition", groupPosition);
			SpUtils.setInt(LeXunApplication.get(), "childPosition", childPosition);
			startActivityForResult(it, 123);
		} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 6) {
			examIsHave("2", mCourseCatalogList.get(groupPosition).getTitle(), mCourseCatalogList.get(groupPosition).getId() + "");
		} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 7) {
			examIsHave("5", mCourseCatalogList.get(groupPosition).getTitle(), "0");
		} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 8) {
			examIsHave("3", mCourseCatalogList.get(groupPosition).getTitle(), "0");
		} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 9) {
			examIsHave("4", mCourseCatalogList.get(groupPosition).getTitle(), "0");
		} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() != 10) {
			ToastUtil.showLongToastCenter("此课程为线下课程,请按时线下课堂学习。");
		}
	}

	/**
	 * Routes like toPlayer, but adds the moocConfig value from getVideoTotal to the player intent;
	 * a type 10 row opens nothing.
	 */
	private void toPlayerMoocConfig(int groupPosition, int childPosition, String moocConfig) {
		if (1 == mChildListData.get(groupPosition).get(childPosition).getClassType()) {
			addVideoWatch(groupPosition, childPosition);
			Intent it = new Intent(getActivity(), VideoPlayerActivity.class);
			it.putExtra("videoUrl", mChildListData.get(groupPosition).get(childPosition).getTeachVideo());
			if (mChildListData.get(groupPosition).get(childPosition).getResVideoResolutionsJson() != null) {
				it.putExtra("videoUrlFluent", mChildListData.get(groupPosition).get(childPosition).getResVideoResolutionsJson().getFluencyModel());
			}
			it.putExtra("className", mChildListData.get(groupPosition).get(childPosition).getTitle());
			it.putExtra("cataName", mTempCatalog.get(groupPosition).getTitle());
			it.putExtra("courseId", mChildListData.get(groupPosition).get(childPosition).getCbiId() + "");
			it.putExtra("cataId", mChildListData.get(groupPosition).get(childPosition).getId() + "");
			it.putExtra("videoTotal", mChildListData.get(groupPosition).get(childPosition).getVideoLength() + "");
			it.putExtra("totalHour", mChildListData.get(groupPosition).get(childPosition).getTotalHour() + "");
			it.putExtra("moocConfig", moocConfig);
			it.putExtra("videoIsfinish", mChildListData.get(groupPosition).get(childPosition).getVideoIsFinish() + "");
			it.putExtra("isSpoc", mMediaType);
			SpUtils.setInt(LeXunApplication.get(), "groupPosition", groupPosition);
			SpUtils.setInt(LeXunApplication.get(), "childPosition", childPosition);
			startActivityForResult(it, 123);
		} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 6) {
			examIsHave("2", mCourseCatalogList.get(groupPosition).getTitle(), mCourseCatalogList.get(groupPosition).getId() + "");
		} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 7) {
			examIsHave("5", mCourseCatalogList.get(groupPosition).getTitle(), "0");
		} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 8) {
			examIsHave("3", mCourseCatalogList.get(groupPosition).getTitle(), "0");
		} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 9) {
			examIsHave("4", mCourseCatalogList.get(groupPosition).getTitle(), "0");
		} else if (mChildListData.get(groupPosition).get(childPosition).getClassType() != 10) {
			ToastUtil.showLongToastCenter("此课程为线下课程,请按时线下课堂学习。");
		}
	}

	/**
	 * The inflated layout supplies the lv_expand view bound above.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_classlist;
	}
}
