/*
 * Copies each R.color ID into a static int of the same name, so colour resources can be named
 * through one class; the private constructor stops anyone creating an instance.
 */
package app.resources2;

import com.torrevik.R;

/** Integer IDs of colour resources, one constant per name, as R.color holds them. */
public final class ColorRes {

  /**
   * The value is an ID, not a colour; resolve it, for example with ContextCompat.getColor, to get
   * the colour int for the current configuration.
   */
  public static final int torrevik_lumin_60 = R.color.torrevik_lumin_60;

  public static final int image_overlay = R.color.image_overlay;

  public static final int torrevik_black = R.color.torrevik_black;

  public static final int torrevik_cobalt = R.color.torrevik_cobalt;

  public static final int torrevik_lumin_0 = R.color.torrevik_lumin_0;

  public static final int torrevik_lumin_5 = R.color.torrevik_lumin_5;

  public static final int torrevik_lumin_70 = R.color.torrevik_lumin_70;

  public static final int torrevik_sky = R.color.torrevik_sky;

  public static final int torrevik_white = R.color.torrevik_white;

  public static final int torrevik_lumin_90 = R.color.torrevik_lumin_90;

  public static final int torrevik_rose = R.color.torrevik_rose;

  public static final int background_white_40_alpha = R.color.background_white_40_alpha;

  /**
   * No instances; every member is static.
   */
  private ColorRes() {}
}
