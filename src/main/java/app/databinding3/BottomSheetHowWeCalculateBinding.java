/*
 * Wraps the bottom_sheet_how_we_calculate layout in a holder with final fields for its button,
 * disclaimer, image, paragraph and title caption, rooted at a LinearLayout. Every holder is
 * created through bind, either directly or after inflate has built the layout. bind checks the
 * children in a fixed order (button, disclaimer, image, paragraph, title_caption) and reports only
 * the first absent one, as a NullPointerException carrying its resource name.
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

public final class BottomSheetHowWeCalculateBinding {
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

  private BottomSheetHowWeCalculateBinding(@NonNull LinearLayout rootView,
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
  public static BottomSheetHowWeCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand rather than through inflate, so root is the layout's own
    // top view and not parent. With attachToParent true and a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_how_we_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHowWeCalculateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit: any null lookup breaks out of it to the error path
    // below.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and it runs
      // only after all five lookups succeed.
      return new BottomSheetHowWeCalculateBinding((LinearLayout) rootView, button, disclaimer,
          image, paragraph, titleCaption);
    }
    // getResourceName renders the id as package:type/entry, so a missing caption yields a message
    // ending in id/title_caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
