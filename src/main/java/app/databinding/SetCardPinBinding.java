/*
 * Abstract binding base for the card PIN screen, holding final references to a PIN image, a
 * container, a title and paragraph component, a num pad, four passcode text views, a button group
 * and an included toolbar. The protected activity field is what getActivity returns; setActivity
 * is left abstract.
 */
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

public abstract class SetCardPinBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TitleParagraphComponent title;
    public final NumPadComponent numPad;
    public final ImageView pinImage;
    public final TextView passcode1;
    public final TextView passcode2;
    public final TextView passcode3;
    public final TextView passcode4;
    public final ButtonGroupComponent pinButtons;
    public final ToolbarBinding toolbar;
    protected SetCardPinActivity activity;

    /**
     * The parameter order differs from the field order, with pinImage first, so callers must pass
     * views in exactly this order or the casts put the wrong view in a field.
     */
    protected SetCardPinBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView pinImage
            , LinearLayout container
            , TitleParagraphComponent title
            , NumPadComponent numPad
            , TextView passcode1
            , TextView passcode2
            , TextView passcode3
            , TextView passcode4
            , ButtonGroupComponent pinButtons
            , ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pinImage = pinImage;
        this.container = container;
        this.title = title;
        this.numPad = numPad;
        this.passcode1 = passcode1;
        this.passcode2 = passcode2;
        this.passcode3 = passcode3;
        this.passcode4 = passcode4;
        this.pinButtons = pinButtons;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(SetCardPinActivity activity);

    /**
     * Returns null until something stores a value in activity.
     */
    public SetCardPinActivity getActivity() {
        return activity;
    }
}
