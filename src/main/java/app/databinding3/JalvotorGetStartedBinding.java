/*
 * Gives typed access to the get-started layout: a bottom button, a header component, a toolbar and
 * the root ConstraintLayout. The root is exposed both through getRoot and as contentLayout. The
 * inflate overloads produce the root and pass it to bind. bind finds the three children by id and
 * throws a NullPointerException naming the first one missing.
 */
package app.databinding3;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.R;
import com.torrevik.jalvotor.components.JalvotorGetStartedHeaderComponent;

public final class JalvotorGetStartedBinding {
    private final ConstraintLayout rootView;
    public final ButtonPrimaryBottomComponent button;
    /**
     * Same object as the root view; it is assigned from rootView, not found by id.
     */
    public final ConstraintLayout contentLayout;
    public final JalvotorGetStartedHeaderComponent header;
    public final Toolbar toolbar;
    /**
     * Private; reached only from bind after its lookups succeed.
     */
    private JalvotorGetStartedBinding(ConstraintLayout rootView, ButtonPrimaryBottomComponent button,
        ConstraintLayout contentLayout, JalvotorGetStartedHeaderComponent header, Toolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.header = header;
        this.toolbar = toolbar;
    }
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static JalvotorGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static JalvotorGetStartedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false even when attachToParent is true, so the view that addView receives
        // is the layout root itself.
        View root = inflater.inflate(R.layout.activity_jalvotor_get_started, parent, false);
        // A null parent together with attachToParent true makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static JalvotorGetStartedBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.button;
            ButtonPrimaryBottomComponent button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // No lookup is done here, because the root is the content layout. A root that is not a
            // ConstraintLayout fails here with ClassCastException, after button was found and
            // before header is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.header;
            JalvotorGetStartedHeaderComponent header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new JalvotorGetStartedBinding((ConstraintLayout) rootView, button, contentLayout,
                header, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
