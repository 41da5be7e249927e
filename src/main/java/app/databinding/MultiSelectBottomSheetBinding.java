/*
 * Abstract holder for the multi-select bottom sheet layout. It keeps final references to the back
 * and close buttons, the container, the list and the title text, plus the dialog that serves as
 * the view model. Binding that model is left to a subclass through setViewModel(). Instances come
 * from inflate(), which lets the data binding library supply the concrete subclass for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.spending.MultiSelectDialog;

public abstract class MultiSelectBottomSheetBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ImageButton closeButton;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  protected MultiSelectDialog viewModel;

  protected MultiSelectBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, LinearLayout container, ImageButton closeButton,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static MultiSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library generated for it.
    // The cast holds as long as that layout stays mapped to a subclass of this type.
    return (MultiSelectBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.fragment_multi_select_bottom_sheet, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable MultiSelectDialog viewModel);
}
