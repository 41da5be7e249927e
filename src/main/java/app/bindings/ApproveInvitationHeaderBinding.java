/*
 * Abstract data-binding base for an approval header layout; it only holds the component view model
 * that the implementation subclass pushes into the header view.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ApproveInvitationHeaderBinding extends ViewDataBinding {

    protected ComponentViewModel mModel;

    protected ApproveInvitationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
