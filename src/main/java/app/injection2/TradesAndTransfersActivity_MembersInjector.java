package app.injection2;

import com.torrevik.investments.trades.views.TradesAndTransfersActivity;

import app.di.factories.InvestmentUseCaseFactory;
import app.navigation.AppNavigator;

import dagger.MembersInjector;

/**
 * Assigns fields directly from another package, so those activity fields must stay public.
 */
public final class TradesAndTransfersActivity_MembersInjector implements MembersInjector<TradesAndTransfersActivity> {
  public static void injectPresenter(TradesAndTransfersActivity instance,
      InvestmentUseCaseFactory presenter) {
    instance.investmentUseCaseFactory = presenter;
  }

  /**
   * The formatter argument is stored as the activity's navigator.
   */
  public static void injectFormatter(TradesAndTransfersActivity instance,
      AppNavigator formatter) {
    instance.navigator = formatter;
  }
}
