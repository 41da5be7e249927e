/*
 * Gives typed access to the views of the activity_accept_invite layout. bind() checks seventeen
 * child IDs in a fixed order under a root view. If one is absent it stops and throws; otherwise it
 * passes every found view to the private constructor, which stores them in public final fields.
 * Both inflate() overloads inflate the layout, optionally attach it to a parent, and then go
 * through bind(), so every instance is produced by bind(). The root must be a ConstraintLayout
 * because bind() casts it, and getRoot() returns that same view.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.design.qdl2.nonapproved.CaptionCenteredComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent;
import com.torrevik.R;

/**
 * Every field is assigned once in the constructor and never changes. Each child field is non-null,
 * because bind() refuses to construct an instance when any lookup returns null.
 */
public final class AcceptInviteBinding {
    /**
     * Looked up under R.id.accept_invite_progress_top_tv, the first ID bind() checks, so a layout
     * lacking it fails before any other lookup runs.
     */
    public final TextView acceptInviteProgressTopTv;
    public final ButtonGroupComponent buttonGroup;
    public final CaptionCenteredComponent caption;
    public final ConstraintLayout cardUnlockContent;
    public final ImageView headerInviteStep1Image;
    public final TextView headerInviteStep1Tv;
    public final ImageView headerInviteStep2Image;
    public final TextView headerSelectProgressTv;
    public final TextView headerSelectTitleTv;
    public final SquircleImageComponent illustration;
    public final ConstraintLayout middleInvite;
    public final CardView onboardingCard;
    /**
     * Kept private and exposed through getRoot(). It is the very view passed to bind(), cast to
     * ConstraintLayout, rather than a child found by ID.
     */
    private final ConstraintLayout root;
    public final ScrollView scrollContainer;
    public final TextView terms;
    public final TitleCenteredComponent title;
    public final Toolbar toolbar;
    public final ConstraintLayout topSelect;

    /**
     * Private so that instances come only from bind(), which has already checked every argument
     * for null. The root comes first here even though its field is declared later in the class.
     */
    private AcceptInviteBinding(ConstraintLayout root2, TextView acceptInviteProgressTopTv2, ButtonGroupComponent buttonGroup2, CaptionCenteredComponent caption2, ConstraintLayout cardUnlockContent2, ImageView headerInviteStep1Image2, TextView headerInviteStep1Tv2, ImageView headerInviteStep2Image2, TextView headerSelectProgressTv2, TextView headerSelectTitleTv2, SquircleImageComponent illustration2, ConstraintLayout middleInvite2, CardView onboardingCard2, ScrollView scrollContainer2, TextView terms2, TitleCenteredComponent title2, Toolbar toolbar2, ConstraintLayout topSelect2) {
        this.root = root2;
        this.acceptInviteProgressTopTv = acceptInviteProgressTopTv2;
        this.buttonGroup = buttonGroup2;
        this.caption = caption2;
        this.cardUnlockContent = cardUnlockContent2;
        this.headerInviteStep1Image = headerInviteStep1Image2;
        this.headerInviteStep1Tv = headerInviteStep1Tv2;
        this.headerInviteStep2Image = headerInviteStep2Image2;
        this.headerSelectProgressTv = headerSelectProgressTv2;
        this.headerSelectTitleTv = headerSelectTitleTv2;
        this.illustration = illustration2;
        this.middleInvite = middleInvite2;
        this.onboardingCard = onboardingCard2;
        this.scrollContainer = scrollContainer2;
        this.terms = terms2;
        this.title = title2;
        this.toolbar = toolbar2;
        this.topSelect = topSelect2;
    }

    /**
     * Nests the null checks so that control reaches the constructor only if all seventeen lookups
     * succeed. Before each search, i is set to the ID about to be looked up, which is how the
     * throw at the end knows which view was missing.
     */
    public static AcceptInviteBinding bind(View rootView) {
        // Seeded with the first ID so that a failure on the very first lookup still reports the
        // right name.
        int i = R.id.accept_invite_progress_top_tv;
        // findChildViewById searches rootView's descendants and returns null when no view has the
        // ID. The cast throws ClassCastException if the view found has another type, and the null
        // checks do not catch that.
        TextView acceptInviteProgressTopTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.accept_invite_progress_top_tv);
        if (acceptInviteProgressTopTv2 != null) {
            i = R.id.button_group;
            ButtonGroupComponent buttonGroup2 = (ButtonGroupComponent) ViewBindings.findChildViewById(rootView, R.id.button_group);
            if (buttonGroup2 != null) {
                i = R.id.caption;
                CaptionCenteredComponent caption2 = (CaptionCenteredComponent) ViewBindings.findChildViewById(rootView, R.id.caption);
                if (caption2 != null) {
                    i = R.id.card_unlock_content;
                    ConstraintLayout cardUnlockContent2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.card_unlock_content);
                    if (cardUnlockContent2 != null) {
                        i = R.id.header_invite_step1_image;
                        ImageView headerInviteStep1Image2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.header_invite_step1_image);
                        if (headerInviteStep1Image2 != null) {
                            i = R.id.header_invite_step1_tv;
                            TextView headerInviteStep1Tv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_invite_step1_tv);
                            if (headerInviteStep1Tv2 != null) {
                                i = R.id.header_invite_step2_image;
                                ImageView headerInviteStep2Image2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.header_invite_step2_image);
                                if (headerInviteStep2Image2 != null) {
                                    i = R.id.header_select_progress_tv;
                                    TextView headerSelectProgressTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_select_progress_tv);
                                    if (headerSelectProgressTv2 != null) {
                                        i = R.id.header_select_title_tv;
                                        TextView headerSelectTitleTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_select_title_tv);
                                        if (headerSelectTitleTv2 != null) {
                                            i = R.id.illustration;
                                            SquircleImageComponent illustration2 = (SquircleImageComponent) ViewBindings.findChildViewById(rootView, R.id.illustration);
                                            if (illustration2 != null) {
                                                i = R.id.middle_invite;
                                                ConstraintLayout middleInvite2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.middle_invite);
                                                if (middleInvite2 != null) {
                                                    i = R.id.onboarding_card;
                                                    CardView onboardingCard2 = (CardView) ViewBindings.findChildViewById(rootView, R.id.onboarding_card);
                                                    if (onboardingCard2 != null) {
                                                        i = R.id.scroll_container;
                                                        ScrollView scrollContainer2 = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_container);
                                                        if (scrollContainer2 != null) {
                                                            i = R.id.terms;
                                                            TextView terms2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms);
                                                            if (terms2 != null) {
                                                                i = R.id.title;
                                                                TitleCenteredComponent title2 = (TitleCenteredComponent) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                if (title2 != null) {
                                                                    i = R.id.toolbar;
                                                                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                    if (toolbar2 != null) {
                                                                        i = R.id.top_select;
                                                                        // Last of the seventeen lookups; the binding is
                                                                        // built only when this one also succeeds.
                                                                        ConstraintLayout topSelect2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.top_select);
                                                                        if (topSelect2 != null) {
                                                                            // rootView is cast to ConstraintLayout only here, so
                                                                            // a root of another type fails with
                                                                            // ClassCastException even after every child was
                                                                            // found.
                                                                            return new AcceptInviteBinding((ConstraintLayout) rootView, acceptInviteProgressTopTv2, buttonGroup2, caption2, cardUnlockContent2, headerInviteStep1Image2, headerInviteStep1Tv2, headerInviteStep2Image2, headerSelectProgressTv2, headerSelectTitleTv2, illustration2, middleInvite2, onboardingCard2, scrollContainer2, terms2, title2, toolbar2, topSelect2);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with i still holding that lookup's ID. For
        // example, suppose every view up to header_select_title_tv is found but illustration is
        // not. Then i equals R.id.illustration, and the message ends with that ID's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params generated
     * for a container.
     */
    public static AcceptInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent to inflate() so the root's layout params are generated for that parent
     * type, but uses attachToRoot false and adds the view itself. parent must be non-null whenever
     * attachToParent is true, since addView is called on it directly.
     */
    public static AcceptInviteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_accept_invite, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        // Binding runs after the view is attached, so a missing child still throws after the root
        // has been added to parent.
        return bind(root2);
    }

    /**
     * Returns the view that was passed to bind(), which is the inflated layout root when the
     * binding came from inflate().
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
