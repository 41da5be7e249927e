/*
 * Stand-in for InkPageIndicator (com.pixelcan:inkpageindicator), which the registry does not serve: a row of
 * dots, one per page of the ViewPager it is set to, with the current page's dot filled and the others outlined.
 */
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private ViewPager viewPager;

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout attributes are ignored, so spacing, size and colour are fixed, unlike the
        // library's view, which reads its dot and colour attributes.
        dot = 8 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(dot / 6);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (Math.max(1, pageCount()) * dot * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (dot * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        float left = (getWidth() - count * dot * 2) / 2 + dot;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + i * dot * 2, getHeight() / 2f, dot / 2, paint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    /**
     * This is empty, so nothing moves during a swipe; the library's view animates ink between
     * dots.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
