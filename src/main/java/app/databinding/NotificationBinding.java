/*
 * Maps a labelled-row layout for a GuidelineViewModel: a ConstraintLayout root holding a
 * notification image plus header, title and subtitle texts, each located by resource id. The model
 * passed to setItem is only stored in the superclass field. executeBindings does nothing but clear
 * the dirty flags, so after a requested rebind hasPendingBindings turns false without any view
 * being written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

import guideline.GuidelineViewModel;

public class NotificationBinding extends LabelledRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 4; mapBindings puts the tagged root at slot 0, which is why 5
        // slots are requested.
        sViewsWithIds.put(R.id.notification, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
    }

    private final ConstraintLayout rootLayout;

    public NotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 1, 4, 2 to match the parameter order of the superclass
        // constructor.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-refresh bit keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((GuidelineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(GuidelineViewModel Item) {
        // Stores the model only; this call requests no rebind.
        this.mViewModel = Item;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
