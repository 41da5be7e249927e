package app.resources2;

import com.torrevik.R;

/** Integer IDs of dimension resources, one constant per name, as R.dimen holds them. */
public final class Dimens {

  public static final int default_margin_small = R.dimen.default_margin_small;

  public static final int initials_text_size_default = R.dimen.initials_text_size_default;

  private Dimens() {}
}
