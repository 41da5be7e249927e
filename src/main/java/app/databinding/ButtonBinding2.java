/*
 * Abstract binding for a layout with one MaterialButton, paired with a FooterButtonViewModel slot
 * that subclasses fill and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.viewmodel.FooterButtonViewModel;

public abstract class ButtonBinding2 extends ViewDataBinding {

    /**
     * View-model slot; this class neither sets nor reads it.
     */
    protected FooterButtonViewModel mViewModel;

    public final MaterialButton actionButton;
    protected ButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
