/*
 * Builds a typed holder for the survey screen with plain view lookups and no data expressions.
 * inflate creates the layout, then bind looks up each required child by id and fails fast if any
 * is absent. The result exposes two buttons, the recycler view and a nested toolbar binding, and
 * getRoot returns the constraint layout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonSecondaryComponent;
import androidx.viewbinding.ViewBindings;

public final class SuspendMembershipSurveyBinding {

    /**
     * Root of the inflated layout, returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ButtonSecondaryComponent changedMyMindButton;

    public final RecyclerView recyclerView;

    public final ButtonSecondaryComponent suspendButton;

    public final ToolbarBinding toolbarBinding;

    private SuspendMembershipSurveyBinding(
            ConstraintLayout rootView,
            ButtonSecondaryComponent changedMyMindButton,
            RecyclerView recyclerView,
            ButtonSecondaryComponent suspendButton,
            ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.changedMyMindButton = changedMyMindButton;
        this.recyclerView = recyclerView;
        this.suspendButton = suspendButton;
        this.toolbarBinding = toolbarBinding;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SuspendMembershipSurveyBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is never attached.
        return inflate(inflater, null, false);
    }

    public static SuspendMembershipSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false. Passing the parent still lets it supply layout
        // params, and attaching is done explicitly on the next lines.
        View root = inflater.inflate(R.layout.activity_suspend_membership_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SuspendMembershipSurveyBinding bind(View rootView) {
        int id;
        // Each lookup writes its id first, so a break leaves id naming the missing view.
        missingId: {
            id = R.id.changed_my_mind_button;
            ButtonSecondaryComponent changedMyMindButton = (ButtonSecondaryComponent) ViewBindings.findChildViewById(rootView, id);
            if (changedMyMindButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.suspend_button;
            ButtonSecondaryComponent suspendButton = (ButtonSecondaryComponent) ViewBindings.findChildViewById(rootView, id);
            if (suspendButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because it is handed to the toolbar binding's own bind
            // method rather than used directly.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

            // The root is cast to ConstraintLayout; any other root type fails with
            // ClassCastException.
            return new SuspendMembershipSurveyBinding((ConstraintLayout) rootView, changedMyMindButton,
                    recyclerView, suspendButton, toolbarBinding);
        }
        // Example: if the suspend button is absent, id still holds R.id.suspend_button, and the
        // message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
