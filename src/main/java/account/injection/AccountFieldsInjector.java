package account.injection;

import accounts.factory.AccountUseCaseFactory;

import dagger.MembersInjector;

import banks.BanksFactory;
import feed.viewmodels.FeedPromptFactory;
import feed.viewmodels.FeedItemViewModelFactory;
import app.customer.provider.CustomerUseCaseFactory;
import app.feed.usecases.FeedUseCaseFactory;
import app.user.usecases.UserUseCaseFactory;

/**
 * Seven independent setters for FeedFragment fields; none reads another field, so they can run in
 * any order.
 */
public final class AccountFieldsInjector implements MembersInjector<FeedFragment> {
  public static void injectAccountClient(FeedFragment instance,
      AccountUseCaseFactory accountUseCases) {
    instance.accountRepository = accountUseCases;
  }

  public static void injectAccountRepository(FeedFragment instance,
      BanksFactory banksUseCases) {
    instance.bankRepository = banksUseCases;
  }

  /**
   * The prompt factory is stored in bannerFactory.
   */
  public static void injectAccountService(FeedFragment instance,
      FeedPromptFactory feedPromptUseCases) {
    instance.bannerFactory = feedPromptUseCases;
  }

  public static void injectAccountTracker(FeedFragment instance,
      CustomerUseCaseFactory customerUseCases) {
    instance.customerRepository = customerUseCases;
  }

  /**
   * Fills feedItemViewModelFactory with the factory passed in; a null is kept as is.
   */
  public static void injectAccountHelper(FeedFragment instance,
      FeedItemViewModelFactory feedItemViewModelUseCases) {
    instance.feedItemViewModelFactory = feedItemViewModelUseCases;
  }

  public static void injectAccountStore(FeedFragment instance,
      FeedUseCaseFactory feedUseCases) {
    instance.feedRepository = feedUseCases;
  }

  public static void injectAccountDispatcher(FeedFragment instance,
      UserUseCaseFactory userUseCases) {
    instance.userRepository = userUseCases;
  }
}
