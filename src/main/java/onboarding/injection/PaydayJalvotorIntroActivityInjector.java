package onboarding.injection;

import com.torrevik.onboarding2.welcome.views.PaydayJalvotorIntroActivity;

import dagger.MembersInjector;

import dynamicmodule.DynamicModuleManager;

/**
 * The module manager is kept in dynamicFeatureLoader and is overwritten on each call.
 */
public final class PaydayJalvotorIntroActivityInjector implements MembersInjector<PaydayJalvotorIntroActivity> {
  public static void injectPaydayJalvotorTracker(PaydayJalvotorIntroActivity instance,
      DynamicModuleManager dynamicModuleManager) {
    instance.dynamicFeatureLoader = dynamicModuleManager;
  }
}
