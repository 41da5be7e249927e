/*
 * Binds an intro screen's views to observable text and image values exposed by a
 * BundleIntroActivity, and drives an included toolbar binding. Changes arrive two ways:
 * setActivity marks the whole activity dirty, and each registered observable reports back through
 * onFieldChange, which sets one bit in dirtyFlags. executeBindings takes and clears the flags
 * under the object lock, re-reads only the values whose masks match, and writes them into the
 * views. It then runs the toolbar binding's own pass. invalidateAll, called last by the
 * constructor, marks everything so the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevik.bundle.BundleIntroActivity;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Local field ids 0 to 4 are the header, image, toolbar, button and body observables, in the order
 * of the switch in onFieldChange. Dirty bits 1, 2, 4, 8 and 16 follow the same observables, with
 * 32 for the activity variable and 64 for a full invalidation.
 */
public class BundleIntroBinding2 extends BundleIntroBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // Six binding slots in all; the root (slot 0) includes the toolbar layout, whose binding
        // goes into slot 5 under the include name toolbar.
        includes.setIncludes(0, 
                new String[] {"toolbar"},
                new int[] {5},
                new int[] {com.torrevik.R.layout.toolbar});
        // Null here means no view is looked up by id; slots are filled from the layout's binding
        // tags and the include.
        viewIds = null;
    }

    // views

    private final ConstraintLayout rootLayout;
    private final SimpleDraweeView avatarView;

    // variables
    private BundleIntroCallback callbackRunnable;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 64 before the
     * first pass. Every later access is inside synchronized(this), so setters and change callbacks
     * can mark bits while a pass takes its snapshot.
     */
    private long dirtyFlags = -1L;

    public BundleIntroBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if the included toolbar binding still has
        // work of its own.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 64 (0x40) is part of every mask in executeBindings (0x7b,
            // 0x61, 0x62, 0x68, 0x70, 0x60), so this one bit makes the next pass recompute and
            // rewrite all views.
            dirtyFlags = 64L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately for the full
        // refresh to reach it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * No mask in executeBindings tests bit 4, so no view of this layout is rewritten for a toolbar
     * change; the toolbar's own pass runs at the end of every executeBindings anyway.
     */
    private boolean onChangeToolbar(ToolbarBinding object, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 16 (local id 4, the body text) is tested by mask 0x70, which re-reads getBodyText() and
     * rewrites subtitleText only.
     */
    private boolean onChangeSubtitle(ObservableString object, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 (local id 3, button text) matches mask 0x68, which rewrites the primary button's text
     * but not its click runnable (0x60).
     */
    private boolean onChangeButton(ObservableString object, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 (local id 0, header text) matches mask 0x61, so only titleText is refreshed.
     */
    private boolean onChangeTitle(ObservableString object, final int fieldId) {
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

    /**
     * Bit 2 (local id 1, image URL) matches mask 0x62, so only avatarView is rebound.
     */
    private boolean onChangeImage(ObservableString object, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by the local id used in updateRegistration. An unknown local id, or any fieldId other
     * than 0 inside the handlers, returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableString) object, fieldId);
            case 1 :
                return onChangeImage((ObservableString) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeButton((ObservableString) object, fieldId);
            case 4 :
                return onChangeSubtitle((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; the cast throws ClassCastException for a value that is
        // not a BundleIntroActivity, and any other id returns false.
        if (10 == variableId) {
            setActivity((BundleIntroActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(BundleIntroActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 32 is in every mask, so swapping the activity re-reads and re-registers all four
            // observables and rebuilds the click runnable.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being written
        // sets a bit in the field and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField activityGetHeaderText = null;
        BundleIntroActivity activity = this.activity;
        BundleIntroCallback activityOnButtonRunnable = null;
        String activityGetHeaderTextGet = null;
        ObservableField activityGetButtonText = null;
        String activityGetImageUrlGet = null;
        String activityGetBodyTextGet = null;
        ObservableField activityGetImageUrl = null;
        String activityGetButtonTextGet = null;
        ObservableField activityGetBodyText = null;

        // 0x7b covers every bit except the toolbar's 4. It gates only the reads; the writes below
        // test their own masks again.
        if (((dirtyFlags & 0x7b) != 0)) {
        if (((dirtyFlags & 0x61) != 0)) {

                if (activity != null) {
                    // read activity.getHeaderText()
                    activityGetHeaderText = activity.getHeaderText();
                }
            // Registering under local id 0 is what later routes a header change to onChangeTitle.
            // With a null activity, null is registered and the text stays null.
            updateRegistration(0, activityGetHeaderText);


                if (activityGetHeaderText != null) {
                    // read activity.getHeaderText().get()
                    activityGetHeaderTextGet = (String) activityGetHeaderText.get();
                }
        }
        if (((dirtyFlags & 0x62) != 0)) {

                if (activity != null) {
                    // read activity.getImageUrl()
                    activityGetImageUrl = activity.getImageUrl();
                }
            updateRegistration(1, activityGetImageUrl);


                if (activityGetImageUrl != null) {
                    // read activity.getImageUrl().get()
                    activityGetImageUrlGet = (String) activityGetImageUrl.get();
                }
        }
        if (((dirtyFlags & 0x68) != 0)) {

                if (activity != null) {
                    // read activity.getButtonText()
                    activityGetButtonText = activity.getButtonText();
                }
            updateRegistration(3, activityGetButtonText);


                if (activityGetButtonText != null) {
                    // read activity.getButtonText().get()
                    activityGetButtonTextGet = (String) activityGetButtonText.get();
                }
        }
        if (((dirtyFlags & 0x70) != 0)) {

                if (activity != null) {
                    // read activity.getBodyText()
                    activityGetBodyText = activity.getBodyText();
                }
            updateRegistration(4, activityGetBodyText);


                if (activityGetBodyText != null) {
                    // read activity.getBodyText().get()
                    activityGetBodyTextGet = (String) activityGetBodyText.get();
                }
        }
        if (((dirtyFlags & 0x60) != 0)) {


                // The callback instance is created once and reused across passes. With a null
                // activity this block is skipped and the button is given a null runnable.
                if (activity != null) {
                    // wrap activity.openNextScreen() in a reusable Runnable
                    activityOnButtonRunnable = (((callbackRunnable == null) ? (callbackRunnable = new BundleIntroCallback()) : callbackRunnable).setValue(activity));
                }
        }
        }
        // Example: if only the button text changes, dirtyFlags is 0x08. 0x7b and 0x68 match, so
        // the text is re-read and set here, while 0x60, 0x61, 0x62 and 0x70 all fail and those
        // views are left alone.
        if ((dirtyFlags & 0x68) != 0) {

            TextViewBindingAdapter.setText(this.primaryButton, activityGetButtonTextGet);
        }
        if ((dirtyFlags & 0x60) != 0) {

            BindingAdapters.setOnClickRunnable(this.primaryButton, activityOnButtonRunnable);
        }
        if ((dirtyFlags & 0x61) != 0) {

            TextViewBindingAdapter.setText(this.titleText, activityGetHeaderTextGet);
        }
        if ((dirtyFlags & 0x62) != 0) {

            ViewBindings.bindImageUrl(this.avatarView, activityGetImageUrlGet);
        }
        if ((dirtyFlags & 0x70) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, activityGetBodyTextGet);
        }
        // Runs on every pass whatever the flags, so the included toolbar binds its own pending
        // changes along with this layout.
        executeBindingsOn(toolbarBinding);
    }

    private BundleIntroBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Five local observable slots, matching local ids 0 to 4. Slots 4, 2, 3 and 5 become the
        // button, the two text views and the toolbar binding in the superclass.
        super(bindingComponent, root, 5
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (ToolbarBinding) bindings[5]
                );
        // Each view found through a binding tag has that tag cleared once it is captured.
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        // Kept last, after every field is assigned, because invalidateAll touches toolbarBinding
        // and requests a pass that writes into the views.
        invalidateAll();
    }
    /**
     * Reusable Runnable that calls openNextScreen on whichever activity was last stored.
     */
    public static class BundleIntroCallback implements Runnable {
        private BundleIntroActivity value;
        public BundleIntroCallback setValue(BundleIntroActivity value) {
            this.value = value;
            // Returns null instead of itself for a null activity. executeBindings only calls it
            // with a non-null activity, so any instance handed to the button has a value for run.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.openNextScreen();
        }
}
}
