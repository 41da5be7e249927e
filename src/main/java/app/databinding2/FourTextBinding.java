/*
 * Abstract binding base that holds four TextView references supplied by a subclass and a protected
 * ListItem0202aViewModel slot for subclasses to assign and bind from; it has no binding logic of
 * its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView firstText;
    public final android.widget.TextView fourthText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;
    // variables
    protected app.listitems.ListItem0202aViewModel viewModel;

    /**
     * Takes the views in first, second, third, fourth order; the view model slot is left unset
     * here.
     */
    protected FourTextBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView thirdText, android.widget.TextView fourthText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
