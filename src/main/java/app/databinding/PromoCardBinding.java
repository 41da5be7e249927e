/*
 * Binds a two-card goal suggestion row to a GoalSuggestionCardItem. The top card is filled from
 * the item's left card data and the bottom card from the item's right-side fields, each with an
 * image, a title, a hint and a click listener. setItem stores the item, sets bit 0 and requests a
 * rebind. executeBindings clears the flags under the lock, gathers every value with null defaults
 * and, when bit 0 or the invalidate bit 1 is set, writes them all into the views. The bottom card
 * can be hidden as a whole, and each hint view hides when its hint is empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.torrevik.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ViewBindings;
import goals3.GoalSuggestionCardItem;

public class PromoCardBinding extends MaterialCardPairBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    /**
     * Taken from slot 8 in the constructor; it shows the right goal hint.
     */
    private final TextView subtitleView2;
    /**
     * Taken from slot 4 in the constructor; it shows the left goal hint.
     */
    private final TextView titleView2;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the middle guideline is found by id, at slot 9; the other slots come from binding
        // tags.
        sparseIntArray.put(R.id.guideline_middle, 9);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-refresh bit; both bits are handled by the same mask
            // 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; other ids return false and change nothing.
        if (11 != variableId) {
            variableSet = false;
        } else {
            setItem((GoalSuggestionCardItem) variable);
        }
        return variableSet;
    }

    public void setItem(GoalSuggestionCardItem item) {
        // A null item is accepted. The next pass then hides the bottom card and sets every text,
        // image URL and listener to null.
        this.mPresenter = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GoalSuggestionCardItem item = this.mPresenter;
        boolean hintVisible = false;
        // These two start as null because some branches below leave them unassigned: the
        // missing-left-card branch never sets the hint, and the outer else never sets the
        // listener.
        String leftGoalHint = null;
        View.OnClickListener leftOnClick = null;
        View.OnClickListener rightOnClick;
        boolean rightVisible;
        String rightGoalHint;
        String leftImageUrl;
        String leftTitle;
        String rightTitle;
        String rightImageUrl;
        if ((dirtyFlags & 3) != 0) {
            GoalSuggestionCardItem.GoalSuggestionCardData leftCard;
            if (item != null) {
                rightImageUrl = item.getRightImageUrl();
                rightTitle = item.getRightTitle();
                // The left card's values come from a nested data object, which may be null even
                // when the item is not.
                leftCard = item.getLeftGoalSuggestionCardData();
                rightOnClick = item.getRightOnClick();
                // The right card's visibility comes only from hasRightCard. Its other values
                // are bound even while it is hidden.
                rightVisible = item.getHasRightCard();
                rightGoalHint = item.getRightGoalHint();
            } else {
                rightVisible = false;
                rightImageUrl = null;
                rightGoalHint = null;
                rightTitle = null;
                leftCard = null;
                rightOnClick = null;
            }
            if (leftCard != null) {
                leftTitle = leftCard.getTitle();
                leftGoalHint = leftCard.getGoalHint();
                leftOnClick = leftCard.getOnClick();
                leftImageUrl = leftCard.getImageUrl();
            } else {
                leftTitle = null;
                leftImageUrl = null;
                leftOnClick = null;
            }
            // Example: a hint of "Save for a trip" gives isEmpty false, flipped to true, so the
            // view shows; a hint of "" gives true, flipped to false, so the view hides.
            if (leftGoalHint != null) {
                hintVisible = leftGoalHint.isEmpty();
            }
            // Only an empty hint hides the hint views; a missing one keeps them visible
            hintVisible ^= true;
        } else {
            rightVisible = false;
            leftGoalHint = null;
            rightGoalHint = null;
            rightImageUrl = null;
            rightTitle = null;
            rightOnClick = null;
            leftImageUrl = null;
            leftTitle = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The top card takes the left card's listener, so a null left card removes it.
            this.topCard.setOnClickListener(leftOnClick);
            ViewBindings.bindImageUrl(this.topImage, leftImageUrl);
            TextViewBindingAdapter.setText(this.titleView2, leftGoalHint);
            // Each hint view's visibility follows its own hint, so only an empty hint hides
            // its view.
            ViewBindings.bindVisibility(this.titleView2, hintVisible);
            TextViewBindingAdapter.setText(this.subtitleView2, rightGoalHint);
            ViewBindings.bindVisibility(this.subtitleView2, rightGoalHint == null || !rightGoalHint.isEmpty());
            this.bottomCard.setOnClickListener(rightOnClick);
            ViewBindings.bindVisibility(this.bottomCard, rightVisible);
            ViewBindings.bindImageUrl(this.bottomImage, rightImageUrl);
            // The right title goes to titleView and the left title to subtitleView.
            TextViewBindingAdapter.setText(this.titleView, rightTitle);
            TextViewBindingAdapter.setText(this.subtitleView, leftTitle);
        }
    }

    public PromoCardBinding(DataBindingComponent bindingComponent, View root) {
        // Fills ten slots: slot 0 is the root layout, slot 9 is the guideline from the id table,
        // and the rest are found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (SimpleDraweeView) bindings[2], (Guideline) bindings[9], (MaterialCardView) bindings[5], (SimpleDraweeView) bindings[6], (TextView) bindings[7], (TextView) bindings[3]);
        this.topCard.setTag(null);
        this.topImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView2 = (TextView) bindings[4];
        this.titleView2.setTag(null);
        this.subtitleView2 = (TextView) bindings[8];
        this.subtitleView2.setTag(null);
        this.bottomCard.setTag(null);
        this.bottomImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views start in the null-item state until setItem is
        // called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever arrives here.
        return false;
    }
}
