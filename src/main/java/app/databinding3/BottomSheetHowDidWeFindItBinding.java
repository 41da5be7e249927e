/*
 * Gives typed access to the views of the bottom_sheet_how_did_we_find_it layout, whose root must
 * be a LinearLayout holding a primary button, a disclaimer, an image, a paragraph and a
 * title-paragraph component. inflate builds the layout and passes its root to bind, and callers
 * that already have a root call bind directly. bind looks up each child by id and builds the
 * holder only when all five are present; otherwise it throws a NullPointerException naming the
 * first missing id. The fields are final, so one holder always refers to the views of the root it
 * was bound with.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.SmallComponent;
import com.torrevik.design.qdl2.components.TitleParagraphComponent;
import com.torrevik.design.qdl2.nonapproved.ImageComponent;
import com.torrevik.R;

public final class BottomSheetHowDidWeFindItBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonPrimaryComponent button;

  @NonNull
  public final SmallComponent disclaimer;

  @NonNull
  public final ImageComponent image;

  @NonNull
  public final ParagraphComponent paragraph;

  @NonNull
  public final TitleParagraphComponent titleCaption;

  private BottomSheetHowDidWeFindItBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonPrimaryComponent button, @NonNull SmallComponent disclaimer,
      @NonNull ImageComponent image, @NonNull ParagraphComponent paragraph,
      @NonNull TitleParagraphComponent titleCaption) {
    this.rootView = rootView;
    this.button = button;
    this.disclaimer = disclaimer;
    this.image = image;
    this.paragraph = paragraph;
    this.titleCaption = titleCaption;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHowDidWeFindItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind must receive, while parent still supplies layout parameters. If attachToParent is true,
    // parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_how_did_we_find_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHowDidWeFindItBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before looking it up, so a break leaves id set to the view that was
    // missing.
    missingId: {
      id = R.id.button;
      ButtonPrimaryComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      SmallComponent disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageComponent image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.paragraph;
      ParagraphComponent paragraph = ViewBindings.findChildViewById(rootView, id);
      if (paragraph == null) {
        break missingId;
      }

      id = R.id.title_caption;
      TitleParagraphComponent titleCaption = ViewBindings.findChildViewById(rootView, id);
      if (titleCaption == null) {
        break missingId;
      }

      return new BottomSheetHowDidWeFindItBinding((LinearLayout) rootView, button, disclaimer,
          image, paragraph, titleCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
