/*
 * Abstract data-binding base for a ConstraintLayout holding a StackedImagesComponent (the avatars
 * field), a title, a subtitle and a button. Subclasses pass the views in and keep a
 * StackedImagesViewModel in mViewModel. All five view fields are final and set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.design.qdl2.nonapproved.StackedImagesComponent;

import app.stackedimages.StackedImagesViewModel;

public abstract class StackedImagesBinding extends ViewDataBinding {

    /**
     * Never assigned in this class; it stays null until a subclass sets it.
     */
    protected StackedImagesViewModel mViewModel;

    public final ConstraintLayout layout;
    public final StackedImagesComponent avatars;
    public final MaterialButton button;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observable
     * fields by it.
     */
    protected StackedImagesBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   ConstraintLayout layout,
                                   StackedImagesComponent avatars,
                                   MaterialButton button,
                                   TextView titleText,
                                   TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.avatars = avatars;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
