/*
 * Binds an InfoSheetDialog handler to the info sheet's single button. setHandler records the
 * handler, raises a dirty bit and requests a rebind. executeBindings copies and clears the flags
 * under the lock, asks the handler for a fresh click listener, and sets it on the button. The
 * icon, title and description are located by id only and are not filled here.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.sheets.InfoSheetDialog;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

public class InfoBottomSheetBindingImpl extends InfoBottomSheetBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id-located views take slots 2 to 4, after the tagged root layout at 0 and the button
        // at 1.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    /**
     * -1 sets every bit so the first pass always binds; bit 1 marks a new handler and bit 2 a full
     * invalidate.
     */
    private long dirtyFlags = -1;

    public InfoBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, matching indices 0 to 4 in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InfoBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 button, 2 icon, 3 title, 4 description.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (TextView) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        // Removes the framework's marker tags from the two tagged views once they are mapped.
        this.button.setTag(null);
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
        // Only this id is treated as the handler; any other id returns false without side effects.
        if (7864320 == variableId) {
            setHandler((InfoSheetDialog) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(InfoSheetDialog Handler) {
        this.mHandler = Handler;
        // OR keeps any pending invalidate bit; either bit passes the mask of 3 during the next
        // pass.
        synchronized(this) {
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
        InfoSheetDialog handler = mHandler;
        View.OnClickListener handlerClickListenerAndroidViewViewOnClickListener = null;

        // A new listener is requested on every pass where bit 1 or 2 is set; with a null handler
        // it remains null.
        if ((dirtyFlags & 3) != 0) {



                if (handler != null) {
                    handlerClickListenerAndroidViewViewOnClickListener = handler.createClickListener();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            // Setting a null listener removes any earlier click handling from the button.
            this.button.setOnClickListener(handlerClickListenerAndroidViewViewOnClickListener);
        }
    }
}
