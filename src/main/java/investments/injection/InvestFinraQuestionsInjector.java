package investments.injection;

import com.torrevik.investments.onboarding.views.InvestFinraQuestionsActivity;

import app.di.factories.InvestmentUseCaseFactory;

import dagger.MembersInjector;

/**
 * Writes investmentRepository directly; a null argument leaves the field null without any error.
 */
public final class InvestFinraQuestionsInjector implements
    MembersInjector<InvestFinraQuestionsActivity> {

  public static void injectHelper(InvestFinraQuestionsActivity instance,
      InvestmentUseCaseFactory investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }
}
