/*
 * Gives typed access to the activity_dream_team_upsell_for_shared_goals layout. It covers a setup
 * button, its layout, a bottom image, a button container, a tab layout, terms text, a toolbar and
 * a view pager. bind() walks those IDs in that order and throws a NullPointerException naming the
 * first one absent; otherwise it stores each view in a public final field. The root view is stored
 * twice, as root and as rootContainer, and both inflate() overloads end in bind().
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.R;

public final class ActivityMelnoFenUpsellForAlbeTorBinding {
    public final ImageView bottomButtonImage;
    public final ConstraintLayout buttonContainer;
    /**
     * Holds the bound root itself, not a looked-up child, so it is always the object getRoot()
     * returns.
     */
    public final ConstraintLayout rootContainer;
    /**
     * Looked up under R.id.btn_setup. setupButtonLayout and bottomButtonImage likewise come from
     * btn_setup_layout and button_bottom.
     */
    public final ButtonPrimaryBottomComponent setupButton;
    public final LinearLayout setupButtonLayout;
    public final TabLayout tabLayout;
    public final TextView terms;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    private final ConstraintLayout root;

    /**
     * Several parameters share the ConstraintLayout type (root, buttonContainer, rootContainer).
     * The argument order in bind() must match this signature exactly, because a swap would compile
     * without complaint.
     */
    private ActivityMelnoFenUpsellForAlbeTorBinding(ConstraintLayout root2, ButtonPrimaryBottomComponent setupButton2, LinearLayout setupButtonLayout2, ImageView bottomButtonImage2, ConstraintLayout buttonContainer2, ConstraintLayout rootContainer2, TabLayout tabLayout2, TextView terms2, Toolbar toolbar2, ViewPager2 viewPager2) {
        this.root = root2;
        this.setupButton = setupButton2;
        this.setupButtonLayout = setupButtonLayout2;
        this.bottomButtonImage = bottomButtonImage2;
        this.buttonContainer = buttonContainer2;
        this.rootContainer = rootContainer2;
        this.tabLayout = tabLayout2;
        this.terms = terms2;
        this.toolbar = toolbar2;
        this.viewPager = viewPager2;
    }

    /**
     * Eight nested lookups. Reaching the constructor requires every one of them to return
     * non-null, and i always holds the ID of the lookup in progress.
     */
    public static ActivityMelnoFenUpsellForAlbeTorBinding bind(View rootView) {
        int i = R.id.btn_setup;
        ButtonPrimaryBottomComponent setupButton2 = (ButtonPrimaryBottomComponent) ViewBindings.findChildViewById(rootView, R.id.btn_setup);
        if (setupButton2 != null) {
            i = R.id.btn_setup_layout;
            LinearLayout setupButtonLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_setup_layout);
            if (setupButtonLayout2 != null) {
                i = R.id.button_bottom;
                ImageView bottomButtonImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.button_bottom);
                if (bottomButtonImage2 != null) {
                    i = R.id.button_container;
                    ConstraintLayout buttonContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.button_container);
                    if (buttonContainer2 != null) {
                        // Cast instead of searched, so i keeps R.id.button_container. A wrong root
                        // type then surfaces as ClassCastException, not as the missing-view
                        // exception.
                        ConstraintLayout root_container = (ConstraintLayout) rootView;
                        i = R.id.tab_layout;
                        TabLayout tabLayout2 = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                        if (tabLayout2 != null) {
                            i = R.id.terms;
                            TextView terms2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms);
                            if (terms2 != null) {
                                i = R.id.toolbar;
                                Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                if (toolbar2 != null) {
                                    i = R.id.viewPager;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                    if (viewPager2 != null) {
                                        // Passes root_container twice, making root and
                                        // rootContainer the same view.
                                        return new ActivityMelnoFenUpsellForAlbeTorBinding(root_container, setupButton2, setupButtonLayout2, bottomButtonImage2, buttonContainer2, root_container, tabLayout2, terms2, toolbar2, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything through toolbar is found but viewPager is not, i is
        // R.id.viewPager and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityMelnoFenUpsellForAlbeTorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise addView runs on it before
     * bind(), so a failing bind leaves the view attached.
     */
    public static ActivityMelnoFenUpsellForAlbeTorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_dream_team_upsell_for_shared_goals, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
