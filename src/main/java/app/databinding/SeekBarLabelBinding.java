/*
 * Abstract binding for an invest calculator page. It exposes two seek bars, six labels, two images
 * inside two frames, a plain button, a material action button and their container as public final
 * fields. Subclasses manage the InvestCalculatorPage kept in mModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import invest.upsell.InvestCalculatorPage;

public abstract class SeekBarLabelBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final MaterialButton actionButton;

  public final ConstraintLayout container;

  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelSix;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final SeekBar seekBarOne;

  public final SeekBar seekBarTwo;

  protected InvestCalculatorPage mModel;

  /**
   * The parameter order differs from the field declaration order: actionButton comes third and
   * container fourth, with imageTwo and the seek bars after them. Callers must pass the views in
   * this constructor order, or views of the same class will land in the wrong fields.
   */
  protected SeekBarLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView imageOne, MaterialButton actionButton,
      ConstraintLayout container, ImageView imageTwo, SeekBar seekBarOne, FrameLayout frameOne,
      FrameLayout frameTwo, SeekBar seekBarTwo, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageOne = imageOne;
    this.actionButton = actionButton;
    this.container = container;
    this.imageTwo = imageTwo;
    this.seekBarOne = seekBarOne;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.seekBarTwo = seekBarTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }
}
