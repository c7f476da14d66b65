/*
 * Custom view for picking one string from a list by dragging up and down. The selected item is
 * drawn on the center row between two lines, with its neighbors above and below. offset holds the
 * drag distance not yet turned into a change of index. Each move shifts offset and switches the
 * selection once the drag passes half a row, reporting it through selecting. Lifting the finger
 * snaps the rows back to center and reports endSelect. setData resets the selection to the first
 * item.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

//上下拖动选择的单列文字选择器，中间一行为选中项
public class ScrollerNumberPicker extends View {
    /**
     * Number of rows the view asks for in height, which leaves two neighbors visible on each side
     * of the center row.
     */
    private static final int SHOW_COUNT = 5;
    private ArrayList<String> data = new ArrayList<>();
    private int selected;
    /**
     * Drag distance in pixels relative to the selected row; a positive value pushes the rows down.
     * Each whole row crossed becomes a change of selected, so offset stays within about half a row
     * except at the ends of the list.
     */
    private float offset;
    private float lastY;
    private OnSelectListener onSelectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(PixelUtil.dp2px(context, 16));
    }

    public void setData(ArrayList<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        selected = 0;
        invalidate();
    }

    public void setDefault(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            invalidate();
        }
    }

    public int getSelected() {
        return selected;
    }

    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(selected);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Row height is 2.5 times the text size, so a 48px text size gives 120px rows.
     */
    private float itemHeight() {
        return paint.getTextSize() * 2.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height, for example 600px with 120px rows. resolveSize still lets
        // an exact or smaller parent limit win.
        int height = (int) (itemHeight() * SHOW_COUNT);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Row i sits (i - selected) rows from the center, plus the drag offset. For example,
            // with selected 3 and 120px rows, row 5 is drawn 240px below the center.
            float y = centerY + (i - selected) * h + offset;
            // Skips rows whose center lies more than a row height outside the view, so only the
            // rows near the window are drawn.
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            // Subtracting half of descent plus ascent centers the glyphs vertically on y instead
            // of placing the baseline there.
            canvas.drawText(data.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        // The two divider lines sit half a row above and half a row below the center, framing the
        // selected row.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, touches are not consumed and no listener is called.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's movement since the last event, so moving the finger down makes
                // offset larger.
                offset += event.getY() - lastY;
                lastY = event.getY();
                //拖过半行即换到相邻一项
                int step = Math.round(-offset / itemHeight());
                // For example, dragging up 70px with 120px rows gives offset -70 and step 1, which
                // moves to the next item. The target is clamped to the list, so the drag cannot go
                // past either end.
                int target = Math.max(0, Math.min(data.size() - 1, selected + step));
                if (target != selected) {
                    // Takes the crossed rows out of offset so the drawn rows do not jump. In the
                    // example above, offset becomes -70 + 120 = 50, the same spot the new row
                    // already had on screen.
                    offset += (target - selected) * itemHeight();
                    selected = target;
                    if (onSelectListener != null) {
                        onSelectListener.selecting(selected, getSelectedText());
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing offset snaps the selected row straight back to the center, with no
                // animation.
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.endSelect(selected, getSelectedText());
                }
                break;
        }
        // Once there is data, every event is consumed, so the picker receives the whole gesture.
        return true;
    }
}
