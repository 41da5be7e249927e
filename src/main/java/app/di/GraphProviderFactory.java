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
import f50.b_2;
import f50.d_2;
import o50.a_2;
import evvaFen.EvvaFenUseCaseFactory;

/**
 * Builds the DeepLinkRouter from FeatureModule and twenty dependencies. Field names do not follow
 * the types they hold, so wire by type. For example, sessionProvider holds BudgetService2 and
 * analyticsProvider holds QPrefs.
 */
public final class GraphProviderFactory implements b_2<DeepLinkRouter> {
  private final FeatureModule module;

  private final a_2<BudgetService2> sessionProvider;

  private final a_2<EvvaFenUseCaseFactory> accountProvider;

  private final a_2<ElveVioUseCases> cardProvider;

  private final a_2<CustomerUseCases> goalProvider;

  private final a_2<InvestmentUseCaseFactory> transferProvider;

  private final a_2<MembershipUseCaseFactory> budgetProvider;

  private final a_2<MissionUseCaseFactory> savingsProvider;

  private final a_2<UserUseCases> currencyProvider;

  private final a_2<ZenleDorUseCaseFactory> pushProvider;

  private final a_2<UserGroupFactory> userProvider;

  private final a_2<QPrefs> analyticsProvider;

  private final a_2<BackendConfig> featureProvider;

  private final a_2<MembershipCapabilities> cacheProvider;

  private final a_2<ToggleState> networkProvider;

  private final a_2<DynamicModuleManager> retirementProvider;

  private final a_2<AccountUseCaseFactory> rewardProvider;

  private final a_2<TransactionsFactory> notificationProvider;

  private final a_2<UserGroupAccountFactory> profileProvider;

  private final a_2<NavigationFactory> resourceProvider;

  private final a_2<IntentFactory> dispatcherProvider;

  /**
   * Only stores the holders and calls get() on none of them, so nothing is resolved until get()
   * runs. Every parameter has a distinct type, so a misordered argument fails to compile instead
   * of being wired to the wrong field.
   */
  public GraphProviderFactory(FeatureModule module,
      a_2<BudgetService2> sessionProvider,
      a_2<EvvaFenUseCaseFactory> accountProvider,
      a_2<ElveVioUseCases> cardProvider, a_2<CustomerUseCases> goalProvider,
      a_2<InvestmentUseCaseFactory> transferProvider,
      a_2<MembershipUseCaseFactory> budgetProvider,
      a_2<MissionUseCaseFactory> savingsProvider, a_2<UserUseCases> currencyProvider,
      a_2<ZenleDorUseCaseFactory> pushProvider, a_2<UserGroupFactory> userProvider,
      a_2<QPrefs> analyticsProvider, a_2<BackendConfig> featureProvider,
      a_2<MembershipCapabilities> cacheProvider, a_2<ToggleState> networkProvider,
      a_2<DynamicModuleManager> retirementProvider,
      a_2<AccountUseCaseFactory> rewardProvider,
      a_2<TransactionsFactory> notificationProvider,
      a_2<UserGroupAccountFactory> profileProvider,
      a_2<NavigationFactory> resourceProvider, a_2<IntentFactory> dispatcherProvider) {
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

  /**
   * Every call invokes get() on all twenty fields in argument order and asks the module again.
   * This class keeps no result between calls.
   */
  @Override
  public DeepLinkRouter get() {
    return provideGraph(module, sessionProvider.get(), accountProvider.get(), cardProvider.get(), goalProvider.get(), transferProvider.get(), budgetProvider.get(), savingsProvider.get(), currencyProvider.get(), pushProvider.get(), userProvider.get(), analyticsProvider.get(), featureProvider.get(), cacheProvider.get(), networkProvider.get(), retirementProvider.get(), rewardProvider.get(), notificationProvider.get(), profileProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Does the same as the constructor and takes the same parameter order, so callers can use
   * either.
   */
  public static GraphProviderFactory create(FeatureModule module,
      a_2<BudgetService2> sessionProvider,
      a_2<EvvaFenUseCaseFactory> accountProvider,
      a_2<ElveVioUseCases> cardProvider, a_2<CustomerUseCases> goalProvider,
      a_2<InvestmentUseCaseFactory> transferProvider,
      a_2<MembershipUseCaseFactory> budgetProvider,
      a_2<MissionUseCaseFactory> savingsProvider, a_2<UserUseCases> currencyProvider,
      a_2<ZenleDorUseCaseFactory> pushProvider, a_2<UserGroupFactory> userProvider,
      a_2<QPrefs> analyticsProvider, a_2<BackendConfig> featureProvider,
      a_2<MembershipCapabilities> cacheProvider, a_2<ToggleState> networkProvider,
      a_2<DynamicModuleManager> retirementProvider,
      a_2<AccountUseCaseFactory> rewardProvider,
      a_2<TransactionsFactory> notificationProvider,
      a_2<UserGroupAccountFactory> profileProvider,
      a_2<NavigationFactory> resourceProvider, a_2<IntentFactory> dispatcherProvider) {
    return new GraphProviderFactory(module, sessionProvider, accountProvider, cardProvider, goalProvider, transferProvider, budgetProvider, savingsProvider, currencyProvider, pushProvider, userProvider, analyticsProvider, featureProvider, cacheProvider, networkProvider, retirementProvider, rewardProvider, notificationProvider, profileProvider, resourceProvider, dispatcherProvider);
  }

  /**
   * Static, so already-resolved instances can be passed in without the holders. The argument order
   * below must follow provideDeepLinkHandler, which takes everything except module.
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
    return d_2.e(module.provideDeepLinkHandler(sessionProvider, accountProvider, cardProvider, goalProvider, transferProvider, budgetProvider, savingsProvider, currencyProvider, pushProvider, userProvider, analyticsProvider, featureProvider, cacheProvider, networkProvider, retirementProvider, rewardProvider, notificationProvider, profileProvider, resourceProvider, dispatcherProvider));
  }
}
