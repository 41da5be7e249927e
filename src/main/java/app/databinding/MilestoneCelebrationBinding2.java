/*
 * Binds the milestone celebration screen to its activity. Four observables (title, percent, goal
 * image URL and a styled body) fill a subtitle text view, a progress bar, a cover image and a
 * celebration text view. A change to one of them sets a bit from 0x1 to 0x8, setActivity sets 0x10
 * and invalidateAll sets 0x20. executeBindings takes the bits under the lock and updates only the
 * views whose mask overlaps. No layouts are included.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MilestoneCelebrationBinding2 extends MilestoneCelebrationBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // There are ten slots in all. Slots 0 to 4 hold views with bindings, and these five ids
        // place views without bindings in slots 5 to 9 so mapBindings still finds them.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.torrevik.R.id.milestone_percent_number, 5);
        viewsWithIds.put(com.torrevik.R.id.guideline_progress_bottom, 6);
        viewsWithIds.put(com.torrevik.R.id.share_button, 7);
        viewsWithIds.put(com.torrevik.R.id.toolbar_container, 8);
        viewsWithIds.put(com.torrevik.R.id.toolbar, 9);
    }
    // views
    private final android.widget.TextView celebrationText;

    public MilestoneCelebrationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private MilestoneCelebrationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 matches ids 0 to 3 in onFieldChange. Slot 4, the celebration text, is
        // kept in this class instead of being passed up.
        super(bindingComponent, root, 4
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Only views that carry bindings have their tags reset. The id-only views in slots 5 to 9
        // are left as they are.
        this.coverImage.setTag(null);
        this.celebrationText = (android.widget.TextView) bindings[4];
        this.celebrationText.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the -1L set by the field initializer with 0x20, so the first pass binds
        // everything.
        invalidateAll();
    }
    /**
     * Handles local field 3, the body observable, with the same rule as the other handlers: only
     * fieldId 0 sets a bit.
     */
    private boolean onShareChanged(androidx.databinding.ObservableField Share, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 2, which executeBindings registers on the goal image URL observable.
     */
    private boolean onPercentChanged(ObservableString Percent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChanged(androidx.databinding.ObservableInt Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableString Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included binding, only this binding's own bits count.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask, so this single bit redoes every view.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 follow the updateRegistration calls: title, percent, image URL, body. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableString) object, fieldId);
            case 1 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onPercentChanged((ObservableString) object, fieldId);
            case 3 :
                return onShareChanged((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
        // Only id 10 is accepted. Other ids return false.
        if (10 == variableId) {
            setActivity((com.torrevik.milestone.MilestoneCelebrationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.torrevik.milestone.MilestoneCelebrationActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 is in every group mask, so a new activity rereads all four values.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits that arrive during the pass are kept for the next one, because the copy and the
            // clear happen together under the lock.
            this.dirtyFlags = 0;
        }

        java.lang.String titleGet = null;
        android.text.Spanned shareGet = null;
        // These are the fallbacks when the activity or an observable is null: the texts and URL
        // stay null, and the progress bar gets 0.
        int progressGet = 0;
        java.lang.String imageUrlGet = null;
        com.torrevik.milestone.MilestoneCelebrationActivity activity = this.mActivity;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        androidx.databinding.ObservableField<java.lang.String> imageUrl = null;
        androidx.databinding.ObservableField<android.text.Spanned> share = null;
        androidx.databinding.ObservableInt progress = null;

        // 0x3f covers every bit, since nothing outside this binding's own flags feeds this screen.
        if ((dirtyFlags & 0x3fL) != 0) {
            // A percent change sets 0x2, which matches only 0x32, so only the progress bar is set.
            // A new activity sets 0x10 and matches all four groups.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read activity.milestoneTitle
                    title = null;
                if ((activity) != null) {
                    // read activity.getMilestoneTitle()
                    title = activity.getMilestoneTitle();
                }
                // Registering even a null observable moves local field 0 off any observable from
                // an earlier activity.
                updateRegistration(0, title);

                if (title != null) {
                    // read activity.getMilestoneTitle().get()
                    titleGet = title.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read activity.percentObservable
                    progress = null;
                if ((activity) != null) {
                    // read activity.getPercentObservable()
                    progress = activity.getPercentObservable();
                }
                updateRegistration(1, progress);

                if (progress != null) {
                    // read activity.getPercentObservable().get()
                    progressGet = progress.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    // read activity.goalImageUrl
                    imageUrl = null;
                if ((activity) != null) {
                    // read activity.getGoalImageUrl()
                    imageUrl = activity.getGoalImageUrl();
                }
                updateRegistration(2, imageUrl);

                if (imageUrl != null) {
                    // read activity.getGoalImageUrl().get()
                    imageUrlGet = imageUrl.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read activity.body
                    share = null;
                if ((activity) != null) {
                    // read activity.getBody()
                    share = activity.getBody();
                }
                updateRegistration(3, share);

                if (share != null) {
                    // read activity.getBody().get()
                    shareGet = share.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // loadImageUrl receives null when there is no activity or no URL.
            BindingAdapters.loadImageUrl(this.coverImage, imageUrlGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The body is a Spanned, so its styling is passed to the text view along with the
            // characters.
            TextViewBindingAdapter.setText(this.celebrationText, shareGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.setProgress(this.progressBar, progressGet);
        }
        // The milestone title goes into the subtitleText view.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, titleGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;
}
