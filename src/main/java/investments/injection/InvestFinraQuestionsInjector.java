/*
 * Provides InvestFinraQuestionsActivity with an InvestmentUseCaseFactory. injectMembers resolves
 * the one stored Provider on every call and passes the value to the static injectHelper, which
 * writes the activity field.
 */
package investments.injection;

import javax.inject.Provider;
import com.torrevik.investments.onboarding.views.InvestFinraQuestionsActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

public final class InvestFinraQuestionsInjector implements
    MembersInjector<InvestFinraQuestionsActivity> {
  private final Provider<InvestmentUseCaseFactory> investmentRepositoryProvider;

  public InvestFinraQuestionsInjector(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  public static MembersInjector<InvestFinraQuestionsActivity> create(Provider<InvestmentUseCaseFactory> investmentRepositoryProvider) {
    return new InvestFinraQuestionsInjector(investmentRepositoryProvider);
  }

  /**
   * If the Provider throws, the field keeps its previous value because no assignment happens.
   */
  @Override
  public void injectMembers(InvestFinraQuestionsActivity instance) {
    injectHelper(instance, investmentRepositoryProvider.get());
  }


  /**
   * Writes investmentRepository. It is public and static, so the field can be set without building
   * this injector.
   */
  public static void injectHelper(InvestFinraQuestionsActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
