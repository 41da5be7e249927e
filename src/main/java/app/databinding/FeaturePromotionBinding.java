/*
 * View binding for the feature promotion layout. inflate inflates it unattached, adds it to the
 * parent only on request, and passes the root to bind. bind looks up each required child by id,
 * wraps the included toolbar view in its own ToolbarBinding and builds the holder. The first
 * lookup that returns null stops bind, which throws a NullPointerException naming that view's
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

import androidx.viewbinding.ViewBindings;

public final class FeaturePromotionBinding {
  /**
   * Kept private and exposed through getRoot.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnContinue;

  public final TextView heading1;

  public final TextView heading2;

  public final RecyclerView recyclerView;

  public final LinearLayout titles;

  public final ToolbarBinding toolbar;

  private FeaturePromotionBinding(ConstraintLayout rootView, MaterialButton btnContinue,
      TextView heading1, TextView heading2, RecyclerView recyclerView, LinearLayout titles,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.heading1 = heading1;
    this.heading2 = heading2;
    this.recyclerView = recyclerView;
    this.titles = titles;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FeaturePromotionBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static FeaturePromotionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the root only when asked; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_feature_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeaturePromotionBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name
    int id;
    // Each break leaves this block before the return and falls into the error path with id still
    // holding the lookup that failed; for example, a missing h2 leaves id set to R.id.h2, and the
    // message names it.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView heading1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading1 == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView heading2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titles;
      LinearLayout titles = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root view is wrapped in its own binding rather
      // than stored as a plain view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new FeaturePromotionBinding((ConstraintLayout) rootView, btnContinue, heading1,
          heading2, recyclerView, titles, binding_toolbar);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
