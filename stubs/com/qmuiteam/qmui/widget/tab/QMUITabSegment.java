// Stand-in for QMUI's tab segment: a row of text tabs with an indicator under the selected one, bound to a ViewPager.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.g.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike QMUI's tab segment, which scrolls its tabs horizontally when they overflow and slides its
 * indicator along as the pager scrolls, this stub is a plain horizontal LinearLayout that never
 * scrolls. Its indicator jumps to a tab only when select runs, on a tap or on the pager's
 * onPageSelected.
 */
public class QMUITabSegment extends LinearLayout {
    private final List<a> tabs = new ArrayList<>();
    private final Paint paint = new Paint();
    private e_2 indicator;
    private int selected;
    private ViewPager pager;
    private boolean smooth;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A new tab builder. */
    public c G() {
        return new c(getContext());
    }

    public void setIndicator(e_2 indicator) {
        this.indicator = indicator;
        invalidate();
    }

    /** Adds a tab; A() shows it. */
    public void p(a tab) {
        tabs.add(tab);
    }

    /** (Re)creates the tab views from the tabs added. */
    public void A() {
        removeAllViews();
        int pad = f_2.a(getContext(), 12);
        for (int i = 0; i < tabs.size(); i++) {
            a tab = tabs.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(tab.text);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            LayoutParams lp = tab.wrap ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            lp.leftMargin = tab.gap;
            final int index = i;
            tv.setOnClickListener(v -> {
                select(index);
                if (pager != null) pager.setCurrentItem(index, smooth);
            });
            addView(tv, lp);
        }
        select(Math.max(0, Math.min(selected, tabs.size() - 1)));
    }

    /** Binds to the pager both ways: a tapped tab turns the pager (smoothly if asked), a page change selects its tab. */
    public void M(ViewPager pager, boolean smoothScroll) {
        if (this.pager != null) this.pager.removeOnPageChangeListener(pageListener);
        this.pager = pager;
        this.smooth = smoothScroll;
        pager.addOnPageChangeListener(pageListener);
        select(pager.getCurrentItem());
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            a tab = tabs.get(i);
            TextView tv = (TextView) getChildAt(i);
            boolean on = i == index;
            tv.setSelected(on);
            tv.setTextColor(on ? tab.selectedColor : tab.normalColor);
            tv.setTypeface(on ? tab.selectedTypeface : tab.normalTypeface);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, on ? tab.selectedSize * tab.selectedScale : tab.normalSize);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicator == null || selected >= getChildCount() || selected >= tabs.size()) return;
        TextView tv = (TextView) getChildAt(selected);
        float left = tv.getLeft(), right = tv.getRight();
        if (!indicator.useTabWidth) {
            float w = tv.getPaint().measureText(tv.getText().toString());
            left = (left + right - w) / 2;
            right = left + w;
        }
        float top = indicator.top ? 0 : getHeight() - indicator.height;
        paint.setColor(tabs.get(selected).selectedColor);
        canvas.drawRect(left, top, right, top + indicator.height, paint);
    }
}
