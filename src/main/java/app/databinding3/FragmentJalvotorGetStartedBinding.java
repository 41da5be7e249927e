/*
 * Declares the data binding for the fragment_jalvotor_get_started layout, exposing its
 * RecyclerView and a bindable reference typed as JalvotorGetStartedFragment.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvotor.overview.JalvotorGetStartedFragment;

import com.torrevik.R;

/**
 * Abstract data binding for fragment_jalvotor_get_started. The concrete instance comes from
 * inflateInternal using that layout id.
 */
public abstract class FragmentJalvotorGetStartedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected JalvotorGetStartedFragment mViewModel;

  protected FragmentJalvotorGetStartedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentJalvotorGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJalvotorGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds the binding registered for it, which is
    // then cast to this type.
    return ViewDataBinding.<FragmentJalvotorGetStartedBinding>inflateInternal(inflater, R.layout.fragment_jalvotor_get_started, root, attachToRoot, component);
  }
}
