/*
 * Binds an H2TitleSubtitleFigureViewModel to a ConstraintLayout card with three TextViews and an
 * ImageItem, copying the model's h2, title and subtitle strings and its image click listener. The
 * public constructor maps five views and passes four of them to ItemCardBindingBase, keeping the
 * root layout here. Setting the model raises flag 0x1 and requests a rebind; executeBindings
 * snapshots and clears the flags under the lock, reads the four values once, then writes them to
 * the views in one block.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public class ItemCardBinding extends ItemCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots: 0 is the root layout, 1 titleView, 2 titleTextView, 3 subtitleView and 4
        // imageItem, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.torrevik.design.widgets.ImageItem) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on all five mapped views, the root included, once the base constructor
        // has stored four of them.
        this.titleView.setTag(null);
        this.imageItem.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Runs after rootLayout is assigned, the last field the bindings pass depends on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x3 mask accepts this flag alone, so the first pass clears all three texts
                // and removes the image listener when no model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-null model of the wrong type throws
        // ClassCastException.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setCardViewModel((app.listitems.H2TitleSubtitleFigureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardViewModel(@Nullable app.listitems.H2TitleSubtitleFigureViewModel CardViewModel) {
        // Stored before the flag is raised so the rebind reads the new model.
        this.mCardViewModel = CardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock so setters running during the pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        app.listitems.H2TitleSubtitleFigureViewModel cardViewModel = mCardViewModel;
        java.lang.String cardViewModelH2Title = null;
        java.lang.String cardViewModelTitle = null;
        android.view.View.OnClickListener cardViewModelImageClickListener = null;
        boolean imageClickListenerNonNull = false;
        java.lang.String cardViewModelSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves all three strings and the listener null.
            if (cardViewModel != null) {
                // read cardViewModel.h2Title
                cardViewModelH2Title = cardViewModel.getH2();
                // read cardViewModel.title
                cardViewModelTitle = cardViewModel.getTitle();
                // read cardViewModel.imageClickListener
                cardViewModelImageClickListener = cardViewModel.getImageClickListener();
                // read cardViewModel.subtitle
                cardViewModelSubtitle = cardViewModel.getSubtitle();
            }


            // read cardViewModel.imageClickListener != null
            imageClickListenerNonNull = (cardViewModelImageClickListener) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // titleView receives the h2 string, while titleTextView below receives the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cardViewModelH2Title);
            // The ImageItem is clickable only while the listener is non-null.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imageItem, cardViewModelImageClickListener, imageClickListenerNonNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, cardViewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, cardViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
