package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.GoalActionCardViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for R.layout.goal_action_card_internal, the layout GoalActionCard inflates: the
 * goal's image, name and progress and the action button. The view model is set through BR.viewModel.
 */
public abstract class DetailsHeaderSelectBaseBinding extends ViewDataBinding {
    public final SimpleDraweeView goalImage;
    public final TextView goalName;
    public final ProgressBar goalProgress;
    public final MaterialButton actionButton;
    protected GoalActionCardViewModel viewModel;

    protected DetailsHeaderSelectBaseBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView goalImage, TextView goalName, ProgressBar goalProgress, MaterialButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.goalImage = goalImage;
        this.goalName = goalName;
        this.goalProgress = goalProgress;
        this.actionButton = actionButton;
    }
}
