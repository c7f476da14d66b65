/*
 * Hashes a byte buffer with MessageDigest MD5 and turns the 16-byte digest into 32 lower-case hex
 * characters. It returns null if the platform has no MD5.
 */
package com.ellavik.neiquan.company.pay.wxpay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digest as lower-case hex, used to sign WeChat Pay parameters. */
public class MD5 {
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff treats each byte as 0 to 255, and %02x pads it to two digits,
                // so byte -1 becomes "ff" and byte 5 becomes "05".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
