/*
 * Holds typed references to the views of the recycler-with-button layout, with the toolbar wrapped
 * in its own ToolbarBinding because it is bound as an included layout. inflate creates the layout
 * and passes its root to bind. bind looks up each required child by ID in order and throws
 * NullPointerException naming the first missing ID. The root must be a ConstraintLayout, because
 * bind casts it without a check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

public final class RecyclerButtonMvpBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton activityButton;

    @NonNull
    public final RecyclerView activityRecycler;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A nested binding rather than a View; it is built from the view found under R.id.toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private RecyclerButtonMvpBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull MaterialButton activityButton, @NonNull RecyclerView activityRecycler,
                                     @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.activityButton = activityButton;
        this.activityRecycler = activityRecycler;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerButtonMvpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerButtonMvpBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent; attaching is
        // done by hand afterwards.
        View root = inflater.inflate(R.layout.activity_recycler_button_mvp_v2, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerButtonMvpBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress so the message after the block can name the missing
        // view; for example a missing progress_bar leaves id at R.id.progress_bar.
        int id;
        missingId: {
            id = R.id.activity_button;
            MaterialButton activityButton = ViewBindings.findChildViewById(rootView, id);
            if (activityButton == null) {
                break missingId;
            }

            id = R.id.activity_recycler;
            RecyclerView activityRecycler = ViewBindings.findChildViewById(rootView, id);
            if (activityRecycler == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is looked up as a plain View and passed to ToolbarBinding.bind, so this
            // method's missing-ID message covers only the four IDs looked up here.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            return new RecyclerButtonMvpBinding((ConstraintLayout) rootView, activityButton,
                    activityRecycler, progressBar, binding_toolbar);
        }
        // getResourceName turns the numeric ID into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
