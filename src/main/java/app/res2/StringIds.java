/*
 * Holds named int identifiers as public static final fields of a final class, with no methods and
 * no instance state, so callers only read the fields. Most fields get their value from a constant
 * initializer. The compiler copies those values into any class that reads them, so a changed value
 * only reaches callers that are recompiled. Six fields are left blank and are set in the static
 * block at the end, which runs once when the class is initialized. Reading the fields in the order
 * listed, the values rise with gaps between groups, from 2131886081 to 2131888156.
 */
package app.res2;

/**
 * All 407 fields are static, so no instance is ever needed to read them. Reading a field that has
 * a constant initializer does not initialize the class, because the value is already copied into
 * the caller. Reading one of the six blank fields does initialize it, and the static block runs
 * before that read returns.
 */
public final class StringIds {
  /**
   * This group runs without gaps from 2131886081 to 2131886107, one step per field, so its 27
   * fields fill 27 consecutive values. Nothing in the class enforces that spacing; each value is
   * written out by hand, so code that adds offsets to the first id depends on it staying this way.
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
  public static final int abc_toolbar_collapse_description = 2131886107;
  /**
   * The jump from 2131886107 to 2131886135 leaves 27 values unused. No field here refers to them,
   * and no other field depends on them being free or taken.
   */
  public static final int accounts = 2131886135;
  public static final int ada_dismiss_button_content_description = 2131886177;
  /**
   * These two are adjacent values, 2131886206 and 2131886207, even though the next value,
   * 2131886211, skips three numbers.
   */
  public static final int app_name = 2131886206;
  public static final int appbar_scrolling_view_behavior = 2131886207;
  public static final int articles_list_fragment_error_message = 2131886211;
  public static final int articles_list_fragment_no_articles_found = 2131886212;
  public static final int ask_request_list_failed_request_message = 2131886213;
  public static final int belvedere_dialog_camera = 2131886258;
  public static final int belvedere_dialog_gallery = 2131886259;
  public static final int belvedere_fam_desc_collapse_fam = 2131886260;
  public static final int belvedere_fam_desc_expand_fam = 2131886261;
  public static final int belvedere_fam_desc_open_gallery = 2131886262;
  public static final int belvedere_fam_desc_open_google_photos = 2131886263;
  public static final int belvedere_image_stream_file_too_large = 2131886264;
  public static final int belvedere_image_stream_title = 2131886265;
  public static final int belvedere_image_stream_unknown_app = 2131886266;
  public static final int belvedere_permissions_denied = 2131886267;
  public static final int belvedere_sdk_fpa_suffix_v2 = 2131886268;
  public static final int belvedere_stream_item_camera_tile_desc = 2131886269;
  public static final int belvedere_stream_item_select_file_desc = 2131886270;
  public static final int belvedere_stream_item_select_image_desc = 2131886271;
  public static final int belvedere_stream_item_unselect_file_desc = 2131886272;
  public static final int belvedere_stream_item_unselect_image_desc = 2131886273;
  public static final int belvedere_toolbar_desc_collapse = 2131886274;
  public static final int bottom_sheet_behavior = 2131886281;
  public static final int bottomsheet_action_expand_halfway = 2131886284;
  /**
   * This is the last field of its group that has a constant initializer. The static block gives
   * the next four fields 2131886286 through 2131886289, so the values from 2131886285 to
   * 2131886289 stay contiguous even though they are set in two different places.
   */
  public static final int branch_invite_dream_team_title = 2131886285;
  /**
   * A blank static final must be assigned exactly once in a static initializer, or the class fails
   * to compile. Because it is not a constant expression, it cannot be used as a switch case label.
   * Callers read it at run time, so changing the value in the static block reaches them without
   * recompiling them.
   */
  public static final int branch_invite_saver_description;
  public static final int branch_invite_saver_title;
  public static final int branch_referral_share_title_new;
  public static final int branch_referral_stare_content_new;
  /**
   * The value after the four blank fields is 2131886311, so 2131886290 to 2131886310 are unused
   * here.
   */
  public static final int bullet_point = 2131886311;
  /**
   * The ten key fields are consecutive, so each one equals 2131886314 plus its digit. For example,
   * 2131886314 + 7 = 2131886321 for button_key_7, and 2131886314 + 9 = 2131886323 for
   * button_key_9. That arithmetic holds only while all ten values stay in step.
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
  public static final int categories_list_fragment_error_message = 2131886352;
  /**
   * These three values, 2131886354 to 2131886356, are consecutive. The field before them,
   * 2131886352, leaves 2131886353 unused.
   */
  public static final int character_counter_content_description = 2131886354;
  public static final int character_counter_overflowed_content_description = 2131886355;
  public static final int character_counter_pattern = 2131886356;
  public static final int chip_text = 2131886372;
  public static final int clear_text_end_icon_content_description = 2131886380;
  /**
   * This group runs from 2131886389 to 2131886411 with no gap. The next prefix group continues at
   * 2131886412, so values from 2131886389 to 2131886416 form one unbroken sequence across two name
   * prefixes.
   */
  public static final int com_facebook_device_auth_instructions = 2131886389;
  public static final int com_facebook_image_download_unknown_error = 2131886390;
  public static final int com_facebook_internet_permission_error_message = 2131886391;
  public static final int com_facebook_internet_permission_error_title = 2131886392;
  public static final int com_facebook_like_button_liked = 2131886393;
  public static final int com_facebook_like_button_not_liked = 2131886394;
  public static final int com_facebook_loading = 2131886395;
  public static final int com_facebook_loginview_cancel_action = 2131886396;
  public static final int com_facebook_loginview_log_in_button = 2131886397;
  public static final int com_facebook_loginview_log_in_button_continue = 2131886398;
  public static final int com_facebook_loginview_log_in_button_long = 2131886399;
  public static final int com_facebook_loginview_log_out_action = 2131886400;
  public static final int com_facebook_loginview_log_out_button = 2131886401;
  public static final int com_facebook_loginview_logged_in_as = 2131886402;
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131886403;
  public static final int com_facebook_send_button_text = 2131886404;
  public static final int com_facebook_share_button_text = 2131886405;
  public static final int com_facebook_smart_device_instructions = 2131886406;
  public static final int com_facebook_smart_device_instructions_or = 2131886407;
  public static final int com_facebook_smart_login_confirmation_cancel = 2131886408;
  public static final int com_facebook_smart_login_confirmation_continue_as = 2131886409;
  public static final int com_facebook_smart_login_confirmation_title = 2131886410;
  public static final int com_facebook_tooltip_default = 2131886411;
  public static final int com_mixpanel_android_close = 2131886412;
  public static final int com_mixpanel_android_done = 2131886413;
  public static final int com_mixpanel_android_exit = 2131886414;
  public static final int com_mixpanel_android_logo = 2131886415;
  public static final int com_mixpanel_android_notification_image = 2131886416;
  /**
   * The 18 fields from 2131886423 to 2131886440 are contiguous.
   */
  public static final int common_google_play_services_enable_button = 2131886423;
  public static final int common_google_play_services_enable_text = 2131886424;
  public static final int common_google_play_services_enable_title = 2131886425;
  public static final int common_google_play_services_install_button = 2131886426;
  public static final int common_google_play_services_install_text = 2131886427;
  public static final int common_google_play_services_install_title = 2131886428;
  public static final int common_google_play_services_notification_channel_name = 2131886429;
  public static final int common_google_play_services_notification_ticker = 2131886430;
  public static final int common_google_play_services_unknown_issue = 2131886431;
  public static final int common_google_play_services_unsupported_text = 2131886432;
  public static final int common_google_play_services_update_button = 2131886433;
  public static final int common_google_play_services_update_text = 2131886434;
  public static final int common_google_play_services_update_title = 2131886435;
  public static final int common_google_play_services_updating_text = 2131886436;
  public static final int common_google_play_services_wear_update_text = 2131886437;
  public static final int common_open_on_phone = 2131886438;
  public static final int common_signin_button_text = 2131886439;
  public static final int common_signin_button_text_long = 2131886440;
  public static final int contact_fragment_title = 2131886476;
  /**
   * Here the sequence goes 2131886562, 2131886563, then 2131886565. Value 2131886564 is skipped,
   * so the "dialog" fields do not form one contiguous block.
   */
  public static final int dialog_confirm_routing_and_account_number_message = 2131886562;
  public static final int dialog_confirm_routing_and_account_number_title = 2131886563;
  public static final int dialog_penny_verification_invalid_selection_message = 2131886565;
  public static final int dialog_phone_number_code_sent = 2131886566;
  public static final int dialog_phone_number_code_sent_error = 2131886567;
  public static final int dialog_phone_number_invalid_code = 2131886568;
  public static final int dialog_phone_number_invalid_number = 2131886569;
  public static final int dialog_phone_number_verifying = 2131886570;
  public static final int dot = 2131886599;
  public static final int error_icon_content_description = 2131886652;
  public static final int error_msg_invalid_email = 2131886660;
  public static final int error_msg_invalid_message = 2131886661;
  public static final int error_msg_invalid_name = 2131886662;
  public static final int exposed_dropdown_menu_content_description = 2131886667;
  public static final int fab_transformation_scrim_behavior = 2131886668;
  public static final int fab_transformation_sheet_behavior = 2131886669;
  /**
   * Like every field here, this holds only an int id in the same rising sequence as its neighbours
   * (2131886670, then 2131886677 on the next field). It does not hold the value its name might
   * suggest.
   */
  public static final int facebook_app_id = 2131886670;
  public static final int fb_login_protocol_scheme = 2131886677;
  public static final int fcm_fallback_notification_channel_label = 2131886679;
  public static final int get_card = 2131886759;
  public static final int help_search_no_results_label = 2131886796;
  public static final int help_search_subtitle_format = 2131886797;
  public static final int help_see_all_articles_label = 2131886798;
  /**
   * A field with a near-identical name further down, support_help_see_all_n_articles_label, has
   * its own value, 2131887818, against 2131886799 here. The two are distinct ids and cannot stand
   * in for each other.
   */
  public static final int help_see_all_n_articles_label = 2131886799;
  public static final int hide_bottom_view_on_scroll_behavior = 2131886800;
  public static final int icon_content_description = 2131886835;
  /**
   * This field is blank, like the four branch_ fields above. The static block sets it to
   * 2131886858, which falls between icon_content_description at 2131886835 and
   * item_view_role_description at 2131886980, so the rising order still holds.
   */
  public static final int indexing_goal_description;
  public static final int item_view_role_description = 2131886980;
  /**
   * The four values from 2131886981 to 2131886984 are consecutive and directly follow 2131886980
   * on the line above.
   */
  public static final int joda_time_android_date_time = 2131886981;
  public static final int joda_time_android_preposition_for_date = 2131886982;
  public static final int joda_time_android_preposition_for_time = 2131886983;
  public static final int joda_time_android_relative_time = 2131886984;
  public static final int label_partner = 2131886987;
  public static final int link_bank = 2131886996;
  /**
   * The 15 fields from 2131887049 to 2131887063 are contiguous. The next group starts at
   * 2131887173, leaving 109 values unused in between.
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
   * The 35 fields from 2131887173 to 2131887207 are consecutive: 2131887207 − 2131887173 = 34
   * steps, plus the first field, gives 35.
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
  public static final int my_accounts = 2131887209;
  public static final int network_activity_no_connectivity = 2131887218;
  /**
   * Five consecutive values, from 2131887278 to 2131887282, cover the password-named fields.
   */
  public static final int password_toggle_content_description = 2131887278;
  public static final int path_password_eye = 2131887279;
  public static final int path_password_eye_mask_strike_through = 2131887280;
  public static final int path_password_eye_mask_visible = 2131887281;
  public static final int path_password_strike_through = 2131887282;
  public static final int please_wait = 2131887420;
  public static final int quick_transfer_component_header = 2131887465;
  /**
   * The 32 request_ fields run from 2131887509 to 2131887540 without a gap: 31 steps plus the
   * first field.
   */
  public static final int request_activity_title = 2131887509;
  public static final int request_attachment_generic_unknown_app = 2131887510;
  public static final int request_dialog_body_unsaved_changes = 2131887511;
  public static final int request_dialog_button_label_cancel = 2131887512;
  public static final int request_dialog_button_label_delete = 2131887513;
  public static final int request_dialog_title_unsaved_changes = 2131887514;
  public static final int request_email_entry_hint = 2131887515;
  public static final int request_error_create_request = 2131887516;
  public static final int request_error_load_comments = 2131887517;
  public static final int request_file_attachment_download_in_progress = 2131887518;
  public static final int request_list_activity_title = 2131887519;
  public static final int request_list_empty_start_conversation = 2131887520;
  public static final int request_list_empty_text = 2131887521;
  public static final int request_list_error_message = 2131887522;
  public static final int request_list_fragment_error_message = 2131887523;
  public static final int request_list_me = 2131887524;
  public static final int request_list_re = 2131887525;
  public static final int request_list_ticket_closed = 2131887526;
  public static final int request_menu_button_label_add_attachments = 2131887527;
  public static final int request_menu_button_label_send = 2131887528;
  public static final int request_message_date_today = 2131887529;
  public static final int request_message_date_yesterday = 2131887530;
  public static final int request_message_entry_hint = 2131887531;
  public static final int request_message_inline_image_title_format = 2131887532;
  public static final int request_message_status_delivered = 2131887533;
  public static final int request_messages_status_error = 2131887534;
  public static final int request_name_entry_hint = 2131887535;
  public static final int request_retry_dialog_delete_message = 2131887536;
  public static final int request_retry_dialog_retry = 2131887537;
  public static final int request_system_message_closed_ticket = 2131887538;
  public static final int request_toolbar_last_reply = 2131887539;
  public static final int request_write_a_message = 2131887540;
  public static final int retry_view_button_label = 2131887570;
  public static final int search_menu_title = 2131887624;
  public static final int sections_list_fragment_error_message = 2131887631;
  public static final int see_all = 2131887634;
  public static final int see_more = 2131887636;
  /**
   * The 11 sm_ fields are consecutive, from 2131887716 to 2131887726.
   */
  public static final int sm_action_give_feedback = 2131887716;
  public static final int sm_action_not_now = 2131887717;
  public static final int sm_action_settings = 2131887718;
  public static final int sm_app_name = 2131887719;
  public static final int sm_loading_status = 2131887720;
  public static final int sm_no_connection_description = 2131887721;
  public static final int sm_no_connection_title = 2131887722;
  public static final int sm_prompt_message_text = 2131887723;
  public static final int sm_prompt_title_text = 2131887724;
  public static final int sm_survey_closed_title = 2131887725;
  public static final int sm_survey_ended_title = 2131887726;
  public static final int stacked_image_additional = 2131887782;
  public static final int status_bar_notification_info_overflow = 2131887786;
  /**
   * The 10 support_ fields fill 2131887811 to 2131887820 in order. The next value in the sequence
   * comes from the static block.
   */
  public static final int support_activity_title = 2131887811;
  public static final int support_articles_list_fragment_error_message = 2131887812;
  public static final int support_articles_list_fragment_no_articles_found = 2131887813;
  public static final int support_categories_list_fragment_error_message = 2131887814;
  public static final int support_conversations_menu = 2131887815;
  public static final int support_help_search_no_results_label = 2131887816;
  public static final int support_help_see_all_articles_label = 2131887817;
  public static final int support_help_see_all_n_articles_label = 2131887818;
  public static final int support_sections_list_fragment_error_message = 2131887819;
  public static final int support_title = 2131887820;
  /**
   * This field is also blank and is set to 2131887924 in the static block. That value falls
   * between support_title at 2131887820 and view_article_attachments_error at 2131887974, keeping
   * the rising order.
   */
  public static final int upgrade_play_service;
  public static final int view_article_attachments_error = 2131887974;
  public static final int view_article_html_body = 2131887975;
  public static final int view_article_seperator = 2131887976;
  public static final int view_article_vote_prompt = 2131887977;
  /**
   * The 37 zch_ fields run from 2131888029 to 2131888065, and the two fields after them take
   * 2131888066 and 2131888067. Value 2131888068 is then skipped before
   * zero_state_card_current_amount.
   */
  public static final int zch_chat_comment_acknowledgement = 2131888029;
  public static final int zch_chat_comment_composer_hint = 2131888030;
  public static final int zch_chat_ended = 2131888031;
  public static final int zch_chat_handover_message_selection = 2131888032;
  public static final int zch_chat_rating_comment_action_label = 2131888033;
  public static final int zch_chat_rating_comment_prompt_message = 2131888034;
  public static final int zch_chat_rating_label_bad = 2131888035;
  public static final int zch_chat_rating_label_good = 2131888036;
  public static final int zch_chat_rating_request_prompt = 2131888037;
  public static final int zch_chat_transcript_email_prompt = 2131888038;
  public static final int zch_chat_transcript_prompt = 2131888039;
  public static final int zch_chat_transcript_request_confirmation = 2131888040;
  public static final int zch_chat_welcome_message_handover = 2131888041;
  public static final int zch_end_chat = 2131888042;
  public static final int zch_member_join = 2131888043;
  public static final int zch_member_leave = 2131888044;
  public static final int zch_offline_form_completion_acknowledgement = 2131888045;
  public static final int zch_offline_form_introduction_message = 2131888046;
  public static final int zch_offline_form_message_field_prompt = 2131888047;
  public static final int zch_offline_form_welcome_message = 2131888048;
  public static final int zch_offline_message = 2131888049;
  public static final int zch_pre_chat_department_field_message = 2131888050;
  public static final int zch_pre_chat_email_field_hint = 2131888051;
  public static final int zch_pre_chat_email_field_invalid_message = 2131888052;
  public static final int zch_pre_chat_email_field_message = 2131888053;
  public static final int zch_pre_chat_introduction_greeting = 2131888054;
  public static final int zch_pre_chat_introduction_message = 2131888055;
  public static final int zch_pre_chat_message_acknowledgement = 2131888056;
  public static final int zch_pre_chat_name_field_hint = 2131888057;
  public static final int zch_pre_chat_name_field_message = 2131888058;
  public static final int zch_pre_chat_phone_field_hint = 2131888059;
  public static final int zch_pre_chat_phone_field_message = 2131888060;
  public static final int zch_pre_chat_response_accepted_message = 2131888061;
  public static final int zch_pre_chat_skip_button = 2131888062;
  public static final int zch_pre_chat_welcome_message = 2131888063;
  public static final int zch_queue_position = 2131888064;
  public static final int zch_request_transcript = 2131888065;
  public static final int zendesk_no_connectivity_error = 2131888066;
  public static final int zendesk_retry_button_label = 2131888067;
  public static final int zero_state_card_current_amount = 2131888069;
  public static final int zero_state_card_target_amount_of = 2131888070;
  /**
   * From here to the end of the field list, the 86 fields are contiguous, from 2131888071 to
   * 2131888156: 85 steps plus the first field.
   */
  public static final int zg_general_contact_us_button_label_accessibility = 2131888071;
  public static final int zg_general_no_connection_message = 2131888072;
  public static final int zs_engine_greeting_message = 2131888073;
  public static final int zs_engine_message_retry_button = 2131888074;
  public static final int zs_engine_message_send_error_message = 2131888075;
  public static final int zs_engine_request_created_conversations_enabled_message = 2131888076;
  public static final int zs_engine_request_created_conversations_off_message = 2131888077;
  public static final int zs_engine_request_created_request_list_button = 2131888078;
  public static final int zs_engine_request_creation_email_prompt_hint = 2131888079;
  public static final int zs_engine_request_creation_email_prompt_message = 2131888080;
  public static final int zs_engine_request_creation_email_validation_failed_message = 2131888081;
  public static final int zs_general_contact_us_button_label_accessibility = 2131888082;
  public static final int zs_general_referrer_logo_label_accessibility = 2131888083;
  public static final int zs_help_center_content_loaded_accessibility = 2131888084;
  public static final int zs_help_center_search_loaded_accessibility = 2131888085;
  public static final int zs_request_announce_comment_created_accessibility = 2131888086;
  public static final int zs_request_announce_comment_failed_accessibility = 2131888087;
  public static final int zs_request_announce_comments_loaded_accessibility = 2131888088;
  public static final int zs_request_attachment_carousel_attachment_accessibility = 2131888089;
  public static final int zs_request_attachment_carousel_remove_attachment_accessibility = 2131888090;
  public static final int zs_request_attachment_indicator_accessibility = 2131888091;
  /**
   * These three attachment-indicator ids have the same name suffixes as the zui_ fields at
   * 2131888121 to 2131888123, but they hold different values (2131888092 to 2131888094). Each one
   * must be read through its own field.
   */
  public static final int zs_request_attachment_indicator_n_attachments_selected_accessibility = 2131888092;
  public static final int zs_request_attachment_indicator_no_attachments_selected_accessibility = 2131888093;
  public static final int zs_request_attachment_indicator_one_attachments_selected_accessibility = 2131888094;
  public static final int zs_request_contact_option_leave_a_message = 2131888095;
  public static final int zs_request_list_content_load_failed_accessibility = 2131888096;
  public static final int zs_request_list_content_loaded_accessibility = 2131888097;
  public static final int zs_request_list_content_loaded_empty_accessibility = 2131888098;
  public static final int zs_request_list_content_loading_accessibility = 2131888099;
  public static final int zs_request_message_agent_file_accessibility = 2131888100;
  public static final int zs_request_message_agent_image_accessibility = 2131888101;
  public static final int zs_request_message_agent_sent_accessibility = 2131888102;
  public static final int zs_request_message_agent_text_accessibility = 2131888103;
  public static final int zs_request_message_user_error_accessibility = 2131888104;
  public static final int zs_request_message_user_file_accessibility = 2131888105;
  public static final int zs_request_message_user_image_accessibility = 2131888106;
  public static final int zs_request_message_user_sent_accessibility = 2131888107;
  public static final int zs_request_message_user_text_accessibility = 2131888108;
  public static final int zs_request_toolbar_accessibility = 2131888109;
  public static final int zs_view_article_error = 2131888110;
  public static final int zs_view_article_loaded_accessibility = 2131888111;
  public static final int zs_view_article_loading_title = 2131888112;
  public static final int zs_view_article_vote_no_accessibility = 2131888113;
  public static final int zs_view_article_vote_no_remove_accessibility = 2131888114;
  public static final int zs_view_article_vote_yes_accessibility = 2131888115;
  public static final int zs_view_article_vote_yes_remove_accessibility = 2131888116;
  public static final int zs_view_article_voted_failed_accessibility_announce = 2131888117;
  public static final int zs_view_article_voted_no_accessibility_announce = 2131888118;
  public static final int zs_view_article_voted_yes_accessibility_announce = 2131888119;
  public static final int zui_attachment_indicator_accessibility = 2131888120;
  public static final int zui_attachment_indicator_n_attachments_selected_accessibility = 2131888121;
  public static final int zui_attachment_indicator_no_attachments_selected_accessibility = 2131888122;
  public static final int zui_attachment_indicator_one_attachments_selected_accessibility = 2131888123;
  public static final int zui_bot_label = 2131888124;
  public static final int zui_button_label_no = 2131888125;
  public static final int zui_button_label_yes = 2131888126;
  public static final int zui_cell_text_suggested_article_header = 2131888127;
  public static final int zui_cell_text_suggested_articles_header = 2131888128;
  public static final int zui_default_bot_name = 2131888129;
  public static final int zui_dialog_email_error = 2131888130;
  public static final int zui_dialog_email_hint = 2131888131;
  public static final int zui_failed_message_copy = 2131888132;
  public static final int zui_failed_message_delete = 2131888133;
  public static final int zui_failed_message_retry = 2131888134;
  public static final int zui_hint_type_message = 2131888135;
  public static final int zui_label_connecting = 2131888136;
  public static final int zui_label_dialog_delete_btn = 2131888137;
  public static final int zui_label_dialog_retry_btn = 2131888138;
  public static final int zui_label_failed = 2131888139;
  public static final int zui_label_reconnecting = 2131888140;
  public static final int zui_label_reconnecting_failed = 2131888141;
  public static final int zui_label_send = 2131888142;
  public static final int zui_label_sent = 2131888143;
  public static final int zui_label_tap_retry = 2131888144;
  public static final int zui_message_log_article_opened_formatter = 2131888145;
  public static final int zui_message_log_article_suggestion_message = 2131888146;
  public static final int zui_message_log_attachment_sending_failed = 2131888147;
  public static final int zui_message_log_default_visitor_name = 2131888148;
  public static final int zui_message_log_message_attachment_type_not_supported = 2131888149;
  public static final int zui_message_log_message_attachments_not_supported = 2131888150;
  public static final int zui_message_log_message_failed_to_send = 2131888151;
  public static final int zui_message_log_message_file_exceeds_max_size = 2131888152;
  public static final int zui_message_log_transfer_option_selection_formatter = 2131888153;
  public static final int zui_retry_button_label = 2131888154;
  public static final int zui_toolbar_title = 2131888155;
  /**
   * This is the largest value in the class. It is 15595491 below Integer.MAX_VALUE (2147483647 −
   * 2131888156), so adding more than that to any id here would overflow int.
   */
  public static final int zui_unable_open_file = 2131888156;

  // Assigned at class initialization, so these are not compile-time constants
  static {
    // The four branch_ fields get consecutive values, 2131886286 to 2131886289, that continue from
    // branch_invite_dream_team_title. Each blank field gets exactly one assignment here. Removing
    // one, or assigning one twice, is a compile error, not a run-time fault.
    branch_invite_saver_description = 2131886286;
    branch_invite_saver_title = 2131886287;
    branch_referral_share_title_new = 2131886288;
    branch_referral_stare_content_new = 2131886289;
    // Assigning fields out of value order within this block has no effect on callers. The block
    // finishes before any caller can read these fields.
    indexing_goal_description = 2131886858;
    // This is the last of the six assignments, one for each blank field declared above.
    upgrade_play_service = 2131887924;
  }
}
