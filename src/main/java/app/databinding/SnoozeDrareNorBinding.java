/*
 * Inflates or binds R.layout.activity_snooze_recurring_funding and holds its root and four
 * required child views, one of them wrapped in its own ToolbarBinding. bind looks up each child by
 * id in a fixed order and throws NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;

public final class SnoozeDrareNorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroupComponent buttonGroup;

  @NonNull
  public final TextView fundingNextUpHeader;

  @NonNull
  public final ImageView fundingNextUpImage;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  private SnoozeDrareNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupComponent buttonGroup, @NonNull TextView fundingNextUpHeader,
      @NonNull ImageView fundingNextUpImage, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.fundingNextUpHeader = fundingNextUpHeader;
    this.fundingNextUpImage = fundingNextUpImage;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnoozeDrareNorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnoozeDrareNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root, which
    // bind needs; when attachToParent is true the root is added by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_snooze_recurring_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnoozeDrareNorBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // of the missing view.
    missingId: {
      id = R.id.button_group;
      ButtonGroupComponent buttonGroup = (ButtonGroupComponent) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.funding_next_up_header;
      TextView fundingNextUpHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fundingNextUpHeader == null) {
        break missingId;
      }

      id = R.id.funding_next_up_image;
      ImageView fundingNextUpImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fundingNextUpImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by ToolbarBinding.bind before the holder is built.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SnoozeDrareNorBinding((ConstraintLayout) rootView, buttonGroup,
          fundingNextUpHeader, fundingNextUpImage, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
