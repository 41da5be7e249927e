/*
 * Binds the terms screen's views to a TermsActivity. setTerms stores the activity and marks it
 * dirty, and executeBindings later pushes its click handlers onto the two checkboxes and the
 * continue button, and its canContinue value onto the button's enabled state. canContinue is
 * observed as local field 0 and the included toolbar binding as local field 1, so their changes
 * arrive through onFieldChange and set bits in dirtyFlags. executeBindings takes and clears those
 * bits under the object lock, refreshes only what they select, then runs the toolbar's own
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TermsActivityBinding2 extends app.databinding.TermsActivityBinding {

    /**
     * INCLUDES puts the toolbar layout in slot 4 of the nine-slot bindings array for the root at
     * slot 0; VIEW_IDS puts the views found by id in slots 5 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {com.torrevik.R.layout.toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.torrevik.R.id.termsInfo, 5);
        VIEW_IDS.put(com.torrevik.R.id.termsWebview, 6);
        VIEW_IDS.put(com.torrevik.R.id.agreements, 7);
        VIEW_IDS.put(com.torrevik.R.id.termsLayout, 8);
    }
    private final ConstraintLayout rootLayout;
    private TermsClickListener termsListener;
    private EsignClickListener eSignListener;
    private ActivityRunnable activityRunnable;

    public TermsActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills one array of nine views, which the private constructor unpacks by slot
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    private TermsActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (com.torrevik.design.widgets.CaptionB) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.webkit.WebView) bindings[6]
            , (app.databinding.ToolbarBinding) bindings[4]
            );
        // Slots 0 to 3 have no VIEW_IDS entry, so they come from the views' binding tags, which
        // are reset here once the views are held.
        this.acceptCheckBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.continueButton.setTag(null);
        this.secondCheckBox.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        // Runs after every field is set, since it touches toolbarInclude, and requests the first
        // bind with flag 0x8, which falls inside both masks used by executeBindings, so every step
        // runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use; the included toolbar is asked as
        // well, since its pending work counts as pending here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags: 0x8 alone selects every binding step, because
            // 0x8 & 0xd and 0x8 & 0xc are both nonzero.
            dirtyFlags = 8L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 is the canContinue
        // ObservableBoolean and 1 is the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onAgreedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onToolbarChanged((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAgreedChanged(androidx.databinding.ObservableBoolean Agreed, int fieldId) {
        // Only field id 0 sets flag 0x1; any other property id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onToolbarChanged(app.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id setTerms announces; false tells the caller
        // this layout has no such variable.
        switch(variableId) {
            case 10 :
                setTerms((com.torrevik.customer.views.TermsActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    @Override
    public void setTerms(com.torrevik.customer.views.TermsActivity _terms) {
        this.terms = _terms;
        synchronized(this) {
            // Flag 0x4 makes executeBindings rebuild both the click handlers and the button's
            // enabled state.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a change that lands while binding
        // runs sets its flag again and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean AgreedValue1 = false;
        TermsClickListener termsTerms = null;
        androidx.databinding.ObservableBoolean canContinue = null;
        com.torrevik.customer.views.TermsActivity terms = this.terms;
        EsignClickListener esignEsignClickListenerAndroidViewViewOnClickListener = null;
        app.databinding.TermsActivityBinding2.ActivityRunnable terms1RunChangeHandlerAndroidViewView = null;
        // Mask 0xd covers canContinue, terms and the full-rebind flag; when only the toolbar flag
        // 0x2 is set, this block and the enabled update are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            // read terms.getCanContinue()
            canContinue = (terms != null) ? terms.getCanContinue() : null;
            // Re-registers local field 0 on the current canContinue so the observer follows a new
            // object when terms changes; a null terms leaves AgreedValue1 false, which disables
            // the button.
            updateRegistration(0, canContinue);

            // read terms.getCanContinue().get()
            AgreedValue1 = (canContinue != null) ? canContinue.get() : false;

            // Handlers are rebuilt only when terms changed or a full rebind is due (0xc); a lone
            // canContinue change (0x1) leaves them as they are.
            if (((dirtyFlags & 0xcL) != 0) && (terms != null)) {
                // read termsListener
                termsListener = (termsListener == null) ? new TermsClickListener() : termsListener;
                termsTerms = termsListener != null ? termsListener.setValue(terms) : null;
                // read eSignListener
                eSignListener = (eSignListener == null) ? new EsignClickListener() : eSignListener;
                esignEsignClickListenerAndroidViewViewOnClickListener = eSignListener != null ? eSignListener.setValue(terms) : null;
                // read activityRunnable
                activityRunnable = (activityRunnable == null) ? new ActivityRunnable() : activityRunnable;
                terms1RunChangeHandlerAndroidViewView = activityRunnable != null ? activityRunnable.setValue(terms) : null;
            }
        }
        // When terms is null the listener locals stay null, so both checkboxes get null click
        // listeners and setOnClickRunnable receives null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.acceptCheckBox.setOnClickListener(esignEsignClickListenerAndroidViewViewOnClickListener);
            BindingAdapters.setOnClickRunnable(this.continueButton, terms1RunChangeHandlerAndroidViewView);
            this.secondCheckBox.setOnClickListener(termsTerms);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.continueButton.setEnabled(AgreedValue1);
        }
        // Runs the toolbar's pending bindings on every pass, whatever flags were set here.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
    // Listener Stub Implementations
    public static class TermsClickListener implements android.view.View.OnClickListener{
        private com.torrevik.customer.views.TermsActivity value;
        /**
         * Returns null for a null activity, so no listener is installed; otherwise it returns this
         * same reused instance.
         */
        public TermsClickListener setValue(com.torrevik.customer.views.TermsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the activity's clickedTerms handler.
            this.value.clickedTerms(arg0); 
        }
    }
    public static class EsignClickListener implements android.view.View.OnClickListener{
        private com.torrevik.customer.views.TermsActivity value;
        public EsignClickListener setValue(com.torrevik.customer.views.TermsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the activity's clickedESign handler.
            this.value.clickedESign(arg0); 
        }
    }


    public static class ActivityRunnable implements java.lang.Runnable{
        private com.torrevik.customer.views.TermsActivity value;
        public ActivityRunnable setValue(com.torrevik.customer.views.TermsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Runs the activity's continue action when the button fires this runnable.
            this.value.onContinueClicked(); 
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): terms.getCanContinue()
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): terms
        flag 3 (0x8L): null
    flag mapping end*/
}
