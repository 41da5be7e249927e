/*
 * Inflates or wraps a layout whose root is a LinearLayout holding a Toolbar, a TabLayout and a
 * ViewPager2. bind looks each of them up by id and throws on the first one it cannot find, so a
 * binding is only built when all three exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.torrevik.R;

/**
 * View binding of R.layout.solte_vio: each view looked up once in bind, so every field is non-null.
 */
public final class SolteVioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  private SolteVioBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolteVioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolteVioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; that lets
    // bind cast it. The root is then added by hand if asked.
    View root = inflater.inflate(R.layout.solte_vio, parent, false);
    if (attachToParent) {
      // attachToParent must come with a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolteVioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for any missing view. Each break leaves id holding the
    // id whose lookup failed.
    missingId: {
      // id is set before each lookup so that the error message names the view that was actually
      // missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, and throws ClassCastException otherwise.
      return new SolteVioBinding((LinearLayout) rootView, toolbar, tabs, pager);
    }
    // Turns the failed id into its resource name for the message, for example a form like
    // package:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
