/*
 * Maps the SMS card layout onto twelve typed view fields. inflate builds the layout and hands it
 * to bind, which finds each child by id in a fixed order and stops at the first absent one. Once
 * all are found, the private constructor stores them with the root, so no field is ever null.
 * Callers fill the paired title and value text views and use getRoot to place the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.elvoto.qrscanner.ui.widget.CardButton;
import com.elvoto.qrscanner.ui.widget.CircleBackgroundImageView;
import com.google.android.material.card.MaterialCardView;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class SmsCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialCardView cardView;
    public final CircleBackgroundImageView circleBackgroundImageView;
    /**
     * contentTextView and contentTitle form one label-and-value pair, and telTextView with
     * telTitle form another. Each view is looked up by its own id.
     */
    public final TextView contentTextView;
    public final TextView contentTitle;
    public final Button copyButton;
    public final Guideline guideLine;
    public final CardButton sendSmsButton;
    public final CardButton shareButton;
    public final TextView telTextView;
    public final TextView telTitle;
    public final TextView titleTextView;
    /**
     * This is a second Guideline, distinct from guideLine; bind requires both to be present.
     */
    public final Guideline verticalGuidelineLine;
    
    /**
     * Only bind calls this, and only after all twelve lookups have returned non-null.
     */
    private SmsCardBinding(final ConstraintLayout rootView, final MaterialCardView cardView, final CircleBackgroundImageView circleBackgroundImageView, final TextView contentTextView, final TextView contentTitle, final Button copyButton, final Guideline guideLine, final CardButton sendSmsButton, final CardButton shareButton, final TextView telTextView, final TextView telTitle, final TextView titleTextView, final Guideline verticalGuidelineLine) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.circleBackgroundImageView = circleBackgroundImageView;
        this.contentTextView = contentTextView;
        this.contentTitle = contentTitle;
        this.copyButton = copyButton;
        this.guideLine = guideLine;
        this.sendSmsButton = sendSmsButton;
        this.shareButton = shareButton;
        this.telTextView = telTextView;
        this.telTitle = telTitle;
        this.titleTextView = titleTextView;
        this.verticalGuidelineLine = verticalGuidelineLine;
    }
    
    public static SmsCardBinding bind(final View view) {
        // id tracks the view being looked up, so the error names the missing one
        int id = R.id.card_view;
        // The lookups follow alphabetical id order, from card_view to vertical_guideline_line.
        // That order decides which missing view the error reports when more than one is absent.
        final MaterialCardView materialCardView = (MaterialCardView)view.findViewById(id);
        if (materialCardView != null) {
            id = R.id.circle_background_image_view;
            final CircleBackgroundImageView circleBackgroundImageView = (CircleBackgroundImageView)view.findViewById(id);
            if (circleBackgroundImageView != null) {
                id = R.id.content_text_view;
                // Each cast is unchecked until runtime. If the layout puts content_text_view on a
                // view that is not a TextView, bind throws ClassCastException instead of the usual
                // NullPointerException.
                final TextView textView = (TextView)view.findViewById(id);
                if (textView != null) {
                    id = R.id.content_title;
                    final TextView textView2 = (TextView)view.findViewById(id);
                    if (textView2 != null) {
                        id = R.id.copy_button;
                        final Button button = (Button)view.findViewById(id);
                        if (button != null) {
                            id = R.id.guide_line;
                            final Guideline guideline = (Guideline)view.findViewById(id);
                            if (guideline != null) {
                                id = R.id.send_sms_button;
                                final CardButton cardButton = (CardButton)view.findViewById(id);
                                if (cardButton != null) {
                                    id = R.id.share_button;
                                    final CardButton cardButton2 = (CardButton)view.findViewById(id);
                                    if (cardButton2 != null) {
                                        id = R.id.tel_text_view;
                                        final TextView textView3 = (TextView)view.findViewById(id);
                                        if (textView3 != null) {
                                            id = R.id.tel_title;
                                            // tel_title is checked after tel_text_view because of
                                            // the alphabetical order. The result of one lookup
                                            // never affects another; only the order of the checks
                                            // matters.
                                            final TextView textView4 = (TextView)view.findViewById(id);
                                            if (textView4 != null) {
                                                id = R.id.title_text_view;
                                                final TextView textView5 = (TextView)view.findViewById(id);
                                                if (textView5 != null) {
                                                    id = R.id.vertical_guideline_line;
                                                    final Guideline guideline2 = (Guideline)view.findViewById(id);
                                                    if (guideline2 != null) {
                                                        // Reached only after all twelve views are found. The
                                                        // root must also be a ConstraintLayout, or this cast
                                                        // throws ClassCastException.
                                                        return new SmsCardBinding((ConstraintLayout)view, materialCardView, circleBackgroundImageView, textView, textView2, button, guideline, cardButton, cardButton2, textView3, textView4, textView5, guideline2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if vertical_guideline_line is the only missing id, all eleven earlier
        // lookups pass and the message names vertical_guideline_line, because id was set to it
        // just before the failing lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static SmsCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // viewGroup supplies layout params for the root, while attachToRoot is false so the
        // inflater does not add the card.
        final View inflate = layoutInflater.inflate(R.layout.card_view_sms, viewGroup, false);
        // When the flag is true the card becomes viewGroup's last child, and viewGroup must then
        // be non-null. When it is false, the caller adds getRoot later.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Gives back the root that bind cast and stored; the same object is returned on every call.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
