/*
 * Holds the views of the manual review screen as public final fields for code that uses the
 * binding: headline and body texts, an image, header texts, two upload buttons and an included
 * toolbar binding. The constructor passes the binding component, root and local field count to
 * ViewDataBinding before storing the views. setActivity is abstract, so the subclass decides how
 * the ManualReviewActivity reaches mActivity and the views.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ManualReviewBinding2: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class ManualReviewBindingBase extends ViewDataBinding {
    public final android.widget.TextView firstHeadline;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView secondHeadline;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textviewBillHeader;
    public final android.widget.TextView textviewHeaderText;
    /**
     * A nested binding rather than a view; the toolbar's own views are reached through it.
     */
    public final ToolbarBinding toolbarBinding;
    public final com.google.android.material.button.MaterialButton uploadIdButton;
    public final com.google.android.material.button.MaterialButton uploadProofOfAddressButton;
    /**
     * Protected so the subclass that implements setActivity can store and read it.
     */
    protected com.torrevik.customer.views.ManualReviewActivity mActivity;

    /**
     * bindingComponent is typed Object to match the ViewDataBinding constructor it is forwarded
     * to.
     */
    protected ManualReviewBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView firstHeadline
            , android.widget.TextView firstText
            , android.widget.TextView secondText
            , android.widget.TextView secondHeadline
            , android.widget.ImageView imageView
            , android.widget.TextView textviewBillHeader
            , android.widget.TextView textviewHeaderText
            , ToolbarBinding toolbarBinding
            , com.google.android.material.button.MaterialButton uploadIdButton
            , com.google.android.material.button.MaterialButton uploadProofOfAddressButton) {
        // localFieldCount is the number of observable slots the subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.firstHeadline = firstHeadline;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondHeadline = secondHeadline;
        this.imageView = imageView;
        this.textviewBillHeader = textviewBillHeader;
        this.textviewHeaderText = textviewHeaderText;
        this.toolbarBinding = toolbarBinding;
        this.uploadIdButton = uploadIdButton;
        this.uploadProofOfAddressButton = uploadProofOfAddressButton;
    }

    public abstract void setActivity(com.torrevik.customer.views.ManualReviewActivity Activity);
}
