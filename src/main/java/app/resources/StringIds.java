/*
 * Re-exports string resource ids from the generated R class as named int constants in
 * app.resources, so callers can name strings without importing R themselves. Each field copies the
 * matching R.string value and holds no text. The ids are only useful with APIs that resolve them
 * against a Context's resources. Field names match the R.string names exactly, so renaming or
 * removing a string resource means changing the reference here too, or this class stops compiling.
 */
package app.resources;

import com.torrevik.R;

/**
 * Final class with only static fields, so nothing in it needs an instance. Every field reads
 * R.string rather than a literal, so each value follows whatever number the resource build assigns
 * and never has to be kept in step by hand.
 */
public final class StringIds {

    /**
     * The abc_ block keeps the resource names unchanged. Each field equals its R.string
     * counterpart, so two fields here hold the same value only if they refer to the same string
     * resource.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public static final int search_menu_title = R.string.search_menu_title;

    /**
     * The sm_ fields are spaced apart by blank lines but follow the same rule: each is a plain
     * copy of the R.string id with the identical name. Adding a string means adding it to the
     * resources first, since the reference must exist in R.
     */
    public static final int sm_action_give_feedback = R.string.sm_action_give_feedback;

    public static final int sm_action_not_now = R.string.sm_action_not_now;

    public static final int sm_action_settings = R.string.sm_action_settings;

    public static final int sm_app_name = R.string.sm_app_name;

    public static final int sm_loading_status = R.string.sm_loading_status;

    public static final int sm_no_connection_description = R.string.sm_no_connection_description;

    public static final int sm_no_connection_title = R.string.sm_no_connection_title;

    public static final int sm_prompt_message_text = R.string.sm_prompt_message_text;

    public static final int sm_prompt_title_text = R.string.sm_prompt_title_text;

    public static final int sm_survey_closed_title = R.string.sm_survey_closed_title;

    public static final int sm_survey_ended_title = R.string.sm_survey_ended_title;
    /**
     * This last field sits outside the sm_ group and keeps its unprefixed R.string name. A new
     * field can go anywhere in the class, because nothing depends on declaration order.
     */
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
}
