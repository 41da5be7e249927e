/*
 * Abstract data-binding base for a confirmation dialog layout that exposes its single image view
 * and holds a ConfirmationActivity variable. Subclasses must implement setActivity to store and
 * bind that activity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.torrevik.activities.dialogs.ConfirmationActivity;

public abstract class ConfirmationDialogBinding extends ViewDataBinding {
    protected ConfirmationActivity mActivity;
    // view vars
    public final ImageView image;

    protected ConfirmationDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView ImageView) {
        super(bindingComponent, root, localFieldCount);
        image = ImageView;
    }

    /**
     * Sets the activity variable used in data binding
     */
    public abstract void setActivity(ConfirmationActivity activity);

}
