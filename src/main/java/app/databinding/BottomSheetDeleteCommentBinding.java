/*
 * Binds the layout for the delete-comment bottom sheet to typed fields: a secondary bottom button,
 * a paragraph and a title, all under a LinearLayout root. inflate builds the view tree and passes
 * it to bind. bind looks up the three children by id in a fixed order and fails at the first one
 * it cannot find, naming that id. Callers then use the public fields for the children and getRoot
 * for the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonSecondaryBottomComponent;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleComponent;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDeleteCommentBinding {
    public final ButtonSecondaryBottomComponent button;
    public final ParagraphComponent paragraph;
    private final LinearLayout mRootView;
    public final TitleComponent title;

    private BottomSheetDeleteCommentBinding(LinearLayout paramRoot, ButtonSecondaryBottomComponent paramButton, ParagraphComponent paramParagraph, TitleComponent paramTitle) {
        this.mRootView = paramRoot;
        this.button = paramButton;
        this.paragraph = paramParagraph;
        this.title = paramTitle;
    }

    /**
     * The root view must itself be a LinearLayout, or the cast in the constructor call throws
     * ClassCastException even when all three children are found.
     */
    public static BottomSheetDeleteCommentBinding bind(View paramView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.button;
        ButtonSecondaryBottomComponent localButton = (ButtonSecondaryBottomComponent) ViewBindings.findChildViewById(paramView, R.id.button);
        if (localButton != null) {
            missingId = R.id.paragraph_component;
            ParagraphComponent localParagraphComponent = (ParagraphComponent) ViewBindings.findChildViewById(paramView, R.id.paragraph_component);
            if (localParagraphComponent != null) {
                missingId = R.id.title_component;
                TitleComponent localTitleComponent = (TitleComponent) ViewBindings.findChildViewById(paramView, R.id.title_component);
                if (localTitleComponent != null) {
                    return new BottomSheetDeleteCommentBinding((LinearLayout) paramView, localButton, localParagraphComponent, localTitleComponent);
                }
            }
        }
        // Only reached after a lookup returned null, so missingId still holds that id; if the
        // paragraph is absent it stays R.id.paragraph_component and the message names the
        // paragraph.
        String resourceName = paramView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    public static BottomSheetDeleteCommentBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // Inflating with attach false keeps the returned view as the inflated root that bind casts
        // to LinearLayout; when attach is true the parent must be non-null, since addView is
        // called on it.
        View view = paramLayoutInflater.inflate(R.layout.bottom_sheet_delete_comment, paramViewGroup, false);
        if (paramBoolean) {
            paramViewGroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.mRootView;
    }
}
