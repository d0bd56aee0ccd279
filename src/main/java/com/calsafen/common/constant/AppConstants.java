/*
 * Holds two mutable static flags, which start false and are shared by all code in the process,
 * plus fixed strings for the first-open key, display name and file directory name.
 */
package com.calsafen.common.constant;

/**
 * Describe:App全局常量
 */

public class AppConstants {
    public static boolean Is_DIANZAN = false;
    public static boolean Is_PINGFEN = false;

    //第一次打开App的标记
    public final static String FIRST_OPEN = "first_open";

    //App显示名称
    public static final String APP_NAME = "乐训课堂";

    //生成文件目录名称
    public final static String FILE_DIR_NAME = "com.calsafen";
}
