/*
 * Abstract data-binding class for the allocation recommendation screen. It exposes four non-null
 * views that a subclass supplies through the constructor: a bottom button, an info text, a
 * RecyclerView and a toolbar. Its static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and no binding variables are declared.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.R;

public abstract class JalvotorAllocationRecommendationBinding extends ViewDataBinding {
    @NonNull
    public final ButtonPrimaryBottomComponent button;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    protected JalvotorAllocationRecommendationBinding(Object bindingComponent, View root, int localFieldCount,
            ButtonPrimaryBottomComponent button, TextView infoText, RecyclerView recyclerView,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.infoText = infoText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static JalvotorAllocationRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload using DataBindingUtil's current default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JalvotorAllocationRecommendationBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // Neither a parent nor attaching is used, so the returned binding's root still has to be
        // placed into a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_jalvotor_allocation_recommendation, null, false, bindingComponent);
    }
}
