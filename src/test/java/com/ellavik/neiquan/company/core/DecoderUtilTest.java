package com.ellavik.neiquan.company.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellavik.neiquan.company.util.DecoderUtil;
import com.ellavik.neiquan.company.util.encryptutils.SendUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** The encrypted parameters: SendUtil's envelope holds DES blocks as Base64, and DecoderUtil reads back what it built. */
@RunWith(RobolectricTestRunner.class)
public class DecoderUtilTest {

    @Test
    public void whatSendUtilBuildsDecoderUtilReadsBack() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("account", "13800000000");
        params.put("content", "话术：您好，我是内圈的顾问");
        params.put("page", 2);
        params.put("ids", new String[]{"a1", "b2"});

        JsonObject envelope = JsonParser.parseString(SendUtil.getJsonString(params)).getAsJsonObject();
        assertEquals(1, envelope.size());
        String content = envelope.get("content").getAsString();
        assertTrue(content, content.matches("[A-Za-z0-9+/]+=*"));
        assertEquals(0, Base64.getDecoder().decode(content).length % 8);

        assertEquals(content, DecoderUtil.encode(params));
        assertEquals(JsonParser.parseString(new Gson().toJson(params)), JsonParser.parseString(DecoderUtil.decode(content)));
        // one key, one cipher text: the same parameters always encrypt the same way
        assertEquals(content, DecoderUtil.encode(params));
        // text that is no Base64 reads as nothing
        assertEquals("", DecoderUtil.decode("不是密文!"));
    }
}
