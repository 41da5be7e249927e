/*
 * Binds an AtmLocationSheet to a card layout by wiring the sheet's directions click listener onto
 * the content text view and the icon. setModel and invalidateAll set a dirty bit and request a
 * rebind. executeBindings later snapshots the bits, reads the listener once and sets it on both
 * views. The model is not observable, so the views change only on a new model or a full
 * invalidation.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.welvetro.AtmLocationSheet;

public class IconCardBindingImpl extends IconCardBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.torrevik.R.id.title, 3);
		sViewsWithIds.put(com.torrevik.R.id.content, 4);
		sViewsWithIds.put(com.torrevik.R.id.icon, 5);
	}

	private final ConstraintLayout mRootLayout;

	/**
	 * 0x1 means the model was replaced and 0x2 means full invalidation. The mask 3 in
	 * executeBindings covers both bits.
	 */
	private long mDirtyFlags = -1L;

	public IconCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Slots: 0 is the root, 1 is iconView and 2 is contentView (both found by binding tag),
		// and 3 to 5 are the id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private IconCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Zero local fields means nothing observable is registered, which is why onFieldChange
			// always returns false.
			super(bindingComponent, root, 0
					, (TextView) bindings[4]
					, (TextView) bindings[2]
					, (ImageView) bindings[1]
					, (SimpleDraweeView) bindings[5]
					, (TextView) bindings[3]
			);
			this.contentView.setTag(null);
			this.iconView.setTag(null);
			this.mRootLayout = (ConstraintLayout) bindings[0];
			this.mRootLayout.setTag(null);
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
			// Only this variable id is handled; any other id returns false.
			if (7929856 == variableId) {
				setModel((AtmLocationSheet) variable);
			} else {
				variableSet = false;
			}
			return variableSet;
	}

	@Override
	public void setModel(AtmLocationSheet Model) {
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
		final AtmLocationSheet Model = this.mModel;
		View.OnClickListener modelDirectionsClickListenerAndroidViewViewOnClickListener = null;

		// With a null model the listener stays null, so both views lose any click listener on the
		// next pass.
		if ((_dirtyFlags & 3L) != 0) {
			if (Model != null) {
				modelDirectionsClickListenerAndroidViewViewOnClickListener = Model.directionsClickListener();
			}
		}
		if ((_dirtyFlags & 3L) != 0) {
			// Both views get the same listener instance, so tapping either one runs the same
			// action.
			this.contentView.setOnClickListener(modelDirectionsClickListenerAndroidViewViewOnClickListener);
			this.iconView.setOnClickListener(modelDirectionsClickListenerAndroidViewViewOnClickListener);
		}
	}

}
