/*
 * Binds a single SimpleDraweeView to an ImageActions model by loading the model's URL into the
 * image. setTextModel stores the model, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes a snapshot of the flags, clears them and reloads the URL
 * when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ViewBindings;
import app.image.ImageActions;
import com.facebook.drawee.view.SimpleDraweeView;

public class SimpleDraweeTextBinding extends DraweeImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;

    }

    public SimpleDraweeTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array whose only entry is the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleDraweeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so nothing is ever registered and onFieldChange has no
        // changes to handle.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[0]
        );
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 2 is 0x2, the full-rebind bit, which the 0x3 mask in executeBindings includes.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setTextModel((ImageActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextModel(ImageActions TextModel) {
        this.mTextModel = TextModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reload the image from the new model's URL.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear share the lock, so a model set during binding is applied on
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textModelUrl = null;
        ImageActions textModel = mTextModel;
        // 0x3 covers a model change and a full rebind. A null model leaves textModelUrl null, and
        // that null is still passed to bindImageUrl.
        if ((dirtyFlags & 0x3L) != 0) {
            if (textModel != null) {
                textModelUrl = textModel.getUrl();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindImageUrl(this.image, textModelUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textModel
        flag 1 (0x2L): all
    flag mapping end*/
}
