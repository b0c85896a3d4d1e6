/*
 * Gives typed access to the views of the contact card layout: a header, four action buttons, a
 * copy button, two guidelines, and seven title and value view pairs, one pair for each contact
 * detail. inflate builds the layout and passes its root to bind. bind looks up all 26 children by
 * ID in alphabetical order of the IDs. If every lookup succeeds, the private constructor stores
 * them in final fields. The first lookup that returns null ends the search, and the method throws
 * with that ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.elvoto.corelib.view.ColonSuffixTextView;
import com.elvoto.qrscanner.ui.widget.CardButton;
import com.elvoto.qrscanner.ui.widget.CircleBackgroundImageView;
import com.google.android.material.card.MaterialCardView;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class CardViewContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardButton addToContactsButton;

  @NonNull
  public final TextView addressTextView;

  /**
   * Each contact detail is held as a pair: a ColonSuffixTextView title and a TextView value
   * sharing a prefix, such as addressTitle with addressTextView. Code that fills or hides a detail
   * has to handle both views of its pair.
   */
  @NonNull
  public final ColonSuffixTextView addressTitle;

  @NonNull
  public final CardButton callButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CircleBackgroundImageView circleBackgroundImage;

  @NonNull
  public final TextView contactTitleTextView;

  @NonNull
  public final ColonSuffixTextView contactTitleTitle;

  /**
   * Typed as a plain Button here, unlike the barcode card's MaterialButton. If the layout's
   * copy_button is not a Button, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button copyButton;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ColonSuffixTextView emailTitle;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ColonSuffixTextView nameTitle;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final ColonSuffixTextView noteTitle;

  @NonNull
  public final TextView organizationTextView;

  @NonNull
  public final ColonSuffixTextView organizationTitle;

  @NonNull
  public final CardButton sendEmailButton;

  @NonNull
  public final CardButton showOnMapButton;

  @NonNull
  public final TextView telTextView;

  @NonNull
  public final ColonSuffixTextView telTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView urlTextView;

  @NonNull
  public final ColonSuffixTextView urlTitle;

  /**
   * Filled from the ID vertical_guideline_line, separate from guideLine, which comes from
   * guide_line.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * All 27 arguments are positional, and many share a type, such as the TextView values and the
   * ColonSuffixTextView titles. Swapping two of the same type still compiles but binds the wrong
   * views, so the order must match the call in bind.
   */
  private CardViewContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardButton addToContactsButton, @NonNull TextView addressTextView,
      @NonNull ColonSuffixTextView addressTitle, @NonNull CardButton callButton,
      @NonNull MaterialCardView cardView,
      @NonNull CircleBackgroundImageView circleBackgroundImage,
      @NonNull TextView contactTitleTextView, @NonNull ColonSuffixTextView contactTitleTitle,
      @NonNull Button copyButton, @NonNull TextView emailTextView,
      @NonNull ColonSuffixTextView emailTitle, @NonNull Guideline guideLine,
      @NonNull TextView nameTextView, @NonNull ColonSuffixTextView nameTitle,
      @NonNull TextView noteTextView, @NonNull ColonSuffixTextView noteTitle,
      @NonNull TextView organizationTextView, @NonNull ColonSuffixTextView organizationTitle,
      @NonNull CardButton sendEmailButton, @NonNull CardButton showOnMapButton,
      @NonNull TextView telTextView, @NonNull ColonSuffixTextView telTitle,
      @NonNull TextView titleText, @NonNull TextView urlTextView,
      @NonNull ColonSuffixTextView urlTitle, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.addToContactsButton = addToContactsButton;
    this.addressTextView = addressTextView;
    this.addressTitle = addressTitle;
    this.callButton = callButton;
    this.cardView = cardView;
    this.circleBackgroundImage = circleBackgroundImage;
    this.contactTitleTextView = contactTitleTextView;
    this.contactTitleTitle = contactTitleTitle;
    this.copyButton = copyButton;
    this.emailTextView = emailTextView;
    this.emailTitle = emailTitle;
    this.guideLine = guideLine;
    this.nameTextView = nameTextView;
    this.nameTitle = nameTitle;
    this.noteTextView = noteTextView;
    this.noteTitle = noteTitle;
    this.organizationTextView = organizationTextView;
    this.organizationTitle = organizationTitle;
    this.sendEmailButton = sendEmailButton;
    this.showOnMapButton = showOnMapButton;
    this.telTextView = telTextView;
    this.telTitle = telTitle;
    this.titleText = titleText;
    this.urlTextView = urlTextView;
    this.urlTitle = urlTitle;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root and not the parent, while still using the
    // parent for layout parameters.
    View root = inflater.inflate(R.layout.card_view_contact, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup either assigns a local or breaks out of this block. The constructor is reached
    // only when all 26 views were found, so no field of a returned binding is null.
    missingId: {
      // Lookups run in alphabetical order of the IDs, and only the first missing one is reported.
      // If both note_title and url_title are missing, the message names note_title, and url_title
      // is never checked.
      id = R.id.add_to_contacts_button;
      CardButton addToContactsButton = rootView.findViewById(id);
      if (addToContactsButton == null) {
        break missingId;
      }

      id = R.id.address_text_view;
      TextView addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.address_title;
      ColonSuffixTextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.call_button;
      CardButton callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.circle_background_image_view;
      CircleBackgroundImageView circleBackgroundImage = rootView.findViewById(id);
      if (circleBackgroundImage == null) {
        break missingId;
      }

      id = R.id.contact_title_text_view;
      TextView contactTitleTextView = rootView.findViewById(id);
      if (contactTitleTextView == null) {
        break missingId;
      }

      id = R.id.contact_title_title;
      ColonSuffixTextView contactTitleTitle = rootView.findViewById(id);
      if (contactTitleTitle == null) {
        break missingId;
      }

      id = R.id.copy_button;
      Button copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      TextView emailTextView = rootView.findViewById(id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.email_title;
      ColonSuffixTextView emailTitle = rootView.findViewById(id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.name_title;
      ColonSuffixTextView nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.note_text_view;
      TextView noteTextView = rootView.findViewById(id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.note_title;
      ColonSuffixTextView noteTitle = rootView.findViewById(id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.organization_text_view;
      TextView organizationTextView = rootView.findViewById(id);
      if (organizationTextView == null) {
        break missingId;
      }

      id = R.id.organization_title;
      ColonSuffixTextView organizationTitle = rootView.findViewById(id);
      if (organizationTitle == null) {
        break missingId;
      }

      id = R.id.send_email_button;
      CardButton sendEmailButton = rootView.findViewById(id);
      if (sendEmailButton == null) {
        break missingId;
      }

      id = R.id.show_on_map_button;
      CardButton showOnMapButton = rootView.findViewById(id);
      if (showOnMapButton == null) {
        break missingId;
      }

      id = R.id.tel_text_view;
      TextView telTextView = rootView.findViewById(id);
      if (telTextView == null) {
        break missingId;
      }

      id = R.id.tel_title;
      ColonSuffixTextView telTitle = rootView.findViewById(id);
      if (telTitle == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.url_text_view;
      TextView urlTextView = rootView.findViewById(id);
      if (urlTextView == null) {
        break missingId;
      }

      id = R.id.url_title;
      ColonSuffixTextView urlTitle = rootView.findViewById(id);
      if (urlTitle == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_line;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A root that is not a
      // ConstraintLayout then fails here with ClassCastException.
      return new CardViewContactBinding((ConstraintLayout) rootView, addToContactsButton,
          addressTextView, addressTitle, callButton, cardView, circleBackgroundImage,
          contactTitleTextView, contactTitleTitle, copyButton, emailTextView, emailTitle, guideLine,
          nameTextView, nameTitle, noteTextView, noteTitle, organizationTextView,
          organizationTitle, sendEmailButton, showOnMapButton, telTextView, telTitle, titleText,
          urlTextView, urlTitle, verticalGuideline);
    }
    // id still holds the ID whose lookup returned null, because the loop breaks right after
    // assigning and testing it. That ID's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
