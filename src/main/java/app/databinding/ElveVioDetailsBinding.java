/*
 * Binds a layout holding an included toolbar and a ViewPager2. inflate creates the layout and
 * passes its root to bind. bind finds both children by id, wraps the toolbar view in its own
 * ToolbarBinding, and returns the set or throws naming the missing id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torrevik.R;

public final class ElveVioDetailsBinding {
  private final ConstraintLayout rootView;

  public final ToolbarBinding toolbarBinding;

  public final ViewPager2 viewPager;

  private ElveVioDetailsBinding(ConstraintLayout rootView,
      ToolbarBinding toolbarBinding, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ElveVioDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ElveVioDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own view; the later add to
    // parent needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weekly_insights_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ElveVioDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included layout's root carries the toolbar id, so it is bound separately, and
      // ToolbarBinding.bind checks the include's own required views.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ElveVioDetailsBinding((ConstraintLayout) rootView, toolbarBinding,
          viewPager);
    }
    // Reached only through break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
