/*
 * Holds a fixed table of named int identifiers, each a 32-bit hexadecimal value, so that other
 * code can refer to one by name instead of by number. Most constants get their value in the
 * declaration itself. A smaller set are declared as blank finals and get their values in the
 * static initializer at the end. The two groups behave differently for callers, because under Java
 * rules only the ones initialized in the declaration are compile-time constants. The class has no
 * methods and no mutable state.
 */
package app.view;

/**
 * The class is final, so it cannot be subclassed, but it still has the implicit public no-argument
 * constructor, so instances can be made even though they hold nothing.
 */
public final class ViewIds {

    /**
     * A field initialized with a literal is a constant variable. The compiler copies its value
     * into every class that reads it, so a changed number here reaches already-compiled callers
     * only after they are recompiled. Such fields can also serve as switch case labels.
     */
    public static final int action0                        = 0x7f0a003f;
    public static final int action_bar                     = 0x7f0a0041;
    public static final int action_bar_activity_content    = 0x7f0a0042;
    public static final int action_bar_container           = 0x7f0a0043;
    public static final int action_bar_root                = 0x7f0a0044;
    public static final int action_bar_spinner             = 0x7f0a0045;
    public static final int action_bar_subtitle            = 0x7f0a0046;
    public static final int action_bar_title               = 0x7f0a0047;
    public static final int action_context_bar             = 0x7f0a004c;
    public static final int action_divider                 = 0x7f0a004e;
    public static final int action_menu_divider            = 0x7f0a0059;
    public static final int action_menu_presenter          = 0x7f0a005a;
    public static final int action_mode_bar                = 0x7f0a005b;
    public static final int action_mode_bar_stub           = 0x7f0a005c;
    public static final int action_mode_close_button       = 0x7f0a005d;
    public static final int activity_chooser_view_content  = 0x7f0a006b;
    public static final int add                            = 0x7f0a0080;
    public static final int alertTitle                     = 0x7f0a0088;
    public static final int always                         = 0x7f0a008d;
    public static final int beginning                      = 0x7f0a00ba;
    public static final int buttonPanel                    = 0x7f0a00f7;
    public static final int cancel_action                  = 0x7f0a0126;
    public static final int center                         = 0x7f0a0136;
    public static final int checkbox                       = 0x7f0a0147;
    public static final int chronometer                    = 0x7f0a015f;
    public static final int circular                       = 0x7f0a0161;
    public static final int collapseActionView             = 0x7f0a0171;
    public static final int contentListViewFrame           = 0x7f0a01ad;
    public static final int contentPanel                   = 0x7f0a01ae;
    public static final int contentScrollView              = 0x7f0a01af;
    public static final int custom                         = 0x7f0a01c6;
    public static final int customPanel                    = 0x7f0a01c7;
    public static final int decor_content_parent           = 0x7f0a01d4;
    public static final int default_activity_button        = 0x7f0a01d6;
    public static final int disableHome                    = 0x7f0a01fb;
    public static final int edit_query                     = 0x7f0a0219;
    /**
     * Across this block the values rise strictly in declaration order, from 0x7f0a003f for action0
     * to 0x7f0a071d for wrap_content, so no two entries here share a value.
     */
    public static final int end                            = 0x7f0a022d;
    public static final int end_padder                     = 0x7f0a0230;
    public static final int expand_activities_button       = 0x7f0a023f;
    public static final int expanded_menu                  = 0x7f0a0242;
    public static final int home                           = 0x7f0a02b9;
    public static final int homeAsUp                       = 0x7f0a02ba;
    public static final int horizontal                     = 0x7f0a02bc;
    public static final int ifRoom                         = 0x7f0a02c6;
    public static final int image                          = 0x7f0a02da;
    public static final int info                           = 0x7f0a02eb;
    public static final int item_touch_helper_previous_elevation = 0x7f0a031b;
    public static final int line1                          = 0x7f0a0347;
    public static final int line3                          = 0x7f0a0348;
    public static final int listMode                       = 0x7f0a0359;
    public static final int list_item                      = 0x7f0a035e;
    public static final int media_actions                  = 0x7f0a038d;
    public static final int middle                         = 0x7f0a039a;
    public static final int multiply                       = 0x7f0a03c8;
    public static final int never                          = 0x7f0a03df;
    public static final int none                           = 0x7f0a03e9;
    public static final int normal                         = 0x7f0a03ea;
    public static final int parentPanel                    = 0x7f0a0432;
    public static final int progress_circular              = 0x7f0a04b0;
    public static final int progress_horizontal            = 0x7f0a04b3;
    public static final int radio                          = 0x7f0a04bb;
    public static final int screen                         = 0x7f0a055e;
    public static final int scrollIndicatorDown            = 0x7f0a0560;
    public static final int scrollIndicatorUp              = 0x7f0a0561;
    public static final int scrollView                     = 0x7f0a0562;
    public static final int search_badge                   = 0x7f0a0567;
    public static final int search_bar                     = 0x7f0a0568;
    public static final int search_button                  = 0x7f0a0569;
    public static final int search_close_btn               = 0x7f0a056a;
    public static final int search_edit_frame              = 0x7f0a056b;
    public static final int search_go_btn                  = 0x7f0a056d;
    public static final int search_mag_icon                = 0x7f0a0570;
    public static final int search_plate                   = 0x7f0a0571;
    public static final int search_src_text                = 0x7f0a0572;
    public static final int search_voice_btn               = 0x7f0a0573;
    public static final int select_dialog_listview         = 0x7f0a0582;
    public static final int shortcut                       = 0x7f0a0596;
    public static final int showCustom                     = 0x7f0a0597;
    public static final int showHome                       = 0x7f0a0598;
    public static final int showTitle                      = 0x7f0a0599;
    public static final int spacer                         = 0x7f0a05b7;
    public static final int split_action_bar               = 0x7f0a05c8;
    public static final int src_atop                       = 0x7f0a05ce;
    public static final int src_in                         = 0x7f0a05cf;
    public static final int src_over                       = 0x7f0a05d0;
    public static final int start                          = 0x7f0a05d7;
    public static final int status_bar_latest_event_content = 0x7f0a05e1;
    public static final int submit_area                    = 0x7f0a05ed;
    public static final int tabMode                        = 0x7f0a0605;
    public static final int text                           = 0x7f0a062b;
    public static final int text2                          = 0x7f0a062d;
    public static final int textSpacerNoButtons            = 0x7f0a0631;
    public static final int time                           = 0x7f0a0665;
    /**
     * title is a blank final that is assigned 0x7f0a0668 only in the static block. That value fits
     * between time (0x7f0a0665) and title_template (0x7f0a067f). Unlike those neighbours, title is
     * not a compile-time constant and cannot be used as a case label.
     */
    public static final int title;
    public static final int title_template                 = 0x7f0a067f;
    public static final int topPanel                       = 0x7f0a0691;
    public static final int up                             = 0x7f0a06e3;
    public static final int useLogo                        = 0x7f0a06ee;
    public static final int withText                       = 0x7f0a071a;
    /**
     * wrap_content carries the largest value in the class.
     */
    public static final int wrap_content                   = 0x7f0a071d;

    /**
     * These twelve blank finals, plus title above, must each be assigned exactly once in the
     * static block, or the class will not compile. Reading one of them triggers class
     * initialization, and callers get the value at run time rather than a copied literal.
     */
    public static final int contentListView;
    public static final int minMax;
    public static final int content;
    public static final int label;
    public static final int icon;
    public static final int root;
    public static final int buttonDefaultNeutral;
    public static final int buttonDefaultPositive;
    public static final int buttonDefaultNegative;
    public static final int customViewFrame;
    public static final int control;
    public static final int titleFrame;

    static {
        // contentListView gets 0x7f0a01ac, one above content (0x7f0a01ab) and one below
        // contentListViewFrame (0x7f0a01ad). No value set in this block repeats a value from the
        // declarations above.
        contentListView = 0x7f0a01ac;
        minMax = 0x7f0a03a3;
        content = 0x7f0a01ab;
        label = 0x7f0a032e;
        icon = 0x7f0a02bf;
        root = 0x7f0a053e;
        // The three default-button identifiers take consecutive values: 0x7f0a00f3 for Negative,
        // 0x7f0a00f4 for Neutral and 0x7f0a00f5 for Positive, just below buttonPanel at
        // 0x7f0a00f7. They are assigned here in a different order from their numeric order.
        buttonDefaultNeutral = 0x7f0a00f4;
        buttonDefaultPositive = 0x7f0a00f5;
        buttonDefaultNegative = 0x7f0a00f3;
        customViewFrame = 0x7f0a01c8;
        control = 0x7f0a01b2;
        titleFrame = 0x7f0a066a;
        // The order of assignments in this block does not change any result, because no assignment
        // reads another field.
        title = 0x7f0a0668;
    }
}
