/*
 * Makes a title view in a ConstraintLayout clickable by giving it a Runnable that calls the
 * ActionViewModel's onAction. The view model is the only input and nothing is observed, so the
 * single update in executeBindings runs only after setViewModel (bit 0x1) or invalidateAll (bit
 * 0x2). One RunnableListener is reused across rebinds and re-pointed at each new view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.action.ActionViewModel;

public class TitleBinding extends SingleTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view with id R.id.title is located by id at index 2 and passed to the superclass,
        // while this class binds the tagged view at index 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.title, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    /**
     * Created on the first bind with a non-null view model and reused for later ones.
     */
    @Nullable
    private TitleBinding.RunnableListener runnableListener;

    // the computed values must be local variables only, because variables are object representation
    // of the bits of this long
    private long dirtyFlags = -1L;
    public TitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: index 0 is the root layout, 1 the text view that
        // receives the runnable, and 2 the id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is viewModel; any other id returns false.
        if (12 == variableId) {
            setViewModel((ActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ActionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // This bit is inside the 0x3 mask tested by executeBindings, so the queued pass
            // rebuilds the runnable for the new view model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        final ActionViewModel ViewModel = this.viewModel;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {


            // read ViewModel != null ? runnableListener : null
            final TitleBinding.RunnableListener viewModelRunnableListener = ViewModel != null  ? (runnableListener == null ? (runnableListener = new TitleBinding.RunnableListener()) : runnableListener).bind(ViewModel) : null;

            // call titleText binding
            BindingAdapters.setOnClickRunnable(this.titleText, viewModelRunnableListener);
        }
    }
    /**
     * run relies on bind having stored a non-null view model: executeBindings calls bind only when
     * the view model is non-null, and bind returns null otherwise, so a null runnable is passed to
     * the view.
     */
    public static class RunnableListener implements Runnable{
        private ActionViewModel viewmodel;
        public TitleBinding.RunnableListener bind(ActionViewModel ViewModelParam) {
            this.viewmodel = ViewModelParam;
            return ViewModelParam == null ? null : this;
        }
        @Override
        public void run()
        {
            this.viewmodel.onAction();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
