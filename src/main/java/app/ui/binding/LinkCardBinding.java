/*
 * Maps the link card layout onto typed fields, in the same way as the other card bindings but with
 * its own set of views. inflate builds the layout, and bind resolves its eight required children
 * by id, failing on the first one that is absent. Only a fully resolved binding is ever
 * constructed, so all eight view fields and the root are non-null for its whole life.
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

public final class LinkCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialCardView cardView;
    public final CircleBackgroundImageView circleBackgroundImageView;
    public final Button copyButton;
    public final Guideline guideLine;
    public final CardButton openBrowserButton;
    public final TextView scanInfoTextView;
    public final CardButton shareButton;
    public final TextView titleTextView;
    
    /**
     * Private, with bind as its only caller, so a LinkCardBinding with a null view field cannot be
     * created.
     */
    private LinkCardBinding(final ConstraintLayout rootView, final MaterialCardView cardView, final CircleBackgroundImageView circleBackgroundImageView, final Button copyButton, final Guideline guideLine, final CardButton openBrowserButton, final TextView scanInfoTextView, final CardButton shareButton, final TextView titleTextView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.circleBackgroundImageView = circleBackgroundImageView;
        this.copyButton = copyButton;
        this.guideLine = guideLine;
        this.openBrowserButton = openBrowserButton;
        this.scanInfoTextView = scanInfoTextView;
        this.shareButton = shareButton;
        this.titleTextView = titleTextView;
    }
    
    public static LinkCardBinding bind(final View view) {
        // id tracks the view being looked up, so the error names the missing one
        int id = R.id.card_view;
        // The ids are tried in alphabetical order: card_view first, title_text_view last. When
        // several views are missing, the error names the alphabetically earliest one.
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
                        id = R.id.open_browser_button;
                        // openBrowserButton and shareButton are both CardButton; only their ids
                        // tell them apart, so swapping ids in the layout swaps the fields
                        // silently.
                        final CardButton cardButton = (CardButton)view.findViewById(id);
                        if (cardButton != null) {
                            id = R.id.scan_info_text_view;
                            final TextView textView = (TextView)view.findViewById(id);
                            if (textView != null) {
                                id = R.id.share_button;
                                final CardButton cardButton2 = (CardButton)view.findViewById(id);
                                if (cardButton2 != null) {
                                    id = R.id.title_text_view;
                                    final TextView textView2 = (TextView)view.findViewById(id);
                                    if (textView2 != null) {
                                        // The final step casts the passed view to
                                        // ConstraintLayout. The layout root must be that type, or
                                        // bind throws ClassCastException after all the lookups
                                        // have succeeded.
                                        return new LinkCardBinding((ConstraintLayout)view, materialCardView, circleBackgroundImageView, button, guideline, cardButton, textView, cardButton2, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only scan_info_text_view is absent, the first five lookups pass, id is
        // left at that view's id, and getResourceName turns it into the full name shown in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static LinkCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Passing viewGroup as the parent while attachToRoot is false gives the root
        // parent-matched layout params without adding it. A null viewGroup is accepted here but
        // then yields no such params.
        final View inflate = layoutInflater.inflate(R.layout.card_view_link, viewGroup, false);
        // Attaching is left to this flag. A true value with a null viewGroup throws
        // NullPointerException before bind runs.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Exposes the root that bind received; the binding holds no other reference to the layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
