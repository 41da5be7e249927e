/*
 * Holds typed references to every view of the direct-deposit signature screen: the back and submit
 * buttons, three icons, the signature pad, several text labels and the binding of the included
 * toolbar. The constructor only stores the views it is handed. An implementing subclass provides
 * setActivity, with mActivity as its backing field. The one-argument inflate adds the default
 * binding component. The two-argument form then inflates the activity layout with no parent, so
 * the caller must attach the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.funding.directdeposit.views.DirectDepositSignatureActivity;
import com.torrevik.funding.directdeposit.views.QSignaturePad;

public abstract class DirectDepositSignatureBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final QSignaturePad signaturePad;

  @NonNull
  public final TextView subtitleText;

  /**
   * This is the binding of an included toolbar layout rather than a plain view, so the toolbar's
   * own child views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextView signHereTv;

  /**
   * Backing field for the activity variable that setActivity receives. It is protected so the
   * implementing subclass can store it and read it.
   */
  protected DirectDepositSignatureActivity mActivity;

  protected DirectDepositSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, ImageView closeIcon, ImageView helpIcon, ImageView infoIcon,
      MaterialButton submitButton, TextView titleText, QSignaturePad signaturePad,
      TextView subtitleText, ToolbarBinding toolbar, TextView nameText, TextView dateText,
      TextView amountText, TextView footerText, TextView errorText, TextView legalText,
      TextView signHereTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.infoIcon = infoIcon;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.signaturePad = signaturePad;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.footerText = footerText;
    this.errorText = errorText;
    this.legalText = legalText;
    this.signHereTv = signHereTv;
  }

  public abstract void setActivity(@Nullable DirectDepositSignatureActivity activity);

  @NonNull
  public static DirectDepositSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered through DataBindingUtil, so every binding inflated this way
    // shares one binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DirectDepositSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached and without parent
    // layout params, and the caller has to attach it.
    return ViewDataBinding.<DirectDepositSignatureBinding>inflateInternal(inflater, com.torrevik.R.layout.activity_direct_deposit_signature, null, false, component);
  }
}
