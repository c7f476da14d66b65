/*
 * Splits rich-text HTML around img tags, extracts an image's src and strips tags to plain text. It
 * does this with regular expressions rather than an HTML parser.
 */
package com.ellavik.neiquan.company.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//富文本html处理
public class StringUtils {
    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Captures the src value with or without quotes, stopping at a quote, whitespace or a closing
     * angle bracket. For example, src='p.png' gives p.png.
     */
    private static final Pattern IMG_SRC = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    //按img标签切分，img标签单独成段
    public static List<String> cutStringByImgTag(String html) {
        List<String> list = new ArrayList<>();
        Matcher m = IMG_TAG.matcher(html);
        int last = 0;
        while (m.find()) {
            // Text between tags is added only when it is non-empty. For example, "a<img src=x>b"
            // yields "a", the tag, then "b", and two adjacent images give no blank piece between
            // them.
            if (m.start() > last) {
                list.add(html.substring(last, m.start()));
            }
            list.add(m.group());
            last = m.end();
        }
        // Empty input, or input that is a single img tag, adds nothing here.
        if (last < html.length()) {
            list.add(html.substring(last));
        }
        return list;
    }

    //取img标签的src
    public static String getImgSrc(String content) {
        Matcher m = IMG_SRC.matcher(content);
        // Only the first src is returned, and null when there is none.
        return m.find() ? m.group(1) : null;
    }

    //去掉html标签，只留文字
    public static String getString(String html) {
        // Removes every tag but leaves entities such as &amp; exactly as written.
        return html.replaceAll("<[^>]+>", "");
    }
}
