/*
 * Stand-in for Robinhood's spark chart view (com.robinhood.spark), which the registry does not serve: draws its
 * adapter's points as one line inside the padding, the adapter's base line (dashed if its paint says so), and,
 * while scrubbing is on, reports the point nearest the finger to the scrub listener (null when the finger lifts).
 */
package com.robinhood.spark;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SparkView extends View {
    public interface OnScrubListener {
        void onScrubbed(Object value);

        /** Where the scrubbed point is drawn, in the view's coordinates. */
        void onScrubbedPosition(float x, float y);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint baseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scrubLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private SparkAdapter adapter;
    private OnScrubListener scrubListener;
    private boolean scrubEnabled;
    private float scrubX = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public SparkView(Context context) {
        this(context, null);
    }

    public SparkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.BLACK);
        baseLinePaint.setStyle(Paint.Style.STROKE);
        baseLinePaint.setStrokeWidth(density);
        baseLinePaint.setColor(Color.GRAY);
        scrubLinePaint.set(baseLinePaint);
    }

    public SparkAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SparkAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        invalidate();
    }

    public Paint getBaseLinePaint() {
        return baseLinePaint;
    }

    public boolean isScrubEnabled() {
        return scrubEnabled;
    }

    public void setScrubEnabled(boolean scrubEnabled) {
        this.scrubEnabled = scrubEnabled;
        if (!scrubEnabled) {
            scrubX = -1;
            invalidate();
        }
    }

    public void setScrubListener(OnScrubListener scrubListener) {
        this.scrubListener = scrubListener;
    }

    private float width() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float height() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private float toX(float x, RectF bounds) {
        float span = bounds.right - bounds.left;
        return getPaddingLeft() + (span == 0 ? 0 : (x - bounds.left) / span * width());
    }

    private float toY(float y, RectF bounds) {
        float span = bounds.bottom - bounds.top;
        return getPaddingTop() + height() - (span == 0 ? height() / 2 : (y - bounds.top) / span * height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        RectF bounds = adapter.getDataBounds();
        path.reset();
        for (int i = 0; i < adapter.getCount(); i++) {
            float x = toX(adapter.getX(i), bounds);
            float y = toY(adapter.getY(i), bounds);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        if (adapter.hasBaseLine()) {
            float y = toY(adapter.getBaseLine(), bounds);
            canvas.drawLine(getPaddingLeft(), y, getPaddingLeft() + width(), y, baseLinePaint);
        }
        if (scrubX >= 0) {
            canvas.drawLine(scrubX, getPaddingTop(), scrubX, getPaddingTop() + height(), scrubLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrubEnabled || adapter == null || adapter.getCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            // Scrubbing starts on the first touch here, while the library's view waits for a long
            // press before it scrubs.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                RectF bounds = adapter.getDataBounds();
                int nearest = 0;
                for (int i = 1; i < adapter.getCount(); i++) {
                    if (Math.abs(toX(adapter.getX(i), bounds) - event.getX())
                            < Math.abs(toX(adapter.getX(nearest), bounds) - event.getX())) {
                        nearest = i;
                    }
                }
                scrubX = toX(adapter.getX(nearest), bounds);
                if (scrubListener != null) {
                    scrubListener.onScrubbed(adapter.getItem(nearest));
                    scrubListener.onScrubbedPosition(scrubX, toY(adapter.getY(nearest), bounds));
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrubX = -1;
                if (scrubListener != null) {
                    scrubListener.onScrubbed(null);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
