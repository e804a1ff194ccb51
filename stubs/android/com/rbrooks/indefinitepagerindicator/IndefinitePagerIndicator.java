// Stand-in for IndefinitePagerIndicator: a row of dots, one per page of the attached ViewPager,
// the current page's dot bigger and darker.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IndefinitePagerIndicator extends View implements ViewPager.OnPageChangeListener {
    private final float dotRadius;
    private final float selectedDotRadius;
    private final float dotSpacing;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    /**
     * Ignores the layout's XML attributes, unlike the library, which reads dot colours, sizes and
     * spacing from them.
     */
    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 3 * density;
        selectedDotRadius = 4.5f * density;
        dotSpacing = 8 * density;
        dotPaint.setColor(Color.LTGRAY);
        selectedDotPaint.setColor(Color.DKGRAY);
    }

    /** Follows this pager from now on, no longer the one attached before. */
    public void attachToViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * selectedDotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Dot centres are dotSpacing + 2 * selectedDotRadius apart, the row centred in the view.
        float step = dotSpacing + 2 * selectedDotRadius;
        float x = getWidth() / 2f - step * (count - 1) / 2f;
        float y = getHeight() / 2f;
        // Draws every page's dot, whereas the library shows only a few at once and fades the edge
        // ones.
        for (int i = 0; i < count; i++) {
            if (i == currentPage) {
                canvas.drawCircle(x, y, selectedDotRadius, selectedDotPaint);
            } else {
                canvas.drawCircle(x, y, dotRadius, dotPaint);
            }
            x += step;
        }
    }

    /**
     * Empty, so dots change only on selection rather than following the swipe as the library's do.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
