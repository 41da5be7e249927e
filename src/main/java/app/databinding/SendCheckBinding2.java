/*
 * Binds the send-check screen's views to a SendCheckActivity held in the activity variable, and
 * keeps an included toolbar binding nested inside it. Setting the activity, or a change in one of
 * the registered observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits, re-reads only the activity values whose masks match, re-registers
 * their observables under local field ids, and writes the results into the views. onFieldChange
 * maps a field id back to its dirty bit, so the id passed to updateRegistration and the bit tested
 * for that value in executeBindings have to stay paired.
 */
package app.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.R;
import com.torrevik.activities.check.send.SendCheckActivity;

public class SendCheckBinding2 extends SendCheckBinding {
    /**
     * Describes the included layouts, which mapBindings needs to create the nested toolbar
     * binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to binding slots 10 to 19 for views that have an id but no bound
     * expression.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept across rebinds so that each rebind only points the same callback at the current
     * activity.
     */
    private SendCheckCallback mCallback;
    /**
     * The watcher currently attached to both text inputs, remembered so the next rebind can detach
     * it before adding a new one.
     */
    private EmptyTextWatcher mTextWatcher;
    /**
     * Starts with every bit set; the constructor then replaces it with 0x200 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    static {
        // Twenty slots: 0 to 8 are views with bound expressions, 9 is the included toolbar and 10
        // to 19 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Inside the root (slot 0), the include tagged "toolbar" is inflated from R.layout.toolbar
        // and its binding is stored in slot 9.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{9}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_title, 10);
        sViewsWithIds.put(R.id.from_section, 11);
        sViewsWithIds.put(R.id.from_divider, 12);
        sViewsWithIds.put(R.id.to_title, 13);
        sViewsWithIds.put(R.id.to_divider, 14);
        sViewsWithIds.put(R.id.memo_input, 15);
        sViewsWithIds.put(R.id.memo_til, 16);
        sViewsWithIds.put(R.id.amount_title, 17);
        sViewsWithIds.put(R.id.container_amount, 18);
        sViewsWithIds.put(R.id.delivery_text, 19);
    }

    public SendCheckBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views and the nested binding in
        // an array that is indexed by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SendCheckBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local observable field ids (0 to 7) are reserved with the base class, and the
        // array slots are cast to the view types the base constructor expects, in its order.
        super(bindingComponent, root, 8, (EditText) bindings[7], (TextView) bindings[17], (RelativeLayout) bindings[18],
                (TextView) bindings[19], (ImageView) bindings[12], (LinearLayout) bindings[11], (TextView) bindings[10],
                (TextInputEditText) bindings[6], (LinearLayout) bindings[15], (TextInputLayout) bindings[16],
                (TextView) bindings[5], (TextView) bindings[4], (MaterialButton) bindings[8], (TextView) bindings[2],
                (TextView) bindings[1], (ImageView) bindings[14], (LinearLayout) bindings[3], (TextView) bindings[13],
                (ToolbarBinding) bindings[9]);
        // Clears the tags that mapBindings used to find these bound views, leaving them free for
        // other use.
        amountInput.setTag(null);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        noteInput.setTag(null);
        recipientSubtitleText.setTag(null);
        recipientTitleText.setTag(null);
        sendButton.setTag(null);
        accountSubtitleText.setTag(null);
        accountTitleText.setTag(null);
        recipientSection.setTag(null);
        // Registers the toolbar binding as a child binding of this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Dirty bits are read under the same lock that writers use, so a bit set on another
            // thread is seen.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, since executeBindings runs it too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is included in every mask that executeBindings tests, so a full invalidation
            // rebinds every value and rewires every listener.
            mDirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * The observable under field id 0 fired: set bit 0x1, which the 0x301 mask turns into a fresh
     * read of the recipient subtitle. A property id other than 0 reports no change.
     */
    private boolean onChangeViewModelTitle(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMemoText(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableEnabled(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSection(ToolbarBinding toolbarBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDelivery(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMemo(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmount(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDivider(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by the local field id given in updateRegistration; for example, id 6 sets 0x40,
     * and the 0x340 mask then re-reads the account subtitle and writes it to accountSubtitleText.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModelTitle((ObservableString) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelMemoText((ObservableString) obj, i2);
        }
        if (i == 2) {
            return onChangeObservableEnabled((ObservableBoolean) obj, i2);
        }
        if (i == 3) {
            return onChangeViewModelSection((ToolbarBinding) obj, i2);
        }
        if (i == 4) {
            return onChangeViewModelDelivery((ObservableString) obj, i2);
        }
        if (i == 5) {
            return onChangeViewModelMemo((ObservableString) obj, i2);
        }
        if (i == 6) {
            return onChangeViewModelAmount((ObservableString) obj, i2);
        }
        if (i != 7) {
            return false;
        }
        return onChangeViewModelDivider((ObservableString) obj, i2);
    }

    @Override
    public void setActivity(SendCheckActivity sendCheckActivity) {
        // Bit 0x100 is in every mask, so a new activity re-reads all values and rewires listeners
        // to it.
        this.activity = sendCheckActivity;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        // 12 is the variable id this binding accepts, the same one setVariable checks.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any variable id other than 12 is rejected with false and leaves the binding untouched.
        if (12 != i) {
            return false;
        }
        setActivity((SendCheckActivity) obj);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives while binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SendCheckActivity activityValue = this.activity;
        String recipientSubtitle = null;
        int subtitleVisibility = 0;
        EmptyTextWatcher textWatcher = null;
        View.OnFocusChangeListener focusChangeListener = null;
        InputFilter[] memoFilters = null;
        InputFilter[] amountFilters = null;
        SendCheckCallback sendCallback = null;
        TextView.OnEditorActionListener editorActionListener = null;
        View.OnClickListener clickListener = null;
        String recipientTitle = null;
        boolean canSend = false;
        String memo = null;
        String amount = null;
        String accountSubtitle = null;
        String accountTitle = null;

        // When no masked bit is set, nothing is read from the activity; every write below is
        // guarded by a mask inside this one, so writes only follow reads.
        if ((dirtyFlags & 0x3f7L) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField recipientSubtitleField = null;
                if (activityValue != null) {
                    recipientSubtitleField = activityValue.getRecipientSubtitle();
                }
                // Re-registering on every read moves the listener to the current observable; a
                // null observable (no activity) unregisters field 0.
                updateRegistration(0, recipientSubtitleField);
                if (recipientSubtitleField != null) {
                    recipientSubtitle = (String) recipientSubtitleField.get();
                }
                // A null or empty subtitle counts as length 0; for example, "" gives false and the
                // view is hidden, while "abc" gives 3 and the view is shown.
                boolean hasSubtitle = (recipientSubtitle != null ? recipientSubtitle.length() : 0) > 0;
                if ((dirtyFlags & 0x301L) != 0L) {
                    if (hasSubtitle) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // the subtitle is only shown when it has text
                subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            }
            // Listeners, filters and the send callback are only fetched when the activity is set
            // or everything is invalidated; with a null activity they stay null and are bound as
            // null.
            if ((dirtyFlags & 0x300L) != 0L && activityValue != null) {
                textWatcher = activityValue.getTextWatcher();
                focusChangeListener = activityValue.getFocusChangeListener();
                memoFilters = activityValue.getMemoFilters();
                // Created lazily once and then reused; withActivity returns null when the activity
                // is null.
                if (mCallback == null) {
                    mCallback = new SendCheckCallback();
                }
                sendCallback = mCallback.withActivity(activityValue);
                editorActionListener = activityValue.getEditorActionListener();
                amountFilters = activityValue.getAmountFilters();
                clickListener = activityValue.getClickListener();
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableField recipientTitleField = null;
                if (activityValue != null) {
                    recipientTitleField = activityValue.getRecipientTitle();
                }
                // Every block below follows the same pattern: register the activity's observable
                // under its field id, then read its value, leaving the default when it is absent.
                updateRegistration(1, recipientTitleField);
                if (recipientTitleField != null) {
                    recipientTitle = (String) recipientTitleField.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableBoolean canSendField = null;
                if (activityValue != null) {
                    canSendField = activityValue.getCanSend();
                }
                updateRegistration(2, canSendField);
                if (canSendField != null) {
                    // Without an activity, canSend stays false, so the send button is disabled.
                    canSend = canSendField.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableField memoField = null;
                if (activityValue != null) {
                    memoField = activityValue.getMemo();
                }
                updateRegistration(4, memoField);
                if (memoField != null) {
                    memo = (String) memoField.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableField amountField = null;
                if (activityValue != null) {
                    amountField = activityValue.getAmount();
                }
                updateRegistration(5, amountField);
                if (amountField != null) {
                    amount = (String) amountField.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableField accountSubtitleField = null;
                if (activityValue != null) {
                    accountSubtitleField = activityValue.getAccountSubtitle();
                }
                updateRegistration(6, accountSubtitleField);
                if (accountSubtitleField != null) {
                    accountSubtitle = (String) accountSubtitleField.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableField accountTitleField = null;
                if (activityValue != null) {
                    accountTitleField = activityValue.getBalanceText();
                }
                updateRegistration(7, accountTitleField);
                if (accountTitleField != null) {
                    accountTitle = (String) accountTitleField.get();
                }
            }
        }
        // The amount input is written only when its own bit, the activity bit or the invalidate
        // bit is set, so typing elsewhere does not reset it.
        if ((dirtyFlags & 0x320L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, amount);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // The old watcher is removed from both inputs before the new one is added; without
            // this, each rebind with a new watcher would stack another watcher on each field.
            if (mTextWatcher != null) {
                this.amountInput.removeTextChangedListener(mTextWatcher);
                this.noteInput.removeTextChangedListener(mTextWatcher);
            }
            // Remembered even when null, so the next rebind removes only what is really attached.
            mTextWatcher = textWatcher;
            if (textWatcher != null) {
                this.amountInput.addTextChangedListener(textWatcher);
            }
            // Both inputs share the activity's focus and editor-action listeners but take
            // different filter arrays, one for the amount and one for the memo.
            BindingAdapters.setFilters(this.amountInput, amountFilters);
            this.amountInput.setOnFocusChangeListener(focusChangeListener);
            this.amountInput.setOnEditorActionListener(editorActionListener);
            if (textWatcher != null) {
                this.noteInput.addTextChangedListener(textWatcher);
            }
            BindingAdapters.setFilters(this.noteInput, memoFilters);
            this.noteInput.setOnFocusChangeListener(focusChangeListener);
            this.noteInput.setOnEditorActionListener(editorActionListener);
            // The send callback is bound even when null, which replaces a callback that refers to
            // an earlier activity.
            BindingAdapters.setOnClickRunnable(this.sendButton, sendCallback);
            BindingAdapters.setClickListenerIfNotNull(this.recipientSection, clickListener);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteInput, memo);
        }
        // Text and visibility are written together so that the visibility computed from that text
        // matches what is shown.
        if ((dirtyFlags & 0x301L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientSubtitleText, recipientSubtitle);
            this.recipientSubtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientTitleText, recipientTitle);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.sendButton.setEnabled(canSend);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSubtitleText, accountSubtitle);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountTitleText, accountTitle);
        }
        // Runs unconditionally; the toolbar binding decides from its own dirty state whether there
        // is anything to write.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    // Runs the activity's send action when the send button is clicked
    public static class SendCheckCallback implements Runnable {
        private SendCheckActivity mActivity;

        /**
         * Returns null instead of itself for a null activity, so a stale activity is never left
         * reachable through the click.
         */
        public SendCheckCallback withActivity(SendCheckActivity activity) {
            this.mActivity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void run() {
            // Only reachable through a non-null result of withActivity, so mActivity is set when
            // this runs.
            mActivity.submitCheck();
        }
    }
}
