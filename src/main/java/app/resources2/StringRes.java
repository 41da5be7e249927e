/*
 * Holds int constants, one per named string resource, for code that passes an identifier rather
 * than text to resource lookups.
 */
package app.resources2;

/**
 * The class declares only static final int fields; as compile-time constants their values are
 * copied into each class that reads them when that class is compiled, so a changed value takes
 * effect in a caller only after the caller is recompiled too.
 */
public final class StringRes {

  /**
   * Fields appear in alphabetical order of name, and their values rise in that same order, from
   * 2131886081 here to 2131888070 in the last field.
   */
  public static final int abc_action_bar_home_description = 2131886081;

  public static final int abc_action_bar_up_description = 2131886082;

  public static final int abc_action_menu_overflow_description = 2131886083;

  public static final int abc_action_mode_done = 2131886084;

  public static final int abc_activity_chooser_view_see_all = 2131886085;

  public static final int abc_activitychooserview_choose_application = 2131886086;

  public static final int abc_capital_off = 2131886087;

  public static final int abc_capital_on = 2131886088;

  public static final int abc_menu_alt_shortcut_label = 2131886089;

  public static final int abc_menu_ctrl_shortcut_label = 2131886090;

  public static final int abc_menu_delete_shortcut_label = 2131886091;

  public static final int abc_menu_enter_shortcut_label = 2131886092;

  public static final int abc_menu_function_shortcut_label = 2131886093;

  public static final int abc_menu_meta_shortcut_label = 2131886094;

  public static final int abc_menu_shift_shortcut_label = 2131886095;

  public static final int abc_menu_space_shortcut_label = 2131886096;

  public static final int abc_menu_sym_shortcut_label = 2131886097;

  public static final int abc_prepend_shortcut_label = 2131886098;

  public static final int abc_search_hint = 2131886099;

  public static final int abc_searchview_description_clear = 2131886100;

  public static final int abc_searchview_description_query = 2131886101;

  public static final int abc_searchview_description_search = 2131886102;

  public static final int abc_searchview_description_submit = 2131886103;

  public static final int abc_searchview_description_voice = 2131886104;

  public static final int abc_shareactionprovider_share_with = 2131886105;

  public static final int abc_shareactionprovider_share_with_application = 2131886106;

  /**
   * Values from abc_action_bar_home_description through this field run consecutively, 2131886081
   * to 2131886107; the next field, accounts, jumps to 2131886135, so a value cannot be worked out
   * from a field's position in the list.
   */
  public static final int abc_toolbar_collapse_description = 2131886107;

  public static final int accounts = 2131886135;

  public static final int app_name = 2131886206;

  public static final int appbar_scrolling_view_behavior = 2131886207;

  public static final int bottom_sheet_behavior = 2131886281;

  public static final int bottomsheet_action_expand_halfway = 2131886284;

  public static final int bullet_point = 2131886311;

  /**
   * The ten digit keys hold consecutive values, 2131886314 for key 0 up to 2131886323 for key 9,
   * so in this table button_key_0 plus a digit gives that digit's field; the class itself does not
   * enforce this, so any code relying on it needs rechecking whenever the values change.
   */
  public static final int button_key_0 = 2131886314;

  public static final int button_key_1 = 2131886315;

  public static final int button_key_2 = 2131886316;

  public static final int button_key_3 = 2131886317;

  public static final int button_key_4 = 2131886318;

  public static final int button_key_5 = 2131886319;

  public static final int button_key_6 = 2131886320;

  public static final int button_key_7 = 2131886321;

  public static final int button_key_8 = 2131886322;

  public static final int button_key_9 = 2131886323;

  public static final int character_counter_content_description = 2131886354;

  public static final int character_counter_overflowed_content_description = 2131886355;

  public static final int character_counter_pattern = 2131886356;

  public static final int chip_text = 2131886372;

  public static final int clear_text_end_icon_content_description = 2131886380;

  public static final int dot = 2131886599;

  public static final int error_icon_content_description = 2131886652;

  public static final int exposed_dropdown_menu_content_description = 2131886667;

  public static final int fab_transformation_scrim_behavior = 2131886668;

  public static final int fab_transformation_sheet_behavior = 2131886669;

  public static final int get_card = 2131886759;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886800;

  public static final int icon_content_description = 2131886835;

  public static final int item_view_role_description = 2131886980;

  /**
   * The four joda_time_android fields run 2131886981 to 2131886984, directly after
   * item_view_role_description at 2131886980.
   */
  public static final int joda_time_android_date_time = 2131886981;

  public static final int joda_time_android_preposition_for_date = 2131886982;

  public static final int joda_time_android_preposition_for_time = 2131886983;

  public static final int joda_time_android_relative_time = 2131886984;

  public static final int label_partner = 2131886987;

  public static final int link_bank = 2131886996;

  /**
   * From here through material_timepicker_text_input_mode_description the values run without a
   * break, 2131887049 to 2131887063, fifteen fields in all.
   */
  public static final int material_clock_display_divider = 2131887049;

  public static final int material_clock_toggle_content_description = 2131887050;

  public static final int material_hour_selection = 2131887051;

  public static final int material_hour_suffix = 2131887052;

  public static final int material_minute_selection = 2131887053;

  public static final int material_minute_suffix = 2131887054;

  public static final int material_slider_range_end = 2131887055;

  public static final int material_slider_range_start = 2131887056;

  public static final int material_timepicker_am = 2131887057;

  public static final int material_timepicker_clock_mode_description = 2131887058;

  public static final int material_timepicker_hour = 2131887059;

  public static final int material_timepicker_minute = 2131887060;

  public static final int material_timepicker_pm = 2131887061;

  public static final int material_timepicker_select_time = 2131887062;

  public static final int material_timepicker_text_input_mode_description = 2131887063;

  /**
   * The mtrl fields form the longest unbroken run in the class, 2131887173 through 2131887207 for
   * mtrl_picker_toggle_to_year_selection, thirty-five values.
   */
  public static final int mtrl_badge_numberless_content_description = 2131887173;

  public static final int mtrl_chip_close_icon_content_description = 2131887174;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131887175;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131887176;

  public static final int mtrl_picker_a11y_next_month = 2131887177;

  public static final int mtrl_picker_a11y_prev_month = 2131887178;

  public static final int mtrl_picker_announce_current_selection = 2131887179;

  public static final int mtrl_picker_cancel = 2131887180;

  public static final int mtrl_picker_confirm = 2131887181;

  public static final int mtrl_picker_date_header_selected = 2131887182;

  public static final int mtrl_picker_date_header_title = 2131887183;

  public static final int mtrl_picker_date_header_unselected = 2131887184;

  public static final int mtrl_picker_day_of_week_column_header = 2131887185;

  public static final int mtrl_picker_invalid_format = 2131887186;

  public static final int mtrl_picker_invalid_format_example = 2131887187;

  public static final int mtrl_picker_invalid_format_use = 2131887188;

  public static final int mtrl_picker_invalid_range = 2131887189;

  public static final int mtrl_picker_navigate_to_year_description = 2131887190;

  public static final int mtrl_picker_out_of_range = 2131887191;

  public static final int mtrl_picker_range_header_only_end_selected = 2131887192;

  public static final int mtrl_picker_range_header_only_start_selected = 2131887193;

  public static final int mtrl_picker_range_header_selected = 2131887194;

  public static final int mtrl_picker_range_header_title = 2131887195;

  public static final int mtrl_picker_range_header_unselected = 2131887196;

  public static final int mtrl_picker_save = 2131887197;

  public static final int mtrl_picker_text_input_date_hint = 2131887198;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131887199;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131887200;

  public static final int mtrl_picker_text_input_day_abbr = 2131887201;

  public static final int mtrl_picker_text_input_month_abbr = 2131887202;

  public static final int mtrl_picker_text_input_year_abbr = 2131887203;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887204;

  public static final int mtrl_picker_toggle_to_day_selection = 2131887205;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131887206;

  public static final int mtrl_picker_toggle_to_year_selection = 2131887207;

  /**
   * my_accounts at 2131887209 skips one value after the last mtrl field, so 2131887208 has no
   * field in this class.
   */
  public static final int my_accounts = 2131887209;

  public static final int password_toggle_content_description = 2131887278;

  /**
   * The four path_password fields continue the run begun by password_toggle_content_description,
   * 2131887278 to 2131887282.
   */
  public static final int path_password_eye = 2131887279;

  public static final int path_password_eye_mask_strike_through = 2131887280;

  public static final int path_password_eye_mask_visible = 2131887281;

  public static final int path_password_strike_through = 2131887282;

  /**
   * Passing one of these values to a string lookup on resources that hold no entry for it fails
   * with a not-found error rather than returning a default.
   */
  public static final int please_wait = 2131887420;

  public static final int quick_transfer_component_header = 2131887465;

  public static final int search_menu_title = 2131887624;

  public static final int see_all = 2131887634;

  public static final int see_more = 2131887636;

  public static final int stacked_image_additional = 2131887782;

  public static final int status_bar_notification_info_overflow = 2131887786;

  public static final int upgrade_play_service = 2131887924;

  /**
   * The two zero_state_card fields close the table with consecutive values 2131888069 and
   * 2131888070, the highest in the class.
   */
  public static final int zero_state_card_current_amount = 2131888069;

  public static final int zero_state_card_target_amount_of = 2131888070;
}
