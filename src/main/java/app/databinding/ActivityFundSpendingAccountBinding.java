/*
 * Binds the views of the fund-spending-account layout to typed fields, so callers reach them
 * without repeated lookups. Callers can inflate the layout through either inflate method, and both
 * end in bind, or they can pass an already inflated root straight to bind. bind looks up each
 * required child by ID in a fixed order and wraps the included toolbar in its own ToolbarBinding.
 * It builds the instance only when all eight children are found; the first missing ID ends the
 * lookup with a NullPointerException that names that resource. The instance's fields are final and
 * are set once by the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.CaptionComponent;
import com.torrevik.design.qdl2.components.IllustrationComponent;
import com.torrevik.design.qdl2.components.ListTitleComponent;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleButtonComponent;
import com.torrevik.design.qdl2.components.TitleSubAltComponent;

public final class ActivityFundSpendingAccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimaryBottomComponent bottomButton;

  @NonNull
  public final CaptionComponent caption;

  @NonNull
  public final IllustrationComponent illustration;

  @NonNull
  public final ListTitleComponent listTitle;

  @NonNull
  public final ParagraphComponent paragraph;

  @NonNull
  public final TitleSubAltComponent title;

  @NonNull
  public final TitleButtonComponent titleButton;

  /**
   * Holds the ToolbarBinding that bind builds over the included toolbar view, not the toolbar view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  private ActivityFundSpendingAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimaryBottomComponent bottomButton, @NonNull CaptionComponent caption,
      @NonNull IllustrationComponent illustration, @NonNull ListTitleComponent listTitle,
      @NonNull ParagraphComponent paragraph, @NonNull TitleSubAltComponent title,
      @NonNull TitleButtonComponent titleButton, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.caption = caption;
    this.illustration = illustration;
    this.listTitle = listTitle;
    this.paragraph = paragraph;
    this.title = title;
    this.titleButton = titleButton;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundSpendingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundSpendingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is attached by hand below. This way the
    // parent still supplies layout params, and inflate returns the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_fund_spending_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundSpendingAccountBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found. The code after the block turns that ID into the error message.
    missingId: {
      id = R.id.bottom_button;
      ButtonPrimaryBottomComponent bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.caption;
      CaptionComponent caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.illustration;
      IllustrationComponent illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.list_title;
      ListTitleComponent listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.paragraph;
      ParagraphComponent paragraph = ViewBindings.findChildViewById(rootView, id);
      if (paragraph == null) {
        break missingId;
      }

      id = R.id.title;
      TitleSubAltComponent title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_button;
      TitleButtonComponent titleButton = ViewBindings.findChildViewById(rootView, id);
      if (titleButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and handed to ToolbarBinding.bind instead of being stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new ActivityFundSpendingAccountBinding((ConstraintLayout) rootView, bottomButton,
          caption, illustration, listTitle, paragraph, title, titleButton, toolbarBinding);
    }
    // Example: if the caption is absent, id is still R.id.caption here, and the message ends with
    // its full "package:type/entry" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
