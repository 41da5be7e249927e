/*
 * Keeps a row layout in sync with a TitleSubtitleImageLabelRoundViewModel: a LinearLayout root, a
 * remote image view, an icon ImageView and five TextViews. Changes arrive by three routes:
 * setViewModel or setVariable replacing the model, invalidateAll, or one of seventeen observables
 * firing into onFieldChange. Each route only sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, reads from the model just the values whose
 * bits are set, re-registers listeners on the observables it read, and writes those values into
 * the views. mDirtyFlags is the only state shared between these paths, and every access to it is
 * guarded by synchronized(this).
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.TitleSubtitleImageLabelRoundViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class DalvoRaSuggestionBindingImpl extends SummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps viewgroup_right to index 8 of the nine-entry array filled by mapBindings. That view
        // is handed to the superclass but no expression here writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.viewgroup_right, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with the single bit 0x40000.
     */
    private long mDirtyFlags = -1L;

    public DalvoRaSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's nine views into an array indexed 0 to 8, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DalvoRaSuggestionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 17 is the number of observable registration slots, the local field ids 0 to 16 used by
        // onFieldChange and updateRegistration. Entries 3 to 8 of bindings go to the superclass
        // fields in the order its constructor expects.
        super(bindingComponent, root, 17
                , (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4]
                , (TextView) bindings[7], (TextView) bindings[3], (LinearLayout) bindings[8]
                );
        // Bound views have their tags cleared once mapped, while setRootTag stores this binding on
        // the root.
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.text5.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every read and every write, because every mask
        // tested there contains 0x40000.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts. executeBindings zeroes the field, so this stays false until a
            // later change sets a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment is enough here, not an OR: the invalidate bit alone triggers every
                // block in executeBindings.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 12 is recognised. For any other id the value is ignored, and false
        // tells the caller that this binding has no such variable. A value of the wrong type
        // throws ClassCastException in the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((app.viewmodel.TitleSubtitleImageLabelRoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.viewmodel.TitleSubtitleImageLabelRoundViewModel ViewModel) {
        // The model is stored before the bit is set, so a rebind that follows sees the new one.
        // Bit 0x20000 is part of every mask in executeBindings, so all views are recomputed and
        // all seventeen observables are re-registered against the new model.
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so each
        // case here must stay paired with the getter registered under that slot there. For
        // example, slot 2 is registered on getTitle(), so its change sets bit 0x4, which
        // executeBindings reads back as the title for text5. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableSpannable) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelRuleText((ObservableSpannable) object, fieldId);
            case 3 :
                return onChangeViewModelAmountColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTextVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelButtonColor((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelDescriptionColor((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelTitleColor((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelSubtitle((ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelSubtitleColor((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelRuleColor((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelDetailVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelButtonText((ObservableString) object, fieldId);
            case 14 :
                return onChangeViewModelImageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelHeaderImage((ObservableSpannable) object, fieldId);
            case 16 :
                return onChangeViewModelProgressColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks bit 1 << slot: slot 0 sets 0x1 and slot 16 sets 0x10000. Only fieldId 0,
     * the whole-value change that ObservableField and ObservableInt send from set, marks the bit;
     * any other id returns false and marks nothing.
     */
    private boolean onChangeViewModelTitle(ObservableSpannable ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableInt ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRuleText(ObservableSpannable ViewModelRuleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountColor(androidx.databinding.ObservableInt ViewModelAmountColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextVisibility(androidx.databinding.ObservableInt ViewModelTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonColor(androidx.databinding.ObservableInt ViewModelButtonColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableString ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionColor(androidx.databinding.ObservableInt ViewModelDescriptionColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleColor(androidx.databinding.ObservableInt ViewModelTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableString ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleColor(androidx.databinding.ObservableInt ViewModelSubtitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRuleColor(androidx.databinding.ObservableInt ViewModelRuleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailVisibility(androidx.databinding.ObservableInt ViewModelDetailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableString ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageVisibility(androidx.databinding.ObservableInt ViewModelImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderImage(ObservableSpannable ViewModelHeaderImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the highest observable bit. Together with the two model bits 0x20000 and 0x40000, it
     * is why executeBindings tests 0x7ffff, bits 0 to 18.
     */
    private boolean onChangeViewModelProgressColor(androidx.databinding.ObservableInt ViewModelProgressColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works against the same model even if setViewModel runs
        // meanwhile.
        TitleSubtitleImageLabelRoundViewModel viewModel = this.model;
        int labelAppearance;
        int backgroundColor;
        int labelColor;
        Spanned subtitle;
        int titleAppearance;
        Spanned title;
        int detailColor;
        Drawable placeholder;
        int subtitleVisibility;
        String detail;
        int valueColor;
        int titleColor;
        int padding;
        String imageUrl;
        int remoteImageVisibility;
        Spanned value;
        int iconTint;
        View.OnClickListener onClickListener;
        Drawable iconDrawable;
        int subtitleColor;
        int iconVisibility;
        int subtitleAppearance;
        int labelVisibility;
        String label;
        int detailVisibility;
        Drawable iconBackground;
        // 0x7ffff covers all seventeen observable bits plus 0x20000 from setViewModel and 0x40000
        // from invalidateAll. When none of them is set, every value takes the default assigned in
        // the else branch.
        if ((0x7ffffL & dirtyFlags) != 0L) {
            // These six come from plain getters rather than observables, so they refresh only when
            // the model is replaced or everything is invalidated. A null model gives visibility 0
            // and null drawables and listener.
            if ((dirtyFlags & 0x60000L) != 0L && viewModel != null) {
                remoteImageVisibility = viewModel.getImageVisibility();
                iconVisibility = viewModel.getIconVisibility();
                onClickListener = viewModel.getClickListener();
                iconBackground = viewModel.getTrailingIcon();
                placeholder = viewModel.getPrimaryIcon();
                iconDrawable = viewModel.getLeadingIcon();
            } else {
                remoteImageVisibility = 0;
                iconVisibility = 0;
                onClickListener = null;
                iconBackground = null;
                placeholder = null;
                iconDrawable = null;
            }
            // Each block below reads one observable when its own bit or either model bit is set.
            // updateRegistration moves the slot's listener to the observable just fetched, or
            // drops it when that is null, so a replaced model's fields stop marking this binding.
            // Example: a set on getTitleMargin() fires slot 0 and sets 0x1; only this read and
            // text2's setText then run.
            if ((dirtyFlags & 0x60001L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getTitleMargin();
                } else {
                    field = null;
                }
                updateRegistration(0, field);
                if (field != null) {
                    value = (Spanned) field.get();
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
            // Slot 1 supplies the text appearance resource applied to text1.
            if ((dirtyFlags & 0x60002L) != 0L) {
                ObservableInt observable;
                if (viewModel != null) {
                    observable = viewModel.getActionStyle();
                } else {
                    observable = null;
                }
                updateRegistration(1, observable);
                if (observable != null) {
                    labelAppearance = observable.get();
                } else {
                    labelAppearance = 0;
                }
            } else {
                labelAppearance = 0;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getTitle();
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                if (field != null) {
                    title = (Spanned) field.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x60008L) != 0L) {
                ObservableInt observable;
                if (viewModel != null) {
                    observable = viewModel.getImageWidth();
                } else {
                    observable = null;
                }
                updateRegistration(3, observable);
                if (observable != null) {
                    titleAppearance = observable.get();
                } else {
                    titleAppearance = 0;
                }
            } else {
                titleAppearance = 0;
            }
            // Slot 4's value goes to the root's background colour through bindBackgroundColor.
            if ((dirtyFlags & 0x60010L) != 0L) {
                ObservableInt observable;
                if (viewModel != null) {
                    observable = viewModel.getBackgroundColor();
                } else {
                    observable = null;
                }
                updateRegistration(4, observable);
                if (observable != null) {
                    backgroundColor = observable.get();
                } else {
                    backgroundColor = 0;
                }
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                ObservableInt observable;
                if (viewModel != null) {
                    observable = viewModel.getLabelMarginStart();
                } else {
                    observable = null;
                }
                updateRegistration(5, observable);
                if (observable != null) {
                    subtitleAppearance = observable.get();
                } else {
                    subtitleAppearance = 0;
                }
            } else {
                subtitleAppearance = 0;
            }
            long detailFlags = dirtyFlags & 0x60040L;
            if (detailFlags != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getBadgeLabel();
                } else {
                    field = null;
                }
                updateRegistration(6, field);
                if (field != null) {
                    detail = (String) field.get();
                } else {
                    detail = null;
                }
                boolean empty;
                // A null detail counts as not empty, so it leaves text4 visible (0); only an empty
                // string hides it with View.GONE (8). The label and subtitle blocks below use
                // TextUtils.isEmpty instead, which also hides them on null.
                if (detail != null) {
                    empty = detail.isEmpty();
                } else {
                    empty = false;
                }
                // records which branch of the visibility expression was taken
                if (detailFlags != 0L) {
                    dirtyFlags |= empty ? 1048576L : 524288L;
                }
                if (empty) {
                    detailVisibility = 8;
                } else {
                    detailVisibility = 0;
                }
            } else {
                detail = null;
                detailVisibility = 0;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                ObservableInt observable;
                if (viewModel != null) {
                    observable = viewModel.getBadgeColor();
                } else {
                    observable = null;
                }
                updateRegistration(7, observable);
                if (observable != null) {
                    detailColor = observable.get();
                } else {
                    detailColor = 0;
                }
            } else {
                detailColor = 0;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                ObservableInt observable;
                if (viewModel != null) {
                    observable = viewModel.getIconTint();
                } else {
                    observable = null;
                }
                updateRegistration(8, observable);
                if (observable != null) {
                    iconTint = observable.get();
                } else {
                    iconTint = 0;
                }
            } else {
                iconTint = 0;
            }
            long labelFlags = dirtyFlags & 0x60200L;
            if (labelFlags != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getActionText();
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                if (field != null) {
                    label = (String) field.get();
                } else {
                    label = null;
                }
                // Here null and an empty string both give GONE; for example, a null label hides
                // text1.
                boolean empty = TextUtils.isEmpty(label);
                if (labelFlags != 0L) {
                    dirtyFlags |= empty ? 16777216L : 8388608L;
                }
                if (empty) {
                    labelVisibility = 8;
                } else {
                    labelVisibility = 0;
                }
            } else {
                label = null;
                labelVisibility = 0;
            }
            if ((dirtyFlags & 0x60400L) != 0L) {
                ObservableInt observable;
                if (viewModel != null) {
                    observable = viewModel.getTitleTextColor();
                } else {
                    observable = null;
                }
                updateRegistration(10, observable);
                if (observable != null) {
                    valueColor = observable.get();
                } else {
                    valueColor = 0;
                }
            } else {
                valueColor = 0;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                ObservableInt observable;
                if (viewModel != null) {
                    observable = viewModel.getTitleColor();
                } else {
                    observable = null;
                }
                updateRegistration(11, observable);
                if (observable != null) {
                    titleColor = observable.get();
                } else {
                    titleColor = 0;
                }
            } else {
                titleColor = 0;
            }
            // Slot 12's single value is later used for all four paddings of the root; a value of
            // 16 gives setPadding(16, 16, 16, 16).
            if ((dirtyFlags & 0x61000L) != 0L) {
                ObservableInt observable;
                if (viewModel != null) {
                    observable = viewModel.getTitleStyle();
                } else {
                    observable = null;
                }
                updateRegistration(12, observable);
                if (observable != null) {
                    padding = observable.get();
                } else {
                    padding = 0;
                }
            } else {
                padding = 0;
            }
            // Slot 13's string is passed as the image URL for the remote image view, with null
            // when the model or the field is null.
            if ((dirtyFlags & 0x62000L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getBadgeText();
                } else {
                    field = null;
                }
                updateRegistration(13, field);
                if (field != null) {
                    imageUrl = (String) field.get();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
                ObservableInt observable;
                if (viewModel != null) {
                    observable = viewModel.getSubtitleColor();
                } else {
                    observable = null;
                }
                updateRegistration(14, observable);
                if (observable != null) {
                    subtitleColor = observable.get();
                } else {
                    subtitleColor = 0;
                }
            } else {
                subtitleColor = 0;
            }
            long subtitleFlags = dirtyFlags & 0x68000L;
            if (subtitleFlags != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getSubtitle();
                } else {
                    field = null;
                }
                updateRegistration(15, field);
                if (field != null) {
                    subtitle = (Spanned) field.get();
                } else {
                    subtitle = null;
                }
                // TextUtils.isEmpty accepts any CharSequence, so a Spanned subtitle of length 0,
                // or a null one, hides text3.
                boolean empty = TextUtils.isEmpty(subtitle);
                if (subtitleFlags != 0L) {
                    dirtyFlags |= empty ? 4194304L : 2097152L;
                }
                if (empty) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitle = null;
                subtitleVisibility = 0;
            }
            // 0x70000 is slot 16's bit 0x10000 plus the two model bits; the value read here
            // colours text1.
            if ((dirtyFlags & 0x70000L) != 0L) {
                ObservableInt observable;
                if (viewModel != null) {
                    observable = viewModel.getActionTextColor();
                } else {
                    observable = null;
                }
                updateRegistration(16, observable);
                if (observable != null) {
                    labelColor = observable.get();
                } else {
                    labelColor = 0;
                }
            } else {
                labelColor = 0;
            }
        } else {
            // Reached when no relevant bit is set. These defaults are never written to views,
            // because every write below is gated by a mask that is then unset as well.
            labelColor = 0;
            valueColor = 0;
            padding = 0;
            remoteImageVisibility = 0;
            iconBackground = null;
            backgroundColor = 0;
            labelAppearance = 0;
            placeholder = null;
            labelVisibility = 0;
            onClickListener = null;
            value = null;
            iconDrawable = null;
            label = null;
            detailVisibility = 0;
            subtitleAppearance = 0;
            subtitleColor = 0;
            subtitleVisibility = 0;
            iconTint = 0;
            iconVisibility = 0;
            detailColor = 0;
            titleColor = 0;
            titleAppearance = 0;
            imageUrl = null;
            subtitle = null;
            detail = null;
            title = null;
        }
        // From here on, each view property is written only under the same mask its value was read
        // under, so a property whose inputs did not change keeps what the view already shows.
        // text1's text and visibility share one mask, so a label change shows or hides it in the
        // same pass.
        if ((dirtyFlags & 0x60200L) != 0L) {
            TextViewBindingAdapter.setText(this.text1, label);
            this.text1.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x70000L) != 0L) {
            this.text1.setTextColor(labelColor);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            androidx.core.widget.TextViewCompat.setTextAppearance(this.text1, labelAppearance);
        }
        // text2 takes slot 0's text and slot 10's colour, under separate bits.
        if ((dirtyFlags & 0x60001L) != 0L) {
            TextViewBindingAdapter.setText(this.text2, value);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            this.text2.setTextColor(valueColor);
        }
        if ((dirtyFlags & 0x60010L) != 0L) {
            // Background colour and padding both target the root but use independent masks, so a
            // colour change leaves the padding as it was.
            app.databinding2.ViewBindings.bindBackgroundColor(this.mboundView0, backgroundColor);
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            this.mboundView0.setPadding(padding, padding, padding, padding);
        }
        // The click listener, placeholder, icon drawable, icon background and both visibilities
        // are written only on model replacement or invalidation, because they come from plain
        // getters. setClickListenerIfNotNull receives the listener even when the model is null.
        if ((dirtyFlags & 0x60000L) != 0L) {
            BindingAdapters.setClickListenerIfNotNull(this.mboundView0, onClickListener);
            this.mboundView1.setVisibility(remoteImageVisibility);
            BindingAdapters.setPlaceholderImage(this.mboundView1, placeholder);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, iconDrawable);
            ViewBindingAdapter.setBackground(this.mboundView2, iconBackground);
            this.mboundView2.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            // Runs under its own bit 0x2000, so a URL change reloads only the image and leaves the
            // placeholder and visibility set above untouched.
            app.databinding2.ViewBindings.bindImageUrl(this.mboundView1, imageUrl);
        }
        if ((0x60100L & dirtyFlags) != 0L) {
            // Slot 8's tint is applied on its own bit, independently of the drawable and
            // background set together above.
            app.databinding2.ViewBindings.bindImageTint(this.mboundView2, iconTint);
        }
        if ((0x68000L & dirtyFlags) != 0L) {
            // text3 takes its text and visibility from slot 15, its colour from slot 14 and its
            // appearance from slot 5, each on its own bit.
            TextViewBindingAdapter.setText(this.text3, subtitle);
            this.text3.setVisibility(subtitleVisibility);
        }
        if ((0x64000L & dirtyFlags) != 0L) {
            this.text3.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            androidx.core.widget.TextViewCompat.setTextAppearance(this.text3, subtitleAppearance);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            // text4 shows slot 6's string, with visibility from the emptiness check above, and
            // takes its colour from slot 7.
            TextViewBindingAdapter.setText(this.text4, detail);
            this.text4.setVisibility(detailVisibility);
        }
        if ((0x60080L & dirtyFlags) != 0L) {
            this.text4.setTextColor(detailColor);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            // text5 takes its text from slot 2, its colour from slot 11 and its appearance from
            // slot 3, each under its own bit. A colour change alone (0x800) therefore reapplies
            // only setTextColor.
            TextViewBindingAdapter.setText(this.text5, title);
        }
        if ((0x60800L & dirtyFlags) != 0L) {
            this.text5.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x60008L) != 0L) {
            androidx.core.widget.TextViewCompat.setTextAppearance(this.text5, titleAppearance);
        }
    }
}
