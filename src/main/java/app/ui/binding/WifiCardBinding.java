/*
 * Maps the Wi-Fi card layout onto fourteen typed view fields. inflate builds the layout and passes
 * its root to bind. bind looks up every child by id, in alphabetical order of the id names, and
 * stops at the first one that is absent. Only when all fourteen are present does the private
 * constructor store them with the root, so every field of a constructed binding is non-null. The
 * network name, password and security type rows each pair a value TextView with a title of type
 * ColonSuffixTextView.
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

import com.elvoto.corelib.view.ColonSuffixTextView;
import com.elvoto.qrscanner.ui.widget.CardButton;
import com.elvoto.qrscanner.ui.widget.CircleBackgroundImageView;
import com.google.android.material.card.MaterialCardView;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class WifiCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialCardView cardView;
    public final CircleBackgroundImageView circleBackgroundImageView;
    /**
     * copyButton is a plain Button, but copyPasswordButton and shareButton are CardButtons, so the
     * layout must use those exact types at their ids.
     */
    public final Button copyButton;
    public final CardButton copyPasswordButton;
    public final Guideline guideLine;
    /**
     * Each value TextView below is paired with a title of its own. The pairs are looked up
     * separately, and either half being absent fails bind.
     */
    public final TextView networkNameTextView;
    /**
     * Declared as ColonSuffixTextView, so bind casts to that class. A layout that uses a plain
     * TextView at network_name_title makes bind throw ClassCastException.
     */
    public final ColonSuffixTextView networkNameTitle;
    public final TextView passwordTextView;
    public final ColonSuffixTextView passwordTitle;
    public final TextView securityTypeTextView;
    public final ColonSuffixTextView securityTypeTitle;
    public final CardButton shareButton;
    public final TextView titleTextView;
    /**
     * This is a second Guideline beside guideLine, with its own id; bind requires both.
     */
    public final Guideline verticalGuidelineLine;
    
    /**
     * Called only from bind, after all fourteen lookups have returned non-null.
     */
    private WifiCardBinding(final ConstraintLayout rootView, final MaterialCardView cardView, final CircleBackgroundImageView circleBackgroundImageView, final Button copyButton, final CardButton copyPasswordButton, final Guideline guideLine, final TextView networkNameTextView, final ColonSuffixTextView networkNameTitle, final TextView passwordTextView, final ColonSuffixTextView passwordTitle, final TextView securityTypeTextView, final ColonSuffixTextView securityTypeTitle, final CardButton shareButton, final TextView titleTextView, final Guideline verticalGuidelineLine) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.circleBackgroundImageView = circleBackgroundImageView;
        this.copyButton = copyButton;
        this.copyPasswordButton = copyPasswordButton;
        this.guideLine = guideLine;
        this.networkNameTextView = networkNameTextView;
        this.networkNameTitle = networkNameTitle;
        this.passwordTextView = passwordTextView;
        this.passwordTitle = passwordTitle;
        this.securityTypeTextView = securityTypeTextView;
        this.securityTypeTitle = securityTypeTitle;
        this.shareButton = shareButton;
        this.titleTextView = titleTextView;
        this.verticalGuidelineLine = verticalGuidelineLine;
    }
    
    public static WifiCardBinding bind(final View view) {
        // id tracks the view being looked up, so the error names the missing one
        int id = R.id.card_view;
        // The order runs card_view, circle_background_image_view, copy_button,
        // copy_password_button and onward alphabetically. When several views are missing, the
        // error names only the earliest one.
        final MaterialCardView materialCardView = (MaterialCardView)view.findViewById(id);
        if (materialCardView != null) {
            id = R.id.circle_background_image_view;
            final CircleBackgroundImageView circleBackgroundImageView = (CircleBackgroundImageView)view.findViewById(id);
            if (circleBackgroundImageView != null) {
                id = R.id.copy_button;
                final Button button = (Button)view.findViewById(id);
                if (button != null) {
                    id = R.id.copy_password_button;
                    // copy_button and copy_password_button are distinct ids with different types,
                    // Button and CardButton. Each cast checks only its own view.
                    final CardButton cardButton = (CardButton)view.findViewById(id);
                    if (cardButton != null) {
                        id = R.id.guide_line;
                        final Guideline guideline = (Guideline)view.findViewById(id);
                        if (guideline != null) {
                            id = R.id.network_name_text_view;
                            final TextView textView = (TextView)view.findViewById(id);
                            if (textView != null) {
                                id = R.id.network_name_title;
                                // The title is cast to ColonSuffixTextView, not TextView, so the
                                // type at this id matters as well as its presence.
                                final ColonSuffixTextView colonSuffixTextView = (ColonSuffixTextView)view.findViewById(id);
                                if (colonSuffixTextView != null) {
                                    id = R.id.password_text_view;
                                    final TextView textView2 = (TextView)view.findViewById(id);
                                    if (textView2 != null) {
                                        id = R.id.password_title;
                                        final ColonSuffixTextView colonSuffixTextView2 = (ColonSuffixTextView)view.findViewById(id);
                                        if (colonSuffixTextView2 != null) {
                                            id = R.id.security_type_text_view;
                                            final TextView textView3 = (TextView)view.findViewById(id);
                                            if (textView3 != null) {
                                                id = R.id.security_type_title;
                                                // security_type_title is checked after
                                                // security_type_text_view, which keeps the
                                                // text-then-title order used for all three rows.
                                                final ColonSuffixTextView colonSuffixTextView3 = (ColonSuffixTextView)view.findViewById(id);
                                                if (colonSuffixTextView3 != null) {
                                                    id = R.id.share_button;
                                                    final CardButton cardButton2 = (CardButton)view.findViewById(id);
                                                    if (cardButton2 != null) {
                                                        id = R.id.title_text_view;
                                                        final TextView textView4 = (TextView)view.findViewById(id);
                                                        if (textView4 != null) {
                                                            id = R.id.vertical_guideline_line;
                                                            final Guideline guideline2 = (Guideline)view.findViewById(id);
                                                            // The last lookup is vertical_guideline_line. A
                                                            // failure here means the thirteen earlier views were
                                                            // all found.
                                                            if (guideline2 != null) {
                                                                // Arguments are passed in the constructor's
                                                                // parameter order, which interleaves each value view
                                                                // with its title. Reordering the parameters without
                                                                // updating this call would put views into the wrong
                                                                // fields when their types match.
                                                                return new WifiCardBinding((ConstraintLayout)view, materialCardView, circleBackgroundImageView, button, cardButton, guideline, textView, colonSuffixTextView, textView2, colonSuffixTextView2, textView3, colonSuffixTextView3, cardButton2, textView4, guideline2);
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
            }
        }
        // For example, if password_title is missing, the first eight lookups pass and id holds the
        // password_title id. The message therefore names that title rather than any view checked
        // after it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static WifiCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Passing viewGroup as the parent gives the root layout params matching it. attachToRoot
        // is false, so the inflater adds nothing.
        final View inflate = layoutInflater.inflate(R.layout.card_view_wifi, viewGroup, false);
        // When the flag is true the card is appended to viewGroup before binding, so viewGroup
        // must then be non-null. When it is false, the caller adds getRoot itself.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Returns the root saved by bind, the ConstraintLayout that holds all fourteen bound views.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
