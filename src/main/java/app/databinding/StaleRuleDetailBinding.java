/*
 * Creates the stale rule detail screen's views from their layout and checks that each required
 * child exists before the binding object is built. Both inflate overloads inflate without
 * attaching, add the root themselves when asked, and end in bind. bind searches the root's
 * children by id in a fixed order, starting with the toolbar, and wraps the included toolbar in
 * its own ToolbarBinding. The first id that is not found stops the search, and that id is reported
 * by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.design.qdl2.components.ButtonSecondaryComponent;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleIllustrationSubAltComponent;

/**
 * View binding of R.layout.stale_rule_detail: each view looked up once in bind, so every field is non-null.
 */
public final class StaleRuleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TitleIllustrationSubAltComponent header;

  @NonNull
  public final ParagraphComponent paragraph;

  @NonNull
  public final ButtonGroupComponent buttonGroup;

  @NonNull
  public final ButtonSecondaryComponent secondaryAction;

  private StaleRuleDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TitleIllustrationSubAltComponent header, @NonNull ParagraphComponent paragraph, @NonNull ButtonGroupComponent buttonGroup, @NonNull ButtonSecondaryComponent secondaryAction) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.header = header;
    this.paragraph = paragraph;
    this.buttonGroup = buttonGroup;
    this.secondaryAction = secondaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaleRuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaleRuleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.stale_rule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaleRuleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was missing. For example, a layout without secondary_action fails with
    // that name after the four earlier lookups have succeeded.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.header;
      TitleIllustrationSubAltComponent header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.paragraph;
      ParagraphComponent paragraph = ViewBindings.findChildViewById(rootView, id);
      if (paragraph == null) {
        break missingId;
      }

      id = R.id.button_group;
      ButtonGroupComponent buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.secondary_action;
      ButtonSecondaryComponent secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new StaleRuleDetailBinding((LinearLayout) rootView, toolbar, header, paragraph, buttonGroup, secondaryAction);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
