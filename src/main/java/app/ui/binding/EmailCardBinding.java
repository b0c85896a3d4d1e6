/*
 * Maps the email card layout onto typed view fields. inflate builds the layout and hands its root
 * to bind, which finds the nine required child views by resource id. bind then passes them to the
 * private constructor together with the root. Every field is therefore set once, before any caller
 * can read it, and is never null. getRoot returns the ConstraintLayout that bind received, for the
 * caller to place on screen.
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

/**
 * Read-only holder; a new instance exists only after a complete, successful bind.
 */
public final class EmailCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CardButton addContactButton;
    public final MaterialCardView cardView;
    public final CircleBackgroundImageView circleBackgroundImageView;
    public final Button copyButton;
    public final Guideline guideLine;
    public final TextView scanInfoTextView;
    public final CardButton sendEmailButton;
    public final CardButton shareButton;
    public final TextView titleTextView;
    
    /**
     * Only bind calls this, and only after every lookup has returned non-null, so callers can use
     * any public field without a null check.
     */
    private EmailCardBinding(final ConstraintLayout rootView, final CardButton addContactButton, final MaterialCardView cardView, final CircleBackgroundImageView circleBackgroundImageView, final Button copyButton, final Guideline guideLine, final TextView scanInfoTextView, final CardButton sendEmailButton, final CardButton shareButton, final TextView titleTextView) {
        this.rootView = rootView;
        this.addContactButton = addContactButton;
        this.cardView = cardView;
        this.circleBackgroundImageView = circleBackgroundImageView;
        this.copyButton = copyButton;
        this.guideLine = guideLine;
        this.scanInfoTextView = scanInfoTextView;
        this.sendEmailButton = sendEmailButton;
        this.shareButton = shareButton;
        this.titleTextView = titleTextView;
    }
    
    public static EmailCardBinding bind(final View view) {
        // id tracks the view being looked up, so the error names the missing one
        int id = R.id.add_contact_button;
        // The lookups run in alphabetical order of the id names and stop at the first miss. Each
        // cast also throws ClassCastException if the layout puts that id on a view of another
        // type.
        final CardButton cardButton = (CardButton)view.findViewById(id);
        if (cardButton != null) {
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
                                id = R.id.send_email_button;
                                final CardButton cardButton2 = (CardButton)view.findViewById(id);
                                if (cardButton2 != null) {
                                    id = R.id.share_button;
                                    final CardButton cardButton3 = (CardButton)view.findViewById(id);
                                    if (cardButton3 != null) {
                                        id = R.id.title_text_view;
                                        final TextView textView2 = (TextView)view.findViewById(id);
                                        if (textView2 != null) {
                                            // Reached only when all nine views were found. The
                                            // root itself is cast to ConstraintLayout, so bind
                                            // fails with ClassCastException if it is given a root
                                            // of any other kind.
                                            return new EmailCardBinding((ConstraintLayout)view, cardButton, materialCardView, circleBackgroundImageView, button, guideline, textView, cardButton2, cardButton3, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup lands here with id still holding that view's id. For example, with
        // share_button absent, the first seven finds succeed, id is the share button's id, and the
        // message ends with its full resource name, of the form package:id/share_button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static EmailCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The parent is passed so that the card root gets layout params suited to it. attachToRoot
        // is false, so the inflater itself never adds the view.
        final View inflate = layoutInflater.inflate(R.layout.card_view_email, viewGroup, false);
        // When the flag is true the card is appended as the last child of viewGroup, which must
        // then be non-null. When it is false, the caller attaches getRoot itself.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Returns the same root view that bind cast and stored, not a new lookup.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
