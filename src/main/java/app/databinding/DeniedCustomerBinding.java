/*
 * View binding for the activity_denied_customer layout. inflate builds the tree, and bind checks
 * that the image, title, toolbar and try-again button all exist. It then returns a holder of typed
 * references, or throws on the first missing view. The toolbar child is wrapped by
 * ToolbarBinding.bind, and the root is cast to ConstraintLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

public final class DeniedCustomerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialButton tryAgainButton;

  private DeniedCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImageView, @NonNull TextView title, @NonNull ToolbarBinding toolbar,
      @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.title = title;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeniedCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeniedCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params and attaching is done by hand below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_denied_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeniedCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each one, so a break leaves id on the
    // first missing view. With no title, for instance, the exception names title even if the
    // toolbar is absent too.
    missingId: {
      id = R.id.card_image_view;
      ImageView cardImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the try-again lookup, so a layout missing try_again_button still creates the
      // toolbar binding before bind throws.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.try_again_button;
      MaterialButton tryAgainButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new DeniedCustomerBinding((ConstraintLayout) rootView, cardImageView, title,
          toolbarBinding, tryAgainButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
