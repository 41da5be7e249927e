/*
 * Abstract binding base pairing a public CaptionA widget, set once in the constructor, with a
 * protected CaptionAViewModel that subclasses fill in.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.CaptionAViewModel;
import com.torrevik.design.widgets.CaptionA;

public abstract class CaptionABinding extends ViewDataBinding {

    public final CaptionA captionA;
    protected CaptionAViewModel viewModel;

    protected CaptionABinding(Object bindingComponent, View root, int localFieldCount, CaptionA captionA) {
        super(bindingComponent, root, localFieldCount);
        this.captionA = captionA;
    }
}
