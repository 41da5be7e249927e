/*
 * Maps a layout with a title, subtitle, image and guideline to the fields of
 * ImageTitleSubtitleBinding and accepts an UpsellAltPage through setModel. Unlike the other
 * bindings, setModel only stores the page, and executeBindings only clears dirtyFlags, so none of
 * the views is written by this class. The views keep whatever the layout or other code gives them.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.upsell2.UpsellAltPage;

import com.torrevik.R;

public class ImageTitleSubtitleBindingImpl extends ImageTitleSubtitleBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the tagged root layout; these four ids fill slots 1 to 4 in the order the
        // constructor casts them.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.guideline, 4);
    }

    /**
     * Starts at -1, so hasPendingBindings is true until the first bind pass sets it to 0.
     */
    private long dirtyFlags = -1;

    /**
     * The root ConstraintLayout is kept privately, because the base class exposes only the child
     * views.
     */
    private final ConstraintLayout rootLayout;

    public ImageTitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageTitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[4], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Slot 0 is always the root, as it is the only tagged view in this layout.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
        // The model variable id; values for other ids are ignored and reported with false.
        if (11 == variableId) {
            setModel((UpsellAltPage) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the page without touching dirtyFlags or calling requestRebind, so no bind pass is
     * scheduled by this call.
     */
    public void setModel(UpsellAltPage Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, which makes hasPendingBindings return false after a pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
