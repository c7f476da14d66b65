/*
 * Converts request parameters into the encoded form used for transfer and turns an encoded reply
 * back into text. encode hands the map to SendUtil.getJsonString and keeps only the "content"
 * field of the JSON it returns. decode reverses transport encoding by Base64-decoding the text,
 * decrypting the bytes with DESUtil and Constants.TRANSFER_KEY, and reading the result as UTF-8.
 */
package com.ellavik.neiquan.company.util;

import Decoder.BASE64Decoder;

import com.ellavik.neiquan.company.util.encryptutils.Constants;
import com.ellavik.neiquan.company.util.encryptutils.DESUtil;
import com.ellavik.neiquan.company.util.encryptutils.SendUtil;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DecoderUtil {


    /**
     * Json加密
     * @param params
     * @return
     */
    public static String encode(Map<String, Object> params) {
        // If the JSON from SendUtil cannot be parsed or has no "content" field, the stack trace is
        // printed and "" is returned.
        String content = SendUtil.getJsonString(params);
        String encodeData = "";
        try {
            encodeData = new JSONObject(content).getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return encodeData;
    }

    /**
     * DES解密算法
     * @param param
     * @return
     */
    public static String decode(String param) {
        // Only IOException is caught, from Base64 decoding or the UTF-8 conversion, and it leaves
        // the result as "". Unchecked exceptions from decryption pass to the caller.
        String json = "";
        try {
            BASE64Decoder base64Decoder = new BASE64Decoder();
            byte[] encryptByte = base64Decoder.decodeBuffer(param);
            byte[] decryptByte = DESUtil.decrypt(encryptByte, Constants.TRANSFER_KEY); //TRANSFER_KEY 密钥
            json = new String(decryptByte, "UTF-8");// 解密后文
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

}
