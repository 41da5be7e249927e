/*
 * Gives typed access to four child views of the activity_dream_team_invite_for_shared_goals
 * layout, plus its ConstraintLayout root. bind() looks up button_group, recycler_view, terms and
 * toolbar in that order and throws on the first one missing. The inflate() overloads inflate the
 * layout, optionally add it to a parent, and then call bind().
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.R;

public final class ActivityMelnoFenInviteForAlbeTorBinding {
    public final ButtonGroupComponent buttonGroup;
    public final RecyclerView recyclerView;
    /**
     * Private root, exposed only through getRoot(); it is the bound view itself, cast rather than
     * looked up.
     */
    private final ConstraintLayout root;
    public final TextView terms;
    public final Toolbar toolbar;

    private ActivityMelnoFenInviteForAlbeTorBinding(ConstraintLayout root2, ButtonGroupComponent buttonGroup2, RecyclerView recyclerView2, TextView terms2, Toolbar toolbar2) {
        this.root = root2;
        this.buttonGroup = buttonGroup2;
        this.recyclerView = recyclerView2;
        this.terms = terms2;
        this.toolbar = toolbar2;
    }

    /**
     * i always names the ID being searched. If button_group and recycler_view are found but terms
     * is not, the exception names R.id.terms and toolbar is never searched.
     */
    public static ActivityMelnoFenInviteForAlbeTorBinding bind(View rootView) {
        int i = R.id.button_group;
        ButtonGroupComponent buttonGroup2 = (ButtonGroupComponent) ViewBindings.findChildViewById(rootView, R.id.button_group);
        if (buttonGroup2 != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView2 != null) {
                i = R.id.terms;
                TextView terms2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms);
                if (terms2 != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar2 != null) {
                        // The cast of rootView happens only after all four children were found, so
                        // a root of the wrong type fails with ClassCastException at this point.
                        return new ActivityMelnoFenInviteForAlbeTorBinding((ConstraintLayout) rootView, buttonGroup2, recyclerView2, terms2, toolbar2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityMelnoFenInviteForAlbeTorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. The view is added before bind() runs, so
     * a failed bind leaves it attached.
     */
    public static ActivityMelnoFenInviteForAlbeTorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_dream_team_invite_for_shared_goals, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

}
