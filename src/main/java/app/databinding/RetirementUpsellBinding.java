/*
 * View binding for a screen with a header and a title text, a toolbar, a bottom primary button,
 * three row layouts and four chevron and title pairs. inflate builds the layout unattached,
 * optionally adds it to the parent, then calls bind, which resolves fifteen required children by
 * id in a fixed order and fails on the first one not found. The resulting object only holds
 * references; it sets no text or listeners itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;

public final class RetirementUpsellBinding {
  /**
   * The inflated root; bind casts the given view to ConstraintLayout to fill it.
   */
  private final ConstraintLayout rootView;

  public final ButtonPrimaryComponent buttonBottom;

  public final ImageView chevron1;

  public final ImageView chevron2;

  public final ImageView chevron3;

  public final ImageView chevron4;

  /**
   * Only three row containers exist against four chevrons and four titles, so the fourth title and
   * chevron have no row reference here.
   */
  public final ConstraintLayout row1;

  public final ConstraintLayout row2;

  public final ConstraintLayout row3;

  public final TextView title1;

  public final TextView title2;

  public final TextView title3;

  public final TextView title4;

  public final Toolbar toolbar;

  public final TextView headerText;

  public final TextView titleText;

  private RetirementUpsellBinding(ConstraintLayout rootView, ButtonPrimaryComponent buttonBottom,
      ImageView chevron1, ImageView chevron2, ImageView chevron3, ImageView chevron4,
      ConstraintLayout row1, ConstraintLayout row2, ConstraintLayout row3, TextView title1,
      TextView title2, TextView title3, TextView title4, Toolbar toolbar, TextView headerText,
      TextView titleText) {
    this.rootView = rootView;
    this.buttonBottom = buttonBottom;
    this.chevron1 = chevron1;
    this.chevron2 = chevron2;
    this.chevron3 = chevron3;
    this.chevron4 = chevron4;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the view is created without parent layout params and left
   * unattached.
   */
  public static RetirementUpsellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RetirementUpsellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached during inflation; attaching happens only through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_retirement_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must be the top ConstraintLayout of this layout or
   * the final cast throws ClassCastException.
   */
  public static RetirementUpsellBinding bind(View rootView) {
    int id;
    // The labeled block acts as a shared failure exit: any null lookup breaks out past the return,
    // and id still holds the id searched last, which the message below reports.
    missingId: {
      id = R.id.button_bottom;
      ButtonPrimaryComponent buttonBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottom == null) {
        break missingId;
      }

      id = R.id.chevron_1;
      ImageView chevron1 = ViewBindings.findChildViewById(rootView, id);
      if (chevron1 == null) {
        break missingId;
      }

      id = R.id.chevron_2;
      ImageView chevron2 = ViewBindings.findChildViewById(rootView, id);
      if (chevron2 == null) {
        break missingId;
      }

      id = R.id.chevron_3;
      ImageView chevron3 = ViewBindings.findChildViewById(rootView, id);
      if (chevron3 == null) {
        break missingId;
      }

      id = R.id.chevron_4;
      ImageView chevron4 = ViewBindings.findChildViewById(rootView, id);
      if (chevron4 == null) {
        break missingId;
      }

      id = R.id.row_1;
      ConstraintLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      ConstraintLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row_3;
      ConstraintLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title_4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here the toolbar is taken as a plain Toolbar view, not wrapped in an included binding.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every public field is non-null.
      return new RetirementUpsellBinding((ConstraintLayout) rootView, buttonBottom, chevron1,
          chevron2, chevron3, chevron4, row1, row2, row3, title1, title2, title3, title4, toolbar,
          headerText, titleText);
    }
    // Example: if tv_header is absent but all earlier ids are found, id equals R.id.tv_header and
    // the message ends with its resource name; tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
