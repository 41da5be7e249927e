/*
 * Abstract data binding for the upcoming deposit screen, exposing the progress bar, recycler view
 * and toolbar that a subclass passes to the constructor. Both inflate methods end in
 * inflateInternal with no parent and no attachment; the one-argument form supplies the default
 * DataBindingComponent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.R;

public abstract class UpcomingDepositBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  protected UpcomingDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UpcomingDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned binding's root is not attached anywhere, so
    // the caller must add it to a hierarchy.
    return inflateInternal(inflater, R.layout.activity_jalvotor_upcoming_deposit, null, false, component);
  }
}
