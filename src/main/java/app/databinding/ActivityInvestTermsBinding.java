/*
 * Gives typed access to the views of the invest-terms screen layout. The inflate overloads create
 * the view tree from R.layout.activity_invest_terms and hand it to bind, which finds each required
 * child by id and builds a holder whose fields cannot be reassigned. The included toolbar is
 * wrapped in its own ToolbarBinding. A missing child stops binding with a NullPointerException
 * naming that resource, so the layout and this class must use the same ids.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleSubComponent;

public final class ActivityInvestTermsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroupComponent buttonGroup;

  @NonNull
  public final ParagraphComponent paragraph;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TitleSubComponent titleSubtitle;

  /**
   * Wraps the included toolbar layout, found under R.id.toolbar, rather than exposing the raw
   * view.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  private ActivityInvestTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupComponent buttonGroup, @NonNull ParagraphComponent paragraph,
      @NonNull ScrollView scrollContainer, @NonNull TitleSubComponent titleSubtitle,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.paragraph = paragraph;
    this.scrollContainer = scrollContainer;
    this.titleSubtitle = titleSubtitle;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvestTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvestTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, then adds the view itself, so root
    // is always the inflated layout root and not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_invest_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvestTermsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found.
    int id;
    // Each lookup breaks out of this block on the first null, which skips the remaining lookups
    // and the constructor.
    missingId: {
      id = R.id.button_group;
      ButtonGroupComponent buttonGroup = (ButtonGroupComponent) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.paragraph;
      ParagraphComponent paragraph = (ParagraphComponent) ViewBindings.findChildViewById(rootView, id);
      if (paragraph == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.title_subtitle;
      TitleSubComponent titleSubtitle = (TitleSubComponent) ViewBindings.findChildViewById(rootView, id);
      if (titleSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is bound again through ToolbarBinding to
      // reach its own children.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // Casting the root assumes the layout's top-level view is a ConstraintLayout, and getRoot
      // returns that same view.
      return new ActivityInvestTermsBinding((ConstraintLayout) rootView, buttonGroup, paragraph,
          scrollContainer, titleSubtitle, toolbarBinding);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
