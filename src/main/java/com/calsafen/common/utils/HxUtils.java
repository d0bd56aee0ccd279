package com.calsafen.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.calsafen.common.application.LeXunApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: network state, dates and countdowns, number and text
 * formatting, version checks, permission screens and WebView content.
 */
public class HxUtils {

    // ---------------------------------------------------------------- network

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isNetworkAvalible(Context context) {
        return connectedNetwork(context) != null;
    }

    /**
     * True when the active, connected network is Wi-Fi.
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = connectedNetwork(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The active network when it is connected, else null.
     */
    @SuppressWarnings("deprecation")
    static NetworkInfo connectedNetwork(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    // ---------------------------------------------------------------- dates and times

    /**
     * Parses text with the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     *
     * @throws ParseException when the text is null or does not match the pattern
     */
    public static Date stringToDate(String text, String pattern) throws ParseException {
        if (text == null) {
            throw new ParseException("null date text", 0);
        }
        return new SimpleDateFormat(pattern).parse(text);
    }

    /**
     * Formats a date with the given pattern; a null date gives "".
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Formats epoch milliseconds with the given pattern, e.g. "yyyy-MM-dd HH:mm".
     *
     * @throws ParseException kept in the signature for the callers that catch it
     */
    public static String longToString(long millis, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Compares two "yyyy-MM-dd HH:mm:ss" times: 1 when the first is later, 0 when they are equal,
     * -1 when the first is earlier. Text that does not parse also gives -1, so no time-based
     * state (started, ended) is triggered by bad data.
     */
    public static int compare_date(String first, String second) {
        if (first == null || second == null) {
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long a = format.parse(first).getTime();
            long b = format.parse(second).getTime();
            if (a > b) {
                return 1;
            } else if (a < b) {
                return -1;
            }
            return 0;
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Milliseconds from now until other, both "yyyy-MM-dd HH:mm:ss": positive while other is
     * still ahead, negative once it has passed. Text that does not parse gives 0.
     */
    public static long timeDifference(String now, String other) {
        if (now == null || other == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return format.parse(other).getTime() - format.parse(now).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A countdown in milliseconds as Chinese text, e.g. 125000 gives "2分5秒" and 3725000 gives
     * "1小时2分5秒". Leading zero units are left out; zero or less gives "0秒".
     */
    public static String formatTime(long millis) {
        long seconds = millis <= 0 ? 0 : millis / 1000;
        long days = seconds / (24 * 60 * 60);
        long hours = seconds % (24 * 60 * 60) / (60 * 60);
        long minutes = seconds % (60 * 60) / 60;
        long secs = seconds % 60;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            text.append(minutes).append("分");
        }
        text.append(secs).append("秒");
        return text.toString();
    }

    /**
     * An "HH:mm" clock time moved back by the given minutes, wrapping past midnight, e.g.
     * ("08:10", 1) gives "08:09". Text that is not "HH:mm" is returned unchanged.
     */
    public static String timeReduce(String time, int minutes) {
        if (time == null || !time.trim().matches("\\d{1,2}:\\d{2}")) {
            return time;
        }
        String[] parts = time.trim().split(":");
        int total = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]) - minutes;
        total = ((total % (24 * 60)) + 24 * 60) % (24 * 60);
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }

    /**
     * How long ago a date was, in Chinese: "刚刚", "N分钟前", "N小时前", "N天前", "N个月前" or
     * "N年前". Dates in the future also give "刚刚"; null gives "".
     */
    public static String timeAgo(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        } else if (diff < 365 * day) {
            return diff / (30 * day) + "个月前";
        }
        return diff / (365 * day) + "年前";
    }

    // ---------------------------------------------------------------- numbers

    /**
     * A number rounded half-up to one decimal, e.g. 85 gives "85.0" and 92.45 gives "92.5".
     */
    public static String getOneDecimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A number without trailing zeros, e.g. 3.0 gives "3" and 2.5 gives "2.5".
     */
    public static String doubleToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        if (value == Math.rint(value) && Math.abs(value) < Long.MAX_VALUE) {
            return String.valueOf((long) value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * The whole part of a number given as text, e.g. "2.5" gives 2. Empty or bad text gives 0.
     */
    public static int stringToInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return new BigDecimal(text.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A size in bytes as text, e.g. 1536 gives "1.50KB" and 5242880 gives "5.00MB".
     */
    public static String sizeFormatNum2String(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size < kb) {
            return size + "B";
        } else if (size < mb) {
            return String.format(Locale.US, "%.2fKB", size / (double) kb);
        } else if (size < gb) {
            return String.format(Locale.US, "%.2fMB", size / (double) mb);
        }
        return String.format(Locale.US, "%.2fGB", size / (double) gb);
    }

    /**
     * Compares dotted version strings part by part as numbers ("1.10" is newer than "1.9", and
     * missing parts count as 0): 1 when the first is newer, 0 when equal, -1 when older.
     */
    public static int VersionComparison(String first, String second) {
        String[] a = first == null ? new String[0] : first.trim().split("\\.");
        String[] b = second == null ? new String[0] : second.trim().split("\\.");
        int count = Math.max(a.length, b.length);
        for (int i = 0; i < count; i++) {
            String[] pair = {i < a.length ? a[i] : "", i < b.length ? b[i] : ""};
            long[] numbers = new long[2];
            for (int k = 0; k < 2; k++) {
                // The leading digits of each part count, so "v2" or "3-beta" read as 2 and 3.
                String part = pair[k].trim().replaceFirst("^\\D+", "");
                Matcher digits = Pattern.compile("^\\d{1,18}").matcher(part);
                numbers[k] = digits.find() ? Long.parseLong(digits.group()) : 0;
            }
            if (numbers[0] != numbers[1]) {
                return numbers[0] > numbers[1] ? 1 : -1;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- text

    /**
     * True for a password of 6 to 16 letters or digits.
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * A phone number with its middle hidden, e.g. "13812345678" gives "138****5678".
     */
    public static String settingphone(String phone) {
        if (phone == null) {
            return "";
        }
        String text = phone.trim();
        int length = text.length();
        if (length >= 7) {
            return text.substring(0, 3) + "****" + text.substring(length - 4);
        } else if (length > 2) {
            char[] stars = new char[length - 2];
            Arrays.fill(stars, '*');
            return text.charAt(0) + new String(stars) + text.charAt(length - 1);
        }
        return text;
    }

    /**
     * An e-mail address with the middle of its name hidden, e.g. "user@mail.example" gives
     * "u****r@mail.example".
     */
    public static String settingemail(String email) {
        if (email == null) {
            return "";
        }
        String text = email.trim();
        int at = text.indexOf('@');
        String name = at >= 0 ? text.substring(0, at) : text;
        String domain = at >= 0 ? text.substring(at) : "";
        if (name.length() > 2) {
            name = name.charAt(0) + "****" + name.charAt(name.length() - 1);
        } else if (name.length() == 2) {
            name = name.charAt(0) + "*";
        }
        return name + domain;
    }

    /**
     * The characters of a string in ascending order, e.g. "CAB" gives "ABC"; null gives "".
     */
    public static String sortString(String text) {
        if (text == null) {
            return "";
        }
        char[] chars = text.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    // ---------------------------------------------------------------- lists

    /**
     * The items joined by commas, e.g. [A, C] gives "A,C"; null gives "".
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    /**
     * The list without repeated maps (equal keys and values), keeping the first of each in order.
     */
    public static List<Map<String, String>> listMapRemove(List<Map<String, String>> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    // ---------------------------------------------------------------- permission screens

    /**
     * The system screen with this app's details, where its permissions can be granted.
     */
    public static Intent getAppDetailSettingIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", LeXunApplication.get().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Opens MIUI's permission editor for this app, falling back to the app-details screen.
     */
    public static void gotoMiuiPermission(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        try {
            // MIUI 8 and later.
            intent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            try {
                // MIUI 5 to 7.
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                activity.startActivity(intent);
            } catch (ActivityNotFoundException | SecurityException e1) {
                activity.startActivity(getAppDetailSettingIntent());
            }
        }
    }

    /**
     * Opens Flyme's app permission screen for this app, falling back to the app-details screen.
     */
    public static void gotoMeizuPermission(Activity activity) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            activity.startActivity(getAppDetailSettingIntent());
        }
    }

    /**
     * Opens the Huawei/Honor permission manager, falling back to the app-details screen.
     */
    public static void gotoHuaweiPermission(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            activity.startActivity(getAppDetailSettingIntent());
        }
    }

    // ---------------------------------------------------------------- web content

    /**
     * Makes server HTML fit a WebView: adds a device-width viewport, keeps images and videos
     * within the screen width (max-width 100%, height auto) and wraps long words. Each image's
     * alt is set to its own address, which the page's tap handler opens in full.
     */
    public static String getNewContent(String content) {
        if (content == null) {
            return "";
        }
        Pattern srcPattern =
                Pattern.compile("(?i)\\ssrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
        Matcher img = Pattern.compile("(?i)<img\\b[^>]*>").matcher(content);
        StringBuffer html = new StringBuffer();
        while (img.find()) {
            String tag = img.group();
            Matcher src = srcPattern.matcher(tag);
            if (src.find()) {
                String url = src.group(1) != null ? src.group(1)
                        : src.group(2) != null ? src.group(2) : src.group(3);
                tag = tag.replaceAll("(?i)\\salt\\s*=\\s*(?:\"[^\"]*\"|'[^']*'|[^\\s>]+)", "");
                tag = "<img alt=\"" + url.replace("\"", "&quot;") + "\"" + tag.substring(4);
            }
            img.appendReplacement(html, Matcher.quoteReplacement(tag));
        }
        img.appendTail(html);

        String head = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img,video{max-width:100% !important;height:auto !important;}"
                + "body{word-wrap:break-word;overflow-wrap:break-word;}</style>";
        String text = html.toString();
        Matcher headTag = Pattern.compile("(?i)<head\\b[^>]*>").matcher(text);
        if (headTag.find()) {
            return text.substring(0, headTag.end()) + head + text.substring(headTag.end());
        }
        return "<html><head>" + head + "</head><body>" + text + "</body></html>";
    }

    // ---------------------------------------------------------------- input

    /**
     * Lets an EditText hold only a whole number within [min, max], e.g. a score from "0" to
     * "100". Edits that would leave anything else are dropped; clearing the field is allowed.
     */
    public static class InputFilterMinMax implements InputFilter {
        private final int min;
        private final int max;

        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            if (result.matches("\\d{1,9}")) {
                int value = Integer.parseInt(result);
                if (value >= min && value <= max) {
                    return null;
                }
            }
            return "";
        }
    }
}
