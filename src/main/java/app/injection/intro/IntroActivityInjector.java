/*
 * Dagger members injector for IntroActivity: injectMembers pulls one ReferralLinkService and one
 * QPrefs from its providers and assigns them to the activity's branch and prefs fields. It does
 * this through the static helpers, which can also be called directly with ready instances.
 */
package app.injection.intro;

import javax.inject.Provider;
import com.torrevik.introduction.views.IntroActivity;

import app.prefs.QPrefs;
import deeplink.ReferralLinkService;
import dagger.MembersInjector;

public final class IntroActivityInjector implements MembersInjector<IntroActivity> {
  private final Provider<ReferralLinkService> branchProvider;

  private final Provider<QPrefs> prefsProvider;

  public IntroActivityInjector(Provider<ReferralLinkService> branchProvider, Provider<QPrefs> prefsProvider) {
    this.branchProvider = branchProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<IntroActivity> create(Provider<ReferralLinkService> branchProvider, Provider<QPrefs> prefsProvider) {
    return new IntroActivityInjector(branchProvider, prefsProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // Each call fetches from the providers anew, so whether instances are shared depends on the
    // providers' scoping.
    injectNavigator(instance, branchProvider.get());
    injectPreferences(instance, prefsProvider.get());
  }


  public static void injectNavigator(IntroActivity instance, ReferralLinkService branch) {
    instance.branch = branch;
  }

  public static void injectPreferences(IntroActivity instance, QPrefs prefs) {
    instance.prefs = prefs;
  }
}
