/*
 * Binds the bottom_sheet_skip_deposit layout: a LinearLayout holding a title, a paragraph and two
 * MaterialButton views, one for cancel and one for skip. inflate builds the layout and hands its
 * root to bind, which finds all four children and returns a holder only when none is missing. A
 * missing child ends binding with a NullPointerException naming its id.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleComponent;
import com.torrevik.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetSkipDepositBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ParagraphComponent paragraph;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TitleComponent title;

  private BottomSheetSkipDepositBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ParagraphComponent paragraph,
      @NonNull MaterialButton skipButton, @NonNull TitleComponent title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.paragraph = paragraph;
    this.skipButton = skipButton;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSkipDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_skip_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSkipDepositBinding bind(@NonNull View rootView) {
    int id;
    // The search order is cancelButton, paragraph, skipButton, then title. id is updated before
    // each search, so the first absent view is the one named in the error.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.paragraph;
      ParagraphComponent paragraph = ViewBindings.findChildViewById(rootView, id);
      if (paragraph == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.title;
      TitleComponent title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both buttons share the MaterialButton type, so their order here must match the
      // constructor's, or cancel and skip would swap silently.
      return new BottomSheetSkipDepositBinding((LinearLayout) rootView, cancelButton, paragraph,
          skipButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
