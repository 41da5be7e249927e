/*
 * Declares the abstract binding for a card screen layout. It holds final public references to the
 * layout's views and to the included toolbar binding. The views are the button, colour and
 * black-and-white card images, lock badge, three guidelines, header and info rows, settings and
 * recurring rows with their switches, and the PIN text. Only the constructor assigns these fields.
 * The protected MyCardActivity is the one variable that subclasses keep through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torrevik.card.mycard.MyCardActivity;

public abstract class MyCardBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final ImageView cardImageViewBw;
    public final ImageView cardImageViewColor;
    public final RelativeLayout lockedBadgeContainer;
    public final ImageView cardLockedBadge;
    public final Guideline firstGuideline;
    public final Guideline secondGuideline;
    public final Guideline thirdGuideline;
    public final LinearLayout infoLayout;
    public final TextView titleText;
    public final ConstraintLayout myCardHeader;
    public final RelativeLayout cardContainer;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final LinearLayout firstRow;
    public final TextView firstValue;
    public final TextView secondValue;
    public final RelativeLayout settingsRow;
    public final TextView settingsTitle;
    public final TextView settingsCaption;
    public final SwitchMaterial lockSwitch;
    public final LinearLayout recurringRow;
    public final TextView recurringTitle;
    public final TextView recurringCaption;
    public final SwitchMaterial myCardSwitch;
    public final TextView pinNumber;
    /**
     * Binding of the included toolbar layout rather than a view; its own views are reached through
     * that binding's fields.
     */
    public final ToolbarBinding toolbar;
    /**
     * Null until a subclass's setActivity stores a value; being protected lets the subclass's
     * binding code read it at bind time.
     */
    protected MyCardActivity activity;
    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by it;
     * each view argument is stored unchanged into the field of the same name.
     */
    protected MyCardBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        MaterialButton button,
        ImageView cardImageViewBw,
        ImageView cardImageViewColor,
        RelativeLayout lockedBadgeContainer,
        ImageView cardLockedBadge,
        Guideline firstGuideline,
        Guideline secondGuideline,
        Guideline thirdGuideline,
        LinearLayout infoLayout,
        TextView titleText,
        ConstraintLayout myCardHeader,
        RelativeLayout cardContainer,
        TextView firstLabel,
        TextView secondLabel,
        LinearLayout firstRow,
        TextView firstValue,
        TextView secondValue,
        RelativeLayout settingsRow,
        TextView settingsTitle,
        TextView settingsCaption,
        SwitchMaterial lockSwitch,
        LinearLayout recurringRow,
        TextView recurringTitle,
        TextView recurringCaption,
        SwitchMaterial myCardSwitch,
        TextView pinNumber,
        ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.cardImageViewBw = cardImageViewBw;
        this.cardImageViewColor = cardImageViewColor;
        this.lockedBadgeContainer = lockedBadgeContainer;
        this.cardLockedBadge = cardLockedBadge;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.thirdGuideline = thirdGuideline;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.myCardHeader = myCardHeader;
        this.cardContainer = cardContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstRow = firstRow;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.settingsRow = settingsRow;
        this.settingsTitle = settingsTitle;
        this.settingsCaption = settingsCaption;
        this.lockSwitch = lockSwitch;
        this.recurringRow = recurringRow;
        this.recurringTitle = recurringTitle;
        this.recurringCaption = recurringCaption;
        this.myCardSwitch = myCardSwitch;
        this.pinNumber = pinNumber;
        this.toolbar = toolbar;
    }
    /**
     * Abstract, so how the activity's data reaches the views is left to the subclass.
     */
    public abstract void setActivity(MyCardActivity ActivityUi);
}
