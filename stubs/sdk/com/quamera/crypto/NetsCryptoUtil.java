// Stand-in for the NETS crypto helper (com.quamera.crypto.NetsCryptoUtil).
package com.quamera.crypto;

public class NetsCryptoUtil {
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
