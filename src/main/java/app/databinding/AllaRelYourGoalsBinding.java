/*
 * Abstract data-binding base for a screen with an action button, a goals RecyclerView and an
 * included toolbar binding. The constructor only stores the views a concrete subclass passes in,
 * after ViewDataBinding is set up. The subclass implements setActivity to take the
 * AllaRelYourGoalsActivity variable, and the protected mActivity field is declared for it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrevik.allarel.views.AllaRelYourGoalsActivity;

public abstract class AllaRelYourGoalsBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView goalsList;

  @NonNull
  public final ToolbarBinding toolbar;

  protected AllaRelYourGoalsActivity mActivity;

  protected AllaRelYourGoalsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton, RecyclerView goalsList,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.goalsList = goalsList;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable AllaRelYourGoalsActivity activity);
}
