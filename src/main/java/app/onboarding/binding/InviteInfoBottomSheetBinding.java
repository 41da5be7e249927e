/*
 * Declares the abstract data binding for the invite_info_bottom_sheet layout. It exposes that
 * layout's button, description text, root ConstraintLayout and title as final fields, and keeps a
 * GotItBottomSheet view model for a subclass to set. Callers inflate through the static methods,
 * which pass the layout id to ViewDataBinding.inflateInternal. The concrete subclass built there
 * maps the views and hands them to this constructor.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bottomsheet.GotItBottomSheet;

import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.R;

public abstract class InviteInfoBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ButtonPrimaryBottomComponent button;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setViewModel; null until that is called.
   */
  protected GotItBottomSheet mViewModel;

  protected InviteInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonPrimaryBottomComponent button, TextView description, ConstraintLayout rootLayout,
      TextView title) {
    // Every view argument arrives already looked up by the subclass, so this constructor only
    // stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.description = description;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable GotItBottomSheet viewModel);

  @NonNull
  public static InviteInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the subclass instance the library creates for R.layout.invite_info_bottom_sheet,
    // already holding the mapped views.
    return ViewDataBinding.<InviteInfoBottomSheetBinding>inflateInternal(inflater, R.layout.invite_info_bottom_sheet, root, attachToRoot, component);
  }
}
