/*
 * Turns request parameters into the encrypted JSON body that the app sends.
 */
package com.ellavik.neiquan.company.util.encryptutils;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SendUtil {

    //参数转json后DES加密、Base64编码，包成 {"content": 密文}
    public static String getJsonString(Map<String, Object> params) {
        byte[] encrypted = DESUtil.encrypt(new Gson().toJson(params).getBytes(StandardCharsets.UTF_8), Constants.TRANSFER_KEY);
        Map<String, String> body = new HashMap<>();
        // NO_WRAP keeps the Base64 text on one line, so no line breaks end up inside the JSON
        // value.
        body.put("content", Base64.encodeToString(encrypted, Base64.NO_WRAP));
        return new Gson().toJson(body);
    }
}
