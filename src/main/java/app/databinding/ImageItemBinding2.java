/*
 * Binds a MilestoneFeedItemViewModel to an image list item: title, subtitle and caption texts, a
 * progress bar, a nested image item, an icon and a remote image. setHeaderModel stores the model
 * and sets bit 0x2, a change in the observed image-URL field sets 0x1, and invalidateAll sets 0x4.
 * executeBindings copies and clears dirtyFlags under the lock, reads from the model only what the
 * set bits require, and pushes the values to the views. The image URL is rebound on any of the
 * three bits; every other view is rebound only on 0x2 or 0x4. The model's complete flag decides
 * whether the icon or the caption and label are shown.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.ViewBindings;

public class ImageItemBinding2 extends ImageItemBinding  {

    /**
     * With no included layouts and no id map, mapBindings finds every bound view by its binding
     * tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    private final android.widget.TextView automationLabel2;

    public ImageItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns a 9-slot array indexed by binding tag; the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register; slot 0 is the
        // image-URL state read in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (com.torrevik.design.widgets.ImageItem) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        // Each mapped view's tag is reset to null once its slot has been read.
        this.titleView.setTag(null);
        this.imageItem.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.automationLabel2 = (android.widget.TextView) bindings[8];
        this.automationLabel2.setTag(null);
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.captionView.setTag(null);
        this.subtitleView.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // Marks the full-rebind bit, so the first pass binds every view even while no model has
        // been set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is written by setters and field-change callbacks as well as the binding pass,
        // so every read and write takes this lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them. 0x4 falls inside both the 0x6 and 0x7
                // masks, so the next pass rebinds every view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 12 is handled; any other id returns false so the caller knows the
            // variable was not taken.
            if (12 == variableId) {
                setHeaderModel((feed.viewmodels.MilestoneFeedItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read every model getter and re-register the URL observable;
     * requestRebind schedules that pass.
     */
    public void setHeaderModel(feed.viewmodels.MilestoneFeedItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot registered with updateRegistration(0, ...) for the image-URL
        // state; returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((ObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelFlag(ObservableField viewModel
, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks 0x1; any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIsRewardsViewGONEViewVISIBLE = 0;
        app.listitems.ImageItemViewModel viewModelGetImage = null;
        feed.viewmodels.MilestoneFeedItemViewModel viewModel = this.mViewModel;
        int viewModelPercentCompleted = 0;
        int viewModelIsRewardsViewVISIBLEViewGONE = 0;
        Spannable viewModelGetSubtitle = null;
        java.lang.String viewModelGetCaption = null;
        java.lang.String viewModelGetTitle = null;
        boolean viewModelIsRewards = false;
        java.lang.String viewModelGetValue = null;
        ObservableField<java.lang.String> viewModelImageUrl = null;

        // 0x7 covers all three bits: URL change, model change and full rebind.
        if ((dirtyFlags & 0x7L) != 0) {


            // The plain getters are read only when the model was replaced or everything was
            // invalidated. With a null model the defaults remain: null texts, 0 percent, not
            // complete.
            if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getMessageText()
                            viewModelGetSubtitle = viewModel.getMessageText();
                            // read viewModel.getTimestampText()
                            viewModelGetTitle = viewModel.getTimestampText();
                            // read viewModel.getComplete()
                            viewModelIsRewards = viewModel.getComplete();
                            // read viewModel.getPercentText()
                            viewModelGetCaption = viewModel.getPercentText();
                            // read viewModel.getAvatarModel()
                            viewModelGetImage = viewModel.getAvatarModel();
                            // read viewModel.getPercent()
                            viewModelPercentCompleted = viewModel.getPercent();
                        }
                    // These bits record which branch of complete was taken; they are set only on
                    // the local copy and nothing later in this method reads them.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelIsRewards) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read viewModel.getComplete() ? View.GONE : View.VISIBLE
                        viewModelIsRewardsViewGONEViewVISIBLE = ((viewModelIsRewards) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.getComplete() ? View.VISIBLE : View.GONE
                        viewModelIsRewardsViewVISIBLEViewGONE = ((viewModelIsRewards) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                        // Read under the wider 0x7 mask, so a URL-only change (0x1) still fetches
                        // the current observable.
                        if (viewModel != null) {
                            // read viewModel.getImageUrlState()
                            viewModelImageUrl = viewModel.getImageUrlState();
                        }
                    // Moves the slot-0 listener to the current observable, or drops it when that
                    // is null, so later changes to its value come back through onFieldChange with
                    // id 0.
                    updateRegistration(0, viewModelImageUrl);


                    // A null observable leaves the URL null, and null is what bindImageUrl then
                    // receives.
                    if (viewModelImageUrl != null) {
                        viewModelGetValue = viewModelImageUrl.get();
                    }
        }
        // A URL-only change skips these views because their values were not recomputed. Example:
        // complete true gives icon VISIBLE and both caption and label GONE; false gives the
        // reverse.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelGetTitle);
            this.imageItem.setViewModel(viewModelGetImage);
            this.iconView.setVisibility(viewModelIsRewardsViewVISIBLEViewGONE);
            BindingAdapters.setProgress(this.progressBar, viewModelPercentCompleted);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelGetSubtitle);
            this.captionView.setVisibility(viewModelIsRewardsViewGONEViewVISIBLE);
            this.automationLabel2.setVisibility(viewModelIsRewardsViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.captionView, viewModelGetCaption);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so the image follows both a new model and a new
            // value in the observed URL field.
            ViewBindings.bindImageUrl(this.imageView, viewModelGetValue);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getImageUrlState()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !viewModel.getComplete()
        flag 4 (0x10L): viewModel.getComplete()
        flag 5 (0x20L): !viewModel.getComplete()
        flag 6 (0x40L): viewModel.getComplete()
    flag mapping end*/
}
