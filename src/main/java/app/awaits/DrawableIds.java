/*
 * Holds named int constants that other code reads by name, and computes nothing except one value
 * set in the static initializer. Every field is public static final. All but ic_exclamation_black
 * have literal initializers, which makes them compile-time constants that javac copies into any
 * class reading them, so changing a value here means recompiling those readers too. The static
 * block runs once, when the class is first initialized, and gives the one blank final its value.
 */
package app.awaits;

/**
 * Declares no methods, so field initialization is its only behavior; being final, it cannot be
 * subclassed.
 */
public final class DrawableIds {

  /**
   * Values are declared in strictly ascending order, from 2131230874 here to 2131231867 at
   * tooltip_frame_light. The abc_ run through abc_vector_test is unbroken: 86 names for
   * 2131230874..2131230959, a span of 85 plus one. A new entry placed by value keeps the ordering
   * intact.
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
   * The first gap opens here. abc_vector_test is 2131230959 and this entry is 2131230993, 34
   * higher, so one id cannot be derived from another by adding a count across groups.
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
   * A larger jump follows: btn_radio_on_to_off_mtrl_animation is 2131231000 and this entry is
   * 2131231188, 188 higher.
   */
  public static final int ic_bank_placeholder = 2131231188;
  public static final int ic_checking_account = 2131231221;
  /**
   * A blank final, so not a compile-time constant. Readers load it from this class at run time
   * instead of having the number copied in, and it cannot serve as a switch case label or an
   * annotation value. The compiler demands exactly one assignment, which the static block
   * supplies.
   */
  public static final int ic_exclamation_black;
  public static final int ic_icon_cardother_24px = 2131231304;
  /**
   * Declaration order follows value, not name. ic_icon_jalvotor_24px (2131231305) precedes
   * ic_icon_dollar_24px (2131231306) even though d sorts before j.
   */
  public static final int ic_icon_jalvotor_24px = 2131231305;
  public static final int ic_icon_dollar_24px = 2131231306;
  public static final int ic_icon_flag_24px = 2131231307;
  public static final int ic_icon_percentage_24px = 2131231308;
  /**
   * 2131231309 is skipped between ic_icon_percentage_24px (2131231308) and this entry, so even
   * adjacent declarations can differ by more than one.
   */
  public static final int ic_icon_sendmoney_24px = 2131231310;
  public static final int ic_icon_transfer_24px = 2131231311;
  public static final int ic_notification = 2131231379;
  public static final int ic_torrevik_placeholder = 2131231415;
  public static final int ic_torrevik_spending = 2131231416;
  /**
   * Placed after the two entries above because its value, 2131231432, is higher, even though its
   * name sorts before theirs.
   */
  public static final int ic_savings_account = 2131231432;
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
  /**
   * The last pair jumps 290 above notify_panel_notification_icon_bg: 2131231866 − 2131231576 =
   * 290.
   */
  public static final int tooltip_frame_dark = 2131231866;
  public static final int tooltip_frame_light = 2131231867;

  static {
    // 2131231270 sits between ic_checking_account (2131231221) and ic_icon_cardother_24px
    // (2131231304), matching where the field is declared, so the ascending order holds for this
    // entry too.
    ic_exclamation_black = 2131231270;
  }
}
