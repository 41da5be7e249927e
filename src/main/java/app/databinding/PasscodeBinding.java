/*
 * Abstract data-binding base for a passcode screen: four square views, header and subtitle texts,
 * a numeric keypad and a toolbar, all fixed in public final fields at construction. The bound
 * variable is a PasscodeActivity rather than a view model, and subclasses must implement
 * setActivity to receive it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.NumPadComponent;
import com.torrevik.signup.views.PasscodeActivity;
import com.torrevik.widgets.PasscodeSquareView;

public abstract class PasscodeBinding extends ViewDataBinding {
  protected PasscodeActivity activity;

  public final PasscodeSquareView square1;

  public final PasscodeSquareView square2;

  public final PasscodeSquareView square3;

  public final PasscodeSquareView square4;

  public final TextView headerText;

  public final TextView subtitleText;

  public final NumPadComponent numPad;

  public final Toolbar toolbar;

  protected PasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasscodeSquareView square1, PasscodeSquareView square2, PasscodeSquareView square3,
      PasscodeSquareView square4, TextView headerText, TextView subtitleText, NumPadComponent numPad,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.square1 = square1;
    this.square2 = square2;
    this.square3 = square3;
    this.square4 = square4;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.numPad = numPad;
    this.toolbar = toolbar;
  }

  /**
   * Abstract here, so each concrete binding decides how the activity reaches the protected
   * activity field.
   */
  public abstract void setActivity(PasscodeActivity activity);
}
