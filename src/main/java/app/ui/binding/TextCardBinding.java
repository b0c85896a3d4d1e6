/*
 * Maps the plain-text card layout onto eleven typed view fields. inflate creates the layout and
 * calls bind, which looks up each required child by id and gives up at the first missing one. The
 * private constructor runs only once every lookup has succeeded, so a TextCardBinding always
 * carries non-null views and root. The layout holds a second card and text view
 * (detailMaterialCardView, detailTextView) beside the main card and title.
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

public final class TextCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * cardView and detailMaterialCardView are both MaterialCardView; bind tells them apart only by
     * their ids.
     */
    public final MaterialCardView cardView;
    public final CircleBackgroundImageView circleBackgroundImageView;
    /**
     * copyButton and viewDetailButton are plain Buttons, while sendEmailButton and sendSmsButton
     * are CardButtons. The layout must match these types at each id.
     */
    public final Button copyButton;
    public final MaterialCardView detailMaterialCardView;
    public final TextView detailTextView;
    public final Guideline guideLine;
    public final TextView scanInfoTextView;
    public final CardButton sendEmailButton;
    public final CardButton sendSmsButton;
    public final TextView titleTextView;
    public final Button viewDetailButton;
    
    /**
     * The constructor is reachable only from bind, after all eleven null checks.
     */
    private TextCardBinding(final ConstraintLayout rootView, final MaterialCardView cardView, final CircleBackgroundImageView circleBackgroundImageView, final Button copyButton, final MaterialCardView detailMaterialCardView, final TextView detailTextView, final Guideline guideLine, final TextView scanInfoTextView, final CardButton sendEmailButton, final CardButton sendSmsButton, final TextView titleTextView, final Button viewDetailButton) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.circleBackgroundImageView = circleBackgroundImageView;
        this.copyButton = copyButton;
        this.detailMaterialCardView = detailMaterialCardView;
        this.detailTextView = detailTextView;
        this.guideLine = guideLine;
        this.scanInfoTextView = scanInfoTextView;
        this.sendEmailButton = sendEmailButton;
        this.sendSmsButton = sendSmsButton;
        this.titleTextView = titleTextView;
        this.viewDetailButton = viewDetailButton;
    }
    
    public static TextCardBinding bind(final View view) {
        // id tracks the view being looked up, so the error names the missing one
        int id = R.id.card_view;
        // The ids are tried in alphabetical order: card_view first, view_detail_button last.
        final MaterialCardView materialCardView = (MaterialCardView)view.findViewById(id);
        if (materialCardView != null) {
            id = R.id.circle_background_image_view;
            final CircleBackgroundImageView circleBackgroundImageView = (CircleBackgroundImageView)view.findViewById(id);
            if (circleBackgroundImageView != null) {
                id = R.id.copy_button;
                final Button button = (Button)view.findViewById(id);
                if (button != null) {
                    id = R.id.detail_material_card_view;
                    // Looked up separately from card_view. If detail_material_card_view is
                    // missing, bind fails here even though card_view was already found.
                    final MaterialCardView materialCardView2 = (MaterialCardView)view.findViewById(id);
                    if (materialCardView2 != null) {
                        id = R.id.detail_text_view;
                        final TextView textView = (TextView)view.findViewById(id);
                        if (textView != null) {
                            id = R.id.guide_line;
                            final Guideline guideline = (Guideline)view.findViewById(id);
                            if (guideline != null) {
                                id = R.id.scan_info_text_view;
                                final TextView textView2 = (TextView)view.findViewById(id);
                                if (textView2 != null) {
                                    id = R.id.send_email_button;
                                    final CardButton cardButton = (CardButton)view.findViewById(id);
                                    if (cardButton != null) {
                                        id = R.id.send_sms_button;
                                        // send_sms_button follows send_email_button because of the
                                        // alphabetical order, and both must exist for binding to
                                        // continue.
                                        final CardButton cardButton2 = (CardButton)view.findViewById(id);
                                        if (cardButton2 != null) {
                                            id = R.id.title_text_view;
                                            final TextView textView3 = (TextView)view.findViewById(id);
                                            if (textView3 != null) {
                                                id = R.id.view_detail_button;
                                                final Button button2 = (Button)view.findViewById(id);
                                                if (button2 != null) {
                                                    // All eleven views were found. The final cast
                                                    // requires the layout root itself to be a
                                                    // ConstraintLayout, or bind throws
                                                    // ClassCastException here.
                                                    return new TextCardBinding((ConstraintLayout)view, materialCardView, circleBackgroundImageView, button, materialCardView2, textView, guideline, textView2, cardButton, cardButton2, textView3, button2);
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
        // For example, with only view_detail_button missing, ten lookups pass and id holds the
        // view_detail_button id. The message then ends with that button's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static TextCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The parent is passed only so the root gets matching layout params. attachToRoot is
        // false, so the inflater adds nothing.
        final View inflate = layoutInflater.inflate(R.layout.card_view_text, viewGroup, false);
        // A true flag appends the new card to viewGroup before bind runs, so viewGroup must not be
        // null in that case.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Returns the stored root; the binding never looks it up again.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
