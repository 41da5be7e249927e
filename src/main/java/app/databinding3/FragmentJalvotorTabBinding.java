/*
 * Inflation goes through the static inflate methods, which ask the data-binding library to inflate
 * fragment_jalvotor_tab and cast the returned binding to this type. The protected constructor only
 * stores the views handed to it, so once inflate returns callers can use valueComponent, cardView
 * and recyclerView directly.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.torrevik.design.qdl2.components.ListCellValueComponent;
import com.torrevik.R;

import app.jalvotor.overview.JalvotorListFragment;

/**
 * Base binding for fragment_jalvotor_tab. It exposes the card, list and value views as public fields,
 * and the subclass supplies setViewModel.
 */
public abstract class FragmentJalvotorTabBinding extends ViewDataBinding {

  public final MaterialCardView cardView;
  public final RecyclerView recyclerView;
  public final ListCellValueComponent valueComponent;
  /**
   * Assigned by setViewModel in the subclass, whose executeBindings never reads it.
   */
  protected JalvotorListFragment viewModel;

  protected FragmentJalvotorTabBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ListCellValueComponent valueComponent,
      MaterialCardView cardView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueComponent = valueComponent;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(JalvotorListFragment viewModel);

  public static FragmentJalvotorTabBinding inflate(LayoutInflater inflater,
      ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the library's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJalvotorTabBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object componente) {
    // The cast succeeds only when the library's mapping for this layout yields a
    // FragmentJalvotorTabBinding subclass.
    return (FragmentJalvotorTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_jalvotor_tab, root, attachToRoot, componente);
  }
}
