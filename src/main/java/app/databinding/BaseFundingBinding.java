/*
 * Keeps the image, action button, text view and nested toolbar binding passed to the constructor
 * as final public fields. The protected activity field is never assigned here, so it stays null
 * until a subclass's setActivity stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.torrevik.funding.FundingOutroActivity;

/**
 * Base of FundingOutroBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseFundingBinding extends ViewDataBinding {
    public final ImageView fundingNextUpImage;
    public final MaterialButton actionButton;
    public final TextView fundingOutroTv;
    /**
     * A nested binding for the toolbar layout rather than a view, so the toolbar's own views are
     * reached through it.
     */
    public final ToolbarBinding toolbarBinding;
    protected FundingOutroActivity mActivity;

    protected BaseFundingBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView fundingNextUpImage
            , MaterialButton actionButton
            , TextView fundingOutroTv
            , ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.fundingNextUpImage = fundingNextUpImage;
        this.actionButton = actionButton;
        this.fundingOutroTv = fundingOutroTv;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Abstract here; how the activity is stored, and whether a rebind follows, is up to the
     * subclass.
     */
    public abstract void setActivity(FundingOutroActivity Activity);
}
