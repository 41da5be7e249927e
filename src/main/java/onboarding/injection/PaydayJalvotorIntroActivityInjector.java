/*
 * Gives a PaydayJalvotorIntroActivity its dynamicFeatureLoader field from a DynamicModuleManager
 * provider. The provider is resolved on each injectMembers call, and the value is written through
 * a public static setter that can also be used directly.
 */
package onboarding.injection;

import javax.inject.Provider;
import com.torrevik.onboarding2.welcome.views.PaydayJalvotorIntroActivity;

import dagger.MembersInjector;

import dynamicmodule.DynamicModuleManager;

public final class PaydayJalvotorIntroActivityInjector implements MembersInjector<PaydayJalvotorIntroActivity> {
  private final Provider<DynamicModuleManager> dynamicModuleManagerProvider;

  public PaydayJalvotorIntroActivityInjector(Provider<DynamicModuleManager> dynamicModuleManagerProvider) {
    this.dynamicModuleManagerProvider = dynamicModuleManagerProvider;
  }

  public static MembersInjector<PaydayJalvotorIntroActivity> create(Provider<DynamicModuleManager> dynamicModuleManagerProvider) {
    return new PaydayJalvotorIntroActivityInjector(dynamicModuleManagerProvider);
  }

  /**
   * Calls get() at injection time rather than at construction, then overwrites the field with the
   * result.
   */
  @Override
  public void injectMembers(PaydayJalvotorIntroActivity instance) {
    injectPaydayJalvotorTracker(instance, dynamicModuleManagerProvider.get());
  }

  public static void injectPaydayJalvotorTracker(PaydayJalvotorIntroActivity instance,
      DynamicModuleManager dynamicModuleManager) {
    instance.dynamicFeatureLoader = dynamicModuleManager;
  }
}
