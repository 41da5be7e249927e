/*
 * Declares the data binding for the fragment_jalvotor_router layout, exposing a fragment
 * container, a progress bar and a bindable router-fragment variable. Instances come from the
 * inflate overloads. The variable is set through an abstract setter that a concrete subclass
 * supplies.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.torrevik.R;
import com.torrevik.jalvotor.router.views.JalvotorRouterFragment;

/**
 * Abstract data binding for fragment_jalvotor_router, holding the fragment container and progress bar
 * views.
 */
public abstract class FragmentJalvotorRouterBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected JalvotorRouterFragment mRouterFragment;

  protected FragmentJalvotorRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  /**
   * Abstract, so the effect of setting the fragment depends on the concrete subclass that
   * inflateInternal creates.
   */
  public abstract void setRouterFragment(@Nullable JalvotorRouterFragment routerFragment);

  @NonNull
  public static FragmentJalvotorRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJalvotorRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and casts the binding that inflateInternal builds for it to this
    // type.
    return ViewDataBinding.<FragmentJalvotorRouterBinding>inflateInternal(inflater, R.layout.fragment_jalvotor_router, root, attachToRoot, component);
  }
}
