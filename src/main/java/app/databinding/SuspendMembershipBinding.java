/*
 * View binding for a confirmation screen with two secondary buttons, a RecyclerView and an
 * included toolbar. inflate creates the layout unattached and optionally adds it to the parent
 * before bind resolves each required child by id, wraps the toolbar view in its own
 * ToolbarBinding, and throws on the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonSecondaryComponent;

public final class SuspendMembershipBinding {
  private final ConstraintLayout rootView;

  public final ButtonSecondaryComponent changedMyMindButton;

  public final RecyclerView recyclerView;

  public final ButtonSecondaryComponent suspendButton;

  public final ToolbarBinding toolbarBinding;

  private SuspendMembershipBinding(ConstraintLayout rootView,
      ButtonSecondaryComponent changedMyMindButton, RecyclerView recyclerView,
      ButtonSecondaryComponent suspendButton, ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.changedMyMindButton = changedMyMindButton;
    this.recyclerView = recyclerView;
    this.suspendButton = suspendButton;
    this.toolbarBinding = toolbarBinding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view with no parent and leaves it unattached, so a caller must add getRoot to a
   * container itself.
   */
  public static SuspendMembershipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SuspendMembershipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suspend_membership_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order changed_my_mind_button, recyclerView, suspend_button, toolbar; id
   * tracks the current one, so a break leaves it naming the view that was not found.
   */
  public static SuspendMembershipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.changed_my_mind_button;
      ButtonSecondaryComponent changedMyMindButton = ViewBindings.findChildViewById(rootView, id);
      if (changedMyMindButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.suspend_button;
      ButtonSecondaryComponent suspendButton = ViewBindings.findChildViewById(rootView, id);
      if (suspendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then handed to ToolbarBinding.bind, so the
      // included layout gets its own binding object rather than a typed widget field.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new SuspendMembershipBinding((ConstraintLayout) rootView, changedMyMindButton,
          recyclerView, suspendButton, toolbarBinding);
    }
    // The resource name and the thrown NullPointerException come from this single exit shared by
    // all four lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
