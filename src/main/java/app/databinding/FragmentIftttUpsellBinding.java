/*
 * Binds the IFTTT upsell fragment layout to typed fields: a primary bottom button, a RecyclerView
 * and a sub-title component, all under a ConstraintLayout root. inflate creates the view tree and
 * passes it to bind. bind resolves the children in order and throws as soon as one is missing,
 * naming its id. The binding has no state beyond these view references, so each inflate call
 * returns a new binding over a new view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.TitleSubComponent;
import androidx.viewbinding.ViewBindings;

public final class FragmentIftttUpsellBinding {
    public final ButtonPrimaryBottomComponent button;
    public final RecyclerView recyclerView;
    private final ConstraintLayout mRootView;
    public final TitleSubComponent titleSub;

    private FragmentIftttUpsellBinding(ConstraintLayout paramRoot, ButtonPrimaryBottomComponent paramButton, RecyclerView paramRecyclerView, TitleSubComponent paramTitleSub) {
        this.mRootView = paramRoot;
        this.button = paramButton;
        this.recyclerView = paramRecyclerView;
        this.titleSub = paramTitleSub;
    }

    /**
     * The three lookups are nested, so a later view is only looked up once every earlier one has
     * been found, and the passed view must be a ConstraintLayout for the final cast to succeed.
     */
    public static FragmentIftttUpsellBinding bind(View paramView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.button;
        ButtonPrimaryBottomComponent localButton = (ButtonPrimaryBottomComponent) ViewBindings.findChildViewById(paramView, R.id.button);
        if (localButton != null) {
            missingId = R.id.recycler_view;
            RecyclerView localRecyclerView = (RecyclerView) ViewBindings.findChildViewById(paramView, R.id.recycler_view);
            if (localRecyclerView != null) {
                missingId = R.id.titleSub;
                TitleSubComponent localTitleSubComponent = (TitleSubComponent) ViewBindings.findChildViewById(paramView, R.id.titleSub);
                if (localTitleSubComponent != null) {
                    return new FragmentIftttUpsellBinding((ConstraintLayout) paramView, localButton, localRecyclerView, localTitleSubComponent);
                }
            }
        }
        // missingId holds the id of the lookup that failed; for example, if only the RecyclerView
        // is absent, it is R.id.recycler_view and the resource name of that id is put into the
        // message.
        String resourceName = paramView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentIftttUpsellBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // The view is inflated unattached so that bind receives the layout's own root rather than
        // the parent; a true attach flag with a null parent fails at addView.
        View view = paramLayoutInflater.inflate(R.layout.fragment_ifttt_upsell, paramViewGroup, false);
        if (paramBoolean) {
            paramViewGroup.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.mRootView;
    }
}
