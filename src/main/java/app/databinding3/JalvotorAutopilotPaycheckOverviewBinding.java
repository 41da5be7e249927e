/*
 * View-binding class for the autopilot paycheck overview layout, not built on ViewDataBinding.
 * bind looks up five required child views of an inflated root and returns a holder for them,
 * throwing if any one of them is absent. Both inflate overloads end in bind, so every instance
 * comes from a view tree that has been checked for all five ids.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleSubAltComponent;
import com.torrevik.R;
import com.torrevik.jalvotor.autopilot.views.JalvotorAutopilotPaycheckComponent;

import androidx.viewbinding.ViewBindings;

public final class JalvotorAutopilotPaycheckOverviewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ParagraphComponent description;

    @NonNull
    public final JalvotorAutopilotPaycheckComponent paycheckComponent;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TitleSubAltComponent title;

    @NonNull
    public final Toolbar toolbar;

    private JalvotorAutopilotPaycheckOverviewBinding(@NonNull ConstraintLayout root,
            @NonNull ParagraphComponent description,
            @NonNull JalvotorAutopilotPaycheckComponent paycheckComponent,
            @NonNull ScrollView scrollView, @NonNull TitleSubAltComponent title,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.description = description;
        this.paycheckComponent = paycheckComponent;
        this.scrollView = scrollView;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static JalvotorAutopilotPaycheckOverviewBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each lookup stores its id first, so breaking out of the labeled block leaves id naming
        // the first missing view. For example, if the description is found but the paycheck
        // component is not, id is R.id.paycheck_component and the later lookups never run.
        missingId: {
            id = R.id.description;
            ParagraphComponent description = (ParagraphComponent) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.paycheck_component;
            JalvotorAutopilotPaycheckComponent paycheckComponent = (JalvotorAutopilotPaycheckComponent) ViewBindings.findChildViewById(rootView, id);
            if (paycheckComponent == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TitleSubAltComponent title = (TitleSubAltComponent) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All five views were found at this point; rootView is cast to ConstraintLayout, so a
            // root of another type throws ClassCastException here.
            return new JalvotorAutopilotPaycheckOverviewBinding((ConstraintLayout) rootView, description,
                    paycheckComponent, scrollView, title, toolbar);
        }
        // Reached only through a break; the resource name of the missing id becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JalvotorAutopilotPaycheckOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller has to add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JalvotorAutopilotPaycheckOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false, so that bind receives the inflated layout root
        // rather than the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.activity_jalvotor_autopilot_paycheck_overview, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, and the view is added
            // before bind checks it, so a missing id still leaves the view attached.
            parent.addView(root);
        }
        return bind(root);
    }
}
