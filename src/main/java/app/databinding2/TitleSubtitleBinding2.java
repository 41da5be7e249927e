/*
 * Binds an H2SubheadViewModel to a LinearLayout holding a title TextView and a subtitle TextView.
 * setData, also reached from setVariable with BR.viewModel, stores the model in the inherited
 * model field and sets dirty bit 0x1; invalidateAll sets 0x2; each requests a rebind.
 * executeBindings takes and clears the flags under the lock, reads the title and subtitle, sets
 * both texts, and passes whether a subtitle exists to ViewBindings.bindVisibility for the subtitle
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listitems.H2SubheadViewModel;
import com.torrevik.BR;

public class TitleSubtitleBinding2 extends BaseTitleSubtitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public TitleSubtitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are expected: the root at index 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views at indexes 2 and 1 are handed to the base constructor in that order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on all three views after mapBindings has located them.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so both texts are bound once even before any data arrives.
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
            // Only BR.viewModel is accepted; a value under that id that is not an
            // H2SubheadViewModel throws ClassCastException.
            if (BR.viewModel == variableId) {
                setData((H2SubheadViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Named setData rather than setItem, but follows the same store, flag and rebind steps.
     */
    public void setData(@Nullable H2SubheadViewModel data) {
        this.model = data;
        // Guarded by the lock shared with the read-and-clear in executeBindings, so a change
        // during a pass is kept for the next one.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copied and zeroed together; a setData after this point schedules a new pass.
            this.dirtyFlags = 0;
        }
        H2SubheadViewModel data = this.model;
        java.lang.String dataSubtitle = null;
        java.lang.String dataTitle = null;
        boolean hasSubtitle = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, so both texts are cleared and hasSubtitle
                // is false.
                if (data != null) {
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.title
                    dataTitle = data.getTitle();
                }


                // read data.subtitle != null
                hasSubtitle = (dataSubtitle) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The subtitle text is set even when it is null; its visibility is handled by the next
            // call.
            TextViewBindingAdapter.setText(this.subtitleText, dataSubtitle);
            ViewBindings.bindVisibility(this.subtitleText, hasSubtitle);
            TextViewBindingAdapter.setText(this.titleText, dataTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
