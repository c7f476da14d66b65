package com.ellavik.neiquan.company.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text that shows at most the set number of lines, ending in "...展开" when it is longer; a tap
 * shows the whole text with "收起", and another tap folds it again. initWidth gives the width the
 * text is laid out in, so the fold can be worked out before the view is measured.
 */
public class ExpandTextView extends TextView implements View.OnClickListener {

    private static final String MORE = "...展开";
    private static final String LESS = " 收起";
    private int width;
    private int foldLines;
    private CharSequence fullText;
    private boolean expanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (foldLines <= 0) {
            foldLines = Integer.MAX_VALUE;
        }
    }

    public void initWidth(int width) {
        this.width = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        foldLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setCloseText(CharSequence text) {
        fullText = text == null ? "" : text;
        expanded = false;
        show();
    }

    private void show() {
        int w = width > 0 ? width : getWidth() - getPaddingLeft() - getPaddingRight();
        Layout layout = w > 0 ? new StaticLayout(fullText, getPaint(), w, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false) : null;
        if (layout == null || layout.getLineCount() <= foldLines) {
            setOnClickListener(null);
            setClickable(false);
            super.setMaxLines(foldLines);
            setText(fullText);
            return;
        }
        setOnClickListener(this);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            builder.append(fullText).append(LESS);
        } else {
            super.setMaxLines(foldLines);
            int start = layout.getLineStart(foldLines - 1);
            int end = layout.getLineEnd(foldLines - 1);
            while (end > start && (getPaint().measureText(fullText, start, end) + getPaint().measureText(MORE) > w
                    || fullText.charAt(end - 1) == '\n')) {
                end--;
            }
            builder.append(fullText.subSequence(0, end)).append(MORE);
        }
        int suffix = builder.length() - 2;
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3b97fb")), suffix, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        show();
    }
}
