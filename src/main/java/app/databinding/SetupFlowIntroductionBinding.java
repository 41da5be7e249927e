/*
 * View binding for the setup-flow introduction screen, with no data binding variables. bind()
 * looks up each required child of the root by id and fails at once if any is absent, and both
 * inflate() methods end in bind(). The included toolbar is wrapped in its own ToolbarBinding, and
 * getRoot() returns the root ConstraintLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.TitleUtilityComponent;

public final class SetupFlowIntroductionBinding {
  @NonNull
  public final ButtonPrimaryBottomComponent button;

  @NonNull
  public final Guideline guideline;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleUtilityComponent titleUtility;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  private SetupFlowIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimaryBottomComponent button, @NonNull Guideline guideline,
      @NonNull TitleUtilityComponent titleUtility, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.button = button;
    this.guideline = guideline;
    this.titleUtility = titleUtility;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static SetupFlowIntroductionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the constructor and falls
    // through to the exception. For example, if button and guideline are found but titleUtility is
    // not, id is R.id.titleUtility when the block ends, and the message carries that resource's
    // name.
    missingId: {
      id = R.id.button;
      ButtonPrimaryBottomComponent button = (ButtonPrimaryBottomComponent) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.titleUtility;
      TitleUtilityComponent titleUtility = (TitleUtilityComponent) ViewBindings.findChildViewById(rootView, id);
      if (titleUtility == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new SetupFlowIntroductionBinding((ConstraintLayout) rootView, button, guideline,
          titleUtility, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SetupFlowIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupFlowIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching is
    // done by hand below, and bind() runs on the new root afterwards.
    View root = inflater.inflate(R.layout.activity_setup_flow_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
