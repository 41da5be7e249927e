/*
 * Gives ConfirmPortfolioSelectionActivity its InvestmentUseCaseFactory. The Provider is held from
 * construction, and each injectMembers call resolves it once and assigns the result through the
 * static injectHelper.
 */
package investments.injection;

import javax.inject.Provider;
import com.torrevik.investments.onboarding.views.ConfirmPortfolioSelectionActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

public final class ConfirmPortfolioSelectionInjector implements
    MembersInjector<ConfirmPortfolioSelectionActivity> {
  private final Provider<InvestmentUseCaseFactory> investmentRepositoryProvider;

  public ConfirmPortfolioSelectionInjector(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  public static MembersInjector<ConfirmPortfolioSelectionActivity> create(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    return new ConfirmPortfolioSelectionInjector(investmentRepositoryProvider);
  }

  /**
   * Each call performs a fresh Provider lookup. Whether two activities receive the same factory
   * depends on how that Provider is bound.
   */
  @Override
  public void injectMembers(ConfirmPortfolioSelectionActivity instance) {
    injectHelper(instance, investmentRepositoryProvider.get());
  }


  /**
   * Public and static, so it can set the investmentRepository field directly with a value the
   * caller already has, without a Provider or an injector instance.
   */
  public static void injectHelper(ConfirmPortfolioSelectionActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
