/*
 * Binds fragment_settings, whose LinearLayout root must contain fifteen children. These are four
 * TextSwitch toggles, seven TextValue rows, a TextImage, a PremiumStateView, a LinearLayout
 * container and a header TextView. Both inflate overloads delegate to bind. bind returns a binding
 * only when every one of the fifteen ids is present with its declared type. The class holds
 * references only and attaches no listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elvoto.qrscanner.ui.widget.PremiumStateView;
import com.elvoto.qrscanner.ui.widget.TextImage;
import com.elvoto.qrscanner.ui.widget.TextSwitch;
import com.elvoto.qrscanner.ui.widget.TextValue;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class SettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextSwitch beepSwitch;

  /**
   * Dark mode is bound twice, as this switch under dark_mode_switch and as darkModeValue under
   * dark_mode_text_value, and both must exist in the layout.
   */
  public final TextSwitch darkModeSwitch;

  public final TextValue darkModeValue;

  public final TextValue donateValue;

  public final TextValue feedbackValue;

  public final TextView generalSettingsText;

  public final TextSwitch historySwitch;

  public final LinearLayout moneyContainer;

  public final PremiumStateView premiumStateView;

  public final TextValue privacyValue;

  public final TextValue rateAppValue;

  public final TextValue redPacketValue;

  public final TextValue shareValue;

  public final TextImage themeImage;

  public final TextSwitch vibrateSwitch;

  private SettingsBinding(
      LinearLayout rootView,
      TextSwitch beepSwitch,
      TextSwitch darkModeSwitch,
      TextValue darkModeValue,
      TextValue donateValue,
      TextValue feedbackValue,
      TextView generalSettingsText,
      TextSwitch historySwitch,
      LinearLayout moneyContainer,
      PremiumStateView premiumStateView,
      TextValue privacyValue,
      TextValue rateAppValue,
      TextValue redPacketValue,
      TextValue shareValue,
      TextImage themeImage,
      TextSwitch vibrateSwitch) {
    this.rootView = rootView;
    this.beepSwitch = beepSwitch;
    this.darkModeSwitch = darkModeSwitch;
    this.darkModeValue = darkModeValue;
    this.donateValue = donateValue;
    this.feedbackValue = feedbackValue;
    this.generalSettingsText = generalSettingsText;
    this.historySwitch = historySwitch;
    this.moneyContainer = moneyContainer;
    this.premiumStateView = premiumStateView;
    this.privacyValue = privacyValue;
    this.rateAppValue = rateAppValue;
    this.redPacketValue = redPacketValue;
    this.shareValue = shareValue;
    this.themeImage = themeImage;
    this.vibrateSwitch = vibrateSwitch;
  }

  /**
   * Checks the fifteen ids in the order the fields are declared, beep first and vibrate last, and
   * the labeled break leaves id on the first missing one. For example, if only theme_text_image is
   * absent, the thirteen earlier lookups succeed and the exception names theme_text_image.
   * vibrate_text_switch is never searched. A root that is not a LinearLayout fails the cast.
   */
  public static SettingsBinding bind(View rootView) {
    int id;
    TextSwitch beepSwitch;
    TextSwitch darkModeSwitch;
    TextValue darkModeValue;
    TextValue donateValue;
    TextValue feedbackValue;
    TextView generalSettingsText;
    TextSwitch historySwitch;
    LinearLayout moneyContainer;
    PremiumStateView premiumStateView;
    TextValue privacyValue;
    TextValue rateAppValue;
    TextValue redPacketValue;
    TextValue shareValue;
    TextImage themeImage;
    TextSwitch vibrateSwitch;
    missingId: {
      id = R.id.beep_text_switch;
      beepSwitch = rootView.findViewById(id);
      if (beepSwitch == null) break missingId;
      id = R.id.dark_mode_switch;
      darkModeSwitch = rootView.findViewById(id);
      if (darkModeSwitch == null) break missingId;
      id = R.id.dark_mode_text_value;
      darkModeValue = rootView.findViewById(id);
      if (darkModeValue == null) break missingId;
      id = R.id.donate_text_value;
      donateValue = rootView.findViewById(id);
      if (donateValue == null) break missingId;
      id = R.id.feedback_text_value;
      feedbackValue = rootView.findViewById(id);
      if (feedbackValue == null) break missingId;
      id = R.id.general_settings_text_view;
      generalSettingsText = rootView.findViewById(id);
      if (generalSettingsText == null) break missingId;
      id = R.id.history_text_switch;
      historySwitch = rootView.findViewById(id);
      if (historySwitch == null) break missingId;
      id = R.id.money_container;
      moneyContainer = rootView.findViewById(id);
      if (moneyContainer == null) break missingId;
      id = R.id.premium_state_view;
      premiumStateView = rootView.findViewById(id);
      if (premiumStateView == null) break missingId;
      id = R.id.privacy_text_value;
      privacyValue = rootView.findViewById(id);
      if (privacyValue == null) break missingId;
      id = R.id.rate_app_text_value;
      rateAppValue = rootView.findViewById(id);
      if (rateAppValue == null) break missingId;
      id = R.id.red_packet_text_value;
      redPacketValue = rootView.findViewById(id);
      if (redPacketValue == null) break missingId;
      id = R.id.share_text_value;
      shareValue = rootView.findViewById(id);
      if (shareValue == null) break missingId;
      id = R.id.theme_text_image;
      themeImage = rootView.findViewById(id);
      if (themeImage == null) break missingId;
      id = R.id.vibrate_text_switch;
      vibrateSwitch = rootView.findViewById(id);
      if (vibrateSwitch == null) break missingId;
      return new SettingsBinding((LinearLayout) rootView, beepSwitch, darkModeSwitch, darkModeValue, donateValue, feedbackValue, generalSettingsText, historySwitch, moneyContainer, premiumStateView, privacyValue, rateAppValue, redPacketValue, shareValue, themeImage, vibrateSwitch);
    }
    // getResourceName throws Resources.NotFoundException when id has no resource name, so the
    // NullPointerException below is reached only for ids that resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent and no attach, the root is returned unattached and gets no layout params
   * from a parent.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would hand back the parent instead of the new root, which would
    // break the cast and lookups in bind. Attaching through addView afterwards keeps bind on the
    // settings root. A true flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
