/*
 * Abstract data-binding base exposing one ListItem0100a widget, fixed at construction, bound to a
 * SectionHeaderViewModel held in the protected model field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrevik.design.widgets.ListItem0100a;

import app.membership2.SectionHeaderViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
  protected SectionHeaderViewModel model;

  public final ListItem0100a item;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItem0100a item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }
}
