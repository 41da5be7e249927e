package app.melnofen.upsell;

import app.common.QFeatures;

import com.torrevik.melnofen.upsell.views.MelnoFenUpsellActivity;

/**
 * features must remain public, since this injector lives outside the activity's package.
 */
public final class MelnoFenUpsellActivityInjector {

  private MelnoFenUpsellActivityInjector() {
  }

  public static void injectFeatures(MelnoFenUpsellActivity instance, QFeatures features) {
    instance.features = features;
  }
}
