/*
 * Dagger members injector that puts a MembershipCapabilities value into the capabilityManager
 * field of a MultiInvestGoalActivity. It keeps the provider given to create() or the constructor.
 * Each injectMembers() call fetches a value from that provider and passes it to the static
 * injectCapabilityManager(), which assigns the public field directly.
 */
package app.injection3;

import javax.inject.Provider;
import com.torrevik.onboarding2.multiplegoals.views.MultiInvestGoalActivity;

import dagger.MembersInjector;

import app.membership.MembershipCapabilities;

public final class MultiInvestGoalActivityMembersInjector implements MembersInjector<MultiInvestGoalActivity> {
  private final Provider<MembershipCapabilities> capabilityManagerProvider;

  public MultiInvestGoalActivityMembersInjector(Provider<MembershipCapabilities> capabilityManagerProvider) {
    this.capabilityManagerProvider = capabilityManagerProvider;
  }

  public static MembersInjector<MultiInvestGoalActivity> create(Provider<MembershipCapabilities> capabilityManagerProvider) {
    return new MultiInvestGoalActivityMembersInjector(capabilityManagerProvider);
  }

  @Override
  public void injectMembers(MultiInvestGoalActivity instance) {
    injectCapabilityManager(instance, capabilityManagerProvider.get());
  }

  public static void injectCapabilityManager(MultiInvestGoalActivity instance, MembershipCapabilities capabilityManager) {
    instance.capabilityManager = capabilityManager;
  }
}
