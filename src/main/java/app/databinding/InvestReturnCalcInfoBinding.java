/*
 * Declares the view holder for a constraint-layout screen with two images and three texts, plus
 * the activity it is bound to. The constructor only stores the views passed in, and a concrete
 * binding must implement setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torrevik.investments.upsell.views.InvestReturnCalcInfoActivity;

public abstract class InvestReturnCalcInfoBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    protected InvestReturnCalcInfoActivity activity;

    protected InvestReturnCalcInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView firstImage
        , ImageView secondImage
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        ) {
        // _localFieldCount is the number of observable registration slots the concrete binding
        // uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setActivity(InvestReturnCalcInfoActivity Activity);

}
