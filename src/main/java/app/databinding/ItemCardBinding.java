/*
 * Binds a feed item view model to a card with a title, a description, three labels, an avatar
 * image, an image item and a RecyclerView list. Four observable values are watched through slots 0
 * to 3: the description text, the avatar URL, the list's visibility and the secondary label's
 * visibility. Each change sets one bit and refreshes only its view. All other content comes from
 * plain getters and refreshes only when a new view model is set or everything is invalidated. The
 * RecyclerView's layout manager is installed only on a full invalidation, which the constructor
 * triggers.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevik.design.widgets.ImageItem;

import app.databinding2.ViewBindings;
import app.listitems.ImageItemViewModel;
import feed.viewmodels.FeedItemViewModel;
import adapters.ItemAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCardBinding extends ItemDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The footer is found by resource id at index 10; it is handed to the parent but receives
        // no values here.
        sViewsWithIds.put(com.torrevik.R.id.footer, 10);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final SimpleDraweeView avatarView;
    // Dirty flag
    private long mDirtyFlags = -1;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven views are mapped: ten tagged views at indexes 0 to 9, plus the footer at 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four registration slots, one for each watched observable.
        super(bindingComponent, root, 4
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[5]
            , (ImageItem) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.tertiaryLabel.setTag(null);
        this.recyclerView.setTag(null);
        this.imageItem.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (SimpleDraweeView) bindings[6];
        this.avatarView.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 lies in every mask in executeBindings and is the only bit tested by the
            // 0x20 check, so the layout manager is set only on a full invalidation.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings: 0 is the description field, 1 the
        // avatar URL field, 2 the list-visibility flag and 3 the secondary-label flag. Each case
        // method only sets that slot's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitleObservable((ObservableString) object, fieldId);
            case 1 :
                return onChangeTitleObservable((ObservableString) object, fieldId);
            case 2 :
                return onChangeVisibleObservable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLoadingObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubtitleObservable(ObservableString Observable, int fieldId) {
        // Only fieldId 0 marks a change; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 matches only mask 0x31.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleObservable(ObservableString Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 matches only mask 0x32, so only the avatar image is reloaded.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleObservable(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4 matches only mask 0x34, so only the list's visibility is updated.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingObservable(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x8 matches only mask 0x38, so only the secondary label's visibility is
                    // updated.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (12 == variableId) {
                setViewModel((FeedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FeedItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in every mask except the lone 0x20 check, so a new view model rebinds
            // everything except the layout manager.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so bits set during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedItemViewModel viewModel = this.mViewModel;
        String descriptionText;
        String avatarUrl;
        int itemsVisibility;
        boolean avatarVisible;
        View.OnClickListener clickListener;
        boolean primaryLabelVisible;
        Spannable titleText;
        Spannable primaryLabelText;
        String tertiaryLabelText;
        ImageItemViewModel imageItemViewModel;
        ItemAdapter itemAdapter;
        boolean secondaryLabelVisible;
        boolean detailVisible;
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField descriptionField;
                if (viewModel != null) {
                    descriptionField = viewModel.getSubtitle();
                } else {
                    descriptionField = null;
                }
                updateRegistration(0, descriptionField);
                if (descriptionField != null) {
                    descriptionText = (String) descriptionField.get();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            // These values have no observable behind them, so they change on screen only when bit
            // 0x10 or 0x20 is set; with a null view model they fall back to false and null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                avatarVisible = viewModel.hasTitle();
                clickListener = viewModel.getClickListener();
                primaryLabelVisible = viewModel.hasAmount();
                titleText = viewModel.getMessageText();
                primaryLabelText = viewModel.getMessage2();
                tertiaryLabelText = viewModel.getTimestampText();
                imageItemViewModel = viewModel.getAvatarModel();
                detailVisible = viewModel.hasSubtitle();
                itemAdapter = viewModel.getItemsSubject();
            } else {
                avatarVisible = false;
                primaryLabelVisible = false;
                detailVisible = false;
                clickListener = null;
                titleText = null;
                primaryLabelText = null;
                tertiaryLabelText = null;
                imageItemViewModel = null;
                itemAdapter = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField avatarUrlField;
                if (viewModel != null) {
                    // The avatar image URL is read from the view model's getTitle field, which
                    // slot 1 watches.
                    avatarUrlField = viewModel.getTitle();
                } else {
                    avatarUrlField = null;
                }
                updateRegistration(1, avatarUrlField);
                if (avatarUrlField != null) {
                    avatarUrl = (String) avatarUrlField.get();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            long itemsVisibleFlags = dirtyFlags & 0x34L;
            if (itemsVisibleFlags != 0) {
                ObservableBoolean itemsVisible;
                if (viewModel != null) {
                    // List visibility comes from getHasGoals; a null view model or a null field
                    // counts as false.
                    itemsVisible = viewModel.getHasGoals();
                } else {
                    itemsVisible = null;
                }
                updateRegistration(2, itemsVisible);
                boolean itemsVisibleGet;
                if (itemsVisible != null) {
                    itemsVisibleGet = itemsVisible.get();
                } else {
                    itemsVisibleGet = false;
                }
                // Marks which branch of the visibility expression was taken
                if (itemsVisibleFlags != 0) {
                    dirtyFlags |= itemsVisibleGet ? 128L : 64L;
                }
                // Example: itemsVisibleGet false gives View.GONE, so the list takes no space; true
                // gives View.VISIBLE.
                if (!itemsVisibleGet) {
                    itemsVisibility = View.GONE;
                } else {
                    itemsVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is never applied, because the visibility write uses the same 0x34 mask
                // that was just found clear.
                itemsVisibility = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean secondaryLabelVisibleField;
                if (viewModel != null) {
                    // Secondary-label visibility comes from getPendingDeposit; a missing view
                    // model or field counts as false.
                    secondaryLabelVisibleField = viewModel.getPendingDeposit();
                } else {
                    secondaryLabelVisibleField = null;
                }
                updateRegistration(3, secondaryLabelVisibleField);
                if (secondaryLabelVisibleField != null) {
                    secondaryLabelVisible = secondaryLabelVisibleField.get();
                } else {
                    secondaryLabelVisible = false;
                }
            } else {
                secondaryLabelVisible = false;
            }
        } else {
            detailVisible = false;
            avatarVisible = false;
            primaryLabelVisible = false;
            secondaryLabelVisible = false;
            itemsVisibility = 0;
            itemAdapter = null;
            descriptionText = null;
            tertiaryLabelText = null;
            imageItemViewModel = null;
            clickListener = null;
            primaryLabelText = null;
            titleText = null;
            avatarUrl = null;
        }
        // detailVisible drives both the subtitle view and the description view, and avatarVisible
        // comes from hasTitle.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindings.bindVisibility(this.subtitleView, detailVisible);
            ViewBindings.bindVisibility(this.descriptionView, detailVisible);
            TextViewBindingAdapter.setText(this.tertiaryLabel, tertiaryLabelText);
            BindingAdapters.setRecyclerAdapter(this.recyclerView, itemAdapter);
            this.imageItem.setViewModel(imageItemViewModel);
            BindingAdapters.setClickListenerIfNotNull(this.rootLayout, clickListener);
            ViewBindings.bindVisibility(this.avatarView, avatarVisible);
            TextViewBindingAdapter.setText(this.primaryLabel, primaryLabelText);
            ViewBindings.bindVisibility(this.primaryLabel, primaryLabelVisible);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // Example: if only the description field changed, dirtyFlags is 0x1, and of all the masks
        // only 0x31 matches it, so just descriptionView's text is rewritten.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full invalidation, so setting a new view model keeps the existing
            // layout manager.
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.linearLayout(0, false));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.recyclerView.setVisibility(itemsVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.bindImageUrl(this.avatarView, avatarUrl);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindings.bindVisibility(this.secondaryLabel, secondaryLabelVisible);
        }
    }
}
