/*
 * A typed view holder for the cover-photo bottom sheet. It keeps two buttons, a title, a body text
 * and their ConstraintLayout container, plus a listener field. Callers get an instance from
 * inflate, which hands the layout resource to ViewDataBinding.inflateInternal. An implementing
 * subclass supplies setListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import app.dialogs.CoverPhotoSheetDialog;

public abstract class CoverPhotoBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView bodyText;

  /**
   * Backing field for the listener variable. It is protected so the implementing subclass can
   * assign it and read it during binding.
   */
  protected CoverPhotoSheetDialog mListener;

  protected CoverPhotoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, TextView titleText,
      ConstraintLayout container, TextView bodyText) {
    // The local field count tells the base class how many observable values it must track for
    // change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.container = container;
    this.bodyText = bodyText;
  }

  public abstract void setListener(@Nullable CoverPhotoSheetDialog listener);

  @NonNull
  public static CoverPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered through DataBindingUtil, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding tied to that layout, typed by the type argument.
    return ViewDataBinding.<CoverPhotoBottomSheetBinding>inflateInternal(inflater, com.torrevik.R.layout.fragment_cover_photo_bottom_sheet, root, attachToRoot, component);
  }
}
