/*
 * Gives typed access to the views of the activity_dream_team_upsell layout: a setup button and its
 * container, a bottom image, a tab layout, a pager, terms text and a toolbar. bind() searches
 * eight child IDs in order and throws on the first one absent. It passes the root view twice to
 * the constructor, once as the private root and once as the public rootContainer. Both inflate()
 * overloads create the layout and finish in bind().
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

public final class ActivityMelnoFenUpsellBinding {
    public final ImageView bottomButtonImage;
    public final ConstraintLayout buttonContainer;
    /**
     * The same object as getRoot(). It is not found by ID, so bind() never fails on it.
     */
    public final ConstraintLayout rootContainer;
    /**
     * Found under R.id.btn_setup; likewise setupButtonLayout comes from btn_setup_layout and
     * bottomButtonImage from button_bottom.
     */
    public final ButtonPrimaryBottomComponent setupButton;
    public final LinearLayout setupButtonLayout;
    public final TabLayout tabLayout;
    public final TextView terms;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    private final ConstraintLayout root;

    /**
     * The parameter order differs from the field order: root, setup button, its layout, bottom
     * image, button container, rootContainer, then the rest. Three parameters are
     * ConstraintLayout, so swapping arguments in bind() would still compile but store the wrong
     * views.
     */
    private ActivityMelnoFenUpsellBinding(ConstraintLayout root2, ButtonPrimaryBottomComponent setupButton2, LinearLayout setupButtonLayout2, ImageView bottomButtonImage2, ConstraintLayout buttonContainer2, ConstraintLayout rootContainer2, TabLayout tabLayout2, TextView terms2, Toolbar toolbar2, ViewPager2 viewPager2) {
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
     * Searches btn_setup, btn_setup_layout, button_bottom, button_container, tab_layout, terms,
     * toolbar and viewPager in that order. i tracks the current ID for the error message.
     */
    public static ActivityMelnoFenUpsellBinding bind(View rootView) {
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
                        // The root is cast here rather than searched, so i is not updated for it.
                        // A root that is not a ConstraintLayout fails with ClassCastException once
                        // the first four lookups have succeeded.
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
                                        // root_container fills both the root and the rootContainer
                                        // slots, so those two fields hold the same view.
                                        return new ActivityMelnoFenUpsellBinding(root_container, setupButton2, setupButtonLayout2, bottomButtonImage2, buttonContainer2, root_container, tabLayout2, terms2, toolbar2, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_setup and btn_setup_layout are found but button_bottom is not, i is
        // R.id.button_bottom and the exception names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityMelnoFenUpsellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent before binding when attachToParent is true, which requires parent to
     * be non-null.
     */
    public static ActivityMelnoFenUpsellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_dream_team_upsell, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
