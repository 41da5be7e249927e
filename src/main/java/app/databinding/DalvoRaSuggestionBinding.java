/*
 * Gives typed access to a layout whose ConstraintLayout root holds a button group, an illustrated
 * header, a paragraph and a toggle list cell. Callers either inflate the layout through inflate,
 * which then calls bind, or pass an already inflated root to bind. bind resolves each child by id
 * in a fixed order and throws on the first one that is absent, so a returned binding always has
 * all four fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.design.qdl2.components.ListCellImageSubToggleComponent;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleIllustrationComponent;

import androidx.viewbinding.ViewBindings;

public final class DalvoRaSuggestionBinding {
    private final ConstraintLayout rootView;

    @NonNull
        public final ButtonGroupComponent buttonGroup;

    @NonNull
        public final TitleIllustrationComponent header;

    @NonNull
      public final ParagraphComponent paragraph;

    @NonNull
       public final ListCellImageSubToggleComponent ruleToggle;

    private DalvoRaSuggestionBinding(ConstraintLayout rootView, ButtonGroupComponent buttonGroup,
            TitleIllustrationComponent header, ParagraphComponent paragraph,
            ListCellImageSubToggleComponent ruleToggle) {
        this.rootView = rootView;
        this.buttonGroup = buttonGroup;
        this.header = header;
        this.paragraph = paragraph;
        this.ruleToggle = ruleToggle;
    }

    /**
     * Looks the children up one at a time, updating id before each lookup so that a null result
     * can be reported by name. For example, if header is missing, the message names R.id.header,
     * and paragraph and rule_toggle are never searched.
     */
    public static DalvoRaSuggestionBinding bind(View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.button_group;
        ButtonGroupComponent buttonGroup = (ButtonGroupComponent) ViewBindings.findChildViewById(view, R.id.button_group);
        if (buttonGroup != null) {
            id = R.id.header;
            TitleIllustrationComponent header = (TitleIllustrationComponent) ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                id = R.id.paragraph;
                ParagraphComponent paragraph = (ParagraphComponent) ViewBindings.findChildViewById(view, R.id.paragraph);
                if (paragraph != null) {
                    id = R.id.rule_toggle;
                    ListCellImageSubToggleComponent ruleToggle = (ListCellImageSubToggleComponent) ViewBindings.findChildViewById(view,
                            R.id.rule_toggle);
                    if (ruleToggle != null) {
                        // The root is cast only after all four children were found, so a root of
                        // another type throws ClassCastException here rather than the missing-view
                        // error.
                        return new DalvoRaSuggestionBinding((ConstraintLayout) view, buttonGroup, header,
                                paragraph, ruleToggle);
                    }
                }
            }
        }
        // Reached only when one lookup returned null; id still holds that lookup's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DalvoRaSuggestionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    public static DalvoRaSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs to
        // search. Attaching is done separately by addView.
        View view = inflater.inflate(R.layout.activity_emergency_fund_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
