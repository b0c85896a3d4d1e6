/*
 * Builds an upgrade-to-pro screen in code that overlays three states in one layout. The loading
 * state is a looping plane animation with text, both visible from the start. The content state is
 * a premium-state card, a product list, an upgrade button and a charge tip. The error state is a
 * looping failure animation with a message. Callers move between states with hideLoading,
 * showContent, hideContent and showError; showError also clears the content group, while
 * showContent leaves the error views as they are. onMeasureChildren caps the list height so that
 * onLayout can fit the button below it and pin the tip to the bottom edge.
 */
package com.elvoto.qrscanner.ui.actvityview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MarginLayoutParamsCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.elvoto.corelib.view.CustomLayout;
import com.elvoto.qrscanner.ui.widget.CXToolbar;
import com.elvoto.qrscanner.ui.widget.PremiumStateView;
import com.google.android.material.button.MaterialButton;

import static app.core.AppUtilsKt.createThemedContext;
import static app.core.AppUtilsKt.dpToPx;
import static app.core.AppUtilsKt.hide;
import static app.core.AppUtilsKt.show;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class UpgradeToProActivityView extends CustomLayout {

    /**
     * Kept as fields for measuring, layout and the state methods; the getters let callers fill the
     * list, the button and the texts.
     */
    private final CXToolbar cxToolbar;
    private final PremiumStateView premiumStateView;
    private final RecyclerView recyclerView;
    private final MaterialButton upgradeButton;
    private final LottieAnimationView loadingLottieAnimationView;
    private final AppCompatTextView loadingTextView;
    private final LottieAnimationView errorLottieAnimationView;
    private final AppCompatTextView errorTextView;
    private final AppCompatTextView subscriptionChargedTipTextView;

    public UpgradeToProActivityView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * Every child is built with the same attribute set and default style passed through, except
     * the button, which gets only the context.
     */
    public UpgradeToProActivityView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        CXToolbar cxToolbar = new CXToolbar(context, attr, defStyleAttr);
        cxToolbar.getTitleTextView().setText(context.getString(R.string.upgrade_to_pro));
        cxToolbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(cxToolbar);
        this.cxToolbar = cxToolbar;

        PremiumStateView premiumStateView = new PremiumStateView(context, attr, defStyleAttr);
        // In onLayout, the start and top margins set here fix the card's position.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(dpToPx(12));
        layoutParams.setMarginEnd(dpToPx(12));
        layoutParams.topMargin = dpToPx(20);
        premiumStateView.setLayoutParams(layoutParams);
        // Stays hidden until showContent().
        hide(premiumStateView);
        addView(premiumStateView);
        this.premiumStateView = premiumStateView;

        RecyclerView productRecyclerView = new RecyclerView(context, attr, defStyleAttr);
        ViewGroup.MarginLayoutParams layoutParam = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The list's top sits this 70dp margin below the premium view.
        layoutParam.topMargin = dpToPx(70);
        productRecyclerView.setLayoutParams(layoutParam);
        hide(productRecyclerView);
        addView(productRecyclerView);
        this.recyclerView = productRecyclerView;

        // Hidden with the rest of the content; onLayout centers it horizontally from its measured
        // width rather than placing it by its margins.
        MaterialButton upgradeToProButton = new MaterialButton(context);
        MarginLayoutParams layoutParams1 = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.setMarginStart(dpToPx(12));
        layoutParams1.setMarginEnd(dpToPx(12));
        upgradeToProButton.setLayoutParams(layoutParams1);
        upgradeToProButton.setPadding(0, dpToPx(14), 0, dpToPx(14));
        upgradeToProButton.setTextSize(16);
        upgradeToProButton.setText(context.getString(R.string.upgrade_to_pro));
        hide(upgradeToProButton);
        addView(upgradeToProButton);
        this.upgradeButton = upgradeToProButton;

        // The loading animation and its text start visible; hideLoading() is the sole way they are
        // hidden here.
        LottieAnimationView loadingLottieAnimationView = new LottieAnimationView(context, attr, defStyleAttr);
        MarginLayoutParams layoutParams2 = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams2.setMarginStart(dpToPx(16));
        layoutParams2.setMarginEnd(dpToPx(16));
        loadingLottieAnimationView.setLayoutParams(layoutParams2);
        loadingLottieAnimationView.setAnimation(R.raw.lottie_plane);
        // The INFINITE repeat keeps the animation looping, and it is started here, so it runs from
        // the moment the view is built.
        loadingLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        loadingLottieAnimationView.playAnimation();
        addView(loadingLottieAnimationView);
        this.loadingLottieAnimationView = loadingLottieAnimationView;

        // The text appearance comes from wrapping the context in TextAppearanceBody1 rather than
        // from a style attribute.
        AppCompatTextView loadingTextView = new AppCompatTextView(createThemedContext(context, R.style.TextAppearanceBody1), attr, defStyleAttr);
        loadingTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        loadingTextView.setText(loadingTextView.getResources().getString(R.string.cx_loading));
        addView(loadingTextView);
        this.loadingTextView = loadingTextView;

        LottieAnimationView errorLottieAnimationView = new LottieAnimationView(context, attr, defStyleAttr);
        MarginLayoutParams layoutParams3 = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams3.setMarginStart(dpToPx(16));
        layoutParams3.setMarginEnd(dpToPx(16));
        errorLottieAnimationView.setLayoutParams(layoutParams3);
        // Hidden at construction yet set to loop and started like the loading animation, so
        // showError only has to make it visible.
        hide(errorLottieAnimationView);
        errorLottieAnimationView.setAnimation(R.raw.lottie_failed);
        errorLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        errorLottieAnimationView.playAnimation();
        addView(errorLottieAnimationView);
        this.errorLottieAnimationView = errorLottieAnimationView;

        AppCompatTextView errorTextView = new AppCompatTextView(context, attr, defStyleAttr);
        MarginLayoutParams layoutParams4 = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.setMarginStart(dpToPx(16));
        layoutParams4.setMarginEnd(dpToPx(16));
        errorTextView.setLayoutParams(layoutParams4);
        hide(errorTextView);
        // Left empty here; showError sets the message each time it runs.
        errorTextView.setTextSize(16);
        addView(errorTextView);
        this.errorTextView = errorTextView;

        // Unlike the other content views, the tip is not hidden at construction, and its text is
        // left for callers to set through the getter; hideContent and showContent still toggle it
        // with the group.
        AppCompatTextView subscriptionChargedTip = new AppCompatTextView(createThemedContext(context, R.style.TextAppearanceBody1), attr, defStyleAttr);
        MarginLayoutParams layoutParams5 = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.setMarginStart(dpToPx(16));
        layoutParams5.setMarginEnd(dpToPx(16));
        // This 10dp bottom margin is the gap onLayout keeps between the tip and the bottom edge.
        layoutParams5.bottomMargin = dpToPx(10);
        subscriptionChargedTip.setLayoutParams(layoutParams5);
        subscriptionChargedTip.setTextSize(10);
        subscriptionChargedTip.setTextColor(ContextCompat.getColor(context, R.color.gray_600));
        addView(subscriptionChargedTip);
        this.subscriptionChargedTipTextView = subscriptionChargedTip;
    }

    /**
     * The list is measured after the toolbar and premium card because its cap uses their measured
     * heights with margins. For example, in a 720px view with 233px of toolbar and card and a 70px
     * list margin, the list may be at most 720 - 233 - 70 = 417px tall.
     */
    @Override
    public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int parentHeight = getMeasuredHeight();
        autoMeasure(cxToolbar);
        autoMeasure(premiumStateView);
        // The list wraps its cards, at most the height that remains below the toolbar, the premium
        // view and its own top margin, so the space below it is left for the button.
        recyclerView.measure(defaultWidthMeasureSpec(recyclerView, this), toAtMostMeasureSpec(parentHeight - getMeasuredHeightWithMargins(cxToolbar) - getMeasuredHeightWithMargins(premiumStateView) - ((MarginLayoutParams) recyclerView.getLayoutParams()).topMargin));

        autoMeasure(upgradeButton);
        loadingLottieAnimationView.measure(
                defaultWidthMeasureSpec(loadingLottieAnimationView, this),
                defaultWidthMeasureSpec(loadingLottieAnimationView, this)
        );
        autoMeasure(loadingTextView);
        errorLottieAnimationView.measure(
                defaultWidthMeasureSpec(errorLottieAnimationView, this),
                defaultWidthMeasureSpec(errorLottieAnimationView, this)
        );
        autoMeasure(errorTextView);
        autoMeasure(subscriptionChargedTipTextView);
    }

    public final CXToolbar getCxToolbar() {
        return cxToolbar;
    }

    public final LottieAnimationView getErrorLottieAnimationView() {
        return errorLottieAnimationView;
    }

    public final AppCompatTextView getErrorTextView() {
        return errorTextView;
    }

    public final LottieAnimationView getLoadingLottieAnimationView() {
        return loadingLottieAnimationView;
    }

    public final AppCompatTextView getLoadingTextView() {
        return loadingTextView;
    }

    public final PremiumStateView getPremiumStateView() {
        return premiumStateView;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final AppCompatTextView getSubscriptionChargedTipTextView() {
        return subscriptionChargedTipTextView;
    }

    public final MaterialButton getUpgradeButton() {
        return upgradeButton;
    }

    /**
     * Hides only the loading pair; the content and error views keep their visibility.
     */
    public final void hideLoading() {
        hide(loadingLottieAnimationView);
        hide(loadingTextView);
    }

    /**
     * Hides the four content views, the charge tip included, without touching the loading or error
     * views; showError calls it as well.
     */
    public final void hideContent() {
        hide(premiumStateView);
        hide(recyclerView);
        hide(upgradeButton);
        hide(subscriptionChargedTipTextView);
    }

    /**
     * Reveals the error pair and sets the message before clearing the content. The loading views
     * keep their state, so unless hideLoading is called, the loading and error animations occupy
     * the same slot.
     */
    public final void showError(String errorText) {
        show(errorLottieAnimationView);
        show(errorTextView);
        errorTextView.setText(errorText);
        hideContent();
    }

    /**
     * Reveals the four content views only; the loading and error views keep their visibility here.
     */
    public final void showContent() {
        show(premiumStateView);
        show(recyclerView);
        show(upgradeButton);
        show(subscriptionChargedTipTextView);
    }

    /**
     * Positions come from this view's measured size rather than the passed bounds. The loading and
     * error pairs share one slot: each animation is centered horizontally with its top at a tenth
     * of the height, and its text sits right below it. For example, in a 360x720 view a 328px-wide
     * animation goes at x = 16, y = 72, and a 200px animation height puts the text's top at 272.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layout(loadingLottieAnimationView, (getMeasuredWidth() - loadingLottieAnimationView.getMeasuredWidth()) / 2, getMeasuredHeight() / 10, false);
        layout(loadingTextView, (getMeasuredWidth() - loadingTextView.getMeasuredWidth()) / 2, getMeasuredHeight() / 10 + loadingLottieAnimationView.getMeasuredHeight(), false);
        layout(errorLottieAnimationView, (getMeasuredWidth() - errorLottieAnimationView.getMeasuredWidth()) / 2, getMeasuredHeight() / 10, false);
        layout(errorTextView, (getMeasuredWidth() - errorTextView.getMeasuredWidth()) / 2, getMeasuredHeight() / 10 + errorLottieAnimationView.getMeasuredHeight(), false);

        layout(cxToolbar, 0, 0, false);
        ViewGroup.LayoutParams premiumLayoutParams = premiumStateView.getLayoutParams();
        // The start margin is read through MarginLayoutParamsCompat and falls back to 0 for params
        // without margins. The top edge adds the toolbar's current height to the top margin, for
        // example 56 + 20 = 76.
        int premiumMarginStart = premiumLayoutParams instanceof ViewGroup.MarginLayoutParams
                ? MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) premiumLayoutParams) : 0;
        int premiumTop = cxToolbar.getHeight()
                + (premiumLayoutParams instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) premiumLayoutParams).topMargin : 0);
        layout(premiumStateView,
                premiumMarginStart,
                premiumTop,
                false);

        // The card's bottom, 76 + 157 = 233 in this example, plus the list's own top margin gives
        // the list's top, 233 + 70 = 303. The list starts at x = 0 with no side margin.
        int totalHeight = premiumTop + premiumStateView.getMeasuredHeight();
        ViewGroup.LayoutParams recyclerLayoutParams = recyclerView.getLayoutParams();
        layout(recyclerView, 0, totalHeight
                + (recyclerLayoutParams instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) recyclerLayoutParams).topMargin : 0), false);
        // Recomputed from measured heights with margins, so the running value from the list
        // placement above is discarded. For example, 233 + (70 + 224) = 527, and with a height of
        // 720 the button's top is 527 + 193 / 3 = 591.
        totalHeight = getMeasuredHeightWithMargins(cxToolbar)
                + getMeasuredHeightWithMargins(premiumStateView)
                + getMeasuredHeightWithMargins(recyclerView);
        // The button sits a third of the way down the space left below the list
        layout(upgradeButton,
                (getMeasuredWidth() - upgradeButton.getMeasuredWidth()) / 2,
                totalHeight + (getMeasuredHeight() - totalHeight) / 3,
                false);
        totalHeight += upgradeButton.getMeasuredHeight();

        // The tip is pinned to the bottom edge rather than stacked: its top is the height minus
        // its own height and bottom margin, for example 720 - 14 - 10 = 696 with a 10px margin,
        // and it is centered horizontally.
        ViewGroup.LayoutParams tipLayoutParams = subscriptionChargedTipTextView.getLayoutParams();
        layout(subscriptionChargedTipTextView,
                (getMeasuredWidth() - subscriptionChargedTipTextView.getMeasuredWidth()) / 2,
                getMeasuredHeight() - subscriptionChargedTipTextView.getMeasuredHeight()
                        - (tipLayoutParams instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) tipLayoutParams).bottomMargin : 0),
                false);
    }
}
