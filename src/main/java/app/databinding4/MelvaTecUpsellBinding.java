/*
 * Inflates or wraps the layout and checks that every required view is present before building the
 * binding. Both inflate overloads end in bind, which looks up each child view by id in a fixed
 * order and fails at the first one that is absent. The constructor only stores the views that bind
 * found, so after bind returns every field is non-null.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;

/**
 * View binding of R.layout.melva_tec_upsell: each view looked up once in bind, so every field is non-null.
 */
public final class MelvaTecUpsellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView terms;

  @NonNull
  public final MaterialButton buttonBottom;

  @NonNull
  public final FrameLayout btnSetupLayout;

  @NonNull
  public final ButtonPrimaryComponent setupButton;

  /**
   * Receives the root twice, as rootView and as rootLayout, both the same LinearLayout.
   */
  private MelvaTecUpsellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonContainer, @NonNull LinearLayout contentLayout, @NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull TextView terms, @NonNull MaterialButton buttonBottom, @NonNull FrameLayout btnSetupLayout, @NonNull ButtonPrimaryComponent setupButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.terms = terms;
    this.buttonBottom = buttonBottom;
    this.btnSetupLayout = btnSetupLayout;
    this.setupButton = setupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelvaTecUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelvaTecUpsellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the inflated layout,
    // not the parent. With attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.melva_tec_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelvaTecUpsellBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the error path below, carrying its id.
    missingId: {
      // id is assigned before each lookup, so at a break it names the view that was missing.
      id = R.id.button_container;
      // Each lookup searches the views under rootView.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself needs no lookup; the cast throws ClassCastException if the inflated root
      // is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.button_bottom;
      MaterialButton buttonBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottom == null) {
        break missingId;
      }

      id = R.id.btn_setup_layout;
      FrameLayout btnSetupLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupLayout == null) {
        break missingId;
      }

      id = R.id.setup_button;
      ButtonPrimaryComponent setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded, in the order written.
      return new MelvaTecUpsellBinding((LinearLayout) rootView, buttonContainer, contentLayout, rootLayout, toolbar, viewPager, tabLayout, terms, buttonBottom, btnSetupLayout, setupButton);
    }
    // Example: if R.id.terms is absent, id still holds R.id.terms, whose resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though it is thrown explicitly for a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
