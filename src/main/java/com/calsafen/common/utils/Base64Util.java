/*
 * String helpers that encode and decode Base64 through Android's Base64 class, and that produce a
 * lowercase hexadecimal MD5 digest.
 */
package com.calsafen.common.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Base64Util {

    public static String decode(String text) {
        byte[] data = text.getBytes();
        // Uses the platform default charset both for the input bytes and for the decoded result.
        return new String(Base64.decode(data, Base64.DEFAULT));
    }

    public static String encode(String text) {
        byte[] data  = text.getBytes();
        // With the DEFAULT flag, the encoded output is wrapped into lines and ends with a line
        // break.
        return new String(Base64.encode(data, Base64.DEFAULT));
    }

    public static String md5(String content) {
        String newstr = "";
        // Null or empty input yields an empty string, as does a missing MD5 algorithm.
        if(TextUtils.isEmpty(content))return newstr;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] results = md.digest(content.getBytes());
            String resultString = "";
            for (byte result : results) {
                // Masking turns a signed byte into the range 0 to 255, and a single hex digit gets
                // a leading zero, so 0x0A becomes "0a" and a successful digest gives 32
                // characters.
                int number = result & 0xff;
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    resultString += "0";
                }
                resultString += str;
            }
            newstr = resultString;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }



        return newstr;
    }
}
