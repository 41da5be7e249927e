/*
 * Abstract data binding base for the send check screen: it holds final, non-null references to the
 * amount and note inputs, recipient and account sections, labels, the send button and the included
 * toolbar binding, plus a protected activity field. Subclasses pass the views to the constructor
 * and implement setActivity; getActivity reads the field back.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.activities.check.send.SendCheckActivity;

public abstract class SendCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView label1;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView label2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout section;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final LinearLayout noteSection;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final TextView recipientSubtitleText;

  @NonNull
  public final TextView recipientTitleText;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView accountSubtitleText;

  @NonNull
  public final TextView accountTitleText;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout recipientSection;

  @NonNull
  public final TextView label8;

  /**
   * The included toolbar is held as its own binding, so its views are reached through that object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Written by the subclass's setActivity and read back by getActivity.
   */
  protected SendCheckActivity activity;

  /**
   * The local field count is forwarded to ViewDataBinding and tells it how many observable fields
   * the subclass tracks.
   */
  protected SendCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountInput, TextView label1, RelativeLayout container, TextView label2,
      ImageView icon, LinearLayout section, TextView label3, TextInputEditText noteInput,
      LinearLayout noteSection, TextInputLayout noteLayout, TextView recipientSubtitleText, TextView recipientTitleText,
      MaterialButton sendButton, TextView accountSubtitleText, TextView accountTitleText, ImageView image2,
      LinearLayout recipientSection, TextView label8, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.label1 = label1;
    this.container = container;
    this.label2 = label2;
    this.icon = icon;
    this.section = section;
    this.label3 = label3;
    this.noteInput = noteInput;
    this.noteSection = noteSection;
    this.noteLayout = noteLayout;
    this.recipientSubtitleText = recipientSubtitleText;
    this.recipientTitleText = recipientTitleText;
    this.sendButton = sendButton;
    this.accountSubtitleText = accountSubtitleText;
    this.accountTitleText = accountTitleText;
    this.image2 = image2;
    this.recipientSection = recipientSection;
    this.label8 = label8;
    this.toolbar = toolbar;
  }

  /**
   * null is accepted.
   */
  public abstract void setActivity(@Nullable SendCheckActivity activity);

  /**
   * Returns whatever the activity field holds, which is null until something assigns it.
   */
  @Nullable
  public SendCheckActivity getActivity() {
    return activity;
  }
}
