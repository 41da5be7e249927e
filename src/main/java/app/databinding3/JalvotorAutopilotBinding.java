/*
 * Abstract data-binding class for the autopilot screen. It exposes a squircle bank icon, a
 * paragraph description, a ProgressBar and a centered title as non-null fields that a subclass
 * fills. Its static inflate methods build the layout with ViewDataBinding.inflateInternal, and the
 * class declares no binding variables.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.ParagraphComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent;
import com.torrevik.R;

public abstract class JalvotorAutopilotBinding extends ViewDataBinding {
    @NonNull
    public final SquircleImageComponent bankIcon;

    @NonNull
    public final ParagraphComponent description;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TitleCenteredComponent title;

    protected JalvotorAutopilotBinding(Object bindingComponent, View root, int localFieldCount,
            SquircleImageComponent bankIcon, ParagraphComponent description, ProgressBar progress,
            TitleCenteredComponent title) {
        super(bindingComponent, root, localFieldCount);
        this.bankIcon = bankIcon;
        this.description = description;
        this.progress = progress;
        this.title = title;
    }

    @NonNull
    public static JalvotorAutopilotBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent that DataBindingUtil holds and delegates to the
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JalvotorAutopilotBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // The layout is inflated without a parent and left unattached, so adding the root to a
        // hierarchy is up to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_jalvotor_autopilot, null, false, bindingComponent);
    }
}
