/*
 * Lays out a banner image with a status text centred over its left half, and switches both between
 * a premium and a non-premium look. The image and text are created in code; measuring sizes the
 * image from the available width at a fixed ratio and then limits the text to the image's left
 * half, and layout positions the text from those measured sizes. The view starts with the
 * non-premium image and no text until setPremium is called.
 */
package com.elvoto.qrscanner.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elvoto.corelib.view.CustomLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class PremiumStateView extends CustomLayout {
    private final ImageView premiumImageView;
    private final TextView stateTextView;

    public final ImageView getPremiumStateImageView() {
        return this.premiumImageView;
    }

    public final TextView getStateTextView() {
        return this.stateTextView;
    }


    public PremiumStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.drawable.img_not_premium);
        addView(imageView);
        this.premiumImageView = imageView;
        TextView stateText = new TextView(context);
        stateText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        stateText.setGravity(Gravity.CENTER);
        stateText.setTypeface(null, Typeface.BOLD);
        stateText.setTextColor(ContextCompat.getColor(context, R.color.white_50));
        addView(stateText);
        this.stateTextView = stateText;
    }

    public PremiumStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument bridge: mask bit 2 drops attrs, mask bit 4 resets defStyleAttr to 0.
    public PremiumStateView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // The image keeps a 1004:472 aspect ratio; the text fits inside its left half.
    @Override
    public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is width × 472 / 1004 with integer division, e.g. a width of 1080 gives 509760 /
        // 1004 = 507; the incoming height spec is not used.
        this.premiumImageView.measure(toExactlyMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec)),
                toExactlyMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) * 472) / 1004));
        // AT_MOST specs limit the text to half the image width and the full image height.
        this.stateTextView.measure(toAtMostMeasureSpec(this.premiumImageView.getMeasuredWidth() / 2),
                toAtMostMeasureSpec(this.premiumImageView.getMeasuredHeight()));
        setMeasuredDimension(getMeasuredWidthWithMargins(this.premiumImageView), getMeasuredHeightWithMargins(this.premiumImageView));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layout(this.premiumImageView, 0, 0, false);
        // The horizontal offset centres the text in the left half: with an image 1080 wide and
        // text 300 wide, (540 - 300) / 2 = 120; the vertical offset centres it on the full image
        // height.
        layout(this.stateTextView, ((this.premiumImageView.getMeasuredWidth() / 2) - this.stateTextView.getMeasuredWidth()) / 2,
                (this.premiumImageView.getMeasuredHeight() - this.stateTextView.getMeasuredHeight()) / 2, false);
    }

    public final void setPremium(boolean premium) {
        int stringId;
        int drawableId;

        if (premium) {
            // Premium uses 16sp for the slogan and non-premium 18sp for the upgrade prompt;
            // setTextSize with a plain float is in sp.
            this.stateTextView.setTextSize(16.0f);
            stringId = R.string.pro_slogan;
        } else {
            this.stateTextView.setTextSize(18.0f);
            stringId = R.string.upgrade_to_pro;
        }
        this.stateTextView.setText(this.stateTextView.getResources().getString(stringId));
        if (premium) {
            drawableId = R.drawable.img_premium;
        } else {
            drawableId = R.drawable.img_not_premium;
        }
        this.premiumImageView.setImageResource(drawableId);
    }
}
