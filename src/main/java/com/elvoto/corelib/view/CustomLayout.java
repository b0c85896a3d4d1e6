package com.elvoto.corelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewGroup that sizes and places its children in code: it takes the size its parent offers, then
 * onMeasureChildren measures the children (and may set another size); onLayout places them with
 * layout(child, x, y, fromRight).
 */
public abstract class CustomLayout extends ViewGroup {

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs after this view has taken its offered size, so children can measure against
     * getMeasuredWidth and getMeasuredHeight.
     */
    public abstract void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Setting this size first is what lets autoMeasure read it; under UNSPECIFIED the size may
        // be 0.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only valid once this view is measured, as inside onMeasureChildren.
     */
    protected final void autoMeasure(View child) {
        child.measure(defaultWidthMeasureSpec(child, this), defaultHeightMeasureSpec(child, this));
    }

    /**
     * Match-parent takes the parent's measured width less the child's margins, wrap-content at
     * most that much, and a fixed width exactly itself.
     */
    protected final int defaultWidthMeasureSpec(View child, ViewGroup parent) {
        LayoutParams lp = child.getLayoutParams();
        // Start and end margins, so right-to-left layouts give the same total.
        int margins = lp instanceof MarginLayoutParams
                ? ((MarginLayoutParams) lp).getMarginStart() + ((MarginLayoutParams) lp).getMarginEnd() : 0;
        // Clamped at 0: a 300 px parent with margins of 200 and 150 offers 0, not -50.
        int available = Math.max(0, parent.getMeasuredWidth() - margins);
        if (lp.width == LayoutParams.MATCH_PARENT) {
            return toExactlyMeasureSpec(available);
        }
        // Any other width is a fixed pixel size and is taken exactly.
        return lp.width == LayoutParams.WRAP_CONTENT ? toAtMostMeasureSpec(available) : toExactlyMeasureSpec(lp.width);
    }

    /**
     * Match-parent takes the parent's measured height less the child's margins; wrap-content is
     * unbounded.
     */
    protected final int defaultHeightMeasureSpec(View child, ViewGroup parent) {
        LayoutParams lp = child.getLayoutParams();
        if (lp.height == LayoutParams.MATCH_PARENT) {
            int margins = lp instanceof MarginLayoutParams
                    ? ((MarginLayoutParams) lp).topMargin + ((MarginLayoutParams) lp).bottomMargin : 0;
            // Clamped at 0 as for width, so large margins never give a negative size.
            return toExactlyMeasureSpec(Math.max(0, parent.getMeasuredHeight() - margins));
        }
        // Unbounded, so a wrap-content child can be taller than this view.
        return lp.height == LayoutParams.WRAP_CONTENT
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : toExactlyMeasureSpec(lp.height);
    }

    protected final int toExactlyMeasureSpec(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    protected final int toAtMostMeasureSpec(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    /**
     * The room the child takes horizontally once placed with its margins.
     */
    protected final int getMeasuredWidthWithMargins(View child) {
        LayoutParams lp = child.getLayoutParams();
        return child.getMeasuredWidth() + (lp instanceof MarginLayoutParams
                ? ((MarginLayoutParams) lp).getMarginStart() + ((MarginLayoutParams) lp).getMarginEnd() : 0);
    }

    protected final int getMeasuredHeightWithMargins(View child) {
        LayoutParams lp = child.getLayoutParams();
        return child.getMeasuredHeight() + (lp instanceof MarginLayoutParams
                ? ((MarginLayoutParams) lp).topMargin + ((MarginLayoutParams) lp).bottomMargin : 0);
    }

    /**
     * Places the child at its measured size with its top at y; x is its left edge, or with
     * fromRight its distance from this view's right edge.
     */
    protected final void layout(View child, int x, int y, boolean fromRight) {
        // Example: this view 400 wide, child 100 wide, x 16 from the right gives left 400 - 16 -
        // 100 = 284.
        int left = fromRight ? getMeasuredWidth() - x - child.getMeasuredWidth() : x;
        // Margins are not added here; x and y must already include them.
        child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
    }
}
