/*
 * Hands every screen, fragment, service and helper named by an inject method the objects it needs,
 * all built from the data component and three modules. The constructor stores those four parts,
 * and then initialize wraps the long-lived objects in DoubleCheck providers. The private new*
 * methods assemble everything else, building a fresh chain of API repositories, disk repositories,
 * mappers and factories on each call. Each inject method writes members directly or through an
 * injector helper, mixing scoped objects, fresh graphs and pass-throughs from the data component.
 * smartLockComponent adds a per-screen ActivityInjectorImpl, and Builder checks the required parts
 * before construction.
 */
package injection;

import abtest.AbTestUseCaseFactory;
import account.injection.AccountFieldsInjector;
import account.injection.CommentsFragment;
import account.injection.FeedFragment;
import account.injection.FeedTabsFragment;
import account.injection.ProfileFieldsInjector;
import account.injection.SettingsFieldsInjector;
import activitybase.BaseActivity;
import activitybase.BaseActivityInjector;
import analytics.AnalyticsSink;
import androidmodules.AppLifecycleObserver;
import androidmodules.BackendConfig;
import api.repository.AccountApiRepositoryV2;
import api.repository.BanksApiRepositoryV2;
import api.repository.BellaTiaApiRepositoryV2;
import api.repository.CommentsApiRepositoryV2;
import api.repository.CustomerApiRepositoryV2;
import api.repository.DalteTroApiRepositoryV2;
import api.repository.DrareNorApiRepositoryV2;
import api.repository.FeaturesApiRepositoryV2;
import api.repository.FeedApiRepositoryV2;
import api.repository.IftttApiRepositoryV2;
import api.repository.InvestmentApiRepositoryV2;
import api.repository.MembershipApiRepositoryV2;
import api.repository.MitaRiaApiRepositoryV2;
import api.repository.PWYWApiRepositoryV2;
import api.repository.SavingsGoalsApiRepositoryV2;
import api.repository.SurveyApiRepositoryV2;
import api.repository.TransactionsApiRepositoryV2;
import api.repository.UpcomingDepositApiRepositoryV2;
import api.repository.UserApiRepository;
import api.repository.UserGroupAccountApiRepositoryV2;
import api.repository.UserGroupApiRepositoryV2;
import app.abtest2.AbTestViewModel;
import app.ada.EmbedLauncher;
import app.analytics2.TrackingServices;
import app.archive.ArchivedTransactionsInjector;
import app.archive2.ArchivedTransactionsFactory;
import app.archive2.TransactionsFactory;
import app.auth.view.AuthBottomSheetFragment;
import app.bank.usecases.BankUseCaseFactory;
import app.banner.BannerFactory;
import app.banner.DismissedBannerStore;
import app.banner.BannerPresenter;
import app.banners.BannersUseCaseFactory;
import app.belrilio.BelriLioFactory;
import app.bing.BingImageSearchRepository;
import app.capability.CapabilityManager;
import app.comments.injection.CommentsActivityInjector;
import app.common.QFeatures;
import app.customer.CustomerUseCases;
import app.customer.provider.CustomerUseCaseFactory;
import app.data.DataClearer;
import app.data.ToggleState;
import app.data.repository2.AccountsRepository;
import app.data.repository2.ActiveMembershipRepository;
import app.data.repository2.AssignedTestsRepository;
import app.data.repository2.ConnectedUsersRepository;
import app.data.repository2.InvestPortfolioRepository;
import app.data.repository2.UserGroupAccountsRepository;
import app.data.repository2.UserGroupRepository;
import app.data.repository2.VersionStatusRepository;
import app.data.repository2.ZenleDorGoalRepository;
import app.deeplink.DeepLinkRouter;
import app.deeplink.IntentFactory;
import app.deeplink.NavigationFactory;
import app.deposit.UpcomingDepositUseCaseFactory;
import app.destinations.BudgetService2;
import app.destinations.BudgetSuspendService;
import app.di.ActivityComponent;
import app.di.AppModule;
import app.di.DynamicFeatureProvider;
import app.di.FeatureModule;
import app.di.activity.ActivityInjector;
import app.di.activity.ScreenFactory;
import app.di.factories.InvestmentUseCaseFactory;
import app.di.intro.IntroCarouselActivityInjector;
import app.directdeposit.DirectDepositFactory;
import app.dralevex.DalteTroFactory;
import app.drarenor.DrareNorUseCases;
import app.dynamicmodule.DynamicModuleInstaller;
import app.elvevio.ElveVioUseCases;
import app.evvaFen.PopupManager;
import app.facebook.FacebookClient;
import app.features2.FeatureUseCaseFactory;
import app.feed.usecases.FeedUseCaseFactory;
import app.fentaza.factory.FentaZaFactory;
import app.gifting.MainActivity_MembersInjector;
import app.goal.usecases.GoalSavingsEventUseCaseFactory;
import app.goal.usecases.GoalSummaryUseCaseFactory;
import app.goals4.GoalCreator;
import app.goals4.PriorityDownloadAccess;
import app.goals4.PushTokenUpdater;
import app.httpcache.CacheManager;
import app.ifttt.IftttUseCaseFactory;
import app.indexing.IndexCleaner;
import app.injection.PaycheckRulesTabsFragment;
import app.injection.SheetArgsInjector;
import app.injection.checkrecipient.CheckRecipientPickerActivityInjector;
import app.injection.intro.IntroActivityInjector;
import app.injection.selector.ProductSelectorActivityInjector;
import app.injection2.TradesAndTransfersActivity_MembersInjector;
import app.injection2.TradesAndTransfersDetailActivity_MembersInjector;
import app.injectors2.BiometricActivityInjector;
import app.injectors2.ConfirmationCodeActivityInjector;
import app.injectors2.PasscodeActivityInjector;
import app.injectors2.PhoneNumberActivityInjector;
import app.injectors2.SignUpCodeActivityInjector;
import app.investments.InvestmentsFactory;
import app.ixmeto.DrareNorFactory;
import app.launch.LaunchTracker;
import app.mapper.AbTestMapper;
import app.mapper.AccountMapper;
import app.mapper.BankConnectionMapper;
import app.mapper.CustomerInfoMapper;
import app.mapper.DrareNorMapper;
import app.mapper.GoalImageMapper;
import app.mapper.InvestPortfolioMapper;
import app.mapper.InvestmentGoalMapper;
import app.mapper.MembershipMapper;
import app.mapper.MissionContentMapper;
import app.mapper.MissionStateMapper;
import app.mapper.SavingsGoalMapper;
import app.mapper.UserGroupAccountMapper;
import app.mapper.UserGroupMapper;
import app.mapper.UserMapper;
import app.mapper.VersionStatusMapper;
import app.mapper.ZenleDor2GoalMapper;
import app.mapper.ZenleDorMapper;
import app.melnofen.di.VerificationUseCaseFactory;
import app.membership.MembershipCapabilities;
import app.milestone.inject.MilestoneCelebrationActivityInjector;
import app.milestones.MilestonesFactory;
import app.mission.usecases.MissionUseCaseFactory;
import app.navigation.AppNavigator;
import app.network.ApiErrorHandler;
import app.network.ConnectivityManager2;
import app.network.RetrofitServiceFactory;
import app.notifications2.NotificationsUseCaseFactory;
import app.onboarding.injection.OnboardingActivityMembersInjector;
import app.onboarding.injection.OnboardingProgressActivityMembersInjector;
import app.onboarding.injection.OnboardingTourActivityMembersInjector;
import app.prefs.QPrefs;
import app.push.IterableService;
import app.referral3.ReferralFactory;
import app.reporting.ErrorReporter;
import app.repository.AbTestRepository;
import app.repository.AccountRepository2;
import app.repository.ActivityFeedRepository;
import app.repository.AdTrackingRepository;
import app.repository.AllaRelRepository;
import app.repository.ArchivedTransactionsRepository;
import app.repository.BannersRepository;
import app.repository.CommentsRepository;
import app.repository.CustomerApiClient;
import app.repository.DalteTroRepository;
import app.repository.DirectDepositRepository;
import app.repository.ElveVioRepository;
import app.repository.FeaturesRepository;
import app.repository.FentaZaRepository;
import app.repository.GoalSavingsEventsRepository;
import app.repository.GoalSummaryRepository;
import app.repository.InvestmentRepository;
import app.repository.MembershipGiftingRepository;
import app.repository.MilestonesRepository;
import app.repository.NotificationsRepository;
import app.repository.PwywRepository;
import app.repository.RetirementRegistrationRepository;
import app.repository.RulesRepository;
import app.repository.SafetyNetApiClient;
import app.repository.SavingsAccountRepository;
import app.repository.SignUpCodeRepository;
import app.repository.SnoozeApiClient;
import app.repository.SpinwheelRepository;
import app.repository.SuspendMembershipRepository;
import app.repository.TransactionsApiClient;
import app.repository.TransferRepository;
import app.repository.UserGroupAccountRepository;
import app.repository.UserGroupInvitationRepository;
import app.repository.VersionCheckClient;
import app.repository.ZendeskRepository;
import app.repository2.CoroutineDataRepository;
import app.repository2.RxDataRepository;
import app.resources.ResourceProvider;
import app.retirement.AccountTypeQuestionActivity_MembersInjector;
import app.retirement.ChooseAccountTypeActivity_MembersInjector;
import app.retirement.RetirementFundingActivity_MembersInjector;
import app.retirement.RetirementFundingIntroActivity_MembersInjector;
import app.rules.overview.RulesFragment;
import app.savings.data.BellaTiaFactory;
import app.savingsaccount.factory.SavingsAccountFactory;
import app.sdk.init.SdkInitializer;
import app.setup.AppUpdater;
import app.setup.DeviceSafetyChecker;
import app.setup.InstallTracker;
import app.signup.account.AuthTracking;
import app.signup.inject.EmailMissingActivityInjector;
import app.snooze.SnoozeRepository;
import app.soltevio.SolteVioFragment;
import app.spinwheel2.SpinwheelUseCaseFactory;
import app.storage.BankConnectionRepository;
import app.storage.ConnectedUserRepository;
import app.storage.PortfolioRepository;
import app.storage.SharedAccountRepository;
import app.storage.UserGroupDiskRepository;
import app.survey.SurveyUseCaseFactory;
import app.tracking.FraudTracker;
import app.transfers.GoalTransfersActivity_MembersInjector;
import app.user.UserUseCases;
import app.user.usecases.UserUseCaseFactory;
import app.usergroup.UserGroupAccountUseCaseFactory;
import app.usergroup.UserGroupUseCaseFactory;
import app.usergroup3.UserGroupAccountFactory;
import app.usergroup3.UserGroupFactory;
import app.wallet2.WalletFragment;
import app.weltenix.PwywUseCases;
import auth.SocialAuthService;
import banks.BanksFactory;
import com.torrevik.accounts.views.AccountsActivity;
import com.torrevik.accounts.views.FundingSourceActivity;
import com.torrevik.accounts.views.VerifyAccountActivity;
import com.torrevik.accounts.views.VerifyPennyDepositActivity;
import com.torrevik.activities.auth.views.EmailAuthActivity;
import com.torrevik.activities.auth.views.VerifyMfaActivity;
import com.torrevik.activities.check.details.CheckDetailsActivity;
import com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity;
import com.torrevik.activities.check.recipient.pick.CheckRecipientPickerActivity;
import com.torrevik.activities.check.send.SendCheckActivity;
import com.torrevik.activities.check.send.SendCheckIntroActivity;
import com.torrevik.activities.dialogs.LowFundsDialogActivity;
import com.torrevik.activities.dialogs.LowFundsDialogActivityMembersInjector;
import com.torrevik.activities.funding.SnoozeDrareNorActivity;
import com.torrevik.activities.settings.accounts.AccountSettingDetailsActivity;
import com.torrevik.activities.settings.accounts.AccountSettingsActivity;
import com.torrevik.activities.signup.views.EmailMissingActivity;
import com.torrevik.activities.start.StartActivity;
import com.torrevik.activities.transactions.views.ArchivedTransactionsActivity;
import com.torrevik.allarel.views.AllaRelConfirmTransfersActivity;
import com.torrevik.allarel.views.AllaRelYourBalancesActivity;
import com.torrevik.allarel.views.AllaRelYourExpensesActivity;
import com.torrevik.allarel.views.AllaRelYourGoalsActivity;
import com.torrevik.banks.details.BankDetailsActivity;
import com.torrevik.card.lost.CardLostActivity;
import com.torrevik.card.mycard.MyCardActivity;
import com.torrevik.card.onboarding.views.SendCardActivationActivity;
import com.torrevik.card.pin.views.SetCardPinActivity;
import com.torrevik.comments.views.CommentsActivity;
import com.torrevik.customer.views.CustomerAddressActivity;
import com.torrevik.customer.views.CustomerReviewActivity;
import com.torrevik.customer.views.DdaQuestionsActivity;
import com.torrevik.customer.views.ManualReviewActivity;
import com.torrevik.customer.views.PersonalDetailsActivity;
import com.torrevik.customer.views.RegulatoryQuestionActivity;
import com.torrevik.customer.views.SocialSecurityNumberActivity;
import com.torrevik.customer.views.TermsActivity;
import com.torrevik.data.api.services.AbTestService;
import com.torrevik.data.api.services.AccountService;
import com.torrevik.data.api.services.ActivityFeedService;
import com.torrevik.data.api.services.AdTrackingService;
import com.torrevik.data.api.services.AllaRelService;
import com.torrevik.data.api.services.ArchivedTransactionsService;
import com.torrevik.data.api.services.BankConnectionsService;
import com.torrevik.data.api.services.BannersService;
import com.torrevik.data.api.services.BudgetService;
import com.torrevik.data.api.services.CardService;
import com.torrevik.data.api.services.CommentsService;
import com.torrevik.data.api.services.CustomerService;
import com.torrevik.data.api.services.DalteTroService;
import com.torrevik.data.api.services.DirectDepositService;
import com.torrevik.data.api.services.DrareNorService;
import com.torrevik.data.api.services.ElveVioService;
import com.torrevik.data.api.services.FeaturesService;
import com.torrevik.data.api.services.GoalSavingsEventService;
import com.torrevik.data.api.services.GoalSummaryService;
import com.torrevik.data.api.services.GoalsService;
import com.torrevik.data.api.services.InvestmentService;
import com.torrevik.data.api.services.MembershipGiftingService;
import com.torrevik.data.api.services.MembershipService;
import com.torrevik.data.api.services.MilestonesService;
import com.torrevik.data.api.services.MissionService;
import com.torrevik.data.api.services.NotificationsService;
import com.torrevik.data.api.services.OAuthService;
import com.torrevik.data.api.services.PWYWService;
import com.torrevik.data.api.services.ReferralService;
import com.torrevik.data.api.services.RetirementService;
import com.torrevik.data.api.services.RulesService;
import com.torrevik.data.api.services.SafetyNetService;
import com.torrevik.data.api.services.SavingsAccountService;
import com.torrevik.data.api.services.SavingsGoalsService;
import com.torrevik.data.api.services.SnoozeService;
import com.torrevik.data.api.services.SpinwheelService;
import com.torrevik.data.api.services.SurveyService;
import com.torrevik.data.api.services.SyriTiaService;
import com.torrevik.data.api.services.TransactionsService;
import com.torrevik.data.api.services.TransferService;
import com.torrevik.data.api.services.UserGroupService;
import com.torrevik.data.api.services.UserService;
import com.torrevik.data.api.services.VersionCheckService;
import com.torrevik.data.api.services.WelveTroService;
import com.torrevik.data.api.services.ZendeskService;
import com.torrevik.data.api.services.v2.AccountServiceV2;
import com.torrevik.data.api.services.v2.ActivityFeedServiceV2;
import com.torrevik.data.api.services.v2.BankConnectionsServiceV2;
import com.torrevik.data.api.services.v2.BudgetServiceV2;
import com.torrevik.data.api.services.v2.CardServiceV2;
import com.torrevik.data.api.services.v2.CommentsServiceV2;
import com.torrevik.data.api.services.v2.CustomerDormeLioServiceV2;
import com.torrevik.data.api.services.v2.CustomerServiceV2;
import com.torrevik.data.api.services.v2.DalteTroServiceV2;
import com.torrevik.data.api.services.v2.DrareNorServiceV2;
import com.torrevik.data.api.services.v2.FeaturesServiceV2;
import com.torrevik.data.api.services.v2.IftttServiceV2;
import com.torrevik.data.api.services.v2.InvestmentServiceV2;
import com.torrevik.data.api.services.v2.MembershipServiceV2;
import com.torrevik.data.api.services.v2.MitaRiaServiceV2;
import com.torrevik.data.api.services.v2.OAuthServiceV2;
import com.torrevik.data.api.services.v2.PWYWServiceV2;
import com.torrevik.data.api.services.v2.RulesServiceV2;
import com.torrevik.data.api.services.v2.SavingsGoalsServiceV2;
import com.torrevik.data.api.services.v2.SpinwheelServiceV2;
import com.torrevik.data.api.services.v2.SurveyServiceV2;
import com.torrevik.data.api.services.v2.TransactionsServiceV2;
import com.torrevik.data.api.services.v2.UpcomingDepositServiceV2;
import com.torrevik.data.api.services.v2.UserGroupServiceV2;
import com.torrevik.data.api.services.v2.UserServiceV2;
import com.torrevik.data.api.services.v2.ZendeskServiceV2;
import com.torrevik.funding.FundingNextUpActivity;
import com.torrevik.funding.FundingOutroActivity;
import com.torrevik.funding.directdeposit.views.DirectDepositIntroActivity;
import com.torrevik.funding.directdeposit.views.DirectDepositSignatureActivity;
import com.torrevik.funding.drarenor.views.DrareNorActivity;
import com.torrevik.goals.create.views.GoalCreationActivity;
import com.torrevik.goals.details.views.GoalDetailsActivity;
import com.torrevik.goals.details.views.PortfolioDetailsActivity;
import com.torrevik.goals.shared.views.AcceptGoalInvitationActivity;
import com.torrevik.goals.shared.views.InviteToGoalActivity;
import com.torrevik.goals.suggested.emergency.DalvoRaSuggestionActivity;
import com.torrevik.goals.suggested.views.GoalSuggestionsActivity;
import com.torrevik.goals.transfers.views.GoalTransfersActivity;
import com.torrevik.imagesearch.WebImageSearchActivity;
import com.torrevik.integrations.firebase.AppIndexingUpdateService;
import com.torrevik.integrations.firebase.QFcmListenerService;
import com.torrevik.intro.views.IntroCarouselActivity;
import com.torrevik.introduction.views.IntroActivity;
import com.torrevik.investments.onboarding.views.ConfirmPortfolioSelectionActivity;
import com.torrevik.investments.onboarding.views.CustomerDormeLioQuestionsActivity;
import com.torrevik.investments.onboarding.views.InvestFinraQuestionsActivity;
import com.torrevik.investments.onboarding.views.InvestInitialFundingActivity;
import com.torrevik.investments.onboarding.views.InvestOneTimeFundingInfoActivity;
import com.torrevik.investments.onboarding.views.InvestPortfolioDetailActivity;
import com.torrevik.investments.onboarding.views.InvestPortfolioSelectActivity;
import com.torrevik.investments.onboarding.views.InvestTermsActivity;
import com.torrevik.investments.onboarding.views.NonAmericanCitizenActivity;
import com.torrevik.investments.onboarding.views.RiskQuestionsActivity;
import com.torrevik.investments.trades.views.TradesAndTransfersActivity;
import com.torrevik.investments.trades.views.TradesAndTransfersDetailActivity;
import com.torrevik.investments.upsell.views.InvestUpsellActivity;
import com.torrevik.investments.views.GoalPositionsActivity;
import com.torrevik.investments.views.InvestEligibilityActivity;
import com.torrevik.investments.views.InvestTimeHorizonPickerActivity;
import com.torrevik.investments.views.InvestTransactionsActivity;
import com.torrevik.main.views.MainActivity;
import com.torrevik.membership.productselector.views.ProductSelectorActivity;
import com.torrevik.membership.suspend.views.SuspendMembershipConfirmActivity;
import com.torrevik.membership.suspend.views.SuspendMembershipNoticeActivity;
import com.torrevik.membership.suspend.views.SuspendMembershipSurveyActivity;
import com.torrevik.membership.views.MembershipActivity;
import com.torrevik.milestone.MilestoneCelebrationActivity;
import com.torrevik.money.views.PayBillsActivity;
import com.torrevik.money.views.PayOnlineActivity;
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity;
import com.torrevik.onboarding.views.OnboardingActivity;
import com.torrevik.onboarding.views.OnboardingProgressActivity;
import com.torrevik.onboarding.views.OnboardingTourActivity;
import com.torrevik.password.ResetPasswordActivity;
import com.torrevik.plaid.views.PlaidActivity;
import com.torrevik.promotions.views.FeaturePromotionActivity;
import com.torrevik.referral.ReferralActivity;
import com.torrevik.retirement.views.AccountTypeQuestionActivity;
import com.torrevik.retirement.views.ChooseAccountTypeActivity;
import com.torrevik.retirement.views.RetirementFundingActivity;
import com.torrevik.retirement.views.RetirementFundingIntroActivity;
import com.torrevik.review.AskForReviewActivity;
import com.torrevik.rules.AddRuleToSpendingActivity;
import com.torrevik.rules.create.views.CreateRuleActivity;
import com.torrevik.rules.list.ListRulesActivity;
import com.torrevik.rules.stale.views.StaleRuleDetailActivity;
import com.torrevik.rules.suggested.views.SolteVioActivity;
import com.torrevik.rules.suggested.views.SuggestedStartingRuleActivity;
import com.torrevik.settings.passcode.views.PasscodeSettingsActivity;
import com.torrevik.signup.views.BiometricActivity;
import com.torrevik.signup.views.ConfirmationCodeActivity;
import com.torrevik.signup.views.PasscodeActivity;
import com.torrevik.signup.views.PhoneNumberActivity;
import com.torrevik.signup.views.SignUpCodeActivity;
import com.torrevik.smsverification.views.SmsVerificationActivity;
import com.torrevik.spending.card.PrerequisiteForCardActivity;
import com.torrevik.spending.funding.FundSpendingAccountActivity;
import com.torrevik.spending.introduction.SpendingIntroductionActivity;
import com.torrevik.summary.views.GoalsSummaryActivity;
import com.torrevik.survey.SurveyActivity;
import com.torrevik.tierzero.TierZeroProductSelectorActivity;
import com.torrevik.transactions.TransactionsActivity;
import com.torrevik.transactions.detail.TransactionDetailActivity;
import com.torrevik.transfers.views.TransferActivity;
import com.torrevik.transfers.views.TransferPreviewActivity;
import com.torrevik.transfers.views.UpcomingTransferDetailActivity;
import com.torrevik.transfers.views.UpcomingTransfersActivity;
import com.torrevik.upsell.spending.views.SpendingUpsellActivity;
import com.torrevik.wallet.views.AllAccountsActivity;
import com.torrevik.wallet.views.PreInvestmentGoalDetailActivity;
import comments.CommentsUseCaseFactory;
import comments2.CommentUseCaseFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import daltetro.DalteTroProvider;
import dalvora.injection.DalvoRaSuggestionActivityInjector;
import data.session.TokenManager;
import deeplink.ReferralLinkService;
import dynamicfeature.DynamicFeatureManager;
import dynamicmodule.DynamicModuleManager;
import eldador.TelreTixFragment;
import elvevio.details.ElveVioDetailsFragment;
import evvaFen.EvvaFenUseCaseFactory;
import features.FeatureProviderFactory;
import feed.FeedFactory;
import feed.viewmodels.FeedItemViewModelFactory;
import feed.viewmodels.FeedPromptFactory;
import goals.indexing.GoalIndexer;
import interceptors.UserAgentInterceptor;
import investments.injection.ConfirmPortfolioSelectionInjector;
import investments.injection.CustomerDormeLioInjector;
import investments.injection.InvestFinraQuestionsInjector;
import investments.injection.InvestInitialFundingInjector;
import investments.injection.InvestOneTimeFundingInfoInjector;
import investments.injection.InvestPortfolioDetailInjector;
import investments.injection.InvestPortfolioSelectInjector;
import investments.injection.InvestTermsInjector;
import investments.injection.NonAmericanCitizenInjector;
import investments.injection.RiskQuestionsInjector;
import javax.inject.Provider;
import legacy.component.LegacyComponent;
import legacy.feature.LegacyFeature;
import linkbank.LinkBankInfoInjector;
import mitaria.MitaRiaUseCaseFactory;
import membership2.MembershipInjector;
import membership2.MembershipPreviewSheet;
import membership2.TrackingAwareInjector;
import retirement.goals.RetirementGoalFactory;
import safetynet.SafetyNetFactory;
import support.factory.ZendeskUseCaseFactory;
import survey.factory.SurveyCoordinatorFactory;
import tracking.custom.CustomVariableTracker;
import transactions.TransactionRequestFactory;
import transfer2.TransferUseCaseFactory;
import ui.pin.CardPinActivityInjector;

/**
 * The activity-level component that QApplication builds last. It takes the data component for the
 * services, stores and core objects, and FeatureModule, AppModule and DynamicFeatureProvider for the
 * app-wide objects. Providers made from the modules are scoped to this component (one instance each);
 * use cases and repositories are built anew for every injection, as their classes hold no state.
 */
public final class AppComponent implements ActivityComponent {
  /**
   * Read by provider lambdas and also, outside them, by the GoalDetailsActivity and
   * PortfolioDetailsActivity injections, which call provideNotifications on it at each injection.
   */
  private final FeatureModule featureModule;

  /**
   * Only the provider lambdas in initialize call it, so each of its provide methods runs once per
   * scoped provider, at that provider's first successful get.
   */
  private final AppModule appModule;

  /**
   * Read only by budgetService2Provider through loadService and budgetSuspendServiceProvider
   * through loadFeature, both given the data component's session store.
   */
  private final DynamicFeatureProvider dynamicFeatureProvider;

  /**
   * Source of Gson, the stores, the sync engine, the dispatcher, preferences and each API service.
   * The type is spelled out in full because its simple name, AppComponent, is the same as this
   * class.
   */
  private final app.di4.AppComponent dataComponent;

  /**
   * Like every Provider field below, this is assigned once in initialize; after that, get()
   * returns one shared analytics2.AnalyticsTracker for the life of this component.
   */
  private Provider<analytics2.AnalyticsTracker> analyticsTrackerProvider;

  /**
   * A different type from the field above, app.analytics.AnalyticsTracker. It is handed out by
   * analyticsTracker() and fed to TrackingServices, AuthTracking and the app lifecycle observer.
   */
  private Provider<app.analytics.AnalyticsTracker> analyticsTrackerProvider2;

  /**
   * One ErrorReporter shared by TrackingServices, PushTokenUpdater, AuthTracking and MainActivity
   * injection.
   */
  private Provider<ErrorReporter> errorReporterProvider;

  private Provider<IterableService> iterableServiceProvider;

  /**
   * One AppNavigator shared by many screens, under names such as qZendesk and zendesk, and by the
   * navigation factory and FeedPromptFactory.
   */
  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<IndexCleaner> indexCleanerProvider;

  private Provider<InstallTracker> installTrackerProvider;

  private Provider<FraudTracker> fraudTrackerProvider;

  private Provider<AppUpdater> appUpdaterProvider;

  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private Provider<ReferralLinkService> referralLinkServiceProvider;

  private Provider<EmbedLauncher> embedLauncherProvider;

  private Provider<FacebookClient> facebookClientProvider;

  /**
   * One ToggleState shared by the screens that receive it as appSessionState, appState or through
   * their injector helpers, and by the deep-link router.
   */
  private Provider<ToggleState> toggleStateProvider;

  private Provider<SdkInitializer> sdkInitializerProvider;

  /**
   * Loaded through the dynamic feature provider. TransactionDetailActivity,
   * AllaRelYourExpensesActivity, PriorityDownloadAccess, the popup manager and the deep-link
   * router all receive this one instance.
   */
  private Provider<BudgetService2> budgetService2Provider;

  private Provider<CustomVariableTracker> customVariableTrackerProvider;

  private Provider<PopupManager> popupManagerProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<GoalIndexer> goalIndexerProvider;

  private Provider<BingImageSearchRepository> bingImageSearchRepositoryProvider;

  /**
   * Loaded through loadFeature rather than loadService; the TransactionsActivity injection is its
   * only reader.
   */
  private Provider<BudgetSuspendService> budgetSuspendServiceProvider;

  /**
   * Read only by the deep-link router's provider.
   */
  private Provider<NavigationFactory> navigationFactoryProvider;

  private Provider<IntentFactory> intentFactoryProvider;

  /**
   * Reaches a screen only through the MainActivity injection, via injectSchedulers.
   */
  private Provider<DeepLinkRouter> deepLinkRouterProvider;

  private Provider<DeviceSafetyChecker> deviceSafetyCheckerProvider;

  /**
   * Private, so Builder.build is the only way in. initialize runs last, so every provider field is
   * set before the object leaves the constructor.
   */
  private AppComponent(FeatureModule featureModuleParam, AppModule appModuleParam,
      DynamicFeatureProvider dynamicFeatureProviderParam, app.di4.AppComponent dataComponentParam) {
    this.featureModule = featureModuleParam;
    this.appModule = appModuleParam;
    this.dynamicFeatureProvider = dynamicFeatureProviderParam;
    this.dataComponent = dataComponentParam;
    initialize();
  }

  /**
   * Returns a new Builder. applicationModule, dynamicModule and dataComponent must be set before
   * build; integrationsModule may be left out.
   */
  public static ActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every provider is lazy: nothing is created until it is first read, so the order here only
   * matters for the fields that a lambda reads, which are all set before any get() can run.
   */
  private void initialize() {
    // Built by appModule from the context and backend config. TrackingServices and several
    // providers below read this field, so every wrapper that newAnalyticsTracker makes is built on
    // this same instance.
    this.analyticsTrackerProvider = DoubleCheck.provider(() -> appModule.provideMixpanel(dataComponent.getContext(), dataComponent.getBackendConfig()));
    // The second tracker, also built from the context and backend config; TrackingServices takes
    // it as its second argument.
    this.analyticsTrackerProvider2 = DoubleCheck.provider(() -> appModule.provideAdjust(dataComponent.getContext(), dataComponent.getBackendConfig()));
    // Takes no inputs, so creating it pulls in no other provider and nothing from the data
    // component.
    this.errorReporterProvider = DoubleCheck.provider(() -> appModule.provideStorageCache());
    // Built from the context and backend config; shared by TrackingServices, AuthTracking,
    // QFcmListenerService and MainActivity injection.
    this.iterableServiceProvider = DoubleCheck.provider(() -> appModule.provideBackendClient(dataComponent.getContext(), dataComponent.getBackendConfig()));
    // newAnalyticsTracker() runs inside the lambda, so the tracker this AppNavigator receives is
    // built at its first get(). That same get also creates the four tracking providers if they do
    // not exist yet.
    this.appNavigatorProvider = DoubleCheck.provider(() -> appModule.provideZendesk(dataComponent.getContext(), newAnalyticsTracker(), dataComponent.getBackendConfig()));
    // Built from the V2 savings goal and investments stacks. goalIndexerProvider below takes the
    // v1 pair instead, so the two objects reach goals through different repositories.
    this.indexCleanerProvider = DoubleCheck.provider(() -> appModule.provideSavingsGoalsSync(dataComponent.getContext(), newSavingsGoalUseCaseFactory(), newInvestmentsFactory(), dataComponent.getBackendConfig()));
    // Receives a fresh AnalyticsTracker wrapper and also the scoped analytics2 tracker that the
    // wrapper's TrackingServices was built from.
    this.installTrackerProvider = DoubleCheck.provider(() -> appModule.provideAnalyticsTracker(dataComponent.getContext(), newAnalyticsTracker(), analyticsTrackerProvider.get(), dataComponent.getPreferences()));
    // Needs only the backend config; shared by the app lifecycle observer, AuthTracking and
    // MainActivity injection.
    this.fraudTrackerProvider = DoubleCheck.provider(() -> appModule.provideSift(dataComponent.getBackendConfig()));
    // Needs only the context; its one reader is the app lifecycle observer's provider.
    this.appUpdaterProvider = DoubleCheck.provider(() -> appModule.provideAppUpdateManager(dataComponent.getContext()));
    // The first get() also forces both analytics providers, the fraud tracker and the app updater.
    // The VerificationUseCaseFactory and UserUseCases passed here are built once, at that get(),
    // and are not the instances that screens receive.
    this.appLifecycleObserverProvider = DoubleCheck.provider(() -> featureModule.provideAppLifecycle(analyticsTrackerProvider.get(), analyticsTrackerProvider2.get(), fraudTrackerProvider.get(), appUpdaterProvider.get(), newVerificationUseCaseFactory(), newUserUseCases(), dataComponent.getPreferences()));
    // Built once from the context and Gson, and handed to many screens as branch, qBranch,
    // navigator or injector arguments.
    this.referralLinkServiceProvider = DoubleCheck.provider(() -> appModule.provideJsonService(dataComponent.getContext(), dataComponent.getGson()));
    // Takes no inputs; embedLauncher() is its only reader.
    this.embedLauncherProvider = DoubleCheck.provider(() -> appModule.provideMixpanelEvents());
    // The FacebookClient comes from appModule.provideStorage with the context;
    // EmailMissingActivity, MainActivity and AuthBottomSheetFragment share it.
    this.facebookClientProvider = DoubleCheck.provider(() -> appModule.provideStorage(dataComponent.getContext()));
    // Built by featureModule with no arguments, so nothing from the data component goes into this
    // ToggleState.
    this.toggleStateProvider = DoubleCheck.provider(() -> featureModule.provideAppSessionState());
    // Built from the context and Gson; read through sdkInitializer().
    this.sdkInitializerProvider = DoubleCheck.provider(() -> appModule.provideJsonStore(dataComponent.getContext(), dataComponent.getGson()));
    // Loaded once through dynamicFeatureProvider.loadService, given the DynamicFeatureManager that
    // the data component returns from getSessionStore.
    this.budgetService2Provider = DoubleCheck.provider(() -> dynamicFeatureProvider.loadService(dataComponent.getSessionStore()));
    // Takes no inputs; read by the popup manager and by AccountSettingDetailsActivity as
    // surveyMonkey.
    this.customVariableTrackerProvider = DoubleCheck.provider(() -> appModule.provideSurveyMonkey());
    // The widest provider. Its first get() can create seven scoped objects before the PopupManager
    // itself: the budget service, the custom variable tracker, both analytics trackers, the fraud
    // tracker, the app updater and the app lifecycle observer. The milestones and EvvaFen
    // factories and the UserUseCases passed here are built once, at that get.
    this.popupManagerProvider = DoubleCheck.provider(() -> featureModule.provideMilestones(newMilestonesFactory(), budgetService2Provider.get(), newEvvaFenUseCaseFactory(), analyticsTrackerProvider.get(), newUserUseCases(), customVariableTrackerProvider.get(), dataComponent.getDateTimeFormatter(), dataComponent.getPreferences(), dataComponent.getAnalytics(), appLifecycleObserverProvider.get()));
    // Built from the context alone; the many screens that take a resourceProvider share it.
    this.resourceProviderProvider = DoubleCheck.provider(() -> featureModule.provideContextHelper(dataComponent.getContext()));
    // Built from the v1 savings goal and investment stacks, unlike indexCleanerProvider above. The
    // goal indexer shared by screens, PriorityDownloadAccess and GoalCreator is this one.
    this.goalIndexerProvider = DoubleCheck.provider(() -> appModule.provideSavingsGoals(dataComponent.getContext(), newSavingsGoalUseCaseFactory2(), newInvestmentUseCaseFactory(), dataComponent.getBackendConfig()));
    // Built from the data component's ApiErrorHandler, returned by getRepository, and Gson;
    // GoalCreationActivity and WebImageSearchActivity share it.
    this.bingImageSearchRepositoryProvider = DoubleCheck.provider(() -> appModule.provideApi(dataComponent.getRepository(), dataComponent.getGson()));
    // The second object from the dynamic feature provider, through loadFeature. It is kept apart
    // from budgetService2Provider, so each of the two is loaded once on its own.
    this.budgetSuspendServiceProvider = DoubleCheck.provider(() -> dynamicFeatureProvider.loadFeature(dataComponent.getSessionStore()));
    // Depends on the AppNavigator, so resolving it first also creates that navigator.
    this.navigationFactoryProvider = DoubleCheck.provider(() -> featureModule.provideDeepLinkActionFactory(appNavigatorProvider.get()));
    // Takes no inputs; read only by the deep-link router's provider below.
    this.intentFactoryProvider = DoubleCheck.provider(() -> featureModule.provideDeepLinkIntentFactory());
    // Its first get() builds a full set of v1 use cases and factories, and these go only to the
    // router; screens get separate instances from the same new* methods. It also forces the budget
    // service, ToggleState, the navigation factory (and with it the AppNavigator) and the intent
    // factory.
    this.deepLinkRouterProvider = DoubleCheck.provider(() -> featureModule.provideDeepLinkHandler(budgetService2Provider.get(), newEvvaFenUseCaseFactory(), newElveVioUseCases(), newCustomerUseCases(), newInvestmentUseCaseFactory(), newMembershipUseCaseFactory2(), newMissionUseCaseFactory(), newUserUseCases(), newZenleDorUseCaseFactory2(), newUserGroupFactory(), dataComponent.getPreferences(), dataComponent.getBackendConfig(), dataComponent.getMembershipRepository(), toggleStateProvider.get(), dataComponent.getAnalytics(), newAccountUseCaseFactory2(), newTransactionsFactory(), newUserGroupAccountFactory(), navigationFactoryProvider.get(), intentFactoryProvider.get()));
    // Combines the SafetyNet factory, the backend config and a fresh AnalyticsTracker built at the
    // first get(). AuthBottomSheetFragment and EmailAuthActivity share the result.
    this.deviceSafetyCheckerProvider = DoubleCheck.provider(() -> appModule.provideSafetyNet(dataComponent.getContext(), newSafetyNetFactory(), dataComponent.getBackendConfig(), newAnalyticsTracker()));
  }

  /**
   * Each call makes a new TrackingServices, but the four services inside come from scoped
   * providers, so any two wrappers are built on the same four instances.
   */
  private TrackingServices newTrackingServices() {
    return new TrackingServices(analyticsTrackerProvider.get(), analyticsTrackerProvider2.get(), errorReporterProvider.get(), iterableServiceProvider.get());
  }

  /**
   * The tracking that most inject methods pass to BaseActivityInjector.injectTracking. Each
   * injection gets its own wrapper over the shared services, so a screen's tracker is never the
   * same object as another screen's.
   */
  private app.analytics2.AnalyticsTracker newAnalyticsTracker() {
    return new app.analytics2.AnalyticsTracker(newTrackingServices());
  }

  /**
   * In the comments below, V2 means a stack built on the coroutine dispatcher, a V2 service and
   * app.storage repositories over getStorageV2. v1 means a stack on the older service and disk
   * repositories over getStorage2. Every V2 API repository takes these same five inputs in this
   * order.
   */
  private SavingsGoalsApiRepositoryV2 newSavingsGoalsApiRepositoryV2() {
    return new SavingsGoalsApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getSavingsGoalsServiceV2());
  }

  /**
   * app.storage disk repositories read the data component's CoroutineDataRepository, which
   * getStorageV2 returns.
   */
  private app.storage.SavingsGoalRepository newSavingsGoalRepository() {
    return new app.storage.SavingsGoalRepository(dataComponent.getStorageV2());
  }

  /**
   * The V2 image store; the investments factory builds its own copy through the same method.
   */
  private app.storage.GoalImageRepository newGoalImageRepository() {
    return new app.storage.GoalImageRepository(dataComponent.getStorageV2());
  }

  /**
   * Takes no inputs. Each call gives a separate mapper, so the factory and the SavingsGoalMapper
   * built beside it hold two distinct instances.
   */
  private GoalImageMapper newGoalImageMapper() {
    return new GoalImageMapper();
  }

  /**
   * Builds its own GoalImageMapper, separate from the one passed next to it in
   * newSavingsGoalUseCaseFactory, and needs Gson and the date-time formatter.
   */
  private SavingsGoalMapper newSavingsGoalMapper() {
    return new SavingsGoalMapper(dataComponent.getGson(), dataComponent.getDateTimeFormatter(), newGoalImageMapper());
  }

  /**
   * The V2 savings goal stack. newSavingsGoalUseCaseFactory2 builds the v1 counterpart, and
   * screens take one or the other in fields that are often named alike.
   */
  private savingsgoals.factory.SavingsGoalUseCaseFactory newSavingsGoalUseCaseFactory() {
    return new savingsgoals.factory.SavingsGoalUseCaseFactory(newSavingsGoalsApiRepositoryV2(), newSavingsGoalRepository(), newGoalImageRepository(), newSavingsGoalMapper(), newGoalImageMapper());
  }

  /**
   * Built over the V2 investment service with the dispatcher.
   */
  private InvestmentApiRepositoryV2 newInvestmentApiRepositoryV2() {
    return new InvestmentApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getInvestmentServiceV2());
  }

  /**
   * Investment goals, portfolios and goal images each get their own app.storage repository over
   * getStorageV2.
   */
  private app.storage.InvestmentGoalRepository newInvestmentGoalRepository() {
    return new app.storage.InvestmentGoalRepository(dataComponent.getStorageV2());
  }

  private PortfolioRepository newPortfolioRepository() {
    return new PortfolioRepository(dataComponent.getStorageV2());
  }

  /**
   * Takes no inputs. InvestmentsFactory receives one directly and a second one inside
   * InvestmentGoalMapper.
   */
  private InvestPortfolioMapper newInvestPortfolioMapper() {
    return new InvestPortfolioMapper();
  }

  /**
   * Builds its own GoalImageMapper and InvestPortfolioMapper, and takes Gson as well.
   */
  private InvestmentGoalMapper newInvestmentGoalMapper() {
    return new InvestmentGoalMapper(newGoalImageMapper(), newInvestPortfolioMapper(), dataComponent.getGson());
  }

  /**
   * The V2 investments stack of seven parts. InvestmentUseCaseFactory below takes the same three
   * mappers but v1 repositories.
   */
  private InvestmentsFactory newInvestmentsFactory() {
    return new InvestmentsFactory(newInvestmentApiRepositoryV2(), newInvestmentGoalRepository(), newPortfolioRepository(), newGoalImageRepository(), newInvestmentGoalMapper(), newInvestPortfolioMapper(), newGoalImageMapper());
  }

  /**
   * Unlike the repositories built with a sync engine, this client gets only Gson and the version
   * check service.
   */
  private VersionCheckClient newVersionCheckClient() {
    return new VersionCheckClient(dataComponent.getGson(), dataComponent.getVersionCheckService());
  }

  /**
   * Version status is kept in the RxDataRepository that getStorage2 returns.
   */
  private VersionStatusRepository newVersionStatusRepository() {
    return new VersionStatusRepository(dataComponent.getStorage2());
  }

  private VersionStatusMapper newVersionStatusMapper() {
    return new VersionStatusMapper();
  }

  /**
   * Built fresh for the app lifecycle observer's provider and for BannerPresenter injection.
   */
  private VerificationUseCaseFactory newVerificationUseCaseFactory() {
    return new VerificationUseCaseFactory(newVersionCheckClient(), newVersionStatusRepository(), newVersionStatusMapper());
  }

  /**
   * The v1 connected-user store, built from the RxDataRepository and preferences; the V2
   * ConnectedUserRepository uses getStorageV2 instead.
   */
  private ConnectedUsersRepository newConnectedUsersRepository() {
    return new ConnectedUsersRepository(dataComponent.getStorage2(), dataComponent.getPreferences());
  }

  /**
   * Uses both the user service and the OAuth service and needs the backend config;
   * UserApiRepository is the V2 counterpart, with the dispatcher.
   */
  private app.repository.AccountRepository newAccountRepository() {
    return new app.repository.AccountRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getUserService(), dataComponent.getOAuthService(), dataComponent.getBackendConfig());
  }

  private UserMapper newUserMapper() {
    return new UserMapper(dataComponent.getDateTimeFormatter());
  }

  /**
   * The v1 user stack. UserUseCaseFactory below has the same six-argument shape, with the V2 store
   * and API repository swapped in; the sync engine, mapper, data clearer and preferences sit in
   * the same places.
   */
  private UserUseCases newUserUseCases() {
    return new UserUseCases(newConnectedUsersRepository(), newAccountRepository(), dataComponent.getSyncEngine(), newUserMapper(), dataComponent.getLocalRepository(), dataComponent.getPreferences());
  }

  /**
   * One client covers both the customer and card services; CustomerApiRepositoryV2 takes the V2
   * versions of the same two.
   */
  private CustomerApiClient newCustomerApiClient() {
    return new CustomerApiClient(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getCustomerService(), dataComponent.getCardService());
  }

  /**
   * The v1 customer store over getStorage2. newSnoozeRepository builds another instance through
   * this same method.
   */
  private app.data.repository2.CustomerInfoRepository newCustomerInfoRepository() {
    return new app.data.repository2.CustomerInfoRepository(dataComponent.getStorage2());
  }

  private CustomerInfoMapper newCustomerInfoMapper() {
    return new CustomerInfoMapper(dataComponent.getGson(), dataComponent.getDateTimeFormatter());
  }

  /**
   * The v1 customer stack, built with preferences. customerUseCases() returns a new one at each
   * call.
   */
  private CustomerUseCases newCustomerUseCases() {
    return new CustomerUseCases(newCustomerApiClient(), newCustomerInfoRepository(), newCustomerInfoMapper(), dataComponent.getPreferences());
  }

  private MilestonesRepository newMilestonesRepository() {
    return new MilestonesRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getMilestonesService());
  }

  /**
   * Used only as an argument of the popup manager's provider, so it is built once in practice.
   */
  private MilestonesFactory newMilestonesFactory() {
    return new MilestonesFactory(newMilestonesRepository());
  }

  private PwywRepository newPwywRepository() {
    return new PwywRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getPWYWService());
  }

  /**
   * Built over the v1 PWYW service for the popup manager and the deep-link router; PwywUseCases
   * below uses the V2 service.
   */
  private EvvaFenUseCaseFactory newEvvaFenUseCaseFactory() {
    return new EvvaFenUseCaseFactory(newPwywRepository());
  }

  /**
   * The v1 savings goal API repository, on the older service and without the dispatcher.
   */
  private app.repository.SavingsGoalRepository newSavingsGoalRepository2() {
    return new app.repository.SavingsGoalRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getSavingsGoalsService());
  }

  private app.data.repository2.SavingsGoalRepository newSavingsGoalRepository3() {
    return new app.data.repository2.SavingsGoalRepository(dataComponent.getStorage2());
  }

  private app.data.repository2.GoalImageRepository newGoalImageRepository2() {
    return new app.data.repository2.GoalImageRepository(dataComponent.getStorage2());
  }

  /**
   * The v1 savings goal stack. It shares the SavingsGoalMapper and GoalImageMapper classes with
   * the V2 stack, but each call builds new instances of them.
   */
  private app.di.providers.SavingsGoalUseCaseFactory newSavingsGoalUseCaseFactory2() {
    return new app.di.providers.SavingsGoalUseCaseFactory(newSavingsGoalRepository2(), newSavingsGoalRepository3(), newGoalImageRepository2(), newSavingsGoalMapper(), newGoalImageMapper());
  }

  /**
   * The v1 investment API repository, on the older service and without the dispatcher.
   */
  private InvestmentRepository newInvestmentRepository() {
    return new InvestmentRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getInvestmentService());
  }

  private app.data.repository2.InvestmentGoalRepository newInvestmentGoalRepository2() {
    return new app.data.repository2.InvestmentGoalRepository(dataComponent.getStorage2());
  }

  private InvestPortfolioRepository newInvestPortfolioRepository() {
    return new InvestPortfolioRepository(dataComponent.getStorage2());
  }

  /**
   * The v1 investment stack. investmentUseCases() returns it, and most investment onboarding
   * screens get it through injectHelper.
   */
  private InvestmentUseCaseFactory newInvestmentUseCaseFactory() {
    return new InvestmentUseCaseFactory(newInvestmentRepository(), newInvestmentGoalRepository2(), newInvestPortfolioRepository(), newGoalImageRepository2(), newInvestmentGoalMapper(), newInvestPortfolioMapper(), newGoalImageMapper());
  }

  /**
   * Takes no inputs; launchTracker() returns a new one per call, so each caller gets its own
   * instance.
   */
  private LaunchTracker newLaunchTracker() {
    return new LaunchTracker();
  }

  /**
   * Mirrors CustomerApiClient with the V2 customer and card services plus the dispatcher.
   */
  private CustomerApiRepositoryV2 newCustomerApiRepositoryV2() {
    return new CustomerApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getCustomerServiceV2(), dataComponent.getCardServiceV2());
  }

  private app.storage.CustomerInfoRepository newCustomerInfoRepository2() {
    return new app.storage.CustomerInfoRepository(dataComponent.getStorageV2());
  }

  /**
   * The V2 customer stack. AccountSettingDetailsActivity receives both this and CustomerUseCases,
   * in separate fields.
   */
  private CustomerUseCaseFactory newCustomerUseCaseFactory() {
    return new CustomerUseCaseFactory(newCustomerApiRepositoryV2(), newCustomerInfoRepository2(), newCustomerInfoMapper(), dataComponent.getPreferences());
  }

  private DrareNorApiRepositoryV2 newDrareNorApiRepositoryV2() {
    return new DrareNorApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getDrareNorServiceV2());
  }

  private app.storage.DrareNorRepository newDrareNorRepository() {
    return new app.storage.DrareNorRepository(dataComponent.getStorageV2());
  }

  /**
   * Needs only the date-time formatter; both recurring funding stacks build their own.
   */
  private DrareNorMapper newDrareNorMapper() {
    return new DrareNorMapper(dataComponent.getDateTimeFormatter());
  }

  /**
   * The V2 recurring funding stack, given to TelreTixFragment, MyCardActivity and
   * DrareNorActivity; DrareNorUseCases below is the v1 one.
   */
  private DrareNorFactory newDrareNorFactory() {
    return new DrareNorFactory(newDrareNorApiRepositoryV2(), newDrareNorRepository(), newDrareNorMapper());
  }

  /**
   * The V2 rules API repository over getRulesServiceV2.
   */
  private BellaTiaApiRepositoryV2 newBellaTiaApiRepositoryV2() {
    return new BellaTiaApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getRulesServiceV2());
  }

  /**
   * Besides storage, this repository reads preferences, as its v1 counterpart does.
   */
  private app.storage.ZenleDorRepository newZenleDorRepository() {
    return new app.storage.ZenleDorRepository(dataComponent.getStorageV2(), dataComponent.getPreferences());
  }

  private ZenleDorMapper newZenleDorMapper() {
    return new ZenleDorMapper(dataComponent.getGson());
  }

  private ZenleDor2GoalMapper newZenleDor2GoalMapper() {
    return new ZenleDor2GoalMapper();
  }

  /**
   * The V2 rules stack from the bellatia package. app.savings.data.ZenleDorUseCaseFactory, built
   * by newZenleDorUseCaseFactory2, is the v1 one.
   */
  private bellatia.usecases.ZenleDorUseCaseFactory newZenleDorUseCaseFactory() {
    return new bellatia.usecases.ZenleDorUseCaseFactory(newBellaTiaApiRepositoryV2(), newZenleDorRepository(), newZenleDorMapper(), newZenleDor2GoalMapper());
  }

  private MembershipApiRepositoryV2 newMembershipApiRepositoryV2() {
    return new MembershipApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getMembershipServiceV2());
  }

  /**
   * The V2 membership store over getStorageV2.
   */
  private app.storage.MembershipRepository newMembershipRepository() {
    return new app.storage.MembershipRepository(dataComponent.getStorageV2());
  }

  private MembershipMapper newMembershipMapper() {
    return new MembershipMapper(dataComponent.getGson());
  }

  /**
   * Built over the V2 features service with the dispatcher.
   */
  private FeaturesApiRepositoryV2 newFeaturesApiRepositoryV2() {
    return new FeaturesApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getFeaturesServiceV2());
  }

  /**
   * Built here only as an input to the membership3 factory below.
   */
  private FeatureUseCaseFactory newFeatureUseCaseFactory() {
    return new FeatureUseCaseFactory(newFeaturesApiRepositoryV2(), dataComponent.getPreferences());
  }

  /**
   * The V2 membership stack. Besides its API repository, store and mapper, it takes a fresh
   * FeatureUseCaseFactory and preferences.
   */
  private membership3.MembershipUseCaseFactory newMembershipUseCaseFactory() {
    return new membership3.MembershipUseCaseFactory(newMembershipApiRepositoryV2(), newMembershipRepository(), newMembershipMapper(), newFeatureUseCaseFactory(), dataComponent.getPreferences());
  }

  private PWYWApiRepositoryV2 newPWYWApiRepositoryV2() {
    return new PWYWApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getPWYWServiceV2());
  }

  /**
   * Built over the V2 PWYW API repository; TelreTixFragment and MembershipActivity receive it.
   */
  private PwywUseCases newPwywUseCases() {
    return new PwywUseCases(newPWYWApiRepositoryV2());
  }

  /**
   * The V2 connected-user store, over getStorageV2 plus preferences.
   */
  private ConnectedUserRepository newConnectedUserRepository() {
    return new ConnectedUserRepository(dataComponent.getStorageV2(), dataComponent.getPreferences());
  }

  /**
   * The V2 user API repository: the user and OAuth V2 services plus the backend config.
   */
  private UserApiRepository newUserApiRepository() {
    return new UserApiRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getUserServiceV2(), dataComponent.getOAuthServiceV2(), dataComponent.getBackendConfig());
  }

  /**
   * The V2 user stack, given to TelreTixFragment, CommentsActivity, GoalDetailsActivity and
   * several other screens.
   */
  private UserUseCaseFactory newUserUseCaseFactory() {
    return new UserUseCaseFactory(newConnectedUserRepository(), newUserApiRepository(), dataComponent.getSyncEngine(), newUserMapper(), dataComponent.getLocalRepository(), dataComponent.getPreferences());
  }

  /**
   * Reads the same V2 user group service getter as the user group account repository below.
   */
  private UserGroupApiRepositoryV2 newUserGroupApiRepositoryV2() {
    return new UserGroupApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getUserGroupServiceV2());
  }

  private UserGroupDiskRepository newUserGroupDiskRepository() {
    return new UserGroupDiskRepository(dataComponent.getStorageV2());
  }

  private UserGroupMapper newUserGroupMapper() {
    return new UserGroupMapper(dataComponent.getGson());
  }

  /**
   * The V2 user group stack.
   */
  private UserGroupUseCaseFactory newUserGroupUseCaseFactory() {
    return new UserGroupUseCaseFactory(newUserGroupApiRepositoryV2(), newUserGroupDiskRepository(), newUserGroupMapper());
  }

  private AccountApiRepositoryV2 newAccountApiRepositoryV2() {
    return new AccountApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getAccountServiceV2());
  }

  /**
   * The V2 account store over getStorageV2.
   */
  private app.storage.AccountRepository newAccountRepository2() {
    return new app.storage.AccountRepository(dataComponent.getStorageV2());
  }

  /**
   * Needs Gson and the date-time formatter; both account stacks build their own.
   */
  private AccountMapper newAccountMapper() {
    return new AccountMapper(dataComponent.getGson(), dataComponent.getDateTimeFormatter());
  }

  /**
   * Builds its API repository inline rather than through a separate method; only
   * AllAccountsActivity injection calls this.
   */
  private MitaRiaUseCaseFactory newMitaRiaUseCaseFactory() {
    return new MitaRiaUseCaseFactory(new MitaRiaApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getMitaRiaServiceV2()));
  }

  /**
   * The V2 account stack, in the accounts.factory package.
   */
  private accounts.factory.AccountUseCaseFactory newAccountUseCaseFactory() {
    return new accounts.factory.AccountUseCaseFactory(newAccountApiRepositoryV2(), newAccountRepository2(), newAccountMapper());
  }

  private UserGroupAccountApiRepositoryV2 newUserGroupAccountApiRepositoryV2() {
    return new UserGroupAccountApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getUserGroupServiceV2());
  }

  private SharedAccountRepository newSharedAccountRepository() {
    return new SharedAccountRepository(dataComponent.getStorageV2());
  }

  private UserGroupAccountMapper newUserGroupAccountMapper() {
    return new UserGroupAccountMapper(dataComponent.getGson());
  }

  /**
   * The V2 shared-account stack: the user group V2 service, SharedAccountRepository and
   * UserGroupAccountMapper.
   */
  private UserGroupAccountUseCaseFactory newUserGroupAccountUseCaseFactory() {
    return new UserGroupAccountUseCaseFactory(newUserGroupAccountApiRepositoryV2(), newSharedAccountRepository(), newUserGroupAccountMapper());
  }

  private BanksApiRepositoryV2 newBanksApiRepositoryV2() {
    return new BanksApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getBankConnectionsServiceV2());
  }

  private BankConnectionRepository newBankConnectionRepository() {
    return new BankConnectionRepository(dataComponent.getStorageV2());
  }

  private BankConnectionMapper newBankConnectionMapper() {
    return new BankConnectionMapper(dataComponent.getGson(), dataComponent.getDateTimeFormatter());
  }

  /**
   * The V2 bank connections stack; BankUseCaseFactory below is the v1 one.
   */
  private BanksFactory newBanksFactory() {
    return new BanksFactory(newBanksApiRepositoryV2(), newBankConnectionRepository(), newBankConnectionMapper());
  }

  /**
   * The v1 rules API repository over getRulesService.
   */
  private RulesRepository newRulesRepository() {
    return new RulesRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getRulesService());
  }

  /**
   * The v1 rules store, over getStorage2 plus preferences.
   */
  private app.data.repository2.ZenleDorRepository newZenleDorRepository2() {
    return new app.data.repository2.ZenleDorRepository(dataComponent.getStorage2(), dataComponent.getPreferences());
  }

  /**
   * The v1 rules stack. It shares its mapper classes with the V2 stack, but gets new instances of
   * them.
   */
  private app.savings.data.ZenleDorUseCaseFactory newZenleDorUseCaseFactory2() {
    return new app.savings.data.ZenleDorUseCaseFactory(newRulesRepository(), newZenleDorRepository2(), newZenleDorMapper(), newZenleDor2GoalMapper());
  }

  private FentaZaRepository newFentaZaRepository() {
    return new FentaZaRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getGoalsService());
  }

  /**
   * Built over the v1 goals service; DalvoRaSuggestionActivity and GoalSuggestionsActivity receive
   * it.
   */
  private FentaZaFactory newFentaZaFactory() {
    return new FentaZaFactory(newFentaZaRepository());
  }

  /**
   * The v1 account API repository over AccountService.
   */
  private AccountRepository2 newAccountRepository22() {
    return new AccountRepository2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getAccountService());
  }

  private AccountsRepository newAccountsRepository() {
    return new AccountsRepository(dataComponent.getStorage2());
  }

  /**
   * The v1 account stack in app.account.provider; PriorityDownloadAccess and the deep-link router
   * take this one.
   */
  private app.account.provider.AccountUseCaseFactory newAccountUseCaseFactory2() {
    return new app.account.provider.AccountUseCaseFactory(newAccountRepository22(), newAccountsRepository(), newAccountMapper());
  }

  private app.repository.BankConnectionsRepository newBankConnectionsRepository() {
    return new app.repository.BankConnectionsRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getBankConnectionsService());
  }

  private app.data.repository2.BankConnectionsRepository newBankConnectionsRepository2() {
    return new app.data.repository2.BankConnectionsRepository(dataComponent.getStorage2());
  }

  /**
   * The v1 bank stack; it shares its BankConnectionMapper class with the V2 stack, in a separate
   * instance.
   */
  private BankUseCaseFactory newBankUseCaseFactory() {
    return new BankUseCaseFactory(newBankConnectionsRepository(), newBankConnectionsRepository2(), newBankConnectionMapper());
  }

  /**
   * The v1 membership API repository over getMembershipService.
   */
  private app.repository.MembershipRepository newMembershipRepository2() {
    return new app.repository.MembershipRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getMembershipService());
  }

  /**
   * The active membership store over getStorage2; newMembershipGiftingRepository builds another
   * instance of it.
   */
  private ActiveMembershipRepository newActiveMembershipRepository() {
    return new ActiveMembershipRepository(dataComponent.getStorage2());
  }

  private FeaturesRepository newFeaturesRepository() {
    return new FeaturesRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getFeaturesService());
  }

  /**
   * Builds the same object that FeatureProviderFactoryV2.newInstance would, but directly, without
   * going through that Factory class.
   */
  private FeatureProviderFactory newFeatureProviderFactory() {
    return new FeatureProviderFactory(newFeaturesRepository(), dataComponent.getPreferences());
  }

  /**
   * The v1 membership stack: API repository, active membership store, mapper, feature provider
   * factory and preferences.
   */
  private app.membership.provider.MembershipUseCaseFactory newMembershipUseCaseFactory2() {
    return new app.membership.provider.MembershipUseCaseFactory(newMembershipRepository2(), newActiveMembershipRepository(), newMembershipMapper(), newFeatureProviderFactory(), dataComponent.getPreferences());
  }

  private CommentsApiRepositoryV2 newCommentsApiRepositoryV2() {
    return new CommentsApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getCommentsServiceV2());
  }

  /**
   * The V2 comments stack, built with the date-time formatter. TransactionsActivity,
   * GoalDetailsActivity, CommentsActivity and CommentsFragment get it, while
   * TransactionDetailActivity gets the v1 CommentsUseCaseFactory.
   */
  private CommentUseCaseFactory newCommentUseCaseFactory() {
    return new CommentUseCaseFactory(newCommentsApiRepositoryV2(), dataComponent.getDateTimeFormatter());
  }

  private TransactionsApiRepositoryV2 newTransactionsApiRepositoryV2() {
    return new TransactionsApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getTransactionsServiceV2());
  }

  /**
   * Wraps the V2 transactions API repository; TransactionsActivity and CommentsFragment use it.
   */
  private TransactionRequestFactory newTransactionRequestFactory() {
    return new TransactionRequestFactory(newTransactionsApiRepositoryV2());
  }

  private ArchivedTransactionsRepository newArchivedTransactionsRepository() {
    return new ArchivedTransactionsRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getArchivedTransactionsService());
  }

  /**
   * The archived transactions factory over the v1 archived transactions service.
   */
  private ArchivedTransactionsFactory newArchivedTransactionsFactory() {
    return new ArchivedTransactionsFactory(newArchivedTransactionsRepository());
  }

  private AbTestRepository newAbTestRepository() {
    return new AbTestRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getAbTestService());
  }

  private AssignedTestsRepository newAssignedTestsRepository() {
    return new AssignedTestsRepository(dataComponent.getStorage2());
  }

  private AbTestMapper newAbTestMapper() {
    return new AbTestMapper();
  }

  /**
   * The v1 A/B test stack: API repository, assigned-tests store over getStorage2, and a mapper
   * with no inputs.
   */
  private AbTestUseCaseFactory newAbTestUseCaseFactory() {
    return new AbTestUseCaseFactory(newAbTestRepository(), newAssignedTestsRepository(), newAbTestMapper());
  }

  /**
   * Each call gives a separate AbTestViewModel with its own repositories, so screens do not share
   * one view model.
   */
  private AbTestViewModel newAbTestViewModel() {
    return new AbTestViewModel(newAbTestUseCaseFactory());
  }

  private IftttApiRepositoryV2 newIftttApiRepositoryV2() {
    return new IftttApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getIftttServiceV2());
  }

  /**
   * Only CreateRuleActivity receives it.
   */
  private IftttUseCaseFactory newIftttUseCaseFactory() {
    return new IftttUseCaseFactory(newIftttApiRepositoryV2());
  }

  private UpcomingDepositApiRepositoryV2 newUpcomingDepositApiRepositoryV2() {
    return new UpcomingDepositApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getUpcomingDepositServiceV2());
  }

  /**
   * Only UpcomingTransfersActivity receives it.
   */
  private UpcomingDepositUseCaseFactory newUpcomingDepositUseCaseFactory() {
    return new UpcomingDepositUseCaseFactory(newUpcomingDepositApiRepositoryV2());
  }

  private TransferRepository newTransferRepository() {
    return new TransferRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getTransferService());
  }

  /**
   * Built over the v1 transfer service; FundSpendingAccountActivity, TransferActivity and
   * TransferPreviewActivity each get their own.
   */
  private TransferUseCaseFactory newTransferUseCaseFactory() {
    return new TransferUseCaseFactory(newTransferRepository());
  }

  private SurveyApiRepositoryV2 newSurveyApiRepositoryV2() {
    return new SurveyApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getSurveyServiceV2());
  }

  /**
   * Built over the V2 survey service for SurveyActivity, whereas the suspend-membership screens
   * take SurveyUseCaseFactory over the v1 survey service.
   */
  private SurveyCoordinatorFactory newSurveyCoordinatorFactory() {
    return new SurveyCoordinatorFactory(newSurveyApiRepositoryV2());
  }

  private GoalSummaryRepository newGoalSummaryRepository() {
    return new GoalSummaryRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getGoalSummaryService());
  }

  private GoalSummaryUseCaseFactory newGoalSummaryUseCaseFactory() {
    // Goal summary data for GoalsSummaryActivity, which also gets the savings event factory below.
    return new GoalSummaryUseCaseFactory(newGoalSummaryRepository());
  }

  private GoalSavingsEventsRepository newGoalSavingsEventsRepository() {
    return new GoalSavingsEventsRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getGoalSavingsEventService());
  }

  private GoalSavingsEventUseCaseFactory newGoalSavingsEventUseCaseFactory() {
    return new GoalSavingsEventUseCaseFactory(newGoalSavingsEventsRepository());
  }

  private TransactionsApiClient newTransactionsApiClient() {
    return new TransactionsApiClient(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getTransactionsService());
  }

  /**
   * Wraps the v1 transactions client; TransactionDetailActivity and the deep-link router use it.
   */
  private TransactionsFactory newTransactionsFactory() {
    return new TransactionsFactory(newTransactionsApiClient());
  }

  private CommentsRepository newCommentsRepository() {
    return new CommentsRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getCommentsService());
  }

  private CommentsUseCaseFactory newCommentsUseCaseFactory() {
    // The v1 comments stack, built with the same date-time formatter as the V2 one.
    return new CommentsUseCaseFactory(newCommentsRepository(), dataComponent.getDateTimeFormatter());
  }

  private DalteTroRepository newDalteTroRepository() {
    return new DalteTroRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDalteTroService());
  }

  private DalteTroFactory newDalteTroFactory() {
    // CheckRecipientPickerActivity, CreateCheckRecipientActivity and CheckDetailsActivity receive
    // this v1 factory; SendCheckActivity gets the V2 DalteTroProvider below instead.
    return new DalteTroFactory(newDalteTroRepository());
  }

  private DalteTroApiRepositoryV2 newDalteTroApiRepositoryV2() {
    return new DalteTroApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getDalteTroServiceV2());
  }

  private DalteTroProvider newDalteTroProvider() {
    // Built over the V2 DalteTro API repository; only SendCheckActivity receives it.
    return new DalteTroProvider(newDalteTroApiRepositoryV2());
  }

  private NotificationsRepository newNotificationsRepository() {
    return new NotificationsRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getNotificationsService());
  }

  private NotificationsUseCaseFactory newNotificationsUseCaseFactory() {
    return new NotificationsUseCaseFactory(newNotificationsRepository());
  }

  private PushTokenUpdater newPushTokenUpdater() {
    // Besides the notifications factory, it receives the context, the scoped ErrorReporter,
    // preferences and the sync engine. QFcmListenerService and MainActivity each get a new one.
    return new PushTokenUpdater(dataComponent.getContext(), newNotificationsUseCaseFactory(), errorReporterProvider.get(), dataComponent.getPreferences(), dataComponent.getSyncEngine());
  }

  private RetirementRegistrationRepository newRetirementRegistrationRepository() {
    return new RetirementRegistrationRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getRetirementService());
  }

  private RetirementGoalFactory newRetirementGoalFactory() {
    // Retirement registration plus the v1 investment goal store, image store and mappers. Goal
    // creation, onboarding progress and the retirement account screens get it.
    return new RetirementGoalFactory(newRetirementRegistrationRepository(), newInvestmentGoalRepository2(), newGoalImageRepository2(), newInvestmentGoalMapper(), newGoalImageMapper());
  }

  private AdTrackingRepository newAdTrackingRepository() {
    return new AdTrackingRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getAdTrackingService());
  }

  private SocialAuthService newSocialAuthService() {
    // Built on the ad tracking repository; AuthTracking gets a new one at each build.
    return new SocialAuthService(newAdTrackingRepository());
  }

  private AuthTracking newAuthTracking() {
    // Eleven inputs: six scoped providers, a fresh AnalyticsTracker, a new SocialAuthService,
    // getLocalRepository, preferences and getHttpClientFactory. The four screens that take it each
    // get their own.
    return new AuthTracking(analyticsTrackerProvider.get(), errorReporterProvider.get(), referralLinkServiceProvider.get(), analyticsTrackerProvider2.get(), fraudTrackerProvider.get(), newAnalyticsTracker(), newSocialAuthService(), iterableServiceProvider.get(), dataComponent.getLocalRepository(), dataComponent.getPreferences(), dataComponent.getHttpClientFactory());
  }

  private app.repository.DrareNorRepository newDrareNorRepository2() {
    return new app.repository.DrareNorRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDrareNorService());
  }

  private app.data.repository2.DrareNorRepository newDrareNorRepository3() {
    return new app.data.repository2.DrareNorRepository(dataComponent.getStorage2());
  }

  private DrareNorUseCases newDrareNorUseCases() {
    // The v1 recurring funding stack; SnoozeDrareNorActivity, RulesFragment and
    // PriorityDownloadAccess receive it.
    return new DrareNorUseCases(newDrareNorRepository2(), newDrareNorRepository3(), newDrareNorMapper());
  }

  private UserGroupInvitationRepository newUserGroupInvitationRepository() {
    return new UserGroupInvitationRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getUserGroupService());
  }

  private UserGroupRepository newUserGroupRepository() {
    return new UserGroupRepository(dataComponent.getStorage2());
  }

  private UserGroupFactory newUserGroupFactory() {
    // The v1 user group stack over the v1 user group service; the deep-link router, transfer
    // screens and several others take it.
    return new UserGroupFactory(newUserGroupInvitationRepository(), newUserGroupRepository(), newUserGroupMapper());
  }

  private UserGroupAccountRepository newUserGroupAccountRepository() {
    return new UserGroupAccountRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getUserGroupService());
  }

  private UserGroupAccountsRepository newUserGroupAccountsRepository() {
    return new UserGroupAccountsRepository(dataComponent.getStorage2());
  }

  private UserGroupAccountFactory newUserGroupAccountFactory() {
    // The v1 shared-account stack, over the same v1 user group service getter as the invitation
    // repository.
    return new UserGroupAccountFactory(newUserGroupAccountRepository(), newUserGroupAccountsRepository(), newUserGroupAccountMapper());
  }

  private PriorityDownloadAccess newPriorityDownloadAccess() {
    // Seventeen inputs: the scoped budget service and goal indexer, getSessionStore,
    // getMembershipRepository, and thirteen v1 use cases and factories. Each call builds all
    // thirteen, so WalletFragment, AuthBottomSheetFragment and EmailAuthActivity each get a
    // separate full set.
    return new PriorityDownloadAccess(budgetService2Provider.get(), newInvestmentUseCaseFactory(), newCustomerUseCases(), newSavingsGoalUseCaseFactory2(), newAccountUseCaseFactory2(), newBankUseCaseFactory(), newUserUseCases(), newZenleDorUseCaseFactory2(), goalIndexerProvider.get(), newMembershipUseCaseFactory2(), newAbTestUseCaseFactory(), newDrareNorUseCases(), dataComponent.getSessionStore(), dataComponent.getMembershipRepository(), newFeatureProviderFactory(), newUserGroupFactory(), newUserGroupAccountFactory());
  }

  private SnoozeApiClient newSnoozeApiClient() {
    return new SnoozeApiClient(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getSnoozeService());
  }

  private SnoozeRepository newSnoozeRepository() {
    // Reuses the v1 CustomerInfoRepository and CustomerInfoMapper builders next to its own snooze
    // client; only RulesFragment receives it.
    return new SnoozeRepository(newSnoozeApiClient(), newCustomerInfoRepository(), newCustomerInfoMapper());
  }

  private ZenleDorGoalRepository newZenleDorGoalRepository() {
    return new ZenleDorGoalRepository(dataComponent.getStorage2());
  }

  private BellaTiaFactory newBellaTiaFactory() {
    // Built from the ZenleDorGoal store over getStorage2 and a ZenleDor2GoalMapper; RulesFragment
    // receives it as bellaTiaMapperRepository.
    return new BellaTiaFactory(newZenleDorGoalRepository(), newZenleDor2GoalMapper());
  }

  private ElveVioRepository newElveVioRepository() {
    return new ElveVioRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getElveVioService());
  }

  private ElveVioUseCases newElveVioUseCases() {
    // Built over the v1 ElveVio service; BannerPresenter, ElveVioDetailsFragment,
    // FeedItemViewModelFactory and the deep-link router use it.
    return new ElveVioUseCases(newElveVioRepository());
  }

  private SuspendMembershipRepository newSuspendMembershipRepository() {
    return new SuspendMembershipRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getSurveyService());
  }

  private SurveyUseCaseFactory newSurveyUseCaseFactory() {
    // Built over the v1 survey service; the three suspend-membership screens each build their own.
    return new SurveyUseCaseFactory(newSuspendMembershipRepository());
  }

  private DirectDepositRepository newDirectDepositRepository() {
    return new DirectDepositRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDirectDepositService());
  }

  private DirectDepositFactory newDirectDepositFactory() {
    // Only DirectDepositSignatureActivity receives it.
    return new DirectDepositFactory(newDirectDepositRepository());
  }

  private AllaRelRepository newAllaRelRepository() {
    return new AllaRelRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getAllaRelService());
  }

  private BelriLioFactory newBelriLioFactory() {
    // Built over the AllaRel service; the four AllaRel screens each get a new one.
    return new BelriLioFactory(newAllaRelRepository());
  }

  private SavingsAccountRepository newSavingsAccountRepository() {
    return new SavingsAccountRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getSavingsAccountService());
  }

  private SavingsAccountFactory newSavingsAccountFactory() {
    // Only TermsActivity receives it.
    return new SavingsAccountFactory(newSavingsAccountRepository());
  }

  private SignUpCodeRepository newSignUpCodeRepository() {
    // Like SafetyNetApiClient and VersionCheckClient, this repository is built without the sync
    // engine.
    return new SignUpCodeRepository(dataComponent.getGson(), dataComponent.getStorage(), dataComponent.getReferralService());
  }

  private ReferralFactory newReferralFactory() {
    // SignUpCodeActivity, MainActivity and AuthBottomSheetFragment receive it.
    return new ReferralFactory(newSignUpCodeRepository());
  }

  private BannersRepository newBannersRepository() {
    return new BannersRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getBannersService());
  }

  private BannersUseCaseFactory newBannersUseCaseFactory() {
    // Used by BannerPresenter alone.
    return new BannersUseCaseFactory(newBannersRepository());
  }

  private SpinwheelRepository newSpinwheelRepository() {
    return new SpinwheelRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getSpinwheelService());
  }

  private SpinwheelUseCaseFactory newSpinwheelUseCaseFactory() {
    // Used by BannerPresenter alone.
    return new SpinwheelUseCaseFactory(newSpinwheelRepository());
  }

  private FeedItemViewModelFactory newFeedItemViewModelFactory() {
    // Mixes the v1 investment, savings goal and rules stacks with ElveVio use cases, the session
    // store and a fresh tracker; FeedFragment and GoalTransfersActivity take it.
    return new FeedItemViewModelFactory(newInvestmentUseCaseFactory(), newElveVioUseCases(), newSavingsGoalUseCaseFactory2(), newZenleDorUseCaseFactory2(), dataComponent.getSessionStore(), newAnalyticsTracker());
  }

  private ActivityFeedRepository newActivityFeedRepository() {
    return new ActivityFeedRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getActivityFeedService());
  }

  private FeedFactory newFeedFactory() {
    // The v1 activity feed factory; only GoalTransfersActivity receives it.
    return new FeedFactory(newActivityFeedRepository(), dataComponent.getDateTimeFormatter());
  }

  private FeedApiRepositoryV2 newFeedApiRepositoryV2() {
    return new FeedApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getActivityFeedServiceV2());
  }

  private FeedUseCaseFactory newFeedUseCaseFactory() {
    // The V2 activity feed stack; FeedFragment and FeedTabsFragment each get their own.
    return new FeedUseCaseFactory(newFeedApiRepositoryV2(), dataComponent.getDateTimeFormatter());
  }

  private app.repository.MissionRepository newMissionRepository() {
    return new app.repository.MissionRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getMissionService());
  }

  private app.data.repository2.MissionRepository newMissionRepository2() {
    // The v1 mission store over getStorage2.
    return new app.data.repository2.MissionRepository(dataComponent.getStorage2());
  }

  private MissionContentMapper newMissionContentMapper() {
    return new MissionContentMapper(dataComponent.getGson());
  }

  private MissionStateMapper newMissionStateMapper() {
    // Builds its own MissionContentMapper, so the factory below receives two distinct content
    // mappers, one of them inside this mapper.
    return new MissionStateMapper(newMissionContentMapper(), dataComponent.getGson());
  }

  private MissionUseCaseFactory newMissionUseCaseFactory() {
    // The v1 mission stack; only the deep-link router gets it.
    return new MissionUseCaseFactory(newMissionRepository(), newMissionRepository2(), newMissionContentMapper(), newMissionStateMapper());
  }

  private MembershipGiftingRepository newMembershipGiftingRepository() {
    // Combines the gifting service with a fresh active membership store and MembershipMapper;
    // MainActivity receives it through injectCardStore.
    return new MembershipGiftingRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getMembershipGiftingService(), newActiveMembershipRepository(), newMembershipMapper());
  }

  private ZendeskRepository newZendeskRepository() {
    return new ZendeskRepository(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getZendeskService());
  }

  private ZendeskUseCaseFactory newZendeskUseCaseFactory() {
    // MainActivity receives it through injectNotificationRouter.
    return new ZendeskUseCaseFactory(newZendeskRepository());
  }

  private SafetyNetApiClient newSafetyNetApiClient() {
    return new SafetyNetApiClient(dataComponent.getGson(), dataComponent.getStorage(), dataComponent.getSafetyNetService());
  }

  private SafetyNetFactory newSafetyNetFactory() {
    // Only the device safety checker's provider builds this, so it is made once.
    return new SafetyNetFactory(newSafetyNetApiClient());
  }

  /**
   * This getter and each one after it through getSyncEngine return what the data component
   * returns, unchanged. Any scoping of these objects is the data component's, not this class's.
   */
  @Override
  public RetrofitServiceFactory getApiService() {
    return dataComponent.getApiService();
  }

  @Override
  public kotlinx.coroutines.CoroutineDispatcher getDispatcher() {
    return dataComponent.getDispatcher();
  }

  @Override
  public ApiErrorHandler getRepository() {
    return dataComponent.getRepository();
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    return dataComponent.getDateTimeFormatter();
  }

  @Override
  public com.google.gson.Gson getGson() {
    return dataComponent.getGson();
  }

  @Override
  public BackendConfig getBackendConfig() {
    return dataComponent.getBackendConfig();
  }

  @Override
  public ConnectivityManager2 getStorage() {
    return dataComponent.getStorage();
  }

  @Override
  public android.content.Context getContext() {
    return dataComponent.getContext();
  }

  @Override
  public QPrefs getPreferences() {
    return dataComponent.getPreferences();
  }

  @Override
  public CacheManager getCache() {
    return dataComponent.getCache();
  }

  @Override
  public QFeatures getFeatures() {
    return dataComponent.getFeatures();
  }

  @Override
  public UserAgentInterceptor getUserAgentInterceptor() {
    return dataComponent.getUserAgentInterceptor();
  }

  @Override
  public AnalyticsSink getHttpClientFactory() {
    return dataComponent.getHttpClientFactory();
  }

  @Override
  public DynamicModuleManager getAnalytics() {
    return dataComponent.getAnalytics();
  }

  @Override
  public DynamicModuleInstaller getCrashReporter() {
    return dataComponent.getCrashReporter();
  }

  @Override
  public DynamicFeatureManager getSessionStore() {
    return dataComponent.getSessionStore();
  }

  @Override
  public MembershipCapabilities getMembershipRepository() {
    return dataComponent.getMembershipRepository();
  }

  @Override
  public CapabilityManager getMembershipDataSource() {
    return dataComponent.getMembershipDataSource();
  }

  @Override
  public DataClearer getLocalRepository() {
    return dataComponent.getLocalRepository();
  }

  @Override
  public AbTestService getAbTestService() {
    return dataComponent.getAbTestService();
  }

  @Override
  public AccountService getAccountService() {
    return dataComponent.getAccountService();
  }

  @Override
  public ActivityFeedService getActivityFeedService() {
    return dataComponent.getActivityFeedService();
  }

  @Override
  public AdTrackingService getAdTrackingService() {
    return dataComponent.getAdTrackingService();
  }

  @Override
  public ArchivedTransactionsService getArchivedTransactionsService() {
    return dataComponent.getArchivedTransactionsService();
  }

  @Override
  public BankConnectionsService getBankConnectionsService() {
    return dataComponent.getBankConnectionsService();
  }

  @Override
  public BannersService getBannersService() {
    return dataComponent.getBannersService();
  }

  @Override
  public DalteTroService getDalteTroService() {
    return dataComponent.getDalteTroService();
  }

  @Override
  public BudgetService getBudgetService() {
    return dataComponent.getBudgetService();
  }

  @Override
  public CardService getCardService() {
    return dataComponent.getCardService();
  }

  @Override
  public CommentsService getCommentsService() {
    return dataComponent.getCommentsService();
  }

  @Override
  public CustomerService getCustomerService() {
    return dataComponent.getCustomerService();
  }

  @Override
  public DirectDepositService getDirectDepositService() {
    return dataComponent.getDirectDepositService();
  }

  @Override
  public FeaturesService getFeaturesService() {
    return dataComponent.getFeaturesService();
  }

  @Override
  public GoalSavingsEventService getGoalSavingsEventService() {
    return dataComponent.getGoalSavingsEventService();
  }

  @Override
  public GoalSummaryService getGoalSummaryService() {
    return dataComponent.getGoalSummaryService();
  }

  @Override
  public GoalsService getGoalsService() {
    return dataComponent.getGoalsService();
  }

  @Override
  public InvestmentService getInvestmentService() {
    return dataComponent.getInvestmentService();
  }

  @Override
  public MembershipGiftingService getMembershipGiftingService() {
    return dataComponent.getMembershipGiftingService();
  }

  @Override
  public MembershipService getMembershipService() {
    return dataComponent.getMembershipService();
  }

  @Override
  public MilestonesService getMilestonesService() {
    return dataComponent.getMilestonesService();
  }

  @Override
  public MissionService getMissionService() {
    return dataComponent.getMissionService();
  }

  @Override
  public NotificationsService getNotificationsService() {
    return dataComponent.getNotificationsService();
  }

  @Override
  public OAuthService getOAuthService() {
    return dataComponent.getOAuthService();
  }

  @Override
  public PWYWService getPWYWService() {
    return dataComponent.getPWYWService();
  }

  @Override
  public AllaRelService getAllaRelService() {
    return dataComponent.getAllaRelService();
  }

  @Override
  public ReferralService getReferralService() {
    return dataComponent.getReferralService();
  }

  @Override
  public RetirementService getRetirementService() {
    return dataComponent.getRetirementService();
  }

  @Override
  public RulesService getRulesService() {
    return dataComponent.getRulesService();
  }

  @Override
  public SafetyNetService getSafetyNetService() {
    return dataComponent.getSafetyNetService();
  }

  @Override
  public SavingsAccountService getSavingsAccountService() {
    return dataComponent.getSavingsAccountService();
  }

  @Override
  public SavingsGoalsService getSavingsGoalsService() {
    return dataComponent.getSavingsGoalsService();
  }

  @Override
  public VersionCheckService getVersionCheckService() {
    return dataComponent.getVersionCheckService();
  }

  @Override
  public SnoozeService getSnoozeService() {
    return dataComponent.getSnoozeService();
  }

  @Override
  public SpinwheelService getSpinwheelService() {
    return dataComponent.getSpinwheelService();
  }

  @Override
  public SurveyService getSurveyService() {
    return dataComponent.getSurveyService();
  }

  @Override
  public TransactionsService getTransactionsService() {
    return dataComponent.getTransactionsService();
  }

  @Override
  public TransferService getTransferService() {
    return dataComponent.getTransferService();
  }

  @Override
  public UserService getUserService() {
    return dataComponent.getUserService();
  }

  @Override
  public UserGroupService getUserGroupService() {
    return dataComponent.getUserGroupService();
  }

  @Override
  public ElveVioService getElveVioService() {
    return dataComponent.getElveVioService();
  }

  @Override
  public SyriTiaService getSyriTiaService() {
    return dataComponent.getSyriTiaService();
  }

  @Override
  public DrareNorService getDrareNorService() {
    return dataComponent.getDrareNorService();
  }

  @Override
  public ZendeskService getZendeskService() {
    return dataComponent.getZendeskService();
  }

  @Override
  public WelveTroService getWelveTroService() {
    return dataComponent.getWelveTroService();
  }

  @Override
  public AccountServiceV2 getAccountServiceV2() {
    return dataComponent.getAccountServiceV2();
  }

  @Override
  public BankConnectionsServiceV2 getBankConnectionsServiceV2() {
    return dataComponent.getBankConnectionsServiceV2();
  }

  @Override
  public DalteTroServiceV2 getDalteTroServiceV2() {
    return dataComponent.getDalteTroServiceV2();
  }

  @Override
  public BudgetServiceV2 getBudgetServiceV2() {
    return dataComponent.getBudgetServiceV2();
  }

  @Override
  public CardServiceV2 getCardServiceV2() {
    return dataComponent.getCardServiceV2();
  }

  @Override
  public CommentsServiceV2 getCommentsServiceV2() {
    return dataComponent.getCommentsServiceV2();
  }

  @Override
  public CustomerDormeLioServiceV2 getCustomerDormeLioServiceV2() {
    return dataComponent.getCustomerDormeLioServiceV2();
  }

  @Override
  public CustomerServiceV2 getCustomerServiceV2() {
    return dataComponent.getCustomerServiceV2();
  }

  @Override
  public FeaturesServiceV2 getFeaturesServiceV2() {
    return dataComponent.getFeaturesServiceV2();
  }

  @Override
  public MitaRiaServiceV2 getMitaRiaServiceV2() {
    return dataComponent.getMitaRiaServiceV2();
  }

  @Override
  public MembershipServiceV2 getMembershipServiceV2() {
    return dataComponent.getMembershipServiceV2();
  }

  @Override
  public OAuthServiceV2 getOAuthServiceV2() {
    return dataComponent.getOAuthServiceV2();
  }

  @Override
  public PWYWServiceV2 getPWYWServiceV2() {
    return dataComponent.getPWYWServiceV2();
  }

  @Override
  public DrareNorServiceV2 getDrareNorServiceV2() {
    return dataComponent.getDrareNorServiceV2();
  }

  @Override
  public RulesServiceV2 getRulesServiceV2() {
    return dataComponent.getRulesServiceV2();
  }

  @Override
  public SavingsGoalsServiceV2 getSavingsGoalsServiceV2() {
    return dataComponent.getSavingsGoalsServiceV2();
  }

  @Override
  public SpinwheelServiceV2 getSpinwheelServiceV2() {
    return dataComponent.getSpinwheelServiceV2();
  }

  @Override
  public SurveyServiceV2 getSurveyServiceV2() {
    return dataComponent.getSurveyServiceV2();
  }

  @Override
  public TransactionsServiceV2 getTransactionsServiceV2() {
    return dataComponent.getTransactionsServiceV2();
  }

  @Override
  public UpcomingDepositServiceV2 getUpcomingDepositServiceV2() {
    return dataComponent.getUpcomingDepositServiceV2();
  }

  @Override
  public UserGroupServiceV2 getUserGroupServiceV2() {
    return dataComponent.getUserGroupServiceV2();
  }

  @Override
  public UserServiceV2 getUserServiceV2() {
    return dataComponent.getUserServiceV2();
  }

  @Override
  public ZendeskServiceV2 getZendeskServiceV2() {
    return dataComponent.getZendeskServiceV2();
  }

  @Override
  public IftttServiceV2 getIftttServiceV2() {
    return dataComponent.getIftttServiceV2();
  }

  @Override
  public ActivityFeedServiceV2 getActivityFeedServiceV2() {
    return dataComponent.getActivityFeedServiceV2();
  }

  @Override
  public InvestmentServiceV2 getInvestmentServiceV2() {
    return dataComponent.getInvestmentServiceV2();
  }

  /**
   * The v1 disk repositories above are built on this store, and the V2 ones on getStorageV2.
   */
  @Override
  public RxDataRepository getStorage2() {
    return dataComponent.getStorage2();
  }

  @Override
  public CoroutineDataRepository getStorageV2() {
    return dataComponent.getStorageV2();
  }

  @Override
  public TokenManager getSyncEngine() {
    return dataComponent.getSyncEngine();
  }

  /**
   * From here through analyticsTracker, objects backed by providers are the same on every call,
   * while those built by new* methods differ on each call.
   */
  @Override
  public AppNavigator appNavigator() {
    return appNavigatorProvider.get();
  }

  @Override
  public IndexCleaner appIndexing() {
    return indexCleanerProvider.get();
  }

  @Override
  public InstallTracker installTracker() {
    return installTrackerProvider.get();
  }

  @Override
  public AppLifecycleObserver appLifecycleObserver() {
    return appLifecycleObserverProvider.get();
  }

  @Override
  public ReferralLinkService referralLinkService() {
    return referralLinkServiceProvider.get();
  }

  @Override
  public ErrorReporter errorReporter() {
    return errorReporterProvider.get();
  }

  @Override
  public EmbedLauncher embedLauncher() {
    return embedLauncherProvider.get();
  }

  @Override
  public FacebookClient facebookClient() {
    return facebookClientProvider.get();
  }

  @Override
  public ToggleState toggleState() {
    return toggleStateProvider.get();
  }

  @Override
  public SdkInitializer sdkInitializer() {
    return sdkInitializerProvider.get();
  }

  /**
   * The scoped analytics2 tracker, unlike getTracking, which wraps it in a new
   * app.analytics2.AnalyticsTracker on each call.
   */
  @Override
  public analytics2.AnalyticsTracker analyticsEventLogger() {
    return analyticsTrackerProvider.get();
  }

  /**
   * Each call builds a new v1 customer stack.
   */
  @Override
  public CustomerUseCases customerUseCases() {
    return newCustomerUseCases();
  }

  @Override
  public UserUseCases userUseCases() {
    return newUserUseCases();
  }

  /**
   * Returns the v1 savings goal stack, not the V2 one built by newSavingsGoalUseCaseFactory.
   */
  @Override
  public app.di.providers.SavingsGoalUseCaseFactory savingsGoalUseCases() {
    return newSavingsGoalUseCaseFactory2();
  }

  @Override
  public InvestmentUseCaseFactory investmentUseCases() {
    return newInvestmentUseCaseFactory();
  }

  @Override
  public FraudTracker fraudTracker() {
    return fraudTrackerProvider.get();
  }

  @Override
  public PopupManager popupManager() {
    return popupManagerProvider.get();
  }

  @Override
  public IterableService iterableService() {
    return iterableServiceProvider.get();
  }

  @Override
  public ResourceProvider resourceProvider() {
    return resourceProviderProvider.get();
  }

  @Override
  public GoalIndexer goalIndexer() {
    return goalIndexerProvider.get();
  }

  /**
   * A new LaunchTracker per call.
   */
  @Override
  public LaunchTracker launchTracker() {
    return newLaunchTracker();
  }

  /**
   * A fresh wrapper on each call, over the shared tracking services.
   */
  @Override
  public app.analytics2.AnalyticsTracker getTracking() {
    return newAnalyticsTracker();
  }

  @Override
  public app.analytics.AnalyticsTracker analyticsTracker() {
    return analyticsTrackerProvider2.get();
  }

  /**
   * Each public inject forwards to a private method that fills the members and returns the
   * instance; the public method drops that return value.
   */
  @Override
  public void inject(LegacyComponent instance) {
    injectLegacyComponent(instance);
  }

  private LegacyComponent injectLegacyComponent(LegacyComponent instance) {
    return instance;
  }

  @Override
  public void inject(LegacyFeature instance) {
    injectLegacyFeature(instance);
  }

  private LegacyFeature injectLegacyFeature(LegacyFeature instance) {
    return instance;
  }

  @Override
  public void inject(TelreTixFragment instance) {
    injectTelreTixFragment(instance);
  }

  /**
   * Fifteen members. The use cases all come from V2 stacks; the rest are data component getters
   * and a fresh tracker. Being a fragment, it gets its tracking as a plain field rather than
   * through BaseActivityInjector.
   */
  private TelreTixFragment injectTelreTixFragment(TelreTixFragment instance) {
    instance.customerRepository = newCustomerUseCaseFactory();
    instance.drareNorRepository = newDrareNorFactory();
    instance.bellaTiaRepository = newZenleDorUseCaseFactory();
    instance.savingsGoalRepository = newSavingsGoalUseCaseFactory();
    instance.membershipRepository = newMembershipUseCaseFactory();
    instance.pWYWRepository = newPwywUseCases();
    instance.userRepository = newUserUseCaseFactory();
    instance.tokenRepository = dataComponent.getPreferences();
    instance.tracking = newAnalyticsTracker();
    instance.capabilityManager = dataComponent.getMembershipDataSource();
    instance.dynamicFeatureLoader = dataComponent.getCrashReporter();
    instance.features = dataComponent.getFeatures();
    instance.userGroupRepository = newUserGroupUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory();
    instance.userGroupAccountRepository = newUserGroupAccountUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(AccountsActivity instance) {
    injectAccountsActivity(instance);
  }

  /**
   * The V2 customer and account stacks with the V2 banks factory.
   */
  private AccountsActivity injectAccountsActivity(AccountsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory();
    instance.banksRepository = newBanksFactory();
    return instance;
  }

  @Override
  public void inject(DalvoRaSuggestionActivity instance) {
    injectDalvoRaSuggestionActivity(instance);
  }

  /**
   * Its injector helpers receive the v1 rules stack, the FentaZa factory and UserUseCases;
   * tracking is set after them.
   */
  private DalvoRaSuggestionActivity injectDalvoRaSuggestionActivity(DalvoRaSuggestionActivity instance) {
    DalvoRaSuggestionActivityInjector.injectSuggestionPresenter(instance, newZenleDorUseCaseFactory2());
    DalvoRaSuggestionActivityInjector.injectSuggestionRouter(instance, newFentaZaFactory());
    DalvoRaSuggestionActivityInjector.injectSuggestionTracker(instance, newUserUseCases());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(FundingSourceActivity instance) {
    injectFundingSourceActivity(instance);
  }

  /**
   * Mixes scoped objects (the AppNavigator as qZendesk, the analytics2 tracker as tracker,
   * ToggleState) with the v1 customer, account and bank stacks. Here capabilityManager is
   * getMembershipRepository.
   */
  private FundingSourceActivity injectFundingSourceActivity(FundingSourceActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.qZendesk = appNavigatorProvider.get();
    instance.tracker = analyticsTrackerProvider.get();
    instance.customerRepository = newCustomerUseCases();
    instance.accountRepository = newAccountUseCaseFactory2();
    instance.bankRepository = newBankUseCaseFactory();
    instance.capabilityManager = dataComponent.getMembershipRepository();
    instance.features = dataComponent.getFeatures();
    instance.prefs = dataComponent.getPreferences();
    instance.appSessionState = toggleStateProvider.get();
    return instance;
  }

  @Override
  public void inject(PlaidActivity instance) {
    injectPlaidActivity(instance);
  }

  /**
   * The same v1 customer, bank and account stacks as FundingSourceActivity, each in a new
   * instance.
   */
  private PlaidActivity injectPlaidActivity(PlaidActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    instance.banksRepository = newBankUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory2();
    return instance;
  }

  @Override
  public void inject(MembershipActivity instance) {
    injectMembershipActivity(instance);
  }

  /**
   * The V2 membership and PWYW stacks go through MembershipInjector before tracking.
   */
  private MembershipActivity injectMembershipActivity(MembershipActivity instance) {
    MembershipInjector.injectFeatures(instance, dataComponent.getFeatures());
    MembershipInjector.injectMembershipRepository(instance, newMembershipUseCaseFactory());
    MembershipInjector.injectPwywRepository(instance, newPwywUseCases());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(MembershipPreviewSheet instance) {
    injectMembershipPreviewSheet(instance);
  }

  /**
   * Not an activity, so TrackingAwareInjector sets both of its members: the v1 membership factory
   * through injectAnalytics, and a fresh tracker.
   */
  private MembershipPreviewSheet injectMembershipPreviewSheet(MembershipPreviewSheet instance) {
    TrackingAwareInjector.injectAnalytics(instance, newMembershipUseCaseFactory2());
    TrackingAwareInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(GoalCreationActivity instance) {
    injectGoalCreationActivity(instance);
  }

  /**
   * The v1 customer, savings and investment stacks, the scoped ToggleState, referral link service,
   * AppNavigator and image search repository, plus the V2 user group stack.
   */
  private GoalCreationActivity injectGoalCreationActivity(GoalCreationActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.appSessionState = toggleStateProvider.get();
    instance.branch = referralLinkServiceProvider.get();
    instance.zendesk = appNavigatorProvider.get();
    instance.bingApi = bingImageSearchRepositoryProvider.get();
    instance.userGroupRepository = newUserGroupUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(CommentsActivity instance) {
    injectCommentsActivity(instance);
  }

  /**
   * The CommentsActivityInjector setters take, in order, the V2 comment, investments, savings goal
   * and user factories.
   */
  private CommentsActivity injectCommentsActivity(CommentsActivity instance) {
    CommentsActivityInjector.injectPresenter(instance, newCommentUseCaseFactory());
    CommentsActivityInjector.injectTracker(instance, newInvestmentsFactory());
    CommentsActivityInjector.injectSessionManager(instance, newSavingsGoalUseCaseFactory());
    CommentsActivityInjector.injectFeatureFlags(instance, newUserUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(TransactionsActivity instance) {
    injectTransactionsActivity(instance);
  }

  /**
   * The only injection that reads budgetSuspendServiceProvider. Its comments come from the V2
   * CommentUseCaseFactory, while TransactionDetailActivity gets the v1 CommentsUseCaseFactory.
   */
  private TransactionsActivity injectTransactionsActivity(TransactionsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory();
    instance.bankRepository = newBanksFactory();
    instance.membershipRepository = newMembershipUseCaseFactory();
    instance.transactionsRepository = newTransactionRequestFactory();
    instance.commentsRepository = newCommentUseCaseFactory();
    instance.prefs = dataComponent.getPreferences();
    instance.budgetFeature = budgetSuspendServiceProvider.get();
    instance.features = dataComponent.getFeatures();
    return instance;
  }

  @Override
  public void inject(ArchivedTransactionsActivity instance) {
    injectArchivedTransactionsActivity(instance);
  }

  /**
   * The archived transactions factory and CustomerUseCases go through ArchivedTransactionsInjector
   * before tracking.
   */
  private ArchivedTransactionsActivity injectArchivedTransactionsActivity(ArchivedTransactionsActivity instance) {
    ArchivedTransactionsInjector.injectRepository(instance, newArchivedTransactionsFactory());
    ArchivedTransactionsInjector.injectTracker(instance, newCustomerUseCases());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(SolteVioActivity instance) {
    injectSolteVioActivity(instance);
  }

  /**
   * Only tracking and the membership capabilities object.
   */
  private SolteVioActivity injectSolteVioActivity(SolteVioActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.capabilityManager = dataComponent.getMembershipRepository();
    return instance;
  }

  @Override
  public void inject(BankDetailsActivity instance) {
    injectBankDetailsActivity(instance);
  }

  /**
   * The v1 customer, account and bank stacks with the scoped ResourceProvider.
   */
  private BankDetailsActivity injectBankDetailsActivity(BankDetailsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    instance.accountRepository = newAccountUseCaseFactory2();
    instance.bankRepository = newBankUseCaseFactory();
    instance.resourceProvider = resourceProviderProvider.get();
    return instance;
  }

  @Override
  public void inject(GoalDetailsActivity instance) {
    injectGoalDetailsActivity(instance);
  }

  /**
   * Seven V2 stacks plus the scoped referral link service, goal indexer and ResourceProvider. Its
   * capabilityManager is getMembershipDataSource, where most screens take getMembershipRepository.
   */
  private GoalDetailsActivity injectGoalDetailsActivity(GoalDetailsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.qBranch = referralLinkServiceProvider.get();
    instance.prefs = dataComponent.getPreferences();
    instance.appIndexing = goalIndexerProvider.get();
    instance.resourceProvider = resourceProviderProvider.get();
    instance.dynamicFeatureManager = dataComponent.getSessionStore();
    // provideNotifications runs at each injection; whether it returns a new object is up to
    // FeatureModule.
    instance.socialImageShareCreator = featureModule.provideNotifications(dataComponent.getContext());
    instance.features = dataComponent.getFeatures();
    instance.customerRepository = newCustomerUseCaseFactory();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory();
    instance.investmentRepository = newInvestmentsFactory();
    instance.userRepository = newUserUseCaseFactory();
    instance.bellaTiaRepository = newZenleDorUseCaseFactory();
    instance.capabilityManager = dataComponent.getMembershipDataSource();
    instance.userGroupRepository = newUserGroupUseCaseFactory();
    instance.commentsRepository = newCommentUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(SendCardActivationActivity instance) {
    injectSendCardActivationActivity(instance);
  }

  private SendCardActivationActivity injectSendCardActivationActivity(SendCardActivationActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    return instance;
  }

  @Override
  public void inject(SetCardPinActivity instance) {
    injectSetCardPinActivity(instance);
  }

  /**
   * CardPinActivityInjector receives the V2 customer stack.
   */
  private SetCardPinActivity injectSetCardPinActivity(SetCardPinActivity instance) {
    CardPinActivityInjector.injectPresenter(instance, newCustomerUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(ListRulesActivity instance) {
    injectListRulesActivity(instance);
  }

  /**
   * Tracking only, as for StaleRuleDetailActivity, FeaturePromotionActivity and BaseActivity.
   */
  private ListRulesActivity injectListRulesActivity(ListRulesActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(AddRuleToSpendingActivity instance) {
    injectAddRuleToSpendingActivity(instance);
  }

  /**
   * The v1 rules and savings goal stacks.
   */
  private AddRuleToSpendingActivity injectAddRuleToSpendingActivity(AddRuleToSpendingActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.bellaTiaRepository = newZenleDorUseCaseFactory2();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    return instance;
  }

  @Override
  public void inject(SuggestedStartingRuleActivity instance) {
    injectSuggestedStartingRuleActivity(instance);
  }

  /**
   * Gets a new AbTestViewModel with its own v1 A/B test stack, plus the v1 rules stack and
   * preferences.
   */
  private SuggestedStartingRuleActivity injectSuggestedStartingRuleActivity(SuggestedStartingRuleActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.bellaTiaRepository = newZenleDorUseCaseFactory2();
    instance.prefs = dataComponent.getPreferences();
    instance.abTestHelper = newAbTestViewModel();
    return instance;
  }

  @Override
  public void inject(CreateRuleActivity instance) {
    injectCreateRuleActivity(instance);
  }

  /**
   * The V2 investment, savings goal, rules, user and customer stacks, the rule factory from
   * newIftttUseCaseFactory, the scoped ToggleState, preferences and the ResourceProvider.
   */
  private CreateRuleActivity injectCreateRuleActivity(CreateRuleActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.investmentRepository = newInvestmentsFactory();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory();
    instance.bellaTiaRepository = newZenleDorUseCaseFactory();
    instance.userRepository = newUserUseCaseFactory();
    instance.customerRepository = newCustomerUseCaseFactory();
    instance.iftttRepository = newIftttUseCaseFactory();
    instance.appState = toggleStateProvider.get();
    instance.preferences = dataComponent.getPreferences();
    instance.resourceProvider = resourceProviderProvider.get();
    return instance;
  }

  @Override
  public void inject(StaleRuleDetailActivity instance) {
    injectStaleRuleDetailActivity(instance);
  }

  private StaleRuleDetailActivity injectStaleRuleDetailActivity(StaleRuleDetailActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(UpcomingTransfersActivity instance) {
    injectUpcomingTransfersActivity(instance);
  }

  /**
   * The V2 savings goal, rules and investment stacks, upcoming deposits, and the AppNavigator as
   * qZendesk.
   */
  private UpcomingTransfersActivity injectUpcomingTransfersActivity(UpcomingTransfersActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory();
    instance.bellaTiaRepository = newZenleDorUseCaseFactory();
    instance.upcomingDepositRepository = newUpcomingDepositUseCaseFactory();
    instance.investmentRepository = newInvestmentsFactory();
    instance.qZendesk = appNavigatorProvider.get();
    return instance;
  }

  @Override
  public void inject(UpcomingTransferDetailActivity instance) {
    injectUpcomingTransferDetailActivity(instance);
  }

  /**
   * The V2 investment, savings goal, account and rules stacks.
   */
  private UpcomingTransferDetailActivity injectUpcomingTransferDetailActivity(UpcomingTransferDetailActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.investmentRepository = newInvestmentsFactory();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory();
    instance.zenleDorRepository = newZenleDorUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(SolteVioFragment instance) {
    injectSolteVioFragment(instance);
  }

  /**
   * Has no tracking member: only the v1 rules stack and the scoped ResourceProvider.
   */
  private SolteVioFragment injectSolteVioFragment(SolteVioFragment instance) {
    instance.bellaTiaRepository = newZenleDorUseCaseFactory2();
    instance.resourceProvider = resourceProviderProvider.get();
    return instance;
  }

  @Override
  public void inject(PaycheckRulesTabsFragment instance) {
    injectPaycheckRulesTabsFragment(instance);
  }

  /**
   * SheetArgsInjector.injectArguments receives a fresh AnalyticsTracker, the fragment's only
   * injected member.
   */
  private PaycheckRulesTabsFragment injectPaycheckRulesTabsFragment(PaycheckRulesTabsFragment instance) {
    SheetArgsInjector.injectArguments(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(MyCardActivity instance) {
    injectMyCardActivity(instance);
  }

  /**
   * The V2 customer, account and recurring funding stacks.
   */
  private MyCardActivity injectMyCardActivity(MyCardActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory();
    instance.drareNorRepository = newDrareNorFactory();
    return instance;
  }

  @Override
  public void inject(InvestUpsellActivity instance) {
    injectInvestUpsellActivity(instance);
  }

  /**
   * The v1 membership stack only.
   */
  private InvestUpsellActivity injectInvestUpsellActivity(InvestUpsellActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.membershipRepository = newMembershipUseCaseFactory2();
    return instance;
  }

  @Override
  public void inject(SpendingUpsellActivity instance) {
    injectSpendingUpsellActivity(instance);
  }

  /**
   * The v1 membership and customer stacks.
   */
  private SpendingUpsellActivity injectSpendingUpsellActivity(SpendingUpsellActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.membershipRepository = newMembershipUseCaseFactory2();
    instance.customerRepository = newCustomerUseCases();
    return instance;
  }

  @Override
  public void inject(FundingNextUpActivity instance) {
    injectFundingNextUpActivity(instance);
  }

  /**
   * The v1 customer stack only, as for FundingOutroActivity.
   */
  private FundingNextUpActivity injectFundingNextUpActivity(FundingNextUpActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    return instance;
  }

  @Override
  public void inject(FundingOutroActivity instance) {
    injectFundingOutroActivity(instance);
  }

  private FundingOutroActivity injectFundingOutroActivity(FundingOutroActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    return instance;
  }

  @Override
  public void inject(FundSpendingAccountActivity instance) {
    injectFundSpendingAccountActivity(instance);
  }

  /**
   * The v1 customer stack and a new transfer factory.
   */
  private FundSpendingAccountActivity injectFundSpendingAccountActivity(FundSpendingAccountActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    instance.transferRepository = newTransferUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(SurveyActivity instance) {
    injectSurveyActivity(instance);
  }

  /**
   * The V2 survey coordinator factory.
   */
  private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.surveyRepository = newSurveyCoordinatorFactory();
    return instance;
  }

  @Override
  public void inject(LowFundsDialogActivity instance) {
    injectLowFundsDialogActivity(instance);
  }

  /**
   * LowFundsDialogActivityMembersInjector sets the v1 account and customer stacks and the scoped
   * AppNavigator before tracking.
   */
  private LowFundsDialogActivity injectLowFundsDialogActivity(LowFundsDialogActivity instance) {
    LowFundsDialogActivityMembersInjector.injectAccountRepository(instance, newAccountUseCaseFactory2());
    LowFundsDialogActivityMembersInjector.injectCustomerInfoRepository(instance, newCustomerUseCases());
    LowFundsDialogActivityMembersInjector.injectOverdraftNavigator(instance, appNavigatorProvider.get());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(GoalSuggestionsActivity instance) {
    injectGoalSuggestionsActivity(instance);
  }

  /**
   * The FentaZa factory, the v1 investment stack, and the scoped ToggleState and ResourceProvider.
   */
  private GoalSuggestionsActivity injectGoalSuggestionsActivity(GoalSuggestionsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.fentaZaRepository = newFentaZaFactory();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.appSessionState = toggleStateProvider.get();
    instance.resourceProvider = resourceProviderProvider.get();
    return instance;
  }

  @Override
  public void inject(GoalsSummaryActivity instance) {
    injectGoalsSummaryActivity(instance);
  }

  /**
   * The goal summary and savings event factories with the v1 savings and investment stacks.
   */
  private GoalsSummaryActivity injectGoalsSummaryActivity(GoalsSummaryActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.goalSummaryRepository = newGoalSummaryUseCaseFactory();
    instance.goalSavingsEventRepository = newGoalSavingsEventUseCaseFactory();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(TransactionDetailActivity instance) {
    injectTransactionDetailActivity(instance);
  }

  /**
   * Its budgetFeature is the object from loadService, whereas TransactionsActivity's is the one
   * from loadFeature. Its comments come from the v1 CommentsUseCaseFactory.
   */
  private TransactionDetailActivity injectTransactionDetailActivity(TransactionDetailActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.budgetFeature = budgetService2Provider.get();
    instance.transactionsRepository = newTransactionsFactory();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.bellaTiaRepository = newZenleDorUseCaseFactory2();
    instance.commentsRepository = newCommentsUseCaseFactory();
    instance.features = dataComponent.getFeatures();
    return instance;
  }

  @Override
  public void inject(CheckRecipientPickerActivity instance) {
    injectCheckRecipientPickerActivity(instance);
  }

  /**
   * The picker, like CreateCheckRecipientActivity and CheckDetailsActivity, gets the v1
   * DalteTroFactory.
   */
  private CheckRecipientPickerActivity injectCheckRecipientPickerActivity(CheckRecipientPickerActivity instance) {
    CheckRecipientPickerActivityInjector.injectDalteTroRepository(instance, newDalteTroFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(CreateCheckRecipientActivity instance) {
    injectCreateCheckRecipientActivity(instance);
  }

  private CreateCheckRecipientActivity injectCreateCheckRecipientActivity(CreateCheckRecipientActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.dalteTroRepository = newDalteTroFactory();
    return instance;
  }

  @Override
  public void inject(SendCheckIntroActivity instance) {
    injectSendCheckIntroActivity(instance);
  }

  private SendCheckIntroActivity injectSendCheckIntroActivity(SendCheckIntroActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.prefs = dataComponent.getPreferences();
    return instance;
  }

  @Override
  public void inject(SendCheckActivity instance) {
    injectSendCheckActivity(instance);
  }

  /**
   * Gets the V2 DalteTroProvider, unlike the other check screens, along with the V2 customer and
   * account stacks.
   */
  private SendCheckActivity injectSendCheckActivity(SendCheckActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory();
    instance.dalteTroRepository = newDalteTroProvider();
    return instance;
  }

  @Override
  public void inject(CheckDetailsActivity instance) {
    injectCheckDetailsActivity(instance);
  }

  private CheckDetailsActivity injectCheckDetailsActivity(CheckDetailsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.dalteTroRepository = newDalteTroFactory();
    return instance;
  }

  @Override
  public void inject(QFcmListenerService instance) {
    injectQFcmListenerService(instance);
  }

  /**
   * A service, so there is no BaseActivityInjector call. Its six fields include a new
   * PushTokenUpdater, the scoped IterableService and analytics2 tracker, and getHttpClientFactory
   * as logging.
   */
  private QFcmListenerService injectQFcmListenerService(QFcmListenerService instance) {
    instance.gson = dataComponent.getGson();
    instance.firebaseTokenHelper = newPushTokenUpdater();
    instance.qIterable = iterableServiceProvider.get();
    instance.mixpanel = analyticsTrackerProvider.get();
    instance.logging = dataComponent.getHttpClientFactory();
    instance.prefs = dataComponent.getPreferences();
    return instance;
  }

  @Override
  public void inject(OnboardingActivity instance) {
    injectOnboardingActivity(instance);
  }

  /**
   * Seven OnboardingActivityMembersInjector setters receive a new AbTestViewModel, the v1
   * customer, membership, savings goal and rules stacks, preferences and the scoped ToggleState;
   * tracking is set last.
   */
  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    OnboardingActivityMembersInjector.injectFactory(instance, newAbTestViewModel());
    OnboardingActivityMembersInjector.injectNavigator(instance, newCustomerUseCases());
    OnboardingActivityMembersInjector.injectTracker(instance, newMembershipUseCaseFactory2());
    OnboardingActivityMembersInjector.injectSession(instance, dataComponent.getPreferences());
    OnboardingActivityMembersInjector.injectPreferences(instance, toggleStateProvider.get());
    OnboardingActivityMembersInjector.injectRepository(instance, newSavingsGoalUseCaseFactory2());
    OnboardingActivityMembersInjector.injectEventBus(instance, newZenleDorUseCaseFactory2());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(IntroActivity instance) {
    injectIntroActivity(instance);
  }

  /**
   * IntroActivityInjector receives the scoped referral link service and preferences.
   */
  private IntroActivity injectIntroActivity(IntroActivity instance) {
    IntroActivityInjector.injectNavigator(instance, referralLinkServiceProvider.get());
    IntroActivityInjector.injectPreferences(instance, dataComponent.getPreferences());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(IntroCarouselActivity instance) {
    injectIntroCarouselActivity(instance);
  }

  /**
   * Also gets a new FeatureProviderFactory, through injectAnalyticsTracker.
   */
  private IntroCarouselActivity injectIntroCarouselActivity(IntroCarouselActivity instance) {
    IntroCarouselActivityInjector.injectIntroController(instance, referralLinkServiceProvider.get());
    IntroCarouselActivityInjector.injectAnalyticsTracker(instance, newFeatureProviderFactory());
    IntroCarouselActivityInjector.injectAppSession(instance, dataComponent.getPreferences());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(OnboardingProgressActivity instance) {
    injectOnboardingProgressActivity(instance);
  }

  /**
   * The v1 customer and investment stacks and a new RetirementGoalFactory.
   */
  private OnboardingProgressActivity injectOnboardingProgressActivity(OnboardingProgressActivity instance) {
    OnboardingProgressActivityMembersInjector.injectProgressNavigator(instance, newCustomerUseCases());
    OnboardingProgressActivityMembersInjector.injectProgressModel(instance, newInvestmentUseCaseFactory());
    OnboardingProgressActivityMembersInjector.injectProgressTracker(instance, newRetirementGoalFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(OnboardingTourActivity instance) {
    injectOnboardingTourActivity(instance);
  }

  /**
   * Seven setters: the scoped ToggleState, the v1 customer, investment, savings goal, rules and
   * user stacks, and preferences.
   */
  private OnboardingTourActivity injectOnboardingTourActivity(OnboardingTourActivity instance) {
    OnboardingTourActivityMembersInjector.injectTourPresenter(instance, toggleStateProvider.get());
    OnboardingTourActivityMembersInjector.injectTourNavigator(instance, newCustomerUseCases());
    OnboardingTourActivityMembersInjector.injectTourModel(instance, newInvestmentUseCaseFactory());
    OnboardingTourActivityMembersInjector.injectTourTracker(instance, dataComponent.getPreferences());
    OnboardingTourActivityMembersInjector.injectTourRepository(instance, newSavingsGoalUseCaseFactory2());
    OnboardingTourActivityMembersInjector.injectTourEventBus(instance, newZenleDorUseCaseFactory2());
    OnboardingTourActivityMembersInjector.injectTourConfig(instance, newUserUseCases());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(LinkBankInfoActivity instance) {
    injectLinkBankInfoActivity(instance);
  }

  /**
   * The scoped ToggleState, the v1 bank and membership stacks and QFeatures, through
   * LinkBankInfoInjector.
   */
  private LinkBankInfoActivity injectLinkBankInfoActivity(LinkBankInfoActivity instance) {
    LinkBankInfoInjector.injectPresenter(instance, toggleStateProvider.get());
    LinkBankInfoInjector.injectSessionStore(instance, newBankUseCaseFactory());
    LinkBankInfoInjector.injectTracker(instance, dataComponent.getFeatures());
    LinkBankInfoInjector.injectNavigator(instance, newMembershipUseCaseFactory2());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(EmailMissingActivity instance) {
    injectEmailMissingActivity(instance);
  }

  /**
   * A new AuthTracking, FeatureProviderFactory and UserUseCases, with the scoped FacebookClient.
   */
  private EmailMissingActivity injectEmailMissingActivity(EmailMissingActivity instance) {
    EmailMissingActivityInjector.injectAuthTracking(instance, newAuthTracking());
    EmailMissingActivityInjector.injectFeaturesRepository(instance, newFeatureProviderFactory());
    EmailMissingActivityInjector.injectQFacebook(instance, facebookClientProvider.get());
    EmailMissingActivityInjector.injectUserRepository(instance, newUserUseCases());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(AcceptGoalInvitationActivity instance) {
    injectAcceptGoalInvitationActivity(instance);
  }

  /**
   * The v1 savings goal stack, ToggleState and AppNavigator.
   */
  private AcceptGoalInvitationActivity injectAcceptGoalInvitationActivity(AcceptGoalInvitationActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.appSessionState = toggleStateProvider.get();
    instance.zendesk = appNavigatorProvider.get();
    return instance;
  }

  @Override
  public void inject(InviteToGoalActivity instance) {
    injectInviteToGoalActivity(instance);
  }

  /**
   * Only tracking and the AppNavigator.
   */
  private InviteToGoalActivity injectInviteToGoalActivity(InviteToGoalActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.zendesk = appNavigatorProvider.get();
    return instance;
  }

  @Override
  public void inject(SnoozeDrareNorActivity instance) {
    injectSnoozeDrareNorActivity(instance);
  }

  /**
   * Its drareNorRepository is a new DrareNorUseCases, the type that SnoozeDrareNorPresenter takes
   * in its constructor.
   */
  private SnoozeDrareNorActivity injectSnoozeDrareNorActivity(SnoozeDrareNorActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.drareNorRepository = newDrareNorUseCases();
    return instance;
  }

  @Override
  public void inject(ReferralActivity.ShareReceiver instance) {
    injectShareReceiver(instance);
  }

  /**
   * A receiver, not an activity: it gets only a fresh tracker, set directly.
   */
  private ReferralActivity.ShareReceiver injectShareReceiver(ReferralActivity.ShareReceiver instance) {
    instance.tracking = newAnalyticsTracker();
    return instance;
  }

  @Override
  public void inject(ReferralActivity instance) {
    injectReferralActivity(instance);
  }

  /**
   * The V2 user stack, the scoped referral link service, and preferences as config.
   */
  private ReferralActivity injectReferralActivity(ReferralActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.userRepository = newUserUseCaseFactory();
    instance.branch = referralLinkServiceProvider.get();
    instance.config = dataComponent.getPreferences();
    return instance;
  }

  @Override
  public void inject(PreInvestmentGoalDetailActivity instance) {
    injectPreInvestmentGoalDetailActivity(instance);
  }

  /**
   * The v1 savings goal and customer stacks.
   */
  private PreInvestmentGoalDetailActivity injectPreInvestmentGoalDetailActivity(PreInvestmentGoalDetailActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.customerRepository = newCustomerUseCases();
    return instance;
  }

  @Override
  public void inject(PortfolioDetailsActivity instance) {
    injectPortfolioDetailsActivity(instance);
  }

  /**
   * The v1 investment stack, preferences as goalRepository, the scoped popup manager and goal
   * indexer, and a provideNotifications result.
   */
  private PortfolioDetailsActivity injectPortfolioDetailsActivity(PortfolioDetailsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.goalRepository = dataComponent.getPreferences();
    instance.popupManager = popupManagerProvider.get();
    instance.appIndexing = goalIndexerProvider.get();
    instance.socialImageShareCreator = featureModule.provideNotifications(dataComponent.getContext());
    return instance;
  }

  @Override
  public void inject(AppIndexingUpdateService instance) {
    injectAppIndexingUpdateService(instance);
  }

  /**
   * A service: it gets the scoped goal indexer and the sync engine.
   */
  private AppIndexingUpdateService injectAppIndexingUpdateService(AppIndexingUpdateService instance) {
    instance.qAppIndexing = goalIndexerProvider.get();
    instance.tokenManager = dataComponent.getSyncEngine();
    return instance;
  }

  @Override
  public void inject(AllAccountsActivity instance) {
    injectAllAccountsActivity(instance);
  }

  /**
   * Seven V2 stacks, including the only MitaRia use case factory built in this class.
   */
  private AllAccountsActivity injectAllAccountsActivity(AllAccountsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.accountRepository = newAccountUseCaseFactory();
    instance.customerRepository = newCustomerUseCaseFactory();
    instance.goalCollectionsRepository = newMitaRiaUseCaseFactory();
    instance.investmentRepository = newInvestmentsFactory();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory();
    instance.userGroupAccountRepository = newUserGroupAccountUseCaseFactory();
    instance.userGroupRepository = newUserGroupUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(WalletFragment instance) {
    injectWalletFragment(instance);
  }

  /**
   * Nineteen members: the scoped popup manager and AppNavigator, a full PriorityDownloadAccess,
   * and v1 stacks for the other data. The dynamic feature loader is getAnalytics and the manager
   * is getSessionStore.
   */
  private WalletFragment injectWalletFragment(WalletFragment instance) {
    instance.userGroupRepository = newUserGroupFactory();
    instance.userGroupAccRepository = newUserGroupAccountFactory();
    instance.dynamicFeatureLoader = dataComponent.getAnalytics();
    instance.dynamicFeatureManager = dataComponent.getSessionStore();
    instance.qPopupManager = popupManagerProvider.get();
    instance.bankRepository = newBankUseCaseFactory();
    instance.essentialDataDownloader = newPriorityDownloadAccess();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.customerRepository = newCustomerUseCases();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.bellaTiaRepository = newZenleDorUseCaseFactory2();
    instance.accountRepository = newAccountUseCaseFactory2();
    instance.userRepository = newUserUseCases();
    instance.membershipRepository = newMembershipUseCaseFactory2();
    instance.qZendesk = appNavigatorProvider.get();
    instance.prefs = dataComponent.getPreferences();
    instance.tracking = newAnalyticsTracker();
    instance.qFeatures = dataComponent.getFeatures();
    instance.capabilityManager = dataComponent.getMembershipRepository();
    return instance;
  }

  @Override
  public void inject(RulesFragment instance) {
    injectRulesFragment(instance);
  }

  /**
   * Twelve members, from a SnoozeRepository and a BellaTiaFactory to the v1 investment, account,
   * bank, recurring funding and rules stacks.
   */
  private RulesFragment injectRulesFragment(RulesFragment instance) {
    instance.snoozeRepository = newSnoozeRepository();
    instance.customerRepository = newCustomerUseCases();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.bellaTiaMapperRepository = newBellaTiaFactory();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory2();
    instance.banksRepository = newBankUseCaseFactory();
    instance.drareNorRepository = newDrareNorUseCases();
    instance.bellaTiaRepository = newZenleDorUseCaseFactory2();
    instance.qPrefs = dataComponent.getPreferences();
    instance.tracking = newAnalyticsTracker();
    instance.resourceProvider = resourceProviderProvider.get();
    return instance;
  }

  @Override
  public void inject(ElveVioDetailsFragment instance) {
    injectElveVioDetailsFragment(instance);
  }

  /**
   * ElveVio use cases, the v1 customer stack and a fresh tracker.
   */
  private ElveVioDetailsFragment injectElveVioDetailsFragment(ElveVioDetailsFragment instance) {
    instance.elveVioRepository = newElveVioUseCases();
    instance.customerRepository = newCustomerUseCases();
    instance.tracking = newAnalyticsTracker();
    return instance;
  }

  @Override
  public void inject(ConfirmationCodeActivity instance) {
    injectConfirmationCodeActivity(instance);
  }

  /**
   * ConfirmationCodeActivityInjector gets the scoped analytics2 tracker and UserUseCases.
   */
  private ConfirmationCodeActivity injectConfirmationCodeActivity(ConfirmationCodeActivity instance) {
    ConfirmationCodeActivityInjector.injectUserRepositoryHolder(instance, analyticsTrackerProvider.get());
    ConfirmationCodeActivityInjector.injectUserRepository(instance, newUserUseCases());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(DirectDepositIntroActivity instance) {
    injectDirectDepositIntroActivity(instance);
  }

  /**
   * The v1 customer and account stacks.
   */
  private DirectDepositIntroActivity injectDirectDepositIntroActivity(DirectDepositIntroActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    instance.accountRepository = newAccountUseCaseFactory2();
    return instance;
  }

  @Override
  public void inject(ProductSelectorActivity instance) {
    injectProductSelectorActivity(instance);
  }

  /**
   * Six ProductSelectorActivityInjector setters: ToggleState, CustomerUseCases, getAnalytics,
   * QFeatures, the v1 membership stack and preferences.
   */
  private ProductSelectorActivity injectProductSelectorActivity(ProductSelectorActivity instance) {
    ProductSelectorActivityInjector.injectSelectorPresenter(instance, toggleStateProvider.get());
    ProductSelectorActivityInjector.injectAnalytics(instance, newCustomerUseCases());
    ProductSelectorActivityInjector.injectProductRepository(instance, dataComponent.getAnalytics());
    ProductSelectorActivityInjector.injectSelectorRouter(instance, dataComponent.getFeatures());
    ProductSelectorActivityInjector.injectBilling(instance, newMembershipUseCaseFactory2());
    ProductSelectorActivityInjector.injectPreferences(instance, dataComponent.getPreferences());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(SuspendMembershipNoticeActivity instance) {
    injectSuspendMembershipNoticeActivity(instance);
  }

  /**
   * Each suspend-membership screen builds its own SurveyUseCaseFactory; the confirm screen adds
   * the v1 membership stack.
   */
  private SuspendMembershipNoticeActivity injectSuspendMembershipNoticeActivity(SuspendMembershipNoticeActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.surveyRepository = newSurveyUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(SuspendMembershipSurveyActivity instance) {
    injectSuspendMembershipSurveyActivity(instance);
  }

  private SuspendMembershipSurveyActivity injectSuspendMembershipSurveyActivity(SuspendMembershipSurveyActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.surveyRepository = newSurveyUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(SuspendMembershipConfirmActivity instance) {
    injectSuspendMembershipConfirmActivity(instance);
  }

  private SuspendMembershipConfirmActivity injectSuspendMembershipConfirmActivity(SuspendMembershipConfirmActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.surveyRepository = newSurveyUseCaseFactory();
    instance.membershipRepository = newMembershipUseCaseFactory2();
    return instance;
  }

  @Override
  public void inject(DirectDepositSignatureActivity instance) {
    injectDirectDepositSignatureActivity(instance);
  }

  /**
   * The direct deposit factory and UserUseCases.
   */
  private DirectDepositSignatureActivity injectDirectDepositSignatureActivity(DirectDepositSignatureActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.directDepositRepository = newDirectDepositFactory();
    instance.userRepository = newUserUseCases();
    return instance;
  }

  @Override
  public void inject(VerifyPennyDepositActivity instance) {
    injectVerifyPennyDepositActivity(instance);
  }

  /**
   * The v1 customer stack only.
   */
  private VerifyPennyDepositActivity injectVerifyPennyDepositActivity(VerifyPennyDepositActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    return instance;
  }

  @Override
  public void inject(TransferActivity instance) {
    injectTransferActivity(instance);
  }

  /**
   * Seven use cases and factories built without the dispatcher, plus getMembershipRepository as
   * capabilityManager.
   */
  private TransferActivity injectTransferActivity(TransferActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    instance.accountRepository = newAccountUseCaseFactory2();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.transferRepository = newTransferUseCaseFactory();
    instance.userGroupRepository = newUserGroupFactory();
    instance.userGroupAccountRepository = newUserGroupAccountFactory();
    instance.capabilityManager = dataComponent.getMembershipRepository();
    return instance;
  }

  @Override
  public void inject(TransferPreviewActivity instance) {
    injectTransferPreviewActivity(instance);
  }

  /**
   * The same stacks as TransferActivity apart from customer, and no capabilityManager.
   */
  private TransferPreviewActivity injectTransferPreviewActivity(TransferPreviewActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.userGroupAccountRepository = newUserGroupAccountFactory();
    instance.accountRepository = newAccountUseCaseFactory2();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.transferRepository = newTransferUseCaseFactory();
    instance.userGroupRepository = newUserGroupFactory();
    return instance;
  }

  @Override
  public void inject(AccountSettingsActivity instance) {
    injectAccountSettingsActivity(instance);
  }

  /**
   * Six V2 stacks: banks, user, membership, investments, customer and account.
   */
  private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.bankRepository = newBanksFactory();
    instance.userRepository = newUserUseCaseFactory();
    instance.membershipRepository = newMembershipUseCaseFactory();
    instance.investmentRepository = newInvestmentsFactory();
    instance.customerRepository = newCustomerUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(RiskQuestionsActivity instance) {
    injectRiskQuestionsActivity(instance);
  }

  /**
   * RiskQuestionsInjector takes the v1 investment stack, as do the portfolio, terms, citizenship
   * and funding screens' injectHelper calls.
   */
  private RiskQuestionsActivity injectRiskQuestionsActivity(RiskQuestionsActivity instance) {
    RiskQuestionsInjector.injectInvestmentRepository(instance, newInvestmentUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(CustomerAddressActivity instance) {
    injectCustomerAddressActivity(instance);
  }

  /**
   * The v1 customer stack and preferences.
   */
  private CustomerAddressActivity injectCustomerAddressActivity(CustomerAddressActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    instance.prefs = dataComponent.getPreferences();
    return instance;
  }

  @Override
  public void inject(InvestPortfolioSelectActivity instance) {
    injectInvestPortfolioSelectActivity(instance);
  }

  private InvestPortfolioSelectActivity injectInvestPortfolioSelectActivity(InvestPortfolioSelectActivity instance) {
    InvestPortfolioSelectInjector.injectHelper(instance, newInvestmentUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(InvestPortfolioDetailActivity instance) {
    injectInvestPortfolioDetailActivity(instance);
  }

  private InvestPortfolioDetailActivity injectInvestPortfolioDetailActivity(InvestPortfolioDetailActivity instance) {
    InvestPortfolioDetailInjector.injectHelper(instance, newInvestmentUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(ConfirmPortfolioSelectionActivity instance) {
    injectConfirmPortfolioSelectionActivity(instance);
  }

  private ConfirmPortfolioSelectionActivity injectConfirmPortfolioSelectionActivity(ConfirmPortfolioSelectionActivity instance) {
    ConfirmPortfolioSelectionInjector.injectHelper(instance, newInvestmentUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(GoalPositionsActivity instance) {
    injectGoalPositionsActivity(instance);
  }

  /**
   * Only the v1 investment stack, besides tracking.
   */
  private GoalPositionsActivity injectGoalPositionsActivity(GoalPositionsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.investmentRepository = newInvestmentUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(AllaRelYourGoalsActivity instance) {
    injectAllaRelYourGoalsActivity(instance);
  }

  /**
   * The four AllaRel screens each get a new BelriLioFactory; the goals screen adds the v1 rules,
   * savings goal and investment stacks.
   */
  private AllaRelYourGoalsActivity injectAllaRelYourGoalsActivity(AllaRelYourGoalsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.allaRelRepository = newBelriLioFactory();
    instance.bellaTiaRepository = newZenleDorUseCaseFactory2();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(AllaRelYourBalancesActivity instance) {
    injectAllaRelYourBalancesActivity(instance);
  }

  /**
   * The v1 customer, savings goal, investment and account stacks.
   */
  private AllaRelYourBalancesActivity injectAllaRelYourBalancesActivity(AllaRelYourBalancesActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory2();
    return instance;
  }

  @Override
  public void inject(AllaRelYourExpensesActivity instance) {
    injectAllaRelYourExpensesActivity(instance);
  }

  /**
   * Also reads the scoped budget service.
   */
  private AllaRelYourExpensesActivity injectAllaRelYourExpensesActivity(AllaRelYourExpensesActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    instance.accountRepository = newAccountUseCaseFactory2();
    instance.budgetFeature = budgetService2Provider.get();
    instance.allaRelRepository = newBelriLioFactory();
    return instance;
  }

  @Override
  public void inject(AllaRelConfirmTransfersActivity instance) {
    injectAllaRelConfirmTransfersActivity(instance);
  }

  /**
   * Six members: the BelriLio factory and five v1 stacks.
   */
  private AllaRelConfirmTransfersActivity injectAllaRelConfirmTransfersActivity(AllaRelConfirmTransfersActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.allaRelRepository = newBelriLioFactory();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.customerRepository = newCustomerUseCases();
    instance.accountRepository = newAccountUseCaseFactory2();
    instance.bellaTiaRepository = newZenleDorUseCaseFactory2();
    return instance;
  }

  @Override
  public void inject(NonAmericanCitizenActivity instance) {
    injectNonAmericanCitizenActivity(instance);
  }

  private NonAmericanCitizenActivity injectNonAmericanCitizenActivity(NonAmericanCitizenActivity instance) {
    NonAmericanCitizenInjector.injectHelper(instance, newInvestmentUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(InvestTermsActivity instance) {
    injectInvestTermsActivity(instance);
  }

  private InvestTermsActivity injectInvestTermsActivity(InvestTermsActivity instance) {
    InvestTermsInjector.injectHelper(instance, newInvestmentUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(RegulatoryQuestionActivity instance) {
    injectRegulatoryQuestionActivity(instance);
  }

  private RegulatoryQuestionActivity injectRegulatoryQuestionActivity(RegulatoryQuestionActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.prefs = dataComponent.getPreferences();
    return instance;
  }

  @Override
  public void inject(InvestInitialFundingActivity instance) {
    injectInvestInitialFundingActivity(instance);
  }

  /**
   * Adds the v1 rules stack through injectFundingFlow.
   */
  private InvestInitialFundingActivity injectInvestInitialFundingActivity(InvestInitialFundingActivity instance) {
    InvestInitialFundingInjector.injectHelper(instance, newInvestmentUseCaseFactory());
    InvestInitialFundingInjector.injectFundingFlow(instance, newZenleDorUseCaseFactory2());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(InvestOneTimeFundingInfoActivity instance) {
    injectInvestOneTimeFundingInfoActivity(instance);
  }

  private InvestOneTimeFundingInfoActivity injectInvestOneTimeFundingInfoActivity(InvestOneTimeFundingInfoActivity instance) {
    InvestOneTimeFundingInfoInjector.injectTracker(instance, newCustomerUseCases());
    InvestOneTimeFundingInfoInjector.injectHelper(instance, newInvestmentUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(CustomerDormeLioQuestionsActivity instance) {
    injectCustomerDormeLioQuestionsActivity(instance);
  }

  /**
   * Builds CustomerDormeLioRepository and its API repository inline, as CustomerReviewActivity
   * injection also does, so a change to that construction has to be made in both places.
   */
  private CustomerDormeLioQuestionsActivity injectCustomerDormeLioQuestionsActivity(CustomerDormeLioQuestionsActivity instance) {
    CustomerDormeLioInjector.injectAccountRepository(instance, newAccountUseCaseFactory());
    CustomerDormeLioInjector.injectCustomerDormeLioRepositoryV2(instance, new app.dormelio.CustomerDormeLioRepository(new api.repository.CustomerDormeLioApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getCustomerDormeLioServiceV2())));
    CustomerDormeLioInjector.injectCustomerRepository(instance, newCustomerUseCaseFactory());
    CustomerDormeLioInjector.injectPrefs(instance, dataComponent.getPreferences());
    CustomerDormeLioInjector.injectUserRepository(instance, newUserUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(RetirementFundingActivity instance) {
    injectRetirementFundingActivity(instance);
  }

  /**
   * Three RetirementFundingActivity_MembersInjector setters: CustomerUseCases and the v1
   * investment and rules stacks.
   */
  private RetirementFundingActivity injectRetirementFundingActivity(RetirementFundingActivity instance) {
    RetirementFundingActivity_MembersInjector.injectFundingStore(instance, newCustomerUseCases());
    RetirementFundingActivity_MembersInjector.injectFundingRepository(instance, newInvestmentUseCaseFactory());
    RetirementFundingActivity_MembersInjector.injectFundingAnalytics(instance, newZenleDorUseCaseFactory2());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(RetirementFundingIntroActivity instance) {
    injectRetirementFundingIntroActivity(instance);
  }

  private RetirementFundingIntroActivity injectRetirementFundingIntroActivity(RetirementFundingIntroActivity instance) {
    RetirementFundingIntroActivity_MembersInjector.injectIntroStore(instance, newInvestmentUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(ChooseAccountTypeActivity instance) {
    injectChooseAccountTypeActivity(instance);
  }

  /**
   * Both account-type screens get their own RetirementGoalFactory.
   */
  private ChooseAccountTypeActivity injectChooseAccountTypeActivity(ChooseAccountTypeActivity instance) {
    ChooseAccountTypeActivity_MembersInjector.injectAccountTypeStore(instance, newRetirementGoalFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(AccountTypeQuestionActivity instance) {
    injectAccountTypeQuestionActivity(instance);
  }

  private AccountTypeQuestionActivity injectAccountTypeQuestionActivity(AccountTypeQuestionActivity instance) {
    AccountTypeQuestionActivity_MembersInjector.injectAccountTypeStore(instance, newRetirementGoalFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(AskForReviewActivity instance) {
    injectAskForReviewActivity(instance);
  }

  /**
   * Tracking and preferences only, as for SocialSecurityNumberActivity,
   * RegulatoryQuestionActivity, SendCheckIntroActivity, PasscodeSettingsActivity and
   * PayBillsActivity.
   */
  private AskForReviewActivity injectAskForReviewActivity(AskForReviewActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.prefs = dataComponent.getPreferences();
    return instance;
  }

  @Override
  public void inject(SocialSecurityNumberActivity instance) {
    injectSocialSecurityNumberActivity(instance);
  }

  private SocialSecurityNumberActivity injectSocialSecurityNumberActivity(SocialSecurityNumberActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.prefs = dataComponent.getPreferences();
    return instance;
  }

  @Override
  public void inject(VerifyAccountActivity instance) {
    injectVerifyAccountActivity(instance);
  }

  private VerifyAccountActivity injectVerifyAccountActivity(VerifyAccountActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    return instance;
  }

  @Override
  public void inject(DdaQuestionsActivity instance) {
    injectDdaQuestionsActivity(instance);
  }

  /**
   * The v1 customer and account stacks with preferences.
   */
  private DdaQuestionsActivity injectDdaQuestionsActivity(DdaQuestionsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    instance.accountRepository = newAccountUseCaseFactory2();
    instance.prefs = dataComponent.getPreferences();
    return instance;
  }

  @Override
  public void inject(PasscodeActivity instance) {
    injectPasscodeActivity(instance);
  }

  /**
   * Six PasscodeActivityInjector setters, including getLocalRepository as QData and the v1
   * membership and user stacks.
   */
  private PasscodeActivity injectPasscodeActivity(PasscodeActivity instance) {
    PasscodeActivityInjector.injectAppSessionState(instance, toggleStateProvider.get());
    PasscodeActivityInjector.injectFeatures(instance, dataComponent.getFeatures());
    PasscodeActivityInjector.injectMembershipRepository(instance, newMembershipUseCaseFactory2());
    PasscodeActivityInjector.injectPrefs(instance, dataComponent.getPreferences());
    PasscodeActivityInjector.injectQData(instance, dataComponent.getLocalRepository());
    PasscodeActivityInjector.injectUserRepository(instance, newUserUseCases());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(InvestTimeHorizonPickerActivity instance) {
    injectInvestTimeHorizonPickerActivity(instance);
  }

  private InvestTimeHorizonPickerActivity injectInvestTimeHorizonPickerActivity(InvestTimeHorizonPickerActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    return instance;
  }

  @Override
  public void inject(InvestEligibilityActivity instance) {
    injectInvestEligibilityActivity(instance);
  }

  private InvestEligibilityActivity injectInvestEligibilityActivity(InvestEligibilityActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    instance.userGroupRepository = newUserGroupUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(StartActivity instance) {
    injectStartActivity(instance);
  }

  /**
   * Tracking plus the sync engine as tokenManager.
   */
  private StartActivity injectStartActivity(StartActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.tokenManager = dataComponent.getSyncEngine();
    return instance;
  }

  @Override
  public void inject(ResetPasswordActivity instance) {
    injectResetPasswordActivity(instance);
  }

  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.userRepository = newUserUseCases();
    return instance;
  }

  @Override
  public void inject(WebImageSearchActivity instance) {
    injectWebImageSearchActivity(instance);
  }

  /**
   * The scoped image search repository, shared with GoalCreationActivity.
   */
  private WebImageSearchActivity injectWebImageSearchActivity(WebImageSearchActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.bingApi = bingImageSearchRepositoryProvider.get();
    return instance;
  }

  @Override
  public void inject(CustomerReviewActivity instance) {
    injectCustomerReviewActivity(instance);
  }

  /**
   * The V2 user, customer and account stacks plus an inline CustomerDormeLioRepository.
   */
  private CustomerReviewActivity injectCustomerReviewActivity(CustomerReviewActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.userRepository = newUserUseCaseFactory();
    instance.customerRepository = newCustomerUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory();
    instance.prefs = dataComponent.getPreferences();
    instance.features = dataComponent.getFeatures();
    instance.customerDormeLioRepositoryV2 = new app.dormelio.CustomerDormeLioRepository(new api.repository.CustomerDormeLioApiRepositoryV2(dataComponent.getGson(), dataComponent.getSyncEngine(), dataComponent.getStorage(), dataComponent.getDispatcher(), dataComponent.getCustomerDormeLioServiceV2()));
    return instance;
  }

  @Override
  public void inject(VerifyMfaActivity instance) {
    injectVerifyMfaActivity(instance);
  }

  /**
   * UserUseCases and a new AuthTracking.
   */
  private VerifyMfaActivity injectVerifyMfaActivity(VerifyMfaActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.userRepository = newUserUseCases();
    instance.authTracking = newAuthTracking();
    return instance;
  }

  @Override
  public void inject(PhoneNumberActivity instance) {
    injectPhoneNumberActivity(instance);
  }

  /**
   * QFeatures and UserUseCases, through PhoneNumberActivityInjector.
   */
  private PhoneNumberActivity injectPhoneNumberActivity(PhoneNumberActivity instance) {
    PhoneNumberActivityInjector.injectFeatures(instance, dataComponent.getFeatures());
    PhoneNumberActivityInjector.injectUserRepository(instance, newUserUseCases());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(SmsVerificationActivity instance) {
    injectSmsVerificationActivity(instance);
  }

  private SmsVerificationActivity injectSmsVerificationActivity(SmsVerificationActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.userRepository = newUserUseCases();
    return instance;
  }

  @Override
  public void inject(PersonalDetailsActivity instance) {
    injectPersonalDetailsActivity(instance);
  }

  private PersonalDetailsActivity injectPersonalDetailsActivity(PersonalDetailsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.userRepository = newUserUseCases();
    instance.prefs = dataComponent.getPreferences();
    return instance;
  }

  @Override
  public void inject(TermsActivity instance) {
    injectTermsActivity(instance);
  }

  /**
   * Sets customerRepository, tracker and savingsAccountRepository, and makes no
   * BaseActivityInjector call; tracker receives the v1 account factory.
   */
  private TermsActivity injectTermsActivity(TermsActivity instance) {
    instance.customerRepository = newCustomerUseCases();
    instance.tracker = newAccountUseCaseFactory2();
    instance.savingsAccountRepository = newSavingsAccountFactory();
    return instance;
  }

  @Override
  public void inject(BaseActivity instance) {
    injectBaseActivity(instance);
  }

  /**
   * Tracking only, the same call most activity injections above make.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(PasscodeSettingsActivity instance) {
    injectPasscodeSettingsActivity(instance);
  }

  private PasscodeSettingsActivity injectPasscodeSettingsActivity(PasscodeSettingsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.prefs = dataComponent.getPreferences();
    return instance;
  }

  @Override
  public void inject(ManualReviewActivity instance) {
    injectManualReviewActivity(instance);
  }

  /**
   * The V2 customer stack.
   */
  private ManualReviewActivity injectManualReviewActivity(ManualReviewActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(PayOnlineActivity instance) {
    injectPayOnlineActivity(instance);
  }

  /**
   * The V2 customer and account stacks.
   */
  private PayOnlineActivity injectPayOnlineActivity(PayOnlineActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCaseFactory();
    instance.accountRepository = newAccountUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(CardLostActivity instance) {
    injectCardLostActivity(instance);
  }

  private CardLostActivity injectCardLostActivity(CardLostActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(InvestFinraQuestionsActivity instance) {
    injectInvestFinraQuestionsActivity(instance);
  }

  private InvestFinraQuestionsActivity injectInvestFinraQuestionsActivity(InvestFinraQuestionsActivity instance) {
    InvestFinraQuestionsInjector.injectHelper(instance, newInvestmentUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(SpendingIntroductionActivity instance) {
    injectSpendingIntroductionActivity(instance);
  }

  private SpendingIntroductionActivity injectSpendingIntroductionActivity(SpendingIntroductionActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    return instance;
  }

  @Override
  public void inject(BiometricActivity instance) {
    injectBiometricActivity(instance);
  }

  /**
   * A new AbTestViewModel, QFeatures, the v1 membership stack and preferences, through
   * BiometricActivityInjector.
   */
  private BiometricActivity injectBiometricActivity(BiometricActivity instance) {
    BiometricActivityInjector.injectAbTestViewModel(instance, newAbTestViewModel());
    BiometricActivityInjector.injectFeatures(instance, dataComponent.getFeatures());
    BiometricActivityInjector.injectMembershipUseCaseFactory(instance, newMembershipUseCaseFactory2());
    BiometricActivityInjector.injectPrefs(instance, dataComponent.getPreferences());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(TradesAndTransfersDetailActivity instance) {
    injectTradesAndTransfersDetailActivity(instance);
  }

  /**
   * The v1 investment stack, through injectPresenter.
   */
  private TradesAndTransfersDetailActivity injectTradesAndTransfersDetailActivity(TradesAndTransfersDetailActivity instance) {
    TradesAndTransfersDetailActivity_MembersInjector.injectPresenter(instance, newInvestmentUseCaseFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(DrareNorActivity instance) {
    injectDrareNorActivity(instance);
  }

  /**
   * The AppNavigator and the V2 recurring funding stack.
   */
  private DrareNorActivity injectDrareNorActivity(DrareNorActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.qZendesk = appNavigatorProvider.get();
    instance.drareNorRepository = newDrareNorFactory();
    return instance;
  }

  @Override
  public void inject(PayBillsActivity instance) {
    injectPayBillsActivity(instance);
  }

  private PayBillsActivity injectPayBillsActivity(PayBillsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.prefs = dataComponent.getPreferences();
    return instance;
  }

  @Override
  public void inject(TradesAndTransfersActivity instance) {
    injectTradesAndTransfersActivity(instance);
  }

  /**
   * The v1 investment stack, and the scoped AppNavigator through injectFormatter.
   */
  private TradesAndTransfersActivity injectTradesAndTransfersActivity(TradesAndTransfersActivity instance) {
    TradesAndTransfersActivity_MembersInjector.injectPresenter(instance, newInvestmentUseCaseFactory());
    TradesAndTransfersActivity_MembersInjector.injectFormatter(instance, appNavigatorProvider.get());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(MilestoneCelebrationActivity instance) {
    injectMilestoneCelebrationActivity(instance);
  }

  /**
   * The scoped referral link service and popup manager, with the v1 savings goal and user stacks.
   */
  private MilestoneCelebrationActivity injectMilestoneCelebrationActivity(MilestoneCelebrationActivity instance) {
    MilestoneCelebrationActivityInjector.injectBranch(instance, referralLinkServiceProvider.get());
    MilestoneCelebrationActivityInjector.injectPopupManager(instance, popupManagerProvider.get());
    MilestoneCelebrationActivityInjector.injectSavingsGoalsRepository(instance, newSavingsGoalUseCaseFactory2());
    MilestoneCelebrationActivityInjector.injectUserRepository(instance, newUserUseCases());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(SignUpCodeActivity instance) {
    injectSignUpCodeActivity(instance);
  }

  /**
   * A new ReferralFactory.
   */
  private SignUpCodeActivity injectSignUpCodeActivity(SignUpCodeActivity instance) {
    SignUpCodeActivityInjector.injectReferralRepository(instance, newReferralFactory());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(AccountSettingDetailsActivity instance) {
    injectAccountSettingDetailsActivity(instance);
  }

  /**
   * Each kind of data comes twice, in separate fields: v1 investment, customer and user objects
   * next to V2 ones, and two separate instances of accounts.factory.AccountUseCaseFactory. It also
   * gets the scoped custom variable tracker as surveyMonkey.
   */
  private AccountSettingDetailsActivity injectAccountSettingDetailsActivity(AccountSettingDetailsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.investmentUseCases = newInvestmentUseCaseFactory();
    instance.customerUseCases = newCustomerUseCases();
    instance.accountUseCases = newAccountUseCaseFactory();
    instance.userUseCases = newUserUseCases();
    instance.surveyMonkey = customVariableTrackerProvider.get();
    instance.investmentRepositoryV2 = newInvestmentsFactory();
    instance.customerRepositoryV2 = newCustomerUseCaseFactory();
    instance.accountRepositoryV2 = newAccountUseCaseFactory();
    instance.userRepositoryV2 = newUserUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(FeaturePromotionActivity instance) {
    injectFeaturePromotionActivity(instance);
  }

  private FeaturePromotionActivity injectFeaturePromotionActivity(FeaturePromotionActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(PrerequisiteForCardActivity instance) {
    injectPrerequisiteForCardActivity(instance);
  }

  /**
   * The v1 customer stack.
   */
  private PrerequisiteForCardActivity injectPrerequisiteForCardActivity(PrerequisiteForCardActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.customerRepository = newCustomerUseCases();
    return instance;
  }

  @Override
  public void inject(BannerPresenter instance) {
    injectBannerPresenter(instance);
  }

  /**
   * Sixteen members, mostly v1 stacks, plus a new AbTestViewModel, the verification, banners and
   * spinwheel factories, and the sync engine as tokenManager.
   */
  private BannerPresenter injectBannerPresenter(BannerPresenter instance) {
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.customerRepository = newCustomerUseCases();
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.verificationRepository = newVerificationUseCaseFactory();
    instance.banksRepository = newBankUseCaseFactory();
    instance.userRepository = newUserUseCases();
    instance.bellaTiaRepository = newZenleDorUseCaseFactory2();
    instance.membershipRepository = newMembershipUseCaseFactory2();
    instance.abTestHelper = newAbTestViewModel();
    instance.elveVioRepository = newElveVioUseCases();
    instance.preferences = dataComponent.getPreferences();
    instance.tokenManager = dataComponent.getSyncEngine();
    instance.bannersRepository = newBannersUseCaseFactory();
    instance.capabilityManager = dataComponent.getMembershipRepository();
    instance.userGroupRepository = newUserGroupFactory();
    instance.spinwheelRepository = newSpinwheelUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(BannerFactory instance) {
    injectBannerFactory(instance);
  }

  /**
   * Each injection makes a new DismissedBannerStore over the shared preferences, alongside the
   * scoped ToggleState and ResourceProvider and a fresh tracker.
   */
  private BannerFactory injectBannerFactory(BannerFactory instance) {
    instance.appConfigHelper = toggleStateProvider.get();
    instance.tracking = newAnalyticsTracker();
    instance.resourceProvider = resourceProviderProvider.get();
    instance.backendConfig = dataComponent.getBackendConfig();
    instance.bannerState = new DismissedBannerStore(dataComponent.getPreferences());
    instance.qFeatures = dataComponent.getFeatures();
    return instance;
  }

  @Override
  public void inject(TierZeroProductSelectorActivity instance) {
    injectTierZeroProductSelectorActivity(instance);
  }

  /**
   * The v1 membership and customer stacks.
   */
  private TierZeroProductSelectorActivity injectTierZeroProductSelectorActivity(TierZeroProductSelectorActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.membershipRepository = newMembershipUseCaseFactory2();
    instance.customerRepository = newCustomerUseCases();
    return instance;
  }

  @Override
  public void inject(InvestTransactionsActivity instance) {
    injectInvestTransactionsActivity(instance);
  }

  /**
   * The v1 investment stack.
   */
  private InvestTransactionsActivity injectInvestTransactionsActivity(InvestTransactionsActivity instance) {
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    instance.investmentRepository = newInvestmentUseCaseFactory();
    return instance;
  }

  @Override
  public void inject(GoalTransfersActivity instance) {
    injectGoalTransfersActivity(instance);
  }

  /**
   * The feed item view model factory, the v1 feed factory and UserUseCases, through
   * GoalTransfersActivity_MembersInjector.
   */
  private GoalTransfersActivity injectGoalTransfersActivity(GoalTransfersActivity instance) {
    GoalTransfersActivity_MembersInjector.injectTransferFlow(instance, newFeedItemViewModelFactory());
    GoalTransfersActivity_MembersInjector.injectGoalLookup(instance, newFeedFactory());
    GoalTransfersActivity_MembersInjector.injectCurrencyFormatter(instance, newUserUseCases());
    BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(GoalCreator instance) {
    injectGoalCreator(instance);
  }

  /**
   * Not an activity: the v1 savings goal, rules and investment stacks, a RetirementGoalFactory and
   * the scoped goal indexer.
   */
  private GoalCreator injectGoalCreator(GoalCreator instance) {
    instance.savingsGoalsRepository = newSavingsGoalUseCaseFactory2();
    instance.bellaTiaRepository = newZenleDorUseCaseFactory2();
    instance.investmentRepository = newInvestmentUseCaseFactory();
    instance.retirementRepository = newRetirementGoalFactory();
    instance.qAppIndexing = goalIndexerProvider.get();
    return instance;
  }

  /**
   * Throws NullPointerException on a null ScreenFactory. Each call returns a new
   * ActivityInjectorImpl bound to that factory, and nothing is cached.
   */
  @Override
  public ActivityInjector smartLockComponent(ScreenFactory screenFactory) {
    Preconditions.checkNotNull(screenFactory);
    return new ActivityInjectorImpl(screenFactory);
  }

  /**
   * The per-screen injector: it adds the ScreenFactory's objects (the sign-in connector, the
   * referral router, the activity) to everything the enclosing component provides.
   */
  private final class ActivityInjectorImpl implements ActivityInjector {
    /**
     * Supplies the activity and the screen-bound objects; it stays fixed for this injector's life.
     */
    private final ScreenFactory screenFactory;

    private ActivityInjectorImpl(ScreenFactory screenFactory) {
      this.screenFactory = screenFactory;
    }

    /**
     * Combines the ScreenFactory's activity with the scoped AppNavigator to build the navigator,
     * so each call yields a prompt factory tied to this injector's screen.
     */
    private FeedPromptFactory newFeedPromptFactory() {
      return new FeedPromptFactory(resourceProviderProvider.get(), screenFactory.createZendeskNavigator(screenFactory.getActivity(), appNavigatorProvider.get()), dataComponent.getPreferences(), newAnalyticsTracker());
    }

    @Override
    public void inject(CommentsFragment instance) {
      injectCommentsFragment(instance);
    }

    /**
     * Six ProfileFieldsInjector setters, each given a V2 factory.
     */
    private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
      ProfileFieldsInjector.injectClientField(instance, newAccountUseCaseFactory());
      ProfileFieldsInjector.injectRepositoryField(instance, newCommentUseCaseFactory());
      ProfileFieldsInjector.injectDispatcherField(instance, newTransactionRequestFactory());
      ProfileFieldsInjector.injectTrackerField(instance, newUserGroupAccountUseCaseFactory());
      ProfileFieldsInjector.injectLoggerField(instance, newUserGroupUseCaseFactory());
      ProfileFieldsInjector.injectStoreField(instance, newUserUseCaseFactory());
      return instance;
    }

    @Override
    public void inject(FeedFragment instance) {
      injectFeedFragment(instance);
    }

    /**
     * Seven AccountFieldsInjector setters, one of them given a screen-bound FeedPromptFactory.
     */
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      AccountFieldsInjector.injectAccountClient(instance, newAccountUseCaseFactory());
      AccountFieldsInjector.injectAccountRepository(instance, newBanksFactory());
      AccountFieldsInjector.injectAccountService(instance, newFeedPromptFactory());
      AccountFieldsInjector.injectAccountTracker(instance, newCustomerUseCaseFactory());
      AccountFieldsInjector.injectAccountHelper(instance, newFeedItemViewModelFactory());
      AccountFieldsInjector.injectAccountStore(instance, newFeedUseCaseFactory());
      AccountFieldsInjector.injectAccountDispatcher(instance, newUserUseCaseFactory());
      return instance;
    }

    @Override
    public void inject(FeedTabsFragment instance) {
      injectFeedTabsFragment(instance);
    }

    /**
     * QFeatures and a V2 feed stack.
     */
    private FeedTabsFragment injectFeedTabsFragment(FeedTabsFragment instance) {
      SettingsFieldsInjector.injectSettingsSource(instance, dataComponent.getFeatures());
      SettingsFieldsInjector.injectSettingsStore(instance, newFeedUseCaseFactory());
      return instance;
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * Twenty-four MainActivity_MembersInjector calls, then tracking; this is the only place where
     * the scoped DeepLinkRouter reaches a screen.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectNavigator(instance, toggleStateProvider.get());
      MainActivity_MembersInjector.injectSessionStore(instance, referralLinkServiceProvider.get());
      MainActivity_MembersInjector.injectPreferences(instance, dataComponent.getMembershipRepository());
      MainActivity_MembersInjector.injectGoalRepository(instance, newCustomerUseCases());
      MainActivity_MembersInjector.injectSchedulers(instance, deepLinkRouterProvider.get());
      MainActivity_MembersInjector.injectDashboardRepository(instance, dataComponent.getAnalytics());
      MainActivity_MembersInjector.injectLocaleSource(instance, facebookClientProvider.get());
      MainActivity_MembersInjector.injectRouter(instance, newPushTokenUpdater());
      MainActivity_MembersInjector.injectBadgeCounter(instance, dataComponent.getGson());
      MainActivity_MembersInjector.injectTabController(instance, iterableServiceProvider.get());
      MainActivity_MembersInjector.injectCardStore(instance, newMembershipGiftingRepository());
      MainActivity_MembersInjector.injectBudgetStore(instance, newMembershipUseCaseFactory2());
      MainActivity_MembersInjector.injectImageLoader(instance, popupManagerProvider.get());
      MainActivity_MembersInjector.injectAnalytics(instance, dataComponent.getPreferences());
      MainActivity_MembersInjector.injectSyncManager(instance, errorReporterProvider.get());
      // createTrackingPresenter runs anew here, so MainActivity, AuthBottomSheetFragment and
      // EmailAuthActivity receive separate results even when they share a ScreenFactory.
      MainActivity_MembersInjector.injectAuthStore(instance, screenFactory.createTrackingPresenter(newAnalyticsTracker(), dataComponent.getBackendConfig()));
      MainActivity_MembersInjector.injectUserStore(instance, analyticsTrackerProvider.get());
      MainActivity_MembersInjector.injectDeviceStore(instance, fraudTrackerProvider.get());
      MainActivity_MembersInjector.injectOnboardingStore(instance, newReferralFactory());
      MainActivity_MembersInjector.injectFeatureFlags(instance, dataComponent.getSyncEngine());
      MainActivity_MembersInjector.injectNetworkMonitor(instance, newUserGroupFactory());
      MainActivity_MembersInjector.injectCurrencyFormatter(instance, newUserUseCases());
      MainActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
      MainActivity_MembersInjector.injectNotificationRouter(instance, newZendeskUseCaseFactory());
      BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
      return instance;
    }

    @Override
    public void inject(AuthBottomSheetFragment instance) {
      injectAuthBottomSheetFragment(instance);
    }

    /**
     * Thirteen members, including the scoped device safety checker, a full PriorityDownloadAccess
     * and a new AuthTracking.
     */
    private AuthBottomSheetFragment injectAuthBottomSheetFragment(AuthBottomSheetFragment instance) {
      instance.safetyNet = deviceSafetyCheckerProvider.get();
      instance.authTracking = newAuthTracking();
      instance.tracking = newAnalyticsTracker();
      instance.facebook = facebookClientProvider.get();
      instance.google = screenFactory.createTrackingPresenter(newAnalyticsTracker(), dataComponent.getBackendConfig());
      instance.branch = referralLinkServiceProvider.get();
      instance.essentialDataDownloader = newPriorityDownloadAccess();
      instance.userRepository = newUserUseCases();
      instance.featuresRepository = newFeatureProviderFactory();
      instance.sessionStore = newMembershipUseCaseFactory2();
      instance.referralRepository = newReferralFactory();
      instance.prefs = dataComponent.getPreferences();
      instance.features = dataComponent.getFeatures();
      return instance;
    }

    @Override
    public void inject(EmailAuthActivity instance) {
      injectEmailAuthActivity(instance);
    }

    /**
     * Like AuthBottomSheetFragment, it gets the device safety checker, PriorityDownloadAccess,
     * AuthTracking and a screen-bound createTrackingPresenter result.
     */
    private EmailAuthActivity injectEmailAuthActivity(EmailAuthActivity instance) {
      BaseActivityInjector.injectTracking(instance, newAnalyticsTracker());
      instance.googleAuth = screenFactory.createTrackingPresenter(newAnalyticsTracker(), dataComponent.getBackendConfig());
      instance.safetyNet = deviceSafetyCheckerProvider.get();
      instance.dataDownloader = newPriorityDownloadAccess();
      instance.featuresRepository = newFeatureProviderFactory();
      instance.userRepository = newUserUseCases();
      instance.qBranch = referralLinkServiceProvider.get();
      instance.authTracking = newAuthTracking();
      return instance;
    }

  }

  /**
   * Collects the four parts. Its setters reject null at once, and build checks for parts that were
   * never set.
   */
  private static final class Builder implements ActivityComponent.Builder {
    private FeatureModule featureModule;

    private AppModule appModule;

    private DynamicFeatureProvider dynamicFeatureProvider;

    private app.di4.AppComponent dataComponent;

    private Builder() {
    }

    /**
     * Sets the FeatureModule; a null argument throws NullPointerException here.
     */
    @Override
    public Builder applicationModule(FeatureModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    /**
     * Required by build.
     */
    @Override
    public Builder dynamicModule(DynamicFeatureProvider dynamicFeatureProvider) {
      this.dynamicFeatureProvider = Preconditions.checkNotNull(dynamicFeatureProvider);
      return this;
    }

    /**
     * Required by build.
     */
    @Override
    public Builder dataComponent(app.di4.AppComponent dataComponent) {
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    /**
     * Optional: build falls back to a new AppModule when this is not called.
     */
    @Override
    public Builder integrationsModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException when featureModule, dynamicFeatureProvider or dataComponent was
     * never set. Example: setting only applicationModule and dataComponent fails at the
     * dynamicFeatureProvider check.
     */
    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(featureModule, FeatureModule.class);
      // The default AppModule comes from its no-argument constructor.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(dynamicFeatureProvider, DynamicFeatureProvider.class);
      Preconditions.checkBuilderRequirement(dataComponent, app.di4.AppComponent.class);
      return new AppComponent(featureModule, appModule, dynamicFeatureProvider, dataComponent);
    }
  }
}
