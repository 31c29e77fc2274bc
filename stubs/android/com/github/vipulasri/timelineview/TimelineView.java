package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the timeline view library, which no registry here serves: a marker in the middle, with
 * the line above it when p is set and the line below it when q is set.
 */
public class TimelineView extends View {
    public boolean p = true;
    public boolean q = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF008000);
        paint.setStrokeWidth(4f);
    }

    public void b() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float radius = Math.min(x, y) / 2f;
        if (p) {
            canvas.drawLine(x, 0, x, y - radius, paint);
        }
        if (q) {
            canvas.drawLine(x, y + radius, x, getHeight(), paint);
        }
        canvas.drawCircle(x, y, radius, paint);
    }
}
