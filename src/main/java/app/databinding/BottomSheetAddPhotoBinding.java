/*
 * Holds references to the add-photo bottom sheet's title, message, image, content container and
 * two buttons, plus the dialog object bound as its view model. Callers create it through inflate,
 * which builds the binding from the sheet's layout resource and returns it typed as this class.
 * The view model is then attached through setViewModel, which the concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import app.imagesearch.ActionSheetDialog;

public abstract class BottomSheetAddPhotoBinding extends ViewDataBinding {

    public final TextView titleView;
    public final SquircleImageComponent squircleImage;
    public final MaterialButton positiveButton;
    public final ConstraintLayout contentLayout;
    public final MaterialButton negativeButton;
    public final TextView messageView;
    protected ActionSheetDialog mViewModel;

    protected BottomSheetAddPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , SquircleImageComponent squircleImage
        , MaterialButton positiveButton
        , ConstraintLayout contentLayout
        , MaterialButton negativeButton
        , TextView messageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.squircleImage = squircleImage;
        this.positiveButton = positiveButton;
        this.contentLayout = contentLayout;
        this.negativeButton = negativeButton;
        this.messageView = messageView;
    }
    /**
     * Convenience form that supplies the process-wide default binding component, so callers need
     * not pass one.
     */
    public static BottomSheetAddPhotoBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomSheetAddPhotoBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot,  Object bindingComponent) {
        // Hands the sheet's layout id to the data binding library and casts the returned binding
        // to this type. root and attachToRoot follow the usual LayoutInflater rules.
        return (BottomSheetAddPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_add_photo, root, attachToRoot, bindingComponent);
    }
    /**
     * Takes the dialog object itself as the view model; the subclass decides which views it
     * refreshes.
     */
    public abstract void setViewModel( ActionSheetDialog ViewModel);

}
