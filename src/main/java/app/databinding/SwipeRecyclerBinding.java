/*
 * Binds a swipe-to-refresh list layout to three variables. A list view model supplies the
 * RecyclerView adapter, an item-actions object supplies the refresh listener and an observable
 * refreshing flag, and a decoration model supplies a scroll listener. Setters and the refreshing
 * observable set bits in mDirtyFlags and schedule a rebind. executeBindings takes and clears the
 * bits, reads only the sources whose bits are set and writes only the matching views. A full
 * invalidation also sets the layout manager and refresh colors, which nothing else touches, and
 * every pass ends by executing the included toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import adapters.ItemAdapter;

public class SwipeRecyclerBinding extends ActivityRecyclerRefreshToolbarMvpBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Four binding slots: the toolbar layout is included inside the root view at slot 0, and
		// its binding sits at slot 3. No view is mapped by id alone, so sViewsWithIds is null.
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {3}, new int[] {com.torrevik.R.layout.toolbar});
		sViewsWithIds = null;
	}
	/**
	 * Bits: 0x1 toolbar, 0x2 refreshing observable, 0x4 list view model, 0x8 item actions, 0x10
	 * decoration model and 0x20 full invalidation. -1 keeps every bit set until the constructor's
	 * invalidateAll.
	 */
	private long mDirtyFlags = -1;

	public SwipeRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private SwipeRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 2 local observable slots: 0 for the toolbar and 1 for the refreshing flag, matching
		// onFieldChange.
		super(bindingComponent, root, 2
			, (RecyclerView) bindings[2]
			, (SwipeRefreshLayout) bindings[1]
			, (android.widget.RelativeLayout) bindings[0]
			, (app.databinding.ToolbarBinding) bindings[3]
			);
		this.recyclerView.setTag(null);
		this.swipeRefresh.setTag(null);
		this.toolbarContainer.setTag(null);
		setContainedBinding(toolbar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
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
				// 0x20 is the only bit that sets the layout manager and colors, so these are
				// applied on the first pass and after every later invalidateAll.
				mDirtyFlags = 32;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
			case 1 :
				return onChangeRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeRefreshing(androidx.databinding.ObservableBoolean sourceRefreshViewModelRefreshing, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Ids 4, 6 and 8 select the three variables; any other id changes nothing and returns
		// false.
		if (4 == variableId) {
			setListViewModel((app.list.ListViewModel) variable);
		}
		else if (6 == variableId) {
			setItemActions((app.list.ItemActions) variable);
		}
		else if (8 == variableId) {
			setDecorationModel((app.list.DecorationModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setListViewModel(@Nullable app.list.ListViewModel ListViewModel) {
		this.listViewModel = ListViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}
	@Override
	public void setItemActions(@Nullable app.list.ItemActions RefreshViewModel) {
		this.itemActions = RefreshViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}
	@Override
	public void setDecorationModel(@Nullable app.list.DecorationModel DecorationViewModel) {
		this.decorationModel = DecorationViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		androidx.databinding.ObservableBoolean refreshViewModelRefreshing = null;
		ItemAdapter<?> listViewModelAdapter = null;
		app.list.ItemActions refreshViewModel = this.itemActions;
		boolean refreshViewModelRefreshingGet = false;
		app.list.DecorationModel decorationViewModel = this.decorationModel;
		app.list.ListViewModel listViewModel = this.listViewModel;
		androidx.recyclerview.widget.RecyclerView.OnScrollListener decorationViewModelOnScrollListener = null;
		SwipeRefreshLayout.OnRefreshListener refreshViewModelOnRefreshListener = null;

		// 0x3e is every bit except the toolbar's, so a toolbar-only change reads nothing here.
		if ((dirtyFlags & 0x3eL) != 0) {


			if ((dirtyFlags & 0x24L) != 0) {
					if (listViewModel != null) {
						// read listViewModel.adapter
						listViewModelAdapter = listViewModel.getAdapter();
					}
			}
			// Runs for item actions, the refreshing flag or a full invalidation. The listener is
			// re-read only under 0x28, so a refreshing change alone (0x2) updates the spinner
			// without resetting the listener.
			if ((dirtyFlags & 0x2aL) != 0) {
					if ((dirtyFlags & 0x28L) != 0) {
						if (refreshViewModel != null) {
							// read refreshViewModel.onRefreshListener
							refreshViewModelOnRefreshListener = refreshViewModel.getOnRefreshListener();
						}
					}
					if (refreshViewModel != null) {
						// read refreshViewModel.refreshing
						refreshViewModelRefreshing = refreshViewModel.getRefreshing();
					}
					// Registered at slot 1 even when null, which drops any earlier observable. A
					// later change on the new observable raises bit 0x2 through
					// onChangeRefreshing.
					updateRegistration(1, refreshViewModelRefreshing);


					if (refreshViewModelRefreshing != null) {
						// read refreshViewModel.refreshing.get()
						refreshViewModelRefreshingGet = refreshViewModelRefreshing.get();
					}
			}
			if ((dirtyFlags & 0x30L) != 0) {
					if (decorationViewModel != null) {
						// read decorationViewModel.onScrollListener
						decorationViewModelOnScrollListener = decorationViewModel.getScrollListener();
					}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x20L) != 0) {

			// Fixed settings: a default layout manager and two color resources, passed through
			// binding adapters once per invalidation.
			BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
			BindingAdapters.setProgressBackgroundColor(this.swipeRefresh, com.torrevik.R.color.swipe_refresh_loader_background_color);
			BindingAdapters.setColorSchemeColors(this.swipeRefresh, com.torrevik.R.color.swipe_refresh_loader_color);
		}
		if ((dirtyFlags & 0x24L) != 0) {

			BindingAdapters.setRecyclerAdapter(this.recyclerView, listViewModelAdapter);
		}
		if ((dirtyFlags & 0x30L) != 0) {

			// A null listener is skipped, so nothing is added when the decoration model is missing
			// or returns none.
			if (decorationViewModelOnScrollListener != null) {
				this.recyclerView.addOnScrollListener(decorationViewModelOnScrollListener);
			}
		}
		if ((dirtyFlags & 0x28L) != 0) {

			// Example: setItemActions sets 0x8. Both 0x8 & 0x28 and 0x8 & 0x2a are nonzero, so the
			// listener and the refreshing state are written, while the adapter under 0x24 is left
			// alone.
			this.swipeRefresh.setOnRefreshListener(refreshViewModelOnRefreshListener);
		}
		if ((dirtyFlags & 0x2aL) != 0) {

			this.swipeRefresh.setRefreshing(refreshViewModelRefreshingGet);
		}
		// Runs the toolbar's pending bindings after this binding's writes, on every pass.
		ViewDataBinding.executeBindingsOn(this.toolbar);
	}
}
