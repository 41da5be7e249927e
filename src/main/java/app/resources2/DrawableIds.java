/*
 * Maps each name to a fixed int, giving callers named identifiers; the class holds no other state
 * and has no methods. Most fields carry their value in the declaration, which makes them
 * compile-time constants that the compiler copies into any class that reads them. Ten are blank
 * finals that get their values in the static block when the class initializes, and callers read
 * those at run time. Every value is distinct, and the values rise in declaration order, with gaps,
 * from 2131230874 to 2131231867.
 */
package app.resources2;

/**
 * Being final, the class cannot be subclassed. With no constructor declared it gets the implicit
 * public one, and an instance would carry no fields, so callers use the static fields directly.
 */
public final class DrawableIds {
    /**
     * Lines from here through abc_vector_test form one unbroken run in which each value is one
     * more than the one above, so 86 fields cover 2131230874 to 2131230959, a span of 85. These
     * are constant variables, so reading one does not trigger initialization of this class. A
     * changed value here reaches callers only once they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230874;
    public static final int abc_action_bar_item_background_material = 2131230875;
    public static final int abc_btn_borderless_material = 2131230876;
    public static final int abc_btn_check_material = 2131230877;
    public static final int abc_btn_check_material_anim = 2131230878;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230879;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230880;
    public static final int abc_btn_colored_material = 2131230881;
    public static final int abc_btn_default_mtrl_shape = 2131230882;
    public static final int abc_btn_radio_material = 2131230883;
    public static final int abc_btn_radio_material_anim = 2131230884;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230885;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230886;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230887;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230888;
    public static final int abc_cab_background_internal_bg = 2131230889;
    public static final int abc_cab_background_top_material = 2131230890;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230891;
    public static final int abc_control_background_material = 2131230892;
    public static final int abc_dialog_material_background = 2131230893;
    public static final int abc_edit_text_material = 2131230894;
    public static final int abc_ic_ab_back_material = 2131230895;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230896;
    public static final int abc_ic_clear_material = 2131230897;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230898;
    public static final int abc_ic_go_search_api_material = 2131230899;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230900;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230901;
    public static final int abc_ic_menu_overflow_material = 2131230902;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230903;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230904;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230905;
    public static final int abc_ic_search_api_material = 2131230906;
    public static final int abc_ic_star_black_16dp = 2131230907;
    public static final int abc_ic_star_black_36dp = 2131230908;
    public static final int abc_ic_star_black_48dp = 2131230909;
    public static final int abc_ic_star_half_black_16dp = 2131230910;
    public static final int abc_ic_star_half_black_36dp = 2131230911;
    public static final int abc_ic_star_half_black_48dp = 2131230912;
    public static final int abc_ic_voice_search_api_material = 2131230913;
    public static final int abc_item_background_holo_dark = 2131230914;
    public static final int abc_item_background_holo_light = 2131230915;
    public static final int abc_list_divider_material = 2131230916;
    public static final int abc_list_divider_mtrl_alpha = 2131230917;
    public static final int abc_list_focused_holo = 2131230918;
    public static final int abc_list_longpressed_holo = 2131230919;
    public static final int abc_list_pressed_holo_dark = 2131230920;
    public static final int abc_list_pressed_holo_light = 2131230921;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230922;
    public static final int abc_list_selector_background_transition_holo_light = 2131230923;
    public static final int abc_list_selector_disabled_holo_dark = 2131230924;
    public static final int abc_list_selector_disabled_holo_light = 2131230925;
    public static final int abc_list_selector_holo_dark = 2131230926;
    public static final int abc_list_selector_holo_light = 2131230927;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230928;
    public static final int abc_popup_background_mtrl_mult = 2131230929;
    public static final int abc_ratingbar_indicator_material = 2131230930;
    public static final int abc_ratingbar_material = 2131230931;
    public static final int abc_ratingbar_small_material = 2131230932;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230933;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230934;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230935;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230936;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230937;
    public static final int abc_seekbar_thumb_material = 2131230938;
    public static final int abc_seekbar_tick_mark_material = 2131230939;
    public static final int abc_seekbar_track_material = 2131230940;
    public static final int abc_spinner_mtrl_am_alpha = 2131230941;
    public static final int abc_spinner_textfield_background_material = 2131230942;
    public static final int abc_switch_thumb_material = 2131230943;
    public static final int abc_switch_track_mtrl_alpha = 2131230944;
    public static final int abc_tab_indicator_material = 2131230945;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230946;
    public static final int abc_text_cursor_material = 2131230947;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230948;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230949;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230950;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230951;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230952;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230953;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230954;
    public static final int abc_textfield_default_mtrl_alpha = 2131230955;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230956;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230957;
    public static final int abc_textfield_search_material = 2131230958;
    public static final int abc_vector_test = 2131230959;
    /**
     * Jumps from 2131230959 to 2131230962, so 2131230960 and 2131230961 belong to no name here.
     * Gaps like this recur throughout; only the rising order and the distinctness hold across the
     * whole list.
     */
    public static final int avd_hide_password = 2131230962;
    public static final int avd_show_password = 2131230963;
    /**
     * Eight consecutive values, 2131230993 through 2131231000, one per field down to
     * btn_radio_on_to_off_mtrl_animation. Since neighbours differ by one, changing a single digit
     * can make a name collide with its neighbour's value.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230993;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230994;
    public static final int btn_checkbox_unchecked_mtrl = 2131230995;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230996;
    public static final int btn_radio_off_mtrl = 2131230997;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230998;
    public static final int btn_radio_on_mtrl = 2131230999;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231000;
    /**
     * Resumes at 2131231026 after 2131231000, and circle_black is then four higher at 2131231030.
     * A new inline field can keep the rising order only by taking a value from such a gap.
     */
    public static final int checkmark_white_balck_round = 2131231026;
    public static final int circle_black = 2131231030;
    /**
     * Declared without an initializer, so this is a blank final and not a constant variable. Its
     * value, 2131231114, comes from the static block, and reading it forces this class to
     * initialize. Unlike the inline fields around it, it cannot appear as a switch case label or
     * as an annotation element value.
     */
    public static final int complete_banner_progress_bar;
    public static final int complete_banner_progress_bar_end;
    public static final int complete_banner_progress_bar_rouded;
    public static final int complete_banner_progress_bar_start;
    /**
     * Inline values resume at 2131231121, four above the 2131231117 that
     * complete_banner_progress_bar_start gets in the static block, so the order holds across the
     * mix of inline and static assignment.
     */
    public static final int design_bottom_navigation_item_background = 2131231121;
    public static final int design_fab_background = 2131231122;
    public static final int design_ic_visibility = 2131231123;
    public static final int design_ic_visibility_off = 2131231124;
    public static final int design_password_eye = 2131231125;
    public static final int design_snackbar_background = 2131231126;
    /**
     * The run from 2131231121 to 2131231126 ends above. These two continue at 2131231130 and
     * 2131231131, and goal_card_error then skips to 2131231147.
     */
    public static final int jalvotor_budget_background = 2131231130;
    public static final int jalvotor_percent_background = 2131231131;
    public static final int goal_card_error = 2131231147;
    public static final int goal_card_progress_bar = 2131231148;
    public static final int goal_card_progress_bar_white = 2131231149;
    /**
     * The ic_ names start at 2131231155. Within this group the values still rise but not always by
     * one; for example, ic_add_circle at 2131231158 is followed by ic_add_white at 2131231162.
     */
    public static final int ic_activity = 2131231155;
    public static final int ic_add = 2131231156;
    public static final int ic_add_bank = 2131231157;
    public static final int ic_add_circle = 2131231158;
    public static final int ic_add_white = 2131231162;
    public static final int ic_apple_pay = 2131231163;
    public static final int ic_arrow_circle_dollar = 2131231164;
    public static final int ic_arrow_circle_left = 2131231165;
    public static final int ic_arrow_circle_right = 2131231166;
    public static final int ic_arrow_circle_right_white = 2131231167;
    public static final int ic_arrow_down = 2131231169;
    public static final int ic_arrow_left = 2131231170;
    public static final int ic_arrow_left_down = 2131231171;
    public static final int ic_arrow_left_up = 2131231172;
    public static final int ic_arrow_right = 2131231173;
    public static final int ic_arrow_right_down = 2131231174;
    /**
     * Two above ic_arrow_right_down's 2131231174, so 2131231175 has no name here even though the
     * neighbouring names are close variants.
     */
    public static final int ic_arrow_right_up = 2131231176;
    public static final int ic_arrow_up = 2131231177;
    public static final int ic_asterisks = 2131231179;
    public static final int ic_atm = 2131231180;
    public static final int ic_background_round_black = 2131231181;
    public static final int ic_backspace_dark_24 = 2131231183;
    public static final int ic_badge_star = 2131231184;
    public static final int ic_bank = 2131231186;
    public static final int ic_bank_filled = 2131231187;
    /**
     * Blank final set to 2131231188 in the static block, between ic_bank_filled at 2131231187 and
     * ic_bell at 2131231190. A switch over these ids could use ic_bank_filled as a case label but
     * not this field.
     */
    public static final int ic_bank_placeholder;
    public static final int ic_bell = 2131231190;
    public static final int ic_bell_dark_64 = 2131231191;
    public static final int ic_bill = 2131231192;
    public static final int ic_bug = 2131231196;
    public static final int ic_bug_report = 2131231197;
    public static final int ic_calculator = 2131231198;
    public static final int ic_calendar = 2131231199;
    public static final int ic_calendar_checkmark = 2131231200;
    public static final int ic_calendar_dollar = 2131231201;
    public static final int ic_camera = 2131231202;
    public static final int ic_camera_white = 2131231204;
    /**
     * ic_card through ic_card_torrevik take four consecutive values, 2131231207 to 2131231210.
     */
    public static final int ic_card = 2131231207;
    public static final int ic_card_filled = 2131231208;
    public static final int ic_card_lock = 2131231209;
    public static final int ic_card_torrevik = 2131231210;
    public static final int ic_chart_24px = 2131231213;
    public static final int ic_chart_pie = 2131231214;
    public static final int ic_chat = 2131231215;
    public static final int ic_chat_bubble = 2131231216;
    public static final int ic_check = 2131231217;
    public static final int ic_check_white = 2131231220;
    public static final int ic_checking_account = 2131231221;
    public static final int ic_checkmark = 2131231222;
    public static final int ic_checkmark_black = 2131231223;
    public static final int ic_checkmark_green = 2131231225;
    /**
     * Blank final set to 2131231226 in the static block, one below ic_chevron_left. Callers read
     * it at run time, so editing its value in the static block takes effect without recompiling
     * them. Editing ic_chevron_left's inline value does not reach them until they are recompiled.
     */
    public static final int ic_chevron_down;
    public static final int ic_chevron_left = 2131231227;
    public static final int ic_chevron_left_disabled = 2131231228;
    public static final int ic_chevron_right = 2131231229;
    public static final int ic_chevron_up = 2131231231;
    public static final int ic_clock = 2131231232;
    public static final int ic_clock_black_24dp = 2131231233;
    public static final int ic_close = 2131231235;
    public static final int ic_comment = 2131231237;
    public static final int ic_comment_dots = 2131231238;
    public static final int ic_comment_plus = 2131231239;
    public static final int ic_compass = 2131231240;
    public static final int ic_completed_goal = 2131231241;
    public static final int ic_connect_bank_grey_background = 2131231244;
    public static final int ic_crown = 2131231249;
    public static final int ic_delete = 2131231250;
    public static final int ic_deposit = 2131231251;
    /**
     * Declaration order follows the values rather than the alphabet: this field holds 2131231256
     * and ic_document below it holds 2131231257. Sorting the names would therefore break the
     * rising order.
     */
    public static final int ic_jalvotor = 2131231256;
    public static final int ic_document = 2131231257;
    public static final int ic_dollar = 2131231259;
    public static final int ic_dollar_arrow_right = 2131231260;
    public static final int ic_dollar_sign = 2131231261;
    public static final int ic_edit = 2131231263;
    public static final int ic_email = 2131231266;
    public static final int ic_envelope = 2131231268;
    public static final int ic_envelope_stars = 2131231269;
    public static final int ic_exclamation_black = 2131231270;
    public static final int ic_exit = 2131231271;
    public static final int ic_eye_off = 2131231273;
    public static final int ic_eye_on = 2131231274;
    public static final int ic_faceid = 2131231277;
    public static final int ic_fat_lock_24 = 2131231278;
    public static final int ic_fingerprint = 2131231280;
    public static final int ic_flag = 2131231284;
    public static final int ic_flag_color = 2131231285;
    public static final int ic_gift = 2131231286;
    public static final int ic_goal_card_gradient = 2131231287;
    public static final int ic_goal_image_placeholder = 2131231288;
    public static final int ic_goal_image_placeholder_medium = 2131231289;
    public static final int ic_google_pay = 2131231291;
    public static final int ic_graph = 2131231293;
    public static final int ic_grid = 2131231295;
    public static final int ic_heart = 2131231302;
    public static final int ic_icon_cardother_24px = 2131231304;
    /**
     * The same pattern appears here: ic_icon_jalvotor_24px at 2131231305 comes before
     * ic_icon_dollar_24px at 2131231306. Keeping the rising order means placing new entries by
     * value, not by name.
     */
    public static final int ic_icon_jalvotor_24px = 2131231305;
    public static final int ic_icon_dollar_24px = 2131231306;
    public static final int ic_icon_flag_24px = 2131231307;
    public static final int ic_icon_percentage_24px = 2131231308;
    public static final int ic_icon_sendmoney_24px = 2131231310;
    public static final int ic_icon_transfer_24px = 2131231311;
    public static final int ic_ideas = 2131231312;
    public static final int ic_image = 2131231321;
    public static final int ic_inbox_empty = 2131231322;
    public static final int ic_inbox_full = 2131231323;
    public static final int ic_info = 2131231324;
    public static final int ic_invest_badge = 2131231333;
    /**
     * Blank final set to 2131231335 in the static block, between ic_invest_badge's 2131231333 and
     * ic_key's 2131231339. Its value therefore leaves 2131231334 and 2131231336 to 2131231338
     * without a name here.
     */
    public static final int ic_invest_goal;
    public static final int ic_key = 2131231339;
    public static final int ic_keyboard_black_24dp = 2131231340;
    public static final int ic_label_roundend = 2131231341;
    public static final int ic_lightbulb = 2131231344;
    public static final int ic_link = 2131231345;
    public static final int ic_list = 2131231347;
    public static final int ic_location = 2131231348;
    /**
     * ic_lock_24px through ic_lock_open take seven consecutive values, 2131231349 to 2131231355.
     */
    public static final int ic_lock_24px = 2131231349;
    public static final int ic_lock_card = 2131231350;
    public static final int ic_lock_circle = 2131231351;
    public static final int ic_lock_closed = 2131231352;
    public static final int ic_lock_grey = 2131231353;
    public static final int ic_lock_grey_24px = 2131231354;
    public static final int ic_lock_open = 2131231355;
    public static final int ic_logout = 2131231357;
    public static final int ic_membership = 2131231360;
    public static final int ic_meter = 2131231363;
    public static final int ic_minus = 2131231364;
    public static final int ic_minus_circle = 2131231365;
    public static final int ic_more = 2131231369;
    public static final int ic_more_horisontal = 2131231370;
    public static final int ic_more_vertical = 2131231372;
    public static final int ic_more_white = 2131231373;
    public static final int ic_mtrl_checked_circle = 2131231374;
    public static final int ic_mtrl_chip_checked_black = 2131231375;
    public static final int ic_mtrl_chip_checked_circle = 2131231376;
    public static final int ic_mtrl_chip_close_circle = 2131231377;
    public static final int ic_notification = 2131231379;
    /**
     * Blank final set to 2131231380 in the static block, directly below ic_outline_info_56's
     * inline 2131231381. The two differ by one even though they are initialized by different
     * means.
     */
    public static final int ic_outline_info;
    public static final int ic_outline_info_56 = 2131231381;
    public static final int ic_percentage = 2131231392;
    public static final int ic_pin = 2131231394;
    public static final int ic_play = 2131231396;
    public static final int ic_plus = 2131231397;
    public static final int ic_plus_add = 2131231398;
    public static final int ic_plus_circle = 2131231399;
    public static final int ic_price_tag = 2131231401;
    public static final int ic_private_goals = 2131231402;
    public static final int ic_profile = 2131231403;
    public static final int ic_puzzle = 2131231405;
    public static final int ic_q_card_shared = 2131231409;
    /**
     * Value order again outranks name order: ic_torrevik at 2131231410 sits between
     * ic_q_card_shared at 2131231409 and ic_question at 2131231417.
     */
    public static final int ic_torrevik = 2131231410;
    public static final int ic_torrevik_card = 2131231411;
    public static final int ic_torrevik_logo_squircle = 2131231413;
    public static final int ic_torrevik_placeholder = 2131231415;
    /**
     * Blank final set to 2131231416 in the static block, filling the single value between
     * ic_torrevik_placeholder's 2131231415 and ic_question's 2131231417.
     */
    public static final int ic_torrevik_spending;
    public static final int ic_question = 2131231417;
    public static final int ic_rating_bad = 2131231418;
    public static final int ic_rating_good = 2131231419;
    public static final int ic_rating_good_plus = 2131231420;
    public static final int ic_rating_neutral = 2131231421;
    public static final int ic_reccuring_funding = 2131231422;
    public static final int ic_refresh = 2131231426;
    public static final int ic_remove = 2131231427;
    public static final int ic_robot = 2131231428;
    public static final int ic_rocket = 2131231429;
    public static final int ic_rules = 2131231431;
    public static final int ic_savings_account = 2131231432;
    public static final int ic_search = 2131231433;
    public static final int ic_see_all = 2131231434;
    /**
     * ic_send through ic_share_android take seven consecutive values, 2131231436 to 2131231442,
     * and ic_sliders then skips to 2131231449.
     */
    public static final int ic_send = 2131231436;
    public static final int ic_send_24px = 2131231437;
    public static final int ic_send_money = 2131231438;
    public static final int ic_settings = 2131231439;
    public static final int ic_settings_grey_background = 2131231440;
    public static final int ic_share = 2131231441;
    public static final int ic_share_android = 2131231442;
    public static final int ic_sliders = 2131231449;
    public static final int ic_spending_sweet_spot_15px = 2131231456;
    public static final int ic_star = 2131231457;
    public static final int ic_star_dash_heart = 2131231458;
    public static final int ic_star_white = 2131231459;
    public static final int ic_student_hat = 2131231461;
    /**
     * ic_tagg_add at 2131231468 is followed by ic_transfer at 2131231482, a gap of 14. The four
     * transfer fields then take consecutive values up to 2131231485.
     */
    public static final int ic_tagg_add = 2131231468;
    public static final int ic_transfer = 2131231482;
    public static final int ic_transfer_direction = 2131231483;
    public static final int ic_transfer_negative = 2131231484;
    public static final int ic_transfer_positive = 2131231485;
    public static final int ic_union = 2131231486;
    public static final int ic_upcoming_deposit_badge = 2131231488;
    public static final int ic_user_add = 2131231491;
    public static final int ic_user_group = 2131231492;
    public static final int ic_verify_email = 2131231493;
    public static final int ic_wallet = 2131231495;
    public static final int ic_warning = 2131231497;
    public static final int ic_warning_triangle_filled = 2131231498;
    public static final int ic_warning_triangle_filled_dark = 2131231499;
    public static final int ic_weekly_insights = 2131231500;
    public static final int image_badge_background = 2131231512;
    /**
     * The material_ic_ and md_ fields form one unbroken run of 23 values, 2131231522 through
     * 2131231544, ending at md_transparent.
     */
    public static final int material_cursor_drawable = 2131231522;
    public static final int material_ic_calendar_black_24dp = 2131231523;
    public static final int material_ic_clear_black_24dp = 2131231524;
    public static final int material_ic_edit_black_24dp = 2131231525;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231526;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231527;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231528;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231529;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231530;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231531;
    public static final int md_btn_selected = 2131231532;
    public static final int md_btn_selected_dark = 2131231533;
    public static final int md_btn_selector = 2131231534;
    public static final int md_btn_selector_dark = 2131231535;
    public static final int md_btn_selector_ripple = 2131231536;
    public static final int md_btn_selector_ripple_dark = 2131231537;
    public static final int md_btn_shape = 2131231538;
    public static final int md_item_selected = 2131231539;
    public static final int md_item_selected_dark = 2131231540;
    public static final int md_nav_back = 2131231541;
    public static final int md_selector = 2131231542;
    public static final int md_selector_dark = 2131231543;
    public static final int md_transparent = 2131231544;
    /**
     * The mtrl_ fields run from 2131231552 to 2131231560 without gaps; navigation_empty_icon then
     * skips to 2131231563.
     */
    public static final int mtrl_dialog_background = 2131231552;
    public static final int mtrl_dropdown_arrow = 2131231553;
    public static final int mtrl_ic_arrow_drop_down = 2131231554;
    public static final int mtrl_ic_arrow_drop_up = 2131231555;
    public static final int mtrl_ic_cancel = 2131231556;
    public static final int mtrl_ic_error = 2131231557;
    public static final int mtrl_popupmenu_background = 2131231558;
    public static final int mtrl_popupmenu_background_dark = 2131231559;
    public static final int mtrl_tabs_default_indicator = 2131231560;
    public static final int navigation_empty_icon = 2131231563;
    /**
     * Twelve consecutive values, 2131231565 through 2131231576, for the notification fields.
     */
    public static final int notification_action_background = 2131231565;
    public static final int notification_bg = 2131231566;
    public static final int notification_bg_low = 2131231567;
    public static final int notification_bg_low_normal = 2131231568;
    public static final int notification_bg_low_pressed = 2131231569;
    public static final int notification_bg_normal = 2131231570;
    public static final int notification_bg_normal_pressed = 2131231571;
    public static final int notification_icon_background = 2131231572;
    public static final int notification_template_icon_bg = 2131231573;
    public static final int notification_template_icon_low_bg = 2131231574;
    public static final int notification_tile_bg = 2131231575;
    public static final int notify_panel_notification_icon_bg = 2131231576;
    public static final int outlined_rectangle_black_drawable = 2131231579;
    /**
     * Blank final set to 2131231822 in the static block. It sits after the widest gap in the
     * class, 243 above outlined_rectangle_black_drawable's 2131231579, and progress_bar_black
     * follows inline at 2131231823.
     */
    public static final int progress_bar;
    public static final int progress_bar_black = 2131231823;
    /**
     * Jumps 31 from progress_bar_black to 2131231854. The last four fields hold the largest values
     * here, ending at 2131231867, which is below the int maximum of 2147483647, so every value
     * stays positive.
     */
    public static final int share_goal_frame = 2131231854;
    public static final int test_custom_background = 2131231865;
    public static final int tooltip_frame_dark = 2131231866;
    public static final int tooltip_frame_light = 2131231867;

    static {
        // Runs once, when the class is initialized, which happens no later than the first read of
        // any of the ten blank finals. Each blank final must be assigned exactly once here or
        // compilation fails. No assignment reads another field, so the order of these lines has no
        // effect.
        complete_banner_progress_bar = 2131231114;
        complete_banner_progress_bar_end = 2131231115;
        complete_banner_progress_bar_rouded = 2131231116;
        complete_banner_progress_bar_start = 2131231117;
        ic_bank_placeholder = 2131231188;
        ic_chevron_down = 2131231226;
        ic_invest_goal = 2131231335;
        ic_outline_info = 2131231380;
        ic_torrevik_spending = 2131231416;
        // This is the largest statically assigned value. The ten assignments in this block match
        // the ten blank finals declared above.
        progress_bar = 2131231822;
    }
}
