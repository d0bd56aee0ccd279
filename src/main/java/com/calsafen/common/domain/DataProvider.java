/*
 * Process-wide static store for the session's user, server address and device details, so every
 * caller reads and writes one shared copy through static accessors. The user id goes through
 * setUser_id and getUser_Id, which update the shared UserBean or create one. The IP is looked up
 * from the device each time it is asked for.
 */
package com.calsafen.common.domain;

import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.utils.SystemUtils;

/**
 * 提供的数据
 */
public class DataProvider {

    public static String baseUrl = "";
    public static UserBean user;
    public static String schoolId;
    public static String sessionId;
    public static String psd;
    public static String ip;
    public static String systemVersion;
    public static String phone;
    public static String name;
    public static String IMEI;
    /**
     * Parses the id into the existing user if one is held; otherwise builds a new UserBean from
     * the raw string. In the first branch, a non-numeric id makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static void setUser_id(String id){
        if (user!=null){
            user.setId(Integer.parseInt(id));
        }else {
            user = new UserBean(id);
        }
    }

    public static String getUser_Id(){
        // Returns an empty string while no user is held; otherwise the int id as decimal text, so
        // an id of 42 gives "42".
        return user==null?"": user.getId()+"";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        DataProvider.baseUrl = baseUrl;
    }

    /**
     * Instance methods, yet they read and write the same static field as the static accessors.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        DataProvider.user = user;
    }

    public static String getSchoolId() {
        return schoolId;
    }

    public static void setSchoolId(String schoolId) {
        DataProvider.schoolId = schoolId;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String sessionId) {
        DataProvider.sessionId = sessionId;
    }

    public static String getPsd() {
        return psd;
    }

    public static void setPsd(String psd) {
        DataProvider.psd = psd;
    }

    /**
     * 获取本机IP
     */
    public static String getIp() {
        // Computed on each call from the application context via SystemUtils.
        return SystemUtils.getIpAddress(LeXunApplication.get());
    }

    public static void setIp(String ip) {
        DataProvider.ip = ip;
    }

    public static String getSystemVersion() {
        return systemVersion;
    }

    public static void setSystemVersion(String systemVersion) {
        DataProvider.systemVersion = systemVersion;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        DataProvider.phone = phone;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        DataProvider.name = name;
    }

    public static String getIMEI() {
        return IMEI;
    }

    public static void setIMEI(String IMEI) {
        DataProvider.IMEI = IMEI;
    }
}
