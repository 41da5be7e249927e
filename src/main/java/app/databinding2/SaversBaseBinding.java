/*
 * Abstract binding base that exposes eight views of one layout as final public fields: two
 * AppCompatTextViews, a CardView, two ConstraintLayouts and three SquircleImageComponents. It
 * declares no view model. The constructor stores each view exactly as passed, after the superclass
 * call.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SaversBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public final androidx.cardview.widget.CardView cardView;

    public final com.torrevik.design.qdl2.nonapproved.SquircleImageComponent imageComponent;

    /**
     * A ConstraintLayout from the layout, separate from the _root view handed to ViewDataBinding;
     * SaversSectionBinding fills it from mapping slot 1.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final androidx.constraintlayout.widget.ConstraintLayout savers;

    public final com.torrevik.design.qdl2.nonapproved.SquircleImageComponent firstSaverImage;

    public final com.torrevik.design.qdl2.nonapproved.SquircleImageComponent secondSaverImage;

    public final androidx.appcompat.widget.AppCompatTextView amountView;

  /**
   * Views arrive by position, so swapping two parameters of the same type still compiles but fills
   * the wrong fields.
   */
  protected SaversBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleView,
      androidx.cardview.widget.CardView cardView,
             com.torrevik.design.qdl2.nonapproved.SquircleImageComponent imageComponent,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.constraintlayout.widget.ConstraintLayout savers,
      com.torrevik.design.qdl2.nonapproved.SquircleImageComponent firstSaverImage,
      com.torrevik.design.qdl2.nonapproved.SquircleImageComponent secondSaverImage,
      androidx.appcompat.widget.AppCompatTextView amountView ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.cardView = cardView;
    this.imageComponent = imageComponent;
    this.root = root;
    this.savers = savers;
    this.firstSaverImage = firstSaverImage;
    this.secondSaverImage = secondSaverImage;
    this.amountView = amountView;
  }

}
