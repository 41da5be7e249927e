/*
 * Abstract data-binding base for a product-selector screen. It keeps final references to nine
 * views of the layout, among them a ProductSelectorWidget and a Toolbar, plus one layout variable,
 * the hosting ProductSelectorActivity. The constructor hands the binding component, root and local
 * field count to ViewDataBinding. It then stores each view exactly as passed, so a subclass
 * decides which inflated view fills each field.
 */
package app.databinding;

import android.view.View;

import com.torrevik.membership.productselector.views.ProductSelectorActivity;

public abstract class ActivityProductSelectorBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout buttonsLayout;
    public final android.widget.TextView subtitleText;
    public final com.torrevik.membership.productselector.views.ProductSelectorWidget productSelector;
    public final android.widget.FrameLayout fragmentContainer;
    public final com.google.android.material.button.MaterialButton continueButton;
    public final android.widget.TextView priceText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Starts as null, and this class itself never assigns it.
     */
    protected ProductSelectorActivity activity;

    protected ActivityProductSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , android.widget.TextView titleText
        , android.widget.LinearLayout buttonsLayout
        , android.widget.TextView subtitleText
        , com.torrevik.membership.productselector.views.ProductSelectorWidget productSelector
        , android.widget.FrameLayout fragmentContainer
        , com.google.android.material.button.MaterialButton continueButton
        , android.widget.TextView priceText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.buttonsLayout = buttonsLayout;
        this.subtitleText = subtitleText;
        this.productSelector = productSelector;
        this.fragmentContainer = fragmentContainer;
        this.continueButton = continueButton;
        this.priceText = priceText;
        this.toolbar = toolbar;
    }
    /**
     * The sole variable setter declared here; the subclass defines how a new activity reaches the
     * views.
     */
    public abstract void setActivity(ProductSelectorActivity activity);
}
