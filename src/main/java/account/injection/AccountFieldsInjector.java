/*
 * Fills the dependency fields of a FeedFragment through Dagger's MembersInjector contract. Seven
 * providers are captured at construction. Each injectMembers call asks every provider for a value
 * and passes it to a matching static setter, which writes one field of the fragment. The setters
 * are public and static, so other code can set a single field without building an injector. The
 * injector keeps only the providers and no per-fragment state, so one instance can serve many
 * fragments.
 */
package account.injection;

import javax.inject.Provider;
import accounts.factory.AccountUseCaseFactory;

import dagger.MembersInjector;

import banks.BanksFactory;
import feed.viewmodels.FeedPromptFactory;
import feed.viewmodels.FeedItemViewModelFactory;
import app.customer.provider.CustomerUseCaseFactory;
import app.feed.usecases.FeedUseCaseFactory;
import app.user.usecases.UserUseCaseFactory;

public final class AccountFieldsInjector implements MembersInjector<FeedFragment> {
  private final Provider<AccountUseCaseFactory> accountUseCasesProvider;

  private final Provider<BanksFactory> banksUseCasesProvider;

  private final Provider<FeedPromptFactory> feedPromptUseCasesProvider;

  private final Provider<CustomerUseCaseFactory> customerUseCasesProvider;

  private final Provider<FeedItemViewModelFactory> feedItemViewModelUseCasesProvider;

  private final Provider<FeedUseCaseFactory> feedUseCasesProvider;

  private final Provider<UserUseCaseFactory> userUseCasesProvider;

  /**
   * Only stores the providers and calls no get() here, so each dependency is resolved again on
   * every later injectMembers call rather than once up front.
   */
  public AccountFieldsInjector(Provider<AccountUseCaseFactory> accountUseCasesProvider, Provider<BanksFactory> banksUseCasesProvider, Provider<FeedPromptFactory> feedPromptUseCasesProvider, Provider<CustomerUseCaseFactory> customerUseCasesProvider, Provider<FeedItemViewModelFactory> feedItemViewModelUseCasesProvider, Provider<FeedUseCaseFactory> feedUseCasesProvider, Provider<UserUseCaseFactory> userUseCasesProvider) {
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.banksUseCasesProvider = banksUseCasesProvider;
    this.feedPromptUseCasesProvider = feedPromptUseCasesProvider;
    this.customerUseCasesProvider = customerUseCasesProvider;
    this.feedItemViewModelUseCasesProvider = feedItemViewModelUseCasesProvider;
    this.feedUseCasesProvider = feedUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector<FeedFragment>, so callers
   * never depend on the concrete class.
   */
  public static MembersInjector<FeedFragment> create(Provider<AccountUseCaseFactory> accountUseCasesProvider, Provider<BanksFactory> banksUseCasesProvider, Provider<FeedPromptFactory> feedPromptUseCasesProvider, Provider<CustomerUseCaseFactory> customerUseCasesProvider, Provider<FeedItemViewModelFactory> feedItemViewModelUseCasesProvider, Provider<FeedUseCaseFactory> feedUseCasesProvider, Provider<UserUseCaseFactory> userUseCasesProvider) {
    return new AccountFieldsInjector(accountUseCasesProvider, banksUseCasesProvider, feedPromptUseCasesProvider, customerUseCasesProvider, feedItemViewModelUseCasesProvider, feedUseCasesProvider, userUseCasesProvider);
  }

  /**
   * Fetches each dependency with get() at call time and assigns them in declaration order. If a
   * get() throws, the fields assigned before it keep their new values and the later ones keep
   * whatever they held before.
   */
  @Override
  public void injectMembers(FeedFragment instance) {
    injectAccountClient(instance, accountUseCasesProvider.get());
    injectAccountRepository(instance, banksUseCasesProvider.get());
    injectAccountService(instance, feedPromptUseCasesProvider.get());
    injectAccountTracker(instance, customerUseCasesProvider.get());
    injectAccountHelper(instance, feedItemViewModelUseCasesProvider.get());
    injectAccountStore(instance, feedUseCasesProvider.get());
    injectAccountDispatcher(instance, userUseCasesProvider.get());
  }

  /**
   * Each setter is a plain assignment with no check, so calling it again overwrites the field.
   * Setter names do not match the fields they write; this one writes accountRepository.
   */
  public static void injectAccountClient(FeedFragment instance,
      AccountUseCaseFactory accountUseCases) {
    instance.accountRepository = accountUseCases;
  }

  public static void injectAccountRepository(FeedFragment instance,
      BanksFactory banksUseCases) {
    instance.bankRepository = banksUseCases;
  }

  public static void injectAccountService(FeedFragment instance,
      FeedPromptFactory feedPromptUseCases) {
    instance.bannerFactory = feedPromptUseCases;
  }

  public static void injectAccountTracker(FeedFragment instance,
      CustomerUseCaseFactory customerUseCases) {
    instance.customerRepository = customerUseCases;
  }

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
