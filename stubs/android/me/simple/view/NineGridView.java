// Stand-in for NineGridView (me.simple.view, not served by Maven): shows up to maxCount item views from
// its adapter in a grid of 3 columns (2 columns when the adapter adapts four items and there are 4),
// or one single view of its own size when there is one item and the adapter adapts single views.
// Java, so that Kotlin can write both itemGap = x and setItemGap(x).
package me.simple.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class NineGridView extends ViewGroup {
    private int itemGap;
    private int maxCount = 9;
    private Adapter adapter;
    private boolean single;

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getItemGap() {
        return itemGap;
    }

    public void setItemGap(int itemGap) {
        this.itemGap = itemGap;
        requestLayout();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        if (adapter != null) {
            fill();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        fill();
    }

    private void fill() {
        removeAllViews();
        single = false;
        if (adapter == null) {
            return;
        }
        int count = Math.min(adapter.getItemCount(), maxCount);
        if (count == 1 && adapter.adaptSingleView()) {
            single = true;
            View view = adapter.onCreateSingleView(this, 0);
            addView(view);
            adapter.onBindSingleView(view, 0);
            return;
        }
        for (int i = 0; i < count; i++) {
            View view = adapter.onCreateItemView(this, 0);
            addView(view);
            adapter.onBindItemView(view, i);
        }
    }

    private int columns() {
        return adapter != null && adapter.adaptFourItem() && getChildCount() == 4 ? 2 : 3;
    }

    /** Cells are sized for 3 columns in every case, so a 2 x 2 grid keeps the same cell size. */
    private int cellSize(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * itemGap) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (single && count == 1) {
            View child = getChildAt(0);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height += child.getMeasuredHeight();
        } else if (count > 0) {
            int cell = cellSize(width);
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
            int rows = (count + columns() - 1) / columns();
            height += rows * cell + (rows - 1) * itemGap;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (single && count == 1) {
            View child = getChildAt(0);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            return;
        }
        int cell = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < count; i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + itemGap);
            int top = getPaddingTop() + (i / columns) * (cell + itemGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    /** Supplies the grid's views. */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract View onCreateItemView(ViewGroup parent, int viewType);

        public abstract void onBindItemView(View itemView, int position);

        /** Whether one item gets its own single view instead of one grid cell. */
        public boolean adaptSingleView() {
            return false;
        }

        public View onCreateSingleView(ViewGroup parent, int viewType) {
            return onCreateItemView(parent, viewType);
        }

        public void onBindSingleView(View singleView, int position) {
            onBindItemView(singleView, position);
        }

        /** Whether 4 items are shown 2 x 2 instead of 3 + 1. */
        public boolean adaptFourItem() {
            return false;
        }
    }
}
