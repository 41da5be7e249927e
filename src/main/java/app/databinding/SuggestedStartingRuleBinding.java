/*
 * View binding for the suggested starting rule screen. inflate loads
 * activity_suggested_starting_rule, and bind finds the button group, the header and sub-header
 * texts, the icon and the included toolbar by id. It returns a binding only when all five views
 * are present. It observes nothing and only holds the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import androidx.viewbinding.ViewBindings;

public final class SuggestedStartingRuleBinding {
  private final LinearLayout rootView;

  public final ButtonGroupComponent buttonGroup;

  public final TextView headerText;

  public final ImageView iconView;

  public final TextView subHeaderText;

  public final ToolbarBinding toolbarBinding;

  private SuggestedStartingRuleBinding(LinearLayout rootView,
      ButtonGroupComponent buttonGroup, TextView headerText,
      ImageView iconView, TextView subHeaderText,
      ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.headerText = headerText;
    this.iconView = iconView;
    this.subHeaderText = subHeaderText;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Returns the LinearLayout that bind received as the layout root.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SuggestedStartingRuleBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static SuggestedStartingRuleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the root itself, so the returned view
    // is the layout root. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_suggested_starting_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SuggestedStartingRuleBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_group;
      ButtonGroupComponent buttonGroup = (ButtonGroupComponent) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.suggested_starting_rule_header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.suggested_starting_rule_icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.suggested_starting_rule_sub_header_text;
      TextView subHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is the root of an included layout, so it is wrapped in its own
      // ToolbarBinding rather than kept as a plain view field.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new SuggestedStartingRuleBinding((LinearLayout) rootView, buttonGroup, headerText,
          iconView, subHeaderText, toolbarBinding);
    }
    // Reached only through a break, with id holding the first id not found. For example, if the
    // header is present but the icon is not, the message names suggested_starting_rule_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
