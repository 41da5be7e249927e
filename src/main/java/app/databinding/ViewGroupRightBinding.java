/*
 * Fills a row layout, an avatar, an icon and four text views inherited from TextLayoutBinding from
 * a TitleSubtitleImageLabelViewModel2. setViewModel and onFieldChange only set dirty bits and ask
 * for a rebind. executeBindings later swaps the bits out under the lock, re-reads just the values
 * whose bits are set, and re-registers each observable field it reads so the next change to it
 * comes back through onFieldChange; then it writes the views. Plain getters on the view model are
 * read only on a model change or a full invalidation, while each observable field is also re-read
 * when its own slot fires.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.viewmodel.TitleSubtitleImageLabelViewModel2;

/**
 * Binds a TitleSubtitleImageLabelViewModel2 onto four text views, an avatar and an icon. Observable slots 0 to 13 each
 * own one dirty bit, from 0x1 to 0x2000. The view model owns 0x4000 and a full invalidation owns
 * 0x8000. So every "0xc000 | bit" mask below means "this slot changed, or the whole model did".
 */
public class ViewGroupRightBinding extends TextLayoutBinding {

    /**
     * No included layouts; the one id-mapped view, viewgroup_right, takes slot 7, and slots 0 to 6
     * are found by layout tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.torrevik.R.id.viewgroup_right, 7);
    }

    // views
    private final LinearLayout root;
    private final SimpleDraweeView avatar;
    private final ImageView icon;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x8000,
     * which every mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since 0x8000 alone already selects every branch in
            // executeBindings.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases are matched to slots by number as used in updateRegistration in executeBindings:
        // slot 0 carries the view model's extra text field, slot 1 the title, slot 2 the title
        // style, and so on up to slot 13 for the subtitle.
        switch (localFieldId) {
            case 0: {
                return onChangeModelState((ObservableSpannable) object, fieldId);
            }
            case 1: {
                return onChangeModelTitle((ObservableSpannable) object, fieldId);
            }
            case 2: {
                return onChangeEnabled((ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeSelected((ObservableInt) object, fieldId);
            }
            case 4: {
                return onChangeSubtitle((ObservableString) object, fieldId);
            }
            case 5: {
                return onChangeVisibility((ObservableInt) object, fieldId);
            }
            case 6: {
                return onChangeIconRes((ObservableInt) object, fieldId);
            }
            case 7: {
                return onChangeCounterMax((ObservableInt) object, fieldId);
            }
            case 8: {
                return onChangeTextColor((ObservableInt) object, fieldId);
            }
            case 9: {
                return onChangeBackground((ObservableInt) object, fieldId);
            }
            case 10: {
                return onChangeCounterValue((ObservableInt) object, fieldId);
            }
            case 11: {
                return onChangeLabelText((ObservableString) object, fieldId);
            }
            case 12: {
                return onChangeIconTint((ObservableInt) object, fieldId);
            }
            case 13: {
                return onChangeModelBadge((ObservableSpannable) object, fieldId);
            }
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }

    private boolean onChangeModelState(ObservableSpannable ModelState, int fieldId) {
        // fieldId 0 means the observable as a whole changed; any other property id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableSpannable ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableInt Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(ObservableInt Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableString Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableInt Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconRes(ObservableInt IconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCounterMax(ObservableInt CounterMax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextColor(ObservableInt TextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackground(ObservableInt Background, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCounterValue(ObservableInt CounterValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelText(ObservableString LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconTint(ObservableInt IconTint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBadge(ObservableSpannable ModelBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2000 feeds the 0xe000 mask, which covers both the subtitle text and its
                // visibility; slot 12's 0x1000 separately forms 0xd000 for the subtitle color.
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; for any other id nothing is stored and false is
        // returned.
        if (12 == variableId) {
            setViewModel((app.viewmodel.TitleSubtitleImageLabelViewModel2) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(app.viewmodel.TitleSubtitleImageLabelViewModel2 ViewModel) {
        // Nothing is read here: bit 0x4000 defers every read of the new model to the next
        // executeBindings, and notifyPropertyChanged tells callbacks registered on this binding
        // that property 12 changed.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive while views are
            // being written set fresh bits and trigger a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ViewModel
        final app.viewmodel.TitleSubtitleImageLabelViewModel2 ViewModel = mViewModel;
        // ViewModel Title
        Spanned ModelTitle = null;
        // ViewModel Title Style
        int TitleStyle = 0;
        // ViewModel Avatar Visibility
        int AvatarVisibility = 0;
        // ViewModel ActionClickListener
        View.OnClickListener ActionClickListener = null;
        // ViewModel Background
        Drawable Background = null;
        // ViewModel Margin Start
        int MarginStart = 0;
        // ViewModel Icons Visibility
        int IconsVisibility = 0;
        // ViewModel ClickListener
        View.OnClickListener ClickListener = null;
        // ViewModel Start Icon
        Drawable StartIcon = null;
        // ViewModel SubtitleColor
        int SubtitleColor = 0;
        // ViewModel Extra Description Visibility
        int ExtraDescriptionVisibility = 0;
        // ViewModel Extra Description
        String ExtraDescription = null;
        // ViewModel Icon
        Drawable Icon = null;
        // ViewModel IconSpacing
        int IconSpacing = 0;
        // ViewModel Extra Text Color
        int ExtraTextColor = 0;
        // ViewModel TitleColor
        int TitleColor = 0;
        // ViewModel Subtitle
        Spanned Subtitle = null;
        // ViewModel End Icon
        Drawable EndIcon = null;
        // ViewModel Margin Top
        int MarginTop = 0;
        // ViewModel Image Description
        String ImageDescription = null;
        // ViewModel SecondaryColor
        int SecondaryColor = 0;
        // ViewModel Extra Text Style
        int ExtraTextStyle = 0;
        // ViewModel Extra Text
        Spanned ExtraText = null;
        // ViewModel SubtitleVisibility
        int SubtitleVisibility = 0;

        // 0xffff covers every slot bit plus 0x4000 and 0x8000; the whole value-reading block is
        // skipped when none of them is set.
        if ((dirtyFlags & 0xffffL) != 0) {
            // These getters are not observable, so they are re-read only when the model is
            // replaced or everything is invalidated; with a null model they keep their defaults,
            // which clears drawables and listeners and leaves both visibilities at 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0xc000L) != 0 && ViewModel != null) {
                // read ViewModel AvatarVisibility
                AvatarVisibility = ViewModel.getImageVisibility();
                // read ViewModel ActionClickListener
                ActionClickListener = ViewModel.getActionClickListener();
                // read ViewModel Background
                Background = ViewModel.getBackground();
                // read ViewModel IconsVisibility
                IconsVisibility = ViewModel.getIconsVisibility();
                // read ViewModel ClickListener
                ClickListener = ViewModel.getClickListener();
                // read ViewModel StartIcon
                StartIcon = ViewModel.getStartIcon();
                // read ViewModel Icon
                Icon = ViewModel.getIcon();
                // read ViewModel EndIcon
                EndIcon = ViewModel.getEndIcon();
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableField<Spanned> ExtraTextField = null;
                if (ViewModel != null) {
                    // read ViewModel ExtraText
                    ExtraTextField = ViewModel.getExtraText();
                }
                // Re-registers slot 0 on every read, whether the field is the same object, a new
                // one after a model swap, or null when there is no model; with null the slot stops
                // listening, otherwise a later change sets bit 0x1.
                updateRegistration(0, ExtraTextField);

                if (ExtraTextField != null) {
                    // read ViewModel.ExtraText.get()
                    ExtraText = ExtraTextField.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<Spanned> ModelTitleField = null;
                if (ViewModel != null) {
                    // read ViewModel Title
                    ModelTitleField = ViewModel.getTitle();
                }
                // Slot 1 follows the title field; its value goes only to textView4's text, under
                // mask 0xc002.
                updateRegistration(1, ModelTitleField);

                if (ModelTitleField != null) {
                    // read ViewModel.Title.get()
                    ModelTitle = ModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableInt TitleStyleField = null;
                if (ViewModel != null) {
                    // read ViewModel TitleStyle
                    TitleStyleField = ViewModel.getTitleStyle();
                }
                updateRegistration(2, TitleStyleField);

                if (TitleStyleField != null) {
                    // read ViewModel.TitleStyle.get()
                    TitleStyle = TitleStyleField.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableInt MarginStartField = null;
                if (ViewModel != null) {
                    // read ViewModel MarginStart
                    MarginStartField = ViewModel.getMarginStart();
                }
                // Slot 3 holds the MarginStart field; its value is applied below as the root's top
                // padding.
                updateRegistration(3, MarginStartField);

                if (MarginStartField != null) {
                    // read ViewModel.MarginStart.get()
                    MarginStart = MarginStartField.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<String> ExtraDescriptionField = null;
                if (ViewModel != null) {
                    // read ViewModel ExtraDescription
                    ExtraDescriptionField = ViewModel.getExtraDescription();
                }
                // Slot 4's string feeds both textView3's text and its visibility, so one change
                // rewrites both.
                updateRegistration(4, ExtraDescriptionField);

                if (ExtraDescriptionField != null) {
                    // read ViewModel.ExtraDescription.get()
                    ExtraDescription = ExtraDescriptionField.get();
                }

                // read ViewModel.ExtraDescription.get().isEmpty()
                boolean ExtraDescriptionExtraDescriptionIsEmpty = false;
                // isEmpty is called only on a non-null string, so a null description leaves the
                // flag false and the text view visible; a zero-length string hides it with
                // View.GONE.
                if (((dirtyFlags & 0xc010L) != 0) & (ExtraDescription != null)) {
                    ExtraDescriptionExtraDescriptionIsEmpty = ExtraDescription.isEmpty();
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    if (ExtraDescriptionExtraDescriptionIsEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read ViewModel.ExtraDescription.get().isEmpty() ? View.GONE : View.VISIBLE
                ExtraDescriptionVisibility = ExtraDescriptionExtraDescriptionIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableInt ExtraTextStyleField = null;
                if (ViewModel != null) {
                    // read ViewModel ExtraTextStyle
                    ExtraTextStyleField = ViewModel.getExtraTextStyle();
                }
                updateRegistration(5, ExtraTextStyleField);

                if (ExtraTextStyleField != null) {
                    // read ViewModel.ExtraTextStyle.get()
                    ExtraTextStyle = ExtraTextStyleField.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableInt SecondaryColorField = null;
                if (ViewModel != null) {
                    // read ViewModel SecondaryColor
                    SecondaryColorField = ViewModel.getSecondaryColor();
                }
                // Slot 6 holds the secondary color, written below as textView3's text color.
                updateRegistration(6, SecondaryColorField);

                if (SecondaryColorField != null) {
                    // read ViewModel.SecondaryColor.get()
                    SecondaryColor = SecondaryColorField.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableInt IconSpacingField = null;
                if (ViewModel != null) {
                    // read ViewModel IconSpacing
                    IconSpacingField = ViewModel.getSpacing();
                }
                // Slot 7 is filled from getSpacing, which is applied below as the icon's start
                // padding.
                updateRegistration(7, IconSpacingField);

                if (IconSpacingField != null) {
                    // read ViewModel.IconSpacing.get()
                    IconSpacing = IconSpacingField.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableInt ExtraTextColorField = null;
                if (ViewModel != null) {
                    // read ViewModel ExtraTextColor
                    ExtraTextColorField = ViewModel.getExtraTextColor();
                }
                // Slot 8's color goes to textView1, the same view that shows slot 0's text.
                updateRegistration(8, ExtraTextColorField);

                if (ExtraTextColorField != null) {
                    // read ViewModel.ExtraTextColor.get()
                    ExtraTextColor = ExtraTextColorField.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableInt TitleColorField = null;
                if (ViewModel != null) {
                    // read ViewModel TitleColor
                    TitleColorField = ViewModel.getTitleColor();
                }
                // Slot 9's color goes to textView4, the view that shows the title.
                updateRegistration(9, TitleColorField);

                if (TitleColorField != null) {
                    // read ViewModel.TitleColor.get()
                    TitleColor = TitleColorField.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableInt MarginTopField = null;
                if (ViewModel != null) {
                    // read ViewModel MarginTop
                    MarginTopField = ViewModel.getMarginTop();
                }
                // Slot 10 holds the MarginTop field, applied below as the root's bottom padding.
                updateRegistration(10, MarginTopField);

                if (MarginTopField != null) {
                    // read ViewModel.MarginTop.get()
                    MarginTop = MarginTopField.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableField<String> ImageDescriptionField = null;
                if (ViewModel != null) {
                    // read ViewModel ImageDescription
                    ImageDescriptionField = ViewModel.getImageDescription();
                }
                // Slot 11 holds the image description string, which is passed to bindImageUrl for
                // the avatar below.
                updateRegistration(11, ImageDescriptionField);

                if (ImageDescriptionField != null) {
                    // read ViewModel.ImageDescription.get()
                    ImageDescription = ImageDescriptionField.get();
                }
            }
            // 0xd000 is bit 0x1000 for slot 12 plus the model bit and the full-invalidation bit.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableInt SubtitleColorField = null;
                if (ViewModel != null) {
                    // read ViewModel SubtitleColor
                    SubtitleColorField = ViewModel.getSubtitleColor();
                }
                updateRegistration(12, SubtitleColorField);

                if (SubtitleColorField != null) {
                    // read ViewModel.SubtitleColor.get()
                    SubtitleColor = SubtitleColorField.get();
                }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableField<Spanned> SubtitleField = null;
                if (ViewModel != null) {
                    // read ViewModel Subtitle
                    SubtitleField = ViewModel.getSubtitle();
                }
                // Slot 13 is the subtitle field; one read of it supplies both the text and the
                // visibility for textView2.
                updateRegistration(13, SubtitleField);

                if (SubtitleField != null) {
                    // read ViewModel.Subtitle.get()
                    Subtitle = SubtitleField.get();
                }

                // read android.text.TextUtils.isEmpty(ViewModel.Subtitle.get())
                boolean ViewModelSubtitleIsEmpty = TextUtils.isEmpty(Subtitle);
                if ((dirtyFlags & 0xe000L) != 0) {
                    if (ViewModelSubtitleIsEmpty) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read android.text.TextUtils.isEmpty(ViewModel.Subtitle.get()) ? View.GONE : View.VISIBLE
                SubtitleVisibility = ViewModelSubtitleIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc000L) != 0) {
            // These eight writes use the non-observable values, so they share the 0xc000 mask of
            // the block that read them.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView1, Background);
            BindingAdapters.setClickListenerIfNotNull(this.textView1, ActionClickListener);
            BindingAdapters.setClickListenerIfNotNull(this.root, ClickListener);
            this.avatar.setVisibility(AvatarVisibility);
            BindingAdapters.setPlaceholderImage(this.avatar, Icon);
            // The end icon becomes the icon view's background and the start icon its image, so
            // both can show at once; IconsVisibility then shows or hides the whole view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, EndIcon);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, StartIcon);
            this.icon.setVisibility(IconsVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // Text, color and baseline of textView1 each follow their own slot (0, 8 and 5), so
            // one changed field rewrites only its own property.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, ExtraText);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.textView1.setTextColor(ExtraTextColor);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            BindingAdapters.setFirstBaselineToTopHeight(this.textView1, ExtraTextStyle);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // Slots 3 and 10 set the root's top and bottom padding.
            BindingAdapters.setTopPadding(this.root, MarginStart);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            BindingAdapters.setBottomPadding(this.root, MarginTop);
        }
        // Only slot 11's bit or a model-level change re-runs bindImageUrl for the avatar.
        if ((dirtyFlags & 0xc800L) != 0) {
            app.databinding2.ViewBindings.bindImageUrl(this.avatar, ImageDescription);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.icon, IconSpacing);
        }
        // Text and visibility change together, since the visibility was derived from the same read
        // of the subtitle.
        if ((dirtyFlags & 0xe000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, Subtitle);
            this.textView2.setVisibility(SubtitleVisibility);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.textView2.setTextColor(SubtitleColor);
        }
        // As with the subtitle, textView3's text and visibility come from one read of slot 4.
        if ((dirtyFlags & 0xc010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, ExtraDescription);
            this.textView3.setVisibility(ExtraDescriptionVisibility);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.textView3.setTextColor(SecondaryColor);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, ModelTitle);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.textView4.setTextColor(TitleColor);
        }
        // Slot 2's value becomes the first-baseline height of textView4, as slot 5's does for
        // textView1 above.
        if ((dirtyFlags & 0xc004L) != 0) {
            BindingAdapters.setFirstBaselineToTopHeight(this.textView4, TitleStyle);
        }
    }

    public ViewGroupRightBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: root at 0, avatar at 1, icon at 2, four text views at 3 to 6, and the
        // id-mapped viewgroup_right at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewGroupRightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, matching cases 0 to 13 in onFieldChange; the four
        // text views and slot 7's layout go to TextLayoutBinding in its parameter order.
        super(bindingComponent, root, 14
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
        );
        // Each tag cleared here is the one mapBindings used to locate the view; slot 7 was found
        // by id, so its tag is left alone.
        this.textView1.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // Sets 0x8000 and requests a rebind, so the first executeBindings runs every branch even
        // before a view model is set.
        invalidateAll();
    }
}
