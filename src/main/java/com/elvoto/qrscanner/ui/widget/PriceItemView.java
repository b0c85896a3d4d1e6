package com.elvoto.qrscanner.ui.widget;

import static app.core.AppUtilsKt.dpToPx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.elvoto.corelib.view.CustomLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tw.qrcode.banner.teacapps.barcodescanner.R;

/**
 * One price option: a selectable background column with period, currency and price, original price
 * and discount rows stacked and centred, plus a hot tag.
 */
public final class PriceItemView extends CustomLayout {
    private final View backgroundView;
    private final AppCompatTextView currencyTextView;
    private final AppCompatTextView discountTextView;
    private final AppCompatTextView hotTagTextView;
    private final AppCompatTextView originalPriceTextView;
    private final AppCompatTextView periodTextView;
    private final AppCompatTextView priceTextView;

    public final View getBackgroundView() {
        return this.backgroundView;
    }

    public final AppCompatTextView getCurrencyTextView() {
        return this.currencyTextView;
    }

    public final AppCompatTextView getDiscountTextView() {
        return this.discountTextView;
    }

    public final AppCompatTextView getHotTagTextView() {
        return this.hotTagTextView;
    }

    public final AppCompatTextView getOriginalPriceTextView() {
        return this.originalPriceTextView;
    }

    public final AppCompatTextView getPeriodTextView() {
        return this.periodTextView;
    }

    public final AppCompatTextView getPriceTextView() {
        return this.priceTextView;
    }

    public PriceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new LayoutParams(-1, -2));
        View view = new View(context, null, 0);
        view.setLayoutParams(new LayoutParams(dpToPx(104), -1));
        // Duplicating the parent's state lets the selectors follow this view's pressed or selected
        // state.
        view.setDuplicateParentStateEnabled(true);
        view.setBackgroundResource(R.drawable.selector_price_item);
        addView(view);
        this.backgroundView = view;
        AppCompatTextView appCompatTextView = new AppCompatTextView(context, null, 0);
        appCompatTextView.setLayoutParams(new LayoutParams(-2, -2));
        appCompatTextView.setBackgroundResource(R.drawable.ic_hot_tag);
        appCompatTextView.setPadding(dpToPx(6), 0, dpToPx(1), 0);
        appCompatTextView.setText(appCompatTextView.getResources().getString(R.string.cx_hot));
        appCompatTextView.setTextSize(8.0f);
        appCompatTextView.setTypeface(null, 1);
        appCompatTextView.setTextColor(ContextCompat.getColor(context, R.color.white_50));
        addView(appCompatTextView);
        this.hotTagTextView = appCompatTextView;
        AppCompatTextView appCompatTextView2 = new AppCompatTextView(context, null, 0);
        appCompatTextView2.setLayoutParams(new LayoutParams(-2, -2));
        appCompatTextView2.setTextSize(12.0f);
        appCompatTextView2.setTextColor(ContextCompat.getColor(context, R.color.red_600));
        addView(appCompatTextView2);
        this.currencyTextView = appCompatTextView2;
        AppCompatTextView appCompatTextView3 = new AppCompatTextView(context, null, 0);
        MarginLayoutParams marginLayoutParams = new MarginLayoutParams(-2, -2);
        marginLayoutParams.topMargin = dpToPx(14);
        appCompatTextView3.setLayoutParams(marginLayoutParams);
        appCompatTextView3.setTextSize(14.0f);
        addView(appCompatTextView3);
        this.periodTextView = appCompatTextView3;
        AppCompatTextView appCompatTextView4 = new AppCompatTextView(context, null, 0);
        MarginLayoutParams marginLayoutParams2 = new MarginLayoutParams(-2, -2);
        marginLayoutParams2.topMargin = dpToPx(14);
        appCompatTextView4.setLayoutParams(marginLayoutParams2);
        appCompatTextView4.setTypeface(null, 1);
        appCompatTextView4.setTextSize(26.0f);
        appCompatTextView4.setGravity(17);
        appCompatTextView4.setTextColor(ContextCompat.getColor(context, R.color.red_600));
        addView(appCompatTextView4);
        this.priceTextView = appCompatTextView4;
        AppCompatTextView appCompatTextView5 = new AppCompatTextView(context, null, 0);
        MarginLayoutParams marginLayoutParams3 = new MarginLayoutParams(-2, -2);
        marginLayoutParams3.topMargin = dpToPx(14);
        appCompatTextView5.setLayoutParams(marginLayoutParams3);
        // Paint flag 16 strikes through the original price.
        appCompatTextView5.getPaint().setFlags(16);
        appCompatTextView5.getPaint().setAntiAlias(true);
        appCompatTextView5.setTextColor(ContextCompat.getColor(context, R.color.gray_600));
        appCompatTextView5.setTextSize(12.0f);
        addView(appCompatTextView5);
        this.originalPriceTextView = appCompatTextView5;
        AppCompatTextView appCompatTextView6 = new AppCompatTextView(context, null, 0);
        MarginLayoutParams marginLayoutParams4 = new MarginLayoutParams(-1, -2);
        marginLayoutParams4.topMargin = dpToPx(14);
        appCompatTextView6.setLayoutParams(marginLayoutParams4);
        appCompatTextView6.setDuplicateParentStateEnabled(true);
        appCompatTextView6.setTextColor(ContextCompat.getColor(context, R.color.white_50));
        appCompatTextView6.setPadding(0, dpToPx(2), 0, dpToPx(2));
        appCompatTextView6.setGravity(17);
        appCompatTextView6.setTextSize(14.0f);
        appCompatTextView6.setBackgroundResource(R.drawable.selector_discount_info);
        addView(appCompatTextView6);
        this.discountTextView = appCompatTextView6;
    }

    public PriceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument bridge: mask bit 2 drops attrs, mask bit 4 resets defStyleAttr to 0.
    public PriceItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Returns null when a child has no margin params; the callers then count its top margin as 0.
     */
    private static MarginLayoutParams marginParamsOf(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams) layoutParams : null;
    }

    // Height is the stacked text rows plus their top margins; width is a third of the available width.
    @Override
    public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int priceTopMargin;
        int originalPriceTopMargin;
        int discountTopMargin;

        // Order matters: the background has to be measured before the discount row, which takes
        // its width.
        autoMeasure(this.hotTagTextView);
        autoMeasure(this.currencyTextView);
        autoMeasure(this.periodTextView);
        int measuredHeight = 0 + this.periodTextView.getMeasuredHeight() + (marginParamsOf(this.periodTextView) == null ? 0 : marginParamsOf(this.periodTextView).topMargin);
        autoMeasure(this.priceTextView);
        int measuredHeight2 = measuredHeight + this.priceTextView.getMeasuredHeight();
        if (marginParamsOf(this.priceTextView) == null) {
            priceTopMargin = 0;
        } else {
            priceTopMargin = marginParamsOf(this.priceTextView).topMargin;
        }
        int heightAfterPrice = measuredHeight2 + priceTopMargin;
        autoMeasure(this.originalPriceTextView);
        int measuredHeight3 = heightAfterPrice + this.originalPriceTextView.getMeasuredHeight();
        if (marginParamsOf(this.originalPriceTextView) == null) {
            originalPriceTopMargin = 0;
        } else {
            originalPriceTopMargin = marginParamsOf(this.originalPriceTextView).topMargin;
        }
        int heightAfterOriginalPrice = measuredHeight3 + originalPriceTopMargin;
        autoMeasure(this.backgroundView);
        // The discount row is exactly as wide as the 104dp background column.
        this.discountTextView.measure(toExactlyMeasureSpec(this.backgroundView.getMeasuredWidth()), defaultHeightMeasureSpec(this.discountTextView, this));
        int measuredHeight4 = heightAfterOriginalPrice + this.discountTextView.getMeasuredHeight();
        if (marginParamsOf(this.discountTextView) == null) {
            discountTopMargin = 0;
        } else {
            discountTopMargin = marginParamsOf(this.discountTextView).topMargin;
        }
        // Example: rows of 20, 35, 16 and 22px with 14dp margins at 3px per dp give 93 + 168 =
        // 261px.
        int totalHeight = measuredHeight4 + discountTopMargin;
        // The background is then re-measured to the full stacked height, so it spans all rows.
        this.backgroundView.measure(defaultWidthMeasureSpec(this.backgroundView, this), toExactlyMeasureSpec(totalHeight));
        // The item takes a third of the offered width whatever the mode of the spec.
        int size = View.MeasureSpec.getSize(widthMeasureSpec) / 3;

        setMeasuredDimension(size, totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layout(this.backgroundView, (getMeasuredWidth() - this.backgroundView.getMeasuredWidth()) / 2, 0, false);
        int measuredWidth = (getMeasuredWidth() - this.periodTextView.getMeasuredWidth()) / 2;
        int periodTop = 0 + (marginParamsOf(this.periodTextView) == null ? 0 : marginParamsOf(this.periodTextView).topMargin);
        layout(this.periodTextView, measuredWidth, periodTop, false);
        int measuredHeight = periodTop + this.periodTextView.getMeasuredHeight();
        // The currency and price together are centred as one group; the price starts right after
        // the currency.
        int measuredWidth2 = (getMeasuredWidth() / 2) - ((this.currencyTextView.getMeasuredWidth() + this.priceTextView.getMeasuredWidth()) / 2);
        int measuredWidth3 = measuredWidth2 + this.currencyTextView.getMeasuredWidth();
        int measuredHeight2 = measuredHeight + (marginParamsOf(this.priceTextView) == null ? 0 : marginParamsOf(this.priceTextView).topMargin);
        layout(this.priceTextView, measuredWidth3, measuredHeight2, false);
        int measuredHeight3 = measuredHeight2 + this.priceTextView.getMeasuredHeight();
        // The currency sits left of the price, vertically centred on it.
        int measuredWidth4 = (getMeasuredWidth() / 2) - ((this.currencyTextView.getMeasuredWidth() + this.priceTextView.getMeasuredWidth()) / 2);
        AppCompatTextView appCompatTextView = this.priceTextView;
        // Vertical centre of the currency = price top + half the price height, computed from the
        // price's bottom.
        layout(this.currencyTextView, measuredWidth4, (measuredHeight3 - (appCompatTextView.getMeasuredHeight() / 2)) - (this.currencyTextView.getMeasuredHeight() / 2), false);
        int measuredWidth5 = (getMeasuredWidth() - this.originalPriceTextView.getMeasuredWidth()) / 2;
        int measuredHeight4 = measuredHeight3 + (marginParamsOf(this.originalPriceTextView) == null ? 0 : marginParamsOf(this.originalPriceTextView).topMargin);
        layout(this.originalPriceTextView, measuredWidth5, measuredHeight4, false);
        int measuredHeight5 = measuredHeight4 + this.originalPriceTextView.getMeasuredHeight();
        int measuredWidth6 = (getMeasuredWidth() - this.discountTextView.getMeasuredWidth()) / 2;
        int measuredHeight6 = measuredHeight5 + (marginParamsOf(this.discountTextView) == null ? 0 : marginParamsOf(this.discountTextView).topMargin);
        layout(this.discountTextView, measuredWidth6, measuredHeight6, false);
        this.discountTextView.getMeasuredHeight();
        // The hot tag straddles the background's right edge, level with the period text.
        AppCompatTextView appCompatTextView2 = this.hotTagTextView;
        // The tag's horizontal centre sits on the background's right edge; the background's
        // getLeft is already set because it is laid out first.
        layout(this.hotTagTextView, (this.backgroundView.getLeft() + this.backgroundView.getMeasuredWidth()) - (appCompatTextView2.getMeasuredWidth() / 2), (this.periodTextView.getTop() + (this.periodTextView.getMeasuredHeight() / 2)) - (appCompatTextView2.getMeasuredHeight() / 2), false);
    }
}
