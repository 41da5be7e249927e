/*
 * Connects a HandleInvitationSheetDialog to the invitation sheet's accept and reject buttons.
 * Setting the handler marks a dirty bit and requests a rebind. The next executeBindings copies and
 * clears the flags under the lock, asks the handler for new approve and reject listeners, and
 * installs them. The avatar and body text are looked up by id but not bound to any data here.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.sheets.HandleInvitationSheetDialog;

import com.google.android.material.button.MaterialButton;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.R;

public class HandleInvitationBottomSheetBindingImpl extends HandleInvitationBottomSheetBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Gives the id-located views slots 3 and 4, after the three tagged views in slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.body_text, 4);
    }

    /**
     * All bits set at start, so a bind pass is pending even before any handler is given. Bit 1
     * means a new handler and bit 2 means invalidate all.
     */
    private long dirtyFlags = -1;

    public HandleInvitationBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, indices 0 to 4, which is exactly what the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HandleInvitationBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from the layout: 0 root layout, 1 reject button, 2 accept button, 3 avatar, 4
        // body text.
        super(bindingComponent, root, 0, (SquircleImageComponent) bindings[3], (TextView) bindings[4], (MaterialButton) bindings[2], (MaterialButton) bindings[1], (ConstraintLayout) bindings[0]);
        this.acceptButton.setTag(null);
        this.rejectButton.setTag(null);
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
            // Overwrites the flags with 2; since 2 & 3 is nonzero, the next pass reinstalls both
            // listeners.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // The single variable id this binding understands; returning false for others lets the
        // caller try elsewhere or report the variable as unused.
        if (7864320 == variableId) {
            setHandler((HandleInvitationSheetDialog) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(HandleInvitationSheetDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 1 | 2 gives 3 when an invalidate is still pending, so neither reason for rebinding
            // is lost.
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
            // Reading and zeroing in one synchronized block means a handler set while this pass
            // runs raises a new bit and is bound on the next pass.
            this.dirtyFlags = 0;
        }
        HandleInvitationSheetDialog handler = mHandler;
        View.OnClickListener handlerApproveClickListenerAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerRejectClickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 3) != 0) {



                // A null handler leaves both listeners null, which clears click handling on both
                // buttons below.
                if (handler != null) {
                    handlerApproveClickListenerAndroidViewViewOnClickListener = handler.createApproveClickListener();
                    handlerRejectClickListenerAndroidViewViewOnClickListener = handler.createRejectClickListener();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            // The accept button gets the handler's approve listener and the reject button its
            // reject listener.
            this.acceptButton.setOnClickListener(handlerApproveClickListenerAndroidViewViewOnClickListener);
            this.rejectButton.setOnClickListener(handlerRejectClickListenerAndroidViewViewOnClickListener);
        }
    }
}
