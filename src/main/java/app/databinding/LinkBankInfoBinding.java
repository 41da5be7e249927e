/*
 * View binding for the link-bank info screen, with no data-binding observers. bind looks up nine
 * required children by ID in a fixed order, wraps the toolbar in its own ToolbarBinding and keeps
 * all of them as final fields. The first lookup that finds nothing stops the search and throws a
 * NullPointerException naming that ID. The inflate overloads inflate activity_link_bank_info,
 * optionally add it to a parent, and pass the result to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;

import androidx.viewbinding.ViewBindings;

public final class LinkBankInfoBinding {

    public final TextView agreementText;

    public final ButtonPrimaryComponent linkButton;

    public final AppCompatTextView footerText1;

    public final AppCompatTextView footerText2;

    public final AppCompatTextView footerText3;

    public final TextView infoSubText;

    public final TextView infoText;

    public final ProgressBar progressBar;

    /**
     * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ToolbarBinding toolbarBinding;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no field is null.
     */
    private LinkBankInfoBinding(ConstraintLayout rootView, TextView agreementText, ButtonPrimaryComponent linkButton, AppCompatTextView footerText1, AppCompatTextView footerText2, AppCompatTextView footerText3, TextView infoSubText, TextView infoText, ProgressBar progressBar, ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.agreementText = agreementText;
        this.linkButton = linkButton;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.footerText3 = footerText3;
        this.infoSubText = infoSubText;
        this.infoText = infoText;
        this.progressBar = progressBar;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Each step stores the ID it is about to look up in id before the lookup. When one lookup
     * returns null, break missingId jumps past the nesting with id still naming that view. For
     * example, if the agreement text is found but the link button isn't, the message names
     * link_bank_button.
     */
    public static LinkBankInfoBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.link_bank_agreement_tv;
            TextView agreementText = (TextView) ViewBindings.findChildViewById(view, R.id.link_bank_agreement_tv);
            if (agreementText != null) {
                id = R.id.link_bank_button;
                ButtonPrimaryComponent linkButton = (ButtonPrimaryComponent) ViewBindings.findChildViewById(view, R.id.link_bank_button);
                if (linkButton != null) {
                    id = R.id.link_bank_info_footer_tv_1;
                    AppCompatTextView footerText1 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.link_bank_info_footer_tv_1);
                    if (footerText1 != null) {
                        id = R.id.link_bank_info_footer_tv_2;
                        AppCompatTextView footerText2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.link_bank_info_footer_tv_2);
                        if (footerText2 != null) {
                            id = R.id.link_bank_info_footer_tv_3;
                            AppCompatTextView footerText3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.link_bank_info_footer_tv_3);
                            if (footerText3 != null) {
                                id = R.id.link_bank_info_sub_tv;
                                TextView infoSubText = (TextView) ViewBindings.findChildViewById(view, R.id.link_bank_info_sub_tv);
                                if (infoSubText != null) {
                                    id = R.id.link_bank_info_tv;
                                    TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.link_bank_info_tv);
                                    if (infoText != null) {
                                        id = R.id.progress_bar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                        if (progressBar != null) {
                                            id = R.id.toolbar;
                                            // Looked up as a plain View and handed to
                                            // ToolbarBinding.bind, which builds the nested
                                            // binding.
                                            View toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                                // The root must be a ConstraintLayout; any other
                                                // type fails this cast with a ClassCastException.
                                                return new LinkBankInfoBinding((ConstraintLayout) view, agreementText,
                                                        linkButton, footerText1, footerText2, footerText3, infoSubText,
                                                        infoText, progressBar, toolbarBinding);
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // shows a readable name.
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static LinkBankInfoBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static LinkBankInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand, so inflate returns the
        // layout's own root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.activity_link_bank_info, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
