/*
 * Holds the name label and radio button of one language row on a RelativeLayout root. There is no
 * inflate method, so callers pass an inflated row to bind, the only way to create an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class LanguageItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView languageNameText;

  public final RadioButton selectRadioButton;

  private LanguageItemBinding(
      RelativeLayout rootView, TextView languageNameText, RadioButton selectRadioButton) {
    this.rootView = rootView;
    this.languageNameText = languageNameText;
    this.selectRadioButton = selectRadioButton;
  }

  /**
   * Looks up the name text first, then the radio button. Whichever is missing first is named in
   * the NullPointerException. A root other than RelativeLayout fails the cast.
   */
  public static LanguageItemBinding bind(View rootView) {
    int id;
    TextView languageNameText;
    RadioButton selectRadioButton;
    missingId: {
      id = R.id.language_name_text_view;
      languageNameText = rootView.findViewById(id);
      if (languageNameText == null) break missingId;
      id = R.id.select_radio_button;
      selectRadioButton = rootView.findViewById(id);
      if (selectRadioButton == null) break missingId;
      return new LanguageItemBinding((RelativeLayout) rootView, languageNameText, selectRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
