/*
 * Wires a ConfirmSheetDialog handler to the confirm-unshare sheet. setHandler stores the handler,
 * sets a dirty bit and requests a rebind. executeBindings then asks the handler for two fresh
 * click listeners and sets them on the cancel and confirm buttons. The icon, title and description
 * are located by id only and are never updated here.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.sheets.ConfirmSheetDialog;

import com.google.android.material.button.MaterialButton;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.R;

public class ConfirmUnshareBottomSheetBindingImpl extends ConfirmUnshareBottomSheetBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 are the tagged root layout and
     * buttons, and slots 3 to 5 are the views found by these ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
    }

    /**
     * Starts with every bit set so the first bind pass always runs. Bit 1 marks a new handler and
     * bit 2 a full invalidate.
     */
    private long dirtyFlags = -1;

    public ConfirmUnshareBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots match indices 0 to 5 used by the private constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConfirmUnshareBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 0 root layout, 1 confirm button, 2 cancel button, 3
        // icon, 4 title, 5 description.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[1], (TextView) bindings[5], (SquircleImageComponent) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[4]);
        // Clears the marker tags the framework used to find the bound views, so they can be used
        // as ordinary view tags later.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only this variable id is routed to setHandler; other ids return false and change
        // nothing.
        if (7864320 == variableId) {
            setHandler((ConfirmSheetDialog) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(ConfirmSheetDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // ORs in bit 1 so a pending invalidate survives; either bit passes the mask of 3 in
            // executeBindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(7864320);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmSheetDialog handler = mHandler;
        View.OnClickListener handlerPrimaryClickListenerAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerSecondaryClickListenerAndroidViewViewOnClickListener = null;

        // Listeners are created only when the handler or invalidate bit is set, so each rebind
        // asks the handler for new listener objects instead of reusing old ones.
        if ((dirtyFlags & 3) != 0) {



                // With a null handler both listeners stay null, and setting them below removes any
                // earlier click handling from the buttons.
                if (handler != null) {
                    handlerPrimaryClickListenerAndroidViewViewOnClickListener = handler.createPrimaryClickListener();
                    handlerSecondaryClickListenerAndroidViewViewOnClickListener = handler.createSecondaryClickListener();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            // The cancel button receives the handler's primary listener and the confirm button its
            // secondary one.
            this.cancelButton.setOnClickListener(handlerPrimaryClickListenerAndroidViewViewOnClickListener);
            this.confirmButton.setOnClickListener(handlerSecondaryClickListenerAndroidViewViewOnClickListener);
        }
    }
}
