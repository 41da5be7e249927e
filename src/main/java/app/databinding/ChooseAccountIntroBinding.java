/*
 * Binds the views of the choose-account intro layout to typed fields. inflate builds the layout
 * and hands its root to bind. bind looks up each required child by id and either returns a binding
 * holding all of them or throws, naming the first id it could not find. The binding only holds
 * references and reads or changes no view state.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;

public final class ChooseAccountIntroBinding {
  private final ConstraintLayout rootView;

  public final ButtonPrimaryComponent primaryButton;

  public final TextView captionText;

  public final TextView titleText;

  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ChooseAccountIntroBinding(ConstraintLayout rootView,
      ButtonPrimaryComponent primaryButton, TextView captionText,
      TextView titleText, Toolbar toolbar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.captionText = captionText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root comes back unattached and without layout params from a
   * parent.
   */
  public static ChooseAccountIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseAccountIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root rather than the
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_account_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooseAccountIntroBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id still names the missing
    // view; views are checked in a fixed order and only the first absent one is reported.
    missingId: {
      id = R.id.button;
      ButtonPrimaryComponent primaryButton = (ButtonPrimaryComponent) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChooseAccountIntroBinding((ConstraintLayout) rootView, primaryButton, captionText,
          titleText, toolbar);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
