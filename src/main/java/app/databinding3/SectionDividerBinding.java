/*
 * Wraps an already inflated section divider view, exposing its LinearLayout root as container
 * along with a divider view and a title TextView. Only bind is offered, so the caller inflates the
 * layout itself. bind finds divider and title by id and throws a NullPointerException naming the
 * first one absent.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrevik.R;

public final class SectionDividerBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    /**
     * Typed as plain View, so any view type with the divider id passes the lookup.
     */
    public final View divider;
    public final TextView title;
    private SectionDividerBinding(LinearLayout rootView, LinearLayout container, View divider,
        TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.title = title;
    }
    @NonNull
    public static SectionDividerBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            // The root is reused as container. A root that is not a LinearLayout throws
            // ClassCastException here, before any lookup.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.divider;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new SectionDividerBinding((LinearLayout) rootView, container, divider, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
