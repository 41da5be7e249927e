/*
 * Wraps the image-crop screen's inflated layout and gives typed references to its root, crop
 * button, crop view and toolbar. Callers either inflate a fresh layout through inflate, which ends
 * in bind, or call bind on a view they already have. bind looks up each required child by id and
 * fails at once when one is absent, so a returned binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import com.theartofdev.edmodo.cropper.CropImageView;
import androidx.viewbinding.ViewBindings;

public final class ActivityImageCropBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to ConstraintLayout and stores it in both
   * fields.
   */
  public final ConstraintLayout layout;

  public final MaterialButton cropButton;

  public final CropImageView cropImageView;

  public final Toolbar toolbar;

  private ActivityImageCropBinding(ConstraintLayout rootView,
      ConstraintLayout layout, MaterialButton cropButton,
      CropImageView cropImageView, Toolbar toolbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.cropButton = cropButton;
    this.cropImageView = cropImageView;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static ActivityImageCropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageCropBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageCropBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still names that first missing view; for example, a layout without cropImageView yields a
    // message ending in that view's resource name.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.crop_button;
      MaterialButton cropButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityImageCropBinding((ConstraintLayout) rootView, layout, cropButton,
          cropImageView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
