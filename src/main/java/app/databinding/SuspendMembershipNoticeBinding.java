/*
 * Holds typed references to the views of the suspend membership notice layout, with the toolbar
 * wrapped in its own ToolbarBinding as an included layout. inflate creates the layout and passes
 * its root to bind. bind resolves each required child by ID in a fixed order and throws
 * NullPointerException naming the first missing ID, so callers get every view or an exception. The
 * root must be a ConstraintLayout, because bind casts it without a check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonSecondaryComponent;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleComponent;

public final class SuspendMembershipNoticeBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonSecondaryComponent changedMyMindButton;

    /**
     * Bound to R.id.content, not to an ID matching the field name.
     */
    @NonNull
    public final ParagraphComponent contentText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ButtonSecondaryComponent suspendButton;

    /**
     * Bound to R.id.title, not to an ID matching the field name.
     */
    @NonNull
    public final TitleComponent titleComponent;

    /**
     * A nested binding built from the view found under R.id.toolbar, not a View itself.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    /**
     * Private, so instances are created only by bind after all six lookups succeed.
     */
    private SuspendMembershipNoticeBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ButtonSecondaryComponent changedMyMindButton, @NonNull ParagraphComponent contentText,
                                           @NonNull ScrollView scrollView, @NonNull ButtonSecondaryComponent suspendButton,
                                           @NonNull TitleComponent titleComponent, @NonNull ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.changedMyMindButton = changedMyMindButton;
        this.contentText = contentText;
        this.scrollView = scrollView;
        this.suspendButton = suspendButton;
        this.titleComponent = titleComponent;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuspendMembershipNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuspendMembershipNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent; attaching is
        // done by hand below so the root can still be bound.
        View root = inflater.inflate(R.layout.activity_suspend_membership_notice, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuspendMembershipNoticeBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress so the message after the labelled block can name the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.changed_my_mind_button;
            // Lookups run in order and stop at the first miss: if scroll_view is absent, id is
            // R.id.scroll_view when the block is left, and the suspend button, title and toolbar
            // are never searched.
            ButtonSecondaryComponent changedMyMindButton = ViewBindings.findChildViewById(rootView, id);
            if (changedMyMindButton == null) {
                break missingId;
            }

            id = R.id.content;
            ParagraphComponent contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.suspend_button;
            ButtonSecondaryComponent suspendButton = ViewBindings.findChildViewById(rootView, id);
            if (suspendButton == null) {
                break missingId;
            }

            id = R.id.title;
            TitleComponent titleComponent = ViewBindings.findChildViewById(rootView, id);
            if (titleComponent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is looked up as a plain View and then passed to ToolbarBinding.bind, so
            // this method's missing-ID message covers only the six IDs looked up here.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The unchecked cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout.
            return new SuspendMembershipNoticeBinding((ConstraintLayout) rootView,
                    changedMyMindButton, contentText, scrollView, suspendButton, titleComponent,
                    binding_toolbar);
        }
        // getResourceName gives the full package:type/entry name for the missing ID, which the
        // exception message then reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
