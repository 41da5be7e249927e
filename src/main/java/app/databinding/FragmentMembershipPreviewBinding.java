/*
 * Declares the binding for the membership preview layout: a CTA button, a RecyclerView and a
 * MembershipPreviewSheet model that concrete subclasses apply through setViewModel. The static
 * inflate methods build the concrete binding through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

import membership2.MembershipPreviewSheet;

public abstract class FragmentMembershipPreviewBinding extends ViewDataBinding {
  public final MaterialButton ctaButton;

  public final RecyclerView list;

  protected MembershipPreviewSheet mViewModel;

  protected FragmentMembershipPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton ctaButton, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaButton = ctaButton;
    this.list = list;
  }

  public abstract void setViewModel(MembershipPreviewSheet viewModel);

  public static FragmentMembershipPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembershipPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding class the runtime registered for
    // it; attachToRoot behaves as it does for LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_membership_preview, root, attachToRoot, component);
  }
}
