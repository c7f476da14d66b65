/*
 * A single static method walks the input one char at a time, asks pinyin4j only about chars in
 * U+4E00..U+9FA5, and appends either the first reading or the char itself.
 */
package com.ellavik.neiquan.company.chatim.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into pinyin, so names can be grouped and sorted by letter.
 */
public class PinyinUtils {

    /** Each Chinese character becomes its lower-case toneless pinyin; other characters stay. */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder output = new StringBuilder();
        // A null input throws NullPointerException here; an empty input returns an empty string.
        for (char c : inputString.toCharArray()) {
            String[] pinyin = null;
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                try {
                    // A character with several readings returns several strings, and only the
                    // first is used. If the format combination is rejected, the stack trace is
                    // printed and the char is kept.
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            // A null or empty result falls back to the original char, so "张a" becomes "zhanga".
            output.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : Character.toString(c));
        }
        return output.toString();
    }
}
