/*
 * Abstract data-binding holder for a layout with four passcode squares, an error text, a number
 * pad, a subtitle, a scroll view and a toolbar; a subclass implements setActivity and performs the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.torrevik.activities.auth.views.VerifyMfaActivity;
import com.torrevik.design.qdl2.components.NumPadComponent;
import com.torrevik.widgets.PasscodeSquareView;

public abstract class VerifyMfaBinding extends ViewDataBinding {

  public final ScrollView mScrollView;
  public final PasscodeSquareView mPasscode1;
  public final PasscodeSquareView mPasscode2;
  public final PasscodeSquareView mPasscode3;
  public final PasscodeSquareView mPasscode4;
  public final TextView mErrorText;
  public final NumPadComponent mNumPad;
  public final TextView mSubtitleText;
  public final Toolbar mToolbar;
  /**
   * The bound VerifyMfaActivity, which a subclass stores through setActivity.
   */
  protected VerifyMfaActivity mActivity;

  /**
   * Views arrive in parameter order, passcodes first, and are assigned by position, so mPasscode21
   * and mPasscode34 land in mPasscode2 and mPasscode3; _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected VerifyMfaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasscodeSquareView mPasscode1, PasscodeSquareView mPasscode21, PasscodeSquareView mPasscode34,
      PasscodeSquareView mPasscode4, TextView mErrorText, NumPadComponent mNumPad,
      ScrollView mScrollView, TextView mSubtitleText, Toolbar mToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPasscode1 = mPasscode1;
    this.mPasscode2 = mPasscode21;
    this.mPasscode3 = mPasscode34;
    this.mPasscode4 = mPasscode4;
    this.mErrorText = mErrorText;
    this.mNumPad = mNumPad;
    this.mScrollView = mScrollView;
    this.mSubtitleText = mSubtitleText;
    this.mToolbar = mToolbar;
  }

  public abstract void setActivity(@Nullable VerifyMfaActivity activity);

}
