/*
 * Binds the invite-to-goal layout with view binding, so there are no variables or rebind passes,
 * just references found once. inflate creates the layout against the parent without attaching,
 * adds it to the parent itself if asked, and then calls bind. bind looks up each required child by
 * id in a fixed order, storing in missingId the id it is about to look up. On the first miss it
 * falls through to throw a NullPointerException naming that id's resource. The root view serves as
 * both rootView and inviteContainer, and the toolbar child is wrapped by ToolbarBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

public final class InviteToGoalBinding {
    /**
     * Private, and the same object as inviteContainer.
     */
    private final ConstraintLayout rootView;
    public final Barrier barrierButtons;
    public final MaterialButton btnFunding;
    public final MaterialButton btnShareInvite;
    public final MaterialButton btnShareLink;
    public final SimpleDraweeView ivGoalImage;
    public final TextView pageTitle;
    public final ConstraintLayout inviteContainer;
    public final TextView subtitle;
    public final ToolbarBinding toolbar;
    public final TextView tvClickableInfo;
    public final TextView tvDescription;

    private InviteToGoalBinding(ConstraintLayout rootView, Barrier barrierButtons, MaterialButton btnFunding, MaterialButton btnShareInvite, MaterialButton btnShareLink, SimpleDraweeView ivGoalImage, TextView pageTitle, ConstraintLayout inviteContainer, TextView subtitle, ToolbarBinding toolbar, TextView tvClickableInfo, TextView tvDescription) {
        this.rootView = rootView;
        this.barrierButtons = barrierButtons;
        this.btnFunding = btnFunding;
        this.btnShareInvite = btnShareInvite;
        this.btnShareLink = btnShareLink;
        this.ivGoalImage = ivGoalImage;
        this.pageTitle = pageTitle;
        this.inviteContainer = inviteContainer;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.tvClickableInfo = tvClickableInfo;
        this.tvDescription = tvDescription;
    }

    public static InviteToGoalBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a parent.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static InviteToGoalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds the layout params for the parent without attaching; the
        // attach happens just below when asked. parent must be non-null when attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_invite_to_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static InviteToGoalBinding bind(View view) {
        // missingId is updated before each lookup, so when a lookup returns null it already names
        // that view. Example: if btn_share_link is absent, the first three lookups succeed,
        // missingId is btn_share_link, and the exception names it.
        int missingId = R.id.barrier_buttons;
        Barrier barrierButtons = (Barrier)ViewBindings.findChildViewById(view, R.id.barrier_buttons);
        if (barrierButtons != null) {
            missingId = R.id.btn_funding;
            MaterialButton btnFunding = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btn_funding);
            if (btnFunding != null) {
                missingId = R.id.btn_share_invite;
                MaterialButton btnShareInvite = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btn_share_invite);
                if (btnShareInvite != null) {
                    missingId = R.id.btn_share_link;
                    MaterialButton btnShareLink = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btn_share_link);
                    if (btnShareLink != null) {
                        missingId = R.id.iv_goal_image;
                        SimpleDraweeView ivGoalImage = (SimpleDraweeView)ViewBindings.findChildViewById(view, R.id.iv_goal_image);
                        if (ivGoalImage != null) {
                            missingId = R.id.page_title;
                            TextView pageTitle = (TextView)ViewBindings.findChildViewById(view, R.id.page_title);
                            if (pageTitle != null) {
                                // The root is taken as the container without a lookup; a root that
                                // is not a ConstraintLayout throws ClassCastException here.
                                ConstraintLayout inviteContainer = (ConstraintLayout)view;
                                missingId = R.id.subtitle;
                                TextView subtitle = (TextView)ViewBindings.findChildViewById(view, R.id.subtitle);
                                if (subtitle != null) {
                                    missingId = R.id.toolbar;
                                    // Only the toolbar's presence is checked here; its contents
                                    // are left to ToolbarBinding.bind.
                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbarView != null) {
                                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                        missingId = R.id.tv_clickable_info;
                                        TextView tvClickableInfo = (TextView)ViewBindings.findChildViewById(view, R.id.tv_clickable_info);
                                        if (tvClickableInfo != null) {
                                            missingId = R.id.tv_description;
                                            TextView tvDescription = (TextView)ViewBindings.findChildViewById(view, R.id.tv_description);
                                            if (tvDescription != null) {
                                                // inviteContainer is passed twice, as rootView and
                                                // as the inviteContainer field.
                                                return new InviteToGoalBinding(inviteContainer, barrierButtons, btnFunding, btnShareInvite, btnShareLink, ivGoalImage, pageTitle, inviteContainer, subtitle, toolbar, tvClickableInfo, tvDescription);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName gives the full package:type/entry name, which the message appends.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
