package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrevik.card.pin.views.SetCardPinActivity;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.design.qdl2.components.NumPadComponent;
import com.torrevik.design.qdl2.components.TitleParagraphComponent;

/**
 * Base binding for the card PIN screen. It holds the mapped views and the activity variable, and
 * subclasses implement setActivity and the rebind work.
 */
public abstract class SetCardPinBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TitleParagraphComponent title;
    public final NumPadComponent numPad;
    public final ImageView pinImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final ButtonGroupComponent buttonGroup;
    public final ToolbarBinding includedLayout;
    protected SetCardPinActivity activity;

    /**
     * Parameter order must match the subclass call. pinImage comes first here even though
     * container is declared first among the fields.
     */
    protected SetCardPinBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView pinImage
            , LinearLayout container
            , TitleParagraphComponent title
            , NumPadComponent numPad
            , TextView firstText
            , TextView secondText
            , TextView thirdText
            , TextView fourthText
            , ButtonGroupComponent buttonGroup
            , ToolbarBinding includedLayout
    ) {
        // localFieldCount fixes how many observable slots the subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.pinImage = pinImage;
        this.container = container;
        this.title = title;
        this.numPad = numPad;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.buttonGroup = buttonGroup;
        this.includedLayout = includedLayout;
    }

    public abstract void setActivity(SetCardPinActivity activity);
}
