/*
 * Copies three observable strings from the bound ContributionActivity into text views and wires
 * two click actions back to that activity. The dirty mask uses 0x1, 0x2 and 0x4 for the title,
 * terms and amount rows, 0x8 for the activity and 0x10 for a full rebind. Setters and observable
 * callbacks only set bits and request a rebind. executeBindings() later takes and clears the mask
 * under the lock and updates just the views whose masks overlap it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.BindingAdapters;

import com.torrevik.R;
import com.torrevik.pwyw.views.ContributionActivity;

import app.databinding.ObservableString;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContributionActivityBindingImpl extends ContributionActivityBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id instead of a binding tag, each with its slot in the mapped array. The
   * toolbar goes to slot 6, and the tv_contribution_subtitle view to slot 7, which the constructor
   * passes on as amountView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.tv_contribution_subtitle, 7);
  }

  private final ConstraintLayout mRootView;

  /**
   * Each click stub is created on first need and then reused, with only its activity field
   * swapped.
   */
  private ContributionActivityBindingImpl.ShowSummaryRunnable mSummaryHandler;

  private ContributionActivityBindingImpl.ShowTotalRunnable mTotalHandler;

  /**
   * Starts with every bit set, and the constructor's invalidateAll() then narrows it to the
   * full-rebind bit 0x10.
   */
  private long mDirtyFlags = -1L;

  public ContributionActivityBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills an 8-slot array: slot 0 holds the root layout, the tagged views fill slots
    // 1 to 5, and the id-mapped views fill slots 6 and 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ContributionActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3, (com.google.android.material.button.MaterialButton) bindings[5], (android.widget.ImageView) bindings[1], (androidx.appcompat.widget.Toolbar) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2]
        );
    // Clears the binding tags of the views found by tag; the toolbar and amountView were found by
    // id and keep theirs.
    this.actionButton.setTag(null);
    this.avatarView.setTag(null);
    this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    this.termsView.setTag(null);
    this.subtitleView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids are the slots passed to updateRegistration(): 0 is the title row, 1 the
    // terms row and 2 the amount row. Field id 0 means the whole observable changed; any other
    // field id is ignored and reported as no change by returning false.
    switch (localFieldId) {
    case 0 :
      return onChangeObservable1((ObservableString) object, fieldId);
    case 1 :
      return onChangeObservable2((ObservableString) object, fieldId);
    case 2 :
      return onChangeObservable4((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeObservable4(ObservableString Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeObservable1(ObservableString Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeObservable2(ObservableString Observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setActivity(ContributionActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // The change is announced under the same variable id that setVariable() accepts, then a rebind is
    // requested.
    notifyPropertyChanged(7995392);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean _boolean = false;
    // Only the activity variable id is accepted; for any other id the binding is left as is and
    // false is returned. A value of the wrong type fails the cast with a ClassCastException.
    if (7995392 == variableId) {
      setActivity((ContributionActivity) variable);
      _boolean = true;
    }
    return _boolean;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and zeroing the mask in one locked step means bits set while the views are being
      // written start the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleRowGet = null;
    java.lang.String amountRowGet = null;

    java.lang.String termsRowGet = null;
    com.torrevik.pwyw.views.ContributionActivity javaLangObjectNullActivity = mActivity;
    androidx.databinding.ObservableField amountRow = null;
    androidx.databinding.ObservableField titleRow = null;
    androidx.databinding.ObservableField termsRow = null;
    ContributionActivityBindingImpl.ShowSummaryRunnable javaLangObjectNullSummaryHandler = null;
    ContributionActivityBindingImpl.ShowTotalRunnable javaLangObjectNullTotalHandler = null;

    // Each block tests its own bit together with 0x8 and 0x10. For example, a terms-row change
    // leaves 0x2, which overlaps 0x1a but not 0x19, 0x18 or 0x1c, so only termsView is rewritten
    // and the handlers are kept.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            if (javaLangObjectNullActivity != null) {
                // read activity.titleRow
                titleRow = javaLangObjectNullActivity.getTitleRow();
            }
            // This runs even when the row is null, so local field 0 tracks the current observable
            // and a dropped row no longer reaches onFieldChange().
            updateRegistration(0, titleRow);
            if (titleRow != null) {
                // read titleRow.get()
                titleRowGet = (java.lang.String) titleRow.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (javaLangObjectNullActivity != null) {
                // read activity.termsRow
                termsRow = javaLangObjectNullActivity.getTermsRow();
            }
            updateRegistration(1, termsRow);
            if (termsRow != null) {
                // read termsRow.get()
                termsRowGet = (java.lang.String) termsRow.get();
            }
        }
        // With a null activity, withActivity() returns null, and the click listeners below are
        // removed instead of set.
        if ((dirtyFlags & 0x18L) != 0) {
            // read (activity::submitContribution)
            javaLangObjectNullSummaryHandler = (((mSummaryHandler == null) ? (mSummaryHandler = new ContributionActivityBindingImpl.ShowSummaryRunnable()) : mSummaryHandler).withActivity(javaLangObjectNullActivity));
            // read (activity::closeScreen)
            javaLangObjectNullTotalHandler = (((mTotalHandler == null) ? (mTotalHandler = new ContributionActivityBindingImpl.ShowTotalRunnable()) : mTotalHandler).withActivity(javaLangObjectNullActivity));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (javaLangObjectNullActivity != null) {
                // read activity.amountRow
                amountRow = javaLangObjectNullActivity.getAmountRow();
            }
            updateRegistration(2, amountRow);
            if (amountRow != null) {
                // read amountRow.get()
                amountRowGet = (java.lang.String) amountRow.get();
            }
        }
    }
    // The summary stub, which calls submitContribution(), goes on actionButton, and the total
    // stub, which calls closeScreen(), goes on avatarView.
    if ((dirtyFlags & 0x18L) != 0) {
        if (javaLangObjectNullSummaryHandler != null) BindingAdapters.setOnClickRunnable(this.actionButton, javaLangObjectNullSummaryHandler);
        else this.actionButton.setOnClickListener(null);
        if (javaLangObjectNullTotalHandler != null) BindingAdapters.setOnClickRunnable(this.avatarView, javaLangObjectNullTotalHandler);
        else this.avatarView.setOnClickListener(null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.termsView, termsRowGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // The amount row's text goes to subtitleView and the title row's text to footerView; a
        // null row or activity passes null text.
        TextViewBindingAdapter.setText(this.subtitleView, amountRowGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.footerView, titleRowGet);
    }
  }
  // Listener Stub Implementations
  public static class ShowSummaryRunnable implements java.lang.Runnable {
    private com.torrevik.pwyw.views.ContributionActivity activity;
    /**
     * Stores the activity and returns this stub, or null when the activity is null, which
     * executeBindings() uses to choose between setting and clearing the click listener.
     */
    public ContributionActivityBindingImpl.ShowSummaryRunnable withActivity(com.torrevik.pwyw.views.ContributionActivity value) {
        activity = value;
        return ((value == null) ? null : this);
    }
    public void run() {
      activity.submitContribution();
    }
}
  public static class ShowTotalRunnable implements java.lang.Runnable {
    private com.torrevik.pwyw.views.ContributionActivity activity;
    /**
     * Same contract as ShowSummaryRunnable.withActivity(), except that run() calls closeScreen()
     * on the stored activity.
     */
    public ContributionActivityBindingImpl.ShowTotalRunnable withActivity(com.torrevik.pwyw.views.ContributionActivity value) {
        activity = value;
        return ((value == null) ? null : this);
    }
    public void run() {
      activity.closeScreen();
    }
}
}
