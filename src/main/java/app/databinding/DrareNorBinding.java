/*
 * Holds the views of one screen: an EditText named amountEt, save and cancel buttons, a
 * LinearLayout container, title, subtitle and hint texts, and the binding of an included toolbar.
 * It also keeps a protected slot for a DrareNorActivity. The constructor only stores the views it
 * receives, in the order listed. setActivity is abstract, so storing the activity and rebinding
 * are left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DrareNorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText amountEt;
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.TextView hintText;
    /**
     * Nested binding for the included toolbar layout; its views are reached through this object.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    /**
     * This class never reads or writes this field; only subclasses can give it a value.
     */
    protected com.torrevik.funding.drarenor.views.DrareNorActivity activity;

    protected DrareNorBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.EditText amountEt
        , com.google.android.material.button.MaterialButton saveButton
        , android.widget.LinearLayout container
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.Button cancelButton
        , android.widget.TextView hintText
        , ToolbarBinding toolbarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.amountEt = amountEt;
        this.saveButton = saveButton;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cancelButton = cancelButton;
        this.hintText = hintText;
        this.toolbarBinding = toolbarBinding;
    }
    public abstract void setActivity(@Nullable com.torrevik.funding.drarenor.views.DrareNorActivity Activity);

}
