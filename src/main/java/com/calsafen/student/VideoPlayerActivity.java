/*
 * Plays one course chapter's video from Intent extras, keeps the furthest watched position per
 * user and chapter, and shows notes, questions and homework as three tabs under the player. setup
 * reads the extras, merges them with the stored seeTime records, writes many values through
 * SpUtils, picks the fluent or normal URL and starts playback, asking first on network state 0
 * unless wifiplay is set. Progress goes to the VIDEOFPAUSE endpoint from addVideoPercentage and
 * from onBackPressed, with the same MD5-signed fields. The accelerometer listener lives from
 * onResume to onPause, and the static AppConstants like and rating flags are reset in setup and
 * onStop.
 */
package com.calsafen.student;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.calsafen.R;
import com.calsafen.common.CustomMediaPlayer.CustomMediaPlayerAssertFolder;
import com.calsafen.common.CustomMediaPlayer.JZMediaIjkplayer;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.AppConstants;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.ClassTestAllBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.ListBean;
import com.calsafen.common.fragment.HomeWorkFragment;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.Base64Util;
import com.calsafen.common.utils.DeleteDialog;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.NetErrorCheck;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class VideoPlayerActivity extends BaseActivity implements
		View.OnClickListener, JZVideoPlayer.FullScreenChangedListener {

	@BindView(R.id.back)
	ImageView iv_back;
	@BindView(R.id.videoplayer)
	VideoView jcVideoPlayerStandard;
	@BindView(R.id.tablayout)
	TabLayout mTablayout;
	@BindView(R.id.viewPager)
	ViewPager mViewPager;
	@BindView(R.id.tv_back)
	TextView tv_back;
	@BindView(R.id.btn_back)
	TextView btn_back;
	@BindView(R.id.fl_text)
	FrameLayout fl_text;// 发送文字评论布局
	@BindView(R.id.rl_note)
	RelativeLayout rl_note;//添加笔记
	@BindView(R.id.iv_dianzan)
	ImageView iv_dianzan;//点赞
	@BindView(R.id.tv_suspension)
	TextView tv_suspension;//悬浮窗内容
	@BindView(R.id.iv_icon)
	ImageView iv_icon;//悬浮窗图片
	@BindView(R.id.current)
	TextView tv_current;

	/**
	 * url:视频url
	 */
	private String url;
	private String mCourseId;

	private String mCataId;

	private String mVideoIsFinish;

	private String mTitle;

	private String mCataTitle;
	public String mRatingCount;
	private String mTotalHour;
	private String fluencyUrl;
	private String mVideoLength;
	private String mMoocConfig;

	private List<ListBean> mUrlList;
	/**
	 * Progress records loaded from the seeTime entry; each map links user id plus chapter id to a
	 * numeric progress string.
	 */
	private List<Map<String, String>> seeTime = new ArrayList<>();
	private Map<String, String> seeTimeItem = new HashMap<String, String>();
	private String mSpoc;

	SensorManager mSensorManager;
	/**
	 * Selected tab index, 0 notes, 1 questions, 2 homework; onClick uses it to decide what rl_note
	 * opens.
	 */
	private int mSelectedTab=0;

	// 记录重力变化，旋转播放视频的监听器
	JZVideoPlayer.JZAutoFullscreenListener mSensorEventListener;
	@Override
	public int getLayoutId() {
		return R.layout.activity_videoplayer;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 没有视频地址时传感器未初始化
		if (mSensorManager != null) {
			Sensor accelerometerSensor = mSensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			mSensorManager.registerListener(mSensorEventListener,
					accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
		// Resumes the library's player paused by goOnPlayOnPause in onPause.
		JZVideoPlayer.goOnPlayOnResume();
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request codes match onClick: 456 from the question page returns to tab 1, and 789
		// from the note page returns to tab 0; initViews installs a new pager adapter and selects
		// that tab.
		switch (requestCode) {
			case 456:
				//问答回调
				initViews(1);
				break;
			case 789:
				//记笔记回调
				initViews(0);
				break;
		}
	}

	@Override
	protected void setup(@Nullable Bundle savedInstanceState) {
		super.setup(savedInstanceState);
		// Every view listed here is handled in onClick below.
		ViewHelper.click(
				this,
				iv_back,
				tv_back,
				btn_back,
				rl_note,
				iv_dianzan
		);
		//获取list
		mUrlList = new ArrayList<>();
		if (getIntent() != null) {
			url = getIntent().getStringExtra("videoUrl");
			if (getIntent().getStringExtra("videoUrlFluent") != null) {
				fluencyUrl = getIntent().getStringExtra("videoUrlFluent");
			}
			mTitle = getIntent().getStringExtra("className");
			mCataTitle = getIntent().getStringExtra("cataName");
			mCataId = getIntent().getStringExtra("cataId");
			mCourseId = getIntent().getStringExtra("courseId");
			mVideoLength=getIntent().getStringExtra("videoTotal");
			mSpoc=getIntent().getStringExtra("isSpoc");
			mMoocConfig=getIntent().getStringExtra("moocConfig");
			mUrlList = SpUtils.getmUrlList();
			jcVideoPlayerStandard.setmCataId(mCataId);
			jcVideoPlayerStandard.setmCourseId(mCourseId);
			jcVideoPlayerStandard.setFullScreenChangedListener(this);
			// These like and rating flags are static and shared across screens, so each new video
			// starts unliked.
			AppConstants.Is_DIANZAN=false;
			AppConstants.Is_PINGFEN=false;
			// Orientation settings are library-wide statics and apply to every player instance.
			JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
			mTotalHour = getIntent().getStringExtra("totalHour");// 播放进度
			mVideoIsFinish=getIntent().getStringExtra("videoIsfinish");//播放状态
			// totalhour is overwritten with the player's max time on back, while totalhourstart
			// keeps the value this session began with.
			SpUtils.setString(getApplicationContext(), "totalhour", mTotalHour);
			SpUtils.setString(getApplicationContext(), "totalhourstart", mTotalHour);
			seeTime = SpUtils.getMapInfo(this, "seeTime");// 播放时间记录
			// The key is the user id concatenated with the chapter id, so user 12 and chapter 34
			// give "1234". The item is appended after the loaded records, and the loop below is
			// bounded by a freshly loaded size, so it never visits that item.
			seeTimeItem.put(DataProvider.getUser_Id() + mCataId,
					SpUtils.getString(this, "totalhour"));
			seeTime.add(seeTimeItem);
			// Indexes in the reloaded list line up with seeTime because both come from the same
			// stored entry. For a matching key, the working entry is set to the incoming progress,
			// but the comparison reads the stored value. A stored "120" against an incoming "90"
			// makes mTotalHour "120" and reports it; a stored "60" keeps "90".
			for (int i = 0; i < SpUtils.getMapInfo(this, "seeTime").size(); i++) {
				Set<String> keys = SpUtils.getMapInfo(this, "seeTime").get(i)
						.keySet();
				for (String key : keys) {
					if (key.equals(DataProvider.getUser_Id() + mCataId)) {

						seeTime.get(i).put(
								DataProvider.getUser_Id() + mCataId,
								SpUtils.getString(this, "totalhour"));
						// Both values must be integer strings; parseInt throws
						// NumberFormatException otherwise, and also on null.
						if (Integer.parseInt(SpUtils.getMapInfo(this, "seeTime").get(i).get(DataProvider.getUser_Id() + mCataId)) > Integer.parseInt(mTotalHour)) {
							mTotalHour = SpUtils.getMapInfo(this, "seeTime").get(i).get(DataProvider.getUser_Id() + mCataId);
							addVideoPercentage(mTotalHour);
						}
					}
				}
			}
			SpUtils.saveMapInfo(this, "seeTime", HxUtils.listMapRemove(seeTime));// 播放时间记录

			jcVideoPlayerStandard.setmVideoLength(mVideoLength);
			SpUtils.setString(this, "videolength", mVideoLength);
			SpUtils.setString(this, "moocCongigHours", mMoocConfig);
			SpUtils.setString(this, "normalVideoUrl", url);
			SpUtils.setString(this, "urlTitle", mTitle);
			SpUtils.setString(this, "spoc", mSpoc);//是否为spoc，1表示spoc
			// The videoIsfinish and totalHour extras must be numeric strings, or parseInt throws
			// here.
			SpUtils.setInt(this, "videoisfinish", Integer.parseInt(mVideoIsFinish));//播放状态
			// This uses mTotalHour after the merge, so the larger of the stored and incoming
			// progress becomes the player's max time.
			jcVideoPlayerStandard.setMaxTime(Integer.parseInt(mTotalHour));
			SpUtils.setString(this, "cataId", mCataId);
			SpUtils.setString(this, "courseId", mCourseId);

		}
		// Turns off the library's static progress-saving flag for all players.
		JZVideoPlayer.SAVE_PROGRESS = false;
		if (!TextUtils.isEmpty(url)) {
			//是否使用流畅视频
			if (!TextUtils.isEmpty(fluencyUrl) && SpUtils.getBoolean(this,"fluency") ==true) {
				jcVideoPlayerStandard.setUp(
                        fluencyUrl
                        , 0
                        , mTitle);
				SpUtils.setString(this, "normal", "fluent");
			} else {
				jcVideoPlayerStandard.setUp(
                        url
                        , 0
                        , mTitle);
				SpUtils.setString(this, "normal", "normal");
			}
			JZVideoPlayer.setMediaInterface(new CustomMediaPlayerAssertFolder());  //这里可以选择内核
			JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
			// 1.获取SensorManager 负责管理传感器
			mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
			mSensorEventListener = new JZVideoPlayer.JZAutoFullscreenListener();
			//直接播放前判断网络状态
			if(NetErrorCheck.getNetWorkState(this)==0&&!SpUtils.getBoolean(LeXunApplication.get(),"wifiplay")){
				new DeleteDialog(this,R.style.dialog,new DeleteDialog.OnCloseListener() {
					@Override
					public void onClick(Dialog dialog, boolean isConfirm) {
						if(isConfirm){
							dialog.dismiss();
							jcVideoPlayerStandard.startVideo();
						}
					}
				}).setTitle("温馨提示!").setContent("正在使用非WIFI网络，播放将产生流量费用，确定继续播放吗？").show();
			}else{
				jcVideoPlayerStandard.startVideo();
			}

		} else {
			ToastUtil.showLongToastCenter(getResources().getString(R.string.nourl));
		}
		// The tab pages are built whether or not a URL was given, starting on tab 0.
		initViews(0);
		initEvents();
		// The class-test request is started from a new thread; its callback only stores data or
		// redirects to login.
		new Thread() {
			public void run() {
				getClassTest();
			}
		}.start();
	}


	/**
	 * 获取课程Id
	 * @return
     */
	public String getmCourseId() {
		return mCourseId;
	}

	/**
	 * 获取章节ID
	 * @return
     */
	public String getCataId() {
		return mCataId;
	}

	public String getUrl() {
		return url;
	}

	// 获取课堂测试题
	private void getClassTest() {
		// Sends the course id and the chapter id, named ccId here, to CLASSTEST.
		Map<String, String> map = new HashMap<>();
		map.put("courseId", mCourseId);
		map.put("ccId", mCataId);
		Net.build(new ConstantNetUtils().CLASSTEST, map, new NetCallBack<Result<ClassTestAllBean>>() {

			@Override
			public void onResponse(Result<ClassTestAllBean> response, int id) {
				// Code 316 opens LoginActivity with a cleared task stack; any other code stores
				// getData().getClassWorkList() through SpUtils, so such a response must carry
				// data.
				if ("316".equals(response.getCode())) {
					//账号问题
					Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);

					startActivity(intent);
				} else {
					SpUtils.setDataList(response.getData().getClassWorkList());
				}

			}

			@Override
			public void myError(Call call, Exception e, int id) {

			}
		});

	}

	// 视频播放状态上报
	private void addVideoPercentage(String totalhour) {
		// Posts progress whose percentage field is the MD5 of a fixed prefix followed by user id,
		// chapter id and run time joined by underscores; user 12, chapter 34 and run time 120 hash
		// the prefix plus "12_34_120". Responses are ignored.
		Map map = new HashMap<String,String>();
		map.put("userId", DataProvider.getUser_Id());
		map.put("catId", mCataId);
		map.put("courseId", mCourseId);
		map.put("runTime", totalhour);
		String md5 = Base64Util.md5("YOUR_SIGN_SALT_" + DataProvider.getUser_Id() + "_" + mCataId + "_"
				+ totalhour);
		map.put("percentage", md5);
		Net.build(new ConstantNetUtils().VIDEOFPAUSE, map, new NetCallBack<Result>() {

			@Override
			public void onResponse(Result response, int id) {
			}

			@Override
			public void myError(Call call, Exception e, int id) {

			}
		});
	}

	public void initViews(int index) {
		// Each call installs a new three-page adapter; index must be 0 to 2, or getTabAt returns
		// null and select throws.
		mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			private String[] mTitles = new String[]{getResources().getString(R.string.classnote), getResources().getString(R.string.mypro), getResources().getString(R.string.homework)};

			@Override
			public Fragment getItem(int position) {
				// Position 0 is notes, 1 is questions, and any other position is homework.
				if (position == 0){
					return new ClassVideoNoteFragment();
				}
				else if (position == 1)
					return new MyVideoProFragment();
				else
					return new HomeWorkFragment();
			}

			@Override
			public int getCount() {
				return mTitles.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return mTitles[position];
			}

		});

		mTablayout.setupWithViewPager(mViewPager);
		mTablayout.getTabAt(index).select();
	}

	private void initEvents() {
		// Selection drives the pager directly and records mSelectedTab; the floating button offers
		// a note on tab 0, a question on tab 1, and is hidden on tab 2.
		mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if (tab == mTablayout.getTabAt(0)) {
					mViewPager.setCurrentItem(0);
					mSelectedTab=0;
					rl_note.setVisibility(View.VISIBLE);
					tv_suspension.setText("记笔记");
					iv_icon.setBackgroundResource(R.drawable.video_land_note);
				} else if (tab == mTablayout.getTabAt(1)) {
					mViewPager.setCurrentItem(1);
					rl_note.setVisibility(View.VISIBLE);
					iv_icon.setBackgroundResource(R.drawable.video_land_pro);
					tv_suspension.setText("提问");
					mSelectedTab=1;
				} else {
					mViewPager.setCurrentItem(2);
					rl_note.setVisibility(View.GONE);
					mSelectedTab=2;
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	@Override
	public void onBackPressed() {
		// backPress returns true when the player used the key, for example to leave fullscreen,
		// and the activity then stays open.
		if (JZVideoPlayer.backPress()) {
			return;
		}
		// 视频播放器回收
		JZVideoPlayer.releaseAllVideos();
		SpUtils.setString(this, "totalhour", jcVideoPlayerStandard.getMaxTime());
		Map map = new HashMap<String,String>();
		map.put("userId", DataProvider.getUser_Id());
		map.put("catId", mCataId);
		map.put("courseId", mCourseId);
		map.put("runTime", jcVideoPlayerStandard.getMaxTime());
		String md5 = Base64Util.md5("YOUR_SIGN_SALT_" + DataProvider.getUser_Id() + "_" + mCataId + "_"
				+ jcVideoPlayerStandard.getMaxTime());
		map.put("percentage", md5);
		Net.build(new ConstantNetUtils().VIDEOFPAUSE, map, new NetCallBack<Result>() {

			@Override
			public void onResponse(Result response, int id) {
			}

			@Override
			public void myError(Call call, Exception e, int id) {

			}
		});

		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 取消传感器监听
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(mSensorEventListener);
		}
		// A video still preparing is released outright; one that is playing or in the normal
		// layout is paused so onResume can continue it.
		if (jcVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING) {
			JZVideoPlayer.releaseAllVideos();
		}
		if (jcVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING
				|| jcVideoPlayerStandard.currentScreen == JZVideoPlayer.SCREEN_LAYOUT_NORMAL) {
			JZVideoPlayer.goOnPlayOnPause();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
			case R.id.btn_back:
			case R.id.tv_back:
				onBackPressed();
				break;
			case R.id.iv_dianzan://点赞
				// A like is sent only while the static flag is false. The icon switches before the
				// request, and the flag is set only on code 200, so after a failed request the
				// user can tap again.
				if (AppConstants.Is_DIANZAN==false) {
					iv_dianzan.setBackgroundResource(R.drawable.video_dianzaiing);
					Map<String,String> map = new HashMap<>();
					map.put("ccId",mCataId);
					map.put("evaluateScore","0");
					map.put("praiseCount","1");
					Net.build(new ConstantNetUtils().DIANZAN, map, new NetCallBack<Result >() {
						@Override
						public void onResponse(Result response, int id) {
							Log.i("wsf", "dianzan:"+response.getCode());
							if ("200".equals(response.getCode())){
								AppConstants.Is_DIANZAN =true;
								ToastUtil.showLongToastCenter("点赞成功");
							}
						}
						@Override
						public void myError(Call call, Exception e, int id) {

						}
					});
				}
				break;
			case R.id.rl_note://记笔记
				// Tab 0 opens NoteActivity for a note with request 789, and tab 1 opens it for a
				// question with 456; the chapter id is the one setup saved under cataId. On tab 2
				// the click does nothing.
				if (mSelectedTab==0){
					Intent intent=new Intent(this,NoteActivity.class);
					intent.putExtra("tag","note");
					intent.putExtra("courseId",mCourseId);
					intent.putExtra("cataId",SpUtils.getString(this,"cataId"));
					startActivityForResult(intent,789);
				}else if (mSelectedTab==1){
					Intent intent=new Intent(this,NoteActivity.class);
					intent.putExtra("tag","problem");
					intent.putExtra("courseId",mCourseId);
					intent.putExtra("cataId",SpUtils.getString(this,"cataId"));
					startActivityForResult(intent,456);
				}
				break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing the static flags here keeps a like or rating from carrying over to the next
		// video screen.
		AppConstants.Is_DIANZAN =false;
		AppConstants.Is_PINGFEN =false;
	}

	@Override
	public void quitFullScreen() {
		Log.i("wsf", "quitFullScreen");
		// On leaving fullscreen, the liked icon is reapplied if the shared flag records a like.
		if (AppConstants.Is_DIANZAN) {
			iv_dianzan.setBackgroundResource(R.drawable.video_dianzaiing);
			Log.i("wsf", "quitFullScreeniv_dianzan:"+ iv_dianzan);
		}
	}

	@Override
	public void enterFullScreen() {

	}
}
