/*
 * Holds typed references to the views of the deposit settings layout, so callers do not have to
 * look them up again. There are two ways in: either of the inflate methods, which build the layout
 * and end in bind, or a direct call to bind on a root that was inflated elsewhere. bind looks up
 * twelve child views by id in a fixed order and throws at the first one that is absent. So any
 * instance it returns has every public field set. getRoot hands back the ConstraintLayout root for
 * the caller to display or attach.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleComponent;
import com.torrevik.design.qdl2.components.TitleSubAltComponent;
import com.torrevik.R;
import androidx.viewbinding.ViewBindings;

public final class DepositSettingsBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; it is reachable from outside only through
     * getRoot.
     */
    private final ConstraintLayout rootView;
    public final ParagraphComponent amountBody;
    public final TextInputEditText amountInput;
    public final TextInputLayout amountInputLayout;
    public final TitleComponent amountTitle;
    public final MaterialButton confirmButton;
    public final ParagraphComponent scheduleBody;
    public final TextInputEditText scheduleDropdown;
    public final TextInputLayout scheduleInputLayout;
    public final TitleComponent scheduleTitle;
    public final ScrollView scrollView;
    public final TitleSubAltComponent title;
    public final Toolbar toolbar;
    /**
     * Only bind calls this private constructor, and only after all twelve lookups succeed; that is
     * what keeps the public fields non-null.
     */
    private DepositSettingsBinding(ConstraintLayout rootView, ParagraphComponent amountBody, TextInputEditText amountInput, TextInputLayout amountInputLayout, TitleComponent amountTitle, MaterialButton confirmButton, ParagraphComponent scheduleBody, TextInputEditText scheduleDropdown, TextInputLayout scheduleInputLayout, TitleComponent scheduleTitle, ScrollView scrollView, TitleSubAltComponent title, Toolbar toolbar) {
        this.rootView = rootView;
        this.amountBody = amountBody;
        this.amountInput = amountInput;
        this.amountInputLayout = amountInputLayout;
        this.amountTitle = amountTitle;
        this.confirmButton = confirmButton;
        this.scheduleBody = scheduleBody;
        this.scheduleDropdown = scheduleDropdown;
        this.scheduleInputLayout = scheduleInputLayout;
        this.scheduleTitle = scheduleTitle;
        this.scrollView = scrollView;
        this.title = title;
        this.toolbar = toolbar;
    }
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static DepositSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout parameters from the XML are not turned into
        // parent-specific params, and nothing is attached.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static DepositSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets the inflater build layout params for the root from
        // parent, while attachment waits for the explicit addView below; this way the view handed
        // to bind is always the layout root and never parent.
        View root = inflater.inflate(R.layout.activity_jalvotor_deposit_settings, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static DepositSettingsBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        // Each step stores the id before its lookup, so on a null result the break leaves id
        // naming exactly that view. For example, if both amount_title and toolbar are absent, the
        // message names amount_title, because it is checked first.
        missingId: {
            id = R.id.amount_body;
            ParagraphComponent amountBody = ViewBindings.findChildViewById(rootView, id);
            if (amountBody == null) {
                break missingId;
            }
            id = R.id.amount_input;
            TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.amount_input_layout;
            TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountInputLayout == null) {
                break missingId;
            }
            id = R.id.amount_title;
            TitleComponent amountTitle = ViewBindings.findChildViewById(rootView, id);
            if (amountTitle == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.schedule_body;
            ParagraphComponent scheduleBody = ViewBindings.findChildViewById(rootView, id);
            if (scheduleBody == null) {
                break missingId;
            }
            id = R.id.schedule_dropdown;
            TextInputEditText scheduleDropdown = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDropdown == null) {
                break missingId;
            }
            id = R.id.schedule_input_layout;
            TextInputLayout scheduleInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (scheduleInputLayout == null) {
                break missingId;
            }
            id = R.id.schedule_title;
            TitleComponent scheduleTitle = ViewBindings.findChildViewById(rootView, id);
            if (scheduleTitle == null) {
                break missingId;
            }
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.title;
            TitleSubAltComponent title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout, and this
            // only happens after all twelve lookups have already succeeded.
            return new DepositSettingsBinding((ConstraintLayout) rootView, amountBody, amountInput,
                amountInputLayout, amountTitle, confirmButton, scheduleBody, scheduleDropdown,
                scheduleInputLayout, scheduleTitle, scrollView, title, toolbar);
        }
        // getResourceName turns the numeric id into its full package:type/name form so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
