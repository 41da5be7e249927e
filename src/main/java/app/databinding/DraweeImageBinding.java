/*
 * Abstract binding base that exposes its layout's drawee image view and holds an ImageActions
 * model field for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.ImageActions;

public abstract class DraweeImageBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView image;
    protected ImageActions mTextModel;

    protected DraweeImageBinding(Object bindingComponent, View root, int localFieldCount,
            SimpleDraweeView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
