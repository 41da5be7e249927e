/*
 * Abstract binding for the gifting-receiving bottom sheet layout, holding final references to its
 * title, message, footer text, close button, primary bottom button and root ConstraintLayout. The
 * two static inflate methods inflate that layout through ViewDataBinding.inflateInternal and cast
 * the result. The cast only succeeds if the binding created for that layout is a
 * GiftingReceivingBottomSheetBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.components.TitleComponent;

public abstract class GiftingReceivingBottomSheetBinding extends ViewDataBinding {
    public final ButtonPrimaryBottomComponent bottomButton;
    public final ImageButton closeButton;
    public final ParagraphComponent messageText;
    public final ConstraintLayout rootLayout;
    public final TextView footerText;
    public final TitleComponent titleView;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the binding
     * tracks; the view references are assigned once here and are final afterwards.
     */
    protected GiftingReceivingBottomSheetBinding(Object bindingComponent, View root, int localFieldCount
            , ButtonPrimaryBottomComponent bottomButton
            , ImageButton closeButton
            , ParagraphComponent messageText
            , ConstraintLayout rootLayout
            , TextView footerText
            , TitleComponent titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomButton = bottomButton;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.footerText = footerText;
        this.titleView = titleView;
    }

    public static GiftingReceivingBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, so callers that have no custom
        // DataBindingComponent can use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftingReceivingBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (GiftingReceivingBottomSheetBinding) ViewDataBinding.inflateInternal(inflater,
                com.torrevik.R.layout.fragment_membership_gifting_receiving_bottom_sheet_dialog, root, attachToRoot, component);
    }
}
