/*
 * Wires two MaterialButtons to click listeners supplied by a CoverPhotoSheetDialog. setListener
 * stores the dialog in mListener and sets bit 0x1, while invalidateAll sets 0x2. On either bit,
 * executeBindings asks the dialog for addCoverPhotoClickListener and continueClickListener and
 * sets them on firstButton and secondButton. The title and content TextViews are only located and
 * passed to the base class; nothing here writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TitleContentBinding extends CoverPhotoBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title and content views are found by view id and placed in slots 3 and 4 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.torrevik.R.id.title, 3);
        sViewsWithIds.put(com.torrevik.R.id.content, 4);
    }

    public TitleContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the ConstraintLayout root at 0, the two buttons at 1 and 2, and the id-found
        // text views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        // Only the three views found by binding tag have their tags cleared; title and content
        // were located by id.
        this.container.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x2, so the buttons get whatever listeners the dialog supplies,
        // or none if no dialog is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 routes to setListener; other ids return false.
        if (10 == variableId) {
            setListener((app.dialogs.CoverPhotoSheetDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable app.dialogs.CoverPhotoSheetDialog Listener) {
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setListener during binding sets a new bit for
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener listenerContinueClickListener = null;
        app.dialogs.CoverPhotoSheetDialog listener = this.mListener;
        android.view.View.OnClickListener listenerAddCoverPhotoClickListener = null;

        // Both dialog methods are called again on every pass with bit 0x1 or 0x2; their results
        // are not cached between passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listener != null) {
                    // read listener.addCoverPhotoClickListener()
                    listenerAddCoverPhotoClickListener = listener.addCoverPhotoClickListener();
                    // read listener.continueClickListener()
                    listenerContinueClickListener = listener.continueClickListener();
                }
        }
        // With a null listener both buttons get setOnClickListener(null), which removes any
        // earlier click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(listenerAddCoverPhotoClickListener);
            this.secondButton.setOnClickListener(listenerContinueClickListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
