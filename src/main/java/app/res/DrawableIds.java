/*
 * Drawable resource ids held as int constants. abc_vector_test is assigned in the static
 * initializer instead of inline. Unlike the others, it is therefore not a compile-time constant
 * and is read from this class at runtime rather than inlined into callers.
 */
package app.res;

public final class DrawableIds {
  public static final int abc_vector_test;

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

  static {
    abc_vector_test = 2131230959;
  }
}
