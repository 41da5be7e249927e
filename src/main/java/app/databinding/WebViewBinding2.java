/*
 * Binds a web view screen whose only bound content is the included toolbar. The root, a WebView
 * and a ProgressBar are located and handed to the superclass, and a rebind just runs the toolbar's
 * pending bindings. dirtyFlags uses 0x1 for a toolbar change and 0x2 for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding2 extends WebViewBinding2Base {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 4 slots: the root in slot 0, the toolbar include in slot 1,
        // webView in slot 2 and progressBar in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"toolbar"}, new int[] {1},
            new int[] {com.torrevik.R.layout.toolbar});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.webView, 2);
        sViewsWithIds.put(com.torrevik.R.id.progressBar, 3);
    }

    private final ConstraintLayout rootLayout;

    public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, slot 0, which is the toolbar binding.
        super(bindingComponent, root, 1
        , (ProgressBar) bindings[3], (ToolbarBinding) bindings[1], (WebView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and invalidates the toolbar, so the first
        // pass binds the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either this binding's flags or the toolbar binding have work
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are handled here. The value is ignored, and true is returned for any ID.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view in this layout depends on the flags, so they are cleared without being read.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings, which is all a rebind of this layout does.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
