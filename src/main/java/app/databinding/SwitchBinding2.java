/*
 * Abstract binding holding one SwitchMaterial control and a TitleSubtitleSwitchViewModel slot;
 * binding the switch state is left to concrete subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.viewmodel.TitleSubtitleSwitchViewModel;

public abstract class SwitchBinding2 extends ViewDataBinding {

    /**
     * Nothing in this class assigns it.
     */
    protected TitleSubtitleSwitchViewModel mViewModel;

    public final SwitchMaterial switchControl;
    protected SwitchBinding2(Object _bindingComponent, View _root, int _localFieldCount, SwitchMaterial switchControl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchControl = switchControl;
    }
}
