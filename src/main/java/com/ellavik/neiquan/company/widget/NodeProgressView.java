/*
 * Draws the level path from two values that setmNumber and setCurentNode only store; neither
 * setter repaints, so reDraw has to follow them. onDraw places each node through nodeX and nodeY.
 * It draws the joining segments first so the circles cover their ends, then draws each circle with
 * its 1-based number centred on it.
 */
package com.ellavik.neiquan.company.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A path of numbered level nodes, four to a row, each row running the opposite way to the one
 * above, joined by a line. Nodes before the current node (the number of levels passed) are drawn
 * as passed; the rest as still to come.
 */
public class NodeProgressView extends View {

    private static final int PER_ROW = 4;
    private int mNumber;
    /**
     * Count of nodes drawn as passed: node index i (label i + 1) is blue when i < curentNode, so a
     * value of 3 colours labels 1 to 3.
     */
    private int curentNode;
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NodeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setmNumber(int number) {
        this.mNumber = number;
    }

    public void setCurentNode(int curentNode) {
        this.curentNode = curentNode;
    }

    public void reDraw() {
        requestLayout();
        invalidate();
    }

    private float nodeX(int i) {
        int row = i / PER_ROW;
        int col = i % PER_ROW;
        // Odd rows count columns from the right. With 6 nodes, node 4 (row 1, column 0) lands in
        // column 3, straight under node 3, so the line turns down at the row's end.
        if (row % 2 == 1) {
            col = PER_ROW - 1 - col;
        }
        return (col + 0.5f) * getWidth() / PER_ROW;
    }

    private float nodeY(int i) {
        // Rows are mNumber / 4 rounded up (6 nodes give 2) and share the height evenly; the early
        // return in onDraw keeps rows from being zero here.
        int rows = (mNumber + PER_ROW - 1) / PER_ROW;
        return (i / PER_ROW + 0.5f) * getHeight() / rows;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNumber <= 0) {
            return;
        }
        // The radius is a fifth of the smaller cell side, so a circle spans two fifths of its cell
        // and neighbouring circles never touch.
        float radius = Math.min(getWidth() / (float) PER_ROW, getHeight() / (float) ((mNumber + PER_ROW - 1) / PER_ROW)) / 5;
        for (int i = 1; i < mNumber; i++) {
            // Segment i joins nodes i - 1 and i, and is blue only when both of its ends are
            // passed.
            linePaint.setColor(i < curentNode ? Color.parseColor("#3b97fb") : Color.parseColor("#dddddd"));
            canvas.drawLine(nodeX(i - 1), nodeY(i - 1), nodeX(i), nodeY(i), linePaint);
        }
        for (int i = 0; i < mNumber; i++) {
            nodePaint.setColor(i < curentNode ? Color.parseColor("#3b97fb") : Color.parseColor("#bbbbbb"));
            canvas.drawCircle(nodeX(i), nodeY(i), radius, nodePaint);
            // ascent is negative, so moving the baseline by minus half of descent plus ascent
            // centres the digits vertically on the node.
            canvas.drawText(String.valueOf(i + 1), nodeX(i), nodeY(i) - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
