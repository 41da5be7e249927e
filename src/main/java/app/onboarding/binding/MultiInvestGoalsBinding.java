/*
 * Serves as the abstract data binding type for the activity_multi_invest_goals layout, exposing
 * its bottom button, recycler and toolbar. A subclass finds those views and passes them up through
 * the protected constructor. The static inflate methods inflate the layout through ViewDataBinding
 * and return the result typed as this class.
 */
package app.onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.R;

public abstract class MultiInvestGoalsBinding extends ViewDataBinding {
  @NonNull
  public final ButtonPrimaryBottomComponent button;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the subclass
   * watches.
   */
  protected MultiInvestGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonPrimaryBottomComponent button, RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MultiInvestGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is whatever was set as the app-wide
    // default and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiInvestGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates with no parent and without attaching, then binds the new view. The
    // cast narrows the result to this type.
    return (MultiInvestGoalsBinding) ViewDataBinding.<MultiInvestGoalsBinding>inflateInternal(inflater, R.layout.activity_multi_invest_goals, null, false, component);
  }
}
