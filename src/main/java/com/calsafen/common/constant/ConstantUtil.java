/*
 * Collects fixed values used across the app: two user-type codes, two request codes, and string
 * constants, most of them short lowercase or camelCase identifiers.
 */
package com.calsafen.common.constant;

public class ConstantUtil {

    /**
     * STUDENT (5) and TEACHER (4) are distinct, so a user-type value can match at most one of
     * them, and any other number matches neither.
     */
    public static final int STUDENT =5;//学生
    public static final int TEACHER =4;//老师


    public static final String MOOCCONFIGHOURS="moocCongigHours";//时间上限

    public static final String SIGNID="signId";//签到id
    public static final String MINICOURSEID="minicourseid";//微课id
    public static final String VIDEOISFINISH="videoisfinish";//视频是否看完
    public static final String TOTALHOURSTART="totalhourstart";//开始状态时间
    public static final String TOTALHOUR="totalhour";//最后状态时间
    public static final String WIFIPLAY="wifiplay";//是否告知开启视频
    public static final String PHONE="phone";//手机号码
    public static final String SEETIME="seeTime";//看视频时间
    public static final String CATAID="cataId";
    public static final String MOOKCONFIG="mookconfig";
    public static final String MOOKCONFIGISTRUE="mookconfigistrue";


    public static final String VIDEOLENGTH="videolength";


    /**
     * REQUEST_ONE and REQUEST_TWO have distinct values 1 and 2, so code comparing a returned code
     * against them can tell the two apart.
     */
    public static final int REQUEST_ONE = 1;
    public static final int REQUEST_TWO = 2;


    public static final String NORMALVIDEOURL="normalVideoUrl";//普通视频地址
    public static final String TEACHVIDEO="teachVideo";
    public static final String SCHOOLID = "schoolId";
    public static final String COURSEID = "courseId";
    public static final String LOGO = "logo";
    /**
     * SERVICENAME holds the Latin text "hunan", while HUNAN below holds the Chinese text; they are
     * separate strings that never compare equal.
     */
    public static final String SERVICENAME = "hunan";
    public static final String SERVICELIST = "servicelist";
    public static final String SPOC = "spoc";
    public static final String SESSIONID = "sessionId";
    public static final String NORMAL = "normal";
    /**
     * The constant name differs from its value: code matching against it must use "list".
     */
    public static final String TESTLIST= "list";
    public static final String ANSWER = "answer";
    public static final String NAME = "name";
    public static final String USERNAME = "userName";
    public static final String SEX = "sex";
    public static final String TITLEFULLSCREEN = "titleScreen";
    public static final String URLTITLE = "urlTitle";
    public static final String FLUENCY = "fluency";
    public static final String HUNAN = "湖南";
    public static final String USERTYPE = "usertype";
    public static final String USERID = "userId";
    public static final String PSD = "psd";

    /**
     * This pair and the two update flags below are plain strings; two constants here share a value
     * only if their literals are equal.
     */
    public static final String SPLASHURL = "splashurl";
    public static final String SPLASHIMAGENAME = "splashname";
    public static final String ISCLICKNOUPDATE = "laterToUpdate";
    public static final String ISTOUPDATE = "isToUpdate";//是否需要更新
}
