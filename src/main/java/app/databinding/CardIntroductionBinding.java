/*
 * Binds the card-introduction layout, which has no data expressions. Construction locates nine
 * views and passes eight of them to the parent class, and the lifecycle methods only track one
 * dirty bit. Nothing is ever written to the views; executeBindings just clears the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

public class CardIntroductionBinding extends SendCardActivationBinding  {

    /**
     * No included layouts, so mapping needs no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array. Slot 0 is the root, and slots 1 to 8 come
     * from this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.guideline_card_top, 3);
        sViewsWithIds.put(R.id.card_image_view_color, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.send_card_activation_title, 6);
        sViewsWithIds.put(R.id.send_card_activation_subtitle, 7);
        sViewsWithIds.put(R.id.card_introduction_continue_button, 8);
    }
    /**
     * Starts with all bits set, so the binding reports pending work before the first pass;
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    public CardIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CardIntroductionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields. Arguments are picked by slot, e.g. slot 8 (the continue
        // button id) goes to the button parameter and slot 4 to the image.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (MaterialButton) bindings[8]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Drops the tag read during mapping before setRootTag stores this binding on the root.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Reports every variable id as set without storing anything.
            return true;
    }

    // The layout has no bound expressions, so only the dirty state is cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
