/*
 * Gives typed access to the RecyclerView and Toolbar of the activity_dream_team_setup layout,
 * whose root must be a ConstraintLayout. inflate() creates the layout and defers to bind(). bind()
 * finds recycler_view and then toolbar, and throws a NullPointerException naming the first one
 * absent.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torrevik.R;

public final class ActivityMelnoFenSetupBinding {
    public final RecyclerView recyclerView;
    private final ConstraintLayout root;
    public final Toolbar toolbar;

    private ActivityMelnoFenSetupBinding(ConstraintLayout root2, RecyclerView recyclerView2, Toolbar toolbar2) {
        this.root = root2;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }

    /**
     * If recycler_view is missing, the toolbar lookup is skipped and the message names
     * recycler_view. The root is never searched for, only cast.
     */
    public static ActivityMelnoFenSetupBinding bind(View rootView) {
        int i = R.id.recycler_view;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView2 != null) {
            i = R.id.toolbar;
            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar2 != null) {
                return new ActivityMelnoFenSetupBinding((ConstraintLayout) rootView, recyclerView2, toolbar2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityMelnoFenSetupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attachToRoot false and added to parent explicitly when asked, so parent must
     * be non-null in that case.
     */
    public static ActivityMelnoFenSetupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_dream_team_setup, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

}
