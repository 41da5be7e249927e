/*
 * Declares the view references of the send card activation layout; a concrete subclass supplies
 * every view through the constructor, and the fields stay fixed afterwards. The static inflate
 * methods delegate to ViewDataBinding.inflateInternal with no parent and no attachment, and return
 * the binding that the data binding runtime creates for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SendCardActivationBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  /**
   * _localFieldCount is passed to ViewDataBinding, where it sets how many observable fields the
   * subclass can register listeners for.
   */
  protected SendCardActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, MaterialButton sendButton, Guideline topGuideline,
      Guideline startGuideline, Guideline endGuideline, ProgressBar progressBar,
      TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.sendButton = sendButton;
    this.topGuideline = topGuideline;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @NonNull
  public static SendCardActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, so any binding adapters it provides apply to
    // this layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendCardActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns an unattached root whose layout params are not
    // resolved against any container.
    return ViewDataBinding.<SendCardActivationBinding>inflateInternal(inflater,
        com.torrevik.R.layout.activity_send_card_activation, null, false, component);
  }
}
