/*
 * Builds the Jalvotor screens' dependencies on top of an ActivityComponent and fills them into
 * activities, fragments, a bottom sheet and two feature classes. The Builder takes the parent
 * component and the feature loader. The constructor stores them, and initialize() wraps the three
 * services in DoubleCheck providers, so each service is made at most once per component, on its
 * first get(). Every other object (repositories, mappers, use-case factories, the A/B test view
 * model) is built anew on each call to its new... method, so two injections never share one. A
 * parent getter that returns null fails at once through checkNotNullFromComponent.
 */
package app.jalvotor.di;

import abtest.AbTestUseCaseFactory;
import activitybase.BaseActivityInjector;
import app.abtest2.AbTestViewModel;
import app.account.provider.AccountUseCaseFactory;
import app.data.repository2.AccountsRepository;
import app.data.repository2.AssignedTestsRepository;
import app.destinations.BudgetService2;
import app.di.ActivityComponent;
import app.jalvotor.JalvotorRepositoryV2;
import app.jalvotor.di.DynamicFeatureLoader;
import app.jalvotor.di.JalvotorComponent;
import app.jalvotor.di.JalvotorServiceModule;
import app.jalvotor.overview.JalvotorGetStartedFragment;
import app.jalvotor.overview.JalvotorListFragment;
import app.jalvotor.sheets.DepositSkipBottomSheet;
import app.mapper.AbTestMapper;
import app.mapper.AccountMapper;
import app.repository.AbTestRepository;
import app.repository.AccountRepository2;
import app.storage.AssetRepository;
import com.torrevik.jalvotor.allocation.deposit.views.JalvotorDepositDetailsActivity;
import com.torrevik.jalvotor.allocation.detail.views.JalvotorSpendingAllocationDetailActivity;
import com.torrevik.jalvotor.allocation.recommendation.views.JalvotorAllocationCalculationActivity;
import com.torrevik.jalvotor.allocation.recommendation.views.JalvotorAllocationRecommendationActivity;
import com.torrevik.jalvotor.allocation.settings.views.JalvotorDepositSettingsActivity;
import com.torrevik.jalvotor.autopilot.views.JalvotorAutopilotActivity;
import com.torrevik.jalvotor.autopilot.views.JalvotorAutopilotPaycheckOverviewActivity;
import com.torrevik.jalvotor.data.api.services.JalvotorService;
import com.torrevik.jalvotor.data.api.services.JalvotorServiceV2;
import com.torrevik.jalvotor.primer.views.JalvotorGetStartedActivity;
import com.torrevik.jalvotor.router.views.JalvotorRouterFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import jalvotor.feature.FirstFieldInjector;
import jalvotor.feature.JalvotorDynamicFeatureImplV2;
import jalvotor.feature.JalvotorFeatureImpl;
import jalvotor.feature.SecondFieldInjector;
import jalvotor.injection.JalvotorGetStartedInjector;
import jalvotor.mapper.JalvotorAllocationMapper;
import jalvotor.mapper.JalvotorSettingsMapper;
import javax.inject.Provider;
import solbenor.JalvotorAllocationCalculationActivityInjector;
import solbenor.JalvotorAllocationRecommendationActivityInjector;

/**
 * The Jalvotor feature's component: built per injection from the activity component, with the feature loader and the Jalvotor services.
 */
public final class DaggerJalvotorComponent implements JalvotorComponent {
  /**
   * The parent component supplies Gson, storage, the sync engine, API services, tracking and the
   * customer, savings-goal and investment use cases; its getters are called again on every
   * injection.
   */
  private final ActivityComponent appComponent;

  /**
   * Turns the session store into the BudgetService2 that is handed out as budgetFeature; it is
   * used only inside budgetService2Provider.
   */
  private final DynamicFeatureLoader dynamicModule;

  /**
   * Makes both Jalvotor API services from the parent's API service; build() supplies a fresh
   * instance.
   */
  private final JalvotorServiceModule jalvotorServiceModule;

  /**
   * DoubleCheck runs the module method on the first get() and then returns that same
   * JalvotorService, so every JalvotorRepository this component builds shares it.
   */
  private Provider<JalvotorService> jalvotorServiceProvider;

  /**
   * Memoized like the services: injectListFragment and injectSpendingAllocationDetail on one
   * component receive the same BudgetService2.
   */
  private Provider<BudgetService2> budgetService2Provider;

  /**
   * Read only by newJalvotorRepositoryV2, so the V2 service is created only when a
   * JalvotorDynamicFeatureImplV2 is injected.
   */
  private Provider<JalvotorServiceV2> jalvotorServiceV2Provider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * parent component or feature loader; initialize() must run here so the providers exist before
   * any inject method is called.
   */
  private DaggerJalvotorComponent(ActivityComponent appComponentParam, DynamicFeatureLoader dynamicModuleParam, JalvotorServiceModule jalvotorServiceModuleParam) {
    this.appComponent = appComponentParam;
    this.dynamicModule = dynamicModuleParam;
    this.jalvotorServiceModule = jalvotorServiceModuleParam;
    initialize();
  }

  /**
   * Callers chain appComponent(...) and dynamicModule(...) and then call build(); if either is
   * left out, build() throws.
   */
  public static JalvotorComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Only the providers are built here, and the lambdas read the module fields when first invoked,
   * so building the component alone creates no service.
   */
  private void initialize() {
    this.jalvotorServiceProvider = DoubleCheck.provider(() -> jalvotorServiceModule.provideJalvotorService(Preconditions.checkNotNullFromComponent(appComponent.getApiService())));
    // The session store is read from the parent at the first get(), not when the component is
    // built.
    this.budgetService2Provider = DoubleCheck.provider(() -> dynamicModule.loadFeature(Preconditions.checkNotNullFromComponent(appComponent.getSessionStore())));
    this.jalvotorServiceV2Provider = DoubleCheck.provider(() -> jalvotorServiceModule.provideJalvotorServiceV2(Preconditions.checkNotNullFromComponent(appComponent.getApiService())));
  }

  /**
   * Not cached: each account use-case factory gets its own repository, so two injections hold two
   * separate repositories.
   */
  private AccountRepository2 newAccountRepository2() {
    return new AccountRepository2(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getAccountService()));
  }

  private AccountsRepository newAccountsRepository() {
    return new AccountsRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorage2()));
  }

  private AccountMapper newAccountMapper() {
    return new AccountMapper(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getDateTimeFormatter()));
  }

  /**
   * For instance, injectAutopilot creates one factory per call, and with it one
   * AccountRepository2, one AccountsRepository and one AccountMapper.
   */
  private AccountUseCaseFactory newAccountUseCaseFactory() {
    return new AccountUseCaseFactory(newAccountRepository2(), newAccountsRepository(), newAccountMapper());
  }

  /**
   * Fully qualified because two classes named JalvotorRepository are used: this one wraps the
   * shared V1 JalvotorService, and the repository2 one below takes only storage2.
   */
  private app.jalvotor.JalvotorRepository newJalvotorRepository() {
    return new app.jalvotor.JalvotorRepository(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), jalvotorServiceProvider.get());
  }

  private app.data.repository2.JalvotorRepository newJalvotorRepository2() {
    return new app.data.repository2.JalvotorRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorage2()));
  }

  private JalvotorAllocationMapper newJalvotorAllocationMapper() {
    return new JalvotorAllocationMapper();
  }

  private JalvotorSettingsMapper newJalvotorSettingsMapper() {
    return new JalvotorSettingsMapper(Preconditions.checkNotNullFromComponent(appComponent.getGson()));
  }

  /**
   * The V1 use-case factory that most inject methods receive; each call builds both
   * JalvotorRepository classes and fresh mappers, while the service inside comes from the shared
   * provider.
   */
  private jalvotor.usecases.JalvotorUseCaseFactory newJalvotorUseCaseFactory() {
    return new jalvotor.usecases.JalvotorUseCaseFactory(newJalvotorRepository(), newJalvotorRepository2(), newJalvotorAllocationMapper(), newJalvotorSettingsMapper());
  }

  /**
   * Same inputs as the V1 repository plus the parent's dispatcher, and backed by the V2 service.
   */
  private JalvotorRepositoryV2 newJalvotorRepositoryV2() {
    return new JalvotorRepositoryV2(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getDispatcher()), jalvotorServiceV2Provider.get());
  }

  private AssetRepository newAssetRepository() {
    return new AssetRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorageV2()));
  }

  /**
   * The second JalvotorUseCaseFactory, from another package, pairs the V2 repository with an
   * AssetRepository; only inject(JalvotorDynamicFeatureImplV2) receives it.
   */
  private app.jalvotor.factory.JalvotorUseCaseFactory newJalvotorUseCaseFactory2() {
    return new app.jalvotor.factory.JalvotorUseCaseFactory(newJalvotorRepositoryV2(), newAssetRepository(), newJalvotorAllocationMapper(), newJalvotorSettingsMapper());
  }

  private AbTestRepository newAbTestRepository() {
    return new AbTestRepository(Preconditions.checkNotNullFromComponent(appComponent.getGson()), Preconditions.checkNotNullFromComponent(appComponent.getSyncEngine()), Preconditions.checkNotNullFromComponent(appComponent.getStorage()), Preconditions.checkNotNullFromComponent(appComponent.getAbTestService()));
  }

  private AssignedTestsRepository newAssignedTestsRepository() {
    return new AssignedTestsRepository(Preconditions.checkNotNullFromComponent(appComponent.getStorage2()));
  }

  private AbTestMapper newAbTestMapper() {
    return new AbTestMapper();
  }

  private AbTestUseCaseFactory newAbTestUseCaseFactory() {
    return new AbTestUseCaseFactory(newAbTestRepository(), newAssignedTestsRepository(), newAbTestMapper());
  }

  /**
   * A view model over a use-case factory over the two A/B test repositories and the mapper, all
   * created anew; only injectGetStartedFragment builds this chain.
   */
  private AbTestViewModel newAbTestViewModel() {
    return new AbTestViewModel(newAbTestUseCaseFactory());
  }

  /**
   * Tracking goes in through BaseActivityInjector, and the factories go in by direct assignment to
   * the activity's fields.
   */
  @Override
  public void injectDepositDetails(JalvotorDepositDetailsActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    instance.jalvotorRepository = newJalvotorUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory();
  }

  @Override
  public void injectDepositSettings(JalvotorDepositSettingsActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    instance.jalvotorRepository = newJalvotorUseCaseFactory();
  }

  @Override
  public void injectSpendingAllocationDetail(JalvotorSpendingAllocationDetailActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    instance.jalvotorRepository = newJalvotorUseCaseFactory();
    instance.customerRepository = Preconditions.checkNotNullFromComponent(appComponent.customerUseCases());
    instance.accountRepository = newAccountUseCaseFactory();
    // The first call on this component runs dynamicModule.loadFeature; later calls reuse its
    // result.
    instance.budgetFeature = budgetService2Provider.get();
    instance.features = Preconditions.checkNotNullFromComponent(appComponent.getFeatures());
  }

  /**
   * Besides the Jalvotor and account factories, this activity receives the parent's savings-goal,
   * investment and customer use cases.
   */
  @Override
  public void injectGoalAllocationDetail(com.torrevik.jalvotor.allocation.detail.views.JalvotorGoalAllocationDetailActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    instance.jalvotorRepository = newJalvotorUseCaseFactory();
    instance.savingsGoalsRepository = Preconditions.checkNotNullFromComponent(appComponent.savingsGoalUseCases());
    instance.investmentRepository = Preconditions.checkNotNullFromComponent(appComponent.investmentUseCases());
    instance.customerRepository = Preconditions.checkNotNullFromComponent(appComponent.customerUseCases());
    instance.accountRepository = newAccountUseCaseFactory();
  }

  /**
   * No tracking is set for this fragment; it receives only the V1 use-case factory.
   */
  @Override
  public void injectRouterFragment(JalvotorRouterFragment instance) {
    instance.jalvotorRepository = newJalvotorUseCaseFactory();
  }

  /**
   * Goes through the activity's own injector class: its injectPresenter takes the account use-case
   * factory, and its injectRepository takes the customer use cases.
   */
  @Override
  public void injectAllocationCalculation(JalvotorAllocationCalculationActivity instance) {
    JalvotorAllocationCalculationActivityInjector.injectPresenter(instance, newAccountUseCaseFactory());
    JalvotorAllocationCalculationActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.customerUseCases()));
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  @Override
  public void injectAllocationRecommendation(JalvotorAllocationRecommendationActivity instance) {
    JalvotorAllocationRecommendationActivityInjector.injectPresenter(instance, newJalvotorUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  /**
   * The same pattern through JalvotorGetStartedInjector: injectHelper takes the account factory,
   * and injectTracker takes the customer use cases.
   */
  @Override
  public void injectGetStarted(JalvotorGetStartedActivity instance) {
    JalvotorGetStartedInjector.injectHelper(instance, newAccountUseCaseFactory());
    JalvotorGetStartedInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.customerUseCases()));
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
  }

  /**
   * The V1 feature gets the jalvotor.usecases factory through SecondFieldInjector; the V2 feature
   * below gets the app.jalvotor.factory one, built on JalvotorServiceV2, through
   * FirstFieldInjector.
   */
  @Override
  public void inject(JalvotorFeatureImpl instance) {
    SecondFieldInjector.setField(instance, newJalvotorUseCaseFactory());
  }

  @Override
  public void inject(JalvotorDynamicFeatureImplV2 instance) {
    FirstFieldInjector.setField(instance, newJalvotorUseCaseFactory2());
  }

  /**
   * Receives only the V1 use-case factory, with no tracking.
   */
  @Override
  public void injectDepositSkip(DepositSkipBottomSheet instance) {
    instance.jalvotorRepository = newJalvotorUseCaseFactory();
  }

  @Override
  public void injectGetStartedFragment(JalvotorGetStartedFragment instance) {
    // In this fragment, tracking is a plain field rather than something set through
    // BaseActivityInjector.
    instance.tracking = Preconditions.checkNotNullFromComponent(appComponent.getTracking());
    instance.customerRepository = Preconditions.checkNotNullFromComponent(appComponent.customerUseCases());
    instance.accountRepository = newAccountUseCaseFactory();
    instance.abTestHelper = newAbTestViewModel();
  }

  @Override
  public void injectListFragment(JalvotorListFragment instance) {
    instance.jalvotorRepository = newJalvotorUseCaseFactory();
    instance.budgetFeature = budgetService2Provider.get();
    instance.features = Preconditions.checkNotNullFromComponent(appComponent.getFeatures());
  }

  /**
   * Both autopilot screens receive tracking, the customer use cases and their own new account and
   * V1 Jalvotor factories.
   */
  @Override
  public void injectAutopilot(JalvotorAutopilotActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    instance.customerRepository = Preconditions.checkNotNullFromComponent(appComponent.customerUseCases());
    instance.accountRepository = newAccountUseCaseFactory();
    instance.jalvotorRepository = newJalvotorUseCaseFactory();
  }

  @Override
  public void injectAutopilotPaycheckOverview(JalvotorAutopilotPaycheckOverviewActivity instance) {
    BaseActivityInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(appComponent.getTracking()));
    instance.customerRepository = Preconditions.checkNotNullFromComponent(appComponent.customerUseCases());
    instance.accountRepository = newAccountUseCaseFactory();
    instance.jalvotorRepository = newJalvotorUseCaseFactory();
  }

  /**
   * Collects the two required inputs: each setter rejects null at once through checkNotNull, and
   * build() catches an input that was never set.
   */
  private static final class Builder implements JalvotorComponent.Builder {
    private ActivityComponent appComponent;

    private DynamicFeatureLoader dynamicModule;

    private JalvotorServiceModule jalvotorServiceModule;

    private Builder() {
    }

    @Override
    public Builder appComponent(ActivityComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder dynamicModule(DynamicFeatureLoader dynamicModule) {
      this.dynamicModule = Preconditions.checkNotNull(dynamicModule);
      return this;
    }

    @Override
    public JalvotorComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type; for example,
      // build() without dynamicModule(...) names DynamicFeatureLoader.
      Preconditions.checkBuilderRequirement(appComponent, ActivityComponent.class);
      Preconditions.checkBuilderRequirement(dynamicModule, DynamicFeatureLoader.class);
      // The field is private and nothing else in Builder assigns it, so it is null here and each
      // component gets a new JalvotorServiceModule.
      if (jalvotorServiceModule == null) {
        this.jalvotorServiceModule = new JalvotorServiceModule();
      }
      return new DaggerJalvotorComponent(appComponent, dynamicModule, jalvotorServiceModule);
    }
  }
}
