/*
 * Serves as the abstract data binding type for the activity_save_multi_savings_goals layout,
 * exposing only its recycler and toolbar. A subclass supplies those views through the protected
 * constructor. The static inflate methods inflate the layout through ViewDataBinding and return it
 * typed as this class.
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

import com.torrevik.R;

public abstract class SaveMultiSavingsGoalsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  protected SaveMultiSavingsGoalsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SaveMultiSavingsGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is whatever was set as the app-wide
    // default and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveMultiSavingsGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates with no parent and without attaching, then binds the new view. The
    // cast narrows the result to this type.
    return (SaveMultiSavingsGoalsBinding) ViewDataBinding.<SaveMultiSavingsGoalsBinding>inflateInternal(inflater, R.layout.activity_save_multi_savings_goals, null, false, component);
  }
}
