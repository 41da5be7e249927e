/*
 * Supplies a DeepLinkRouter to Dagger by collecting twenty dependencies and handing them, with a
 * FeatureModule, to module.provideDeepLinkHandler. The constructor or create stores one Provider
 * per dependency. Each call to get pulls a value from every Provider in parameter order and passes
 * them to provideGraph, which invokes the module method and rejects a null result. Nothing is kept
 * between calls beyond the module and the Providers, so whether two routers share dependencies
 * depends entirely on how each Provider is scoped.
 */
package app.di;

import app.account.provider.AccountUseCaseFactory;
import app.archive2.TransactionsFactory;
import app.customer.CustomerUseCases;
import app.data.ToggleState;
import app.deeplink.DeepLinkRouter;
import app.deeplink.IntentFactory;
import app.deeplink.NavigationFactory;
import app.destinations.BudgetService2;
import app.di.factories.InvestmentUseCaseFactory;
import app.membership.MembershipCapabilities;
import app.membership.provider.MembershipUseCaseFactory;
import app.mission.usecases.MissionUseCaseFactory;
import app.prefs.QPrefs;
import app.savings.data.ZenleDorUseCaseFactory;
import app.user.UserUseCases;
import app.usergroup3.UserGroupAccountFactory;
import app.usergroup3.UserGroupFactory;
import app.elvevio.ElveVioUseCases;
import androidmodules.BackendConfig;
import dynamicmodule.DynamicModuleManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import evvaFen.EvvaFenUseCaseFactory;

/**
 * Implements Dagger's Factory so the graph can ask it for a DeepLinkRouter on demand. All fields
 * are final and set once in the constructor, so one instance serves any number of get calls.
 */
public final class GraphProviderFactory implements Factory<DeepLinkRouter> {
  /**
   * The module on which provideDeepLinkHandler is called; it is held directly rather than through
   * a Provider because the call is made on this object itself.
   */
  private final FeatureModule module;

  /**
   * Each Provider field maps to one parameter of provideDeepLinkHandler in the same position. When
   * adding or reordering a dependency, match fields to parameters by type and position.
   */
  private final Provider<BudgetService2> sessionProvider;

  private final Provider<EvvaFenUseCaseFactory> accountProvider;

  private final Provider<ElveVioUseCases> cardProvider;

  private final Provider<CustomerUseCases> goalProvider;

  private final Provider<InvestmentUseCaseFactory> transferProvider;

  private final Provider<MembershipUseCaseFactory> budgetProvider;

  private final Provider<MissionUseCaseFactory> savingsProvider;

  private final Provider<UserUseCases> currencyProvider;

  private final Provider<ZenleDorUseCaseFactory> pushProvider;

  private final Provider<UserGroupFactory> userProvider;

  private final Provider<QPrefs> analyticsProvider;

  private final Provider<BackendConfig> featureProvider;

  private final Provider<MembershipCapabilities> cacheProvider;

  private final Provider<ToggleState> networkProvider;

  private final Provider<DynamicModuleManager> retirementProvider;

  private final Provider<AccountUseCaseFactory> rewardProvider;

  private final Provider<TransactionsFactory> notificationProvider;

  private final Provider<UserGroupAccountFactory> profileProvider;

  private final Provider<NavigationFactory> resourceProvider;

  private final Provider<IntentFactory> dispatcherProvider;

  /**
   * Stores the Providers without calling them, so no dependency is created here. A null Provider
   * is not detected until get dereferences it, which then throws NullPointerException.
   */
  public GraphProviderFactory(FeatureModule module,
      Provider<BudgetService2> sessionProvider,
      Provider<EvvaFenUseCaseFactory> accountProvider,
      Provider<ElveVioUseCases> cardProvider, Provider<CustomerUseCases> goalProvider,
      Provider<InvestmentUseCaseFactory> transferProvider,
      Provider<MembershipUseCaseFactory> budgetProvider,
      Provider<MissionUseCaseFactory> savingsProvider, Provider<UserUseCases> currencyProvider,
      Provider<ZenleDorUseCaseFactory> pushProvider, Provider<UserGroupFactory> userProvider,
      Provider<QPrefs> analyticsProvider, Provider<BackendConfig> featureProvider,
      Provider<MembershipCapabilities> cacheProvider, Provider<ToggleState> networkProvider,
      Provider<DynamicModuleManager> retirementProvider,
      Provider<AccountUseCaseFactory> rewardProvider,
      Provider<TransactionsFactory> notificationProvider,
      Provider<UserGroupAccountFactory> profileProvider,
      Provider<NavigationFactory> resourceProvider, Provider<IntentFactory> dispatcherProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.cardProvider = cardProvider;
    this.goalProvider = goalProvider;
    this.transferProvider = transferProvider;
    this.budgetProvider = budgetProvider;
    this.savingsProvider = savingsProvider;
    this.currencyProvider = currencyProvider;
    this.pushProvider = pushProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureProvider = featureProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.retirementProvider = retirementProvider;
    this.rewardProvider = rewardProvider;
    this.notificationProvider = notificationProvider;
    this.profileProvider = profileProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeepLinkRouter get() {
    // Calls every Provider exactly once, left to right as Java evaluates arguments, before the
    // module method runs. If one get throws, the later Providers are not called and no router is
    // built. For example, each call of this method performs twenty lookups, and an unscoped
    // Provider yields a fresh object every time.
    return provideGraph(module, sessionProvider.get(), accountProvider.get(), cardProvider.get(), goalProvider.get(), transferProvider.get(), budgetProvider.get(), savingsProvider.get(), currencyProvider.get(), pushProvider.get(), userProvider.get(), analyticsProvider.get(), featureProvider.get(), cacheProvider.get(), networkProvider.get(), retirementProvider.get(), rewardProvider.get(), notificationProvider.get(), profileProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry equivalent to the constructor, so callers can build the factory without using
   * new. It adds no checks or caching.
   */
  public static GraphProviderFactory create(FeatureModule module,
      Provider<BudgetService2> sessionProvider,
      Provider<EvvaFenUseCaseFactory> accountProvider,
      Provider<ElveVioUseCases> cardProvider, Provider<CustomerUseCases> goalProvider,
      Provider<InvestmentUseCaseFactory> transferProvider,
      Provider<MembershipUseCaseFactory> budgetProvider,
      Provider<MissionUseCaseFactory> savingsProvider, Provider<UserUseCases> currencyProvider,
      Provider<ZenleDorUseCaseFactory> pushProvider, Provider<UserGroupFactory> userProvider,
      Provider<QPrefs> analyticsProvider, Provider<BackendConfig> featureProvider,
      Provider<MembershipCapabilities> cacheProvider, Provider<ToggleState> networkProvider,
      Provider<DynamicModuleManager> retirementProvider,
      Provider<AccountUseCaseFactory> rewardProvider,
      Provider<TransactionsFactory> notificationProvider,
      Provider<UserGroupAccountFactory> profileProvider,
      Provider<NavigationFactory> resourceProvider, Provider<IntentFactory> dispatcherProvider) {
    return new GraphProviderFactory(module, sessionProvider, accountProvider, cardProvider, goalProvider, transferProvider, budgetProvider, savingsProvider, currencyProvider, pushProvider, userProvider, analyticsProvider, featureProvider, cacheProvider, networkProvider, retirementProvider, rewardProvider, notificationProvider, profileProvider, resourceProvider, dispatcherProvider);
  }

  /**
   * Usable on its own when the caller already holds the resolved objects rather than Providers.
   * get delegates here, so both paths share one call into the module.
   */
  public static DeepLinkRouter provideGraph(FeatureModule module, BudgetService2 sessionProvider,
      EvvaFenUseCaseFactory accountProvider, ElveVioUseCases cardProvider,
      CustomerUseCases goalProvider, InvestmentUseCaseFactory transferProvider,
      MembershipUseCaseFactory budgetProvider, MissionUseCaseFactory savingsProvider,
      UserUseCases currencyProvider, ZenleDorUseCaseFactory pushProvider,
      UserGroupFactory userProvider, QPrefs analyticsProvider, BackendConfig featureProvider,
      MembershipCapabilities cacheProvider, ToggleState networkProvider,
      DynamicModuleManager retirementProvider, AccountUseCaseFactory rewardProvider,
      TransactionsFactory notificationProvider, UserGroupAccountFactory profileProvider,
      NavigationFactory resourceProvider, IntentFactory dispatcherProvider) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException when provideDeepLinkHandler returns null, so a null router never
    // reaches the code that asked for it.
    return Preconditions.checkNotNullFromProvides(module.provideDeepLinkHandler(sessionProvider, accountProvider, cardProvider, goalProvider, transferProvider, budgetProvider, savingsProvider, currencyProvider, pushProvider, userProvider, analyticsProvider, featureProvider, cacheProvider, networkProvider, retirementProvider, rewardProvider, notificationProvider, profileProvider, resourceProvider, dispatcherProvider));
  }
}
