/*
 * Holds typed references to a layout's two guidelines, button, image, two texts and included
 * toolbar, plus the activity variable that a subclass binds through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.activities.check.send.SendCheckIntroActivity;

public abstract class SendCheckIntroBindingBase extends ViewDataBinding {
  
/**
 * Left for subclasses to store the bound activity; nothing in this class assigns it.
 */
protected SendCheckIntroActivity activity;

          public final MaterialButton continueButton;
          
  
          public final ImageView iconImage;
          
  
        public final Guideline startGuideline;
        
  
        public final TextView titleText;
        
  public abstract void setActivity(SendCheckIntroActivity data);



          public final ToolbarBinding toolbar;

          public final Guideline endGuideline;

        public final TextView bodyText;

    /**
     * index is the number of observable local field ids a subclass may register, passed straight
     * to ViewDataBinding. The views are stored exactly as given, without null checks.
     */
    protected SendCheckIntroBindingBase(Object bindingComponent, View root, int index,  Guideline startGuideline, Guideline endGuideline, MaterialButton continueButton, TextView titleText, ImageView iconImage, TextView bodyText, ToolbarBinding toolbar) {
        super(bindingComponent, root, index);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.continueButton = continueButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.toolbar = toolbar;
    }
}
