/*
 * Binds a MissionCardsItem onto the two-card layout: image URLs, click listeners, background
 * colours, the right card's visibility and two texts. Setting the model sets dirty bit 1 and
 * invalidateAll sets bit 2; either one asks for a rebind. executeBindings then takes and clears
 * the flags under the lock and, when either bit is set, reads the model and writes every view. The
 * private constructor receives the views that mapBindings found, in an array indexed by layout
 * slot, and finishes by scheduling the first full bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ViewBindings;
import app.missions.ui.MissionCardsItem;

public class CardBindingImpl extends CardBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps views that carry no binding tag to their array slot by resource id; only the guideline
     * is added, to slot 7, in the static block.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so a pass is pending from the start; executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an 8-slot array, indices 0 to 7, which the private constructor
        // unpacks.
        this(bindingComponent,
                root,
                mapBindings(bindingComponent,
                        root,
                        8,
                        includes,
                        viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright rather than OR-ing it in; the binding mask 3 covers bits 1 and 2,
            // so the next pass still rebinds everything.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean bVariableSet = true;
        // Only variable id 11 is accepted; any other id returns false and leaves the model as it
        // was.
        if (11 == variableId) {
            setViewModel((MissionCardsItem) variable);
        } else {
            bVariableSet = false;
        }
        return bVariableSet;
    }

    public void setViewModel(MissionCardsItem viewModel) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new model.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during the pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCardsRightCardVisibility = false;
        java.lang.String viewModelCardsRightImageUrl = null;
        android.view.View.OnClickListener viewModelCardsRightClickListener = null;
        android.view.View.OnClickListener viewModelCardsLeftClickListener = null;
        int viewModelCardsRightBackground = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        MissionCardsItem viewModel = mViewModel;
        MissionCardsItem.MissionCardData viewModelCardsLeft = null;
        int viewModelCardsLeftBackground = 0;
        java.lang.String viewModelCardsLeftImageUrl = null;

        // 3 is bit 1 or bit 2; for example, flags 2 after invalidateAll gives 2 & 3 = 2, so the
        // model is read.
        if ((dirtyFlags & 3) != 0) {
            // With a null model every local keeps its default: null texts, URLs and listeners,
            // colour 0 and visibility false.
            if (viewModel != null) {
                viewModelCardsRightCardVisibility = viewModel.getHasRightCard();
                viewModelCardsRightImageUrl = viewModel.getRightIllustrationUrl();
                viewModelCardsRightClickListener = viewModel.getRightOnClick();
                viewModelCardsRightBackground = viewModel.getRightBackgroundColor();
                // The subtitle view takes the model's right title, while the title view takes the
                // left card's title below.
                viewModelSubtitle = viewModel.getRightTitle();
                viewModelCardsLeft = viewModel.getLeftMissionCardData();


                // A null left card leaves only the left-side values at their defaults; the right
                // side is still read from the model.
                if (viewModelCardsLeft != null) {
                    viewModelCardsLeftClickListener = viewModelCardsLeft.getOnClick();
                    viewModelCardsLeftBackground = viewModelCardsLeft.getBackgroundColor();
                    viewModelCardsLeftImageUrl = viewModelCardsLeft.getIllustrationUrl();
                    viewModelTitle = viewModelCardsLeft.getTitle();
                }
            }
        }
        // Every view is written, defaults included, so values left over from an earlier model are
        // cleared when the model or the left card is null.
        if ((dirtyFlags & 3) != 0) {

            ViewBindings.bindImageUrl(this.leftImage, viewModelCardsLeftImageUrl);
            ViewBindings.bindImageUrl(this.rightImage, viewModelCardsRightImageUrl);
            this.leftCard.setOnClickListener(viewModelCardsLeftClickListener);
            this.leftCard.setCardBackgroundColor(viewModelCardsLeftBackground);
            this.rightCard.setOnClickListener(viewModelCardsRightClickListener);
            this.rightCard.setCardBackgroundColor(viewModelCardsRightBackground);
            ViewBindings.bindVisibility(this.rightCard, viewModelCardsRightCardVisibility);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }

    static {
        // The guideline has no binding tag, so it is found by its id and stored in slot 7.
        viewsWithIds.put(com.torrevik.R.id.guidelineMiddle, 7);
    }

    /**
     * The slots hold 0 root layout, 1 left card, 2 left image, 3 title, 4 right card, 5 right
     * image, 6 subtitle and 7 guideline; 0 local fields means no observables are tracked.
     */
    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (SimpleDraweeView) bindings[2],
                (SimpleDraweeView) bindings[5],
                (CardView) bindings[1],
                (CardView) bindings[4],
                (Guideline) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[6]);
        // Removes the layout tags that mapBindings used to find these views; the guideline is
        // skipped because it was found by id.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.leftCard.setTag(null);
        this.rightCard.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets bit 2 and requests a rebind, so the first pass fills every view.
        invalidateAll();
    }
}
