// Stand-in for the NETS NOF SDK's device and string helpers (com.quamera.nofsdk).
package com.quamera.nofsdk.replenish;

import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.quamera.crypto.NetsCryptoUtil;
import com.quamera.nofsdk.request.NofService;

/**
 * These are hex and padding helpers. fromHex reads digit pairs and drops an odd last digit. xorHex
 * runs over a's length, so b must be at least as long. padLeft("7", 4, '0') gives "0007", and a
 * longer string comes back unchanged. padRightWith can overshoot when the pad has more than one
 * character.
 */
public class DeviceInfo {
    public static String get() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceIdentifier() {
        return Settings.Secure.getString(NofService.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String toHex(byte[] bytes) {
        return NetsCryptoUtil.bytesToHex(bytes);
    }

    public static String xorHex(String a, String b) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < a.length(); i++) {
            out.append(Character.toUpperCase(
                    Character.forDigit(Character.digit(a.charAt(i), 16) ^ Character.digit(b.charAt(i), 16), 16)));
        }
        return out.toString();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static String repeat(String s, int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(s);
        }
        return out.toString();
    }

    public static String repeatChar(char c, int count) {
        return repeat(String.valueOf(c), count);
    }

    public static String padLeft(String s, int length, char c) {
        return repeatChar(c, length - s.length()) + s;
    }

    public static String padRight(String s, int length, char c) {
        return s + repeatChar(c, length - s.length());
    }

    public static String padRightWith(String s, int length, String pad) {
        StringBuilder out = new StringBuilder(s);
        while (out.length() < length) {
            out.append(pad);
        }
        return out.toString();
    }
}
