/*
 * Inflates the savings-goal projection bottom sheet and resolves its eleven child views into
 * public final fields, so callers reach each view without further lookups. inflate builds the view
 * tree, attaches it to the parent if asked, then hands it to bind. bind looks up each required id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * The root view must be a LinearLayout, because bind casts it without a check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.design.qdl3.components.ListCellTitleBL60Component;
import com.torrevik.design.qdl3.components.ListCellValueComponent;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSavingsGoalProjectionBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child views, which are public.
   */
  private final LinearLayout rootView;

  public final ButtonPrimaryComponent button;

  public final ParagraphComponent caption;

  public final LinearLayout customImages;

  public final SquircleImageComponent endImage;

  public final ListCellValueComponent listCellJalvotor;

  public final ListCellValueComponent listCellPartner;

  public final ListCellValueComponent listCellRules;

  public final ListCellTitleBL60Component listTitle;

  public final ImageView placeholderImage;

  public final SquircleImageComponent startImage;

  public final TitleComponent title;

  /**
   * Private, so bind is the only creator, and it calls this only after every lookup returned
   * non-null; every public field of any instance is therefore non-null.
   */
  private BottomSheetSavingsGoalProjectionBinding(LinearLayout rootView,
      ButtonPrimaryComponent button, ParagraphComponent caption,
      LinearLayout customImages, SquircleImageComponent endImage,
      ListCellValueComponent listCellJalvotor,
      ListCellValueComponent listCellPartner,
      ListCellValueComponent listCellRules,
      ListCellTitleBL60Component listTitle, ImageView placeholderImage,
      SquircleImageComponent startImage, TitleComponent title) {
    this.rootView = rootView;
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

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetSavingsGoalProjectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that inflate returns the layout's own root rather than
    // the parent, which bind needs. The parent still supplies layout params; when attachToParent
    // is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_savings_goal_projection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetSavingsGoalProjectionBinding bind(View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block knows which view
    // was missing when a lookup fails.
    int id;
    // Any failed lookup breaks out of this block to the throw below; reaching the return at its
    // end means all eleven views were found.
    missingId: {
      id = R.id.button;
      // findChildViewById searches below the root rather than the root itself; a view of a
      // different class under this id makes the cast throw ClassCastException.
      ButtonPrimaryComponent button = (ButtonPrimaryComponent) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.caption;
      ParagraphComponent caption = (ParagraphComponent) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.custom_images;
      LinearLayout customImages = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (customImages == null) {
        break missingId;
      }

      id = R.id.end_image;
      SquircleImageComponent endImage = (SquircleImageComponent) ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.list_cell_jalvotor;
      ListCellValueComponent listCellJalvotor = (ListCellValueComponent) ViewBindings.findChildViewById(rootView, id);
      if (listCellJalvotor == null) {
        break missingId;
      }

      id = R.id.list_cell_partner;
      ListCellValueComponent listCellPartner = (ListCellValueComponent) ViewBindings.findChildViewById(rootView, id);
      if (listCellPartner == null) {
        break missingId;
      }

      id = R.id.list_cell_rules;
      ListCellValueComponent listCellRules = (ListCellValueComponent) ViewBindings.findChildViewById(rootView, id);
      if (listCellRules == null) {
        break missingId;
      }

      id = R.id.list_title;
      ListCellTitleBL60Component listTitle = (ListCellTitleBL60Component) ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      ImageView placeholderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.start_image;
      SquircleImageComponent startImage = (SquircleImageComponent) ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.title;
      TitleComponent title = (TitleComponent) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout here, after all child lookups succeed.
      return new BottomSheetSavingsGoalProjectionBinding((LinearLayout) rootView, button, caption,
          customImages, endImage, listCellJalvotor, listCellPartner, listCellRules, listTitle,
          placeholderImage, startImage, title);
    }
    // Turns the failing id into its resource name for the message. For example, if button and
    // caption are found but custom_images is not, id still holds R.id.custom_images at the break,
    // so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
