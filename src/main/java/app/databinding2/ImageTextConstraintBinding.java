/*
 * Binds an ImageItemViewModel to a ConstraintLayout that holds a SimpleDraweeView and a TextView.
 * setItem, called directly or through setVariable with BuildConstants.DEFAULT_VALUE as the id,
 * stores the item, sets dirty bit 0x1 and requests a rebind; invalidateAll does the same with bit
 * 0x2. executeBindings takes and clears the flags under the lock, reads the item's ImageSource
 * once, and passes that same source to ViewBindings for both the image view and the text view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.BuildConstants;

public class ImageTextConstraintBinding extends AbstractImageTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public ImageTextConstraintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are expected: the root at index 0, the image at 1 and the text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageTextConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags are cleared on all three views after mapBindings has used them to locate the views.
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit set, so the views are bound even before an item
        // arrives.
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
            // BuildConstants.DEFAULT_VALUE is the only id accepted; any other id returns false and
            // leaves the item unchanged.
            if (BuildConstants.DEFAULT_VALUE == variableId) {
                setItem((app.listitems.ImageItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable app.listitems.ImageItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear, so the bit is not
            // lost if a pass is running.
            dirtyFlags |= 0x1L;
        }
        // The change is reported under the same id that setVariable accepts.
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared together; a later setItem schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.listitems.ImageItemViewModel Item = this.item;
        // Stays null when the item is null, and null is then passed to both view binders.
        app.image2.ImageSource itemImage = null;
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read item.image
                    itemImage = Item.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls receive the same ImageSource, so the image and the text are driven by one
            // value.
            ViewBindings.bindImageState(this.image, itemImage);
            ViewBindings.bindTextState(this.text, itemImage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
