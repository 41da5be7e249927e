/*
 * Holds direct references to the twelve views of a goal details screen: a floating button, a list,
 * a header image, motion and prediction components, a progress bar, three texts, two containers
 * and a toolbar. Callers reach these views without lookups. The class is abstract, so a subclass
 * passes the found views through the protected constructor and implements the binding, while
 * ViewDataBinding supplies the rebind machinery.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrevik.design.qdl2.nonapproved.GoalDetailsPredictionComponent;

public abstract class GoalDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SimpleDraweeView headerImage;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final GoalDetailsPredictionComponent predictionComponent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Every view must arrive already found and non-null. Each one is stored once in a final field,
     * so the references can't be swapped after construction.
     */
    protected GoalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fab
        , RecyclerView recyclerView
        , ConstraintLayout rootLayout
        , TextView titleText
        , SimpleDraweeView headerImage
        , MotionLayout motionLayout
        , GoalDetailsPredictionComponent predictionComponent
        , ProgressBar progressBar
        , ConstraintLayout contentLayout
        , TextView subtitleText
        , TextView footerText
        , Toolbar toolbar
    ) {
        // _localFieldCount sizes the superclass's table of observable slots. The view assignments
        // that follow are plain stores and need no order among themselves.
        super( _bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerImage = headerImage;
        this.motionLayout = motionLayout;
        this.predictionComponent = predictionComponent;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }
}
