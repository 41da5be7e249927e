/*
 * Holds typed references to the views of the comments screen layout. inflate creates the layout
 * and passes its root to bind, which looks up each required child by ID in a fixed order and
 * builds the immutable holder. If any child is absent, bind throws NullPointerException naming the
 * first missing ID, so a caller gets all seven views or an exception. The root must be a
 * ConstraintLayout, because bind casts it without a check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.R;

public final class CommentsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton sendButton;

    @NonNull
    public final ConstraintLayout commentsFooter;

    @NonNull
    public final TextInputEditText commentsEditText;

    @NonNull
    public final TextInputLayout commentsInputLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, after every lookup has found its view.
     */
    private CommentsBinding(@NonNull ConstraintLayout rootView,
                            @NonNull AppCompatImageButton sendButton,
                            @NonNull ConstraintLayout commentsFooter,
                            @NonNull TextInputEditText commentsEditText,
                            @NonNull TextInputLayout commentsInputLayout,
                            @NonNull RecyclerView recyclerView,
                            @NonNull SwipeRefreshLayout refreshLayout,
                            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.commentsFooter = commentsFooter;
        this.commentsEditText = commentsEditText;
        this.commentsInputLayout = commentsInputLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout params are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentsBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which is the
        // view bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_comments, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentsBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress, so the code after the labelled block can report which
        // view was missing.
        int id;
        missingId: {
            id = R.id.button_send;
            // Lookups stop at the first missing view: if comments_tiet is absent, the block is
            // left with id equal to R.id.comments_tiet, and the views after it are never searched.
            AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.comments_footer;
            ConstraintLayout commentsFooter = ViewBindings.findChildViewById(rootView, id);
            if (commentsFooter == null) {
                break missingId;
            }

            id = R.id.comments_tiet;
            TextInputEditText commentsEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentsEditText == null) {
                break missingId;
            }

            id = R.id.comments_til;
            TextInputLayout commentsInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentsInputLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout.
            return new CommentsBinding((ConstraintLayout) rootView, sendButton, commentsFooter,
                    commentsEditText, commentsInputLayout, recyclerView, refreshLayout, toolbar);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // view without a numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
