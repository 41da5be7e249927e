/*
 * Binds a PermissionRationaleSheet to a two-button card by reading the sheet's positive and
 * dismiss click listeners and setting them on the buttons. setModel and invalidateAll set dirty
 * bits and request a rebind. executeBindings then snapshots and clears the bits before applying
 * anything. Nothing observable is registered, so the listeners change only when a new model is set
 * or everything is invalidated.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.welvetro.PermissionRationaleSheet;

public class PinCardBindingImpl extends PinCardBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.torrevik.R.id.title, 3);
		sViewsWithIds.put(com.torrevik.R.id.content, 4);
		sViewsWithIds.put(com.torrevik.R.id.pin, 5);
	}

	private final ConstraintLayout mRootLayout;

	/**
	 * 0x1 means the model was replaced and 0x2 means full invalidation. The value stays -1 until
	 * the constructor's invalidateAll sets it to 2.
	 */
	private long mDirtyFlags = -1L;

	public PinCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Slots: 0 is the root, 1 is secondaryButton and 2 is primaryButton (both found by tag),
		// and 3 to 5 are the views mapped by id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private PinCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[4]
				, (MaterialButton) bindings[2]
				, (ImageView) bindings[5]
				, (MaterialButton) bindings[1]
				, (TextView) bindings[3]
		);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		// Clears the binding tags on the two buttons once they are resolved.
		this.primaryButton.setTag(null);
		this.secondaryButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only this variable id is handled; any other id returns false and changes nothing.
		if (7929856 == variableId) {
			setModel((PermissionRationaleSheet) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(PermissionRationaleSheet Model) {
		this.mModel = Model;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(7929856);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long _dirtyFlags;
		synchronized (this) {
			_dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final PermissionRationaleSheet Model = this.mModel;
		View.OnClickListener modelPositiveClickListenerAndroidViewViewOnClickListener = null;
		View.OnClickListener modelDismissClickListenerAndroidViewViewOnClickListener = null;

		// Both listeners are read under one null check. A null model leaves both null, which
		// removes the buttons' click listeners.
		if ((_dirtyFlags & 3L) != 0) {
			if (Model != null) {
				modelPositiveClickListenerAndroidViewViewOnClickListener = Model.positiveClickListener();
				modelDismissClickListenerAndroidViewViewOnClickListener = Model.dismissClickListener();
			}
		}
		// The listeners are set again on every pass where bit 1 or bit 2 is dirty, even when the
		// model returns the same listeners as before.
		if ((_dirtyFlags & 3L) != 0) {
			this.primaryButton.setOnClickListener(modelDismissClickListenerAndroidViewViewOnClickListener);
			this.secondaryButton.setOnClickListener(modelPositiveClickListenerAndroidViewViewOnClickListener);
		}
	}

}
