package app.resources2;

import com.torrevik.R;

/** Integer IDs of colour resources, one constant per name, as R.color holds them. */
public final class ColorRes {

  public static final int torrevik_lumin_60 = R.color.torrevik_lumin_60;

  private ColorRes() {}
}
