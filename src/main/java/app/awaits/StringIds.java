/*
 * Holds named int constants for other code to read by name, declared in ascending value order. All
 * but please_wait have literal initializers and are compile-time constants copied into readers at
 * compile time. please_wait is assigned once in the static block, when the class is initialized.
 */
package app.awaits;

public final class StringIds {

  /**
   * The abc_ entries are contiguous: 27 names cover 2131886081..2131886107, since 26 plus one is
   * 27. app_name then jumps to 2131886206.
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
  public static final int app_name = 2131886206;
  public static final int joda_time_android_date_time = 2131886981;
  public static final int joda_time_android_preposition_for_date = 2131886982;
  public static final int joda_time_android_preposition_for_time = 2131886983;
  public static final int joda_time_android_relative_time = 2131886984;
  /**
   * A blank final, so readers fetch it from this class at run time. It cannot be a switch label or
   * an annotation value, and the static block must assign it exactly once.
   */
  public static final int please_wait;
  public static final int search_menu_title = 2131887624;
  public static final int status_bar_notification_info_overflow = 2131887786;
  public static final int upgrade_play_service = 2131887924;

  static {
    // 2131887420 falls between joda_time_android_relative_time (2131886984) and search_menu_title
    // (2131887624), so the ascending order holds here as well.
    please_wait = 2131887420;
  }
}
