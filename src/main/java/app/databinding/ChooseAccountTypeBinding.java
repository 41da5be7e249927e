/*
 * View binding for a screen with an account-info text, a primary bottom button, a RecyclerView and
 * an included toolbar. inflate creates the layout detached, optionally attaches it, then hands the
 * root to bind, which looks up each required child by id and wraps the toolbar in its own
 * ToolbarBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;

public final class ChooseAccountTypeBinding {
  private final ConstraintLayout rootView;

  public final TextView accountInfo;

  public final ButtonPrimaryBottomComponent button;

  public final RecyclerView recycler;

  public final ToolbarBinding toolbarBinding;

  private ChooseAccountTypeBinding(ConstraintLayout rootView, TextView accountInfo,
      ButtonPrimaryBottomComponent button, RecyclerView recycler, ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.button = button;
    this.recycler = recycler;
    this.toolbarBinding = toolbarBinding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChooseAccountTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseAccountTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view afterwards still lets the parent supply layout params;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_choose_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooseAccountTypeBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; if both button and recycler are absent, the button is reported.
    missingId: {
      id = R.id.account_info;
      TextView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.button;
      ButtonPrimaryBottomComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ChooseAccountTypeBinding((ConstraintLayout) rootView, accountInfo, button,
          recycler, toolbarBinding);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
