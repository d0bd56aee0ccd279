/*
 * Builds the full server URLs the app calls by appending a fixed path to the base address that
 * SpUtils returns for the key "serviceIot" from the application object. Every URL is a final
 * instance field, so all of them are computed once, in declaration order, while an instance is
 * being constructed, and they never change afterwards. Callers can use getInstance, which lazily
 * creates one shared instance on first use and returns that same object on every later call. As a
 * result, a different base returned for "serviceIot" after that first call only reaches a newly
 * constructed object, never the shared one.
 */
package com.calsafen.common.constant;

import android.content.Context;

import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.utils.SpUtils;

/**
 * Any code can read a URL as a plain field on an instance, for example getInstance().HOMEPAGE,
 * because the fields are public.
 */
public class ConstantNetUtils {
    public final  String HOMEPAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/index";
    /**
     * If SpUtils hands back null for the key, Java string concatenation still succeeds and
     * produces "nullapp/home/infoList", so an absent base turns into a malformed URL rather than
     * an exception at construction.
     */
    public final  String MESSAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/infoList";
    public final  String MESSAGE_DETAIL = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/infoDetail";
    /**
     * Each initializer makes its own SpUtils.getString call, so one construction reads the same
     * key over a hundred times, and every field agrees on one base only if the stored value stays
     * the same throughout construction.
     */
    public final  String TEACHER_CATALOGS = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/course/catalogs";
    public final  String COURSE_DETAIL = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/courseDetail";
    public final  String TEACHER_PUBLIC_COLUMN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/announcement/query";

    /**
     * Paths under app/teacher/ and app/home/ are mixed in this block, but all of them resolve
     * against the same single base, so one host serves both groups.
     */
    public final  String TEACHER_COURSE_DETAIL = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/course/courseBaseInfo";

    public final  String JOIN_CLASS = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/joinCourse";
    public final  String COLLECT = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/addFavorites";
    /**
     * The path text is sent exactly as written here, and the server must expose that exact
     * spelling, so this literal cannot be corrected on the client alone.
     */
    public final  String CANCEL_COLLECT = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/cancleFavorites";
    public final  String CLASS_COMMENT = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/courseEva";
    public final  String SEND_COMMENT = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/doCourseEva";
    public final  String CATEGORY_LIST = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/CourseCategoryList";
    public final  String COURSE_LIST = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/courseList";
    public final  String MINE_MESSAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/findMsgList";
    public final  String NO_READ_MESSAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "web/message/findReadCount";

    public final  String DELETE_MESSAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/delMsg";

    public final  String FAVORITE_COURSE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/favoriteCourse";
    public final  String ANSWER = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/addAnswer";
    public final  String NOTE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/addClassNote";
    public final  String PUBLIC_COLUMN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/annouDetail";
    /**
     * Only the address is fixed here; the request body, method and any file parts are decided
     * wherever this URL is used.
     */
    public final  String UPLOAD_HEADIMAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/modfiyPhoto";
    public final  String UPDATE_MESSAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/updateMsgById";
    public final  String CHECK_SIGNIN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/checkStuSign";
    public final  String MY_COURSE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/myCourse";
    public final  String TO_SIGNIN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/stuSign";

    public final  String WEEK_SIGN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/getSignInfo";
    public final  String COURSE_WEEK = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/findCourseByWeek";

    public final  String TEACHER_COURSE_WEEK = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/course/weeklyWorkPlans";

    /**
     * The two sign paths in this pair use the app/sign/ prefix, which differs from the
     * app/personCenter/ paths of the sign fields just above, so each one needs its own exact path.
     */
    public final  String TODAY_SIGN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/sign/class_sign";
    public final  String HISTORY_SIGN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/sign/class_sign_history";
    public final  String VIDEOFINISH = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/videoFinish";
    public final  String VIDEOFPAUSE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/addVideoPercentage";
    public final  String CLASSTEST = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/queryClassWorks";

    public final  String PROLIST = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/answerList";
    public final  String DISCUSSLIST = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/discussList";
    public final  String PRODETAIL = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/answerDetail";
    public final  String NOTELIST = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/myClassNote";

    /**
     * Login and logout sit under web/, so moving the app/ endpoints to another prefix would leave
     * these two untouched.
     */
    public final  String LOGIN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "web/login";
    public final  String LOGOUT = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "web/logout";
    public final  String STUINFO = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/findStuInfo";
    public final  String TEACHERINFO = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/archives/index";

    public final  String INSERT_SIGN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/sign/number_student_sign";
    public final  String INSERT_SIGN_SCAN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/sign/insert_student_sign";
    public final  String FEEDBACK = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/addAdvice";
    public final  String UAUALPRO = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/findProblemList";
    public final  String COURSE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/findStudentStudyInfo";
    /**
     * COURSE and COURSENEW differ only by the "V13" suffix in the path, so both URLs exist side by
     * side and the caller picks one.
     */
    public final  String COURSENEW = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/findStudentStudyInfoV13";
    public final  String RE_PSD = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/modfiyPwd";
    public final  String RE_TEACHER_PSD = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/updatePassword";
    public final  String CERTIFICATE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/myCertificate";
    public final  String SENDMESSAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/sendMessage";
    public final  String MESSAGECODE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/validateCode";
    public final  String GETVERSION = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/getVersion";
    public final  String GETVERSIONTIME = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/getNowVersion";
    public final  String GETCONFIG = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/getSysConfig";
    public final  String COUNTONLINETIME = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/countOnline";
    public final  String COMMIT = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/addClassAws";
    /**
     * This URL is built from the same stored base as all others, so it can only be requested once
     * some base has already been saved under "serviceIot".
     */
    public final  String GETSERVICE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/getServers";
    public final  String GETVIDEOTOTAL = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/queryVideoProgress";
    public final  String GETMOOKCONFIG = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/getMoocConfig";
    public final  String GETMOREMINI = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/miniVideoList";
    /**
     * Both web/toMatchUser and the paths that follow are plain concatenations; none of them
     * carries query parameters, which callers have to add themselves.
     */
    public final  String WEBVIEWREGISTER = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "web/toMatchUser";
    public final  String CHECKISFIRST = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "/web/uIdInterface";
    public final  String DELETEBIND = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "web/account/unbindMobile";
    public final  String UPDATEWATCHTIME = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "web/course/updateWatchTimes";
    public final  String UPDATEVIDEOTIME = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/incCountPlay";

    /**
     * The five fields from here share the app/teacher/sign/ prefix, so a server-side move of that
     * group means editing each of these literals.
     */
    public final  String COURSESIGN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/sign/getNowSign";
    public final  String TEACHERHISTORYSIGN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/sign/getHistorySign";
    public final  String SIGNDETAIL = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/sign/getNowSignDetail";
    public final  String SIGNDPIC = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/sign/qrcode";
    public final  String DELETESIGN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/sign/deleteSign";

    /**
     * The four fields from here share the app/teacher/ prefix; the announcement ones reuse
     * app/teacher/announcement/ like TEACHER_PUBLIC_COLUMN earlier.
     */
    public final  String TEACHERCOURSELIST = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/course/courseList";
    public final  String ADDPUBLIC = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/announcement/add";
    public final  String UPDATEPUBLIC = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/announcement/upd";
    public final  String DELETEPUBLIC = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/announcement/updstatus";

    public final  String COURSE_STATICS = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/course/courseStatistics";

    /**
     * The discussion fields from here all sit under app/teacher/discussArea/, including the reply
     * endpoint declared further down.
     */
    public final  String STUPRO = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/discussArea/teacherFindDiscuss";

    public final  String TEACHER_ADD_DISCUSS = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/discussArea/createQuestion";

    public final  String TEACHER_EDIT_DISCUSS = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/discussArea/teacherEditDiscuss";

    public final  String TEACHER_DELETE_DISCUSS = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/discussArea/teacherDelDiscuss";

    public final  String SEARCH_SCHOOL_STU = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/list";

    public final  String ADD_MESSAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/message/addMessage";

    public final  String STU_INFO = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/view";

    public final  String SAVE_TEACHER_SCORE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/saveTeachScore";

    /**
     * These four sign fields also use app/teacher/sign/, so together with COURSESIGN and its
     * neighbours there are nine URLs under that prefix.
     */
    public final  String GET_COURSE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/sign/getCourses";
    public final  String GET_CATA = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/sign/getKnows";
    public final  String ADD_SIGN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/sign/addSign";
    public final  String GET_SIGN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/sign/getSignByroomId";

    /**
     * The teacher message group under app/teacher/message/ is spread over ADD_MESSAGE, this field
     * and the next two, not kept together.
     */
    public final  String GETMESSAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/message/getMessage";

    public final  String TEACHER_DELETE_MESSAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/message/deleteMessage";

    public final  String UPDATA_MESSAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/message/readMessage";

    public final  String UPLOAD_TEACHER_IMAGE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/image/upload";

    public final  String TEACHER_REPLAY_DIS = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/discussArea/teacherReplyQuestion";

    public final  String SPLASH = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/startImage/check";

    public final  String EXAMISHAVE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/exam/check";

    public final  String GETEXAM = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/exam/exam";

    public final  String GETEXAMBASEINFO = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/exam/showExam";
    public final  String COMMITEXAM = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/exam/examSubmit";

    public final  String TEACHERSCORESTU = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/teacher/course/teaacherScore";

    /**
     * These three sit under web/ like login, and each one builds its address the same way the app/
     * fields do.
     */
    public final  String GETCODE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "web/appSendMobileCode";
    public final  String VERIFICATIONCODE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "web/checkAppMobileCode";
    public final  String UPDATEPASSWORD = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "web/updateAppUserPassword";

    public final  String BINDDEVICE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/bindDevice";//设备绑定

    public final  String GETNOTICE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/home/getInformation";
    /**
     * DIANZAN and MINIDIANZAN differ only by the "ByMINI" suffix, so both resolve to separate
     * endpoints on the same host.
     */
    public final  String DIANZAN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/videoStatistics";
    public final  String MINIDIANZAN = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/videoStatisticsByMINI";
    public final  String DELETECOURSE = SpUtils.getString(LeXunApplication.get(), "serviceIot") + "app/personCenter/cancelCourses";

    /**
     * Written only by the Context constructor; the URL initializers call LeXunApplication.get()
     * instead, so both constructors produce identical URLs whatever context is passed.
     */
    private Context context;
    /**
     * Stays null until the first getInstance call builds the object, and then keeps that object
     * for the rest of the process.
     */
    private static ConstantNetUtils instance;

    /**
     * Returns the shared instance, building it on the first call, so its URLs reflect the base
     * stored at that moment.
     */
    public static ConstantNetUtils getInstance() {
        // This first check lets calls after creation return without taking the lock.
        if (instance == null) {
            // Locking on the class object means threads that all saw null take turns here rather
            // than building instances in parallel.
            synchronized (ConstantNetUtils.class) {
                // Checking again under the lock stops a thread that waited from building a second
                // instance after another thread already created one.
                if (instance == null) {
                    // Construction runs all the field initializers while the lock is held, so this
                    // is the moment the base address is read for the shared instance.
                    instance = new ConstantNetUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so code can create a fresh instance next to the shared one; a fresh object reads the
     * base again, which is how URLs for a base changed after the singleton was built can be
     * obtained.
     */
    public ConstantNetUtils() {
    }

    /**
     * Runs the same field initializers before storing the context, so the URLs match the
     * no-argument constructor.
     */
    public ConstantNetUtils(Context context) {
        this.context = context;
    }
}
