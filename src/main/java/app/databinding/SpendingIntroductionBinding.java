/*
 * Plain view binding for the spending introduction screen: it finds nine views under a
 * ConstraintLayout root and exposes them as final fields. inflate creates the layout and hands the
 * root to bind. bind looks up each view by id in a fixed order and wraps the toolbar view in its
 * own ToolbarBinding. The first view that cannot be found stops the lookup with a
 * NullPointerException naming its resource, so a successful bind always yields non-null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.ListCellImageSubComponent;
import com.torrevik.design.qdl2.components.ListTitleComponent;
import com.torrevik.design.qdl2.components.TitleComponent;

import androidx.viewbinding.ViewBindings;

public final class SpendingIntroductionBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ListCellImageSubComponent bankInfo;
    @NonNull
    public final ButtonPrimaryBottomComponent button;
    @NonNull
    public final ListCellImageSubComponent cardInfo;
    @NonNull
    public final ListCellImageSubComponent jalvotorInfo;
    @NonNull
    public final ListTitleComponent listTitle;
    @NonNull
    public final ListCellImageSubComponent spendingInfo;
    @NonNull
    public final ListCellImageSubComponent sssInfo;
    @NonNull
    public final TitleComponent title;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    /**
     * Private, so bind is the only way to build an instance, and every argument has already been
     * checked for null by then.
     */
    private SpendingIntroductionBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ListCellImageSubComponent bankInfo,
                                        @NonNull ButtonPrimaryBottomComponent button,
                                        @NonNull ListCellImageSubComponent cardInfo,
                                        @NonNull ListCellImageSubComponent jalvotorInfo,
                                        @NonNull ListTitleComponent listTitle,
                                        @NonNull ListCellImageSubComponent spendingInfo,
                                        @NonNull ListCellImageSubComponent sssInfo,
                                        @NonNull TitleComponent title,
                                        @NonNull ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.bankInfo = bankInfo;
        this.button = button;
        this.cardInfo = cardInfo;
        this.jalvotorInfo = jalvotorInfo;
        this.listTitle = listTitle;
        this.spendingInfo = spendingInfo;
        this.sssInfo = sssInfo;
        this.title = title;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpendingIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from XML are not turned into layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpendingIntroductionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the root gets layout parameters suited to it.
        // Attaching is done below by hand, which keeps the returned view the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_spending_introduction, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here, since parent is dereferenced.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpendingIntroductionBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.bank_info;
        // findChildViewById searches the root's children, not the root itself.
        ListCellImageSubComponent bankInfo = (ListCellImageSubComponent) ViewBindings.findChildViewById(rootView, R.id.bank_info);
        if (bankInfo != null) {
            id = R.id.button;
            ButtonPrimaryBottomComponent button = (ButtonPrimaryBottomComponent) ViewBindings.findChildViewById(rootView, R.id.button);
            if (button != null) {
                id = R.id.card_info;
                ListCellImageSubComponent cardInfo = (ListCellImageSubComponent) ViewBindings.findChildViewById(rootView, R.id.card_info);
                if (cardInfo != null) {
                    id = R.id.jalvotor_info;
                    ListCellImageSubComponent jalvotorInfo = (ListCellImageSubComponent) ViewBindings.findChildViewById(rootView, R.id.jalvotor_info);
                    if (jalvotorInfo != null) {
                        id = R.id.list_title;
                        ListTitleComponent listTitle = (ListTitleComponent) ViewBindings.findChildViewById(rootView, R.id.list_title);
                        if (listTitle != null) {
                            id = R.id.spending_info;
                            ListCellImageSubComponent spendingInfo = (ListCellImageSubComponent) ViewBindings.findChildViewById(rootView, R.id.spending_info);
                            if (spendingInfo != null) {
                                id = R.id.sss_info;
                                ListCellImageSubComponent sssInfo = (ListCellImageSubComponent) ViewBindings.findChildViewById(rootView, R.id.sss_info);
                                if (sssInfo != null) {
                                    id = R.id.title;
                                    TitleComponent title = (TitleComponent) ViewBindings.findChildViewById(rootView, R.id.title);
                                    if (title != null) {
                                        id = R.id.toolbar;
                                        // The toolbar is looked up as a plain View because
                                        // ToolbarBinding.bind builds its own binding around it.
                                        View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                        if (toolbar != null) {
                                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                            // Reached only when all nine lookups returned
                                            // non-null, which matches the constructor's non-null
                                            // parameters.
                                            return new SpendingIntroductionBinding((ConstraintLayout) rootView,
                                                    bankInfo,
                                                    button,
                                                    cardInfo,
                                                    jalvotorInfo,
                                                    listTitle,
                                                    spendingInfo,
                                                    sssInfo,
                                                    title,
                                                    toolbarBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the tracked id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
