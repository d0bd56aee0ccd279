package com.calsafen.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calsafen.common.domain.ClassWorkListBean;
import com.calsafen.common.domain.ListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's stored settings (SharedPreferences "config"), and the lists that screens hand on to
 * each other in memory.
 */
public class SpUtils {
    private static final String NAME = "config";
    /** The in-video quiz of the lesson being watched. */
    private static List<ClassWorkListBean> dataList = new ArrayList<>();
    /** The lessons of the catalogue being played. */
    private static List<ListBean> mUrlList = new ArrayList<>();

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** "" when nothing is stored. */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** 0 when nothing is stored. */
    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /** false when nothing is stored. */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** Stores the list as JSON. */
    public static <T> void setDataList(Context context, String key, List<T> list) {
        setString(context, key, JSON.toJSONString(list));
    }

    /** The stored list, or an empty one. */
    public static <T> List<T> getDataList(Context context, String key, Class<T> clazz) {
        String json = getString(context, key);
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        return JSON.parseArray(json, clazz);
    }

    public static void setDataList(List<ClassWorkListBean> list) {
        dataList = list;
    }

    public static List<ClassWorkListBean> getDataList() {
        return dataList;
    }

    public static void setmUrlList(List<ListBean> list) {
        mUrlList = list;
    }

    public static List<ListBean> getmUrlList() {
        return mUrlList;
    }

    public static void saveMapInfo(Context context, String key, List<Map<String, String>> list) {
        setString(context, key, JSON.toJSONString(list));
    }

    /** The stored list of maps, or an empty one. */
    public static List<Map<String, String>> getMapInfo(Context context, String key) {
        String json = getString(context, key);
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        return JSON.parseObject(json, new TypeReference<List<Map<String, String>>>() {
        });
    }

    /** Drops what is stored under the key, and the list kept of it. */
    public static void removeMapInfo(Context context, String key, List<Map<String, String>> list) {
        sp(context).edit().remove(key).apply();
        list.clear();
    }

    /** The app's online time, in milliseconds. */
    public static void setConfigTime(long time) {
        setInt(com.calsafen.common.application.LeXunApplication.get(), "configTime", (int) time);
    }

    /** How often the video progress is reported. */
    public static void setConfigVideoTime(int time) {
        setInt(com.calsafen.common.application.LeXunApplication.get(), "configVideoTime", time);
    }
}
