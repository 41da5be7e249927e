/*
 * Binds the my-card layout to a MyCardActivity. The activity's ObservableBoolean flags and message
 * field become view enabled states, a switch's checked state, a title's text and a button's
 * visibility, and six click runnables are wired to views. Every change is recorded as a bit in
 * mDirtyFlags: setActivity, invalidateAll and the onChange handlers each set one and schedule a
 * rebind. executeBindings then takes and clears the bits under the object lock, re-reads only the
 * sources whose bits are set and writes only the views those sources feed. The included toolbar
 * binding is invalidated together with this one and executed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MyCardBinding2 extends MyCardBinding {

	/**
	 * Declares one included layout: the toolbar layout sits inside the view at binding slot 1, and
	 * its own binding is stored at slot 10 of the 29-slot array.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to binding slots 11 to 28. These are views that have an id but no binding
	 * expression, and the mapping lets mapBindings hand them to the superclass constructor as
	 * well.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Cached click runnables. executeBindings creates each one the first time it needs it and then
	 * rebinds it to each new activity instead of allocating it again.
	 */
	private BlockCardRunnable blockCardRunnable;
	private DirectDepositRunnable directDepositRunnable;
	private FundingRunnable fundingRunnable;
	private ChangePinRunnable changePinRunnable;
	private ReportCardRunnable reportCardRunnable;
	private LockCardRunnable lockCardRunnable;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(29);
		sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {10}, new int[] {com.torrevik.R.layout.toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.torrevik.R.id.guideline_header_bottom, 11);
		sViewsWithIds.put(com.torrevik.R.id.my_card_header, 12);
		sViewsWithIds.put(com.torrevik.R.id.guideline_card_top, 13);
		sViewsWithIds.put(com.torrevik.R.id.guideline_card_bottom, 14);
		sViewsWithIds.put(com.torrevik.R.id.card_layout_holder, 15);
		sViewsWithIds.put(com.torrevik.R.id.card_image_view_bw, 16);
		sViewsWithIds.put(com.torrevik.R.id.card_image_view_color, 17);
		sViewsWithIds.put(com.torrevik.R.id.card_locked_badge, 18);
		sViewsWithIds.put(com.torrevik.R.id.pin_number, 19);
		sViewsWithIds.put(com.torrevik.R.id.my_card_recurring_funding_button_title_tv, 20);
		sViewsWithIds.put(com.torrevik.R.id.my_card_direct_deposit_text, 21);
		sViewsWithIds.put(com.torrevik.R.id.my_card_lock_button_text, 22);
		sViewsWithIds.put(com.torrevik.R.id.my_card_lock_button_subtext, 23);
		sViewsWithIds.put(com.torrevik.R.id.my_card_switch, 24);
		sViewsWithIds.put(com.torrevik.R.id.my_card_report_button_text, 25);
		sViewsWithIds.put(com.torrevik.R.id.my_card_report_button_subtext, 26);
		sViewsWithIds.put(com.torrevik.R.id.my_card_pin_button_text, 27);
		sViewsWithIds.put(com.torrevik.R.id.my_card_pin_button_subtext, 28);
	}
	// views
	@NonNull
	private final ScrollView scrollView;
	@NonNull
	private final ConstraintLayout rootLayout;
	/**
	 * Pending-change bits: 0x1 to 0x40 follow observable slots 0 to 6, 0x80 the toolbar, 0x100 the
	 * message field in slot 8, 0x200 the activity variable and 0x400 a full invalidation. Starting
	 * at -1 sets every bit until the constructor's invalidateAll narrows it to 0x400.
	 */
	private long mDirtyFlags = -1;

	public MyCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the view tree once and fills a 29-entry array indexed by binding slot,
		// and the private constructor then casts each entry to its view type.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
	}
	private MyCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 9 is the count of local observable slots, matching localFieldId cases 0 to 8 in
		// onFieldChange.
		super(bindingComponent, root, 9
			, (com.google.android.material.button.MaterialButton) bindings[2]
			, (android.widget.ImageView) bindings[16]
			, (android.widget.ImageView) bindings[17]
			, (android.widget.RelativeLayout) bindings[15]
			, (android.widget.ImageView) bindings[18]
			, (androidx.constraintlayout.widget.Guideline) bindings[14]
			, (androidx.constraintlayout.widget.Guideline) bindings[13]
			, (androidx.constraintlayout.widget.Guideline) bindings[11]
			, (android.widget.LinearLayout) bindings[6]
			, (android.widget.TextView) bindings[21]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
			, (android.widget.RelativeLayout) bindings[7]
			, (android.widget.TextView) bindings[23]
			, (android.widget.TextView) bindings[22]
			, (android.widget.LinearLayout) bindings[9]
			, (android.widget.TextView) bindings[28]
			, (android.widget.TextView) bindings[27]
			, (android.widget.RelativeLayout) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[20]
			, (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
			, (android.widget.LinearLayout) bindings[8]
			, (android.widget.TextView) bindings[26]
			, (android.widget.TextView) bindings[25]
			, (com.google.android.material.switchmaterial.SwitchMaterial) bindings[24]
			, (android.widget.TextView) bindings[19]
			, (app.databinding.ToolbarBinding) bindings[10]
			);
		// Clears the tags on the views that mapping located by tag, leaving those tags free now
		// that the references are held in fields.
		this.button.setTag(null);
		this.scrollView = (android.widget.ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		this.rootLayout.setTag(null);
		this.infoLayout.setTag(null);
		this.cardContainer.setTag(null);
		this.firstRow.setTag(null);
		this.settingsRow.setTag(null);
		this.settingsTitle.setTag(null);
		this.lockSwitch.setTag(null);
		this.recurringRow.setTag(null);
		// Makes the toolbar binding a child of this one, so rebinds it requests are routed through
		// this binding.
		setContainedBinding(toolbar);
		// Tags the root view with this binding so the binding can later be looked up from the
		// view.
		setRootTag(root);
		// Schedules the first pass; until it runs, no view reflects the activity.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// True while any bit is set here or the toolbar binding still has its own pending work.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
				// 0x400 alone is enough because every mask tested in executeBindings contains it.
				// For example, 0x400 & 0x601 = 0x400, which is nonzero, so the pin block runs, and
				// the same holds for each other block.
				mDirtyFlags = 1024;
		}
		// The toolbar keeps its own dirty bits, so it has to be invalidated separately.
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration in executeBindings, and each
		// handler sets the matching bit; for example, slot 3 sets 0x8. A true return tells the
		// base class to schedule a rebind, and an unknown slot returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeReportState((androidx.databinding.ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeFundingState((androidx.databinding.ObservableBoolean) object, fieldId);
			case 3 :
				return onChangeDirectDeposit((androidx.databinding.ObservableBoolean) object, fieldId);
			case 4 :
				return onChangeCardLocked((androidx.databinding.ObservableBoolean) object, fieldId);
			case 5 :
				return onChangePinState((androidx.databinding.ObservableBoolean) object, fieldId);
			case 6 :
				return onChangeRecurring((androidx.databinding.ObservableBoolean) object, fieldId);
			case 7 :
				return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
			case 8 :
				return onChangeStringField((app.databinding.ObservableString) object, fieldId);
		}
		return false;
	}
	/**
	 * Slots 0 to 8 all follow this pattern: only fieldId 0, the whole-object change id, sets the
	 * bit and returns true, and any other field id is ignored.
	 */
	private boolean onChangeSwitch(androidx.databinding.ObservableBoolean ViewModelSwitch, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeReportState(androidx.databinding.ObservableBoolean ViewModelReportState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFundingState(androidx.databinding.ObservableBoolean ViewModelFundingState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDirectDeposit(androidx.databinding.ObservableBoolean ViewModelDirectDeposit, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCardLocked(androidx.databinding.ObservableBoolean ViewModelCardLocked, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePinState(androidx.databinding.ObservableBoolean ViewModelPinState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeRecurring(androidx.databinding.ObservableBoolean ViewModelRecurring, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x80 is left out of the 0x77f read mask and out of every view mask. A toolbar change
	 * alone therefore re-reads no observable and writes no view here.
	 */
	private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStringField(app.databinding.ObservableString ViewModelStringField, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 10, the activity, is accepted; any other id changes nothing and returns
		// false.
		if (10 == variableId) {
			setActivity((com.torrevik.card.mycard.MyCardActivity) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setActivity(@Nullable com.torrevik.card.mycard.MyCardActivity Activity) {
		// The 0x200 bit set next is part of every mask in executeBindings. A new activity, or a
		// null one, therefore causes every observable to be re-read and re-registered and every
		// view and click handler to be rewritten.
		this.activity = Activity;
		synchronized(this) {
			mDirtyFlags |= 0x200;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void executeBindings() {
		// Copying and clearing happen in one locked step. A change that arrives mid-pass sets a
		// fresh bit and leads to another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		androidx.databinding.ObservableBoolean viewModelRegistered = null;
		boolean viewModelRecurringIsOn = false;
		androidx.databinding.ObservableBoolean viewModelLockSwitchEnabled = null;
		boolean viewModelCardEnabledIsEnabled = false;
		boolean viewModelPinEnabledIsEnabled = false;
		androidx.databinding.ObservableBoolean viewModelUnlocked1 = null;
		boolean viewModelPinEnabledGet = false;
		boolean viewModelCardBlockedIsBlocked = false;
		androidx.databinding.ObservableBoolean viewModelPinEnabled = null;
		androidx.databinding.ObservableField<?> viewModelMessgaText = null;
		androidx.databinding.ObservableBoolean viewModelCardBlocked = null;
		boolean viewModelRegisteredGet = false;
		boolean viewModelLockSwitchEnabledGet = false;
		int buttonVisibility = 0;
		java.lang.String viewModelMessgaTextGet = null;
		com.torrevik.card.mycard.MyCardActivity activity = this.activity;
		androidx.databinding.ObservableBoolean viewModelCardEnabled = null;
		androidx.databinding.ObservableBoolean viewModelRecurring = null;
		BlockCardRunnable blockCardRunnableValue = null;
		DirectDepositRunnable directDepositRunnableValue = null;
		FundingRunnable fundingRunnableValue = null;
		ChangePinRunnable changePinRunnableValue = null;
		ReportCardRunnable reportCardRunnableValue = null;
		LockCardRunnable lockCardRunnableValue = null;

		// 0x77f covers every bit except the toolbar's 0x80. When only 0x80 is set, this whole
		// block is skipped and the locals keep their defaults.
		if ((dirtyFlags & 0x77fL) != 0) {

			// Each block re-reads one source when its own bit, 0x200 or 0x400 is set. Example:
			// after onChangeSwitch sets 0x1, 0x1 & 0x601 is nonzero, so only this block and the
			// firstRow write run.
			if ((dirtyFlags & 0x601L) != 0) {
					if (activity != null) {
						// read activity.pinEnabled
						viewModelPinEnabled = activity.isPinEnabled();
					}
					// Registration happens even when activity is null. That puts null in slot 0
					// and drops any listener on an earlier observable, so the old observable no
					// longer triggers rebinds.
					updateRegistration(0, viewModelPinEnabled);


					// With no activity or no observable the value stays false, leaving firstRow
					// disabled.
					if (viewModelPinEnabled != null) {
						viewModelPinEnabledIsEnabled = viewModelPinEnabled.get();
					}
			}
			// Rebinding needs both the 0x600 bits and a non-null activity. With a null activity
			// the six values stay null, and the views below receive null runnables.
			if ((dirtyFlags & 0x600L) != 0 && activity != null) {
					// click runnables are reused and rebound to the current activity
					blockCardRunnableValue = (((blockCardRunnable == null) ? (blockCardRunnable = new BlockCardRunnable()) : blockCardRunnable).bind(activity));
					directDepositRunnableValue = (((directDepositRunnable == null) ? (directDepositRunnable = new DirectDepositRunnable()) : directDepositRunnable).bind(activity));
					fundingRunnableValue = (((fundingRunnable == null) ? (fundingRunnable = new FundingRunnable()) : fundingRunnable).bind(activity));
					changePinRunnableValue = (((changePinRunnable == null) ? (changePinRunnable = new ChangePinRunnable()) : changePinRunnable).bind(activity));
					reportCardRunnableValue = (((reportCardRunnable == null) ? (reportCardRunnable = new ReportCardRunnable()) : reportCardRunnable).bind(activity));
					lockCardRunnableValue = (((lockCardRunnable == null) ? (lockCardRunnable = new LockCardRunnable()) : lockCardRunnable).bind(activity));
			}
			if ((dirtyFlags & 0x602L) != 0) {
					if (activity != null) {
						// read activity.recurringOn
						viewModelRecurring = activity.isRecurringOn();
					}
					// Slot 1 holds isRecurringOn(), whose value becomes lockSwitch's checked
					// state.
					updateRegistration(1, viewModelRecurring);


					if (viewModelRecurring != null) {
						viewModelRecurringIsOn = viewModelRecurring.get();
					}
			}
			if ((dirtyFlags & 0x604L) != 0) {
					if (activity != null) {
						// read activity.cardEnabled
						viewModelCardEnabled = activity.isCardEnabled();
					}
					updateRegistration(2, viewModelCardEnabled);


					if (viewModelCardEnabled != null) {
						viewModelCardEnabledIsEnabled = viewModelCardEnabled.get();
					}
			}
			if ((dirtyFlags & 0x608L) != 0) {
					if (activity != null) {
						// read activity.registered
						viewModelRegistered = activity.isRegistered();
					}
					// Slot 3 holds isRegistered(), whose value decides whether lockSwitch is
					// enabled.
					updateRegistration(3, viewModelRegistered);


					if (viewModelRegistered != null) {
						viewModelRegisteredGet = viewModelRegistered.get();
					}
			}
			if ((dirtyFlags & 0x610L) != 0) {
					if (activity != null) {
						// read activity.unlocked
						viewModelUnlocked1 = activity.isUnlocked();
					}
					// Slot 4 holds isUnlocked(); the value read into viewModelPinEnabledGet
					// decides the button's visibility.
					updateRegistration(4, viewModelUnlocked1);


					if (viewModelUnlocked1 != null) {
						viewModelPinEnabledGet = viewModelUnlocked1.get();
					}
				if((dirtyFlags & 0x610L) != 0) {
					if(viewModelPinEnabledGet) {
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x800L;
					}
				}
					// Example: true gives View.VISIBLE, while false or a missing observable gives
					// View.GONE, which also removes the button from layout.
					buttonVisibility = ((viewModelPinEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
			if ((dirtyFlags & 0x620L) != 0) {
					if (activity != null) {
						// read activity.cardBlocked
						viewModelCardBlocked = activity.isCardBlocked();
					}
					// Slot 5 holds isCardBlocked(), whose value becomes recurringRow's enabled
					// state.
					updateRegistration(5, viewModelCardBlocked);


					if (viewModelCardBlocked != null) {
						viewModelCardBlockedIsBlocked = viewModelCardBlocked.get();
					}
			}
			if ((dirtyFlags & 0x640L) != 0) {
					if (activity != null) {
						// read activity.lockSwitchEnabled
						viewModelLockSwitchEnabled = activity.isLockSwitchEnabled();
					}
					// Slot 6 holds isLockSwitchEnabled(), whose value becomes cardContainer's
					// enabled state.
					updateRegistration(6, viewModelLockSwitchEnabled);


					if (viewModelLockSwitchEnabled != null) {
						viewModelLockSwitchEnabledGet = viewModelLockSwitchEnabled.get();
					}
			}
			if ((dirtyFlags & 0x700L) != 0) {
					if (activity != null) {
						// read activity.messageEvent
						viewModelMessgaText = activity.getMessageEvent();
					}
					// Slot 8 holds getMessageEvent(), and its value is cast to String; a null
					// field or a null value leaves the text null.
					updateRegistration(8, viewModelMessgaText);


					if (viewModelMessgaText != null) {
						viewModelMessgaTextGet = (java.lang.String) viewModelMessgaText.get();
					}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x600L) != 0) {

			// Click wiring is redone only under 0x600, never for an observable change.
			BindingAdapters.setOnClickRunnable(this.button, fundingRunnableValue);
			BindingAdapters.setOnClickRunnable(this.infoLayout, reportCardRunnableValue);
			BindingAdapters.setOnClickRunnable(this.cardContainer, lockCardRunnableValue);
			BindingAdapters.setOnClickRunnable(this.firstRow, directDepositRunnableValue);
			BindingAdapters.setOnClickRunnable(this.settingsRow, blockCardRunnableValue);
			BindingAdapters.setOnClickRunnable(this.recurringRow, changePinRunnableValue);
		}
		// Each view write uses the same mask as the read that produced its value, so a view is
		// touched only when its source may have changed.
		if ((dirtyFlags & 0x640L) != 0) {

			this.cardContainer.setEnabled(viewModelLockSwitchEnabledGet);
		}
		if ((dirtyFlags & 0x604L) != 0) {

			this.settingsRow.setEnabled(viewModelCardEnabledIsEnabled);
		}
		if ((dirtyFlags & 0x601L) != 0) {

			this.firstRow.setEnabled(viewModelPinEnabledIsEnabled);
		}
		if ((dirtyFlags & 0x700L) != 0) {

			// TextViewBindingAdapter.setText skips the write when the new text equals the current
			// one.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTitle, viewModelMessgaTextGet);
		}
		if ((dirtyFlags & 0x602L) != 0) {

			// CompoundButtonBindingAdapter.setChecked writes only when the checked state differs,
			// which avoids a redundant change callback.
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lockSwitch, viewModelRecurringIsOn);
		}
		if ((dirtyFlags & 0x608L) != 0) {

			this.lockSwitch.setEnabled(viewModelRegisteredGet);
		}
		if ((dirtyFlags & 0x620L) != 0) {

			this.recurringRow.setEnabled(viewModelCardBlockedIsBlocked);
		}
		if ((dirtyFlags & 0x610L) != 0) {

			this.button.setVisibility(buttonVisibility);
		}
		// Runs after this binding's own writes on every pass, whatever bits were set.
		ViewDataBinding.executeBindingsOn(this.toolbar);
	}
	// Listener Stub Implementations
	public static class BlockCardRunnable implements java.lang.Runnable {
		/**
		 * Activity from the last bind call. run calls openDrareNor on it, and executeBindings
		 * attaches this runnable to settingsRow.
		 */
		private com.torrevik.card.mycard.MyCardActivity activity;

		/**
		 * Stores the argument even when it is null but returns null in that case, so a caller gets
		 * a runnable back only when an activity is present. The other five runnables bind the same
		 * way.
		 */
		public BlockCardRunnable bind(com.torrevik.card.mycard.MyCardActivity Activity) {
			this.activity = Activity;
			return Activity == null ? null : this;
		}

		@Override
		public void run() {
			// Requires a non-null activity from the last bind; otherwise this call throws
			// NullPointerException.
			this.activity.openDrareNor();
		}
	}

	/**
	 * Click handler for firstRow. run calls requestCardRefresh.
	 */
	public static class DirectDepositRunnable implements java.lang.Runnable {
		/**
		 * Activity from the last bind call, used by run.
		 */
		private com.torrevik.card.mycard.MyCardActivity activity;

		public DirectDepositRunnable bind(com.torrevik.card.mycard.MyCardActivity Activity) {
			this.activity = Activity;
			return Activity == null ? null : this;
		}

		@Override
		public void run() {
			this.activity.requestCardRefresh();
		}
	}

	/**
	 * Click handler for button. run calls openSetupFlow.
	 */
	public static class FundingRunnable implements java.lang.Runnable {
		private com.torrevik.card.mycard.MyCardActivity activity;

		public FundingRunnable bind(com.torrevik.card.mycard.MyCardActivity Activity) {
			this.activity = Activity;
			return Activity == null ? null : this;
		}

		@Override
		public void run() {
			this.activity.openSetupFlow();
		}
	}

	/**
	 * Click handler for recurringRow. run calls openCardLost.
	 */
	public static class ChangePinRunnable implements java.lang.Runnable {
		private com.torrevik.card.mycard.MyCardActivity activity;

		public ChangePinRunnable bind(com.torrevik.card.mycard.MyCardActivity Activity) {
			this.activity = Activity;
			return Activity == null ? null : this;
		}

		@Override
		public void run() {
			this.activity.openCardLost();
		}
	}

	/**
	 * Click handler for infoLayout. run calls openDirectDeposit.
	 */
	public static class ReportCardRunnable implements java.lang.Runnable {
		private com.torrevik.card.mycard.MyCardActivity activity;

		public ReportCardRunnable bind(com.torrevik.card.mycard.MyCardActivity Activity) {
			this.activity = Activity;
			return Activity == null ? null : this;
		}

		@Override
		public void run() {
			this.activity.openDirectDeposit();
		}
	}

	/**
	 * Click handler for cardContainer. run calls toggleLockSwitch.
	 */
	public static class LockCardRunnable implements java.lang.Runnable {
		private com.torrevik.card.mycard.MyCardActivity activity;

		public LockCardRunnable bind(com.torrevik.card.mycard.MyCardActivity Activity) {
			this.activity = Activity;
			return Activity == null ? null : this;
		}

		@Override
		public void run() {
			this.activity.toggleLockSwitch();
		}
	}
}
