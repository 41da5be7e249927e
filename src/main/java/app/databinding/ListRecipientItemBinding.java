/*
 * Binds a RecipientViewModel to a recipient row: title and subtitle texts, a click listener on the
 * whole row and one on the menu button, all read from the model. setViewModel marks bit 0x1 and
 * requests a rebind. executeBindings collects the four values into locals that default to null,
 * then writes them in one pass. As a result, a null model clears both texts and removes both
 * listeners instead of leaving the previous recipient's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import recipientlist.RecipientViewModel;

/**
 * Binding of R.layout.viewmodel_list_recipient_item: the recipient's name and address, the row's
 * click and the overflow menu button's click.
 */
public class ListRecipientItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView menuButton;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private RecipientViewModel viewModel;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; -1 holds every bit until the
     * constructor's invalidateAll leaves 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListRecipientItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root layout at index 0, the title at 1, the subtitle at 2 and the menu
        // button at 3, in the order the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListRecipientItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.menuButton = (TextView) bindings[3];
        this.menuButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 12 is the id the view model binds under in this layout; other ids return false.
        if (12 == variableId) {
            setViewModel((RecipientViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RecipientViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipientViewModel item = this.viewModel;
        String title = null;
        String subtitle = null;
        View.OnClickListener clickListener = null;
        View.OnClickListener menuClickListener = null;
        // Values are taken from the model only when something is dirty and a model exists;
        // otherwise the locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            title = item.getTitle();
            subtitle = item.getSubtitle();
            clickListener = item.getClickListener();
            menuClickListener = item.getMenuClickListener();
        }
        // This check is kept apart from the model check so that a dirty pass with a null model
        // still runs and writes the nulls. For example, setViewModel(null) sets 0x1; 0x1 & 0x3 is
        // nonzero and item is null, so both texts are set to null and both listeners removed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.rootLayout.setOnClickListener(clickListener);
            this.menuButton.setOnClickListener(menuClickListener);
        }
    }
}
