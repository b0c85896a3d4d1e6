/*
 * Draws one price option card, built entirely in code: a selector background strip, a period
 * label, a currency sign beside a bold price, a struck-through original price, a discount banner
 * and a small hot tag. Measuring stacks the period, price, original-price and discount rows with
 * their 14dp top margins to get the height, then stretches the background to that height; layout
 * then places the rows top to bottom in the same order, centred on the view's width. The
 * background and discount banner copy the parent's drawable state, so selecting or pressing this
 * view restyles them, and the getters let callers fill in the texts.
 */
package com.elvoto.qrscanner.ui.widget;

import static app.core.AppUtilsKt.dpToPx;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.elvoto.corelib.view.CustomLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tw.qrcode.banner.teacapps.barcodescanner.R;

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
        // These params ask for full width, but onMeasureChildren sets the width to a third of the
        // available width.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View background = new View(context, null, 0);
        // The 104dp width fixes the strip's width; its MATCH_PARENT height is replaced when
        // onMeasureChildren remeasures it with the exact stacked height.
        background.setLayoutParams(new LayoutParams(dpToPx(104), LayoutParams.MATCH_PARENT));
        // Copying the parent's state lets the selector drawable follow this view's selected and
        // pressed states.
        background.setDuplicateParentStateEnabled(true);
        background.setBackgroundResource(R.drawable.selector_price_item);
        addView(background);
        this.backgroundView = background;
        AppCompatTextView hotTag = new AppCompatTextView(context, null, 0);
        hotTag.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hotTag.setBackgroundResource(R.drawable.ic_hot_tag);
        // The tag gets 6dp of padding on the left, 1dp on the right and none vertically around its
        // text.
        hotTag.setPadding(dpToPx(6), 0, dpToPx(1), 0);
        hotTag.setText(hotTag.getResources().getString(R.string.cx_hot));
        hotTag.setTextSize(8.0f);
        hotTag.setTypeface(null, Typeface.BOLD);
        hotTag.setTextColor(ContextCompat.getColor(context, R.color.white_50));
        addView(hotTag);
        this.hotTagTextView = hotTag;
        AppCompatTextView currency = new AppCompatTextView(context, null, 0);
        currency.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        currency.setTextSize(12.0f);
        currency.setTextColor(ContextCompat.getColor(context, R.color.red_600));
        addView(currency);
        this.currencyTextView = currency;
        AppCompatTextView period = new AppCompatTextView(context, null, 0);
        MarginLayoutParams periodParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each stacked row uses MarginLayoutParams so its 14dp top margin can be read back through
        // marginParamsOf when measuring and laying out.
        periodParams.topMargin = dpToPx(14);
        period.setLayoutParams(periodParams);
        period.setTextSize(14.0f);
        addView(period);
        this.periodTextView = period;
        AppCompatTextView price = new AppCompatTextView(context, null, 0);
        MarginLayoutParams priceParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        priceParams.topMargin = dpToPx(14);
        price.setLayoutParams(priceParams);
        price.setTypeface(null, Typeface.BOLD);
        price.setTextSize(26.0f);
        price.setGravity(Gravity.CENTER);
        price.setTextColor(ContextCompat.getColor(context, R.color.red_600));
        addView(price);
        this.priceTextView = price;
        AppCompatTextView originalPrice = new AppCompatTextView(context, null, 0);
        MarginLayoutParams originalPriceParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        originalPriceParams.topMargin = dpToPx(14);
        originalPrice.setLayoutParams(originalPriceParams);
        // The strike-through flag crosses out the original price.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags replaces the whole flag set, which drops anti-aliasing, so it is switched back
        // on right after.
        originalPrice.getPaint().setAntiAlias(true);
        originalPrice.setTextColor(ContextCompat.getColor(context, R.color.gray_600));
        originalPrice.setTextSize(12.0f);
        addView(originalPrice);
        this.originalPriceTextView = originalPrice;
        AppCompatTextView discount = new AppCompatTextView(context, null, 0);
        // MATCH_PARENT here does not decide the size: onMeasureChildren measures the banner at
        // exactly the background's width.
        MarginLayoutParams discountParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        discountParams.topMargin = dpToPx(14);
        discount.setLayoutParams(discountParams);
        // Like the background, the banner copies the parent's state so its selector changes
        // together with the background's.
        discount.setDuplicateParentStateEnabled(true);
        discount.setTextColor(ContextCompat.getColor(context, R.color.white_50));
        discount.setPadding(0, dpToPx(2), 0, dpToPx(2));
        discount.setGravity(Gravity.CENTER);
        discount.setTextSize(14.0f);
        discount.setBackgroundResource(R.drawable.selector_discount_info);
        addView(discount);
        this.discountTextView = discount;
    }

    public PriceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument bridge: mask bit 2 drops attrs, mask bit 4 resets defStyleAttr to 0.
    public PriceItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Returns null when a child's params are not margin params; every caller treats that as a top
     * margin of 0.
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

        autoMeasure(this.hotTagTextView);
        autoMeasure(this.currencyTextView);
        autoMeasure(this.periodTextView);
        // Height is summed row by row, each row adding its measured height and its top margin;
        // e.g. with 14px margins and rows 20, 35, 16 and 22 high, 34 + 49 + 30 + 36 = 149. The hot
        // tag and currency are measured but add nothing, since they sit beside other rows.
        int heightAfterPeriod = this.periodTextView.getMeasuredHeight() + (marginParamsOf(this.periodTextView) == null ? 0 : marginParamsOf(this.periodTextView).topMargin);
        autoMeasure(this.priceTextView);
        int heightWithPriceRow = heightAfterPeriod + this.priceTextView.getMeasuredHeight();
        if (marginParamsOf(this.priceTextView) == null) {
            priceTopMargin = 0;
        } else {
            priceTopMargin = marginParamsOf(this.priceTextView).topMargin;
        }
        int heightAfterPrice = heightWithPriceRow + priceTopMargin;
        autoMeasure(this.originalPriceTextView);
        int heightWithOriginalPriceRow = heightAfterPrice + this.originalPriceTextView.getMeasuredHeight();
        if (marginParamsOf(this.originalPriceTextView) == null) {
            originalPriceTopMargin = 0;
        } else {
            originalPriceTopMargin = marginParamsOf(this.originalPriceTextView).topMargin;
        }
        int heightAfterOriginalPrice = heightWithOriginalPriceRow + originalPriceTopMargin;
        // The background is measured first at its 104dp width so the discount banner can be pinned
        // to exactly that width.
        autoMeasure(this.backgroundView);
        this.discountTextView.measure(toExactlyMeasureSpec(this.backgroundView.getMeasuredWidth()), defaultHeightMeasureSpec(this.discountTextView, this));
        int heightWithDiscountRow = heightAfterOriginalPrice + this.discountTextView.getMeasuredHeight();
        if (marginParamsOf(this.discountTextView) == null) {
            discountTopMargin = 0;
        } else {
            discountTopMargin = marginParamsOf(this.discountTextView).topMargin;
        }
        int totalHeight = heightWithDiscountRow + discountTopMargin;
        // Remeasuring with the exact total height makes the background strip span every row.
        this.backgroundView.measure(defaultWidthMeasureSpec(this.backgroundView, this), toExactlyMeasureSpec(totalHeight));
        // Width ignores the children and the spec's mode: a third of the spec size, e.g. 1080
        // gives 360.
        int width = View.MeasureSpec.getSize(widthMeasureSpec) / 3;

        setMeasuredDimension(width, totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The background is laid out first so its left edge is set when the hot tag is placed at
        // the end.
        layout(this.backgroundView, (getMeasuredWidth() - this.backgroundView.getMeasuredWidth()) / 2, 0, false);
        int periodLeft = (getMeasuredWidth() - this.periodTextView.getMeasuredWidth()) / 2;
        // The period row starts at its own top margin from the top edge; each later row starts at
        // the previous row's bottom plus its own top margin.
        int periodTop = marginParamsOf(this.periodTextView) == null ? 0 : marginParamsOf(this.periodTextView).topMargin;
        layout(this.periodTextView, periodLeft, periodTop, false);
        int periodBottom = periodTop + this.periodTextView.getMeasuredHeight();
        // Currency and price are centred as one group: with a width of 360, currency 20 and price
        // 80 wide, groupLeft = 180 - 50 = 130 and the price starts at 150.
        int groupLeft = (getMeasuredWidth() / 2) - ((this.currencyTextView.getMeasuredWidth() + this.priceTextView.getMeasuredWidth()) / 2);
        int priceLeft = groupLeft + this.currencyTextView.getMeasuredWidth();
        int priceTop = periodBottom + (marginParamsOf(this.priceTextView) == null ? 0 : marginParamsOf(this.priceTextView).topMargin);
        layout(this.priceTextView, priceLeft, priceTop, false);
        int priceBottom = priceTop + this.priceTextView.getMeasuredHeight();
        // The currency sits left of the price, vertically centred on it.
        int currencyLeft = (getMeasuredWidth() / 2) - ((this.currencyTextView.getMeasuredWidth() + this.priceTextView.getMeasuredWidth()) / 2);
        // priceBottom minus half the price height is the price's vertical centre; subtracting half
        // the currency height centres the currency on it.
        layout(this.currencyTextView, currencyLeft, (priceBottom - (this.priceTextView.getMeasuredHeight() / 2)) - (this.currencyTextView.getMeasuredHeight() / 2), false);
        // The original price and discount rows are each centred on the view's width below the
        // price.
        int originalPriceLeft = (getMeasuredWidth() - this.originalPriceTextView.getMeasuredWidth()) / 2;
        int originalPriceTop = priceBottom + (marginParamsOf(this.originalPriceTextView) == null ? 0 : marginParamsOf(this.originalPriceTextView).topMargin);
        layout(this.originalPriceTextView, originalPriceLeft, originalPriceTop, false);
        int originalPriceBottom = originalPriceTop + this.originalPriceTextView.getMeasuredHeight();
        int discountLeft = (getMeasuredWidth() - this.discountTextView.getMeasuredWidth()) / 2;
        int discountTop = originalPriceBottom + (marginParamsOf(this.discountTextView) == null ? 0 : marginParamsOf(this.discountTextView).topMargin);
        layout(this.discountTextView, discountLeft, discountTop, false);
        // The hot tag straddles the background's right edge, level with the period text.
        // The tag's horizontal centre sits on the background's right edge; the background's
        // getLeft is already set because it is laid out first.
        layout(this.hotTagTextView, (this.backgroundView.getLeft() + this.backgroundView.getMeasuredWidth()) - (this.hotTagTextView.getMeasuredWidth() / 2), (this.periodTextView.getTop() + (this.periodTextView.getMeasuredHeight() / 2)) - (this.hotTagTextView.getMeasuredHeight() / 2), false);
    }
}
