/*
 * Binds a web image search screen to a WebImageSearchActivity. The activity supplies the back
 * action, the search field's editor action listener, the grid layout manager and adapter for
 * results, and an observable loading flag that drives the progress bar. setActivity sets bit 2, a
 * loading change reported through onFieldChange sets bit 1, and invalidateAll sets bit 4.
 * executeBindings snapshots and clears these bits, re-reads what they cover from the current
 * activity and writes it into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding2.ViewBindings;
import com.torrevik.imagesearch.WebImageSearchActivity;
import adapters.ItemAdapter;

/**
 * Dirty bits are 1 for the loading observable, 2 for the activity variable and 4 for a full
 * invalidation. With only these three bits, mask 0x7 matches any non-empty set.
 */
public class WebImageSearchBinding2 extends WebImageSearchBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the toolbar is found by id, into slot 5; slots 0 to 4 come from binding tags.
        viewIds.put(com.torrevik.R.id.toolbar, 5);
    }

    // views

    private final RelativeLayout rootLayout;

    // variables
    private WebImageSearchCallback activityCallback;

    private long dirtyFlags = -1L;

    public WebImageSearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is in both masks (0x6 and 0x7), so a full invalidation rebinds every view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Bit 1 matches 0x7 but not 0x6, so a loading change re-reads only the flag and updates the
     * progress bar.
     */
    private boolean onChangeLoading(ObservableBoolean object, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id returns false, and a value of the wrong
        // type throws from the cast.
        if (10 == variableId) {
            setActivity((WebImageSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(WebImageSearchActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 2 matches both masks, so a new activity replaces the back runnable, the editor
            // listener, the layout manager, the adapter and the loading registration.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that bits set during the writes below survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebImageSearchCallback activityOnBackButtonRunnable = null;
        WebImageSearchActivity activity = this.activity;
        ObservableBoolean activityLoading = null;
        TextView.OnEditorActionListener activityGetEditorActionListener = null;
        GridLayoutManager activityGetLayoutManager = null;
        ItemAdapter<?> activityGetAdapter = null;
        boolean activityLoadingGet = false;

        if (((dirtyFlags & 0x7) != 0)) {
        // Everything except the loading flag is read only for a new activity or a full
        // invalidation.
        if (((dirtyFlags & 0x6) != 0)) {

                if (activity != null) {
                    // read activity.getEditorActionListener()
                    activityGetEditorActionListener = activity.getEditorActionListener();
                    // read activity.getLayoutManager()
                    activityGetLayoutManager = activity.getLayoutManager();
                    // wrap activity.onBackPressed() in a reusable Runnable
                    activityOnBackButtonRunnable = (((activityCallback == null) ? (activityCallback = new WebImageSearchCallback()) : activityCallback).setValue(activity));
                    // read activity.getAdapter()
                    activityGetAdapter = activity.getAdapter();
                }
        }
                // This sits outside the 0x6 block, so the loading observable is fetched and
                // re-registered under local id 0 on every pass with any bit set. A null activity
                // registers null and leaves the flag false.
                if (activity != null) {
                    // read activity.getLoading()
                    activityLoading = activity.getLoading();
                }
            updateRegistration(0, activityLoading);


                if (activityLoading != null) {
                    // read activity.getLoading().get()
                    activityLoadingGet = activityLoading.get();
                }
        }
        // Example: loading turns true, so dirtyFlags is 0x01. 0x6 fails and these four writes are
        // skipped; only the 0x7 write below passes true to bindVisibility for the progress bar.
        if ((dirtyFlags & 0x6) != 0) {

            BindingAdapters.setOnClickRunnable(this.backButton, activityOnBackButtonRunnable);
            this.searchInput.setOnEditorActionListener(activityGetEditorActionListener);
            BindingAdapters.setRecyclerLayoutManager(this.recyclerView, activityGetLayoutManager);
            BindingAdapters.setRecyclerAdapter(this.recyclerView, activityGetAdapter);
        }
        if ((dirtyFlags & 0x7) != 0) {

            ViewBindings.bindVisibility(this.progressBar, activityLoadingGet);
        }
    }

    private WebImageSearchBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local observable slot. The five views come from slots 2, 1, 4, 3 and 5, in the
        // superclass's parameter order.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                );
        // Every view found by binding tag has its tag cleared; the toolbar, found by id, is left
        // alone.
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Kept last, after every field is assigned, because the pass it requests writes into these
        // views.
        invalidateAll();
    }
    /**
     * A Runnable that forwards to onBackPressed on the stored activity.
     */
    public static class WebImageSearchCallback implements Runnable {
        private WebImageSearchActivity value;
        public WebImageSearchCallback setValue(WebImageSearchActivity value) {
            this.value = value;
            // Returns null for a null activity. executeBindings calls it only with a non-null
            // activity, so any instance handed to the back button has a value for run.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onBackPressed();
        }
}
}
