/*
 * Gives typed access to the seven required children of fragment_history on a ConstraintLayout
 * root. Both inflate overloads end in bind, which can also be called on a view that is already
 * inflated. The content and empty groups are bound next to the RecyclerView and toolbar. This
 * class only holds them and changes no visibility itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvoto.qrscanner.ui.widget.CXToolbar;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class HistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Group contentGroup;

  public final Group emptyGroup;

  public final ImageView emptyImageView;

  public final TextView emptyTextView;

  public final Guideline guideline;

  public final RecyclerView recyclerView;

  public final CXToolbar toolbar;

  private HistoryBinding(
      ConstraintLayout rootView,
      Group contentGroup,
      Group emptyGroup,
      ImageView emptyImageView,
      TextView emptyTextView,
      Guideline guideline,
      RecyclerView recyclerView,
      CXToolbar toolbar) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.emptyGroup = emptyGroup;
    this.emptyImageView = emptyImageView;
    this.emptyTextView = emptyTextView;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Walks the ids in a fixed order, from content_group to toolbar. A null lookup skips the
   * constructor through the labeled break, leaving id on the failing entry. For example, if only
   * empty_text_view is absent, the first three lookups succeed and the exception names
   * empty_text_view. A root of any other type fails the ConstraintLayout cast.
   */
  public static HistoryBinding bind(View rootView) {
    int id;
    Group contentGroup;
    Group emptyGroup;
    ImageView emptyImageView;
    TextView emptyTextView;
    Guideline guideline;
    RecyclerView recyclerView;
    CXToolbar toolbar;
    missingId: {
      id = R.id.content_group;
      contentGroup = rootView.findViewById(id);
      if (contentGroup == null) break missingId;
      id = R.id.empty_group;
      emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) break missingId;
      id = R.id.empty_image_view;
      emptyImageView = rootView.findViewById(id);
      if (emptyImageView == null) break missingId;
      id = R.id.empty_text_view;
      emptyTextView = rootView.findViewById(id);
      if (emptyTextView == null) break missingId;
      id = R.id.guide_line;
      guideline = rootView.findViewById(id);
      if (guideline == null) break missingId;
      id = R.id.recycler_view;
      recyclerView = rootView.findViewById(id);
      if (recyclerView == null) break missingId;
      id = R.id.toolbar;
      toolbar = rootView.findViewById(id);
      if (toolbar == null) break missingId;
      return new HistoryBinding((ConstraintLayout) rootView, contentGroup, emptyGroup, emptyImageView, emptyTextView, guideline, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent and no attach, the inflated root is returned unattached and gets no layout
   * params from a parent.
   */
  public static HistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HistoryBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach true would return the parent, not the new
    // root, and bind would then search and cast the wrong view. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
