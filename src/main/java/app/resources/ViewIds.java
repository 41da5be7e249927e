/*
 * Maps view id names to integer ids used to find or tag views. Most fields hold fixed integer
 * literals, which makes them compile-time constants. Java copies their values into every class
 * that reads them, so a changed value only takes effect once those users are recompiled. Being
 * constants, they can also appear as switch case labels. Only the four sm_feedback_ fields read
 * R.id instead, so their values follow the generated resource table. The literals stay fixed, so a
 * literal matches a view only while the resource table assigns that same number to the name.
 */
package app.resources;

import com.torrevik.R;

/**
 * Final holder of static ints. The literal values rise strictly in declaration order, from
 * action_bar up to wrap_content. A new literal field keeps that order only if it is placed by its
 * value, not by its name.
 */
public final class ViewIds {

    /**
     * No two literal fields share a value, so each name here stands for a distinct id. A lookup
     * that returns the wrong view therefore points to a mismatch with the resource table, not to a
     * clash inside this class.
     */
    public static final int action_bar=2131361857;


    public static final int action_bar_activity_content=2131361858;


    public static final int action_bar_container=2131361859;


    public static final int action_bar_root=2131361860;


    public static final int action_bar_spinner=2131361861;


    public static final int action_bar_subtitle=2131361862;


    public static final int action_bar_title=2131361863;



    public static final int action_container=2131361867;


    public static final int action_context_bar=2131361868;



    public static final int action_divider=2131361870;



    public static final int action_image=2131361874;



    public static final int action_menu_divider=2131361881;


    public static final int action_menu_presenter=2131361882;


    public static final int action_mode_bar=2131361883;


    public static final int action_mode_bar_stub=2131361884;


    public static final int action_mode_close_button=2131361885;



    public static final int action_text=2131361894;


    public static final int actions=2131361895;



    public static final int activity_chooser_view_content=2131361899;



    public static final int add=2131361920;



    public static final int alertTitle=2131361928;



    public static final int async=2131361955;



    public static final int blocking=2131361987;


    public static final int bottom=2131361990;



    public static final int buttonPanel=2131362039;



    public static final int checkbox=2131362119;


    public static final int chronometer=2131362143;






    public static final int content=2131362219;



    public static final int contentPanel=2131362222;



    public static final int custom=2131362246;



    public static final int customPanel=2131362247;


    public static final int decor_content_parent=2131362260;



    public static final int default_activity_button=2131362262;


    public static final int dialog_first_text_line=2131362279;


    public static final int dialog_header_text_line=2131362280;






    public static final int edit_query=2131362329;













    public static final int end=2131362349;


    public static final int expand_activities_button=2131362367;



    public static final int expanded_menu=2131362370;




    public static final int forever=2131362414;










    public static final int group_divider=2131362448;






    public static final int home=2131362489;



    public static final int icon=2131362495;

    public static final int icon_group=2131362497;


    public static final int image=2131362522;



    public static final int info=2131362539;





    public static final int italic=2131362580;
















    public static final int left=2131362619;



    /**
     * line1 and the next field, line3, differ by exactly one (2131362631 and 2131362632), despite
     * the gap their names suggest. Use each value as it stands rather than deriving one from the
     * other.
     */
    public static final int line1=2131362631;


    public static final int line3=2131362632;














    public static final int listMode=2131362649;




    public static final int list_item=2131362654;




























    public static final int message=2131362705;
























    public static final int multiply=2131362760;




























    public static final int no_network_description=2131362788;


    public static final int no_network_title=2131362789;



    public static final int none=2131362793;


    public static final int normal=2131362794;






    public static final int notification_background=2131362796;


    public static final int notification_main_column=2131362797;


    public static final int notification_main_column_container=2131362798;













    public static final int parentPanel=2131362866;














































    public static final int progress_circular=2131362992;



    public static final int progress_horizontal=2131362995;







    public static final int radio=2131363003;


























    public static final int right=2131363117;


    public static final int right_icon=2131363124;


    public static final int right_side=2131363126;



    public static final int screen=2131363166;



    public static final int scrollIndicatorDown=2131363168;



    public static final int scrollIndicatorUp=2131363169;



    public static final int scrollView=2131363170;






    public static final int search_badge=2131363175;



    public static final int search_bar=2131363176;


    public static final int search_button=2131363177;



    public static final int search_close_btn=2131363178;


    public static final int search_edit_frame=2131363179;




    public static final int search_go_btn=2131363181;




    public static final int search_mag_icon=2131363184;



    public static final int search_plate=2131363185;



    public static final int search_src_text=2131363186;



    public static final int search_voice_btn=2131363187;


    public static final int select_dialog_listview=2131363202;





















    public static final int shortcut=2131363222;








    /**
     * Unlike the literals around them, this field and the next three copy R.id values when the
     * class is initialized. They are compile-time constants only if the R.id fields they read are
     * constants, so they cannot be assumed usable in switch labels the way the literals can.
     */
    public static final int sm_feedback_no_network=R.id.sm_feedback_no_network;

    public static final int sm_feedback_survey_closed=R.id.sm_feedback_survey_closed;

    public static final int sm_feedback_survey_ended=R.id.sm_feedback_survey_ended;

    public static final int sm_feedback_webview=R.id.sm_feedback_webview;












    public static final int spacer=2131363255;







    public static final int split_action_bar=2131363272;


    public static final int src_atop=2131363278;

    public static final int src_in=2131363279;

    public static final int src_over=2131363280;







    public static final int start=2131363287;




























    public static final int submenuarrow=2131363308;


    public static final int submit_area=2131363309;


    /**
     * These two survey ids are literals, even though the sm_feedback_survey_ ids above read R.id.
     * Only these two keep a fixed value no matter what the resource build assigns.
     */
    public static final int survey_closed_title=2131363329;


    public static final int survey_ended_title=2131363330;






    public static final int tabMode=2131363333;


















    public static final int tag_transition_group=2131363351;


    public static final int tag_unhandled_key_event_manager=2131363352;


    public static final int tag_unhandled_key_listeners=2131363353;


















    public static final int text=2131363371;


    public static final int text2=2131363373;




    public static final int textSpacerNoButtons=2131363377;


    public static final int textSpacerNoTitle=2131363378;


    public static final int time=2131363429;


    public static final int title=2131363432;


    public static final int titleDividerNoCustom=2131363433;



    public static final int title_template=2131363455;











    public static final int top=2131363472;





    public static final int topPanel=2131363473;
















    public static final int uniform=2131363552;












    public static final int up=2131363555;



















    /**
     * This is the largest literal in the class. A new literal belongs after it only if its value
     * is higher, which keeps the ascending order intact.
     */
    public static final int wrap_content=2131363613;

}
