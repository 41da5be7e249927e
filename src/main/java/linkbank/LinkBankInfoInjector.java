/*
 * Dagger members injector that fills four fields of LinkBankInfoActivity from four Providers.
 * injectMembers calls get() on each provider once per injection, in constructor order, and passes
 * each result to a static inject method that assigns one field. The static methods also let a
 * caller set a single field from a value it already holds. The method names do not match the
 * fields they write: injectPresenter writes appSessionState, injectSessionStore writes
 * banksRepository, injectTracker writes features, and injectNavigator writes membershipRepository.
 */
package linkbank;

import javax.inject.Provider;
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity;

import app.bank.usecases.BankUseCaseFactory;
import app.common.QFeatures;
import app.data.ToggleState;
import app.membership.provider.MembershipUseCaseFactory;

import dagger.MembersInjector;

@SuppressWarnings({"all", "unchecked"})
public final class LinkBankInfoInjector implements MembersInjector<LinkBankInfoActivity> {
  private final Provider<ToggleState> rangeProvider;

  private final Provider<BankUseCaseFactory> storeProvider;

  private final Provider<QFeatures> qFeaturesProvider;

  private final Provider<MembershipUseCaseFactory> store2Provider;

  public LinkBankInfoInjector(Provider<ToggleState> rangeProvider, Provider<BankUseCaseFactory> storeProvider, Provider<QFeatures> qFeaturesProvider, Provider<MembershipUseCaseFactory> store2Provider) {
    this.rangeProvider = rangeProvider;
    this.storeProvider = storeProvider;
    this.qFeaturesProvider = qFeaturesProvider;
    this.store2Provider = store2Provider;
  }

  // Only wraps the constructor. The four provider types differ, so passing them in the wrong order
  // fails to compile.
  public static MembersInjector<LinkBankInfoActivity> create(Provider<ToggleState> rangeProvider, Provider<BankUseCaseFactory> storeProvider, Provider<QFeatures> qFeaturesProvider, Provider<MembershipUseCaseFactory> store2Provider) {
    return new LinkBankInfoInjector(rangeProvider, storeProvider, qFeaturesProvider, store2Provider);
  }

  @Override
  public void injectMembers(LinkBankInfoActivity instance) {
    // No result is cached here, so whether each get() returns a new or a shared object depends on
    // the provider's scope.
    injectPresenter(instance, rangeProvider.get());
    injectSessionStore(instance, storeProvider.get());
    injectTracker(instance, qFeaturesProvider.get());
    injectNavigator(instance, store2Provider.get());
  }

  // The injector sits in a different package from the activity, so appSessionState must be public
  // for this assignment to compile. The same holds for the fields written below.
  public static void injectPresenter(LinkBankInfoActivity instance, ToggleState range) {
    instance.appSessionState = range;
  }

  public static void injectSessionStore(LinkBankInfoActivity instance, BankUseCaseFactory store) {
    instance.banksRepository = store;
  }

  public static void injectTracker(LinkBankInfoActivity instance, QFeatures qFeatures) {
    instance.features = qFeatures;
  }

  public static void injectNavigator(LinkBankInfoActivity instance, MembershipUseCaseFactory store) {
    instance.membershipRepository = store;
  }
}
