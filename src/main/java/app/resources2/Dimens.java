/*
 * Copies each R.dimen ID into a static int of the same name, giving dimension resources one lookup
 * class that cannot be instantiated.
 */
package app.resources2;

import com.torrevik.R;

/** Integer IDs of dimension resources, one constant per name, as R.dimen holds them. */
public final class Dimens {

  /**
   * The value is a resource ID, not a size; resolve it, for example with
   * Resources.getDimensionPixelSize, to get pixels for the current screen configuration.
   */
  public static final int default_margin = R.dimen.default_margin;

  public static final int default_margin_large = R.dimen.default_margin_large;

  public static final int default_margin_small = R.dimen.default_margin_small;

  /**
   * Like every entry, this holds an ID; the size it resolves to is defined in the resource files.
   */
  public static final int default_margin_zero = R.dimen.default_margin_zero;

  public static final int initials_text_size_default = R.dimen.initials_text_size_default;

  public static final int default_margin_micro = R.dimen.default_margin_micro;

  public static final int default_margin_mini = R.dimen.default_margin_mini;

  public static final int image_size_lagom = R.dimen.image_size_lagom;

  public static final int overline_title_size = R.dimen.overline_title_size;

  public static final int progress_bar_size = R.dimen.progress_bar_size;

  public static final int space_component_default_height = R.dimen.space_component_default_height;

  /**
   * No instances; every member is static.
   */
  private Dimens() {}
}
