/*
 * Binds the survey layout: a button group, a RecyclerView and an included toolbar under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds the
 * three children by id in order and binds the toolbar include through ToolbarBinding. It returns
 * the result or throws with the name of the first id that was not found.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;

public final class SurveyBinding {
  private final ConstraintLayout rootView;

  public final ButtonGroupComponent buttonGroup;

  public final RecyclerView recyclerView;

  public final ToolbarBinding toolbarBinding;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private SurveyBinding(ConstraintLayout rootView,
      ButtonGroupComponent buttonGroup, RecyclerView recyclerView,
      ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SurveyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SurveyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; the optional add to
    // parent follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurveyBinding bind(View rootView) {
    int id;
    missingId: {
      // The button group is found under the id buttons, unlike the button id used by the other
      // intro layouts.
      id = R.id.buttons;
      ButtonGroupComponent buttonGroup = (ButtonGroupComponent) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the include's own children and can throw for a view missing
      // inside it.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new SurveyBinding((ConstraintLayout) rootView, buttonGroup, recyclerView,
          toolbarBinding);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
