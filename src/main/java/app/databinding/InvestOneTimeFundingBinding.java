/*
 * View binding for the one-time funding layout. inflate builds the view tree from
 * R.layout.activity_invest_one_time_funding and hands its root to bind. bind looks up the button
 * group, image, title-subtitle component and toolbar by id and wraps them with the root in one
 * holder whose fields are final. The included toolbar gets its own holder through
 * ToolbarBinding.bind. A missing view ends binding with an exception naming its resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.design.qdl2.components.TitleSubAltComponent;

public final class InvestOneTimeFundingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroupComponent buttonGroup;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TitleSubAltComponent titleSubtitle;

  @NonNull
  public final ToolbarBinding toolbar;

  private InvestOneTimeFundingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupComponent buttonGroup, @NonNull ImageView image,
      @NonNull TitleSubAltComponent titleSubtitle, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.image = image;
    this.titleSubtitle = titleSubtitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static InvestOneTimeFundingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvestOneTimeFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invest_one_time_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestOneTimeFundingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of the block therefore leaves id on
    // the first missing view, and only that name is reported.
    missingId: {
      id = R.id.button_group;
      ButtonGroupComponent buttonGroup = (ButtonGroupComponent) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_subtitle;
      TitleSubAltComponent titleSubtitle = (TitleSubAltComponent) ViewBindings.findChildViewById(rootView, id);
      if (titleSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout, so the view passed to bind must be one.
      return new InvestOneTimeFundingBinding((ConstraintLayout) rootView, buttonGroup, image,
          titleSubtitle, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
