/*
 * Holds the views of the verify-account help layout, found by ID after inflation rather than
 * through binding expressions. inflate() inflates the layout and hands the root to bind(). bind()
 * looks up the button, image, text and included toolbar in turn, builds the holder, and throws if
 * any of them is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

public final class VerifyAccountHelpBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final ImageView imageView;

  public final TextView textView;

  public final ToolbarBinding toolbar;

  private VerifyAccountHelpBinding(ConstraintLayout rootView,
      MaterialButton button, ImageView imageView, TextView textView,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VerifyAccountHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VerifyAccountHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the view is added here
    // instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_verify_account_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerifyAccountHelpBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each lookup records its id first and leaves the block at the first missing view, skipping
    // the lookups after it.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding through ToolbarBinding.bind().
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new VerifyAccountHelpBinding((ConstraintLayout) rootView, button, imageView, textView,
          binding_toolbar);
    }
    // Reached only through a break: getResourceName() turns the last recorded id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
