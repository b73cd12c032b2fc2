/*
 * Arranges child views left to right in wrapped rows. onMeasure measures each child and packs it
 * greedily into FlowRow objects held in rows, then sums the row heights plus vertical gaps to get
 * its own height. onLayout reads that same rows list, so it depends on the measure pass before it.
 * Each row places its children centered vertically within its tallest child. When alignCenter is
 * set, rows other than the last are widened so their children share the leftover width, and a
 * nonzero maxRowCount caps how many rows are kept.
 */
package com.ft.ydsf.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.ft.ydsf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 流式布局
 */
public class BGAFlowLayout extends ViewGroup {
    /**
     * Gap in pixels between neighbouring children in a row; starts at 14dp and can be replaced by
     * fl_horizontalChildGap.
     */
    public int horizontalSpacing;
    public int verticalSpacing;
    /**
     * Zero means no cap; otherwise onMeasure stops storing rows once this many are held.
     */
    public int maxRowCount;//最大行数
    /**
     * When true, onLayout spreads each non-last row's spare width across its children instead of
     * leaving it at the row's end.
     */
    public boolean alignCenter;//行居中对齐
    //已经填满的行
    public List<FlowRow> rows = new ArrayList<>();

    public BGAFlowLayout(Context context) {
        this(context, null);
    }

    public BGAFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGAFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        alignCenter = true;
        // Defaults are set before attributes are read so they act as the fallback values handed to
        // the TypedArray getters.
        initSpacing(context);
        initAttrs(context, attrs);
    }

    public final void initSpacing(Context context) {
        this.horizontalSpacing = dpToPx(context, 14);
        this.verticalSpacing = dpToPx(context, 12);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BGAFlowLayout);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            applyAttr(typedArray.getIndex(i), typedArray);
        }
        typedArray.recycle();
    }

    public final void applyAttr(int attr, TypedArray typedArray) {
        if (attr == R.styleable.BGAFlowLayout_fl_horizontalChildGap) {
            this.horizontalSpacing = typedArray.getDimensionPixelOffset(attr, this.horizontalSpacing);
        } else if (attr == R.styleable.BGAFlowLayout_fl_verticalChildGap) {
            this.verticalSpacing = typedArray.getDimensionPixelOffset(attr, this.verticalSpacing);
        } else if (attr == R.styleable.BGAFlowLayout_fl_isDistributionWhiteSpacing) {
            alignCenter = typedArray.getBoolean(attr, alignCenter);
        }
    }

    public static int dpToPx(Context context, float dp) {
        // The int cast truncates, e.g. 14dp at density 2.625 is 36.75 and becomes 36px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //达到宽度限制的行
        rows.clear();
        // Rows are rebuilt on every measure pass, and each row's usable width excludes horizontal
        // padding.
        FlowRow currentRow = new FlowRow(sizeWidth);

        int childViewCount = getChildCount();
        for (int i = 0; i < childViewCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            // A child that does not fit closes the current row and opens a new one only while the
            // cap allows another stored row; past the cap the child gets no row, though later
            // smaller children may still fit into the unstored current row.
            if (!currentRow.addChild(childView)) {
                if (maxRowCount == 0 || rows.size() < maxRowCount) {
                    rows.add(currentRow);
                    //新行重新new Flowlayout
                    currentRow = new FlowRow(sizeWidth);
                    // addChild compares even a lone child against maxWidth, so a child wider than
                    // the row is not held by the new row either.
                    currentRow.addChild(childView);
                }
            }
        }
        //如果是单独一行那也存呀
        if ((maxRowCount == 0 || rows.size() < maxRowCount) && !rows.contains(currentRow)) {
            rows.add(currentRow);
        }
        int rowCount = rows.size();
        //布局高度所有行的高度+垂直间距
        int allHeight = 0;
        // Example: rows 40 and 30 high with a 12px gap give 40 + 12 + 30 = 82 before padding.
        for (int i = 0; i < rowCount; i++) {
            allHeight += getRowHeight(rows.get(i));
            if (i != rowCount - 1) {
                allHeight += verticalSpacing;
            }
        }

        int measureHeight = allHeight + getPaddingTop() + getPaddingBottom();
        // Only an EXACTLY height spec overrides the content height; AT_MOST and UNSPECIFIED both
        // report the summed height.
        setMeasuredDimension(sizeWidth, (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : measureHeight);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int rowCount = rows.size();
        int actualRowCount = rows.size();
        // Keeps the laid-out rows within maxRowCount even if it changed after rows was built.
        if (maxRowCount != 0 && rows.size() > maxRowCount) {
            actualRowCount = maxRowCount;
        }
        int topOffset = getPaddingTop();
        for (int i = 0; i < actualRowCount; i++) {
            FlowRow row = rows.get(i);
            // The last row is never stretched, so a short final row stays packed to the left.
            if (alignCenter && i != rowCount - 1) {
                row.layoutChildren(true, topOffset);
            } else {
                row.layoutChildren(false, topOffset);
            }
            topOffset += getRowHeight(row) + verticalSpacing;
        }
    }


    /**
     * Static accessors for a row's tallest child height and its child list.
     */
    public static int getRowHeight(FlowRow flowRow) {
        return flowRow.maxHeight;
    }

    public static List<View> getChildren(FlowRow flowRow) {
        return flowRow.children;
    }

    /**
     * One row of children: left holds the width already used including gaps, and maxHeight the
     * tallest child so far.
     */
    private class FlowRow {
        public int left;
        public int right;
        public int maxHeight;
        public int maxWidth;
        public List<View> children = new ArrayList<>();

        public FlowRow(int maxWidth) {
            this.maxWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        }

        public boolean addChild(View childView) {
            if (exceedsWidth(childView.getMeasuredWidth())) {
                return false;
            }
            children.add(childView);
            // After a fit, right holds the new used width, so left advances to it; a failed fit
            // overwrites right but leaves left, so the next try starts from the same place.
            left = right;
            int childHeight = childView.getMeasuredHeight();
            maxHeight = maxHeight < childHeight ? childHeight : maxHeight;
            return true;
        }

        /**
         * 是否大于总宽度
         */
        public final boolean exceedsWidth(int measureWidth) {
            //如果子view是0
            if (children.size() == 0) {
                right = left + measureWidth;
            } else {
                // Every child after the first pays one gap, e.g. left 80, gap 14 and width 80 give
                // right 174.
                right = left + horizontalSpacing + measureWidth;
            }
            return right > maxWidth;
        }

        /*
         * 填充满
         */
        public void layoutChildren(boolean fillWidth, int top) {
            int count = children.size();
            if (count == 0) {
                return;
            }
            // Leftover width is split evenly, e.g. maxWidth 300 with 174 used by two children
            // gives 63 each, making each 143 wide; integer division drops any remainder pixel.
            int averageWidth = (maxWidth - left) / count;
            int leftOffset = getPaddingLeft();
            for (int i = 0; i < count; i++) {
                View childView = children.get(i);
                // These sizes also drive the vertical centering below, which rounds half up: row
                // height 40 and child height 25 give an offset of 8.
                int measureWidth = childView.getMeasuredWidth();
                int measureHeight = childView.getMeasuredHeight();
                // onLayout passes true for a full row when alignCenter is set, and the children
                // share the leftover width; otherwise they keep their measured widths.
                if (fillWidth) {
                    measureWidth += averageWidth;
                    // The widened width stays in the child's LayoutParams, so measureChild sees it
                    // on later measure passes.
                    childView.getLayoutParams().width = measureWidth;
                    //大于0的才重新计算，否则会浪费性能
                    if (averageWidth > 0) {
                        // Remeasures with exact sizes only when the child actually grows, so its
                        // content matches the new width.
                        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY);
                        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY);
                        childView.measure(widthMeasureSpec, heightMeasureSpec);
                    }
                }
                //居中布局
                int topOffset = (int) ((maxHeight - measureHeight) / 2.0 + .5) + top;
                //子view相对于父控件的位置
                childView.layout(leftOffset, topOffset, leftOffset + measureWidth, topOffset + measureHeight);
                // The next child starts after this one's possibly widened width plus one gap.
                leftOffset += measureWidth + horizontalSpacing;
            }
        }
    }

    public List<View> getRowChild() {
        // Collects the children of the stored rows in row order, at most maxRowCount rows when a
        // cap is set; it reflects the last measure pass.
        List<View> list = new ArrayList<>();
        int maxRow = 0;
        if (maxRowCount == 0) {
            maxRow = rows.size();
        } else {
            maxRow = rows.size() > maxRowCount ? maxRowCount : rows.size();
        }
        for (int i = 0; i < maxRow; i++) {
            for (int j = 0; j < getChildren(rows.get(i)).size(); j++) {
                list.add(getChildren(rows.get(i)).get(j));
            }
        }
        return list;
    }

    public int getRows() {
        return rows.size();
    }

    public void setMaxRowCount(int maxRowCount) {
        // Takes effect on the next measure pass; this setter requests no layout itself.
        this.maxRowCount = maxRowCount;
    }

    public static int getHorizontalSpacing(BGAFlowLayout flowLayout) {
       return flowLayout.horizontalSpacing;
    }
}
