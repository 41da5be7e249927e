/*
 * Attaches a ConstraintLayout-rooted layout to its TitleParagraphBinding parent: mapBindings
 * resolves four views, using the static id table to put the title paragraph, image and guideline
 * in slots 1 to 3 while slot 0 is the root. Those three go to the parent constructor and the root
 * is kept here. setVariable with id 11 casts the value to UpsellPage and stores it in the
 * inherited mData, and executeBindings writes nothing to the views, only clearing mDirtyFlags.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.upsell2.UpsellPage;

import com.torrevik.design.qdl2.components.TitleParagraphComponent;

public class TitleParagraphBinding2 extends TitleParagraphBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array built by mapBindings; the root takes slot 0,
     * which is why the count passed there is 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.torrevik.R.id.titleParagraph, 1);
        sViewsWithIds.put(com.torrevik.R.id.image, 2);
        sViewsWithIds.put(com.torrevik.R.id.guideline, 3);
    }
    private final ConstraintLayout mRootLayout;

    public TitleParagraphBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleParagraphBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in reverse slot order: the guideline from slot 3, the
        // image from 2 and the title paragraph from 1.
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (ImageView) bindings[2]
            , (TitleParagraphComponent) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            // A value that is not an UpsellPage fails this cast with ClassCastException instead of
            // making the method return false.
            setData((UpsellPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(UpsellPage data) {
        this.mData = data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings report false until invalidateAll sets
            // 0x2 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
