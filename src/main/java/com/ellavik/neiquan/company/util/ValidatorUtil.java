/*
 * Checks form input for empty or blank text, an eleven-digit mobile number shape and password
 * length.
 */
package com.ellavik.neiquan.company.util;

import java.util.regex.Pattern;

//输入校验
public class ValidatorUtil {
    //大陆手机号：1开头共11位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Unlike isEmpty, text made only of whitespace counts as empty here, and so does null.
     */
    public static boolean isEmptyIgnoreBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    //任意一个为空即为true
    public static boolean isEmptyMore(String... strs) {
        // Stops at the first blank value; called with no arguments it returns false.
        for (String s : strs) {
            if (isEmptyIgnoreBlank(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    //密码长度为6-20位字符
    public static boolean isPswLength(String... psws) {
        // Length counts chars, so "abc123" (6) passes and a 21-char value fails; every value must
        // pass, and a call with no arguments gives true.
        for (String p : psws) {
            if (p == null || p.length() < 6 || p.length() > 20) {
                return false;
            }
        }
        return true;
    }
}
