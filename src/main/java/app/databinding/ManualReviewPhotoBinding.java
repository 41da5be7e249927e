/*
 * Abstract data-binding class for a photo-review layout: it stores three check boxes, a
 * LinearLayout, a Fresco photo view, an included toolbar binding and a submit button, plus a
 * bindable activity that a concrete subclass sets through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.torrevik.customer.views.ManualReviewPhotoActivity;

public abstract class ManualReviewPhotoBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox backCheck;
    @NonNull
    public final CheckBox frontCheck;
    @NonNull
    public final CheckBox glareCheck;
    @NonNull
    public final LinearLayout photoContainer;
    @NonNull
    public final SimpleDraweeView photoView;
    /**
     * The included toolbar is held as its own binding object, not as a single view.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final MaterialButton submitButton;

    @Bindable
    protected ManualReviewPhotoActivity mActivity;

    /**
     * Views are passed in the same order as the fields, after the binding component, root view and
     * observable count, and stored unchanged.
     */
    protected ManualReviewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CheckBox backCheck, CheckBox frontCheck, CheckBox glareCheck, LinearLayout photoContainer, SimpleDraweeView photoView, ToolbarBinding toolbar, MaterialButton submitButton) {

        super(_bindingComponent, _root, _localFieldCount);
        this.backCheck = backCheck;
        this.frontCheck = frontCheck;
        this.glareCheck = glareCheck;
        this.photoContainer = photoContainer;
        this.photoView = photoView;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
    }

    public abstract void setActivity(@Nullable ManualReviewPhotoActivity activity);

}
