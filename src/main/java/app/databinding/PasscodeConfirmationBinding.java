/*
 * Abstract binding for a passcode confirmation screen. It holds the four PasscodeSquareView slots,
 * message and subtitle text, a number pad, a scroll view and a toolbar as public final fields. The
 * constructor only stores the views it receives, and subclasses implement setActivity to attach a
 * ConfirmationCodeActivity, kept in mActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.NumPadComponent;
import com.torrevik.signup.views.ConfirmationCodeActivity;
import com.torrevik.widgets.PasscodeSquareView;

public abstract class PasscodeConfirmationBinding extends ViewDataBinding {
  public final PasscodeSquareView passcodeOne;

  public final PasscodeSquareView passcodeTwo;

  public final PasscodeSquareView passcodeThree;

  public final PasscodeSquareView passcodeFour;

  public final TextView messageText;

  public final NumPadComponent numPad;

  public final ScrollView scrollView;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  protected ConfirmationCodeActivity mActivity;

  /**
   * Views are assigned once here and cannot be replaced later, because every field is final.
   */
  protected PasscodeConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasscodeSquareView passcodeOne, PasscodeSquareView passcodeTwo,
      PasscodeSquareView passcodeThree, PasscodeSquareView passcodeFour, TextView messageText,
      NumPadComponent numPad, ScrollView scrollView, TextView subtitleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passcodeOne = passcodeOne;
    this.passcodeTwo = passcodeTwo;
    this.passcodeThree = passcodeThree;
    this.passcodeFour = passcodeFour;
    this.messageText = messageText;
    this.numPad = numPad;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(ConfirmationCodeActivity activity);
}
