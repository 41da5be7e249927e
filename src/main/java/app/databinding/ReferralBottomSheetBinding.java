/*
 * Declares the abstract binding for the referral bottom sheet layout, holding its title text and
 * RecyclerView and a ReferralBottomSheet view model that a subclass binds through setViewModel().
 * The static inflate() overloads inflate R.layout.fragment_referral_bottom_sheet through
 * ViewDataBinding.inflateInternal(), which returns the binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.R;

import app.referral2.ReferralBottomSheet;

public abstract class ReferralBottomSheetBinding extends ViewDataBinding {
  // fields
  public final TextView titleView;

  public final RecyclerView recyclerView;

  protected ReferralBottomSheet viewModel;

  // constructors
  protected ReferralBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  // inflate
  public static ReferralBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the result of DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component argument goes straight to inflateInternal(), and attachToRoot
   * decides whether the inflated view is added to root.
   */
  @Deprecated
  public static ReferralBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_referral_bottom_sheet, root, attachToRoot, component);
  }

  // methods
  public abstract void setViewModel(ReferralBottomSheet viewModel);
}
