/*
 * Abstract data-binding class for the allocation calculation screen. It exposes five non-null view
 * fields that a subclass constructor fills, plus static inflate methods that build the layout
 * through ViewDataBinding.inflateInternal. No binding variables are declared here, so the class
 * serves only as a typed holder of the layout's views.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.R;

public abstract class JalvotorAllocationCalculationBinding extends ViewDataBinding {
    @NonNull
    public final SquircleImageComponent bankIcon;

    @NonNull
    public final ImageView imageCalculation;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    protected JalvotorAllocationCalculationBinding(Object bindingComponent, View root, int localFieldCount,
            SquircleImageComponent bankIcon, ImageView imageCalculation, TextView subtitle,
            TextView title, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.bankIcon = bankIcon;
        this.imageCalculation = imageCalculation;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static JalvotorAllocationCalculationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below with whatever default DataBindingComponent
        // DataBindingUtil currently holds.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JalvotorAllocationCalculationBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add the root view to
        // a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_jalvotor_allocation_calculation, null, false, bindingComponent);
    }
}
