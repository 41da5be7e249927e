/*
 * Holds the button, recycler view and nested ToolbarBinding of a picker screen as public fields,
 * and declares setActivity so a subclass can store the InvestTimeHorizonPickerActivity in
 * mActivity. The constructor passes the root and local-field count to ViewDataBinding before
 * keeping the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrevik.investments.views.InvestTimeHorizonPickerActivity;

public abstract class InvestTimeHorizonPickerBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final RecyclerView recyclerView;

  public final ToolbarBinding toolbar;

  protected InvestTimeHorizonPickerActivity mActivity;

  protected InvestTimeHorizonPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, RecyclerView recyclerView,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(InvestTimeHorizonPickerActivity activity);
}
