/*
 * Fills two InvestInitialFundingActivity fields. The first is an InvestmentUseCaseFactory, set
 * through injectHelper. The second is a ZenleDorUseCaseFactory, set through injectFundingFlow.
 * Both Providers are stored at construction and resolved again on every injectMembers call, in
 * that order.
 */
package investments.injection;

import javax.inject.Provider;
import com.torrevik.investments.onboarding.views.InvestInitialFundingActivity;

import app.di.factories.InvestmentUseCaseFactory;

import app.savings.data.ZenleDorUseCaseFactory;

import dagger.MembersInjector;

public final class InvestInitialFundingInjector implements
    MembersInjector<InvestInitialFundingActivity> {
  private final Provider<InvestmentUseCaseFactory> investmentRepositoryProvider;

  private final Provider<ZenleDorUseCaseFactory> bellaTiaRepositoryProvider;

  public InvestInitialFundingInjector(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider, Provider<ZenleDorUseCaseFactory> bellaTiaRepositoryProvider) {
    this.investmentRepositoryProvider = investmentRepositoryProvider;
    this.bellaTiaRepositoryProvider = bellaTiaRepositoryProvider;
  }

  public static MembersInjector<InvestInitialFundingActivity> create(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider, Provider<ZenleDorUseCaseFactory> bellaTiaRepositoryProvider) {
    return new InvestInitialFundingInjector(investmentRepositoryProvider, bellaTiaRepositoryProvider);
  }

  /**
   * The investment factory is resolved and written before the ZenleDorUseCaseFactory. A failure in
   * the second Provider leaves the first field already set.
   */
  @Override
  public void injectMembers(InvestInitialFundingActivity instance) {
    injectHelper(instance, investmentRepositoryProvider.get());
    injectFundingFlow(instance, bellaTiaRepositoryProvider.get());
  }


  /**
   * Assigns investmentRepository. The activity is in another package, so the field must be public.
   */
  public static void injectHelper(InvestInitialFundingActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }

  /**
   * The ZenleDorUseCaseFactory is stored in the bellaTiaRepository field; the setter name does not
   * match that field name, so look for it there.
   */
  public static void injectFundingFlow(InvestInitialFundingActivity instance,
      ZenleDorUseCaseFactory bellaTiaRepository) {
    instance.bellaTiaRepository = bellaTiaRepository;
  }
}
