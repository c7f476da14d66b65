package com.ellavik.neiquan.company.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * A text field that refuses emoji: typed or pasted emoji are dropped, with a short notice.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean dropped = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmoji(c)) {
                        dropped = true;
                    } else {
                        kept.append(c);
                    }
                }
                if (!dropped) {
                    return null;
                }
                Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                return kept.toString();
            }
        }});
    }

    /**
     * Emoji are surrogate pairs, the symbol blocks U+2100..U+2BFF, variation selectors and the
     * joiner that glues emoji together.
     */
    private static boolean isEmoji(char c) {
        return Character.isSurrogate(c) || (c >= 0x2100 && c <= 0x2BFF) || (c >= 0xFE00 && c <= 0xFE0F) || c == 0x200D;
    }
}
