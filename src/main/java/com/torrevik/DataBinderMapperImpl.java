/*
 * Resolves Android data-binding objects for this module's layouts, working from an R.layout value
 * and the root view's tag. getDataBinder maps the R.layout value to a dense internal id from 1 to
 * 249 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of five switch methods by (id − 1) /
 * 50, and that method checks that the view's tag is exactly "layout/<name>_0" before constructing
 * the binding class tied to that layout. getLayoutId goes the other way, from tag text to R.layout
 * value, through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through
 * InnerBrLookup. The constants, the two lookup tables and the switch cases must all list the same
 * layouts with matching values, and collectDependencies hands the library the mappers of the other
 * modules.
 */
package com.torrevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionButtonBinding;
import app.databinding.ActionCardBinding2;
import app.databinding.ActionItemBinding;
import app.databinding.ActionRowBinding;
import app.databinding.ActionRowBinding2;
import app.databinding.ActivityInvestFinraQuestionsBinding;
import app.databinding.AddRuleToSpendingBinding2;
import app.databinding.AmountBadgeBinding;
import app.databinding.AmountBinding;
import app.databinding.AmountInputBinding;
import app.databinding.ArchivedTransactionsFooterBinding;
import app.databinding.ArrowCardBinding;
import app.databinding.AskForReviewBinding2;
import app.databinding.AttributionItemBinding;
import app.databinding.AccountListItemBinding;
import app.databinding.AvatarTextBinding2;
import app.databinding.BankConnectionIssueItemBinding;
import app.databinding.BannerHolderBinding;
import app.databinding.BiometricsBinding;
import app.databinding.BudgetGoalBinding;
import app.databinding.ButtonBinding;
import app.databinding.ButtonGroupBinding2;
import app.databinding.ButtonRecyclerBinding;
import app.databinding.ButtonRecyclerBindingImpl;
import app.databinding.ButtonSheetBinding;
import app.databinding.BundleIntroBinding2;
import app.databinding.CardImageBinding;
import app.databinding.CardIntroductionBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CardItemBinding3;
import app.databinding.CardLostBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.CheckingUpsellBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.CollapsibleCardBinding2;
import app.databinding.CommentsFeedItemBinding;
import app.databinding.CommentsHeaderBinding;
import app.databinding.ComponentGoalDetailsHeaderBinding;
import app.databinding.ConfirmPortfolioSelectionBindingImpl;
import app.databinding.ConfirmationBadgeBinding;
import app.databinding.ConfirmationCodeBinding;
import app.databinding.ConnectButtonBinding;
import app.databinding.ContainerBinding;
import app.databinding.ContributionListBinding;
import app.databinding.CoordinatorRefreshBinding;
import app.databinding.CreateCheckRecipientBinding;
import app.databinding.CreateGoalBinding;
import app.databinding.CreateGoalIntroBinding2;
import app.databinding.CustomerAddressBinding;
import app.databinding.DetailItemBinding;
import app.databinding.DialogHeaderBinding;
import app.databinding.DimensionViewBinding;
import app.databinding.DirectDepositIntroBindingImpl;
import app.databinding.DirectDepositLabelCheckmarkBinding;
import app.databinding.DirectDepositSignatureBindingImpl;
import app.databinding.DirectDepositTitleBinding;
import app.databinding.DobVerificationActivityBinding;
import app.databinding.EmailMissingBinding;
import app.databinding.DalvoRaSuggestionBindingImpl;
import app.databinding.EmptyStateBinding;
import app.databinding.EmptyToolbarBinding;
import app.databinding.ExcludedTransactionsBinding;
import app.databinding.FeaturePromotionListItemBinding;
import app.databinding.FeedItemReviewBannerBinding;
import app.databinding.FeedRowBinding;
import app.databinding.FeedTabHolderBinding;
import app.databinding.FooterListBinding;
import app.databinding.FrameBinding;
import app.databinding.FrameTextBinding;
import app.databinding.FundingItemBinding;
import app.databinding.FundingNextUpActivityBinding;
import app.databinding.FundingOptionBinding;
import app.databinding.FundingOutroBinding;
import app.databinding.FundingTabsBinding;
import app.databinding.GenericGoalCreationButtonGroupBinding;
import app.databinding.GoalCardBinding;
import app.databinding.GoalCreationBinding;
import app.databinding.GoalDetailsBinding2;
import app.databinding.GoalPositionsActivityBinding;
import app.databinding.GoalsSummaryActivityBinding2;
import app.databinding.HoldingSelectTypeBinding;
import app.databinding.IconTitleDescriptionBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ImageItemBinding2;
import app.databinding.ImageSelectorBottomSheetBinding;
import app.databinding.ImageTextBinding;
import app.databinding.IneligibleAccountBinding;
import app.databinding.InfoSectionBinding;
import app.databinding.InputFieldBinding;
import app.databinding.InviteFriendsBannerBinding;
import app.databinding.InvestAccountHeaderBinding;
import app.databinding.InvestEligibilityCriterionBinding;
import app.databinding.InvestEmploymentQuestionBinding;
import app.databinding.InvestFeesBinding;
import app.databinding.InvestFundingCalcInfoBinding;
import app.databinding.InvestPortfolioDetailBinding2;
import app.databinding.InvestReturnCalcInfoBinding2;
import app.databinding.InvestRiskBinding;
import app.databinding.InvestTimeHorizonHeaderBinding;
import app.databinding.InvestTimeHorizonPickerBinding2;
import app.databinding.InvestUpsellBinding2;
import app.databinding.InvestmentRadioButtonBinding;
import app.databinding.ItemActionBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemCardBinding2;
import app.databinding.LabelPairBinding;
import app.databinding.LeaveACommentBinding;
import app.databinding.LinearItemBinding;
import app.databinding.LinkCheckingAccountBinding;
import app.databinding.ListFragmentBinding;
import app.databinding.ListRecipientItemBinding;
import app.databinding.ListRulesBinding;
import app.databinding.LiveTextBinding;
import app.databinding.LowFundsDialogActivityBinding;
import app.databinding.MainBinding;
import app.databinding.ManualReviewBinding2;
import app.databinding.ManualReviewBinding3;
import app.databinding.ManualReviewIntroBinding2;
import app.databinding.MembershipWhatsIncludedSubitemBinding;
import app.databinding.MilestoneCelebrationBinding2;
import app.databinding.TelreTixPwywHeaderBinding;
import app.databinding.MyCardBinding2;
import app.databinding.NewWayBinding;
import app.databinding.NonAmericanCitizenBinding;
import app.databinding.NotificationBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.ObservableButtonBinding;
import app.databinding.ObservableTextBinding;
import app.databinding.OnboardingProgressBinding2;
import app.databinding.OnboardingTourBinding2;
import app.databinding.OnboardingTourBinding4;
import app.databinding.OnboardingTourBinding7;
import app.databinding.OnboardingTourBindingImpl;
import app.databinding.OnboardingTourActivityBinding;
import app.databinding.OnboardingTourBinding9;
import app.databinding.PagerBinding;
import app.databinding.PasscodeBinding2;
import app.databinding.AllaRelBannerBinding;
import app.databinding.AllaRelDistributionSelectorBinding;
import app.databinding.AllaRelPreScreenBinding2;
import app.databinding.AllaRelYourExpensesBinding;
import app.databinding.AllaRelYourGoalsBinding2;
import app.databinding.PayOnlineBinding2;
import app.databinding.PersonalDetailsBinding;
import app.databinding.PhoneNumberBinding2;
import app.databinding.PinCodeKeypadBinding;
import app.databinding.PortfolioCurrentValueBinding;
import app.databinding.PortfolioDetailsBinding2;
import app.databinding.PortfolioIngredientsBinding;
import app.databinding.ProductSelectorBinding;
import app.databinding.ProductSelectorBinding3;
import app.databinding.ProductSelectorFeatureSubitemBinding;
import app.databinding.ProgressBarItemBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.ProgressCardBinding2;
import app.databinding.PromoCardBinding;
import app.databinding.PromoCardBindingImpl;
import app.databinding.RadioOptionBinding;
import app.databinding.ReferralBannerBinding;
import app.databinding.ReferralListBinding;
import app.databinding.RefreshableListBinding3;
import app.databinding.DrareNorBinding2;
import app.databinding.RecyclerBinding2;
import app.databinding.RecyclerBinding5;
import app.databinding.RecyclerItemBinding;
import app.databinding.RecyclerItemBinding2;
import app.databinding.RecyclerItemBinding3;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.RecyclerRefreshLayoutBinding;
import app.databinding.RecyclerToolbarBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.RecyclerViewBinding3;
import app.databinding.RelativeLayoutBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.RetirementAccountBinding;
import app.databinding.RiskSelectionBinding;
import app.databinding.RowBinding;
import app.databinding.SavingsGoalBinding;
import app.databinding.SectionHeaderBinding;
import app.databinding.SectionTitleSubtitleBinding;
import app.databinding.SendCheckBinding2;
import app.databinding.SendCheckIntroBinding;
import app.databinding.SendMoneyBindingImpl;
import app.databinding.SetCardPinBinding2;
import app.databinding.SetupDirectDepositBindingImpl;
import app.databinding.SignUpCodeBinding2;
import app.databinding.SignUpFormBinding;
import app.databinding.SignUpOptionsBinding;
import app.databinding.SimpleDraweeTextBinding;
import app.databinding.SimpleLinearBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SingleTextBinding4;
import app.databinding.SmsVerificationBinding2;
import app.databinding.SocialSecurityNumberBinding2;
import app.databinding.SpendingSweetSpotHeaderBinding;
import app.databinding.SquareImageItemBinding;
import app.databinding.SquircleImageBinding2;
import app.databinding.SolteVioHeaderBinding;
import app.databinding.SummaryBinding2;
import app.databinding.SwipeRecyclerBinding;
import app.databinding.SwipeRefreshBinding;
import app.databinding.SwipeRefreshRecyclerBinding;
import app.databinding.SwitchBinding;
import app.databinding.SwitchBinding3;
import app.databinding.SwitchDescriptionBinding;
import app.databinding.TermsActivityBinding2;
import app.databinding.TermsSheetBinding;
import app.databinding.TextInputDialogBindingImpl;
import app.databinding.TextItemBinding;
import app.databinding.TextItemBinding2;
import app.databinding.TextPairBinding;
import app.databinding.TierZeroProductSelectorBinding;
import app.databinding.TitleBinding;
import app.databinding.TitleBinding2;
import app.databinding.TitleContentBinding;
import app.databinding.TitleDescriptionButtonBinding;
import app.databinding.TitleListBinding;
import app.databinding.TitleSubtitleBinding2;
import app.databinding.TitleSubtitleImageButtonBinding;
import app.databinding.TitleSubtitleLabelBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.ToolbarRefreshBinding;
import app.databinding.TripleTextLayoutBinding;
import app.databinding.TwoButtonBinding;
import app.databinding.VerifyCardNumberBinding2;
import app.databinding.VerifyMfaBinding2;
import app.databinding.VerifyPennyDepositBinding2;
import app.databinding.ViewGroupRightBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.ViewStateBinding;
import app.databinding.WalletZeroStateBinding;
import app.databinding.WalletZeroStateProgressBinding;
import app.databinding.WeeklyInsightBinding;
import app.databinding.WeeklyInsightFeedItemBinding;
import app.databinding.ElveVioDetailsHeaderBinding;
import app.databinding.WebImageSearchBinding2;
import app.databinding.WebViewBinding2;
import app.databinding.ZeroStateBinding;

import app.binding2.ContributionActivityBindingImpl;
import app.binding2.ContributionSliderBindingImpl;
import app.binding2.EvvaFenActivityBindingImpl;
import app.binding2.FlexibilityInfoBindingImpl;
import app.databinding4.GuidelineTitleBinding;
import app.databinding4.TopBottomGuidelineBinding;
import app.onboarding.binding.ToolbarRecyclerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static, and every method reads only its arguments and
 * those tables, so once the class has loaded, any number of instances behave identically and
 * creating one does no further work.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown
   * layout. The ids run from 1 to 249 with no gaps, sorted by layout name up to 240 and in the
   * order added after it. Lookups never depend on that order, but the dispatch does depend on each
   * value. An id's block of 50, (id − 1) / 50,
   * must match the internalGetViewDataBinding method that holds its case. Inserting a new constant
   * in sorted position renumbers every later id, and can push some of them across a block
   * boundary.
   */
  private static final int LAYOUT_ACCOUNTQUESTIONSHEADER = 1;

  /**
   * Each constant is one more than the constant above it. The values, not the names, are what the
   * switch cases and INTERNAL_LAYOUT_ID_LOOKUP compare. Two constants with the same value would
   * fall in the same block and therefore in the same switch, where Java rejects duplicate case
   * labels at compile time, so that mistake cannot slip through silently.
   */
  private static final int LAYOUT_ACTIVITYADDRULETOSPENDING = 2;

  private static final int LAYOUT_ACTIVITYASKFORREVIEW = 3;

  private static final int LAYOUT_ACTIVITYBIOMETRICS = 4;

  private static final int LAYOUT_ACTIVITYBUNDLEINTRO = 5;

  private static final int LAYOUT_ACTIVITYCARDLOST = 6;

  /**
   * The order follows character codes. "activity_confirm_portfolio_selection" sorts ahead of
   * "activity_confirmation" because '_' (95) is below 'a' (97), which is why this constant is 7
   * and LAYOUT_ACTIVITYCONFIRMATION is 8.
   */
  private static final int LAYOUT_ACTIVITYCONFIRMPORTFOLIOSELECTION = 7;

  private static final int LAYOUT_ACTIVITYCONFIRMATION = 8;

  private static final int LAYOUT_ACTIVITYCONFIRMATIONCODE = 9;

  private static final int LAYOUT_ACTIVITYCREATEGOALINTRO = 10;

  private static final int LAYOUT_ACTIVITYCREATERECIPIENT = 11;

  private static final int LAYOUT_ACTIVITYCUSTOMERSSN = 12;

  private static final int LAYOUT_ACTIVITYCUSTOMERTERMS = 13;

  private static final int LAYOUT_ACTIVITYDIRECTDEPOSITINTRO = 14;

  private static final int LAYOUT_ACTIVITYDIRECTDEPOSITSIGNATURE = 15;

  private static final int LAYOUT_ACTIVITYDOBVERIFICATION = 16;

  private static final int LAYOUT_ACTIVITYEMAILAUTH = 17;

  private static final int LAYOUT_ACTIVITYEMAILMISSING = 18;

  private static final int LAYOUT_ACTIVITYFUNDINGNEXTUP = 19;

  private static final int LAYOUT_ACTIVITYFUNDINGOUTRO = 20;

  private static final int LAYOUT_ACTIVITYGOALCREATION = 21;

  private static final int LAYOUT_ACTIVITYGOALDETAILS = 22;

  private static final int LAYOUT_ACTIVITYGOALSUMMARY = 23;

  private static final int LAYOUT_ACTIVITYINTROCAROUSEL = 24;

  private static final int LAYOUT_ACTIVITYINVESTEMPLOYMENT = 25;

  private static final int LAYOUT_ACTIVITYINVESTFINRA = 26;

  private static final int LAYOUT_ACTIVITYINVESTFUNDINGCALCULATIONS = 27;

  private static final int LAYOUT_ACTIVITYINVESTGOALHOLDINGS = 28;

  private static final int LAYOUT_ACTIVITYINVESTMANAGEMENTFEES = 29;

  private static final int LAYOUT_ACTIVITYINVESTPORTFOLIODETAIL = 30;

  private static final int LAYOUT_ACTIVITYINVESTPORTFOLIOSELECT = 31;

  private static final int LAYOUT_ACTIVITYINVESTRETURNCALCINFO = 32;

  private static final int LAYOUT_ACTIVITYINVESTTIMEHORIZONPICKER = 33;

  private static final int LAYOUT_ACTIVITYINVESTUPSELL = 34;

  private static final int LAYOUT_ACTIVITYLISTRULES = 35;

  private static final int LAYOUT_ACTIVITYLOWFUNDSDIALOG = 36;

  private static final int LAYOUT_ACTIVITYMAIN = 37;

  private static final int LAYOUT_ACTIVITYMANUALREVIEW = 38;

  private static final int LAYOUT_ACTIVITYMANUALREVIEWINTRO = 39;

  private static final int LAYOUT_ACTIVITYMANUALREVIEWPHOTO = 40;

  private static final int LAYOUT_ACTIVITYMILESTONECELEBRATION = 41;

  private static final int LAYOUT_ACTIVITYMYCARD = 42;

  private static final int LAYOUT_ACTIVITYNONAMERICANCITIZEN = 43;

  private static final int LAYOUT_ACTIVITYONBOARDINGPROGRESS = 44;

  /**
   * Ids 45 to 50 are the six activity_onboarding_tour layouts. The block boundary falls right
   * after the last of them. A new tour layout sorted into this run would push
   * activity_onboarding_tour_verify_your_identity from 50 to 51, and its case would then have to
   * move into internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGTOUR = 45;

  private static final int LAYOUT_ACTIVITYONBOARDINGTOURINVESTING = 46;

  private static final int LAYOUT_ACTIVITYONBOARDINGTOURSAVING = 47;

  private static final int LAYOUT_ACTIVITYONBOARDINGTOURSPENDING = 48;

  private static final int LAYOUT_ACTIVITYONBOARDINGTOURVERIFYYOUREMAIL = 49;

  /**
   * This is the last id block 0 holds, since (50 − 1) / 50 = 0. A case for it placed in
   * internalGetViewDataBinding1 would still compile, but no call would ever reach it.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGTOURVERIFYYOURIDENTITY = 50;

  /**
   * This id opens block 1, since (51 − 1) / 50 = 1. Its case therefore lives in
   * internalGetViewDataBinding1, even though the name sorts directly after the id 50 layout.
   */
  private static final int LAYOUT_ACTIVITYPASSCODE = 51;

  private static final int LAYOUT_ACTIVITYPAYALLOCATIONPRESCREEN = 52;

  private static final int LAYOUT_ACTIVITYPAYALLOCATIONYOUREXPENSES = 53;

  private static final int LAYOUT_ACTIVITYPAYALLOCATIONYOURGOALS = 54;

  private static final int LAYOUT_ACTIVITYPAYONLINE = 55;

  private static final int LAYOUT_ACTIVITYPERSONALDETAILS = 56;

  private static final int LAYOUT_ACTIVITYPHONENUMBER = 57;

  private static final int LAYOUT_ACTIVITYPORTFOLIODETAILS = 58;

  private static final int LAYOUT_ACTIVITYPREINVESTMENTGOALDETAIL = 59;

  private static final int LAYOUT_ACTIVITYPRODUCTSELECTOR = 60;

  private static final int LAYOUT_ACTIVITYRECURRINGFUNDING = 61;

  private static final int LAYOUT_ACTIVITYRECYCLER = 62;

  private static final int LAYOUT_ACTIVITYRECYCLERBUTTONMVP = 63;

  private static final int LAYOUT_ACTIVITYRECYCLERFLAT = 64;

  private static final int LAYOUT_ACTIVITYRECYCLERMVP = 65;

  private static final int LAYOUT_ACTIVITYRECYCLERREFRESHMVP = 66;

  private static final int LAYOUT_ACTIVITYRECYCLERREFRESHTOOLBARMVP = 67;

  private static final int LAYOUT_ACTIVITYRECYCLERTOOLBARMVP = 68;

  private static final int LAYOUT_ACTIVITYRECYCLERTOOLBARWITHOUTLAYOUTMANAGER = 69;

  private static final int LAYOUT_ACTIVITYREFRESHRECYCLER = 70;

  private static final int LAYOUT_ACTIVITYREFRESHRECYCLERFAB = 71;

  private static final int LAYOUT_ACTIVITYREFRESHRECYCLERFABMVP = 72;

  private static final int LAYOUT_ACTIVITYREFRESHRECYCLERFLAT = 73;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 74;

  private static final int LAYOUT_ACTIVITYSENDCARDACTIVATION = 75;

  private static final int LAYOUT_ACTIVITYSENDCHECK = 76;

  private static final int LAYOUT_ACTIVITYSENDCHECKINTRO = 77;

  private static final int LAYOUT_ACTIVITYSETCARDPIN = 78;

  private static final int LAYOUT_ACTIVITYSETUPDIRECTDEPOSIT = 79;

  private static final int LAYOUT_ACTIVITYSIGNUPCODE = 80;

  private static final int LAYOUT_ACTIVITYSMSVERIFICATION = 81;

  private static final int LAYOUT_ACTIVITYSUCCESSV2 = 82;

  private static final int LAYOUT_ACTIVITYTIERZEROPRODUCTSELECTOR = 83;

  private static final int LAYOUT_ACTIVITYTOOLBARREFRESHRECYCLERFABMVP = 84;

  private static final int LAYOUT_ACTIVITYTOOLBARREFRESHRECYCLERMVP = 85;

  private static final int LAYOUT_ACTIVITYTRANSFER = 86;

  private static final int LAYOUT_ACTIVITYVERIFYACCOUNT = 87;

  private static final int LAYOUT_ACTIVITYVERIFYCARDNUMBER = 88;

  private static final int LAYOUT_ACTIVITYVERIFYMFA = 89;

  private static final int LAYOUT_ACTIVITYVERIFYPENNYDEPOSIT = 90;

  private static final int LAYOUT_ACTIVITYWEBIMAGESEARCH = 91;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 92;

  private static final int LAYOUT_BILLINGFAILURECARD = 93;

  private static final int LAYOUT_BOTTOMSHEETADDPHOTO = 94;

  private static final int LAYOUT_COMPONENTGOALDETAILSHEADER = 95;

  private static final int LAYOUT_DIALOGDIRECTDEPOSITCUSTOM = 96;

  private static final int LAYOUT_DIALOGRECYCLERVIEW = 97;

  private static final int LAYOUT_FRAGMENTACCOUNTTYPEINFOBOTTOMSHEET = 98;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONBOTTOMSHEETDIALOG = 99;

  /**
   * This id closes block 1, since 99 / 50 = 1. It is the final case of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTCOVERPHOTOBOTTOMSHEET = 100;

  /**
   * This id gives 100 / 50 = 2, so it is the first case of internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTFEEDTABHOLDER = 101;

  private static final int LAYOUT_FRAGMENTFUNDINGTAB = 102;

  private static final int LAYOUT_FRAGMENTGOALPICKERBOTTOMSHEET = 103;

  private static final int LAYOUT_FRAGMENTIFTTTCONNECTBOTTOMSHEET = 104;

  private static final int LAYOUT_FRAGMENTLISTRULES = 105;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPGIFTINGRECEIVINGBOTTOMSHEETDIALOG = 106;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPPREVIEW = 107;

  private static final int LAYOUT_FRAGMENTMULTISELECTBOTTOMSHEET = 108;

  private static final int LAYOUT_FRAGMENTREFERRALBOTTOMSHEET = 109;

  private static final int LAYOUT_FRAGMENTRULEFUNDINGSELECTBOTTOMSHEET = 110;

  private static final int LAYOUT_FRAGMENTSINGLESELECTBOTTOMSHEET = 111;

  private static final int LAYOUT_FRAGMENTWEEKLYINSIGHTSDETAILS = 112;

  private static final int LAYOUT_IMAGESELECTORBOTTOMSHEET = 113;

  private static final int LAYOUT_STATICMAP = 114;

  private static final int LAYOUT_TOOLBAR = 115;

  private static final int LAYOUT_UPGRADEFORINVESTBOTTOMSHEET = 116;

  private static final int LAYOUT_VIEWMODELABOUTRISKRETURN = 117;

  private static final int LAYOUT_VIEWMODELACCOUNTLISTITEM = 118;

  private static final int LAYOUT_VIEWMODELACCOUNTSETTINGSITEM = 119;

  private static final int LAYOUT_VIEWMODELARCHIVEDTRANSACTIONSFOOTER = 120;

  private static final int LAYOUT_VIEWMODELATTRIBUTIONITEM = 121;

  private static final int LAYOUT_VIEWMODELBANKCONNECTIONISSUEITEM = 122;

  private static final int LAYOUT_VIEWMODELBANKINGBASICSUPSELL = 123;

  private static final int LAYOUT_VIEWMODELBANNERHOLDER = 124;

  private static final int LAYOUT_VIEWMODELBUDGETGOAL = 125;

  private static final int LAYOUT_VIEWMODELBUDGETOVERVIEW = 126;

  private static final int LAYOUT_VIEWMODELBUTTON = 127;

  private static final int LAYOUT_VIEWMODELCARDUPSELL = 128;

  private static final int LAYOUT_VIEWMODELCHECKRECIPIENT = 129;

  private static final int LAYOUT_VIEWMODELCHECKSTATUS = 130;

  /**
   * The binding class built for this layout, CheckingUpsellBinding, is also the one built for
   * LAYOUT_VIEWMODELSAVVYSHOPPINGALTERNATIVEPAGE (243). The two layouts keep separate ids and
   * separate tag checks.
   */
  private static final int LAYOUT_VIEWMODELCHECKINGUPSELL = 131;

  private static final int LAYOUT_VIEWMODELCOLLAPSIBLECARD = 132;

  private static final int LAYOUT_VIEWMODELCOMMENTSFEEDITEM = 133;

  private static final int LAYOUT_VIEWMODELCOMPONENTCOMMENTSHEADER = 134;

  private static final int LAYOUT_VIEWMODELCOMPONENTGOALDETAILSHEADER = 135;

  private static final int LAYOUT_VIEWMODELCOMPONENTINELIGIBLEACCOUNT = 136;

  private static final int LAYOUT_VIEWMODELCOMPONENTLEAVEACOMMENT = 137;

  private static final int LAYOUT_VIEWMODELCOMPONENTRETIREMENTACCOUNT = 138;

  private static final int LAYOUT_VIEWMODELCOMPONENTWALLETZEROSTATE = 139;

  private static final int LAYOUT_VIEWMODELCOMPONENTWALLETZEROSTATEPROGRESS = 140;

  private static final int LAYOUT_VIEWMODELCOMPONENTWEEKLYINSIGHT = 141;

  private static final int LAYOUT_VIEWMODELCOMPONENTWEEKLYINSIGHTSDETAILSHEADER = 142;

  private static final int LAYOUT_VIEWMODELCREATERULEHEADER = 143;

  private static final int LAYOUT_VIEWMODELCUSTOMERADDRESS = 144;

  private static final int LAYOUT_VIEWMODELDIALOGPASSCODELOCK = 145;

  private static final int LAYOUT_VIEWMODELDIALOGSUBTITLE = 146;

  private static final int LAYOUT_VIEWMODELDIALOGTITLE = 147;

  private static final int LAYOUT_VIEWMODELDIRECTDEPOSITINPUT = 148;

  private static final int LAYOUT_VIEWMODELDIRECTDEPOSITLABEL = 149;

  /**
   * This id closes block 2, since 149 / 50 = 2. Its case is the last one in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VIEWMODELDIRECTDEPOSITLABELCHECKMARK = 150;

  /**
   * This id gives 150 / 50 = 3 and opens internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VIEWMODELDIRECTDEPOSITTITLE = 151;

  private static final int LAYOUT_VIEWMODELDIVIDER = 152;

  private static final int LAYOUT_VIEWMODELDIVIDERLINE = 153;

  private static final int LAYOUT_VIEWMODELDIVIDERLINEMARGIN = 154;

  private static final int LAYOUT_VIEWMODELELIGIBLEFORINVESTBUTTONBAR = 155;

  private static final int LAYOUT_VIEWMODELELIGIBLEFORINVESTHEADER = 156;

  private static final int LAYOUT_VIEWMODELEMPTYTOOLBAR = 157;

  private static final int LAYOUT_VIEWMODELEXCLUDEDTRANSACTIONCARD = 158;

  private static final int LAYOUT_VIEWMODELEXCLUDEDTRANSACTIONPAGER = 159;

  private static final int LAYOUT_VIEWMODELFEATUREPROMOTIONLISTITEM = 160;

  private static final int LAYOUT_VIEWMODELFEEDBASEITEM = 161;

  private static final int LAYOUT_VIEWMODELFEEDGOALITEM = 162;

  private static final int LAYOUT_VIEWMODELFEEDINVITEFRIENDSBANNER = 163;

  private static final int LAYOUT_VIEWMODELFEEDITEMBANNER = 164;

  private static final int LAYOUT_VIEWMODELFEEDITEMREVIEWBANNER = 165;

  private static final int LAYOUT_VIEWMODELFLATBUTTON = 166;

  private static final int LAYOUT_VIEWMODELFOOTERBUTTON = 167;

  private static final int LAYOUT_VIEWMODELFULLSCREENZEROSTATE = 168;

  private static final int LAYOUT_VIEWMODELGENERICACTION = 169;

  private static final int LAYOUT_VIEWMODELGENERICGOALCREATIONBUTTONGROUP = 170;

  private static final int LAYOUT_VIEWMODELGOALSUGGESTIONSCARD = 171;

  private static final int LAYOUT_VIEWMODELHOLDINGSELECTTYPE = 172;

  private static final int LAYOUT_VIEWMODELINVESTACCOUNTHEADER = 173;

  private static final int LAYOUT_VIEWMODELINVESTELIGIBILITYFOOTER = 174;

  private static final int LAYOUT_VIEWMODELINVESTELIGIBILITYHEADER = 175;

  /**
   * "ELIGIBLITY" matches the layout's own spelling, viewmodel_invest_eligiblity_criterion. The
   * R.layout field and the tag literal "layout/viewmodel_invest_eligiblity_criterion_0" use that
   * spelling too, so changing it in only one place would break the match between the tag and the
   * case.
   */
  private static final int LAYOUT_VIEWMODELINVESTELIGIBLITYCRITERION = 176;

  private static final int LAYOUT_VIEWMODELINVESTPORTFOLIOPAGE = 177;

  private static final int LAYOUT_VIEWMODELINVESTTIMEHORIZONHEADER = 178;

  private static final int LAYOUT_VIEWMODELINVESTUPSELLCALCULATOR = 179;

  private static final int LAYOUT_VIEWMODELINVESTUPSELLDISCLAIMER = 180;

  private static final int LAYOUT_VIEWMODELINVESTUPSELLGETSTARTED = 181;

  private static final int LAYOUT_VIEWMODELINVESTUPSELLPORTFOLIO = 182;

  private static final int LAYOUT_VIEWMODELINVESTUPSELLPORTFOLIOPAGE = 183;

  private static final int LAYOUT_VIEWMODELINVESTUPSELLREASONS = 184;

  private static final int LAYOUT_VIEWMODELINVESTMENTRADIOBUTTON = 185;

  private static final int LAYOUT_VIEWMODELLISTRECIPIENTITEM = 186;

  private static final int LAYOUT_VIEWMODELLISTSECTIONTITLE = 187;

  private static final int LAYOUT_VIEWMODELMEMBERSHIPMESSAGEBANNER = 188;

  private static final int LAYOUT_VIEWMODELMEMBERSHIPWHATSINCLUDEDSUBITEM = 189;

  private static final int LAYOUT_VIEWMODELMILESTONEFEEDITEM = 190;

  private static final int LAYOUT_VIEWMODELMONEYTABPWYWHEADER = 191;

  private static final int LAYOUT_VIEWMODELMULTISELECTDIALOG = 192;

  private static final int LAYOUT_VIEWMODELNEWWAYUPSELL = 193;

  private static final int LAYOUT_VIEWMODELPAYALLOCATIONBALANCE = 194;

  private static final int LAYOUT_VIEWMODELPAYALLOCATIONBANNER = 195;

  private static final int LAYOUT_VIEWMODELPAYALLOCATIONDISTRIBUTIONSELECTOR = 196;

  private static final int LAYOUT_VIEWMODELPAYALLOCATIONGOAL = 197;

  private static final int LAYOUT_VIEWMODELPORTFOLIOCURRENTVALUE = 198;

  private static final int LAYOUT_VIEWMODELPORTFOLIOINGREDIENTS = 199;

  /**
   * This id closes block 3, since 199 / 50 = 3. It is the last case in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VIEWMODELPORTFOLIOPOSITIONSEMPTYSTATE = 200;

  /**
   * This id gives 200 / 50 = 4, the first id handled by internalGetViewDataBinding4.
   */
  private static final int LAYOUT_VIEWMODELPRODUCTSELECTORFEATUREITEM = 201;

  private static final int LAYOUT_VIEWMODELPRODUCTSELECTORFEATURESUBITEM = 202;

  private static final int LAYOUT_VIEWMODELPRODUCTSELECTORPAGE = 203;

  private static final int LAYOUT_VIEWMODELPROGRESSBARITEM = 204;

  private static final int LAYOUT_VIEWMODELPROGRESSSTEP = 205;

  /**
   * The layout name ends in an underscore, viewmodel_recyclerview_empty_item_. Its tag therefore
   * has two underscores before the 0: "layout/viewmodel_recyclerview_empty_item__0".
   */
  private static final int LAYOUT_VIEWMODELRECYCLERVIEWEMPTYITEM = 206;

  private static final int LAYOUT_VIEWMODELREFERRALWALLETBANNER = 207;

  private static final int LAYOUT_VIEWMODELRULEFUNDINGCARDVIEWMODEL = 208;

  private static final int LAYOUT_VIEWMODELRULESZEROSTATE = 209;

  private static final int LAYOUT_VIEWMODELSECTIONTITLELABEL = 210;

  private static final int LAYOUT_VIEWMODELSECTIONTITLESUBTITLE = 211;

  private static final int LAYOUT_VIEWMODELSPENDINGSWEETSPOTHEADER = 212;

  private static final int LAYOUT_VIEWMODELSUGGESTEDRULE = 213;

  private static final int LAYOUT_VIEWMODELSUGGESTEDRULESDIVIDER = 214;

  private static final int LAYOUT_VIEWMODELSUGGESTEDRULESHEADER = 215;

  private static final int LAYOUT_VIEWMODELSWITCH = 216;

  private static final int LAYOUT_VIEWMODELSWITCHDESCRIPTION = 217;

  private static final int LAYOUT_VIEWMODELTEXTINPUTDIALOG = 218;

  private static final int LAYOUT_VIEWMODELTEXTVIEW = 219;

  private static final int LAYOUT_VIEWMODELTEXTVIEWHEADER = 220;

  private static final int LAYOUT_VIEWMODELTITLEDRAWABLECHECKMARK = 221;

  private static final int LAYOUT_VIEWMODELTITLESUBTITLE = 222;

  private static final int LAYOUT_VIEWMODELTITLESUBTITLEIMAGE = 223;

  private static final int LAYOUT_VIEWMODELTITLESUBTITLEIMAGEBUTTON = 224;

  private static final int LAYOUT_VIEWMODELTITLESUBTITLEIMAGECHECKBOX = 225;

  private static final int LAYOUT_VIEWMODELTITLESUBTITLEIMAGEICON = 226;

  private static final int LAYOUT_VIEWMODELTITLESUBTITLEIMAGELABEL = 227;

  private static final int LAYOUT_VIEWMODELTITLESUBTITLEIMAGELABELROUNDSUBLABEL = 228;

  private static final int LAYOUT_VIEWMODELTITLESUBTITLEIMAGELABELSUBLABEL = 229;

  private static final int LAYOUT_VIEWMODELTITLESUBTITLEIMAGERADIOBUTTON = 230;

  private static final int LAYOUT_VIEWMODELTITLESUBTITLELABEL = 231;

  private static final int LAYOUT_VIEWMODELTITLESUBTITLESWITCH = 232;

  private static final int LAYOUT_VIEWMODELTRANSFEROPTION = 233;

  private static final int LAYOUT_VIEWMODELUPCOMINGDEPOSITSSECTIONDESCRIPTION = 234;

  private static final int LAYOUT_VIEWMODELWALLETSECTIONTITLE = 235;

  private static final int LAYOUT_VIEWMODELWEBIMAGEITEM = 236;

  private static final int LAYOUT_VIEWMODELWEEKLYINSIGHTFEEDITEM = 237;

  private static final int LAYOUT_VIEWMODELWEEKLYINSIGHTSUPSELL = 238;

  /**
   * This is the last constant in name order before LAYOUT_WIDGETPRODUCTSELECTOR. Both sit in block
   * 4, since 238 / 50 = 4.
   */
  private static final int LAYOUT_VIEWMODELWEEKLYTARGETUPSELL = 239;

  /**
   * This is the last id of the generated list. Block 4 can take ids up to 250, since (250 − 1) / 50 = 4. Id
   * 251 would give block 5, which neither the switch in getDataBinder nor any dispatch method
   * handles. The highest id in use equals the 249 passed as capacity to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_WIDGETPRODUCTSELECTOR = 240;

  // Layouts added after the generated list, in the order they were added.
  private static final int LAYOUT_VIEWMODELSAVVYSHOPPINGPAGE = 241;

  /**
   * From 241 on, ids follow the order in which layouts were added, not their names.
   * viewmodel_savvy_shopping_final_page has 242, although by name it sorts after
   * viewmodel_savvy_shopping_alternative_page at 243. Every value from 241 to 249 still gives
   * block 4.
   */
  private static final int LAYOUT_VIEWMODELSAVVYSHOPPINGFINALPAGE = 242;

  private static final int LAYOUT_VIEWMODELSAVVYSHOPPINGALTERNATIVEPAGE = 243;

  private static final int LAYOUT_VIEWMODELPWYWABOUT = 244;

  private static final int LAYOUT_VIEWMODELPWYWCONTRIBUTION = 245;

  /**
   * This layout binds through EvvaFenActivityBindingImpl, which is imported from app.binding2
   * rather than app.databinding, as are the classes for ids 244, 245 and 247.
   */
  private static final int LAYOUT_ACTIVITYEVVAFEN = 246;

  private static final int LAYOUT_ACTIVITYCONTRIBUTION = 247;

  /**
   * The binding class for this layout is app.onboarding.binding.ToolbarRecyclerBindingImpl. It is
   * a different class from app.databinding.ToolbarRecyclerBinding, which id 68 uses, so the two
   * must not be swapped when editing imports.
   */
  private static final int LAYOUT_ACTIVITYSAVEMULTISAVINGSGOALS = 248;

  /**
   * This is the highest id in use. One more layout would take 250, the last value block 4 can
   * hold. It would need a put in each lookup table and a case in internalGetViewDataBinding4,
   * after which the capacities of 249 would be one below the entry count.
   */
  private static final int LAYOUT_VIEWMODELPWYWINSIGHTS = 249;

  /**
   * This maps each R.layout value to the internal id that selects its case in the dispatch
   * methods. The capacity of 249 equals the number of puts in the static block below, so the array
   * never has to grow while it is filled. No value stored here may be 0, because get() also
   * returns 0 for a missing key and getDataBinder reads 0 as "not one of this mapper's layouts".
   * The array is filled once, when the outer class is initialized, and nothing in this class
   * writes to it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(249);

  static {
    // Every R.layout key must appear exactly once. A second put with the same key would silently
    // overwrite the first, leaving one internal id with no path to its case. The put order does
    // not affect lookups. SparseIntArray keeps its keys sorted and finds them by binary search, so
    // get() takes about eight comparisons for 249 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_questions_header, LAYOUT_ACCOUNTQUESTIONSHEADER);
    // The keys are R.layout resource values, which are far above 249 and have no fixed relation to
    // these ids. A SparseIntArray stores them as sorted int pairs without boxing, where a HashMap
    // of Integer would box every key and value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_rule_to_spending, LAYOUT_ACTIVITYADDRULETOSPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_for_review, LAYOUT_ACTIVITYASKFORREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biometrics, LAYOUT_ACTIVITYBIOMETRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bundle_intro, LAYOUT_ACTIVITYBUNDLEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_lost, LAYOUT_ACTIVITYCARDLOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_portfolio_selection, LAYOUT_ACTIVITYCONFIRMPORTFOLIOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirmation, LAYOUT_ACTIVITYCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirmation_code, LAYOUT_ACTIVITYCONFIRMATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_goal_intro, LAYOUT_ACTIVITYCREATEGOALINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_recipient, LAYOUT_ACTIVITYCREATERECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_ssn, LAYOUT_ACTIVITYCUSTOMERSSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_terms, LAYOUT_ACTIVITYCUSTOMERTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_deposit_intro, LAYOUT_ACTIVITYDIRECTDEPOSITINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_deposit_signature, LAYOUT_ACTIVITYDIRECTDEPOSITSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dob_verification, LAYOUT_ACTIVITYDOBVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_auth, LAYOUT_ACTIVITYEMAILAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_missing, LAYOUT_ACTIVITYEMAILMISSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_funding_next_up, LAYOUT_ACTIVITYFUNDINGNEXTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_funding_outro, LAYOUT_ACTIVITYFUNDINGOUTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goal_creation, LAYOUT_ACTIVITYGOALCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goal_details, LAYOUT_ACTIVITYGOALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goal_summary, LAYOUT_ACTIVITYGOALSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_carousel, LAYOUT_ACTIVITYINTROCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_employment, LAYOUT_ACTIVITYINVESTEMPLOYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_finra, LAYOUT_ACTIVITYINVESTFINRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_funding_calculations, LAYOUT_ACTIVITYINVESTFUNDINGCALCULATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_goal_holdings, LAYOUT_ACTIVITYINVESTGOALHOLDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_management_fees, LAYOUT_ACTIVITYINVESTMANAGEMENTFEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_portfolio_detail, LAYOUT_ACTIVITYINVESTPORTFOLIODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_portfolio_select, LAYOUT_ACTIVITYINVESTPORTFOLIOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_return_calc_info, LAYOUT_ACTIVITYINVESTRETURNCALCINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_time_horizon_picker, LAYOUT_ACTIVITYINVESTTIMEHORIZONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invest_upsell, LAYOUT_ACTIVITYINVESTUPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_rules, LAYOUT_ACTIVITYLISTRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_low_funds_dialog, LAYOUT_ACTIVITYLOWFUNDSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_review, LAYOUT_ACTIVITYMANUALREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_review_intro, LAYOUT_ACTIVITYMANUALREVIEWINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_review_photo, LAYOUT_ACTIVITYMANUALREVIEWPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_milestone_celebration, LAYOUT_ACTIVITYMILESTONECELEBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_card, LAYOUT_ACTIVITYMYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_non_american_citizen, LAYOUT_ACTIVITYNONAMERICANCITIZEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_progress, LAYOUT_ACTIVITYONBOARDINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_tour, LAYOUT_ACTIVITYONBOARDINGTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_tour_investing, LAYOUT_ACTIVITYONBOARDINGTOURINVESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_tour_saving, LAYOUT_ACTIVITYONBOARDINGTOURSAVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_tour_spending, LAYOUT_ACTIVITYONBOARDINGTOURSPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_tour_verify_your_email, LAYOUT_ACTIVITYONBOARDINGTOURVERIFYYOUREMAIL);
    // This entry (id 50) and the next one (id 51) sit on either side of the first block boundary.
    // The table itself is flat; only the division in getDataBinder sends them to different switch
    // methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_tour_verify_your_identity, LAYOUT_ACTIVITYONBOARDINGTOURVERIFYYOURIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passcode, LAYOUT_ACTIVITYPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_allocation_pre_screen, LAYOUT_ACTIVITYPAYALLOCATIONPRESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_allocation_your_expenses, LAYOUT_ACTIVITYPAYALLOCATIONYOUREXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_allocation_your_goals, LAYOUT_ACTIVITYPAYALLOCATIONYOURGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_online, LAYOUT_ACTIVITYPAYONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_details, LAYOUT_ACTIVITYPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_number, LAYOUT_ACTIVITYPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_portfolio_details, LAYOUT_ACTIVITYPORTFOLIODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_investment_goal_detail, LAYOUT_ACTIVITYPREINVESTMENTGOALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_selector, LAYOUT_ACTIVITYPRODUCTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recurring_funding, LAYOUT_ACTIVITYRECURRINGFUNDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler, LAYOUT_ACTIVITYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_button_mvp, LAYOUT_ACTIVITYRECYCLERBUTTONMVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_flat, LAYOUT_ACTIVITYRECYCLERFLAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_mvp, LAYOUT_ACTIVITYRECYCLERMVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_refresh_mvp, LAYOUT_ACTIVITYRECYCLERREFRESHMVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_refresh_toolbar_mvp, LAYOUT_ACTIVITYRECYCLERREFRESHTOOLBARMVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_toolbar_mvp, LAYOUT_ACTIVITYRECYCLERTOOLBARMVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_toolbar_without_layout_manager, LAYOUT_ACTIVITYRECYCLERTOOLBARWITHOUTLAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_recycler, LAYOUT_ACTIVITYREFRESHRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_recycler_fab, LAYOUT_ACTIVITYREFRESHRECYCLERFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_recycler_fab_mvp, LAYOUT_ACTIVITYREFRESHRECYCLERFABMVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_recycler_flat, LAYOUT_ACTIVITYREFRESHRECYCLERFLAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_card_activation, LAYOUT_ACTIVITYSENDCARDACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_check, LAYOUT_ACTIVITYSENDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_check_intro, LAYOUT_ACTIVITYSENDCHECKINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_card_pin, LAYOUT_ACTIVITYSETCARDPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_direct_deposit, LAYOUT_ACTIVITYSETUPDIRECTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_code, LAYOUT_ACTIVITYSIGNUPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_verification, LAYOUT_ACTIVITYSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_success_v2, LAYOUT_ACTIVITYSUCCESSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tier_zero_product_selector, LAYOUT_ACTIVITYTIERZEROPRODUCTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbar_refresh_recycler_fab_mvp, LAYOUT_ACTIVITYTOOLBARREFRESHRECYCLERFABMVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbar_refresh_recycler_mvp, LAYOUT_ACTIVITYTOOLBARREFRESHRECYCLERMVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_account, LAYOUT_ACTIVITYVERIFYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_card_number, LAYOUT_ACTIVITYVERIFYCARDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_mfa, LAYOUT_ACTIVITYVERIFYMFA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_penny_deposit, LAYOUT_ACTIVITYVERIFYPENNYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_image_search, LAYOUT_ACTIVITYWEBIMAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.billing_failure_card, LAYOUT_BILLINGFAILURECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_photo, LAYOUT_BOTTOMSHEETADDPHOTO);
    // component_goal_details_header (95) and viewmodel_component_goal_details_header (135) are two
    // layouts, each with its own R.layout value, id and binding class. Mixing them up in a put
    // would send one layout's views to the other's tag check, which would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_goal_details_header, LAYOUT_COMPONENTGOALDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_direct_deposit_custom, LAYOUT_DIALOGDIRECTDEPOSITCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recycler_view, LAYOUT_DIALOGRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_type_info_bottom_sheet, LAYOUT_FRAGMENTACCOUNTTYPEINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authentication_bottom_sheet_dialog, LAYOUT_FRAGMENTAUTHENTICATIONBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cover_photo_bottom_sheet, LAYOUT_FRAGMENTCOVERPHOTOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_tab_holder, LAYOUT_FRAGMENTFEEDTABHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_funding_tab, LAYOUT_FRAGMENTFUNDINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goal_picker_bottom_sheet, LAYOUT_FRAGMENTGOALPICKERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ifttt_connect_bottom_sheet, LAYOUT_FRAGMENTIFTTTCONNECTBOTTOMSHEET);
    // fragment_list_rules (105) and activity_list_rules (35) are likewise separate entries. Their
    // cases build CoordinatorRefreshBinding and ListRulesBinding respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_rules, LAYOUT_FRAGMENTLISTRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership_gifting_receiving_bottom_sheet_dialog, LAYOUT_FRAGMENTMEMBERSHIPGIFTINGRECEIVINGBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership_preview, LAYOUT_FRAGMENTMEMBERSHIPPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_select_bottom_sheet, LAYOUT_FRAGMENTMULTISELECTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral_bottom_sheet, LAYOUT_FRAGMENTREFERRALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rule_funding_select_bottom_sheet, LAYOUT_FRAGMENTRULEFUNDINGSELECTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_select_bottom_sheet, LAYOUT_FRAGMENTSINGLESELECTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weekly_insights_details, LAYOUT_FRAGMENTWEEKLYINSIGHTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_selector_bottom_sheet, LAYOUT_IMAGESELECTORBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.static_map, LAYOUT_STATICMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_for_invest_bottom_sheet, LAYOUT_UPGRADEFORINVESTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_about_risk_return, LAYOUT_VIEWMODELABOUTRISKRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_account_list_item, LAYOUT_VIEWMODELACCOUNTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_account_settings_item, LAYOUT_VIEWMODELACCOUNTSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_archived_transactions_footer, LAYOUT_VIEWMODELARCHIVEDTRANSACTIONSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_attribution_item, LAYOUT_VIEWMODELATTRIBUTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_bank_connection_issue_item, LAYOUT_VIEWMODELBANKCONNECTIONISSUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_banking_basics_upsell, LAYOUT_VIEWMODELBANKINGBASICSUPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_banner_holder, LAYOUT_VIEWMODELBANNERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_budget_goal, LAYOUT_VIEWMODELBUDGETGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_budget_overview, LAYOUT_VIEWMODELBUDGETOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_button, LAYOUT_VIEWMODELBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_card_upsell, LAYOUT_VIEWMODELCARDUPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_check_recipient, LAYOUT_VIEWMODELCHECKRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_check_status, LAYOUT_VIEWMODELCHECKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_checking_upsell, LAYOUT_VIEWMODELCHECKINGUPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_collapsible_card, LAYOUT_VIEWMODELCOLLAPSIBLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_comments_feed_item, LAYOUT_VIEWMODELCOMMENTSFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_comments_header, LAYOUT_VIEWMODELCOMPONENTCOMMENTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_goal_details_header, LAYOUT_VIEWMODELCOMPONENTGOALDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_ineligible_account, LAYOUT_VIEWMODELCOMPONENTINELIGIBLEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_leave_a_comment, LAYOUT_VIEWMODELCOMPONENTLEAVEACOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_retirement_account, LAYOUT_VIEWMODELCOMPONENTRETIREMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_wallet_zero_state, LAYOUT_VIEWMODELCOMPONENTWALLETZEROSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_wallet_zero_state_progress, LAYOUT_VIEWMODELCOMPONENTWALLETZEROSTATEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_weekly_insight, LAYOUT_VIEWMODELCOMPONENTWEEKLYINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_component_weekly_insights_details_header, LAYOUT_VIEWMODELCOMPONENTWEEKLYINSIGHTSDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_create_rule_header, LAYOUT_VIEWMODELCREATERULEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_customer_address, LAYOUT_VIEWMODELCUSTOMERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_dialog_passcode_lock, LAYOUT_VIEWMODELDIALOGPASSCODELOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_dialog_subtitle, LAYOUT_VIEWMODELDIALOGSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_dialog_title, LAYOUT_VIEWMODELDIALOGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_direct_deposit_input, LAYOUT_VIEWMODELDIRECTDEPOSITINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_direct_deposit_label, LAYOUT_VIEWMODELDIRECTDEPOSITLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_direct_deposit_label_checkmark, LAYOUT_VIEWMODELDIRECTDEPOSITLABELCHECKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_direct_deposit_title, LAYOUT_VIEWMODELDIRECTDEPOSITTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_divider, LAYOUT_VIEWMODELDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_divider_line, LAYOUT_VIEWMODELDIVIDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_divider_line_margin, LAYOUT_VIEWMODELDIVIDERLINEMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_eligible_for_invest_button_bar, LAYOUT_VIEWMODELELIGIBLEFORINVESTBUTTONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_eligible_for_invest_header, LAYOUT_VIEWMODELELIGIBLEFORINVESTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_empty_toolbar, LAYOUT_VIEWMODELEMPTYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_excluded_transaction_card, LAYOUT_VIEWMODELEXCLUDEDTRANSACTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_excluded_transaction_pager, LAYOUT_VIEWMODELEXCLUDEDTRANSACTIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_feature_promotion_list_item, LAYOUT_VIEWMODELFEATUREPROMOTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_feed_base_item, LAYOUT_VIEWMODELFEEDBASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_feed_goal_item, LAYOUT_VIEWMODELFEEDGOALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_feed_invite_friends_banner, LAYOUT_VIEWMODELFEEDINVITEFRIENDSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_feed_item_banner, LAYOUT_VIEWMODELFEEDITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_feed_item_review_banner, LAYOUT_VIEWMODELFEEDITEMREVIEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_flat_button, LAYOUT_VIEWMODELFLATBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_footer_button, LAYOUT_VIEWMODELFOOTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_fullscreen_zero_state, LAYOUT_VIEWMODELFULLSCREENZEROSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_generic_action, LAYOUT_VIEWMODELGENERICACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_generic_goal_creation_button_group, LAYOUT_VIEWMODELGENERICGOALCREATIONBUTTONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_goal_suggestions_card, LAYOUT_VIEWMODELGOALSUGGESTIONSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_holding_select_type, LAYOUT_VIEWMODELHOLDINGSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_account_header, LAYOUT_VIEWMODELINVESTACCOUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_eligibility_footer, LAYOUT_VIEWMODELINVESTELIGIBILITYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_eligibility_header, LAYOUT_VIEWMODELINVESTELIGIBILITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_eligiblity_criterion, LAYOUT_VIEWMODELINVESTELIGIBLITYCRITERION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_portfolio_page, LAYOUT_VIEWMODELINVESTPORTFOLIOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_time_horizon_header, LAYOUT_VIEWMODELINVESTTIMEHORIZONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_upsell_calculator, LAYOUT_VIEWMODELINVESTUPSELLCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_upsell_disclaimer, LAYOUT_VIEWMODELINVESTUPSELLDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_upsell_get_started, LAYOUT_VIEWMODELINVESTUPSELLGETSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_upsell_portfolio, LAYOUT_VIEWMODELINVESTUPSELLPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_upsell_portfolio_page, LAYOUT_VIEWMODELINVESTUPSELLPORTFOLIOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_invest_upsell_reasons, LAYOUT_VIEWMODELINVESTUPSELLREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_investment_radio_button, LAYOUT_VIEWMODELINVESTMENTRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_list_recipient_item, LAYOUT_VIEWMODELLISTRECIPIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_list_section_title, LAYOUT_VIEWMODELLISTSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_membership_message_banner, LAYOUT_VIEWMODELMEMBERSHIPMESSAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_membership_whats_included_subitem, LAYOUT_VIEWMODELMEMBERSHIPWHATSINCLUDEDSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_milestone_feed_item, LAYOUT_VIEWMODELMILESTONEFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_money_tab_pwyw_header, LAYOUT_VIEWMODELMONEYTABPWYWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_multi_select_dialog, LAYOUT_VIEWMODELMULTISELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_new_way_upsell, LAYOUT_VIEWMODELNEWWAYUPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_pay_allocation_balance, LAYOUT_VIEWMODELPAYALLOCATIONBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_pay_allocation_banner, LAYOUT_VIEWMODELPAYALLOCATIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_pay_allocation_distribution_selector, LAYOUT_VIEWMODELPAYALLOCATIONDISTRIBUTIONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_pay_allocation_goal, LAYOUT_VIEWMODELPAYALLOCATIONGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_portfolio_current_value, LAYOUT_VIEWMODELPORTFOLIOCURRENTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_portfolio_ingredients, LAYOUT_VIEWMODELPORTFOLIOINGREDIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_portfolio_positions_empty_state, LAYOUT_VIEWMODELPORTFOLIOPOSITIONSEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_product_selector_feature_item, LAYOUT_VIEWMODELPRODUCTSELECTORFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_product_selector_feature_subitem, LAYOUT_VIEWMODELPRODUCTSELECTORFEATURESUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_product_selector_page, LAYOUT_VIEWMODELPRODUCTSELECTORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_progress_bar_item, LAYOUT_VIEWMODELPROGRESSBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_progress_step, LAYOUT_VIEWMODELPROGRESSSTEP);
    // The R.layout field name keeps the trailing underscore of the layout file. Dropping it here
    // would refer to a different resource field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_recyclerview_empty_item_, LAYOUT_VIEWMODELRECYCLERVIEWEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_referral_wallet_banner, LAYOUT_VIEWMODELREFERRALWALLETBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_rule_funding_card_view_model, LAYOUT_VIEWMODELRULEFUNDINGCARDVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_rules_zero_state, LAYOUT_VIEWMODELRULESZEROSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_section_title_label, LAYOUT_VIEWMODELSECTIONTITLELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_section_title_subtitle, LAYOUT_VIEWMODELSECTIONTITLESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_spending_sweet_spot_header, LAYOUT_VIEWMODELSPENDINGSWEETSPOTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_suggested_rule, LAYOUT_VIEWMODELSUGGESTEDRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_suggested_rules_divider, LAYOUT_VIEWMODELSUGGESTEDRULESDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_suggested_rules_header, LAYOUT_VIEWMODELSUGGESTEDRULESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_switch, LAYOUT_VIEWMODELSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_switch_description, LAYOUT_VIEWMODELSWITCHDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_text_input_dialog, LAYOUT_VIEWMODELTEXTINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_textview, LAYOUT_VIEWMODELTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_textview_header, LAYOUT_VIEWMODELTEXTVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_drawable_checkmark, LAYOUT_VIEWMODELTITLEDRAWABLECHECKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_subtitle, LAYOUT_VIEWMODELTITLESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_subtitle_image, LAYOUT_VIEWMODELTITLESUBTITLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_subtitle_image_button, LAYOUT_VIEWMODELTITLESUBTITLEIMAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_subtitle_image_check_box, LAYOUT_VIEWMODELTITLESUBTITLEIMAGECHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_subtitle_image_icon, LAYOUT_VIEWMODELTITLESUBTITLEIMAGEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_subtitle_image_label, LAYOUT_VIEWMODELTITLESUBTITLEIMAGELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_subtitle_image_label_round_sublabel, LAYOUT_VIEWMODELTITLESUBTITLEIMAGELABELROUNDSUBLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_subtitle_image_label_sublabel, LAYOUT_VIEWMODELTITLESUBTITLEIMAGELABELSUBLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_subtitle_image_radio_button, LAYOUT_VIEWMODELTITLESUBTITLEIMAGERADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_subtitle_label, LAYOUT_VIEWMODELTITLESUBTITLELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_title_subtitle_switch, LAYOUT_VIEWMODELTITLESUBTITLESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_transfer_option, LAYOUT_VIEWMODELTRANSFEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_upcoming_deposits_section_description, LAYOUT_VIEWMODELUPCOMINGDEPOSITSSECTIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_wallet_section_title, LAYOUT_VIEWMODELWALLETSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_web_image_item, LAYOUT_VIEWMODELWEBIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_weekly_insight_feed_item, LAYOUT_VIEWMODELWEEKLYINSIGHTFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_weekly_insights_upsell, LAYOUT_VIEWMODELWEEKLYINSIGHTSUPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_weekly_target_upsell, LAYOUT_VIEWMODELWEEKLYTARGETUPSELL);
    // This is the last put in name order; everything after it was appended. A search for a layout
    // by its name has to check the appended lines too.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_product_selector, LAYOUT_WIDGETPRODUCTSELECTOR);
    // The appended layouts take ids 241 and up. Had viewmodel_savvy_shopping_page been inserted by
    // name, between viewmodel_rules_zero_state (209) and viewmodel_section_title_label, it would
    // have taken 210, and ids 210 to 240 would each have shifted up by one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_savvy_shopping_page, LAYOUT_VIEWMODELSAVVYSHOPPINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_savvy_shopping_final_page, LAYOUT_VIEWMODELSAVVYSHOPPINGFINALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_savvy_shopping_alternative_page, LAYOUT_VIEWMODELSAVVYSHOPPINGALTERNATIVEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_pwyw_about, LAYOUT_VIEWMODELPWYWABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_pwyw_contribution, LAYOUT_VIEWMODELPWYWCONTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evva_fen, LAYOUT_ACTIVITYEVVAFEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contribution, LAYOUT_ACTIVITYCONTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_multi_savings_goals, LAYOUT_ACTIVITYSAVEMULTISAVINGSGOALS);
    // This is the last of the 249 puts. Its id, 249, equals the number of entries only because ids
    // start at 1 and have no gaps.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewmodel_pwyw_insights, LAYOUT_VIEWMODELPWYWINSIGHTS);
  }

  /**
   * Builds the binding for internal ids 1 to 50, which getDataBinder sends here when (id − 1) / 50
   * is 0. Each case accepts exactly one tag string and constructs one binding class from the
   * component and the root view. A tag that differs in any way throws IllegalArgumentException
   * naming the layout and the received tag. The literal is the receiver of equals, so even a null
   * tag would fail the test rather than throw NullPointerException, although the caller rejects
   * null before this point.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 1 to 50 have cases here. Any other value leaves the switch and reaches the null
    // return at the end.
    switch(internalId) {
      // Id 1 comes here because (1 − 1) / 50 = 0. The choice of DetailItemBinding is made by this
      // case alone, not by the tag. Changing which class this layout binds to means editing only
      // the return below.
      case  LAYOUT_ACCOUNTQUESTIONSHEADER: {
        if ("layout/account_questions_header_0".equals(tag)) {
          return new DetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_questions_header is invalid. Received: " + tag);
      }
      // Id 2 builds AddRuleToSpendingBinding2. If the view's tag names another layout, for example
      // "layout/activity_ask_for_review_0", this case throws, even though that tag is valid for id
      // 3. The tag must agree with the layoutId the caller passed in.
      case  LAYOUT_ACTIVITYADDRULETOSPENDING: {
        if ("layout/activity_add_rule_to_spending_0".equals(tag)) {
          return new AddRuleToSpendingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_rule_to_spending is invalid. Received: " + tag);
      }
      // Id 3 builds AskForReviewBinding2. Like every case here, it creates a new binding on each
      // call; nothing is cached, so binding the same view twice yields two separate objects.
      case  LAYOUT_ACTIVITYASKFORREVIEW: {
        if ("layout/activity_ask_for_review_0".equals(tag)) {
          return new AskForReviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_for_review is invalid. Received: " + tag);
      }
      // Id 4 builds BiometricsBinding. A tag that is not a String fails this test, even one whose
      // toString prints the expected text, because String.equals only matches another String with
      // the same characters.
      case  LAYOUT_ACTIVITYBIOMETRICS: {
        if ("layout/activity_biometrics_0".equals(tag)) {
          return new BiometricsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_biometrics is invalid. Received: " + tag);
      }
      // Id 5 builds BundleIntroBinding2. Its tag carries the "_0" suffix every tag literal in this
      // file ends with, so a tag without it is rejected.
      case  LAYOUT_ACTIVITYBUNDLEINTRO: {
        if ("layout/activity_bundle_intro_0".equals(tag)) {
          return new BundleIntroBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bundle_intro is invalid. Received: " + tag);
      }
      // Id 6 builds CardLostBinding, in block 0 because 5 / 50 = 0.
      case  LAYOUT_ACTIVITYCARDLOST: {
        if ("layout/activity_card_lost_0".equals(tag)) {
          return new CardLostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_lost is invalid. Received: " + tag);
      }
      // Id 7 builds ConfirmPortfolioSelectionBindingImpl. The mapper only needs a ViewDataBinding
      // with a (DataBindingComponent, View) constructor, so the Impl suffix on this class name
      // makes no difference to the dispatch.
      case  LAYOUT_ACTIVITYCONFIRMPORTFOLIOSELECTION: {
        if ("layout/activity_confirm_portfolio_selection_0".equals(tag)) {
          return new ConfirmPortfolioSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_portfolio_selection is invalid. Received: " + tag);
      }
      // Id 8, activity_confirmation, builds ConfirmationBadgeBinding, while id 9,
      // activity_confirmation_code, builds ConfirmationCodeBinding. The two tags share a prefix,
      // but each case accepts only its own full string.
      case  LAYOUT_ACTIVITYCONFIRMATION: {
        if ("layout/activity_confirmation_0".equals(tag)) {
          return new ConfirmationBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirmation is invalid. Received: " + tag);
      }
      // Id 9: a tag of "layout/activity_confirmation_0" is rejected here even though it is a
      // prefix of the expected text, because equals compares whole strings.
      case  LAYOUT_ACTIVITYCONFIRMATIONCODE: {
        if ("layout/activity_confirmation_code_0".equals(tag)) {
          return new ConfirmationCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirmation_code is invalid. Received: " + tag);
      }
      // Id 10 builds CreateGoalIntroBinding2. Id 59 builds CreateGoalBinding for a different
      // layout, activity_pre_investment_goal_detail.
      case  LAYOUT_ACTIVITYCREATEGOALINTRO: {
        if ("layout/activity_create_goal_intro_0".equals(tag)) {
          return new CreateGoalIntroBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_goal_intro is invalid. Received: " + tag);
      }
      // Id 11, activity_create_recipient, builds CreateCheckRecipientBinding. The layout name and
      // class name differ, so this case is the only link between them.
      case  LAYOUT_ACTIVITYCREATERECIPIENT: {
        if ("layout/activity_create_recipient_0".equals(tag)) {
          return new CreateCheckRecipientBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_recipient is invalid. Received: " + tag);
      }
      // Id 12 builds SocialSecurityNumberBinding2 for activity_customer_ssn. The exception below
      // prints the received tag with String.valueOf, so a null tag would show as "null", although
      // the caller stops null first.
      case  LAYOUT_ACTIVITYCUSTOMERSSN: {
        if ("layout/activity_customer_ssn_0".equals(tag)) {
          return new SocialSecurityNumberBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_ssn is invalid. Received: " + tag);
      }
      // Id 13, activity_customer_terms, builds TermsActivityBinding2. Id 106 builds
      // TermsSheetBinding for a bottom-sheet layout.
      case  LAYOUT_ACTIVITYCUSTOMERTERMS: {
        if ("layout/activity_customer_terms_0".equals(tag)) {
          return new TermsActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_terms is invalid. Received: " + tag);
      }
      // Ids 14 and 15, the two activity_direct_deposit layouts, build
      // DirectDepositIntroBindingImpl and DirectDepositSignatureBindingImpl, both in block 0 since
      // 13 / 50 and 14 / 50 are 0.
      case  LAYOUT_ACTIVITYDIRECTDEPOSITINTRO: {
        if ("layout/activity_direct_deposit_intro_0".equals(tag)) {
          return new DirectDepositIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_direct_deposit_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIRECTDEPOSITSIGNATURE: {
        if ("layout/activity_direct_deposit_signature_0".equals(tag)) {
          return new DirectDepositSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_direct_deposit_signature is invalid. Received: " + tag);
      }
      // Id 16 builds DobVerificationActivityBinding.
      case  LAYOUT_ACTIVITYDOBVERIFICATION: {
        if ("layout/activity_dob_verification_0".equals(tag)) {
          return new DobVerificationActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dob_verification is invalid. Received: " + tag);
      }
      // Id 17, activity_email_auth, builds SignUpFormBinding. A search for the layout name will
      // not find this class, so this case is where the two are tied together.
      case  LAYOUT_ACTIVITYEMAILAUTH: {
        if ("layout/activity_email_auth_0".equals(tag)) {
          return new SignUpFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_auth is invalid. Received: " + tag);
      }
      // Id 18 builds EmailMissingBinding. The exception is an IllegalArgumentException, not a null
      // return, so a wrong tag on a known layout stops the caller instead of looking like an
      // unknown layout.
      case  LAYOUT_ACTIVITYEMAILMISSING: {
        if ("layout/activity_email_missing_0".equals(tag)) {
          return new EmailMissingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_missing is invalid. Received: " + tag);
      }
      // Ids 19 and 20, activity_funding_next_up and activity_funding_outro, build
      // FundingNextUpActivityBinding and FundingOutroBinding.
      case  LAYOUT_ACTIVITYFUNDINGNEXTUP: {
        if ("layout/activity_funding_next_up_0".equals(tag)) {
          return new FundingNextUpActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_funding_next_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNDINGOUTRO: {
        if ("layout/activity_funding_outro_0".equals(tag)) {
          return new FundingOutroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_funding_outro is invalid. Received: " + tag);
      }
      // Id 21 builds GoalCreationBinding. Ids 21 to 23 are the three activity_goal layouts, all
      // within block 0.
      case  LAYOUT_ACTIVITYGOALCREATION: {
        if ("layout/activity_goal_creation_0".equals(tag)) {
          return new GoalCreationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goal_creation is invalid. Received: " + tag);
      }
      // Id 22 builds GoalDetailsBinding2. Its neighbour, id 23, builds
      // GoalsSummaryActivityBinding2.
      case  LAYOUT_ACTIVITYGOALDETAILS: {
        if ("layout/activity_goal_details_0".equals(tag)) {
          return new GoalDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goal_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOALSUMMARY: {
        if ("layout/activity_goal_summary_0".equals(tag)) {
          return new GoalsSummaryActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goal_summary is invalid. Received: " + tag);
      }
      // Id 24, activity_intro_carousel, builds PromoCardBindingImpl. That class is distinct from
      // PromoCardBinding, which id 171 builds for viewmodel_goal_suggestions_card.
      case  LAYOUT_ACTIVITYINTROCAROUSEL: {
        if ("layout/activity_intro_carousel_0".equals(tag)) {
          return new PromoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro_carousel is invalid. Received: " + tag);
      }
      // Ids 25 to 34 are the activity_invest layouts. Each has its own binding class, starting
      // here with InvestEmploymentQuestionBinding.
      case  LAYOUT_ACTIVITYINVESTEMPLOYMENT: {
        if ("layout/activity_invest_employment_0".equals(tag)) {
          return new InvestEmploymentQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invest_employment is invalid. Received: " + tag);
      }
      // Id 26 builds ActivityInvestFinraQuestionsBinding. The tag text must keep the layout's own
      // "finra" spelling.
      case  LAYOUT_ACTIVITYINVESTFINRA: {
        if ("layout/activity_invest_finra_0".equals(tag)) {
          return new ActivityInvestFinraQuestionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invest_finra is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVESTFUNDINGCALCULATIONS: {
        if ("layout/activity_invest_funding_calculations_0".equals(tag)) {
          return new InvestFundingCalcInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invest_funding_calculations is invalid. Received: " + tag);
      }
      // Id 28, activity_invest_goal_holdings, builds GoalPositionsActivityBinding. The class name
      // does not follow the layout name here either.
      case  LAYOUT_ACTIVITYINVESTGOALHOLDINGS: {
        if ("layout/activity_invest_goal_holdings_0".equals(tag)) {
          return new GoalPositionsActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invest_goal_holdings is invalid. Received: " + tag);
      }
      // Id 29, activity_invest_management_fees, builds InvestFeesBinding.
      case  LAYOUT_ACTIVITYINVESTMANAGEMENTFEES: {
        if ("layout/activity_invest_management_fees_0".equals(tag)) {
          return new InvestFeesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invest_management_fees is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVESTPORTFOLIODETAIL: {
        if ("layout/activity_invest_portfolio_detail_0".equals(tag)) {
          return new InvestPortfolioDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invest_portfolio_detail is invalid. Received: " + tag);
      }
      // Id 31, activity_invest_portfolio_select, builds ViewPagerBinding. Id 182 builds the
      // separate PagerBinding.
      case  LAYOUT_ACTIVITYINVESTPORTFOLIOSELECT: {
        if ("layout/activity_invest_portfolio_select_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invest_portfolio_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVESTRETURNCALCINFO: {
        if ("layout/activity_invest_return_calc_info_0".equals(tag)) {
          return new InvestReturnCalcInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invest_return_calc_info is invalid. Received: " + tag);
      }
      // Id 33 builds InvestTimeHorizonPickerBinding2. Id 178 builds InvestTimeHorizonHeaderBinding
      // for a header layout with a similar name.
      case  LAYOUT_ACTIVITYINVESTTIMEHORIZONPICKER: {
        if ("layout/activity_invest_time_horizon_picker_0".equals(tag)) {
          return new InvestTimeHorizonPickerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invest_time_horizon_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVESTUPSELL: {
        if ("layout/activity_invest_upsell_0".equals(tag)) {
          return new InvestUpsellBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invest_upsell is invalid. Received: " + tag);
      }
      // Id 35 builds ListRulesBinding for activity_list_rules. The fragment_list_rules layout has
      // id 105 and its own case in internalGetViewDataBinding2.
      case  LAYOUT_ACTIVITYLISTRULES: {
        if ("layout/activity_list_rules_0".equals(tag)) {
          return new ListRulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOWFUNDSDIALOG: {
        if ("layout/activity_low_funds_dialog_0".equals(tag)) {
          return new LowFundsDialogActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_low_funds_dialog is invalid. Received: " + tag);
      }
      // Id 37, activity_main, builds MainBinding. It reaches this method because 36 / 50 = 0.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Ids 38 to 40 are the three activity_manual_review layouts. Ids 38 and 40 build
      // ManualReviewBinding2 and ManualReviewBinding3, and the intro layout in between builds
      // ManualReviewIntroBinding2.
      case  LAYOUT_ACTIVITYMANUALREVIEW: {
        if ("layout/activity_manual_review_0".equals(tag)) {
          return new ManualReviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manual_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANUALREVIEWINTRO: {
        if ("layout/activity_manual_review_intro_0".equals(tag)) {
          return new ManualReviewIntroBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manual_review_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANUALREVIEWPHOTO: {
        if ("layout/activity_manual_review_photo_0".equals(tag)) {
          return new ManualReviewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manual_review_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMILESTONECELEBRATION: {
        if ("layout/activity_milestone_celebration_0".equals(tag)) {
          return new MilestoneCelebrationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_milestone_celebration is invalid. Received: " + tag);
      }
      // Id 42, activity_my_card, builds MyCardBinding2.
      case  LAYOUT_ACTIVITYMYCARD: {
        if ("layout/activity_my_card_0".equals(tag)) {
          return new MyCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNONAMERICANCITIZEN: {
        if ("layout/activity_non_american_citizen_0".equals(tag)) {
          return new NonAmericanCitizenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_non_american_citizen is invalid. Received: " + tag);
      }
      // Id 44 builds OnboardingProgressBinding2, the last layout before the tour run that starts
      // at 45.
      case  LAYOUT_ACTIVITYONBOARDINGPROGRESS: {
        if ("layout/activity_onboarding_progress_0".equals(tag)) {
          return new OnboardingProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_progress is invalid. Received: " + tag);
      }
      // Ids 45 to 50 each build a different class: OnboardingTourBinding2, OnboardingTourBinding4,
      // OnboardingTourBindingImpl, OnboardingTourBinding7, OnboardingTourActivityBinding and
      // OnboardingTourBinding9. The number at the end of a class name does not match the id.
      case  LAYOUT_ACTIVITYONBOARDINGTOUR: {
        if ("layout/activity_onboarding_tour_0".equals(tag)) {
          return new OnboardingTourBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGTOURINVESTING: {
        if ("layout/activity_onboarding_tour_investing_0".equals(tag)) {
          return new OnboardingTourBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_tour_investing is invalid. Received: " + tag);
      }
      // Id 47, activity_onboarding_tour_saving, builds OnboardingTourBindingImpl, the only
      // Impl-named class in the tour run.
      case  LAYOUT_ACTIVITYONBOARDINGTOURSAVING: {
        if ("layout/activity_onboarding_tour_saving_0".equals(tag)) {
          return new OnboardingTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_tour_saving is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGTOURSPENDING: {
        if ("layout/activity_onboarding_tour_spending_0".equals(tag)) {
          return new OnboardingTourBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_tour_spending is invalid. Received: " + tag);
      }
      // Id 49, activity_onboarding_tour_verify_your_email, builds OnboardingTourActivityBinding.
      case  LAYOUT_ACTIVITYONBOARDINGTOURVERIFYYOUREMAIL: {
        if ("layout/activity_onboarding_tour_verify_your_email_0".equals(tag)) {
          return new OnboardingTourActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_tour_verify_your_email is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this method, matching (50 − 1) / 50 = 0. Any case added after it
      // belongs in internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYONBOARDINGTOURVERIFYYOURIDENTITY: {
        if ("layout/activity_onboarding_tour_verify_your_identity_0".equals(tag)) {
          return new OnboardingTourBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_tour_verify_your_identity is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 1 to 50. getDataBinder never sends such an id
    // here, so for a known layout this line returns nothing.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, the values for which (id − 1) / 50 is 1. It
   * follows the same tag-then-construct rule as the other four dispatch methods. The split into
   * methods of fifty cases keeps each switch, and so each method body, small, while the single
   * entry point stays getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 51 to 100 match a case. Every other value falls through to the null return.
    switch(internalId) {
      // Id 51, activity_passcode, builds PasscodeBinding2. It is the first case here because (51 −
      // 1) / 50 = 1.
      case  LAYOUT_ACTIVITYPASSCODE: {
        if ("layout/activity_passcode_0".equals(tag)) {
          return new PasscodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passcode is invalid. Received: " + tag);
      }
      // Ids 52 to 54, the activity_pay_allocation screens, build AllaRelPreScreenBinding2,
      // AllaRelYourExpensesBinding and AllaRelYourGoalsBinding2. The viewmodel_pay_allocation
      // items at 194 to 197 are bound in internalGetViewDataBinding3.
      case  LAYOUT_ACTIVITYPAYALLOCATIONPRESCREEN: {
        if ("layout/activity_pay_allocation_pre_screen_0".equals(tag)) {
          return new AllaRelPreScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_allocation_pre_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYALLOCATIONYOUREXPENSES: {
        if ("layout/activity_pay_allocation_your_expenses_0".equals(tag)) {
          return new AllaRelYourExpensesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_allocation_your_expenses is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYALLOCATIONYOURGOALS: {
        if ("layout/activity_pay_allocation_your_goals_0".equals(tag)) {
          return new AllaRelYourGoalsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_allocation_your_goals is invalid. Received: " + tag);
      }
      // Id 55, activity_pay_online, builds PayOnlineBinding2.
      case  LAYOUT_ACTIVITYPAYONLINE: {
        if ("layout/activity_pay_online_0".equals(tag)) {
          return new PayOnlineBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_online is invalid. Received: " + tag);
      }
      // Ids 56 and 57 build PersonalDetailsBinding and PhoneNumberBinding2.
      case  LAYOUT_ACTIVITYPERSONALDETAILS: {
        if ("layout/activity_personal_details_0".equals(tag)) {
          return new PersonalDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONENUMBER: {
        if ("layout/activity_phone_number_0".equals(tag)) {
          return new PhoneNumberBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_number is invalid. Received: " + tag);
      }
      // Id 58, activity_portfolio_details, builds PortfolioDetailsBinding2. Id 30,
      // activity_invest_portfolio_detail, builds InvestPortfolioDetailBinding2 in block 0.
      case  LAYOUT_ACTIVITYPORTFOLIODETAILS: {
        if ("layout/activity_portfolio_details_0".equals(tag)) {
          return new PortfolioDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_portfolio_details is invalid. Received: " + tag);
      }
      // Id 59, activity_pre_investment_goal_detail, builds CreateGoalBinding.
      case  LAYOUT_ACTIVITYPREINVESTMENTGOALDETAIL: {
        if ("layout/activity_pre_investment_goal_detail_0".equals(tag)) {
          return new CreateGoalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_investment_goal_detail is invalid. Received: " + tag);
      }
      // Id 60, activity_product_selector, builds ProductSelectorBinding. Id 240,
      // widget_product_selector, builds ProductSelectorBinding3 in block 4.
      case  LAYOUT_ACTIVITYPRODUCTSELECTOR: {
        if ("layout/activity_product_selector_0".equals(tag)) {
          return new ProductSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_selector is invalid. Received: " + tag);
      }
      // Id 61, activity_recurring_funding, builds DrareNorBinding2.
      case  LAYOUT_ACTIVITYRECURRINGFUNDING: {
        if ("layout/activity_recurring_funding_0".equals(tag)) {
          return new DrareNorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recurring_funding is invalid. Received: " + tag);
      }
      // Ids 62 to 73 are the activity_recycler and activity_refresh_recycler layouts. Each builds
      // a different class, starting here with ListFragmentBinding, so similar names are no guide
      // to the class.
      case  LAYOUT_ACTIVITYRECYCLER: {
        if ("layout/activity_recycler_0".equals(tag)) {
          return new ListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler is invalid. Received: " + tag);
      }
      // Id 63, activity_recycler_button_mvp, builds ButtonRecyclerBinding.
      // ButtonRecyclerBindingImpl is a separate class, built for id 107.
      case  LAYOUT_ACTIVITYRECYCLERBUTTONMVP: {
        if ("layout/activity_recycler_button_mvp_0".equals(tag)) {
          return new ButtonRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_button_mvp is invalid. Received: " + tag);
      }
      // Id 64, activity_recycler_flat, builds RecyclerToolbarBinding, while id 68,
      // activity_recycler_toolbar_mvp, builds ToolbarRecyclerBinding. The two class names use the
      // same words in reverse order.
      case  LAYOUT_ACTIVITYRECYCLERFLAT: {
        if ("layout/activity_recycler_flat_0".equals(tag)) {
          return new RecyclerToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_flat is invalid. Received: " + tag);
      }
      // Id 65 builds RecyclerViewBinding3, and id 69 builds RecyclerViewBinding. Both are imported
      // from app.databinding.
      case  LAYOUT_ACTIVITYRECYCLERMVP: {
        if ("layout/activity_recycler_mvp_0".equals(tag)) {
          return new RecyclerViewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_mvp is invalid. Received: " + tag);
      }
      // Id 66, activity_recycler_refresh_mvp, builds RecyclerRefreshLayoutBinding. Id 70,
      // activity_refresh_recycler, builds RecyclerRefreshBinding.
      case  LAYOUT_ACTIVITYRECYCLERREFRESHMVP: {
        if ("layout/activity_recycler_refresh_mvp_0".equals(tag)) {
          return new RecyclerRefreshLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_refresh_mvp is invalid. Received: " + tag);
      }
      // Id 67, activity_recycler_refresh_toolbar_mvp, builds SwipeRecyclerBinding.
      case  LAYOUT_ACTIVITYRECYCLERREFRESHTOOLBARMVP: {
        if ("layout/activity_recycler_refresh_toolbar_mvp_0".equals(tag)) {
          return new SwipeRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_refresh_toolbar_mvp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLERTOOLBARMVP: {
        if ("layout/activity_recycler_toolbar_mvp_0".equals(tag)) {
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_toolbar_mvp is invalid. Received: " + tag);
      }
      // Id 69 has the longest layout name in this block,
      // activity_recycler_toolbar_without_layout_manager. The tag must spell it out in full before
      // the "_0".
      case  LAYOUT_ACTIVITYRECYCLERTOOLBARWITHOUTLAYOUTMANAGER: {
        if ("layout/activity_recycler_toolbar_without_layout_manager_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_toolbar_without_layout_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFRESHRECYCLER: {
        if ("layout/activity_refresh_recycler_0".equals(tag)) {
          return new RecyclerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refresh_recycler is invalid. Received: " + tag);
      }
      // Ids 71 and 72, activity_refresh_recycler_fab and activity_refresh_recycler_fab_mvp, build
      // ToolbarRefreshBinding and SwipeRefreshBinding. The tag of one is rejected by the case of
      // the other.
      case  LAYOUT_ACTIVITYREFRESHRECYCLERFAB: {
        if ("layout/activity_refresh_recycler_fab_0".equals(tag)) {
          return new ToolbarRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refresh_recycler_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFRESHRECYCLERFABMVP: {
        if ("layout/activity_refresh_recycler_fab_mvp_0".equals(tag)) {
          return new SwipeRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refresh_recycler_fab_mvp is invalid. Received: " + tag);
      }
      // Id 73, activity_refresh_recycler_flat, builds RefreshableListBinding3, the last of the
      // recycler run.
      case  LAYOUT_ACTIVITYREFRESHRECYCLERFLAT: {
        if ("layout/activity_refresh_recycler_flat_0".equals(tag)) {
          return new RefreshableListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refresh_recycler_flat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      // Id 75, activity_send_card_activation, builds CardIntroductionBinding.
      case  LAYOUT_ACTIVITYSENDCARDACTIVATION: {
        if ("layout/activity_send_card_activation_0".equals(tag)) {
          return new CardIntroductionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_card_activation is invalid. Received: " + tag);
      }
      // Ids 76 and 77 build SendCheckBinding2 and SendCheckIntroBinding. Id 86, activity_transfer,
      // builds SendMoneyBindingImpl.
      case  LAYOUT_ACTIVITYSENDCHECK: {
        if ("layout/activity_send_check_0".equals(tag)) {
          return new SendCheckBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDCHECKINTRO: {
        if ("layout/activity_send_check_intro_0".equals(tag)) {
          return new SendCheckIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_check_intro is invalid. Received: " + tag);
      }
      // Id 78, activity_set_card_pin, builds SetCardPinBinding2.
      case  LAYOUT_ACTIVITYSETCARDPIN: {
        if ("layout/activity_set_card_pin_0".equals(tag)) {
          return new SetCardPinBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_card_pin is invalid. Received: " + tag);
      }
      // Id 79 builds SetupDirectDepositBindingImpl.
      case  LAYOUT_ACTIVITYSETUPDIRECTDEPOSIT: {
        if ("layout/activity_setup_direct_deposit_0".equals(tag)) {
          return new SetupDirectDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_direct_deposit is invalid. Received: " + tag);
      }
      // Ids 80 and 81 build SignUpCodeBinding2 and SmsVerificationBinding2.
      case  LAYOUT_ACTIVITYSIGNUPCODE: {
        if ("layout/activity_sign_up_code_0".equals(tag)) {
          return new SignUpCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSVERIFICATION: {
        if ("layout/activity_sms_verification_0".equals(tag)) {
          return new SmsVerificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_verification is invalid. Received: " + tag);
      }
      // Id 82, activity_success_v2, builds DialogHeaderBinding. The "v2" is part of the layout
      // name, so the tag must include it.
      case  LAYOUT_ACTIVITYSUCCESSV2: {
        if ("layout/activity_success_v2_0".equals(tag)) {
          return new DialogHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_success_v2 is invalid. Received: " + tag);
      }
      // Id 83 builds TierZeroProductSelectorBinding.
      case  LAYOUT_ACTIVITYTIERZEROPRODUCTSELECTOR: {
        if ("layout/activity_tier_zero_product_selector_0".equals(tag)) {
          return new TierZeroProductSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tier_zero_product_selector is invalid. Received: " + tag);
      }
      // Ids 84 and 85, the two activity_toolbar_refresh_recycler layouts, build
      // SwipeRefreshRecyclerBinding and ButtonGroupBinding2.
      case  LAYOUT_ACTIVITYTOOLBARREFRESHRECYCLERFABMVP: {
        if ("layout/activity_toolbar_refresh_recycler_fab_mvp_0".equals(tag)) {
          return new SwipeRefreshRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_toolbar_refresh_recycler_fab_mvp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOOLBARREFRESHRECYCLERMVP: {
        if ("layout/activity_toolbar_refresh_recycler_mvp_0".equals(tag)) {
          return new ButtonGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_toolbar_refresh_recycler_mvp is invalid. Received: " + tag);
      }
      // Id 86, activity_transfer, builds SendMoneyBindingImpl.
      case  LAYOUT_ACTIVITYTRANSFER: {
        if ("layout/activity_transfer_0".equals(tag)) {
          return new SendMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
      }
      // Id 87, activity_verify_account, builds LinkCheckingAccountBinding.
      case  LAYOUT_ACTIVITYVERIFYACCOUNT: {
        if ("layout/activity_verify_account_0".equals(tag)) {
          return new LinkCheckingAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_account is invalid. Received: " + tag);
      }
      // Ids 88 to 90, the activity_verify screens, build VerifyCardNumberBinding2,
      // VerifyMfaBinding2 and VerifyPennyDepositBinding2.
      case  LAYOUT_ACTIVITYVERIFYCARDNUMBER: {
        if ("layout/activity_verify_card_number_0".equals(tag)) {
          return new VerifyCardNumberBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_card_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYMFA: {
        if ("layout/activity_verify_mfa_0".equals(tag)) {
          return new VerifyMfaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_mfa is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYPENNYDEPOSIT: {
        if ("layout/activity_verify_penny_deposit_0".equals(tag)) {
          return new VerifyPennyDepositBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_penny_deposit is invalid. Received: " + tag);
      }
      // Ids 91 and 92 build WebImageSearchBinding2 and WebViewBinding2, the last two activity
      // layouts in name order.
      case  LAYOUT_ACTIVITYWEBIMAGESEARCH: {
        if ("layout/activity_web_image_search_0".equals(tag)) {
          return new WebImageSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_image_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Id 93, billing_failure_card, builds CardItemBinding3. Id 226 builds CardItemBinding2 for a
      // different layout.
      case  LAYOUT_BILLINGFAILURECARD: {
        if ("layout/billing_failure_card_0".equals(tag)) {
          return new CardItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for billing_failure_card is invalid. Received: " + tag);
      }
      // Id 94, bottom_sheet_add_photo, builds IconTitleDescriptionBinding.
      case  LAYOUT_BOTTOMSHEETADDPHOTO: {
        if ("layout/bottom_sheet_add_photo_0".equals(tag)) {
          return new IconTitleDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_add_photo is invalid. Received: " + tag);
      }
      // Id 95, component_goal_details_header, builds ProgressCardBinding2. Id 135,
      // viewmodel_component_goal_details_header, builds ComponentGoalDetailsHeaderBinding.
      case  LAYOUT_COMPONENTGOALDETAILSHEADER: {
        if ("layout/component_goal_details_header_0".equals(tag)) {
          return new ProgressCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for component_goal_details_header is invalid. Received: " + tag);
      }
      // Id 96, dialog_direct_deposit_custom, builds ReferralListBinding.
      case  LAYOUT_DIALOGDIRECTDEPOSITCUSTOM: {
        if ("layout/dialog_direct_deposit_custom_0".equals(tag)) {
          return new ReferralListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_direct_deposit_custom is invalid. Received: " + tag);
      }
      // Id 97, dialog_recycler_view, builds RecyclerItemBinding2. Ids 109 and 110 build
      // RecyclerItemBinding and RecyclerItemBinding3.
      case  LAYOUT_DIALOGRECYCLERVIEW: {
        if ("layout/dialog_recycler_view_0".equals(tag)) {
          return new RecyclerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recycler_view is invalid. Received: " + tag);
      }
      // Ids 98 and 99, two fragment bottom-sheet layouts, build ButtonSheetBinding and
      // SignUpOptionsBinding.
      case  LAYOUT_FRAGMENTACCOUNTTYPEINFOBOTTOMSHEET: {
        if ("layout/fragment_account_type_info_bottom_sheet_0".equals(tag)) {
          return new ButtonSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_type_info_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHENTICATIONBOTTOMSHEETDIALOG: {
        if ("layout/fragment_authentication_bottom_sheet_dialog_0".equals(tag)) {
          return new SignUpOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authentication_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Id 100, fragment_cover_photo_bottom_sheet, builds TitleContentBinding. It is the last case
      // here, since 99 / 50 = 1.
      case  LAYOUT_FRAGMENTCOVERPHOTOBOTTOMSHEET: {
        if ("layout/fragment_cover_photo_bottom_sheet_0".equals(tag)) {
          return new TitleContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cover_photo_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 51 to 100, which the block split in getDataBinder
    // does not produce.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150, where (id − 1) / 50 is 2. These are the
   * remaining fragment layouts, the few layouts without a folder-style prefix, and the first
   * viewmodel layouts up to viewmodel_direct_deposit_label_checkmark.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 101 to 150 match a case here; every other value returns null below.
    switch(internalId) {
      // Id 101, fragment_feed_tab_holder, builds FeedTabHolderBinding. It is the first case of
      // this method because 100 / 50 = 2.
      case  LAYOUT_FRAGMENTFEEDTABHOLDER: {
        if ("layout/fragment_feed_tab_holder_0".equals(tag)) {
          return new FeedTabHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_tab_holder is invalid. Received: " + tag);
      }
      // Id 102, fragment_funding_tab, builds FundingTabsBinding.
      case  LAYOUT_FRAGMENTFUNDINGTAB: {
        if ("layout/fragment_funding_tab_0".equals(tag)) {
          return new FundingTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_funding_tab is invalid. Received: " + tag);
      }
      // Id 103, fragment_goal_picker_bottom_sheet, builds RecyclerLayoutBinding.
      case  LAYOUT_FRAGMENTGOALPICKERBOTTOMSHEET: {
        if ("layout/fragment_goal_picker_bottom_sheet_0".equals(tag)) {
          return new RecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goal_picker_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 104 builds ConnectButtonBinding. The tag keeps the layout's "ifttt" spelling exactly.
      case  LAYOUT_FRAGMENTIFTTTCONNECTBOTTOMSHEET: {
        if ("layout/fragment_ifttt_connect_bottom_sheet_0".equals(tag)) {
          return new ConnectButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ifttt_connect_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTRULES: {
        if ("layout/fragment_list_rules_0".equals(tag)) {
          return new CoordinatorRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_rules is invalid. Received: " + tag);
      }
      // Id 106 has the longest tag in this block,
      // fragment_membership_gifting_receiving_bottom_sheet_dialog. It builds TermsSheetBinding.
      case  LAYOUT_FRAGMENTMEMBERSHIPGIFTINGRECEIVINGBOTTOMSHEETDIALOG: {
        if ("layout/fragment_membership_gifting_receiving_bottom_sheet_dialog_0".equals(tag)) {
          return new TermsSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership_gifting_receiving_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Id 107, fragment_membership_preview, builds ButtonRecyclerBindingImpl.
      // ButtonRecyclerBinding, the class without the suffix, belongs to id 63.
      case  LAYOUT_FRAGMENTMEMBERSHIPPREVIEW: {
        if ("layout/fragment_membership_preview_0".equals(tag)) {
          return new ButtonRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership_preview is invalid. Received: " + tag);
      }
      // Id 108, fragment_multi_select_bottom_sheet, builds FooterListBinding. Id 111, the
      // single-select counterpart, builds TitleListBinding.
      case  LAYOUT_FRAGMENTMULTISELECTBOTTOMSHEET: {
        if ("layout/fragment_multi_select_bottom_sheet_0".equals(tag)) {
          return new FooterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_select_bottom_sheet is invalid. Received: " + tag);
      }
      // Ids 109 and 110 build RecyclerItemBinding and RecyclerItemBinding3.
      case  LAYOUT_FRAGMENTREFERRALBOTTOMSHEET: {
        if ("layout/fragment_referral_bottom_sheet_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRULEFUNDINGSELECTBOTTOMSHEET: {
        if ("layout/fragment_rule_funding_select_bottom_sheet_0".equals(tag)) {
          return new RecyclerItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rule_funding_select_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLESELECTBOTTOMSHEET: {
        if ("layout/fragment_single_select_bottom_sheet_0".equals(tag)) {
          return new TitleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_select_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 112, fragment_weekly_insights_details, builds RecyclerBinding2. Id 203 builds
      // RecyclerBinding5.
      case  LAYOUT_FRAGMENTWEEKLYINSIGHTSDETAILS: {
        if ("layout/fragment_weekly_insights_details_0".equals(tag)) {
          return new RecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weekly_insights_details is invalid. Received: " + tag);
      }
      // Id 113 builds ImageSelectorBottomSheetBinding, the one bottom-sheet layout here whose
      // class follows the layout name.
      case  LAYOUT_IMAGESELECTORBOTTOMSHEET: {
        if ("layout/image_selector_bottom_sheet_0".equals(tag)) {
          return new ImageSelectorBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_selector_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 114, static_map, builds SimpleDraweeTextBinding.
      case  LAYOUT_STATICMAP: {
        if ("layout/static_map_0".equals(tag)) {
          return new SimpleDraweeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for static_map is invalid. Received: " + tag);
      }
      // Id 115, toolbar, has the shortest tag in the file, "layout/toolbar_0". It builds
      // ToolbarBinding2, while viewmodel_empty_toolbar (157) builds EmptyToolbarBinding.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // Id 116, upgrade_for_invest_bottom_sheet, builds TitleDescriptionButtonBinding.
      case  LAYOUT_UPGRADEFORINVESTBOTTOMSHEET: {
        if ("layout/upgrade_for_invest_bottom_sheet_0".equals(tag)) {
          return new TitleDescriptionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upgrade_for_invest_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 117 is the first viewmodel layout; the viewmodel_ run continues through id 239. It
      // builds LinearItemBinding.
      case  LAYOUT_VIEWMODELABOUTRISKRETURN: {
        if ("layout/viewmodel_about_risk_return_0".equals(tag)) {
          return new LinearItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_about_risk_return is invalid. Received: " + tag);
      }
      // Id 118, viewmodel_account_list_item, builds AccountListItemBinding. Id 119, the account
      // settings item, builds AvatarTextBinding2.
      case  LAYOUT_VIEWMODELACCOUNTLISTITEM: {
        if ("layout/viewmodel_account_list_item_0".equals(tag)) {
          return new AccountListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_account_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELACCOUNTSETTINGSITEM: {
        if ("layout/viewmodel_account_settings_item_0".equals(tag)) {
          return new AvatarTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_account_settings_item is invalid. Received: " + tag);
      }
      // Ids 120 to 122 build ArchivedTransactionsFooterBinding, AttributionItemBinding and
      // BankConnectionIssueItemBinding, classes named after their layouts.
      case  LAYOUT_VIEWMODELARCHIVEDTRANSACTIONSFOOTER: {
        if ("layout/viewmodel_archived_transactions_footer_0".equals(tag)) {
          return new ArchivedTransactionsFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_archived_transactions_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELATTRIBUTIONITEM: {
        if ("layout/viewmodel_attribution_item_0".equals(tag)) {
          return new AttributionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_attribution_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELBANKCONNECTIONISSUEITEM: {
        if ("layout/viewmodel_bank_connection_issue_item_0".equals(tag)) {
          return new BankConnectionIssueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_bank_connection_issue_item is invalid. Received: " + tag);
      }
      // Id 123, viewmodel_banking_basics_upsell, builds InfoSectionBinding.
      case  LAYOUT_VIEWMODELBANKINGBASICSUPSELL: {
        if ("layout/viewmodel_banking_basics_upsell_0".equals(tag)) {
          return new InfoSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_banking_basics_upsell is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELBANNERHOLDER: {
        if ("layout/viewmodel_banner_holder_0".equals(tag)) {
          return new BannerHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_banner_holder is invalid. Received: " + tag);
      }
      // Id 125 builds BudgetGoalBinding. Id 126, viewmodel_budget_overview, builds
      // ProgressCardBinding, which differs from ProgressCardBinding2 used for id 95.
      case  LAYOUT_VIEWMODELBUDGETGOAL: {
        if ("layout/viewmodel_budget_goal_0".equals(tag)) {
          return new BudgetGoalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_budget_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELBUDGETOVERVIEW: {
        if ("layout/viewmodel_budget_overview_0".equals(tag)) {
          return new ProgressCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_budget_overview is invalid. Received: " + tag);
      }
      // Id 127, viewmodel_button, builds ButtonBinding. The tag "layout/viewmodel_button_0" does
      // not match id 155's button bar or id 166's flat button.
      case  LAYOUT_VIEWMODELBUTTON: {
        if ("layout/viewmodel_button_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_button is invalid. Received: " + tag);
      }
      // Id 128, viewmodel_card_upsell, builds NotificationBinding. Id 239 builds
      // NotificationItemBinding, a different class.
      case  LAYOUT_VIEWMODELCARDUPSELL: {
        if ("layout/viewmodel_card_upsell_0".equals(tag)) {
          return new NotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_card_upsell is invalid. Received: " + tag);
      }
      // Ids 129 and 130, the two viewmodel_check layouts, build TripleTextLayoutBinding and
      // TextPairBinding.
      case  LAYOUT_VIEWMODELCHECKRECIPIENT: {
        if ("layout/viewmodel_check_recipient_0".equals(tag)) {
          return new TripleTextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_check_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCHECKSTATUS: {
        if ("layout/viewmodel_check_status_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_check_status is invalid. Received: " + tag);
      }
      // Id 131 builds CheckingUpsellBinding. Id 243 builds the same class for another layout, so a
      // change to that class affects both screens.
      case  LAYOUT_VIEWMODELCHECKINGUPSELL: {
        if ("layout/viewmodel_checking_upsell_0".equals(tag)) {
          return new CheckingUpsellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_checking_upsell is invalid. Received: " + tag);
      }
      // Id 132 builds CollapsibleCardBinding2.
      case  LAYOUT_VIEWMODELCOLLAPSIBLECARD: {
        if ("layout/viewmodel_collapsible_card_0".equals(tag)) {
          return new CollapsibleCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_collapsible_card is invalid. Received: " + tag);
      }
      // Ids 133 and 134, the comments feed item and header, build CommentsFeedItemBinding and
      // CommentsHeaderBinding.
      case  LAYOUT_VIEWMODELCOMMENTSFEEDITEM: {
        if ("layout/viewmodel_comments_feed_item_0".equals(tag)) {
          return new CommentsFeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_comments_feed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTCOMMENTSHEADER: {
        if ("layout/viewmodel_component_comments_header_0".equals(tag)) {
          return new CommentsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_comments_header is invalid. Received: " + tag);
      }
      // Id 135 builds ComponentGoalDetailsHeaderBinding. Its tag starts with
      // "viewmodel_component_", which is how it differs from id 95's
      // "component_goal_details_header".
      case  LAYOUT_VIEWMODELCOMPONENTGOALDETAILSHEADER: {
        if ("layout/viewmodel_component_goal_details_header_0".equals(tag)) {
          return new ComponentGoalDetailsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_goal_details_header is invalid. Received: " + tag);
      }
      // Ids 136 to 142 are the viewmodel_component layouts. Each builds its own class, starting
      // here with IneligibleAccountBinding.
      case  LAYOUT_VIEWMODELCOMPONENTINELIGIBLEACCOUNT: {
        if ("layout/viewmodel_component_ineligible_account_0".equals(tag)) {
          return new IneligibleAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_ineligible_account is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLEAVEACOMMENT: {
        if ("layout/viewmodel_component_leave_a_comment_0".equals(tag)) {
          return new LeaveACommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_leave_a_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTRETIREMENTACCOUNT: {
        if ("layout/viewmodel_component_retirement_account_0".equals(tag)) {
          return new RetirementAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_retirement_account is invalid. Received: " + tag);
      }
      // Ids 139 and 140 differ only by the "_progress" suffix. They build WalletZeroStateBinding
      // and WalletZeroStateProgressBinding, and each case rejects the other's tag.
      case  LAYOUT_VIEWMODELCOMPONENTWALLETZEROSTATE: {
        if ("layout/viewmodel_component_wallet_zero_state_0".equals(tag)) {
          return new WalletZeroStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_wallet_zero_state is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTWALLETZEROSTATEPROGRESS: {
        if ("layout/viewmodel_component_wallet_zero_state_progress_0".equals(tag)) {
          return new WalletZeroStateProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_wallet_zero_state_progress is invalid. Received: " + tag);
      }
      // Id 141 builds WeeklyInsightBinding. Id 237, viewmodel_weekly_insight_feed_item, builds
      // WeeklyInsightFeedItemBinding.
      case  LAYOUT_VIEWMODELCOMPONENTWEEKLYINSIGHT: {
        if ("layout/viewmodel_component_weekly_insight_0".equals(tag)) {
          return new WeeklyInsightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_weekly_insight is invalid. Received: " + tag);
      }
      // Id 142, viewmodel_component_weekly_insights_details_header, builds
      // ElveVioDetailsHeaderBinding.
      case  LAYOUT_VIEWMODELCOMPONENTWEEKLYINSIGHTSDETAILSHEADER: {
        if ("layout/viewmodel_component_weekly_insights_details_header_0".equals(tag)) {
          return new ElveVioDetailsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_weekly_insights_details_header is invalid. Received: " + tag);
      }
      // Id 143, viewmodel_create_rule_header, builds ImageCardBinding.
      case  LAYOUT_VIEWMODELCREATERULEHEADER: {
        if ("layout/viewmodel_create_rule_header_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_create_rule_header is invalid. Received: " + tag);
      }
      // Id 144 builds CustomerAddressBinding.
      case  LAYOUT_VIEWMODELCUSTOMERADDRESS: {
        if ("layout/viewmodel_customer_address_0".equals(tag)) {
          return new CustomerAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_customer_address is invalid. Received: " + tag);
      }
      // Id 145, viewmodel_dialog_passcode_lock, builds PinCodeKeypadBinding. The activity_passcode
      // layout, id 51, builds PasscodeBinding2.
      case  LAYOUT_VIEWMODELDIALOGPASSCODELOCK: {
        if ("layout/viewmodel_dialog_passcode_lock_0".equals(tag)) {
          return new PinCodeKeypadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_dialog_passcode_lock is invalid. Received: " + tag);
      }
      // Ids 146 and 147, the dialog subtitle and title, build TextItemBinding and
      // SingleTextBinding2.
      case  LAYOUT_VIEWMODELDIALOGSUBTITLE: {
        if ("layout/viewmodel_dialog_subtitle_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_dialog_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELDIALOGTITLE: {
        if ("layout/viewmodel_dialog_title_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_dialog_title is invalid. Received: " + tag);
      }
      // Ids 148 to 151 are the four viewmodel_direct_deposit layouts. The boundary after 150
      // splits them: the title at 151 sits in internalGetViewDataBinding3.
      case  LAYOUT_VIEWMODELDIRECTDEPOSITINPUT: {
        if ("layout/viewmodel_direct_deposit_input_0".equals(tag)) {
          return new InputFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_direct_deposit_input is invalid. Received: " + tag);
      }
      // Id 149 builds TextItemBinding2. Id 150, the label with a checkmark, builds
      // DirectDepositLabelCheckmarkBinding.
      case  LAYOUT_VIEWMODELDIRECTDEPOSITLABEL: {
        if ("layout/viewmodel_direct_deposit_label_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_direct_deposit_label is invalid. Received: " + tag);
      }
      // Id 150 is the last case of this method, since 149 / 50 = 2.
      case  LAYOUT_VIEWMODELDIRECTDEPOSITLABELCHECKMARK: {
        if ("layout/viewmodel_direct_deposit_label_checkmark_0".equals(tag)) {
          return new DirectDepositLabelCheckmarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_direct_deposit_label_checkmark is invalid. Received: " + tag);
      }
    }
    // Only an internalId outside 101 to 150 gets here, and getDataBinder does not route one to
    // this method.
    return null;
  }

  /**
   * Builds the binding for internal ids 151 to 200, where (id − 1) / 50 is 3. The run covers
   * viewmodel layouts from viewmodel_direct_deposit_title to
   * viewmodel_portfolio_positions_empty_state, in the same sorted order as the constants.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 151 to 200 have cases; anything else reaches the null return.
    switch(internalId) {
      // Id 151 builds DirectDepositTitleBinding. It opens block 3 because 150 / 50 = 3, although
      // it belongs to the same direct-deposit group as 148 to 150.
      case  LAYOUT_VIEWMODELDIRECTDEPOSITTITLE: {
        if ("layout/viewmodel_direct_deposit_title_0".equals(tag)) {
          return new DirectDepositTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_direct_deposit_title is invalid. Received: " + tag);
      }
      // Ids 152 to 154, the three viewmodel_divider layouts, build ViewStateBinding,
      // DimensionViewBinding and ContainerBinding. Their tags differ only by "_line" and
      // "_line_margin".
      case  LAYOUT_VIEWMODELDIVIDER: {
        if ("layout/viewmodel_divider_0".equals(tag)) {
          return new ViewStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELDIVIDERLINE: {
        if ("layout/viewmodel_divider_line_0".equals(tag)) {
          return new DimensionViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_divider_line is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELDIVIDERLINEMARGIN: {
        if ("layout/viewmodel_divider_line_margin_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_divider_line_margin is invalid. Received: " + tag);
      }
      // Ids 155 and 156, the two viewmodel_eligible_for_invest layouts, build TwoButtonBinding and
      // SimpleLinearBinding.
      case  LAYOUT_VIEWMODELELIGIBLEFORINVESTBUTTONBAR: {
        if ("layout/viewmodel_eligible_for_invest_button_bar_0".equals(tag)) {
          return new TwoButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_eligible_for_invest_button_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELELIGIBLEFORINVESTHEADER: {
        if ("layout/viewmodel_eligible_for_invest_header_0".equals(tag)) {
          return new SimpleLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_eligible_for_invest_header is invalid. Received: " + tag);
      }
      // Id 157 builds EmptyToolbarBinding.
      case  LAYOUT_VIEWMODELEMPTYTOOLBAR: {
        if ("layout/viewmodel_empty_toolbar_0".equals(tag)) {
          return new EmptyToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_empty_toolbar is invalid. Received: " + tag);
      }
      // Ids 158 and 159, the excluded transaction card and pager, build ActionCardBinding2 and
      // ExcludedTransactionsBinding.
      case  LAYOUT_VIEWMODELEXCLUDEDTRANSACTIONCARD: {
        if ("layout/viewmodel_excluded_transaction_card_0".equals(tag)) {
          return new ActionCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_excluded_transaction_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELEXCLUDEDTRANSACTIONPAGER: {
        if ("layout/viewmodel_excluded_transaction_pager_0".equals(tag)) {
          return new ExcludedTransactionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_excluded_transaction_pager is invalid. Received: " + tag);
      }
      // Id 160 builds FeaturePromotionListItemBinding.
      case  LAYOUT_VIEWMODELFEATUREPROMOTIONLISTITEM: {
        if ("layout/viewmodel_feature_promotion_list_item_0".equals(tag)) {
          return new FeaturePromotionListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_feature_promotion_list_item is invalid. Received: " + tag);
      }
      // Id 161, viewmodel_feed_base_item, builds ItemCardBinding. Id 180 builds ItemCardBinding2.
      case  LAYOUT_VIEWMODELFEEDBASEITEM: {
        if ("layout/viewmodel_feed_base_item_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_feed_base_item is invalid. Received: " + tag);
      }
      // Id 162, viewmodel_feed_goal_item, builds SquircleImageBinding2.
      case  LAYOUT_VIEWMODELFEEDGOALITEM: {
        if ("layout/viewmodel_feed_goal_item_0".equals(tag)) {
          return new SquircleImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_feed_goal_item is invalid. Received: " + tag);
      }
      // Ids 163 to 165 are the feed banner layouts: InviteFriendsBannerBinding,
      // RelativeLayoutBinding and FeedItemReviewBannerBinding.
      case  LAYOUT_VIEWMODELFEEDINVITEFRIENDSBANNER: {
        if ("layout/viewmodel_feed_invite_friends_banner_0".equals(tag)) {
          return new InviteFriendsBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_feed_invite_friends_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELFEEDITEMBANNER: {
        if ("layout/viewmodel_feed_item_banner_0".equals(tag)) {
          return new RelativeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_feed_item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELFEEDITEMREVIEWBANNER: {
        if ("layout/viewmodel_feed_item_review_banner_0".equals(tag)) {
          return new FeedItemReviewBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_feed_item_review_banner is invalid. Received: " + tag);
      }
      // Id 166, viewmodel_flat_button, builds ActionButtonBinding. Id 167,
      // viewmodel_footer_button, builds ObservableButtonBinding.
      case  LAYOUT_VIEWMODELFLATBUTTON: {
        if ("layout/viewmodel_flat_button_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_flat_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELFOOTERBUTTON: {
        if ("layout/viewmodel_footer_button_0".equals(tag)) {
          return new ObservableButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_footer_button is invalid. Received: " + tag);
      }
      // Id 168, viewmodel_fullscreen_zero_state, builds ZeroStateBinding. The rules zero state at
      // 209 builds TitleBinding.
      case  LAYOUT_VIEWMODELFULLSCREENZEROSTATE: {
        if ("layout/viewmodel_fullscreen_zero_state_0".equals(tag)) {
          return new ZeroStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_fullscreen_zero_state is invalid. Received: " + tag);
      }
      // Id 169, viewmodel_generic_action, builds ClickableTextBinding.
      case  LAYOUT_VIEWMODELGENERICACTION: {
        if ("layout/viewmodel_generic_action_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_generic_action is invalid. Received: " + tag);
      }
      // Id 170 builds GenericGoalCreationButtonGroupBinding.
      case  LAYOUT_VIEWMODELGENERICGOALCREATIONBUTTONGROUP: {
        if ("layout/viewmodel_generic_goal_creation_button_group_0".equals(tag)) {
          return new GenericGoalCreationButtonGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_generic_goal_creation_button_group is invalid. Received: " + tag);
      }
      // Id 171, viewmodel_goal_suggestions_card, builds PromoCardBinding, not the
      // PromoCardBindingImpl that id 24 builds.
      case  LAYOUT_VIEWMODELGOALSUGGESTIONSCARD: {
        if ("layout/viewmodel_goal_suggestions_card_0".equals(tag)) {
          return new PromoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_goal_suggestions_card is invalid. Received: " + tag);
      }
      // Id 172 builds HoldingSelectTypeBinding.
      case  LAYOUT_VIEWMODELHOLDINGSELECTTYPE: {
        if ("layout/viewmodel_holding_select_type_0".equals(tag)) {
          return new HoldingSelectTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_holding_select_type is invalid. Received: " + tag);
      }
      // Ids 173 to 184 are the viewmodel_invest layouts, starting here with
      // InvestAccountHeaderBinding.
      case  LAYOUT_VIEWMODELINVESTACCOUNTHEADER: {
        if ("layout/viewmodel_invest_account_header_0".equals(tag)) {
          return new InvestAccountHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_account_header is invalid. Received: " + tag);
      }
      // Id 174, viewmodel_invest_eligibility_footer, builds TitleBinding2. TitleBinding, without
      // the 2, belongs to id 209.
      case  LAYOUT_VIEWMODELINVESTELIGIBILITYFOOTER: {
        if ("layout/viewmodel_invest_eligibility_footer_0".equals(tag)) {
          return new TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_eligibility_footer is invalid. Received: " + tag);
      }
      // Id 175, the eligibility header, builds LiveTextBinding.
      case  LAYOUT_VIEWMODELINVESTELIGIBILITYHEADER: {
        if ("layout/viewmodel_invest_eligibility_header_0".equals(tag)) {
          return new LiveTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_eligibility_header is invalid. Received: " + tag);
      }
      // Id 176's tag keeps the layout's spelling "eligiblity". Typing "eligibility" here would
      // make every view of this layout throw.
      case  LAYOUT_VIEWMODELINVESTELIGIBLITYCRITERION: {
        if ("layout/viewmodel_invest_eligiblity_criterion_0".equals(tag)) {
          return new InvestEligibilityCriterionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_eligiblity_criterion is invalid. Received: " + tag);
      }
      // Id 177, viewmodel_invest_portfolio_page, builds RiskSelectionBinding. Id 183, the upsell
      // portfolio page, builds InvestRiskBinding.
      case  LAYOUT_VIEWMODELINVESTPORTFOLIOPAGE: {
        if ("layout/viewmodel_invest_portfolio_page_0".equals(tag)) {
          return new RiskSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_portfolio_page is invalid. Received: " + tag);
      }
      // Id 178 builds InvestTimeHorizonHeaderBinding.
      case  LAYOUT_VIEWMODELINVESTTIMEHORIZONHEADER: {
        if ("layout/viewmodel_invest_time_horizon_header_0".equals(tag)) {
          return new InvestTimeHorizonHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_time_horizon_header is invalid. Received: " + tag);
      }
      // Ids 179 to 184 are the viewmodel_invest_upsell layouts. The calculator here builds
      // SavingsGoalBinding.
      case  LAYOUT_VIEWMODELINVESTUPSELLCALCULATOR: {
        if ("layout/viewmodel_invest_upsell_calculator_0".equals(tag)) {
          return new SavingsGoalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_upsell_calculator is invalid. Received: " + tag);
      }
      // Id 180, the upsell disclaimer, builds ItemCardBinding2. Id 181, get started, builds
      // ItemActionBinding.
      case  LAYOUT_VIEWMODELINVESTUPSELLDISCLAIMER: {
        if ("layout/viewmodel_invest_upsell_disclaimer_0".equals(tag)) {
          return new ItemCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_upsell_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELINVESTUPSELLGETSTARTED: {
        if ("layout/viewmodel_invest_upsell_get_started_0".equals(tag)) {
          return new ItemActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_upsell_get_started is invalid. Received: " + tag);
      }
      // Id 182, viewmodel_invest_upsell_portfolio, builds PagerBinding. Its tag is a prefix of id
      // 183's, but equals still tells them apart.
      case  LAYOUT_VIEWMODELINVESTUPSELLPORTFOLIO: {
        if ("layout/viewmodel_invest_upsell_portfolio_0".equals(tag)) {
          return new PagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_upsell_portfolio is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELINVESTUPSELLPORTFOLIOPAGE: {
        if ("layout/viewmodel_invest_upsell_portfolio_page_0".equals(tag)) {
          return new InvestRiskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_upsell_portfolio_page is invalid. Received: " + tag);
      }
      // Id 184, viewmodel_invest_upsell_reasons, builds ActionRowBinding2. ActionRowBinding,
      // without the 2, is built for id 234.
      case  LAYOUT_VIEWMODELINVESTUPSELLREASONS: {
        if ("layout/viewmodel_invest_upsell_reasons_0".equals(tag)) {
          return new ActionRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_invest_upsell_reasons is invalid. Received: " + tag);
      }
      // Id 185, viewmodel_investment_radio_button, sorts after the "invest_" layouts because 'm'
      // follows '_' in character order.
      case  LAYOUT_VIEWMODELINVESTMENTRADIOBUTTON: {
        if ("layout/viewmodel_investment_radio_button_0".equals(tag)) {
          return new InvestmentRadioButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_investment_radio_button is invalid. Received: " + tag);
      }
      // Id 186 builds ListRecipientItemBinding. Id 187, viewmodel_list_section_title, builds
      // FrameBinding.
      case  LAYOUT_VIEWMODELLISTRECIPIENTITEM: {
        if ("layout/viewmodel_list_recipient_item_0".equals(tag)) {
          return new ListRecipientItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_list_recipient_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELLISTSECTIONTITLE: {
        if ("layout/viewmodel_list_section_title_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_list_section_title is invalid. Received: " + tag);
      }
      // Id 188, viewmodel_membership_message_banner, builds TitleSubtitleBinding2. Id 222,
      // viewmodel_title_subtitle, builds AmountBinding instead.
      case  LAYOUT_VIEWMODELMEMBERSHIPMESSAGEBANNER: {
        if ("layout/viewmodel_membership_message_banner_0".equals(tag)) {
          return new TitleSubtitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_membership_message_banner is invalid. Received: " + tag);
      }
      // Id 189 builds MembershipWhatsIncludedSubitemBinding.
      case  LAYOUT_VIEWMODELMEMBERSHIPWHATSINCLUDEDSUBITEM: {
        if ("layout/viewmodel_membership_whats_included_subitem_0".equals(tag)) {
          return new MembershipWhatsIncludedSubitemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_membership_whats_included_subitem is invalid. Received: " + tag);
      }
      // Id 190, viewmodel_milestone_feed_item, builds ImageItemBinding2.
      case  LAYOUT_VIEWMODELMILESTONEFEEDITEM: {
        if ("layout/viewmodel_milestone_feed_item_0".equals(tag)) {
          return new ImageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_milestone_feed_item is invalid. Received: " + tag);
      }
      // Id 191, viewmodel_money_tab_pwyw_header, builds TelreTixPwywHeaderBinding. The other pwyw
      // layouts, 244, 245 and 249, were appended and live in block 4.
      case  LAYOUT_VIEWMODELMONEYTABPWYWHEADER: {
        if ("layout/viewmodel_money_tab_pwyw_header_0".equals(tag)) {
          return new TelreTixPwywHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_money_tab_pwyw_header is invalid. Received: " + tag);
      }
      // Id 192, viewmodel_multi_select_dialog, builds ContributionListBinding.
      case  LAYOUT_VIEWMODELMULTISELECTDIALOG: {
        if ("layout/viewmodel_multi_select_dialog_0".equals(tag)) {
          return new ContributionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_multi_select_dialog is invalid. Received: " + tag);
      }
      // Id 193 builds NewWayBinding.
      case  LAYOUT_VIEWMODELNEWWAYUPSELL: {
        if ("layout/viewmodel_new_way_upsell_0".equals(tag)) {
          return new NewWayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_new_way_upsell is invalid. Received: " + tag);
      }
      // Ids 194 to 197 are the viewmodel_pay_allocation items: ImageTextBinding,
      // AllaRelBannerBinding, AllaRelDistributionSelectorBinding and AmountInputBinding.
      case  LAYOUT_VIEWMODELPAYALLOCATIONBALANCE: {
        if ("layout/viewmodel_pay_allocation_balance_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_pay_allocation_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELPAYALLOCATIONBANNER: {
        if ("layout/viewmodel_pay_allocation_banner_0".equals(tag)) {
          return new AllaRelBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_pay_allocation_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELPAYALLOCATIONDISTRIBUTIONSELECTOR: {
        if ("layout/viewmodel_pay_allocation_distribution_selector_0".equals(tag)) {
          return new AllaRelDistributionSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_pay_allocation_distribution_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELPAYALLOCATIONGOAL: {
        if ("layout/viewmodel_pay_allocation_goal_0".equals(tag)) {
          return new AmountInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_pay_allocation_goal is invalid. Received: " + tag);
      }
      // Ids 198 to 200 are the viewmodel_portfolio layouts, which build
      // PortfolioCurrentValueBinding, PortfolioIngredientsBinding and EmptyStateBinding.
      case  LAYOUT_VIEWMODELPORTFOLIOCURRENTVALUE: {
        if ("layout/viewmodel_portfolio_current_value_0".equals(tag)) {
          return new PortfolioCurrentValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_portfolio_current_value is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELPORTFOLIOINGREDIENTS: {
        if ("layout/viewmodel_portfolio_ingredients_0".equals(tag)) {
          return new PortfolioIngredientsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_portfolio_ingredients is invalid. Received: " + tag);
      }
      // Id 200 is the last case here, since 199 / 50 = 3. Id 201 moves to
      // internalGetViewDataBinding4.
      case  LAYOUT_VIEWMODELPORTFOLIOPOSITIONSEMPTYSTATE: {
        if ("layout/viewmodel_portfolio_positions_empty_state_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_portfolio_positions_empty_state is invalid. Received: " + tag);
      }
    }
    // Only an internalId outside 151 to 200 reaches this line, and getDataBinder does not send one
    // here.
    return null;
  }

  /**
   * Handles internal ids 201 to 249, block 4. It can take 1 more id, 250. After that, a
   * sixth method and a matching "case 5" in getDataBinder are needed.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 201 to 249 have cases, 240 sorted ones followed by 9 appended ones. Everything else
    // leaves the switch.
    switch(internalId) {
      // Id 201, viewmodel_product_selector_feature_item, builds ArrowCardBinding. It is first here
      // because 200 / 50 = 4.
      case  LAYOUT_VIEWMODELPRODUCTSELECTORFEATUREITEM: {
        if ("layout/viewmodel_product_selector_feature_item_0".equals(tag)) {
          return new ArrowCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_product_selector_feature_item is invalid. Received: " + tag);
      }
      // Id 202 builds ProductSelectorFeatureSubitemBinding. Id 203, the product selector page,
      // builds RecyclerBinding5.
      case  LAYOUT_VIEWMODELPRODUCTSELECTORFEATURESUBITEM: {
        if ("layout/viewmodel_product_selector_feature_subitem_0".equals(tag)) {
          return new ProductSelectorFeatureSubitemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_product_selector_feature_subitem is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELPRODUCTSELECTORPAGE: {
        if ("layout/viewmodel_product_selector_page_0".equals(tag)) {
          return new RecyclerBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_product_selector_page is invalid. Received: " + tag);
      }
      // Id 204 builds ProgressBarItemBinding. Id 205, viewmodel_progress_step, builds
      // AmountBadgeBinding.
      case  LAYOUT_VIEWMODELPROGRESSBARITEM: {
        if ("layout/viewmodel_progress_bar_item_0".equals(tag)) {
          return new ProgressBarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_progress_bar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELPROGRESSSTEP: {
        if ("layout/viewmodel_progress_step_0".equals(tag)) {
          return new AmountBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_progress_step is invalid. Received: " + tag);
      }
      // Id 206's literal has two underscores before the 0 because the layout name itself ends in
      // "_". A tag with one underscore does not match and throws.
      case  LAYOUT_VIEWMODELRECYCLERVIEWEMPTYITEM: {
        if ("layout/viewmodel_recyclerview_empty_item__0".equals(tag)) {
          return new RowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_recyclerview_empty_item_ is invalid. Received: " + tag);
      }
      // Id 207, viewmodel_referral_wallet_banner, builds ReferralBannerBinding.
      case  LAYOUT_VIEWMODELREFERRALWALLETBANNER: {
        if ("layout/viewmodel_referral_wallet_banner_0".equals(tag)) {
          return new ReferralBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_referral_wallet_banner is invalid. Received: " + tag);
      }
      // Id 208, viewmodel_rule_funding_card_view_model, builds CardImageBinding.
      case  LAYOUT_VIEWMODELRULEFUNDINGCARDVIEWMODEL: {
        if ("layout/viewmodel_rule_funding_card_view_model_0".equals(tag)) {
          return new CardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_rule_funding_card_view_model is invalid. Received: " + tag);
      }
      // Id 209, viewmodel_rules_zero_state, builds TitleBinding.
      case  LAYOUT_VIEWMODELRULESZEROSTATE: {
        if ("layout/viewmodel_rules_zero_state_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_rules_zero_state is invalid. Received: " + tag);
      }
      // Id 210, viewmodel_section_title_label, builds LabelPairBinding. Id 211 builds
      // SectionTitleSubtitleBinding.
      case  LAYOUT_VIEWMODELSECTIONTITLELABEL: {
        if ("layout/viewmodel_section_title_label_0".equals(tag)) {
          return new LabelPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_section_title_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELSECTIONTITLESUBTITLE: {
        if ("layout/viewmodel_section_title_subtitle_0".equals(tag)) {
          return new SectionTitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_section_title_subtitle is invalid. Received: " + tag);
      }
      // Id 212 builds SpendingSweetSpotHeaderBinding.
      case  LAYOUT_VIEWMODELSPENDINGSWEETSPOTHEADER: {
        if ("layout/viewmodel_spending_sweet_spot_header_0".equals(tag)) {
          return new SpendingSweetSpotHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_spending_sweet_spot_header is invalid. Received: " + tag);
      }
      // Ids 213 to 215 are the suggested rules layouts: ActionItemBinding, SingleTextBinding4 and
      // SolteVioHeaderBinding. "viewmodel_suggested_rule" is a prefix of the other two tags, but
      // whole-string equality keeps them apart.
      case  LAYOUT_VIEWMODELSUGGESTEDRULE: {
        if ("layout/viewmodel_suggested_rule_0".equals(tag)) {
          return new ActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_suggested_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELSUGGESTEDRULESDIVIDER: {
        if ("layout/viewmodel_suggested_rules_divider_0".equals(tag)) {
          return new SingleTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_suggested_rules_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELSUGGESTEDRULESHEADER: {
        if ("layout/viewmodel_suggested_rules_header_0".equals(tag)) {
          return new SolteVioHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_suggested_rules_header is invalid. Received: " + tag);
      }
      // Id 216, viewmodel_switch, builds SwitchBinding. Id 232, viewmodel_title_subtitle_switch,
      // builds SwitchBinding3.
      case  LAYOUT_VIEWMODELSWITCH: {
        if ("layout/viewmodel_switch_0".equals(tag)) {
          return new SwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_switch is invalid. Received: " + tag);
      }
      // Id 217 builds SwitchDescriptionBinding.
      case  LAYOUT_VIEWMODELSWITCHDESCRIPTION: {
        if ("layout/viewmodel_switch_description_0".equals(tag)) {
          return new SwitchDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_switch_description is invalid. Received: " + tag);
      }
      // Id 218 builds TextInputDialogBindingImpl.
      case  LAYOUT_VIEWMODELTEXTINPUTDIALOG: {
        if ("layout/viewmodel_text_input_dialog_0".equals(tag)) {
          return new TextInputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_text_input_dialog is invalid. Received: " + tag);
      }
      // Id 219, viewmodel_textview, builds SummaryBinding2. Id 220, viewmodel_textview_header,
      // builds ObservableTextBinding.
      case  LAYOUT_VIEWMODELTEXTVIEW: {
        if ("layout/viewmodel_textview_0".equals(tag)) {
          return new SummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELTEXTVIEWHEADER: {
        if ("layout/viewmodel_textview_header_0".equals(tag)) {
          return new ObservableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_textview_header is invalid. Received: " + tag);
      }
      // Id 221, viewmodel_title_drawable_checkmark, builds GoalCardBinding.
      case  LAYOUT_VIEWMODELTITLEDRAWABLECHECKMARK: {
        if ("layout/viewmodel_title_drawable_checkmark_0".equals(tag)) {
          return new GoalCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_drawable_checkmark is invalid. Received: " + tag);
      }
      // Ids 222 to 232 are the viewmodel_title_subtitle family. This case, the plain one, builds
      // AmountBinding. Each longer name has its own tag and class.
      case  LAYOUT_VIEWMODELTITLESUBTITLE: {
        if ("layout/viewmodel_title_subtitle_0".equals(tag)) {
          return new AmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_subtitle is invalid. Received: " + tag);
      }
      // Id 223, viewmodel_title_subtitle_image, builds FundingItemBinding. The seven longer image
      // variants follow at 224 to 230.
      case  LAYOUT_VIEWMODELTITLESUBTITLEIMAGE: {
        if ("layout/viewmodel_title_subtitle_image_0".equals(tag)) {
          return new FundingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_subtitle_image is invalid. Received: " + tag);
      }
      // Id 224 builds TitleSubtitleImageButtonBinding.
      case  LAYOUT_VIEWMODELTITLESUBTITLEIMAGEBUTTON: {
        if ("layout/viewmodel_title_subtitle_image_button_0".equals(tag)) {
          return new TitleSubtitleImageButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_subtitle_image_button is invalid. Received: " + tag);
      }
      // Id 225, the check box variant, builds CheckableItemBinding. Its tag spells "check_box"
      // with an underscore.
      case  LAYOUT_VIEWMODELTITLESUBTITLEIMAGECHECKBOX: {
        if ("layout/viewmodel_title_subtitle_image_check_box_0".equals(tag)) {
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_subtitle_image_check_box is invalid. Received: " + tag);
      }
      // Id 226, the icon variant, builds CardItemBinding2.
      case  LAYOUT_VIEWMODELTITLESUBTITLEIMAGEICON: {
        if ("layout/viewmodel_title_subtitle_image_icon_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_subtitle_image_icon is invalid. Received: " + tag);
      }
      // Id 227, the image label variant, builds ViewGroupRightBinding. Ids 228 and 229 add a
      // sublabel and build DalvoRaSuggestionBindingImpl and FeedRowBinding.
      case  LAYOUT_VIEWMODELTITLESUBTITLEIMAGELABEL: {
        if ("layout/viewmodel_title_subtitle_image_label_0".equals(tag)) {
          return new ViewGroupRightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_subtitle_image_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELTITLESUBTITLEIMAGELABELROUNDSUBLABEL: {
        if ("layout/viewmodel_title_subtitle_image_label_round_sublabel_0".equals(tag)) {
          return new DalvoRaSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_subtitle_image_label_round_sublabel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELTITLESUBTITLEIMAGELABELSUBLABEL: {
        if ("layout/viewmodel_title_subtitle_image_label_sublabel_0".equals(tag)) {
          return new FeedRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_subtitle_image_label_sublabel is invalid. Received: " + tag);
      }
      // Id 230, the radio button variant, builds FundingOptionBinding.
      case  LAYOUT_VIEWMODELTITLESUBTITLEIMAGERADIOBUTTON: {
        if ("layout/viewmodel_title_subtitle_image_radio_button_0".equals(tag)) {
          return new FundingOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_subtitle_image_radio_button is invalid. Received: " + tag);
      }
      // Id 231 builds TitleSubtitleLabelBinding, and id 232 builds SwitchBinding3.
      case  LAYOUT_VIEWMODELTITLESUBTITLELABEL: {
        if ("layout/viewmodel_title_subtitle_label_0".equals(tag)) {
          return new TitleSubtitleLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_subtitle_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELTITLESUBTITLESWITCH: {
        if ("layout/viewmodel_title_subtitle_switch_0".equals(tag)) {
          return new SwitchBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_title_subtitle_switch is invalid. Received: " + tag);
      }
      // Id 233, viewmodel_transfer_option, builds RadioOptionBinding.
      case  LAYOUT_VIEWMODELTRANSFEROPTION: {
        if ("layout/viewmodel_transfer_option_0".equals(tag)) {
          return new RadioOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_transfer_option is invalid. Received: " + tag);
      }
      // Id 234, viewmodel_upcoming_deposits_section_description, builds ActionRowBinding.
      case  LAYOUT_VIEWMODELUPCOMINGDEPOSITSSECTIONDESCRIPTION: {
        if ("layout/viewmodel_upcoming_deposits_section_description_0".equals(tag)) {
          return new ActionRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_upcoming_deposits_section_description is invalid. Received: " + tag);
      }
      // Id 235, viewmodel_wallet_section_title, builds FrameTextBinding. Id 187, the list section
      // title, builds FrameBinding.
      case  LAYOUT_VIEWMODELWALLETSECTIONTITLE: {
        if ("layout/viewmodel_wallet_section_title_0".equals(tag)) {
          return new FrameTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_wallet_section_title is invalid. Received: " + tag);
      }
      // Id 236, viewmodel_web_image_item, builds SquareImageItemBinding.
      case  LAYOUT_VIEWMODELWEBIMAGEITEM: {
        if ("layout/viewmodel_web_image_item_0".equals(tag)) {
          return new SquareImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_web_image_item is invalid. Received: " + tag);
      }
      // Id 237 builds WeeklyInsightFeedItemBinding. Id 238, viewmodel_weekly_insights_upsell,
      // builds SectionHeaderBinding.
      case  LAYOUT_VIEWMODELWEEKLYINSIGHTFEEDITEM: {
        if ("layout/viewmodel_weekly_insight_feed_item_0".equals(tag)) {
          return new WeeklyInsightFeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_weekly_insight_feed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELWEEKLYINSIGHTSUPSELL: {
        if ("layout/viewmodel_weekly_insights_upsell_0".equals(tag)) {
          return new SectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_weekly_insights_upsell is invalid. Received: " + tag);
      }
      // Id 239, viewmodel_weekly_target_upsell, builds NotificationItemBinding.
      case  LAYOUT_VIEWMODELWEEKLYTARGETUPSELL: {
        if ("layout/viewmodel_weekly_target_upsell_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_weekly_target_upsell is invalid. Received: " + tag);
      }
      // Id 240, widget_product_selector, builds ProductSelectorBinding3. It is the last layout in
      // name order; every case after it was appended.
      case  LAYOUT_WIDGETPRODUCTSELECTOR: {
        if ("layout/widget_product_selector_0".equals(tag)) {
          return new ProductSelectorBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_product_selector is invalid. Received: " + tag);
      }
      // Id 241 builds GuidelineTitleBinding. That class and the one for id 242 are imported from
      // app.databinding4.
      case  LAYOUT_VIEWMODELSAVVYSHOPPINGPAGE: {
        if ("layout/viewmodel_savvy_shopping_page_0".equals(tag)) {
          return new GuidelineTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_savvy_shopping_page is invalid. Received: " + tag);
      }
      // Id 242, viewmodel_savvy_shopping_final_page, builds TopBottomGuidelineBinding.
      case  LAYOUT_VIEWMODELSAVVYSHOPPINGFINALPAGE: {
        if ("layout/viewmodel_savvy_shopping_final_page_0".equals(tag)) {
          return new TopBottomGuidelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_savvy_shopping_final_page is invalid. Received: " + tag);
      }
      // Id 243 builds CheckingUpsellBinding, the same class as id 131. The two cases share a class
      // but not a tag, so each layout still needs its own root tag.
      case  LAYOUT_VIEWMODELSAVVYSHOPPINGALTERNATIVEPAGE: {
        if ("layout/viewmodel_savvy_shopping_alternative_page_0".equals(tag)) {
          return new CheckingUpsellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_savvy_shopping_alternative_page is invalid. Received: " + tag);
      }
      // Id 244, viewmodel_pwyw_about, builds FlexibilityInfoBindingImpl from app.binding2.
      case  LAYOUT_VIEWMODELPWYWABOUT: {
        if ("layout/viewmodel_pwyw_about_0".equals(tag)) {
          return new FlexibilityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_pwyw_about is invalid. Received: " + tag);
      }
      // Id 245, viewmodel_pwyw_contribution, builds ContributionSliderBindingImpl. Id 247,
      // activity_contribution, builds ContributionActivityBindingImpl. Both come from
      // app.binding2.
      case  LAYOUT_VIEWMODELPWYWCONTRIBUTION: {
        if ("layout/viewmodel_pwyw_contribution_0".equals(tag)) {
          return new ContributionSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_pwyw_contribution is invalid. Received: " + tag);
      }
      // Id 246 builds EvvaFenActivityBindingImpl.
      case  LAYOUT_ACTIVITYEVVAFEN: {
        if ("layout/activity_evva_fen_0".equals(tag)) {
          return new EvvaFenActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evva_fen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRIBUTION: {
        if ("layout/activity_contribution_0".equals(tag)) {
          return new ContributionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contribution is invalid. Received: " + tag);
      }
      // Id 248, activity_save_multi_savings_goals, builds the ToolbarRecyclerBindingImpl imported
      // from app.onboarding.binding.
      case  LAYOUT_ACTIVITYSAVEMULTISAVINGSGOALS: {
        if ("layout/activity_save_multi_savings_goals_0".equals(tag)) {
          return new ToolbarRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_multi_savings_goals is invalid. Received: " + tag);
      }
      // Id 249 is the last case. Only one more id, 250, can be added to this method.
      case  LAYOUT_VIEWMODELPWYWINSIGHTS: {
        if ("layout/viewmodel_pwyw_insights_0".equals(tag)) {
          // The class is written with its full package because it has no import at the top of the
          // file.
          return new app.binding2.GoalOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_pwyw_insights is invalid. Received: " + tag);
      }
    }
    // Only an internalId outside 201 to 249 reaches this line; getDataBinder sends none here.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null when layoutId is not one of this module's
   * layouts, which leaves the layout to another mapper. It throws RuntimeException when the view
   * has no tag. Otherwise the chosen block method either returns a new binding or throws
   * IllegalArgumentException because the tag names some other layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // One binary search on the R.layout value. The view is not touched yet, so asking about a
    // layout this mapper does not own never reads a tag.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored id lies between 1 and 249, so this test only separates registered layouts from
    // the missing-key result.
    if(internalId > 0) {
      // The tag is read from the view passed in. The switch methods compare it against one exact
      // literal per layout, so it must be the matching String.
      Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag cannot be bound. Failing here with
        // RuntimeException keeps that case distinct from the null returned for an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // This splits the internal id into blocks of 50, and each block's cases live in their own
      // method. Subtracting 1 first is what keeps the top id of each block in the right place. Id
      // 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 248 gives 247
      // / 50 = 4. Without the subtraction, id 50 would give block 1, whose method has no case for
      // it, so the call would return null without any error. The five methods cover ids 1 to 250.
      // An id of 251 or more gives block 5, which nothing below handles, and that also ends in
      // null.
      int group = (internalId - 1) / 50;
      // There is no default branch. With internal ids ending at 249, group is always between 0 and
      // 4, so every known layout reaches a method. An id above 250 would match no branch and fall
      // through to the final return null.
      switch(group) {
        // Each branch passes the same four arguments on; only the chosen method decides which
        // binding class is built.
        case  0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case  2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case  3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        case  4: {
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
      }
    }
    // Reached only when layoutId has no internal id, because every registered layout gives a group
    // from 0 to 4 and returns from one of the branches above.
    return null;
  }

  /**
   * Variant for a layout whose root spans several views. It returns null for a null or empty array
   * and reads only the first view's tag. For a registered layout whose first view has a tag, it
   * also returns null, because no dispatch method is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both checks come before the lookup, so views[0] below is never read from a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is inspected; tags on the later views are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so any input this method accepts yields null.
    return null;
  }

  /**
   * Returns the R.layout value for a tag of the form "layout/<name>_0", or 0 when the tag is null
   * or not one of the 249 keys in InnerLayoutIdLookup. Matching is by exact string equality. A tag
   * with any other folder prefix, suffix or letter case returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns early without reading InnerLayoutIdLookup.sKeys, so passing null never
    // causes that nested class to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first non-null tag passed here triggers the one-time build of the tag map, so that first
    // call costs more than later ones.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the value becomes an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0 to 12 have names, and any
   * other id gives null, since SparseArray.get returns null for a missing key. Id 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys here is what first initializes that nested class and fills its
    // 13 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules and libraries this module depends on. The data-binding
   * library combines them with this one, so a layout this class returns null for can still be
   * bound by one of them. Each call creates fresh instances, which is cheap because the mappers
   * shown here keep their tables in static fields.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 11 matches the eleven add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The library's base-adapters mapper comes first; the list keeps the order of the add calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    // Each module's mapper has the simple name DataBinderMapperImpl, the same as this class, so
    // only the fully qualified names tell them apart in this file.
    result.add(new com.torrevik.architecture.DataBinderMapperImpl());
    result.add(new com.torrevik.compose.DataBinderMapperImpl());
    result.add(new com.torrevik.data.DataBinderMapperImpl());
    result.add(new com.torrevik.data.api.DataBinderMapperImpl());
    result.add(new com.torrevik.data.db.DataBinderMapperImpl());
    result.add(new com.torrevik.data.models.DataBinderMapperImpl());
    result.add(new com.torrevik.design.DataBinderMapperImpl());
    result.add(new com.torrevik.essentials.DataBinderMapperImpl());
    result.add(new com.torrevik.integrations.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding variable ids. Because it is a separate nested class, its table is filled
   * when convertBrIdToString first reads it, not when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 13 equals the thirteen puts below, for keys 0 through 12.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Key 0 is "_all"; the names for keys 1 to 12 follow in sorted order.
      sKeys.put(0, "_all");
      // Most names come in view and view-model pairs, for example fabView at 1 and fabViewModel at
      // 2, or recyclerView at 4 and recyclerViewModel at 5.
      sKeys.put(1, "fabView");
      sKeys.put(2, "fabViewModel");
      sKeys.put(3, "flatButtonView");
      sKeys.put(4, "recyclerView");
      sKeys.put(5, "recyclerViewModel");
      sKeys.put(6, "refreshView");
      sKeys.put(7, "refreshViewModel");
      sKeys.put(8, "scrollListenerView");
      sKeys.put(9, "scrollListenerViewModel");
      sKeys.put(10, "view");
      // "viewModel" (11) and "viewmodel" (12) differ only in letter case and are separate ids. A
      // lookup by one of the two names will never return the other's id.
      sKeys.put(11, "viewModel");
      sKeys.put(12, "viewmodel");
    }
  }

  /**
   * This turns a view tag back into its R.layout value for getLayoutId. As a nested static class,
   * it is initialized the first time its sKeys field is read, not when DataBinderMapperImpl itself
   * is initialized. So a caller that only uses getDataBinder never causes this 249-entry map to be
   * built. Java's class initialization rules make the filled map visible to any thread that reads
   * sKeys afterwards, and no code in this class writes to it after the static block.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 249 does not mean 249 entries fit without growth. HashMap rounds the
     * capacity up to the next power of two, 256, and resizes once the size passes 256 × 0.75 =
     * 192. So the 193rd put below doubles the table to 512, exactly once, while this static block
     * runs. After that, the 249 keys sit under the new threshold of 384, and lookups never trigger
     * another resize because nothing else writes to the map.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(249);

    static {
      // Each key here is the literal that one switch case tests, and each value is a key of
      // INTERNAL_LAYOUT_ID_LOOKUP. A new layout must appear in both tables, or getLayoutId and
      // getDataBinder will disagree about it.
      sKeys.put("layout/account_questions_header_0", R.layout.account_questions_header);
      sKeys.put("layout/activity_add_rule_to_spending_0", R.layout.activity_add_rule_to_spending);
      sKeys.put("layout/activity_ask_for_review_0", R.layout.activity_ask_for_review);
      sKeys.put("layout/activity_biometrics_0", R.layout.activity_biometrics);
      sKeys.put("layout/activity_bundle_intro_0", R.layout.activity_bundle_intro);
      sKeys.put("layout/activity_card_lost_0", R.layout.activity_card_lost);
      sKeys.put("layout/activity_confirm_portfolio_selection_0", R.layout.activity_confirm_portfolio_selection);
      sKeys.put("layout/activity_confirmation_0", R.layout.activity_confirmation);
      sKeys.put("layout/activity_confirmation_code_0", R.layout.activity_confirmation_code);
      sKeys.put("layout/activity_create_goal_intro_0", R.layout.activity_create_goal_intro);
      sKeys.put("layout/activity_create_recipient_0", R.layout.activity_create_recipient);
      sKeys.put("layout/activity_customer_ssn_0", R.layout.activity_customer_ssn);
      sKeys.put("layout/activity_customer_terms_0", R.layout.activity_customer_terms);
      sKeys.put("layout/activity_direct_deposit_intro_0", R.layout.activity_direct_deposit_intro);
      sKeys.put("layout/activity_direct_deposit_signature_0", R.layout.activity_direct_deposit_signature);
      sKeys.put("layout/activity_dob_verification_0", R.layout.activity_dob_verification);
      sKeys.put("layout/activity_email_auth_0", R.layout.activity_email_auth);
      sKeys.put("layout/activity_email_missing_0", R.layout.activity_email_missing);
      sKeys.put("layout/activity_funding_next_up_0", R.layout.activity_funding_next_up);
      sKeys.put("layout/activity_funding_outro_0", R.layout.activity_funding_outro);
      sKeys.put("layout/activity_goal_creation_0", R.layout.activity_goal_creation);
      sKeys.put("layout/activity_goal_details_0", R.layout.activity_goal_details);
      sKeys.put("layout/activity_goal_summary_0", R.layout.activity_goal_summary);
      sKeys.put("layout/activity_intro_carousel_0", R.layout.activity_intro_carousel);
      sKeys.put("layout/activity_invest_employment_0", R.layout.activity_invest_employment);
      sKeys.put("layout/activity_invest_finra_0", R.layout.activity_invest_finra);
      sKeys.put("layout/activity_invest_funding_calculations_0", R.layout.activity_invest_funding_calculations);
      sKeys.put("layout/activity_invest_goal_holdings_0", R.layout.activity_invest_goal_holdings);
      sKeys.put("layout/activity_invest_management_fees_0", R.layout.activity_invest_management_fees);
      sKeys.put("layout/activity_invest_portfolio_detail_0", R.layout.activity_invest_portfolio_detail);
      sKeys.put("layout/activity_invest_portfolio_select_0", R.layout.activity_invest_portfolio_select);
      sKeys.put("layout/activity_invest_return_calc_info_0", R.layout.activity_invest_return_calc_info);
      sKeys.put("layout/activity_invest_time_horizon_picker_0", R.layout.activity_invest_time_horizon_picker);
      sKeys.put("layout/activity_invest_upsell_0", R.layout.activity_invest_upsell);
      sKeys.put("layout/activity_list_rules_0", R.layout.activity_list_rules);
      sKeys.put("layout/activity_low_funds_dialog_0", R.layout.activity_low_funds_dialog);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manual_review_0", R.layout.activity_manual_review);
      sKeys.put("layout/activity_manual_review_intro_0", R.layout.activity_manual_review_intro);
      sKeys.put("layout/activity_manual_review_photo_0", R.layout.activity_manual_review_photo);
      sKeys.put("layout/activity_milestone_celebration_0", R.layout.activity_milestone_celebration);
      sKeys.put("layout/activity_my_card_0", R.layout.activity_my_card);
      sKeys.put("layout/activity_non_american_citizen_0", R.layout.activity_non_american_citizen);
      sKeys.put("layout/activity_onboarding_progress_0", R.layout.activity_onboarding_progress);
      sKeys.put("layout/activity_onboarding_tour_0", R.layout.activity_onboarding_tour);
      sKeys.put("layout/activity_onboarding_tour_investing_0", R.layout.activity_onboarding_tour_investing);
      sKeys.put("layout/activity_onboarding_tour_saving_0", R.layout.activity_onboarding_tour_saving);
      sKeys.put("layout/activity_onboarding_tour_spending_0", R.layout.activity_onboarding_tour_spending);
      sKeys.put("layout/activity_onboarding_tour_verify_your_email_0", R.layout.activity_onboarding_tour_verify_your_email);
      sKeys.put("layout/activity_onboarding_tour_verify_your_identity_0", R.layout.activity_onboarding_tour_verify_your_identity);
      // This entry's layout, activity_passcode, has internal id 51, but this map holds no internal
      // ids at all, only tag to R.layout, so block boundaries do not matter here.
      sKeys.put("layout/activity_passcode_0", R.layout.activity_passcode);
      sKeys.put("layout/activity_pay_allocation_pre_screen_0", R.layout.activity_pay_allocation_pre_screen);
      sKeys.put("layout/activity_pay_allocation_your_expenses_0", R.layout.activity_pay_allocation_your_expenses);
      sKeys.put("layout/activity_pay_allocation_your_goals_0", R.layout.activity_pay_allocation_your_goals);
      sKeys.put("layout/activity_pay_online_0", R.layout.activity_pay_online);
      sKeys.put("layout/activity_personal_details_0", R.layout.activity_personal_details);
      sKeys.put("layout/activity_phone_number_0", R.layout.activity_phone_number);
      sKeys.put("layout/activity_portfolio_details_0", R.layout.activity_portfolio_details);
      sKeys.put("layout/activity_pre_investment_goal_detail_0", R.layout.activity_pre_investment_goal_detail);
      sKeys.put("layout/activity_product_selector_0", R.layout.activity_product_selector);
      sKeys.put("layout/activity_recurring_funding_0", R.layout.activity_recurring_funding);
      sKeys.put("layout/activity_recycler_0", R.layout.activity_recycler);
      sKeys.put("layout/activity_recycler_button_mvp_0", R.layout.activity_recycler_button_mvp);
      sKeys.put("layout/activity_recycler_flat_0", R.layout.activity_recycler_flat);
      sKeys.put("layout/activity_recycler_mvp_0", R.layout.activity_recycler_mvp);
      sKeys.put("layout/activity_recycler_refresh_mvp_0", R.layout.activity_recycler_refresh_mvp);
      sKeys.put("layout/activity_recycler_refresh_toolbar_mvp_0", R.layout.activity_recycler_refresh_toolbar_mvp);
      sKeys.put("layout/activity_recycler_toolbar_mvp_0", R.layout.activity_recycler_toolbar_mvp);
      sKeys.put("layout/activity_recycler_toolbar_without_layout_manager_0", R.layout.activity_recycler_toolbar_without_layout_manager);
      sKeys.put("layout/activity_refresh_recycler_0", R.layout.activity_refresh_recycler);
      sKeys.put("layout/activity_refresh_recycler_fab_0", R.layout.activity_refresh_recycler_fab);
      sKeys.put("layout/activity_refresh_recycler_fab_mvp_0", R.layout.activity_refresh_recycler_fab_mvp);
      sKeys.put("layout/activity_refresh_recycler_flat_0", R.layout.activity_refresh_recycler_flat);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_send_card_activation_0", R.layout.activity_send_card_activation);
      sKeys.put("layout/activity_send_check_0", R.layout.activity_send_check);
      sKeys.put("layout/activity_send_check_intro_0", R.layout.activity_send_check_intro);
      sKeys.put("layout/activity_set_card_pin_0", R.layout.activity_set_card_pin);
      sKeys.put("layout/activity_setup_direct_deposit_0", R.layout.activity_setup_direct_deposit);
      sKeys.put("layout/activity_sign_up_code_0", R.layout.activity_sign_up_code);
      sKeys.put("layout/activity_sms_verification_0", R.layout.activity_sms_verification);
      // The tag keeps the "v2" from the layout name, activity_success_v2, and the case for id 82
      // tests this same string.
      sKeys.put("layout/activity_success_v2_0", R.layout.activity_success_v2);
      sKeys.put("layout/activity_tier_zero_product_selector_0", R.layout.activity_tier_zero_product_selector);
      sKeys.put("layout/activity_toolbar_refresh_recycler_fab_mvp_0", R.layout.activity_toolbar_refresh_recycler_fab_mvp);
      sKeys.put("layout/activity_toolbar_refresh_recycler_mvp_0", R.layout.activity_toolbar_refresh_recycler_mvp);
      sKeys.put("layout/activity_transfer_0", R.layout.activity_transfer);
      sKeys.put("layout/activity_verify_account_0", R.layout.activity_verify_account);
      sKeys.put("layout/activity_verify_card_number_0", R.layout.activity_verify_card_number);
      sKeys.put("layout/activity_verify_mfa_0", R.layout.activity_verify_mfa);
      sKeys.put("layout/activity_verify_penny_deposit_0", R.layout.activity_verify_penny_deposit);
      sKeys.put("layout/activity_web_image_search_0", R.layout.activity_web_image_search);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/billing_failure_card_0", R.layout.billing_failure_card);
      sKeys.put("layout/bottom_sheet_add_photo_0", R.layout.bottom_sheet_add_photo);
      // This key and "layout/viewmodel_component_goal_details_header_0" further down map to two
      // different R.layout values, so getLayoutId tells the two layouts apart by the full prefix.
      sKeys.put("layout/component_goal_details_header_0", R.layout.component_goal_details_header);
      sKeys.put("layout/dialog_direct_deposit_custom_0", R.layout.dialog_direct_deposit_custom);
      sKeys.put("layout/dialog_recycler_view_0", R.layout.dialog_recycler_view);
      sKeys.put("layout/fragment_account_type_info_bottom_sheet_0", R.layout.fragment_account_type_info_bottom_sheet);
      sKeys.put("layout/fragment_authentication_bottom_sheet_dialog_0", R.layout.fragment_authentication_bottom_sheet_dialog);
      sKeys.put("layout/fragment_cover_photo_bottom_sheet_0", R.layout.fragment_cover_photo_bottom_sheet);
      sKeys.put("layout/fragment_feed_tab_holder_0", R.layout.fragment_feed_tab_holder);
      sKeys.put("layout/fragment_funding_tab_0", R.layout.fragment_funding_tab);
      sKeys.put("layout/fragment_goal_picker_bottom_sheet_0", R.layout.fragment_goal_picker_bottom_sheet);
      sKeys.put("layout/fragment_ifttt_connect_bottom_sheet_0", R.layout.fragment_ifttt_connect_bottom_sheet);
      sKeys.put("layout/fragment_list_rules_0", R.layout.fragment_list_rules);
      sKeys.put("layout/fragment_membership_gifting_receiving_bottom_sheet_dialog_0", R.layout.fragment_membership_gifting_receiving_bottom_sheet_dialog);
      sKeys.put("layout/fragment_membership_preview_0", R.layout.fragment_membership_preview);
      sKeys.put("layout/fragment_multi_select_bottom_sheet_0", R.layout.fragment_multi_select_bottom_sheet);
      sKeys.put("layout/fragment_referral_bottom_sheet_0", R.layout.fragment_referral_bottom_sheet);
      sKeys.put("layout/fragment_rule_funding_select_bottom_sheet_0", R.layout.fragment_rule_funding_select_bottom_sheet);
      sKeys.put("layout/fragment_single_select_bottom_sheet_0", R.layout.fragment_single_select_bottom_sheet);
      sKeys.put("layout/fragment_weekly_insights_details_0", R.layout.fragment_weekly_insights_details);
      sKeys.put("layout/image_selector_bottom_sheet_0", R.layout.image_selector_bottom_sheet);
      sKeys.put("layout/static_map_0", R.layout.static_map);
      // "layout/toolbar_0" is the shortest key. HashMap matches it only as a whole string, so a
      // tag such as "layout/toolbar_0x" returns 0.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/upgrade_for_invest_bottom_sheet_0", R.layout.upgrade_for_invest_bottom_sheet);
      sKeys.put("layout/viewmodel_about_risk_return_0", R.layout.viewmodel_about_risk_return);
      sKeys.put("layout/viewmodel_account_list_item_0", R.layout.viewmodel_account_list_item);
      sKeys.put("layout/viewmodel_account_settings_item_0", R.layout.viewmodel_account_settings_item);
      sKeys.put("layout/viewmodel_archived_transactions_footer_0", R.layout.viewmodel_archived_transactions_footer);
      sKeys.put("layout/viewmodel_attribution_item_0", R.layout.viewmodel_attribution_item);
      sKeys.put("layout/viewmodel_bank_connection_issue_item_0", R.layout.viewmodel_bank_connection_issue_item);
      sKeys.put("layout/viewmodel_banking_basics_upsell_0", R.layout.viewmodel_banking_basics_upsell);
      sKeys.put("layout/viewmodel_banner_holder_0", R.layout.viewmodel_banner_holder);
      sKeys.put("layout/viewmodel_budget_goal_0", R.layout.viewmodel_budget_goal);
      sKeys.put("layout/viewmodel_budget_overview_0", R.layout.viewmodel_budget_overview);
      sKeys.put("layout/viewmodel_button_0", R.layout.viewmodel_button);
      sKeys.put("layout/viewmodel_card_upsell_0", R.layout.viewmodel_card_upsell);
      sKeys.put("layout/viewmodel_check_recipient_0", R.layout.viewmodel_check_recipient);
      sKeys.put("layout/viewmodel_check_status_0", R.layout.viewmodel_check_status);
      // This layout and viewmodel_savvy_shopping_alternative_page build the same binding class,
      // but each still needs its own key here to resolve to its own R.layout value.
      sKeys.put("layout/viewmodel_checking_upsell_0", R.layout.viewmodel_checking_upsell);
      sKeys.put("layout/viewmodel_collapsible_card_0", R.layout.viewmodel_collapsible_card);
      sKeys.put("layout/viewmodel_comments_feed_item_0", R.layout.viewmodel_comments_feed_item);
      sKeys.put("layout/viewmodel_component_comments_header_0", R.layout.viewmodel_component_comments_header);
      sKeys.put("layout/viewmodel_component_goal_details_header_0", R.layout.viewmodel_component_goal_details_header);
      sKeys.put("layout/viewmodel_component_ineligible_account_0", R.layout.viewmodel_component_ineligible_account);
      sKeys.put("layout/viewmodel_component_leave_a_comment_0", R.layout.viewmodel_component_leave_a_comment);
      sKeys.put("layout/viewmodel_component_retirement_account_0", R.layout.viewmodel_component_retirement_account);
      sKeys.put("layout/viewmodel_component_wallet_zero_state_0", R.layout.viewmodel_component_wallet_zero_state);
      sKeys.put("layout/viewmodel_component_wallet_zero_state_progress_0", R.layout.viewmodel_component_wallet_zero_state_progress);
      sKeys.put("layout/viewmodel_component_weekly_insight_0", R.layout.viewmodel_component_weekly_insight);
      sKeys.put("layout/viewmodel_component_weekly_insights_details_header_0", R.layout.viewmodel_component_weekly_insights_details_header);
      sKeys.put("layout/viewmodel_create_rule_header_0", R.layout.viewmodel_create_rule_header);
      sKeys.put("layout/viewmodel_customer_address_0", R.layout.viewmodel_customer_address);
      sKeys.put("layout/viewmodel_dialog_passcode_lock_0", R.layout.viewmodel_dialog_passcode_lock);
      sKeys.put("layout/viewmodel_dialog_subtitle_0", R.layout.viewmodel_dialog_subtitle);
      sKeys.put("layout/viewmodel_dialog_title_0", R.layout.viewmodel_dialog_title);
      sKeys.put("layout/viewmodel_direct_deposit_input_0", R.layout.viewmodel_direct_deposit_input);
      sKeys.put("layout/viewmodel_direct_deposit_label_0", R.layout.viewmodel_direct_deposit_label);
      sKeys.put("layout/viewmodel_direct_deposit_label_checkmark_0", R.layout.viewmodel_direct_deposit_label_checkmark);
      sKeys.put("layout/viewmodel_direct_deposit_title_0", R.layout.viewmodel_direct_deposit_title);
      sKeys.put("layout/viewmodel_divider_0", R.layout.viewmodel_divider);
      sKeys.put("layout/viewmodel_divider_line_0", R.layout.viewmodel_divider_line);
      sKeys.put("layout/viewmodel_divider_line_margin_0", R.layout.viewmodel_divider_line_margin);
      sKeys.put("layout/viewmodel_eligible_for_invest_button_bar_0", R.layout.viewmodel_eligible_for_invest_button_bar);
      sKeys.put("layout/viewmodel_eligible_for_invest_header_0", R.layout.viewmodel_eligible_for_invest_header);
      sKeys.put("layout/viewmodel_empty_toolbar_0", R.layout.viewmodel_empty_toolbar);
      sKeys.put("layout/viewmodel_excluded_transaction_card_0", R.layout.viewmodel_excluded_transaction_card);
      sKeys.put("layout/viewmodel_excluded_transaction_pager_0", R.layout.viewmodel_excluded_transaction_pager);
      sKeys.put("layout/viewmodel_feature_promotion_list_item_0", R.layout.viewmodel_feature_promotion_list_item);
      sKeys.put("layout/viewmodel_feed_base_item_0", R.layout.viewmodel_feed_base_item);
      sKeys.put("layout/viewmodel_feed_goal_item_0", R.layout.viewmodel_feed_goal_item);
      sKeys.put("layout/viewmodel_feed_invite_friends_banner_0", R.layout.viewmodel_feed_invite_friends_banner);
      sKeys.put("layout/viewmodel_feed_item_banner_0", R.layout.viewmodel_feed_item_banner);
      sKeys.put("layout/viewmodel_feed_item_review_banner_0", R.layout.viewmodel_feed_item_review_banner);
      sKeys.put("layout/viewmodel_flat_button_0", R.layout.viewmodel_flat_button);
      sKeys.put("layout/viewmodel_footer_button_0", R.layout.viewmodel_footer_button);
      sKeys.put("layout/viewmodel_fullscreen_zero_state_0", R.layout.viewmodel_fullscreen_zero_state);
      sKeys.put("layout/viewmodel_generic_action_0", R.layout.viewmodel_generic_action);
      sKeys.put("layout/viewmodel_generic_goal_creation_button_group_0", R.layout.viewmodel_generic_goal_creation_button_group);
      sKeys.put("layout/viewmodel_goal_suggestions_card_0", R.layout.viewmodel_goal_suggestions_card);
      sKeys.put("layout/viewmodel_holding_select_type_0", R.layout.viewmodel_holding_select_type);
      sKeys.put("layout/viewmodel_invest_account_header_0", R.layout.viewmodel_invest_account_header);
      sKeys.put("layout/viewmodel_invest_eligibility_footer_0", R.layout.viewmodel_invest_eligibility_footer);
      sKeys.put("layout/viewmodel_invest_eligibility_header_0", R.layout.viewmodel_invest_eligibility_header);
      // The key keeps the "eligiblity" spelling of the layout and of the id 176 case literal. All
      // three must stay identical.
      sKeys.put("layout/viewmodel_invest_eligiblity_criterion_0", R.layout.viewmodel_invest_eligiblity_criterion);
      sKeys.put("layout/viewmodel_invest_portfolio_page_0", R.layout.viewmodel_invest_portfolio_page);
      sKeys.put("layout/viewmodel_invest_time_horizon_header_0", R.layout.viewmodel_invest_time_horizon_header);
      sKeys.put("layout/viewmodel_invest_upsell_calculator_0", R.layout.viewmodel_invest_upsell_calculator);
      sKeys.put("layout/viewmodel_invest_upsell_disclaimer_0", R.layout.viewmodel_invest_upsell_disclaimer);
      sKeys.put("layout/viewmodel_invest_upsell_get_started_0", R.layout.viewmodel_invest_upsell_get_started);
      sKeys.put("layout/viewmodel_invest_upsell_portfolio_0", R.layout.viewmodel_invest_upsell_portfolio);
      sKeys.put("layout/viewmodel_invest_upsell_portfolio_page_0", R.layout.viewmodel_invest_upsell_portfolio_page);
      sKeys.put("layout/viewmodel_invest_upsell_reasons_0", R.layout.viewmodel_invest_upsell_reasons);
      sKeys.put("layout/viewmodel_investment_radio_button_0", R.layout.viewmodel_investment_radio_button);
      sKeys.put("layout/viewmodel_list_recipient_item_0", R.layout.viewmodel_list_recipient_item);
      sKeys.put("layout/viewmodel_list_section_title_0", R.layout.viewmodel_list_section_title);
      sKeys.put("layout/viewmodel_membership_message_banner_0", R.layout.viewmodel_membership_message_banner);
      sKeys.put("layout/viewmodel_membership_whats_included_subitem_0", R.layout.viewmodel_membership_whats_included_subitem);
      sKeys.put("layout/viewmodel_milestone_feed_item_0", R.layout.viewmodel_milestone_feed_item);
      sKeys.put("layout/viewmodel_money_tab_pwyw_header_0", R.layout.viewmodel_money_tab_pwyw_header);
      sKeys.put("layout/viewmodel_multi_select_dialog_0", R.layout.viewmodel_multi_select_dialog);
      sKeys.put("layout/viewmodel_new_way_upsell_0", R.layout.viewmodel_new_way_upsell);
      sKeys.put("layout/viewmodel_pay_allocation_balance_0", R.layout.viewmodel_pay_allocation_balance);
      sKeys.put("layout/viewmodel_pay_allocation_banner_0", R.layout.viewmodel_pay_allocation_banner);
      sKeys.put("layout/viewmodel_pay_allocation_distribution_selector_0", R.layout.viewmodel_pay_allocation_distribution_selector);
      sKeys.put("layout/viewmodel_pay_allocation_goal_0", R.layout.viewmodel_pay_allocation_goal);
      sKeys.put("layout/viewmodel_portfolio_current_value_0", R.layout.viewmodel_portfolio_current_value);
      sKeys.put("layout/viewmodel_portfolio_ingredients_0", R.layout.viewmodel_portfolio_ingredients);
      sKeys.put("layout/viewmodel_portfolio_positions_empty_state_0", R.layout.viewmodel_portfolio_positions_empty_state);
      sKeys.put("layout/viewmodel_product_selector_feature_item_0", R.layout.viewmodel_product_selector_feature_item);
      sKeys.put("layout/viewmodel_product_selector_feature_subitem_0", R.layout.viewmodel_product_selector_feature_subitem);
      sKeys.put("layout/viewmodel_product_selector_page_0", R.layout.viewmodel_product_selector_page);
      sKeys.put("layout/viewmodel_progress_bar_item_0", R.layout.viewmodel_progress_bar_item);
      sKeys.put("layout/viewmodel_progress_step_0", R.layout.viewmodel_progress_step);
      // The key has two underscores before the 0 because the layout name ends in one. It must
      // match the id 206 case literal character for character.
      sKeys.put("layout/viewmodel_recyclerview_empty_item__0", R.layout.viewmodel_recyclerview_empty_item_);
      sKeys.put("layout/viewmodel_referral_wallet_banner_0", R.layout.viewmodel_referral_wallet_banner);
      sKeys.put("layout/viewmodel_rule_funding_card_view_model_0", R.layout.viewmodel_rule_funding_card_view_model);
      sKeys.put("layout/viewmodel_rules_zero_state_0", R.layout.viewmodel_rules_zero_state);
      sKeys.put("layout/viewmodel_section_title_label_0", R.layout.viewmodel_section_title_label);
      sKeys.put("layout/viewmodel_section_title_subtitle_0", R.layout.viewmodel_section_title_subtitle);
      sKeys.put("layout/viewmodel_spending_sweet_spot_header_0", R.layout.viewmodel_spending_sweet_spot_header);
      sKeys.put("layout/viewmodel_suggested_rule_0", R.layout.viewmodel_suggested_rule);
      sKeys.put("layout/viewmodel_suggested_rules_divider_0", R.layout.viewmodel_suggested_rules_divider);
      sKeys.put("layout/viewmodel_suggested_rules_header_0", R.layout.viewmodel_suggested_rules_header);
      sKeys.put("layout/viewmodel_switch_0", R.layout.viewmodel_switch);
      sKeys.put("layout/viewmodel_switch_description_0", R.layout.viewmodel_switch_description);
      sKeys.put("layout/viewmodel_text_input_dialog_0", R.layout.viewmodel_text_input_dialog);
      sKeys.put("layout/viewmodel_textview_0", R.layout.viewmodel_textview);
      sKeys.put("layout/viewmodel_textview_header_0", R.layout.viewmodel_textview_header);
      sKeys.put("layout/viewmodel_title_drawable_checkmark_0", R.layout.viewmodel_title_drawable_checkmark);
      sKeys.put("layout/viewmodel_title_subtitle_0", R.layout.viewmodel_title_subtitle);
      sKeys.put("layout/viewmodel_title_subtitle_image_0", R.layout.viewmodel_title_subtitle_image);
      sKeys.put("layout/viewmodel_title_subtitle_image_button_0", R.layout.viewmodel_title_subtitle_image_button);
      sKeys.put("layout/viewmodel_title_subtitle_image_check_box_0", R.layout.viewmodel_title_subtitle_image_check_box);
      sKeys.put("layout/viewmodel_title_subtitle_image_icon_0", R.layout.viewmodel_title_subtitle_image_icon);
      sKeys.put("layout/viewmodel_title_subtitle_image_label_0", R.layout.viewmodel_title_subtitle_image_label);
      sKeys.put("layout/viewmodel_title_subtitle_image_label_round_sublabel_0", R.layout.viewmodel_title_subtitle_image_label_round_sublabel);
      sKeys.put("layout/viewmodel_title_subtitle_image_label_sublabel_0", R.layout.viewmodel_title_subtitle_image_label_sublabel);
      sKeys.put("layout/viewmodel_title_subtitle_image_radio_button_0", R.layout.viewmodel_title_subtitle_image_radio_button);
      sKeys.put("layout/viewmodel_title_subtitle_label_0", R.layout.viewmodel_title_subtitle_label);
      sKeys.put("layout/viewmodel_title_subtitle_switch_0", R.layout.viewmodel_title_subtitle_switch);
      sKeys.put("layout/viewmodel_transfer_option_0", R.layout.viewmodel_transfer_option);
      sKeys.put("layout/viewmodel_upcoming_deposits_section_description_0", R.layout.viewmodel_upcoming_deposits_section_description);
      sKeys.put("layout/viewmodel_wallet_section_title_0", R.layout.viewmodel_wallet_section_title);
      sKeys.put("layout/viewmodel_web_image_item_0", R.layout.viewmodel_web_image_item);
      sKeys.put("layout/viewmodel_weekly_insight_feed_item_0", R.layout.viewmodel_weekly_insight_feed_item);
      sKeys.put("layout/viewmodel_weekly_insights_upsell_0", R.layout.viewmodel_weekly_insights_upsell);
      sKeys.put("layout/viewmodel_weekly_target_upsell_0", R.layout.viewmodel_weekly_target_upsell);
      sKeys.put("layout/widget_product_selector_0", R.layout.widget_product_selector);
      // These last nine keys were appended after the sorted ones. HashMap ignores insertion order,
      // so lookups treat them like any other key.
      sKeys.put("layout/viewmodel_savvy_shopping_page_0", R.layout.viewmodel_savvy_shopping_page);
      sKeys.put("layout/viewmodel_savvy_shopping_final_page_0", R.layout.viewmodel_savvy_shopping_final_page);
      sKeys.put("layout/viewmodel_savvy_shopping_alternative_page_0", R.layout.viewmodel_savvy_shopping_alternative_page);
      sKeys.put("layout/viewmodel_pwyw_about_0", R.layout.viewmodel_pwyw_about);
      sKeys.put("layout/viewmodel_pwyw_contribution_0", R.layout.viewmodel_pwyw_contribution);
      sKeys.put("layout/activity_evva_fen_0", R.layout.activity_evva_fen);
      sKeys.put("layout/activity_contribution_0", R.layout.activity_contribution);
      sKeys.put("layout/activity_save_multi_savings_goals_0", R.layout.activity_save_multi_savings_goals);
      // For this key, getLayoutId returns R.layout.viewmodel_pwyw_insights, and
      // INTERNAL_LAYOUT_ID_LOOKUP maps that value to 249. Together they complete the round trip
      // from tag to layout to internal id.
      sKeys.put("layout/viewmodel_pwyw_insights_0", R.layout.viewmodel_pwyw_insights);
    }
  }
}
