/*
 * Holds typed references to the views of the goal projection bottom sheet layout, so callers can
 * fill them without repeated lookups. inflate builds the layout from
 * R.layout.bottom_sheet_investment_goal_projection and hands the new root to bind. bind finds each
 * of the twelve child views by id and passes them, with the root, to the private constructor. bind
 * is the only way to get an instance, and it fails as soon as one expected child is absent, so
 * every public field is non-null once an object exists. The fields are final and set once; the
 * binding keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.design.qdl3.components.CaptionComponent;
import com.torrevik.design.qdl3.components.ListCellTitleBL60Component;
import com.torrevik.design.qdl3.components.ListCellValueComponent;

public final class BottomSheetGoalProjectionBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CaptionComponent bottomCaption;

    @NonNull
    public final ButtonPrimaryComponent button;

    @NonNull
    public final ParagraphComponent caption;

    @NonNull
    public final LinearLayout customImages;

    @NonNull
    public final SquircleImageComponent endImage;

    @NonNull
    public final ListCellValueComponent listCellJalvotor;

    @NonNull
    public final ListCellValueComponent listCellPartner;

    @NonNull
    public final ListCellValueComponent listCellRules;

    @NonNull
    public final ListCellTitleBL60Component listTitle;

    @NonNull
    public final ImageView placeholderImage;

    @NonNull
    public final SquircleImageComponent startImage;

    @NonNull
    public final TitleComponent title;

    /**
     * Private so that instances come only from bind, after every view has been found; it only
     * stores the references.
     */
    private BottomSheetGoalProjectionBinding(@NonNull LinearLayout rootView,
            @NonNull CaptionComponent bottomCaption, @NonNull ButtonPrimaryComponent button,
            @NonNull ParagraphComponent caption, @NonNull LinearLayout customImages,
            @NonNull SquircleImageComponent endImage,
            @NonNull ListCellValueComponent listCellJalvotor,
            @NonNull ListCellValueComponent listCellPartner,
            @NonNull ListCellValueComponent listCellRules,
            @NonNull ListCellTitleBL60Component listTitle, @NonNull ImageView placeholderImage,
            @NonNull SquircleImageComponent startImage, @NonNull TitleComponent title) {
        this.rootView = rootView;
        this.bottomCaption = bottomCaption;
        this.button = button;
        this.caption = caption;
        this.customImages = customImages;
        this.endImage = endImage;
        this.listCellJalvotor = listCellJalvotor;
        this.listCellPartner = listCellPartner;
        this.listCellRules = listCellRules;
        this.listTitle = listTitle;
        this.placeholderImage = placeholderImage;
        this.startImage = startImage;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's own root rather than
     * parent, then adds it to parent by hand when asked. This way bind always receives the layout
     * root, and passing parent still lets the inflater build matching layout params.
     */
    @NonNull
    public static BottomSheetGoalProjectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_investment_goal_projection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the twelve children in a fixed order and stops at the first one that is missing;
     * rootView must be a LinearLayout, since the result casts it.
     */
    @NonNull
    public static BottomSheetGoalProjectionBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was not found.
        int id;
        // Every null check breaks out of this labeled block, which skips the return and falls
        // through to the exception below.
        missingId: {
            id = R.id.bottom_caption;
            CaptionComponent bottomCaption = ViewBindings.findChildViewById(rootView, id);
            if (bottomCaption == null) {
                break missingId;
            }

            id = R.id.button;
            ButtonPrimaryComponent button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.caption;
            ParagraphComponent caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.custom_images;
            LinearLayout customImages = ViewBindings.findChildViewById(rootView, id);
            if (customImages == null) {
                break missingId;
            }

            id = R.id.end_image;
            SquircleImageComponent endImage = ViewBindings.findChildViewById(rootView, id);
            if (endImage == null) {
                break missingId;
            }

            id = R.id.list_cell_jalvotor;
            ListCellValueComponent listCellJalvotor = ViewBindings.findChildViewById(rootView, id);
            if (listCellJalvotor == null) {
                break missingId;
            }

            id = R.id.list_cell_partner;
            ListCellValueComponent listCellPartner = ViewBindings.findChildViewById(rootView, id);
            if (listCellPartner == null) {
                break missingId;
            }

            id = R.id.list_cell_rules;
            ListCellValueComponent listCellRules = ViewBindings.findChildViewById(rootView, id);
            if (listCellRules == null) {
                break missingId;
            }

            id = R.id.list_title;
            ListCellTitleBL60Component listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.placeholder_image;
            ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
            if (placeholderImage == null) {
                break missingId;
            }

            id = R.id.start_image;
            SquircleImageComponent startImage = ViewBindings.findChildViewById(rootView, id);
            if (startImage == null) {
                break missingId;
            }

            id = R.id.title;
            TitleComponent title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if the root is some other view type.
            return new BottomSheetGoalProjectionBinding((LinearLayout) rootView, bottomCaption, button,
                    caption, customImages, endImage, listCellJalvotor, listCellPartner, listCellRules,
                    listTitle, placeholderImage, startImage, title);
        }
        // Turns the numeric id into its resource name for the message. For example, if
        // bottomCaption is found but button is missing, id is left at R.id.button and the message
        // ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
