/*
 * Maps the phone-number card layout onto typed fields. inflate creates the layout and defers to
 * bind, which looks up the eight required child views by id. Once all eight are found, bind passes
 * them and the root to the private constructor. A missing view aborts binding with a
 * NullPointerException naming that view's resource, so no partly filled binding escapes.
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

public final class PhoneCardBinding implements ViewBinding {
    /**
     * Holds the view given to bind, narrowed to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final CardButton addContactButton;
    public final CardButton callButton;
    public final MaterialCardView cardView;
    public final CircleBackgroundImageView circleBackgroundImageView;
    public final Button copyButton;
    public final Guideline guideLine;
    public final TextView scanInfoTextView;
    public final TextView titleTextView;
    
    /**
     * Reached only through bind after all the null checks, which is why every field can be read
     * without guarding.
     */
    private PhoneCardBinding(final ConstraintLayout rootView, final CardButton addContactButton, final CardButton callButton, final MaterialCardView cardView, final CircleBackgroundImageView circleBackgroundImageView, final Button copyButton, final Guideline guideLine, final TextView scanInfoTextView, final TextView titleTextView) {
        this.rootView = rootView;
        this.addContactButton = addContactButton;
        this.callButton = callButton;
        this.cardView = cardView;
        this.circleBackgroundImageView = circleBackgroundImageView;
        this.copyButton = copyButton;
        this.guideLine = guideLine;
        this.scanInfoTextView = scanInfoTextView;
        this.titleTextView = titleTextView;
    }
    
    public static PhoneCardBinding bind(final View view) {
        // id tracks the view being looked up, so the error names the missing one
        int id = R.id.add_contact_button;
        // add_contact_button is checked first because the lookups follow alphabetical id order.
        // call_button comes next, and title_text_view comes last.
        final CardButton cardButton = (CardButton)view.findViewById(id);
        if (cardButton != null) {
            id = R.id.call_button;
            // addContactButton and callButton share the CardButton type and differ only by id.
            final CardButton cardButton2 = (CardButton)view.findViewById(id);
            if (cardButton2 != null) {
                id = R.id.card_view;
                final MaterialCardView materialCardView = (MaterialCardView)view.findViewById(id);
                if (materialCardView != null) {
                    id = R.id.circle_background_image_view;
                    final CircleBackgroundImageView circleBackgroundImageView = (CircleBackgroundImageView)view.findViewById(id);
                    if (circleBackgroundImageView != null) {
                        id = R.id.copy_button;
                        final Button button = (Button)view.findViewById(id);
                        if (button != null) {
                            id = R.id.guide_line;
                            final Guideline guideline = (Guideline)view.findViewById(id);
                            if (guideline != null) {
                                id = R.id.scan_info_text_view;
                                final TextView textView = (TextView)view.findViewById(id);
                                if (textView != null) {
                                    id = R.id.title_text_view;
                                    final TextView textView2 = (TextView)view.findViewById(id);
                                    if (textView2 != null) {
                                        // All eight finds have succeeded here. A layout whose root
                                        // is not a ConstraintLayout still fails at this cast with
                                        // ClassCastException.
                                        return new PhoneCardBinding((ConstraintLayout)view, cardButton, cardButton2, materialCardView, circleBackgroundImageView, button, guideline, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with both copy_button and guide_line absent, the lookup chain stops at
        // copy_button, so only copy_button appears in the message, even though guide_line is also
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static PhoneCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The layout is inflated against viewGroup for layout params, but never attached by the
        // inflater itself.
        final View inflate = layoutInflater.inflate(R.layout.card_view_phone_number, viewGroup, false);
        // A true flag appends the card to viewGroup before binding, so viewGroup must not be null
        // in that case.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Returns the root stored by bind; later calls always return that same object.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
