/*
 * Abstract data-binding base for a milestone celebration screen. It holds a cover image, a
 * guideline, title and subtitle text, a progress bar, a content layout, a primary bottom button, a
 * toolbar and an outer frame layout. The constructor passes the binding component, root and local
 * field count to ViewDataBinding, then stores the views a concrete subclass supplies. That
 * subclass implements setActivity to accept the MilestoneCelebrationActivity variable, for which
 * the protected mActivity field is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.milestone.MilestoneCelebrationActivity;

public abstract class MilestoneCelebrationBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ButtonPrimaryBottomComponent primaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout rootFrame;

  protected MilestoneCelebrationActivity mActivity;

  protected MilestoneCelebrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView coverImage, Guideline guideline, TextView titleText,
      ProgressBar progressBar, ConstraintLayout contentLayout,
      ButtonPrimaryBottomComponent primaryButton, TextView subtitleText, Toolbar toolbar,
      FrameLayout rootFrame) {
    // ViewDataBinding must be set up first; each view field is final and assigned exactly once
    // after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.rootFrame = rootFrame;
  }

  public abstract void setActivity(@Nullable MilestoneCelebrationActivity activity);
}
