/*
 * Declares the views and the TermsActivity variable of the terms screen's data binding. The
 * constructor stores the views that a concrete binding passes in, and setTerms is left to that
 * binding to implement.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.customer.views.TermsActivity;
import com.torrevik.design.widgets.CaptionB;

public abstract class TermsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox acceptCheckBox;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CaptionB bodyCaption;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final WebView termsWebView;

  /**
   * This is the nested binding of the included toolbar layout, not a View; its views are reached
   * through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  /**
   * Set only through setTerms in a concrete binding; nothing in this class reads it.
   */
  protected TermsActivity terms;

  protected TermsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CheckBox acceptCheckBox, MaterialButton continueButton,
      CheckBox secondCheckBox, CaptionB bodyCaption, Group contentGroup, WebView termsWebView,
      ToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.acceptCheckBox = acceptCheckBox;
    this.continueButton = continueButton;
    this.secondCheckBox = secondCheckBox;
    this.bodyCaption = bodyCaption;
    this.contentGroup = contentGroup;
    this.termsWebView = termsWebView;
    this.toolbarInclude = toolbarInclude;
  }

  public abstract void setTerms(@Nullable TermsActivity terms);
}
