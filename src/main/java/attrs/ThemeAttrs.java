/*
 * Holds named int constants, with no methods and no instance state. Every field is a static final
 * int set from a hexadecimal literal, so code elsewhere refers to these values by name. The
 * listing keeps the names in alphabetical order, and the values rise alongside them from
 * 0x7f040001 to 0x7f0404e7. All the values share the upper half 0x7f04 and differ only in the low
 * 16 bits.
 */
package attrs;

/**
 * No constructor is declared, so Java supplies an implicit public one. An instance would carry
 * nothing, because every member is static.
 */
public final class ThemeAttrs {
  /**
   * Each field here is a compile-time constant, so javac copies its value into any class that
   * reads it. If a value changes, a caller sees the change only once that caller is recompiled.
   * Being constants, they can also serve as case labels in a switch.
   */
  public static final int actionBarDivider = 0x7f040001;

  public static final int actionBarItemBackground = 0x7f040002;

  public static final int actionBarPopupTheme = 0x7f040003;

  public static final int actionBarSize = 0x7f040004;

  public static final int actionBarSplitStyle = 0x7f040005;

  public static final int actionBarStyle = 0x7f040006;

  public static final int actionBarTabBarStyle = 0x7f040007;

  public static final int actionBarTabStyle = 0x7f040008;

  public static final int actionBarTabTextStyle = 0x7f040009;

  public static final int actionBarTheme = 0x7f04000a;

  public static final int actionBarWidgetTheme = 0x7f04000b;

  public static final int actionButtonStyle = 0x7f04000c;

  public static final int actionDropDownStyle = 0x7f04000d;

  public static final int actionLayout = 0x7f04000e;

  public static final int actionMenuTextAppearance = 0x7f04000f;

  public static final int actionMenuTextColor = 0x7f040010;

  public static final int actionModeBackground = 0x7f040011;

  public static final int actionModeCloseButtonStyle = 0x7f040012;

  public static final int actionModeCloseDrawable = 0x7f040013;

  public static final int actionModeCopyDrawable = 0x7f040014;

  public static final int actionModeCutDrawable = 0x7f040015;

  public static final int actionModeFindDrawable = 0x7f040016;

  public static final int actionModePasteDrawable = 0x7f040017;

  public static final int actionModePopupWindowStyle = 0x7f040018;

  public static final int actionModeSelectAllDrawable = 0x7f040019;

  public static final int actionModeShareDrawable = 0x7f04001a;

  public static final int actionModeSplitBackground = 0x7f04001b;

  public static final int actionModeStyle = 0x7f04001c;

  public static final int actionModeWebSearchDrawable = 0x7f04001d;

  public static final int actionOverflowButtonStyle = 0x7f04001e;

  public static final int actionOverflowMenuStyle = 0x7f04001f;

  public static final int actionProviderClass = 0x7f040020;

  /**
   * The values are not consecutive. Here 0x7f040020 is followed by 0x7f040022, and 0x7f040023 is
   * followed by 0x7f04002f, so a value cannot be computed from a neighbour's by adding one.
   */
  public static final int actionViewClass = 0x7f040022;

  public static final int activityChooserViewStyle = 0x7f040023;

  public static final int alertDialogButtonGroupStyle = 0x7f04002f;

  public static final int alertDialogCenterButtons = 0x7f040030;

  public static final int alertDialogStyle = 0x7f040031;

  public static final int alertDialogTheme = 0x7f040032;

  public static final int allowStacking = 0x7f040036;

  public static final int alpha = 0x7f040037;

  public static final int alphabeticModifiers = 0x7f040038;

  public static final int arrowHeadLength = 0x7f040042;

  public static final int arrowShaftLength = 0x7f040043;

  public static final int autoCompleteTextViewStyle = 0x7f040045;

  public static final int autoSizeMaxTextSize = 0x7f040046;

  public static final int autoSizeMinTextSize = 0x7f040047;

  public static final int autoSizePresetSizes = 0x7f040048;

  public static final int autoSizeStepGranularity = 0x7f040049;

  public static final int autoSizeTextType = 0x7f04004a;

  public static final int background = 0x7f04004c;

  public static final int backgroundSplit = 0x7f040054;

  public static final int backgroundStacked = 0x7f040055;

  public static final int backgroundTint = 0x7f040056;

  public static final int backgroundTintMode = 0x7f040057;

  public static final int barLength = 0x7f04005b;

  public static final int borderlessButtonStyle = 0x7f04006b;

  public static final int buttonBarButtonStyle = 0x7f04007c;

  public static final int buttonBarNegativeButtonStyle = 0x7f04007d;

  public static final int buttonBarNeutralButtonStyle = 0x7f04007e;

  public static final int buttonBarPositiveButtonStyle = 0x7f04007f;

  public static final int buttonBarStyle = 0x7f040080;

  public static final int buttonCompat = 0x7f040081;

  public static final int buttonGravity = 0x7f040082;

  public static final int buttonIconDimen = 0x7f040083;

  public static final int buttonPanelSideLayout = 0x7f040084;

  public static final int buttonStyle = 0x7f040086;

  public static final int buttonStyleSmall = 0x7f040087;

  public static final int buttonTint = 0x7f040088;

  public static final int buttonTintMode = 0x7f040089;

  public static final int checkboxStyle = 0x7f04009a;

  public static final int checkedTextViewStyle = 0x7f0400a3;

  public static final int closeIcon = 0x7f0400c1;

  public static final int closeItemLayout = 0x7f0400c8;

  public static final int collapseContentDescription = 0x7f0400c9;

  public static final int collapseIcon = 0x7f0400ca;

  /**
   * Names such as color, alpha, height, theme and title are common words. When searching for uses,
   * search for the qualified ThemeAttrs.name rather than the bare word.
   */
  public static final int color = 0x7f0400cf;

  public static final int colorAccent = 0x7f0400d0;

  public static final int colorBackgroundFloating = 0x7f0400d1;

  public static final int colorButtonNormal = 0x7f0400d2;

  public static final int colorControlActivated = 0x7f0400d3;

  public static final int colorControlHighlight = 0x7f0400d4;

  public static final int colorControlNormal = 0x7f0400d5;

  public static final int colorError = 0x7f0400d6;

  public static final int colorPrimary = 0x7f0400de;

  public static final int colorPrimaryDark = 0x7f0400df;

  public static final int colorSwitchThumbNormal = 0x7f0400e6;

  public static final int commitIcon = 0x7f0400f5;

  public static final int contentDescription = 0x7f0400fc;

  public static final int contentInsetEnd = 0x7f0400fd;

  public static final int contentInsetEndWithActions = 0x7f0400fe;

  public static final int contentInsetLeft = 0x7f0400ff;

  public static final int contentInsetRight = 0x7f040100;

  public static final int contentInsetStart = 0x7f040101;

  public static final int contentInsetStartWithNavigation = 0x7f040102;

  public static final int controlBackground = 0x7f04010d;

  public static final int customNavigationLayout = 0x7f040166;

  public static final int defaultQueryHint = 0x7f040174;

  public static final int dialogCornerRadius = 0x7f04017b;

  public static final int dialogPreferredPadding = 0x7f04017c;

  public static final int dialogTheme = 0x7f04017d;

  public static final int displayOptions = 0x7f04017e;

  public static final int divider = 0x7f04017f;

  public static final int dividerHorizontal = 0x7f040183;

  public static final int dividerPadding = 0x7f040184;

  public static final int dividerVertical = 0x7f040185;

  public static final int drawableBottomCompat = 0x7f04018b;

  public static final int drawableEndCompat = 0x7f04018c;

  public static final int drawableLeftCompat = 0x7f04018d;

  public static final int drawableRightCompat = 0x7f04018e;

  public static final int drawableSize = 0x7f04018f;

  public static final int drawableStartCompat = 0x7f040190;

  public static final int drawableTint = 0x7f040191;

  public static final int drawableTintMode = 0x7f040192;

  public static final int drawableTopCompat = 0x7f040193;

  public static final int drawerArrowStyle = 0x7f040194;

  public static final int dropDownListViewStyle = 0x7f040195;

  public static final int dropdownListPreferredItemHeight = 0x7f040196;

  public static final int editTextBackground = 0x7f040198;

  public static final int editTextColor = 0x7f040199;

  public static final int editTextStyle = 0x7f04019a;

  public static final int elevation = 0x7f04019b;

  public static final int expandActivityOverflowButtonDrawable = 0x7f0401b1;

  public static final int firstBaselineToTopHeight = 0x7f0401cd;

  public static final int font = 0x7f0401e4;

  public static final int fontFamily = 0x7f0401e5;

  public static final int fontProviderAuthority = 0x7f0401e6;

  public static final int fontProviderCerts = 0x7f0401e7;

  public static final int fontProviderFetchStrategy = 0x7f0401e8;

  public static final int fontProviderFetchTimeout = 0x7f0401e9;

  public static final int fontProviderPackage = 0x7f0401ea;

  public static final int fontProviderQuery = 0x7f0401eb;

  public static final int fontStyle = 0x7f0401ed;

  public static final int fontVariationSettings = 0x7f0401ee;

  public static final int fontWeight = 0x7f0401ef;

  public static final int gapBetweenBars = 0x7f0401f2;

  public static final int goIcon = 0x7f0401f4;

  public static final int height = 0x7f0401fb;

  public static final int hideOnContentScroll = 0x7f040202;

  public static final int homeAsUpIndicator = 0x7f040209;

  public static final int homeLayout = 0x7f04020a;

  public static final int icon = 0x7f04020d;

  public static final int iconTint = 0x7f040213;

  public static final int iconTintMode = 0x7f040214;

  public static final int iconifiedByDefault = 0x7f040215;

  public static final int imageButtonStyle = 0x7f040218;

  public static final int indeterminateProgressStyle = 0x7f04021a;

  public static final int initialActivityCount = 0x7f040221;

  public static final int isLightTheme = 0x7f04022b;

  public static final int itemPadding = 0x7f040235;

  public static final int lastBaselineToBottomHeight = 0x7f04024d;

  public static final int layout = 0x7f040253;

  public static final int lineHeight = 0x7f0402ac;

  public static final int listChoiceBackgroundIndicator = 0x7f0402af;

  public static final int listChoiceIndicatorMultipleAnimated = 0x7f0402b0;

  public static final int listChoiceIndicatorSingleAnimated = 0x7f0402b1;

  public static final int listDividerAlertDialog = 0x7f0402b2;

  public static final int listItemLayout = 0x7f0402b3;

  public static final int listLayout = 0x7f0402b4;

  public static final int listMenuViewStyle = 0x7f0402b5;

  public static final int listPopupWindowStyle = 0x7f0402b6;

  public static final int listPreferredItemHeight = 0x7f0402b7;

  public static final int listPreferredItemHeightLarge = 0x7f0402b8;

  public static final int listPreferredItemHeightSmall = 0x7f0402b9;

  public static final int listPreferredItemPaddingEnd = 0x7f0402ba;

  public static final int listPreferredItemPaddingLeft = 0x7f0402bb;

  public static final int listPreferredItemPaddingRight = 0x7f0402bc;

  public static final int listPreferredItemPaddingStart = 0x7f0402bd;

  public static final int logo = 0x7f0402bf;

  public static final int logoDescription = 0x7f0402c0;

  public static final int maxButtonHeight = 0x7f0402e0;

  public static final int measureWithLargestChild = 0x7f040306;

  public static final int menu = 0x7f040307;

  public static final int multiChoiceItemLayout = 0x7f040322;

  public static final int navigationContentDescription = 0x7f040324;

  public static final int navigationIcon = 0x7f040325;

  public static final int navigationMode = 0x7f040327;

  public static final int numericModifiers = 0x7f04032f;

  public static final int overlapAnchor = 0x7f040338;

  public static final int paddingBottomNoButtons = 0x7f04033b;

  public static final int paddingEnd = 0x7f04033d;

  public static final int paddingStart = 0x7f040340;

  public static final int paddingTopNoTitle = 0x7f040341;

  public static final int panelBackground = 0x7f040342;

  public static final int panelMenuListTheme = 0x7f040343;

  public static final int panelMenuListWidth = 0x7f040344;

  public static final int popupMenuStyle = 0x7f04038c;

  public static final int popupTheme = 0x7f04038d;

  public static final int popupWindowStyle = 0x7f04038e;

  public static final int preserveIconSpacing = 0x7f040392;

  public static final int progressBarPadding = 0x7f040398;

  public static final int progressBarStyle = 0x7f040399;

  public static final int queryBackground = 0x7f04039d;

  public static final int queryHint = 0x7f04039e;

  public static final int radioButtonStyle = 0x7f0403a0;

  public static final int ratingBarStyle = 0x7f0403a3;

  public static final int ratingBarStyleIndicator = 0x7f0403a4;

  public static final int ratingBarStyleSmall = 0x7f0403a5;

  public static final int searchHintIcon = 0x7f0403cb;

  public static final int searchIcon = 0x7f0403cc;

  public static final int searchViewStyle = 0x7f0403ce;

  public static final int seekBarStyle = 0x7f0403d5;

  public static final int selectableItemBackground = 0x7f0403d6;

  public static final int selectableItemBackgroundBorderless = 0x7f0403d7;

  public static final int showAsAction = 0x7f0403f8;

  public static final int showDividers = 0x7f0403fd;

  public static final int showText = 0x7f040400;

  public static final int showTitle = 0x7f040401;

  public static final int singleChoiceItemLayout = 0x7f040403;

  public static final int spinBars = 0x7f04041b;

  public static final int spinnerDropDownItemStyle = 0x7f04041c;

  public static final int spinnerStyle = 0x7f04041d;

  public static final int splitTrack = 0x7f04041e;

  public static final int srcCompat = 0x7f04041f;

  /**
   * This is the only name written with underscores instead of camelCase. Callers must spell it
   * exactly as it appears here.
   */
  public static final int state_above_anchor = 0x7f040428;

  public static final int subMenuArrow = 0x7f040433;

  public static final int submitBackground = 0x7f040434;

  public static final int subtitle = 0x7f040436;

  public static final int subtitleTextAppearance = 0x7f040438;

  public static final int subtitleTextColor = 0x7f040439;

  public static final int subtitleTextStyle = 0x7f04043a;

  public static final int suggestionRowLayout = 0x7f04043e;

  public static final int switchMinWidth = 0x7f040440;

  public static final int switchPadding = 0x7f040441;

  public static final int switchStyle = 0x7f040442;

  public static final int switchTextAppearance = 0x7f040443;

  public static final int textAllCaps = 0x7f040464;

  public static final int textAppearanceLargePopupMenu = 0x7f04046f;

  public static final int textAppearanceListItem = 0x7f040471;

  public static final int textAppearanceListItemSecondary = 0x7f040472;

  public static final int textAppearanceListItemSmall = 0x7f040473;

  public static final int textAppearancePopupMenuHeader = 0x7f040475;

  public static final int textAppearanceSearchResultSubtitle = 0x7f040476;

  public static final int textAppearanceSearchResultTitle = 0x7f040477;

  public static final int textAppearanceSmallPopupMenu = 0x7f040478;

  public static final int textColorAlertDialogListItem = 0x7f04047c;

  public static final int textColorSearchUrl = 0x7f04047d;

  public static final int textLocale = 0x7f040481;

  public static final int theme = 0x7f040483;

  public static final int thickness = 0x7f040485;

  public static final int thumbTextPadding = 0x7f04048b;

  public static final int thumbTint = 0x7f04048c;

  public static final int thumbTintMode = 0x7f04048d;

  public static final int tickMark = 0x7f040491;

  public static final int tickMarkTint = 0x7f040492;

  public static final int tickMarkTintMode = 0x7f040493;

  public static final int tint = 0x7f040495;

  public static final int tintMode = 0x7f040496;

  public static final int title = 0x7f040497;

  public static final int titleMargin = 0x7f04049a;

  public static final int titleMarginBottom = 0x7f04049b;

  public static final int titleMarginEnd = 0x7f04049c;

  public static final int titleMarginStart = 0x7f04049d;

  public static final int titleMarginTop = 0x7f04049e;

  public static final int titleMargins = 0x7f04049f;

  public static final int titleTextAppearance = 0x7f0404a0;

  public static final int titleTextColor = 0x7f0404a1;

  public static final int titleTextStyle = 0x7f0404a2;

  public static final int toolbarNavigationButtonStyle = 0x7f0404a5;

  public static final int toolbarStyle = 0x7f0404a6;

  public static final int tooltipForegroundColor = 0x7f0404a7;

  public static final int tooltipFrameBackground = 0x7f0404a8;

  public static final int tooltipText = 0x7f0404aa;

  public static final int track = 0x7f0404ae;

  public static final int trackTint = 0x7f0404b5;

  public static final int trackTintMode = 0x7f0404b6;

  public static final int ttcIndex = 0x7f0404c0;

  public static final int viewInflaterClass = 0x7f0404d5;

  public static final int voiceIcon = 0x7f0404d7;

  /**
   * This is the last group in the listing, and windowNoTitle below holds the highest value,
   * 0x7f0404e7. A constant added later with a larger value would go after it to keep the ascending
   * order.
   */
  public static final int windowActionBar = 0x7f0404de;

  public static final int windowActionBarOverlay = 0x7f0404df;

  public static final int windowActionModeOverlay = 0x7f0404e0;

  public static final int windowFixedHeightMajor = 0x7f0404e1;

  public static final int windowFixedHeightMinor = 0x7f0404e2;

  public static final int windowFixedWidthMajor = 0x7f0404e3;

  public static final int windowFixedWidthMinor = 0x7f0404e4;

  public static final int windowMinWidthMajor = 0x7f0404e5;

  public static final int windowMinWidthMinor = 0x7f0404e6;

  public static final int windowNoTitle = 0x7f0404e7;
}
