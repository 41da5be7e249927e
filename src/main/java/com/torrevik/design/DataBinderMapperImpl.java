/*
 * Maps inflated layout resources to their generated binding classes, using three tables that must
 * stay in step. INTERNAL_LAYOUT_ID_LOOKUP turns a LayoutRes id into an internal id from 1 to 192.
 * getDataBinder splits that range into blocks of 50 and hands each block to one of four switch
 * helpers, and each helper checks the root view's tag string before it constructs the binding.
 * getLayoutId goes the other way, from a tag string to a LayoutRes id, through a table that is
 * built lazily. A new layout needs a constant, a put, a case in the helper for its block and an
 * sKeys entry, all using one tag string.
 */
package com.torrevik.design;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;

import app.databinding2.CaptionABindingImpl;
import app.databinding2.CaptionBBinding;
import app.databinding2.TwoLineItemBinding;
import app.databinding2.ImageItemBinding;
import app.databinding2.ListItemBinding;
import app.databinding2.DetailItemBinding;
import app.databinding2.FigureItemBinding;
import app.databinding2.TitleItemBinding;
import app.databinding2.AllAccountsComponentBindingImpl;
import app.databinding2.SmallComponentBindingImpl;
import app.databinding2.IllustrationCenteredComponentBindingImpl;
import app.databinding2.ListCellImageCheckboxComponentBindingImpl;
import app.databinding2.ListCellImageValueSubComponentBindingImpl;
import app.databinding2.ListHead0200aComponentBindingImpl;
import app.databinding2.SharedAccountButtonComponentBindingImpl;
import app.databinding2.TitleIllustrationSubComponentBindingImpl;
import app.databinding2.H2TitleFigureAItemBindingImpl;
import app.databinding2.ImageBannerBinding;
import app.databinding2.TitleSubtitleBinding;
import app.databinding2.BannerCardBinding;
import app.databinding2.ImageItemBinding3;
import app.databinding2.ParagraphBinding;
import app.databinding2.AmountInputBinding;
import app.databinding2.CaptionCenteredBinding;
import app.databinding2.ImageComponentBinding;
import app.databinding2.ListCellImageIconSubRadioBinding;
import app.databinding2.ListCellAltBinding;
import app.databinding2.ListHead0300aBinding2;
import app.databinding2.SharedAccountButtonLargeAvatarBinding;
import app.databinding2.TitleIllustrationSubCaptionBindingImpl;
import app.databinding2.ConstraintTextPairBindingImpl;
import app.databinding2.ImageItemBindingImpl;
import app.databinding2.InputItemBindingImpl;
import app.databinding2.ListItem0102aBindingImpl;
import app.databinding2.BannerCardBindingImpl;
import app.databinding2.ListItemFigure0200bBindingImpl;
import app.databinding2.TextBindingImpl;
import app.databinding2.BannerMessageBindingImpl;
import app.databinding2.CardSlimTextIconBindingImpl;
import app.databinding2.InputAddressBinding;
import app.databinding2.ListCellImageRadioBinding;
import app.databinding2.ListCellRoundedBinding;
import app.databinding2.ListHeadFigure0200aBinding;
import app.databinding2.SmallComponentBinding;
import app.databinding2.TitleLargeBinding;
import app.databinding2.H2TitleSubtitleAItemBinding;
import app.databinding2.TextInputBinding;
import app.databinding2.LinkRowBinding;
import app.databinding2.ImageCardBinding;
import app.databinding2.ImageItemRowBinding;
import app.databinding2.ProgressBinding;
import app.databinding2.ButtonGroupBinding;
import app.databinding2.CardSlimTextIconDisabledBinding;
import app.databinding2.ListActionImageBinding;
import app.databinding2.ListCellImageSubBadgeBinding;
import app.databinding2.ListCellSubToggleBinding;
import app.databinding2.ListHeadFigureBinding;
import app.databinding2.SpaceBinding;
import app.databinding2.TitleParagraphBindingImpl;
import app.databinding2.TwoTextBindingImpl;
import app.databinding2.ThreeTextBindingImpl;
import app.databinding2.ListActionBindingImpl;
import app.databinding2.ListItemBindingImpl;
import app.databinding2.CardBindingImpl;
import app.databinding2.ListItemFigureBindingImpl;
import app.databinding2.StepProgressBindingImpl;
import app.databinding2.ButtonBindingImpl;
import app.databinding2.CardSlimTextIconFilledBinding;
import app.databinding2.ListActionImageValueBinding;
import app.databinding2.ListCellImageSubBinding;
import app.databinding2.ListCellTitleAltBinding;
import app.databinding2.ListSectionTitleStackedImagesBinding;
import app.databinding2.SpendingAccountCardBinding;
import app.databinding2.TitleSubAltBinding;
import app.databinding2.SaversSectionBinding;
import app.databinding2.H2FigureItemBinding;
import app.databinding2.ImageItemLayoutBinding;
import app.databinding2.TwoTextLayoutBinding;
import app.databinding2.OnboardingBannerLayoutBinding;
import app.databinding2.ImageItemDetailLayoutBinding;
import app.databinding2.TextWidgetLayoutBinding;
import app.databinding2.ButtonPrimaryBottomLayoutBinding;
import app.databinding2.DiagonalStackedImagesLayoutBinding;
import app.databinding2.ListCellRightIconLayoutBinding;
import app.databinding2.ListCellImageSubCheckboxLayoutBinding;
import app.databinding2.ListCellTitleBL60LayoutBinding;
import app.databinding2.ListTitleLayoutBinding;
import app.databinding2.SquircleImageLayoutBinding;
import app.databinding2.TitleSubComponentBinding;
import app.databinding2.ItemCardBinding;
import app.databinding2.ButtonBinding;
import app.databinding2.ListItemBinding2;
import app.databinding2.StepProgressBinding;
import app.databinding2.ListItemFigureBinding;
import app.databinding2.TextBinding;
import app.databinding2.IconButtonBinding;
import app.databinding2.ListCellJalvotorPercentBinding;
import app.databinding2.ListCellBulletedBinding;
import app.databinding2.ListCellImageSubImageBinding;
import app.databinding2.GoalActionCardBinding;
import app.databinding2.ListCellTitleBinding;
import app.databinding2.ListTitleTwoRowsBinding;
import app.databinding2.StackedImagesBinding;
import app.databinding2.TitleSubCaptionBinding;
import app.databinding2.ImageItemBinding4;
import app.databinding2.ListItem0100aBinding;
import app.databinding2.TextPairBinding2;
import app.databinding2.ListItemFigureBinding2;
import app.databinding2.ImageItemBinding5;
import app.databinding2.TitleABinding;
import app.databinding2.ButtonSecondaryBinding;
import app.databinding2.GoalCardBinding;
import app.databinding2.ListCellCheckboxCollapsibleBinding;
import app.databinding2.ListCellImageSubRadioBinding;
import app.databinding2.CardBinding;
import app.databinding2.ListCellValueBinding;
import app.databinding2.ListTitleValueBinding;
import app.databinding2.TitleComponentBinding;
import app.databinding2.TitleUtilityBindingImpl;
import app.databinding2.ImageHead48BindingImpl;
import app.databinding2.TextBindingImpl2;
import app.databinding2.ListItem0201aBindingImpl;
import app.databinding2.ImageItemBindingImpl2;
import app.databinding2.ListItemPickerBindingImpl;
import app.databinding2.TextAppearanceBindingImpl;
import app.databinding2.ButtonSecondaryBottomBindingImpl;
import app.databinding2.GoalCardSlimBindingImpl;
import app.databinding2.ListCellIconBackgroundBindingImpl;
import app.databinding2.ListCellImageSubToggleBinding;
import app.databinding2.H2AItemBinding;
import app.databinding2.ListCellValueBinding2;
import app.databinding2.NumPadBinding;
import app.databinding2.TitleButtonBinding;
import app.databinding2.TransactionItemBinding;
import app.databinding2.ImageItemBinding6;
import app.databinding2.ListItem0100bBinding;
import app.databinding2.ThreeTextBinding;
import app.databinding2.ListItemFigureBinding3;
import app.databinding2.ImageItemBindingImpl3;
import app.databinding2.TitleBBindingImpl;
import app.databinding2.ButtonSecondaryIconBindingImpl;
import app.databinding2.GoalDetailsPredictionBindingImpl;
import app.databinding2.ListCellIconBindingImpl;
import app.databinding2.ListCellImageSubValueBindingImpl;
import app.databinding2.TextConstraintBindingImpl;
import app.databinding2.ListCellValueSubBindingImpl;
import app.databinding2.ParagraphBBindingImpl;
import app.databinding2.TitleCenteredBindingImpl;
import app.databinding2.TransferFlowImagesBindingImpl;
import app.databinding2.ImageHead64Binding;
import app.databinding2.TextActionBinding;
import app.databinding2.ListItem0201bBinding;
import app.databinding2.ImageItemBinding8;
import app.databinding2.Overline2Binding2;
import app.databinding2.TextViewBinding2;
import app.databinding2.ButtonSecondarySmallBinding;
import app.databinding2.H1Binding;
import app.databinding2.ListCellIconSubBinding;
import app.databinding2.ListCellImageSubValueSubBinding;
import app.databinding2.H2SubheadAItemBinding2;
import app.databinding2.ListHead0100aBinding2;
import app.databinding2.ParagraphBinding2;
import app.databinding2.TitleIllustrationBindingImpl;
import app.databinding2.ZeroStateBindingImpl;
import app.databinding2.ImageItemBindingImpl4;
import app.databinding2.ListItemBindingImpl2;
import app.databinding2.ThreeTextBindingImpl2;
import app.databinding2.ListItemFigureBindingImpl2;
import app.databinding2.TwoTextBindingImpl2;
import app.databinding2.AccountButtonBindingImpl;
import app.databinding2.ButtonSmallBindingImpl;
import app.databinding2.H1TitleFigureBindingImpl;
import app.databinding2.ListCellIconValueBinding;
import app.databinding2.ListCellImageToggleBinding;
import app.databinding2.TitleSubtitleBinding2;
import app.databinding2.ListHead0100bBinding;
import app.databinding2.QuickTransferBinding;
import app.databinding2.TitleIllustrationRightSubBinding;
import app.databinding2.ImageTextConstraintBinding;
import app.databinding2.ClickableTextBinding;
import app.databinding2.ListItem0202aBinding;
import app.databinding2.ImageItemTitleBindingImpl;
import app.databinding2.ParagraphBindingImpl;
import app.databinding2.AccountButtonBindingImpl2;
import app.databinding2.CaptionBindingImpl;
import app.databinding2.IllustrationBindingImpl;
import app.databinding2.ListCellImageBindingImpl;
import app.databinding2.ListCellImageValueBindingImpl;
import app.databinding2.H2TitleItemBindingImpl;
import app.databinding2.ListHead0101aBindingImpl;
import app.databinding2.RuleWithGoalBadgeBindingImpl;
import app.databinding2.TitleIllustrationSubAltBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and is filled during class initialization. Instances hold no fields, so any
 * number of them behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder reads 0 as a layout this mapper does not own. A constant of 0 would make its
   * layout unreachable. The code uses only the numeric values, never the names or their order.
   */
  private static final int LAYOUT_CAPTIONA = 1;

  /**
   * Most layouts come in pairs like this one, a base layout and an _internal layout. Each member
   * of a pair is a separate entry with its own tag check and binding class, and nothing in this
   * mapper links the two.
   */
  private static final int LAYOUT_CAPTIONAINTERNAL = 2;

  /**
   * The value 3 lands in block (3-1)/50 = 0, so its case must sit in internalGetViewDataBinding0.
   * If a case is moved to another helper without changing its value, getDataBinder returns null
   * for that layout.
   */
  private static final int LAYOUT_CAPTIONB = 3;

  private static final int LAYOUT_CAPTIONBINTERNAL = 4;

  /**
   * This id is separate from LAYOUT_VIEWMODELCOMPONENTGOALDETAILSPREDICTION, which is 113. The two
   * belong to different layout resources with different tags and binding classes, and they fall in
   * different blocks, 0 and (113-1)/50 = 2.
   */
  private static final int LAYOUT_COMPONENTGOALDETAILSPREDICTION = 5;

  private static final int LAYOUT_GOALACTIONCARD = 6;

  private static final int LAYOUT_GOALACTIONCARDINTERNAL = 7;

  /**
   * The h2 family takes ids 8 to 19 as six base/internal pairs, h2_a through
   * h2_title_subtitle_figure_a. internalGetViewDataBinding0 resolves all of them.
   */
  private static final int LAYOUT_H2A = 8;

  private static final int LAYOUT_H2AINTERNAL = 9;

  private static final int LAYOUT_H2SUBHEADA = 10;

  private static final int LAYOUT_H2SUBHEADAINTERNAL = 11;

  private static final int LAYOUT_H2TITLEA = 12;

  private static final int LAYOUT_H2TITLEAINTERNAL = 13;

  private static final int LAYOUT_H2TITLEFIGUREA = 14;

  private static final int LAYOUT_H2TITLEFIGUREAINTERNAL = 15;

  private static final int LAYOUT_H2TITLESUBTITLEA = 16;

  private static final int LAYOUT_H2TITLESUBTITLEAINTERNAL = 17;

  private static final int LAYOUT_H2TITLESUBTITLEFIGUREA = 18;

  private static final int LAYOUT_H2TITLESUBTITLEFIGUREAINTERNAL = 19;

  /**
   * The image family spans ids 20 to 27 but is not ordered by pair. image_internal is 25, after
   * both image_head pairs, so the base and internal ids of one layout need not be adjacent.
   */
  private static final int LAYOUT_IMAGE = 20;

  private static final int LAYOUT_IMAGEHEAD48 = 21;

  private static final int LAYOUT_IMAGEHEAD48INTERNAL = 22;

  private static final int LAYOUT_IMAGEHEAD64 = 23;

  private static final int LAYOUT_IMAGEHEAD64INTERNAL = 24;

  private static final int LAYOUT_IMAGEINTERNAL = 25;

  private static final int LAYOUT_IMAGEV2 = 26;

  private static final int LAYOUT_IMAGEV2INTERNAL = 27;

  /**
   * input_item and its internal layout take 28 and 29. Their bindings are InputItemBindingImpl and
   * TextInputBinding.
   */
  private static final int LAYOUT_INPUTITEM = 28;

  private static final int LAYOUT_INPUTITEMINTERNAL = 29;

  private static final int LAYOUT_LISTACTION0100A = 30;

  private static final int LAYOUT_LISTACTION0100AINTERNAL = 31;

  /**
   * This is an _internal layout with no base layout of the same name in this mapper. Id 32 is the
   * only entry for the list_button_md_outlined family.
   */
  private static final int LAYOUT_LISTBUTTONMDOUTLINEDINTERNAL = 32;

  /**
   * The list_item codes fill 33 to 52 as ten base/internal pairs. The last pair, list_item_0202_a
   * at 51 and 52, crosses into block 1, so its cases live in internalGetViewDataBinding1 rather
   * than with the other list items.
   */
  private static final int LAYOUT_LISTITEM0100A = 33;

  private static final int LAYOUT_LISTITEM0100AINTERNAL = 34;

  private static final int LAYOUT_LISTITEM0100B = 35;

  private static final int LAYOUT_LISTITEM0100BINTERNAL = 36;

  private static final int LAYOUT_LISTITEM0100C = 37;

  private static final int LAYOUT_LISTITEM0100CINTERNAL = 38;

  private static final int LAYOUT_LISTITEM0101A = 39;

  private static final int LAYOUT_LISTITEM0101AINTERNAL = 40;

  private static final int LAYOUT_LISTITEM0102A = 41;

  private static final int LAYOUT_LISTITEM0102AINTERNAL = 42;

  private static final int LAYOUT_LISTITEM0200A = 43;

  private static final int LAYOUT_LISTITEM0200AINTERNAL = 44;

  private static final int LAYOUT_LISTITEM0200B = 45;

  private static final int LAYOUT_LISTITEM0200BINTERNAL = 46;

  private static final int LAYOUT_LISTITEM0201A = 47;

  private static final int LAYOUT_LISTITEM0201AINTERNAL = 48;

  private static final int LAYOUT_LISTITEM0201B = 49;

  private static final int LAYOUT_LISTITEM0201BINTERNAL = 50;

  private static final int LAYOUT_LISTITEM0202A = 51;

  private static final int LAYOUT_LISTITEM0202AINTERNAL = 52;

  /**
   * The banner card family uses 53 to 56: two base layouts and two internal ones, each with its
   * own binding class.
   */
  private static final int LAYOUT_LISTITEMBANNERCARD = 53;

  private static final int LAYOUT_LISTITEMBANNERCARD2 = 54;

  private static final int LAYOUT_LISTITEMBANNERCARDINTERNAL = 55;

  private static final int LAYOUT_LISTITEMBANNERCARDINTERNAL2 = 56;

  /**
   * The onboarding pair takes 57 and 58. Its internal layout name orders the words
   * banner_onboarding_card, unlike the base banner_card_onboarding, and since tags are matched
   * exactly that wording must be kept.
   */
  private static final int LAYOUT_LISTITEMBANNERCARDONBOARDING = 57;

  private static final int LAYOUT_LISTITEMBANNERONBOARDINGCARDINTERNAL = 58;

  /**
   * Seven figure list-item pairs fill 59 to 72, from list_item_figure_0100_a to
   * list_item_figure_0202_a. All fall in block 1.
   */
  private static final int LAYOUT_LISTITEMFIGURE0100A = 59;

  private static final int LAYOUT_LISTITEMFIGURE0100AINTERNAL = 60;

  private static final int LAYOUT_LISTITEMFIGURE0101A = 61;

  private static final int LAYOUT_LISTITEMFIGURE0101AINTERNAL = 62;

  private static final int LAYOUT_LISTITEMFIGURE0102A = 63;

  private static final int LAYOUT_LISTITEMFIGURE0102AINTERNAL = 64;

  private static final int LAYOUT_LISTITEMFIGURE0200A = 65;

  private static final int LAYOUT_LISTITEMFIGURE0200AINTERNAL = 66;

  private static final int LAYOUT_LISTITEMFIGURE0200B = 67;

  private static final int LAYOUT_LISTITEMFIGURE0200BINTERNAL = 68;

  private static final int LAYOUT_LISTITEMFIGURE0201A = 69;

  private static final int LAYOUT_LISTITEMFIGURE0201AINTERNAL = 70;

  private static final int LAYOUT_LISTITEMFIGURE0202A = 71;

  private static final int LAYOUT_LISTITEMFIGURE0202AINTERNAL = 72;

  /**
   * The picker pair takes 73 and 74. Both are still in block (74-1)/50 = 1.
   */
  private static final int LAYOUT_LISTITEMPICKER = 73;

  private static final int LAYOUT_LISTITEMPICKERINTERNAL = 74;

  private static final int LAYOUT_OVERLINE2 = 75;

  private static final int LAYOUT_OVERLINE2INTERNAL = 76;

  /**
   * The paragraph_a and paragraph_b pairs take 77 to 80. Their bindings differ from those of the
   * viewmodel_component_paragraph layouts at 165 and 166.
   */
  private static final int LAYOUT_PARAGRAPHA = 77;

  private static final int LAYOUT_PARAGRAPHAINTERNAL = 78;

  private static final int LAYOUT_PARAGRAPHB = 79;

  private static final int LAYOUT_PARAGRAPHBINTERNAL = 80;

  /**
   * progress_view and step_progress_view have no _internal companions, so 81 and 82 follow each
   * other directly. Both resolve in internalGetViewDataBinding1, since (82-1)/50 = 1.
   */
  private static final int LAYOUT_PROGRESSVIEW = 81;

  private static final int LAYOUT_STEPPROGRESSVIEW = 82;

  /**
   * The text_view pair and the title_a and title_b pairs fill 83 to 88, the last non-viewmodel
   * ids.
   */
  private static final int LAYOUT_TEXTVIEW = 83;

  private static final int LAYOUT_TEXTVIEWINTERNAL = 84;

  private static final int LAYOUT_TITLEA = 85;

  private static final int LAYOUT_TITLEAINTERNAL = 86;

  private static final int LAYOUT_TITLEB = 87;

  private static final int LAYOUT_TITLEBINTERNAL = 88;

  /**
   * From 89 to 192, every constant belongs to a viewmodel_component_ layout, and none of these has
   * an _internal companion.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTACCOUNTBUTTON = 89;

  private static final int LAYOUT_VIEWMODELCOMPONENTACCOUNTBUTTONWITHAVATAR = 90;

  private static final int LAYOUT_VIEWMODELCOMPONENTALLACCOUNTS = 91;

  private static final int LAYOUT_VIEWMODELCOMPONENTAMOUNTINPUT = 92;

  private static final int LAYOUT_VIEWMODELCOMPONENTBANNERMESSAGE = 93;

  private static final int LAYOUT_VIEWMODELCOMPONENTBUTTONGROUP = 94;

  private static final int LAYOUT_VIEWMODELCOMPONENTBUTTONPRIMARY = 95;

  private static final int LAYOUT_VIEWMODELCOMPONENTBUTTONPRIMARYBOTTOM = 96;

  private static final int LAYOUT_VIEWMODELCOMPONENTBUTTONPRIMARYICON = 97;

  private static final int LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARY = 98;

  private static final int LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARYBOTTOM = 99;

  /**
   * 100 is the last id of block (100-1)/50 = 1 and the last case in internalGetViewDataBinding1.
   * The next value, 101, gives (101-1)/50 = 2 and starts the next helper, although both layouts
   * are secondary buttons.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARYICON = 100;

  private static final int LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARYSMALL = 101;

  private static final int LAYOUT_VIEWMODELCOMPONENTBUTTONSMALL = 102;

  /**
   * viewmodel_component_caption, caption_3 and caption_centered take 103 to 105, each with its own
   * class.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTCAPTION = 103;

  /**
   * The 3 is part of the layout name, so the tag becomes 'layout/viewmodel_component_caption_3_0'
   * and carries both digits.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTCAPTION3 = 104;

  private static final int LAYOUT_VIEWMODELCOMPONENTCAPTIONCENTERED = 105;

  private static final int LAYOUT_VIEWMODELCOMPONENTCARDSLIMTEXTICON = 106;

  private static final int LAYOUT_VIEWMODELCOMPONENTCARDSLIMTEXTICONDISABLED = 107;

  private static final int LAYOUT_VIEWMODELCOMPONENTCARDSLIMTEXTICONFILLED = 108;

  private static final int LAYOUT_VIEWMODELCOMPONENTDIAGONALSTACKEDIMAGESCENTERED = 109;

  /**
   * This constant is registered against
   * LayoutRes.viewmodel_component_jalvotor_list_cell_with_percent. Only the resource id, the
   * numeric value 110 and the tag string affect lookup; the constant's name does not.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTDIVVYLISTCELLWITHPERCENT = 110;

  private static final int LAYOUT_VIEWMODELCOMPONENTGOALCARD = 111;

  private static final int LAYOUT_VIEWMODELCOMPONENTGOALCARDSLIM = 112;

  /**
   * This is the viewmodel variant of the goal details prediction layout. It is resolved in block
   * (113-1)/50 = 2, apart from the id-5 layout of similar name.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTGOALDETAILSPREDICTION = 113;

  private static final int LAYOUT_VIEWMODELCOMPONENTH1 = 114;

  private static final int LAYOUT_VIEWMODELCOMPONENTH1TITLEFIGURE = 115;

  private static final int LAYOUT_VIEWMODELCOMPONENTILLUSTRATION = 116;

  private static final int LAYOUT_VIEWMODELCOMPONENTILLUSTRATIONCENTERED = 117;

  private static final int LAYOUT_VIEWMODELCOMPONENTIMAGE = 118;

  private static final int LAYOUT_VIEWMODELCOMPONENTINPUTADDRESS = 119;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTACTIONIMAGE = 120;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTACTIONIMAGEVALUE = 121;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLALT = 122;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLBULLETED = 123;

  /**
   * The list cell layouts start at 122 and continue through 152 with only list cell names.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLCHECKBOXCOLLAPSIBLE = 124;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLICON = 125;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLICONBACKGROUND = 126;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLICONSUB = 127;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLICONVALUE = 128;

  /**
   * The list_cell_image variants take fifteen ids in a row, 129 to 143. All of them are in block
   * 2.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGE = 129;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGECHECKBOX = 130;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEICONSUBRADIO = 131;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGERADIO = 132;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUB = 133;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBBADGE = 134;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBCHECKBOX = 135;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBIMAGE = 136;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBRADIO = 137;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBTOGGLE = 138;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBVALUE = 139;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBVALUESUB = 140;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGETOGGLE = 141;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEVALUE = 142;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEVALUESUB = 143;

  /**
   * This constant is built as ListCellAltBinding, while LAYOUT_VIEWMODELCOMPONENTLISTCELLALT at
   * 122 is built as ListCellRightIconLayoutBinding. Only the case bodies decide the class.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLRIGHTICON = 144;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLROUNDED = 145;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLSUBTOGGLE = 146;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLTITLE = 147;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLTITLEALT = 148;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLTITLEBL60 = 149;

  /**
   * 150 closes block (150-1)/50 = 2. LAYOUT_VIEWMODELCOMPONENTLISTCELLVALUE3 at 151 opens block 3,
   * so these neighbouring names are built by different helpers.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLVALUE = 150;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLVALUE3 = 151;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTCELLVALUESUB = 152;

  /**
   * The list head layouts fill 153 to 159: five plain heads followed by two figure heads.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTLISTHEAD0100A = 153;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTHEAD0100B = 154;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTHEAD0101A = 155;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTHEAD0200A = 156;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTHEAD0300A = 157;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTHEADFIGURE0200A = 158;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTHEADFIGURE0300A = 159;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTSECTIONTITLESTACKEDIMAGES = 160;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTTITLE = 161;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTTITLETWOROWS = 162;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTTITLEVALUE = 163;

  private static final int LAYOUT_VIEWMODELCOMPONENTNUMPAD = 164;

  private static final int LAYOUT_VIEWMODELCOMPONENTPARAGRAPH = 165;

  private static final int LAYOUT_VIEWMODELCOMPONENTPARAGRAPHB = 166;

  private static final int LAYOUT_VIEWMODELCOMPONENTQUICKTRANSFER = 167;

  private static final int LAYOUT_VIEWMODELCOMPONENTRULEWITHGOALBADGE = 168;

  private static final int LAYOUT_VIEWMODELCOMPONENTSHAREDACCOUNTBUTTON = 169;

  private static final int LAYOUT_VIEWMODELCOMPONENTSHAREDACCOUNTBUTTONLARGEAVATAR = 170;

  private static final int LAYOUT_VIEWMODELCOMPONENTSMALL = 171;

  private static final int LAYOUT_VIEWMODELCOMPONENTSPACE = 172;

  private static final int LAYOUT_VIEWMODELCOMPONENTSPENDINGACCOUNTCARD = 173;

  private static final int LAYOUT_VIEWMODELCOMPONENTSQUIRCLEIMAGE = 174;

  private static final int LAYOUT_VIEWMODELCOMPONENTSTACKEDIMAGES = 175;

  /**
   * The title variants take fourteen ids, 176 to 189, from viewmodel_component_title to
   * title_utility.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTTITLE = 176;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLEBUTTON = 177;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLECENTERED = 178;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATION = 179;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONRIGHTSUB = 180;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONSUB = 181;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONSUBALT = 182;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONSUBCAPTION = 183;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLELARGE = 184;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLEPARAGRAPH = 185;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLESUB = 186;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLESUBALT = 187;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLESUBCAPTION = 188;

  private static final int LAYOUT_VIEWMODELCOMPONENTTITLEUTILITY = 189;

  private static final int LAYOUT_VIEWMODELCOMPONENTTRANSACTIONITEM = 190;

  private static final int LAYOUT_VIEWMODELCOMPONENTTRANSFERFLOWIMAGES = 191;

  /**
   * 192 is both the highest id and the number of layouts. It sits in block (192-1)/50 = 3. Ids 193
   * to 200 would still reach internalGetViewDataBinding3, while 201 and above give block 4, which
   * getDataBinder has no case for.
   */
  private static final int LAYOUT_VIEWMODELCOMPONENTZEROSTATE = 192;

  /**
   * Maps a LayoutRes id to an internal id. The initial capacity 192 equals the number of puts
   * below. It is written only in the static initializer and read by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(192);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table. If
    // two LayoutRes fields shared a value, the later put would overwrite the earlier internal id,
    // and the first layout would fall through to its neighbour's case and fail that case's tag
    // check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.caption_a, LAYOUT_CAPTIONA);
    // caption_a_internal maps to 2. A view inflated from it is built by the id-2 case in
    // internalGetViewDataBinding0, which returns ConstraintTextPairBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.caption_a_internal, LAYOUT_CAPTIONAINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.caption_b, LAYOUT_CAPTIONB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.caption_b_internal, LAYOUT_CAPTIONBINTERNAL);
    // The prefix-free goal details layout maps to 5, and the viewmodel one further down maps to
    // 113. If these two values were swapped, each layout would be checked against the other's tag
    // string and would throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.component_goal_details_prediction, LAYOUT_COMPONENTGOALDETAILSPREDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.goal_action_card, LAYOUT_GOALACTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.goal_action_card_internal, LAYOUT_GOALACTIONCARDINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_a, LAYOUT_H2A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_a_internal, LAYOUT_H2AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_subhead_a, LAYOUT_H2SUBHEADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_subhead_a_internal, LAYOUT_H2SUBHEADAINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_title_a, LAYOUT_H2TITLEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_title_a_internal, LAYOUT_H2TITLEAINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_title_figure_a, LAYOUT_H2TITLEFIGUREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_title_figure_a_internal, LAYOUT_H2TITLEFIGUREAINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_title_subtitle_a, LAYOUT_H2TITLESUBTITLEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_title_subtitle_a_internal, LAYOUT_H2TITLESUBTITLEAINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_title_subtitle_figure_a, LAYOUT_H2TITLESUBTITLEFIGUREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.h2_title_subtitle_figure_a_internal, LAYOUT_H2TITLESUBTITLEFIGUREAINTERNAL);
    // LayoutRes.image maps to 20. A view tagged 'layout/image_0' then reaches block (20-1)/50 = 0
    // and yields ImageItemBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.image, LAYOUT_IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.image_head_48, LAYOUT_IMAGEHEAD48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.image_head_48_internal, LAYOUT_IMAGEHEAD48INTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.image_head_64, LAYOUT_IMAGEHEAD64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.image_head_64_internal, LAYOUT_IMAGEHEAD64INTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.image_internal, LAYOUT_IMAGEINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.image_v2, LAYOUT_IMAGEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.image_v2_internal, LAYOUT_IMAGEV2INTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.input_item, LAYOUT_INPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.input_item_internal, LAYOUT_INPUTITEMINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_action_0100_a, LAYOUT_LISTACTION0100A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_action_0100_a_internal, LAYOUT_LISTACTION0100AINTERNAL);
    // This is the only put for a layout that carries _internal without a matching base put. Its
    // id, 32, resolves to ButtonBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_button_md_outlined_internal, LAYOUT_LISTBUTTONMDOUTLINEDINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0100_a, LAYOUT_LISTITEM0100A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0100_a_internal, LAYOUT_LISTITEM0100AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0100_b, LAYOUT_LISTITEM0100B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0100_b_internal, LAYOUT_LISTITEM0100BINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0100_c, LAYOUT_LISTITEM0100C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0100_c_internal, LAYOUT_LISTITEM0100CINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0101_a, LAYOUT_LISTITEM0101A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0101_a_internal, LAYOUT_LISTITEM0101AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0102_a, LAYOUT_LISTITEM0102A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0102_a_internal, LAYOUT_LISTITEM0102AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0200_a, LAYOUT_LISTITEM0200A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0200_a_internal, LAYOUT_LISTITEM0200AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0200_b, LAYOUT_LISTITEM0200B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0200_b_internal, LAYOUT_LISTITEM0200BINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0201_a, LAYOUT_LISTITEM0201A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0201_a_internal, LAYOUT_LISTITEM0201AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0201_b, LAYOUT_LISTITEM0201B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0201_b_internal, LAYOUT_LISTITEM0201BINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0202_a, LAYOUT_LISTITEM0202A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_0202_a_internal, LAYOUT_LISTITEM0202AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_banner_card, LAYOUT_LISTITEMBANNERCARD);
    // list_item_banner_card_2 takes 54, between the base card at 53 and the internal card at 55.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_banner_card_2, LAYOUT_LISTITEMBANNERCARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_banner_card_internal, LAYOUT_LISTITEMBANNERCARDINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_banner_card_internal_2, LAYOUT_LISTITEMBANNERCARDINTERNAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_banner_card_onboarding, LAYOUT_LISTITEMBANNERCARDONBOARDING);
    // The onboarding internal layout maps to 58. Its case builds StepProgressBinding, not a banner
    // class, which shows that the class for an id is set only by its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_banner_onboarding_card_internal, LAYOUT_LISTITEMBANNERONBOARDINGCARDINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0100_a, LAYOUT_LISTITEMFIGURE0100A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0100_a_internal, LAYOUT_LISTITEMFIGURE0100AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0101_a, LAYOUT_LISTITEMFIGURE0101A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0101_a_internal, LAYOUT_LISTITEMFIGURE0101AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0102_a, LAYOUT_LISTITEMFIGURE0102A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0102_a_internal, LAYOUT_LISTITEMFIGURE0102AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0200_a, LAYOUT_LISTITEMFIGURE0200A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0200_a_internal, LAYOUT_LISTITEMFIGURE0200AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0200_b, LAYOUT_LISTITEMFIGURE0200B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0200_b_internal, LAYOUT_LISTITEMFIGURE0200BINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0201_a, LAYOUT_LISTITEMFIGURE0201A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0201_a_internal, LAYOUT_LISTITEMFIGURE0201AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0202_a, LAYOUT_LISTITEMFIGURE0202A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_figure_0202_a_internal, LAYOUT_LISTITEMFIGURE0202AINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_picker, LAYOUT_LISTITEMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.list_item_picker_internal, LAYOUT_LISTITEMPICKERINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.overline_2, LAYOUT_OVERLINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.overline_2_internal, LAYOUT_OVERLINE2INTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.paragraph_a, LAYOUT_PARAGRAPHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.paragraph_a_internal, LAYOUT_PARAGRAPHAINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.paragraph_b, LAYOUT_PARAGRAPHB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.paragraph_b_internal, LAYOUT_PARAGRAPHBINTERNAL);
    // progress_view maps to 81. Since (81-1)/50 = 1, internalGetViewDataBinding1 returns
    // ProgressBinding for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.progress_view, LAYOUT_PROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.step_progress_view, LAYOUT_STEPPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.text_view, LAYOUT_TEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.text_view_internal, LAYOUT_TEXTVIEWINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.title_a, LAYOUT_TITLEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.title_a_internal, LAYOUT_TITLEAINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.title_b, LAYOUT_TITLEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.title_b_internal, LAYOUT_TITLEBINTERNAL);
    // The first viewmodel_component_ layout, id 89, is still in block 1 with the list, paragraph
    // and title layouts above it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_account_button, LAYOUT_VIEWMODELCOMPONENTACCOUNTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_account_button_with_avatar, LAYOUT_VIEWMODELCOMPONENTACCOUNTBUTTONWITHAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_all_accounts, LAYOUT_VIEWMODELCOMPONENTALLACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_amount_input, LAYOUT_VIEWMODELCOMPONENTAMOUNTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_banner_message, LAYOUT_VIEWMODELCOMPONENTBANNERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_button_group, LAYOUT_VIEWMODELCOMPONENTBUTTONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_button_primary, LAYOUT_VIEWMODELCOMPONENTBUTTONPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_button_primary_bottom, LAYOUT_VIEWMODELCOMPONENTBUTTONPRIMARYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_button_primary_icon, LAYOUT_VIEWMODELCOMPONENTBUTTONPRIMARYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_button_secondary, LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_button_secondary_bottom, LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_button_secondary_icon, LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_button_secondary_small, LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARYSMALL);
    // button_small maps to 102 in block 2, while button_secondary_icon just above maps to 100 in
    // block 1. Neighbouring puts can be routed to different helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_button_small, LAYOUT_VIEWMODELCOMPONENTBUTTONSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_caption, LAYOUT_VIEWMODELCOMPONENTCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_caption_3, LAYOUT_VIEWMODELCOMPONENTCAPTION3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_caption_centered, LAYOUT_VIEWMODELCOMPONENTCAPTIONCENTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_card_slim_text_icon, LAYOUT_VIEWMODELCOMPONENTCARDSLIMTEXTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_card_slim_text_icon_disabled, LAYOUT_VIEWMODELCOMPONENTCARDSLIMTEXTICONDISABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_card_slim_text_icon_filled, LAYOUT_VIEWMODELCOMPONENTCARDSLIMTEXTICONFILLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_diagonal_stacked_images_centered, LAYOUT_VIEWMODELCOMPONENTDIAGONALSTACKEDIMAGESCENTERED);
    // This resource is stored under the value of
    // LAYOUT_VIEWMODELCOMPONENTDIVVYLISTCELLWITHPERCENT, 110. The case for it then expects the tag
    // 'layout/viewmodel_component_jalvotor_list_cell_with_percent_0'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_jalvotor_list_cell_with_percent, LAYOUT_VIEWMODELCOMPONENTDIVVYLISTCELLWITHPERCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_goal_card, LAYOUT_VIEWMODELCOMPONENTGOALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_goal_card_slim, LAYOUT_VIEWMODELCOMPONENTGOALCARDSLIM);
    // The viewmodel goal details layout maps to 113, (113-1)/50 = 2, and is built by
    // GoalDetailsPredictionBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_goal_details_prediction, LAYOUT_VIEWMODELCOMPONENTGOALDETAILSPREDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_h1, LAYOUT_VIEWMODELCOMPONENTH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_h1_title_figure, LAYOUT_VIEWMODELCOMPONENTH1TITLEFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_illustration, LAYOUT_VIEWMODELCOMPONENTILLUSTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_illustration_centered, LAYOUT_VIEWMODELCOMPONENTILLUSTRATIONCENTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_image, LAYOUT_VIEWMODELCOMPONENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_input_address, LAYOUT_VIEWMODELCOMPONENTINPUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_action_image, LAYOUT_VIEWMODELCOMPONENTLISTACTIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_action_image_value, LAYOUT_VIEWMODELCOMPONENTLISTACTIONIMAGEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_alt, LAYOUT_VIEWMODELCOMPONENTLISTCELLALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_bulleted, LAYOUT_VIEWMODELCOMPONENTLISTCELLBULLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_checkbox_collapsible, LAYOUT_VIEWMODELCOMPONENTLISTCELLCHECKBOXCOLLAPSIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_icon, LAYOUT_VIEWMODELCOMPONENTLISTCELLICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_icon_background, LAYOUT_VIEWMODELCOMPONENTLISTCELLICONBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_icon_sub, LAYOUT_VIEWMODELCOMPONENTLISTCELLICONSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_icon_value, LAYOUT_VIEWMODELCOMPONENTLISTCELLICONVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_checkbox, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGECHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_icon_sub_radio, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEICONSUBRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_radio, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGERADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_sub, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_sub_badge, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_sub_checkbox, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_sub_image, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_sub_radio, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_sub_toggle, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_sub_value, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_sub_value_sub, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBVALUESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_toggle, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGETOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_value, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_image_value_sub, LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEVALUESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_right_icon, LAYOUT_VIEWMODELCOMPONENTLISTCELLRIGHTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_rounded, LAYOUT_VIEWMODELCOMPONENTLISTCELLROUNDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_sub_toggle, LAYOUT_VIEWMODELCOMPONENTLISTCELLSUBTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_title, LAYOUT_VIEWMODELCOMPONENTLISTCELLTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_title_alt, LAYOUT_VIEWMODELCOMPONENTLISTCELLTITLEALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_title_b_l60, LAYOUT_VIEWMODELCOMPONENTLISTCELLTITLEBL60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_value, LAYOUT_VIEWMODELCOMPONENTLISTCELLVALUE);
    // list_cell_value_3 maps to 151, the first id of block 3, so its binding,
    // ListCellValueBinding, comes from internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_value_3, LAYOUT_VIEWMODELCOMPONENTLISTCELLVALUE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_cell_value_sub, LAYOUT_VIEWMODELCOMPONENTLISTCELLVALUESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_head_0100_a, LAYOUT_VIEWMODELCOMPONENTLISTHEAD0100A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_head_0100_b, LAYOUT_VIEWMODELCOMPONENTLISTHEAD0100B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_head_0101_a, LAYOUT_VIEWMODELCOMPONENTLISTHEAD0101A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_head_0200_a, LAYOUT_VIEWMODELCOMPONENTLISTHEAD0200A);
    // list_head_0300_a maps to 157 and yields ListHead0300aBinding2 in block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_head_0300_a, LAYOUT_VIEWMODELCOMPONENTLISTHEAD0300A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_head_figure_0200_a, LAYOUT_VIEWMODELCOMPONENTLISTHEADFIGURE0200A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_head_figure_0300_a, LAYOUT_VIEWMODELCOMPONENTLISTHEADFIGURE0300A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_section_title_stacked_images, LAYOUT_VIEWMODELCOMPONENTLISTSECTIONTITLESTACKEDIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_title, LAYOUT_VIEWMODELCOMPONENTLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_title_two_rows, LAYOUT_VIEWMODELCOMPONENTLISTTITLETWOROWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_list_title_value, LAYOUT_VIEWMODELCOMPONENTLISTTITLEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_num_pad, LAYOUT_VIEWMODELCOMPONENTNUMPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_paragraph, LAYOUT_VIEWMODELCOMPONENTPARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_paragraph_b, LAYOUT_VIEWMODELCOMPONENTPARAGRAPHB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_quick_transfer, LAYOUT_VIEWMODELCOMPONENTQUICKTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_rule_with_goal_badge, LAYOUT_VIEWMODELCOMPONENTRULEWITHGOALBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_shared_account_button, LAYOUT_VIEWMODELCOMPONENTSHAREDACCOUNTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_shared_account_button_large_avatar, LAYOUT_VIEWMODELCOMPONENTSHAREDACCOUNTBUTTONLARGEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_small, LAYOUT_VIEWMODELCOMPONENTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_space, LAYOUT_VIEWMODELCOMPONENTSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_spending_account_card, LAYOUT_VIEWMODELCOMPONENTSPENDINGACCOUNTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_squircle_image, LAYOUT_VIEWMODELCOMPONENTSQUIRCLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_stacked_images, LAYOUT_VIEWMODELCOMPONENTSTACKEDIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title, LAYOUT_VIEWMODELCOMPONENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_button, LAYOUT_VIEWMODELCOMPONENTTITLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_centered, LAYOUT_VIEWMODELCOMPONENTTITLECENTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_illustration, LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_illustration_right_sub, LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONRIGHTSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_illustration_sub, LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_illustration_sub_alt, LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONSUBALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_illustration_sub_caption, LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONSUBCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_large, LAYOUT_VIEWMODELCOMPONENTTITLELARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_paragraph, LAYOUT_VIEWMODELCOMPONENTTITLEPARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_sub, LAYOUT_VIEWMODELCOMPONENTTITLESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_sub_alt, LAYOUT_VIEWMODELCOMPONENTTITLESUBALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_sub_caption, LAYOUT_VIEWMODELCOMPONENTTITLESUBCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_title_utility, LAYOUT_VIEWMODELCOMPONENTTITLEUTILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_transaction_item, LAYOUT_VIEWMODELCOMPONENTTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_transfer_flow_images, LAYOUT_VIEWMODELCOMPONENTTRANSFERFLOWIMAGES);
    // This is the last put, id 192. The table now holds 192 entries, which matches its capacity
    // and the 192 keys in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.viewmodel_component_zero_state, LAYOUT_VIEWMODELCOMPONENTZEROSTATE);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the root view's tag with one
   * fixed string and then either constructs that layout's binding or throws
   * IllegalArgumentException naming the layout and the tag it received. An id without a case falls
   * through to return null. The tag is never null here, because getDataBinder checks it first.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch compares int constants, so the order of the cases does not matter. What matters
    // is that each id from 1 to 50 has exactly one case, here and in no other helper.
    switch(internalId) {
      // Example: LayoutRes.caption_a gives internal id 1, and a view tagged 'layout/caption_a_0'
      // yields CaptionABindingImpl. The same id passed with a view tagged 'layout/caption_b_0'
      // throws, because the id and the tag disagree.
      case  LAYOUT_CAPTIONA: {
        // The literal is the receiver of equals, so the test cannot throw NullPointerException
        // even for a null tag. A tag of another type, such as an Integer, just fails the test.
        if ("layout/caption_a_0".equals(tag)) {
          return new CaptionABindingImpl(component, view);
        }
        // The message embeds the received tag by string concatenation, which calls its toString.
        // This message is the only record of which tag was found instead.
        throw new IllegalArgumentException("The tag for caption_a is invalid. Received: " + tag);
      }
      // caption_a_internal gets ConstraintTextPairBindingImpl. Binding class names here do not
      // mirror layout names, so the case body is the only reliable record of which class a layout
      // gets.
      case  LAYOUT_CAPTIONAINTERNAL: {
        if ("layout/caption_a_internal_0".equals(tag)) {
          return new ConstraintTextPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for caption_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_CAPTIONB: {
        if ("layout/caption_b_0".equals(tag)) {
          return new CaptionBBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for caption_b is invalid. Received: " + tag);
      }
      // caption_b_internal gets TwoTextBindingImpl. TwoTextBindingImpl2, which serves
      // overline_2_internal in internalGetViewDataBinding1, is a separate type.
      case  LAYOUT_CAPTIONBINTERNAL: {
        if ("layout/caption_b_internal_0".equals(tag)) {
          return new TwoTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for caption_b_internal is invalid. Received: " + tag);
      }
      // component_goal_details_prediction is built as SaversSectionBinding, a class whose name
      // shares nothing with the layout's. The viewmodel variant uses
      // GoalDetailsPredictionBindingImpl in internalGetViewDataBinding2.
      case  LAYOUT_COMPONENTGOALDETAILSPREDICTION: {
        if ("layout/component_goal_details_prediction_0".equals(tag)) {
          return new SaversSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_goal_details_prediction is invalid. Received: " + tag);
      }
      case  LAYOUT_GOALACTIONCARD: {
        if ("layout/goal_action_card_0".equals(tag)) {
          return new GoalActionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for goal_action_card is invalid. Received: " + tag);
      }
      // goal_action_card_internal returns CardBinding. CardBindingImpl is a different import, used
      // for list_item_banner_card_internal in the next helper.
      case  LAYOUT_GOALACTIONCARDINTERNAL: {
        if ("layout/goal_action_card_internal_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for goal_action_card_internal is invalid. Received: " + tag);
      }
      // h2_a and its internal layout yield H2AItemBinding and TextConstraintBindingImpl. Both are
      // checked against tags that begin 'layout/h2_a'.
      case  LAYOUT_H2A: {
        if ("layout/h2_a_0".equals(tag)) {
          return new H2AItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_a is invalid. Received: " + tag);
      }
      case  LAYOUT_H2AINTERNAL: {
        if ("layout/h2_a_internal_0".equals(tag)) {
          return new TextConstraintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_H2SUBHEADA: {
        if ("layout/h2_subhead_a_0".equals(tag)) {
          return new H2SubheadAItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_subhead_a is invalid. Received: " + tag);
      }
      // h2_subhead_a_internal yields TitleSubtitleBinding2, while list_item_0101_a_internal yields
      // TitleSubtitleBinding. The two names belong to different classes for different layouts.
      case  LAYOUT_H2SUBHEADAINTERNAL: {
        if ("layout/h2_subhead_a_internal_0".equals(tag)) {
          return new TitleSubtitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_subhead_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_H2TITLEA: {
        if ("layout/h2_title_a_0".equals(tag)) {
          return new H2TitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_title_a is invalid. Received: " + tag);
      }
      // h2_title_a_internal builds TwoLineItemBinding. Like every constructor called in these
      // helpers, it takes only the DataBindingComponent and the root View.
      case  LAYOUT_H2TITLEAINTERNAL: {
        if ("layout/h2_title_a_internal_0".equals(tag)) {
          return new TwoLineItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_title_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_H2TITLEFIGUREA: {
        if ("layout/h2_title_figure_a_0".equals(tag)) {
          return new H2TitleFigureAItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_title_figure_a is invalid. Received: " + tag);
      }
      // ImageItemBindingImpl serves h2_title_figure_a_internal, and ImageItemBindingImpl2, 3 and 4
      // serve other internal layouts. Each numbered variant must stay tied to its own case.
      case  LAYOUT_H2TITLEFIGUREAINTERNAL: {
        if ("layout/h2_title_figure_a_internal_0".equals(tag)) {
          return new ImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_title_figure_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_H2TITLESUBTITLEA: {
        if ("layout/h2_title_subtitle_a_0".equals(tag)) {
          return new H2TitleSubtitleAItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_title_subtitle_a is invalid. Received: " + tag);
      }
      // h2_title_subtitle_a_internal yields ThreeTextBindingImpl. ThreeTextBinding and
      // ThreeTextBindingImpl2 serve list_item_0201_a_internal and list_item_0201_b_internal.
      case  LAYOUT_H2TITLESUBTITLEAINTERNAL: {
        if ("layout/h2_title_subtitle_a_internal_0".equals(tag)) {
          return new ThreeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_title_subtitle_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_H2TITLESUBTITLEFIGUREA: {
        if ("layout/h2_title_subtitle_figure_a_0".equals(tag)) {
          return new H2FigureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_title_subtitle_figure_a is invalid. Received: " + tag);
      }
      // h2_title_subtitle_figure_a_internal, id 19, yields ItemCardBinding. This closes the h2
      // group.
      case  LAYOUT_H2TITLESUBTITLEFIGUREAINTERNAL: {
        if ("layout/h2_title_subtitle_figure_a_internal_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for h2_title_subtitle_figure_a_internal is invalid. Received: " + tag);
      }
      // image, id 20, returns ImageItemBinding4. The numbered ImageItemBinding classes without
      // Impl are spread over image, image_v2, image_head_48_internal and several list_item_figure
      // internal layouts.
      case  LAYOUT_IMAGE: {
        if ("layout/image_0".equals(tag)) {
          return new ImageItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for image is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEHEAD48: {
        if ("layout/image_head_48_0".equals(tag)) {
          return new ImageHead48BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_head_48 is invalid. Received: " + tag);
      }
      // image_head_48_internal yields ImageItemBinding6, while image_head_64_internal below yields
      // ImageItemBindingImpl4. The two head sizes use unrelated classes.
      case  LAYOUT_IMAGEHEAD48INTERNAL: {
        if ("layout/image_head_48_internal_0".equals(tag)) {
          return new ImageItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for image_head_48_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEHEAD64: {
        if ("layout/image_head_64_0".equals(tag)) {
          return new ImageHead64Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_head_64 is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEHEAD64INTERNAL: {
        if ("layout/image_head_64_internal_0".equals(tag)) {
          return new ImageItemBindingImpl4(component, view);
        }
        throw new IllegalArgumentException("The tag for image_head_64_internal is invalid. Received: " + tag);
      }
      // Id 25 builds ImageTextConstraintBinding for image_internal. This case comes after the
      // image_head cases because the values, not base-then-internal pairs, set the order.
      case  LAYOUT_IMAGEINTERNAL: {
        if ("layout/image_internal_0".equals(tag)) {
          return new ImageTextConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_internal is invalid. Received: " + tag);
      }
      // image_v2 yields ImageItemBinding and its internal layout yields ImageBannerBinding.
      case  LAYOUT_IMAGEV2: {
        if ("layout/image_v2_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEV2INTERNAL: {
        if ("layout/image_v2_internal_0".equals(tag)) {
          return new ImageBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_v2_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTITEM: {
        if ("layout/input_item_0".equals(tag)) {
          return new InputItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTITEMINTERNAL: {
        if ("layout/input_item_internal_0".equals(tag)) {
          return new TextInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for input_item_internal is invalid. Received: " + tag);
      }
      // list_action_0100_a and its internal layout yield ListActionBindingImpl and
      // ImageItemLayoutBinding.
      case  LAYOUT_LISTACTION0100A: {
        if ("layout/list_action_0100_a_0".equals(tag)) {
          return new ListActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_action_0100_a is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTACTION0100AINTERNAL: {
        if ("layout/list_action_0100_a_internal_0".equals(tag)) {
          return new ImageItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_action_0100_a_internal is invalid. Received: " + tag);
      }
      // Id 32 has no base companion. ButtonBinding is a different class from ButtonBindingImpl,
      // which serves viewmodel_component_button_primary at id 95.
      case  LAYOUT_LISTBUTTONMDOUTLINEDINTERNAL: {
        if ("layout/list_button_md_outlined_internal_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_button_md_outlined_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0100A: {
        if ("layout/list_item_0100_a_0".equals(tag)) {
          return new ListItem0100aBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0100_a is invalid. Received: " + tag);
      }
      // list_item_0100_a_internal yields TextBindingImpl2. TextBindingImpl and TextBinding serve
      // paragraph_b_internal and text_view_internal in the next helper.
      case  LAYOUT_LISTITEM0100AINTERNAL: {
        if ("layout/list_item_0100_a_internal_0".equals(tag)) {
          return new TextBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0100_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0100B: {
        if ("layout/list_item_0100_b_0".equals(tag)) {
          return new ListItem0100bBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0100_b is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0100BINTERNAL: {
        if ("layout/list_item_0100_b_internal_0".equals(tag)) {
          return new TextActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0100_b_internal is invalid. Received: " + tag);
      }
      // list_item_0100_c gets ListItemBindingImpl2, while list_item_0200_a at id 43 gets
      // ListItemBindingImpl. A numeric suffix on a class name says nothing about the layout it
      // serves.
      case  LAYOUT_LISTITEM0100C: {
        if ("layout/list_item_0100_c_0".equals(tag)) {
          return new ListItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0100_c is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0100CINTERNAL: {
        if ("layout/list_item_0100_c_internal_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0100_c_internal is invalid. Received: " + tag);
      }
      // list_item_0101_a builds ListItemBinding, and list_item_0200_b further down builds
      // ListItemBinding2.
      case  LAYOUT_LISTITEM0101A: {
        if ("layout/list_item_0101_a_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0101_a is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0101AINTERNAL: {
        if ("layout/list_item_0101_a_internal_0".equals(tag)) {
          return new TitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0101_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0102A: {
        if ("layout/list_item_0102_a_0".equals(tag)) {
          return new ListItem0102aBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0102_a is invalid. Received: " + tag);
      }
      // list_item_0102_a_internal yields LinkRowBinding.
      case  LAYOUT_LISTITEM0102AINTERNAL: {
        if ("layout/list_item_0102_a_internal_0".equals(tag)) {
          return new LinkRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0102_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0200A: {
        if ("layout/list_item_0200_a_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0200_a is invalid. Received: " + tag);
      }
      // list_item_0200_a_internal yields TwoTextLayoutBinding, and list_item_0200_b_internal
      // yields TextPairBinding2.
      case  LAYOUT_LISTITEM0200AINTERNAL: {
        if ("layout/list_item_0200_a_internal_0".equals(tag)) {
          return new TwoTextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0200_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0200B: {
        if ("layout/list_item_0200_b_0".equals(tag)) {
          return new ListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0200_b is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0200BINTERNAL: {
        if ("layout/list_item_0200_b_internal_0".equals(tag)) {
          return new TextPairBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0200_b_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0201A: {
        if ("layout/list_item_0201_a_0".equals(tag)) {
          return new ListItem0201aBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0201_a is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0201AINTERNAL: {
        if ("layout/list_item_0201_a_internal_0".equals(tag)) {
          return new ThreeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0201_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM0201B: {
        if ("layout/list_item_0201_b_0".equals(tag)) {
          return new ListItem0201bBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0201_b is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this helper. Since (50-1)/50 is still 0, id 50 never reaches
      // internalGetViewDataBinding1.
      case  LAYOUT_LISTITEM0201BINTERNAL: {
        if ("layout/list_item_0201_b_internal_0".equals(tag)) {
          return new ThreeTextBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0201_b_internal is invalid. Received: " + tag);
      }
    }
    // Runs only when internalId has no case in this switch. getDataBinder routes only ids 1 to 50
    // here, and each of them has a case, so that path does not reach this line. Any id from
    // another block would get null here rather than an exception.
    return null;
  }

  /**
   * Uses the same scheme for ids 51 to 100. These are the last list item pair, the banner and
   * figure list items, the picker, overline, paragraph, progress, text and title layouts, and the
   * first twelve viewmodel_component_ layouts.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: LayoutRes.list_item_0202_a maps to 51, and (51-1)/50 = 1 routes it here. The tag
      // 'layout/list_item_0202_a_0' then yields ListItem0202aBinding.
      case  LAYOUT_LISTITEM0202A: {
        if ("layout/list_item_0202_a_0".equals(tag)) {
          return new ListItem0202aBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0202_a is invalid. Received: " + tag);
      }
      // list_item_0202_a_internal yields DetailItemBinding. Its id, 52, is the second id of this
      // block.
      case  LAYOUT_LISTITEM0202AINTERNAL: {
        if ("layout/list_item_0202_a_internal_0".equals(tag)) {
          return new DetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_0202_a_internal is invalid. Received: " + tag);
      }
      // list_item_banner_card returns BannerCardBindingImpl, while list_item_banner_card_2 just
      // below returns BannerCardBinding.
      case  LAYOUT_LISTITEMBANNERCARD: {
        if ("layout/list_item_banner_card_0".equals(tag)) {
          return new BannerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_banner_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBANNERCARD2: {
        if ("layout/list_item_banner_card_2_0".equals(tag)) {
          return new BannerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_banner_card_2 is invalid. Received: " + tag);
      }
      // list_item_banner_card_internal is built as CardBindingImpl, and
      // list_item_banner_card_internal_2 as ImageCardBinding. Each internal card variant has its
      // own class.
      case  LAYOUT_LISTITEMBANNERCARDINTERNAL: {
        if ("layout/list_item_banner_card_internal_0".equals(tag)) {
          return new CardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_banner_card_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBANNERCARDINTERNAL2: {
        if ("layout/list_item_banner_card_internal_2_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_banner_card_internal_2 is invalid. Received: " + tag);
      }
      // The onboarding base layout yields OnboardingBannerLayoutBinding, and its tag keeps the
      // word order banner_card_onboarding.
      case  LAYOUT_LISTITEMBANNERCARDONBOARDING: {
        if ("layout/list_item_banner_card_onboarding_0".equals(tag)) {
          return new OnboardingBannerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_banner_card_onboarding is invalid. Received: " + tag);
      }
      // The onboarding card's internal layout returns StepProgressBinding, while
      // step_progress_view returns StepProgressBindingImpl. These are two coexisting types.
      case  LAYOUT_LISTITEMBANNERONBOARDINGCARDINTERNAL: {
        if ("layout/list_item_banner_onboarding_card_internal_0".equals(tag)) {
          return new StepProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_banner_onboarding_card_internal is invalid. Received: " + tag);
      }
      // The figure cases from 59 to 72 alternate base and internal layouts. Each base builds a
      // ListItemFigure or FigureItem class, and each internal builds a class whose name starts
      // with ImageItem.
      case  LAYOUT_LISTITEMFIGURE0100A: {
        if ("layout/list_item_figure_0100_a_0".equals(tag)) {
          return new ListItemFigureBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0100_a is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFIGURE0100AINTERNAL: {
        if ("layout/list_item_figure_0100_a_internal_0".equals(tag)) {
          return new ImageItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0100_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFIGURE0101A: {
        if ("layout/list_item_figure_0101_a_0".equals(tag)) {
          return new ListItemFigureBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0101_a is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFIGURE0101AINTERNAL: {
        if ("layout/list_item_figure_0101_a_internal_0".equals(tag)) {
          return new ImageItemBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0101_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFIGURE0102A: {
        if ("layout/list_item_figure_0102_a_0".equals(tag)) {
          return new ListItemFigureBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0102_a is invalid. Received: " + tag);
      }
      // list_item_figure_0102_a_internal yields ImageItemTitleBindingImpl.
      case  LAYOUT_LISTITEMFIGURE0102AINTERNAL: {
        if ("layout/list_item_figure_0102_a_internal_0".equals(tag)) {
          return new ImageItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0102_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFIGURE0200A: {
        if ("layout/list_item_figure_0200_a_0".equals(tag)) {
          return new FigureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0200_a is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFIGURE0200AINTERNAL: {
        if ("layout/list_item_figure_0200_a_internal_0".equals(tag)) {
          return new ImageItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0200_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFIGURE0200B: {
        if ("layout/list_item_figure_0200_b_0".equals(tag)) {
          return new ListItemFigure0200bBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0200_b is invalid. Received: " + tag);
      }
      // list_item_figure_0200_b_internal yields ImageItemRowBinding, and
      // list_item_figure_0201_a_internal yields ImageItemDetailLayoutBinding.
      case  LAYOUT_LISTITEMFIGURE0200BINTERNAL: {
        if ("layout/list_item_figure_0200_b_internal_0".equals(tag)) {
          return new ImageItemRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0200_b_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFIGURE0201A: {
        if ("layout/list_item_figure_0201_a_0".equals(tag)) {
          return new ListItemFigureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0201_a is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFIGURE0201AINTERNAL: {
        if ("layout/list_item_figure_0201_a_internal_0".equals(tag)) {
          return new ImageItemDetailLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0201_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFIGURE0202A: {
        if ("layout/list_item_figure_0202_a_0".equals(tag)) {
          return new ListItemFigureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0202_a is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFIGURE0202AINTERNAL: {
        if ("layout/list_item_figure_0202_a_internal_0".equals(tag)) {
          return new ImageItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_figure_0202_a_internal is invalid. Received: " + tag);
      }
      // list_item_picker, id 73, builds ListItemPickerBindingImpl. Its internal layout at 74
      // builds ImageItemBindingImpl3.
      case  LAYOUT_LISTITEMPICKER: {
        if ("layout/list_item_picker_0".equals(tag)) {
          return new ListItemPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPICKERINTERNAL: {
        if ("layout/list_item_picker_internal_0".equals(tag)) {
          return new ImageItemBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_picker_internal is invalid. Received: " + tag);
      }
      // overline_2 uses Overline2Binding2 and its internal layout uses TwoTextBindingImpl2. The
      // tag keeps the digit from the layout name, as in 'layout/overline_2_0'.
      case  LAYOUT_OVERLINE2: {
        if ("layout/overline_2_0".equals(tag)) {
          return new Overline2Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for overline_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERLINE2INTERNAL: {
        if ("layout/overline_2_internal_0".equals(tag)) {
          return new TwoTextBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for overline_2_internal is invalid. Received: " + tag);
      }
      // paragraph_a maps to ParagraphBindingImpl and paragraph_b to ParagraphBinding.
      // viewmodel_component_paragraph uses ParagraphBinding2 and viewmodel_component_paragraph_b
      // uses ParagraphBBindingImpl.
      case  LAYOUT_PARAGRAPHA: {
        if ("layout/paragraph_a_0".equals(tag)) {
          return new ParagraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paragraph_a is invalid. Received: " + tag);
      }
      // paragraph_a_internal yields TitleItemBinding.
      case  LAYOUT_PARAGRAPHAINTERNAL: {
        if ("layout/paragraph_a_internal_0".equals(tag)) {
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paragraph_a_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_PARAGRAPHB: {
        if ("layout/paragraph_b_0".equals(tag)) {
          return new ParagraphBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paragraph_b is invalid. Received: " + tag);
      }
      case  LAYOUT_PARAGRAPHBINTERNAL: {
        if ("layout/paragraph_b_internal_0".equals(tag)) {
          return new TextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paragraph_b_internal is invalid. Received: " + tag);
      }
      // progress_view, id 81, is one of two layouts in this helper without an internal companion.
      case  LAYOUT_PROGRESSVIEW: {
        if ("layout/progress_view_0".equals(tag)) {
          return new ProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPPROGRESSVIEW: {
        if ("layout/step_progress_view_0".equals(tag)) {
          return new StepProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for step_progress_view is invalid. Received: " + tag);
      }
      // text_view yields TextWidgetLayoutBinding and text_view_internal yields TextBinding.
      case  LAYOUT_TEXTVIEW: {
        if ("layout/text_view_0".equals(tag)) {
          return new TextWidgetLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTVIEWINTERNAL: {
        if ("layout/text_view_internal_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for text_view_internal is invalid. Received: " + tag);
      }
      // title_a yields TitleABinding, and its internal layout yields TextAppearanceBindingImpl.
      case  LAYOUT_TITLEA: {
        if ("layout/title_a_0".equals(tag)) {
          return new TitleABinding(component, view);
        }
        throw new IllegalArgumentException("The tag for title_a is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEAINTERNAL: {
        if ("layout/title_a_internal_0".equals(tag)) {
          return new TextAppearanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_a_internal is invalid. Received: " + tag);
      }
      // title_b and title_b_internal yield TitleBBindingImpl and TextViewBinding2. Id 88 closes
      // the non-viewmodel layouts.
      case  LAYOUT_TITLEB: {
        if ("layout/title_b_0".equals(tag)) {
          return new TitleBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_b is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEBINTERNAL: {
        if ("layout/title_b_internal_0".equals(tag)) {
          return new TextViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for title_b_internal is invalid. Received: " + tag);
      }
      // account_button yields AccountButtonBindingImpl, and the with_avatar variant just below
      // yields AccountButtonBindingImpl2.
      case  LAYOUT_VIEWMODELCOMPONENTACCOUNTBUTTON: {
        if ("layout/viewmodel_component_account_button_0".equals(tag)) {
          return new AccountButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_account_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTACCOUNTBUTTONWITHAVATAR: {
        if ("layout/viewmodel_component_account_button_with_avatar_0".equals(tag)) {
          return new AccountButtonBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_account_button_with_avatar is invalid. Received: " + tag);
      }
      // all_accounts yields AllAccountsComponentBindingImpl.
      case  LAYOUT_VIEWMODELCOMPONENTALLACCOUNTS: {
        if ("layout/viewmodel_component_all_accounts_0".equals(tag)) {
          return new AllAccountsComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_all_accounts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTAMOUNTINPUT: {
        if ("layout/viewmodel_component_amount_input_0".equals(tag)) {
          return new AmountInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_amount_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTBANNERMESSAGE: {
        if ("layout/viewmodel_component_banner_message_0".equals(tag)) {
          return new BannerMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_banner_message is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTBUTTONGROUP: {
        if ("layout/viewmodel_component_button_group_0".equals(tag)) {
          return new ButtonGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_button_group is invalid. Received: " + tag);
      }
      // button_primary yields ButtonBindingImpl. Its bottom and icon variants use
      // ButtonPrimaryBottomLayoutBinding and IconButtonBinding.
      case  LAYOUT_VIEWMODELCOMPONENTBUTTONPRIMARY: {
        if ("layout/viewmodel_component_button_primary_0".equals(tag)) {
          return new ButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_button_primary is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTBUTTONPRIMARYBOTTOM: {
        if ("layout/viewmodel_component_button_primary_bottom_0".equals(tag)) {
          return new ButtonPrimaryBottomLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_button_primary_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTBUTTONPRIMARYICON: {
        if ("layout/viewmodel_component_button_primary_icon_0".equals(tag)) {
          return new IconButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_button_primary_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARY: {
        if ("layout/viewmodel_component_button_secondary_0".equals(tag)) {
          return new ButtonSecondaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_button_secondary is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARYBOTTOM: {
        if ("layout/viewmodel_component_button_secondary_bottom_0".equals(tag)) {
          return new ButtonSecondaryBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_button_secondary_bottom is invalid. Received: " + tag);
      }
      // Id 100 is the last case here. button_secondary_small at 101 is handled by
      // internalGetViewDataBinding2.
      case  LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARYICON: {
        if ("layout/viewmodel_component_button_secondary_icon_0".equals(tag)) {
          return new ButtonSecondaryIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_button_secondary_icon is invalid. Received: " + tag);
      }
    }
    // As in the first helper, null is returned only for an id outside 51 to 100, and getDataBinder
    // does not route such ids here.
    return null;
  }

  /**
   * Handles ids 101 to 150, from button_secondary_small through list_cell_value. All of them are
   * viewmodel_component_ layouts, so each tag literal starts with 'layout/viewmodel_component_'.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: LayoutRes.viewmodel_component_button_secondary_small maps to 101, and (101-1)/50
      // = 2 selects this helper. The matching tag builds ButtonSecondarySmallBinding.
      case  LAYOUT_VIEWMODELCOMPONENTBUTTONSECONDARYSMALL: {
        if ("layout/viewmodel_component_button_secondary_small_0".equals(tag)) {
          return new ButtonSecondarySmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_button_secondary_small is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTBUTTONSMALL: {
        if ("layout/viewmodel_component_button_small_0".equals(tag)) {
          return new ButtonSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_button_small is invalid. Received: " + tag);
      }
      // viewmodel_component_caption is built as SmallComponentBindingImpl, while
      // viewmodel_component_small in the next helper uses SmallComponentBinding. These are
      // different classes bound to different layouts.
      case  LAYOUT_VIEWMODELCOMPONENTCAPTION: {
        if ("layout/viewmodel_component_caption_0".equals(tag)) {
          return new SmallComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_caption is invalid. Received: " + tag);
      }
      // caption_3 builds CaptionBindingImpl, and caption_centered builds CaptionCenteredBinding.
      case  LAYOUT_VIEWMODELCOMPONENTCAPTION3: {
        if ("layout/viewmodel_component_caption_3_0".equals(tag)) {
          return new CaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_caption_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTCAPTIONCENTERED: {
        if ("layout/viewmodel_component_caption_centered_0".equals(tag)) {
          return new CaptionCenteredBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_caption_centered is invalid. Received: " + tag);
      }
      // The three card_slim_text_icon layouts (plain, disabled and filled) each get their own
      // class. A view inflated from the filled layout carries the filled tag, so it would fail the
      // plain case if routed there.
      case  LAYOUT_VIEWMODELCOMPONENTCARDSLIMTEXTICON: {
        if ("layout/viewmodel_component_card_slim_text_icon_0".equals(tag)) {
          return new CardSlimTextIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_card_slim_text_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTCARDSLIMTEXTICONDISABLED: {
        if ("layout/viewmodel_component_card_slim_text_icon_disabled_0".equals(tag)) {
          return new CardSlimTextIconDisabledBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_card_slim_text_icon_disabled is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTCARDSLIMTEXTICONFILLED: {
        if ("layout/viewmodel_component_card_slim_text_icon_filled_0".equals(tag)) {
          return new CardSlimTextIconFilledBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_card_slim_text_icon_filled is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTDIAGONALSTACKEDIMAGESCENTERED: {
        if ("layout/viewmodel_component_diagonal_stacked_images_centered_0".equals(tag)) {
          return new DiagonalStackedImagesLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_diagonal_stacked_images_centered is invalid. Received: " + tag);
      }
      // The tag spells the resource name in full, while the case label is the constant for 110.
      // Both must refer to the same id for the lookup to reach this case.
      case  LAYOUT_VIEWMODELCOMPONENTDIVVYLISTCELLWITHPERCENT: {
        if ("layout/viewmodel_component_jalvotor_list_cell_with_percent_0".equals(tag)) {
          return new ListCellJalvotorPercentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_jalvotor_list_cell_with_percent is invalid. Received: " + tag);
      }
      // goal_card and goal_card_slim yield GoalCardBinding and GoalCardSlimBindingImpl.
      case  LAYOUT_VIEWMODELCOMPONENTGOALCARD: {
        if ("layout/viewmodel_component_goal_card_0".equals(tag)) {
          return new GoalCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_goal_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTGOALCARDSLIM: {
        if ("layout/viewmodel_component_goal_card_slim_0".equals(tag)) {
          return new GoalCardSlimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_goal_card_slim is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTGOALDETAILSPREDICTION: {
        if ("layout/viewmodel_component_goal_details_prediction_0".equals(tag)) {
          return new GoalDetailsPredictionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_goal_details_prediction is invalid. Received: " + tag);
      }
      // h1 yields H1Binding, and h1_title_figure yields H1TitleFigureBindingImpl.
      case  LAYOUT_VIEWMODELCOMPONENTH1: {
        if ("layout/viewmodel_component_h1_0".equals(tag)) {
          return new H1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_h1 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTH1TITLEFIGURE: {
        if ("layout/viewmodel_component_h1_title_figure_0".equals(tag)) {
          return new H1TitleFigureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_h1_title_figure is invalid. Received: " + tag);
      }
      // illustration and illustration_centered yield IllustrationBindingImpl and
      // IllustrationCenteredComponentBindingImpl.
      case  LAYOUT_VIEWMODELCOMPONENTILLUSTRATION: {
        if ("layout/viewmodel_component_illustration_0".equals(tag)) {
          return new IllustrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_illustration is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTILLUSTRATIONCENTERED: {
        if ("layout/viewmodel_component_illustration_centered_0".equals(tag)) {
          return new IllustrationCenteredComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_illustration_centered is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTIMAGE: {
        if ("layout/viewmodel_component_image_0".equals(tag)) {
          return new ImageComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_image is invalid. Received: " + tag);
      }
      // input_address yields InputAddressBinding.
      case  LAYOUT_VIEWMODELCOMPONENTINPUTADDRESS: {
        if ("layout/viewmodel_component_input_address_0".equals(tag)) {
          return new InputAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_input_address is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTACTIONIMAGE: {
        if ("layout/viewmodel_component_list_action_image_0".equals(tag)) {
          return new ListActionImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_action_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTACTIONIMAGEVALUE: {
        if ("layout/viewmodel_component_list_action_image_value_0".equals(tag)) {
          return new ListActionImageValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_action_image_value is invalid. Received: " + tag);
      }
      // list_cell_alt returns ListCellRightIconLayoutBinding, while list_cell_right_icon at 144
      // returns ListCellAltBinding. Check the case body rather than matching class names to layout
      // names.
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLALT: {
        if ("layout/viewmodel_component_list_cell_alt_0".equals(tag)) {
          return new ListCellRightIconLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_alt is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLBULLETED: {
        if ("layout/viewmodel_component_list_cell_bulleted_0".equals(tag)) {
          return new ListCellBulletedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_bulleted is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLCHECKBOXCOLLAPSIBLE: {
        if ("layout/viewmodel_component_list_cell_checkbox_collapsible_0".equals(tag)) {
          return new ListCellCheckboxCollapsibleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_checkbox_collapsible is invalid. Received: " + tag);
      }
      // list_cell_icon, icon_background, icon_sub and icon_value take 125 to 128, and each builds
      // its own class.
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLICON: {
        if ("layout/viewmodel_component_list_cell_icon_0".equals(tag)) {
          return new ListCellIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLICONBACKGROUND: {
        if ("layout/viewmodel_component_list_cell_icon_background_0".equals(tag)) {
          return new ListCellIconBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_icon_background is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLICONSUB: {
        if ("layout/viewmodel_component_list_cell_icon_sub_0".equals(tag)) {
          return new ListCellIconSubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_icon_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLICONVALUE: {
        if ("layout/viewmodel_component_list_cell_icon_value_0".equals(tag)) {
          return new ListCellIconValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_icon_value is invalid. Received: " + tag);
      }
      // list_cell_image, id 129, builds ListCellImageBindingImpl and begins the run of fifteen
      // image list cells.
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGE: {
        if ("layout/viewmodel_component_list_cell_image_0".equals(tag)) {
          return new ListCellImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image is invalid. Received: " + tag);
      }
      // image_checkbox yields ListCellImageCheckboxComponentBindingImpl, and image_sub_checkbox
      // further down yields ListCellImageSubCheckboxLayoutBinding.
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGECHECKBOX: {
        if ("layout/viewmodel_component_list_cell_image_checkbox_0".equals(tag)) {
          return new ListCellImageCheckboxComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEICONSUBRADIO: {
        if ("layout/viewmodel_component_list_cell_image_icon_sub_radio_0".equals(tag)) {
          return new ListCellImageIconSubRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_icon_sub_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGERADIO: {
        if ("layout/viewmodel_component_list_cell_image_radio_0".equals(tag)) {
          return new ListCellImageRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUB: {
        if ("layout/viewmodel_component_list_cell_image_sub_0".equals(tag)) {
          return new ListCellImageSubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBBADGE: {
        if ("layout/viewmodel_component_list_cell_image_sub_badge_0".equals(tag)) {
          return new ListCellImageSubBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_sub_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBCHECKBOX: {
        if ("layout/viewmodel_component_list_cell_image_sub_checkbox_0".equals(tag)) {
          return new ListCellImageSubCheckboxLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_sub_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBIMAGE: {
        if ("layout/viewmodel_component_list_cell_image_sub_image_0".equals(tag)) {
          return new ListCellImageSubImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_sub_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBRADIO: {
        if ("layout/viewmodel_component_list_cell_image_sub_radio_0".equals(tag)) {
          return new ListCellImageSubRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_sub_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBTOGGLE: {
        if ("layout/viewmodel_component_list_cell_image_sub_toggle_0".equals(tag)) {
          return new ListCellImageSubToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_sub_toggle is invalid. Received: " + tag);
      }
      // image_sub_value builds ListCellImageSubValueBindingImpl, and image_sub_value_sub builds
      // ListCellImageSubValueSubBinding.
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBVALUE: {
        if ("layout/viewmodel_component_list_cell_image_sub_value_0".equals(tag)) {
          return new ListCellImageSubValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_sub_value is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGESUBVALUESUB: {
        if ("layout/viewmodel_component_list_cell_image_sub_value_sub_0".equals(tag)) {
          return new ListCellImageSubValueSubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_sub_value_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGETOGGLE: {
        if ("layout/viewmodel_component_list_cell_image_toggle_0".equals(tag)) {
          return new ListCellImageToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEVALUE: {
        if ("layout/viewmodel_component_list_cell_image_value_0".equals(tag)) {
          return new ListCellImageValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_value is invalid. Received: " + tag);
      }
      // image_value_sub, id 143, builds ListCellImageValueSubComponentBindingImpl and ends the
      // image list cells.
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLIMAGEVALUESUB: {
        if ("layout/viewmodel_component_list_cell_image_value_sub_0".equals(tag)) {
          return new ListCellImageValueSubComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_image_value_sub is invalid. Received: " + tag);
      }
      // list_cell_right_icon builds ListCellAltBinding, the counterpart of the list_cell_alt case
      // above.
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLRIGHTICON: {
        if ("layout/viewmodel_component_list_cell_right_icon_0".equals(tag)) {
          return new ListCellAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_right_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLROUNDED: {
        if ("layout/viewmodel_component_list_cell_rounded_0".equals(tag)) {
          return new ListCellRoundedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_rounded is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLSUBTOGGLE: {
        if ("layout/viewmodel_component_list_cell_sub_toggle_0".equals(tag)) {
          return new ListCellSubToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_sub_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLTITLE: {
        if ("layout/viewmodel_component_list_cell_title_0".equals(tag)) {
          return new ListCellTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLTITLEALT: {
        if ("layout/viewmodel_component_list_cell_title_alt_0".equals(tag)) {
          return new ListCellTitleAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_title_alt is invalid. Received: " + tag);
      }
      // The tag keeps '_b_l60' from the layout name, and the class built is
      // ListCellTitleBL60LayoutBinding.
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLTITLEBL60: {
        if ("layout/viewmodel_component_list_cell_title_b_l60_0".equals(tag)) {
          return new ListCellTitleBL60LayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_title_b_l60 is invalid. Received: " + tag);
      }
      // Id 150 closes this helper and builds ListCellValueBinding2. list_cell_value_3 at 151
      // builds ListCellValueBinding in the next helper.
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLVALUE: {
        if ("layout/viewmodel_component_list_cell_value_0".equals(tag)) {
          return new ListCellValueBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_value is invalid. Received: " + tag);
      }
    }
    // Null is returned only for an id outside 101 to 150.
    return null;
  }

  /**
   * The last block covers ids 151 to 192 with 42 cases, fewer than 50. Ids 193 to 200 would
   * compute block 3 and fall through to null here.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: internal id 151 gives (151-1)/50 = 3, and the tag
      // 'layout/viewmodel_component_list_cell_value_3_0' then yields ListCellValueBinding.
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLVALUE3: {
        if ("layout/viewmodel_component_list_cell_value_3_0".equals(tag)) {
          return new ListCellValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_value_3 is invalid. Received: " + tag);
      }
      // list_cell_value_sub, id 152, builds ListCellValueSubBindingImpl.
      case  LAYOUT_VIEWMODELCOMPONENTLISTCELLVALUESUB: {
        if ("layout/viewmodel_component_list_cell_value_sub_0".equals(tag)) {
          return new ListCellValueSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_cell_value_sub is invalid. Received: " + tag);
      }
      // list_head_0100_a builds ListHead0100aBinding2, and list_head_0100_b builds
      // ListHead0100bBinding.
      case  LAYOUT_VIEWMODELCOMPONENTLISTHEAD0100A: {
        if ("layout/viewmodel_component_list_head_0100_a_0".equals(tag)) {
          return new ListHead0100aBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_head_0100_a is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTHEAD0100B: {
        if ("layout/viewmodel_component_list_head_0100_b_0".equals(tag)) {
          return new ListHead0100bBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_head_0100_b is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTHEAD0101A: {
        if ("layout/viewmodel_component_list_head_0101_a_0".equals(tag)) {
          return new ListHead0101aBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_head_0101_a is invalid. Received: " + tag);
      }
      // list_head_0200_a builds ListHead0200aComponentBindingImpl, while list_head_0300_a builds
      // ListHead0300aBinding2.
      case  LAYOUT_VIEWMODELCOMPONENTLISTHEAD0200A: {
        if ("layout/viewmodel_component_list_head_0200_a_0".equals(tag)) {
          return new ListHead0200aComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_head_0200_a is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTHEAD0300A: {
        if ("layout/viewmodel_component_list_head_0300_a_0".equals(tag)) {
          return new ListHead0300aBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_head_0300_a is invalid. Received: " + tag);
      }
      // The two figure heads, 0200_a and 0300_a, build ListHeadFigure0200aBinding and
      // ListHeadFigureBinding.
      case  LAYOUT_VIEWMODELCOMPONENTLISTHEADFIGURE0200A: {
        if ("layout/viewmodel_component_list_head_figure_0200_a_0".equals(tag)) {
          return new ListHeadFigure0200aBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_head_figure_0200_a is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTHEADFIGURE0300A: {
        if ("layout/viewmodel_component_list_head_figure_0300_a_0".equals(tag)) {
          return new ListHeadFigureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_head_figure_0300_a is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTSECTIONTITLESTACKEDIMAGES: {
        if ("layout/viewmodel_component_list_section_title_stacked_images_0".equals(tag)) {
          return new ListSectionTitleStackedImagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_section_title_stacked_images is invalid. Received: " + tag);
      }
      // list_title, list_title_two_rows and list_title_value take 161 to 163, each with its own
      // class.
      case  LAYOUT_VIEWMODELCOMPONENTLISTTITLE: {
        if ("layout/viewmodel_component_list_title_0".equals(tag)) {
          return new ListTitleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTTITLETWOROWS: {
        if ("layout/viewmodel_component_list_title_two_rows_0".equals(tag)) {
          return new ListTitleTwoRowsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_title_two_rows is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTLISTTITLEVALUE: {
        if ("layout/viewmodel_component_list_title_value_0".equals(tag)) {
          return new ListTitleValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_list_title_value is invalid. Received: " + tag);
      }
      // num_pad, id 164, builds NumPadBinding.
      case  LAYOUT_VIEWMODELCOMPONENTNUMPAD: {
        if ("layout/viewmodel_component_num_pad_0".equals(tag)) {
          return new NumPadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_num_pad is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTPARAGRAPH: {
        if ("layout/viewmodel_component_paragraph_0".equals(tag)) {
          return new ParagraphBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_paragraph is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTPARAGRAPHB: {
        if ("layout/viewmodel_component_paragraph_b_0".equals(tag)) {
          return new ParagraphBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_paragraph_b is invalid. Received: " + tag);
      }
      // quick_transfer and rule_with_goal_badge yield QuickTransferBinding and
      // RuleWithGoalBadgeBindingImpl.
      case  LAYOUT_VIEWMODELCOMPONENTQUICKTRANSFER: {
        if ("layout/viewmodel_component_quick_transfer_0".equals(tag)) {
          return new QuickTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_quick_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTRULEWITHGOALBADGE: {
        if ("layout/viewmodel_component_rule_with_goal_badge_0".equals(tag)) {
          return new RuleWithGoalBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_rule_with_goal_badge is invalid. Received: " + tag);
      }
      // shared_account_button builds SharedAccountButtonComponentBindingImpl, and its large_avatar
      // variant builds SharedAccountButtonLargeAvatarBinding.
      case  LAYOUT_VIEWMODELCOMPONENTSHAREDACCOUNTBUTTON: {
        if ("layout/viewmodel_component_shared_account_button_0".equals(tag)) {
          return new SharedAccountButtonComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_shared_account_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTSHAREDACCOUNTBUTTONLARGEAVATAR: {
        if ("layout/viewmodel_component_shared_account_button_large_avatar_0".equals(tag)) {
          return new SharedAccountButtonLargeAvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_shared_account_button_large_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTSMALL: {
        if ("layout/viewmodel_component_small_0".equals(tag)) {
          return new SmallComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_small is invalid. Received: " + tag);
      }
      // space, id 172, builds SpaceBinding.
      case  LAYOUT_VIEWMODELCOMPONENTSPACE: {
        if ("layout/viewmodel_component_space_0".equals(tag)) {
          return new SpaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_space is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTSPENDINGACCOUNTCARD: {
        if ("layout/viewmodel_component_spending_account_card_0".equals(tag)) {
          return new SpendingAccountCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_spending_account_card is invalid. Received: " + tag);
      }
      // squircle_image and stacked_images yield SquircleImageLayoutBinding and
      // StackedImagesBinding.
      case  LAYOUT_VIEWMODELCOMPONENTSQUIRCLEIMAGE: {
        if ("layout/viewmodel_component_squircle_image_0".equals(tag)) {
          return new SquircleImageLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_squircle_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTSTACKEDIMAGES: {
        if ("layout/viewmodel_component_stacked_images_0".equals(tag)) {
          return new StackedImagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_stacked_images is invalid. Received: " + tag);
      }
      // viewmodel_component_title, id 176, builds TitleComponentBinding and opens the fourteen
      // title variants.
      case  LAYOUT_VIEWMODELCOMPONENTTITLE: {
        if ("layout/viewmodel_component_title_0".equals(tag)) {
          return new TitleComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTITLEBUTTON: {
        if ("layout/viewmodel_component_title_button_0".equals(tag)) {
          return new TitleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTITLECENTERED: {
        if ("layout/viewmodel_component_title_centered_0".equals(tag)) {
          return new TitleCenteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_centered is invalid. Received: " + tag);
      }
      // The title_illustration layouts take 179 to 183 in five variants. Each builds its own
      // class, and each has a distinct tag that differs only in its suffix words.
      case  LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATION: {
        if ("layout/viewmodel_component_title_illustration_0".equals(tag)) {
          return new TitleIllustrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_illustration is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONRIGHTSUB: {
        if ("layout/viewmodel_component_title_illustration_right_sub_0".equals(tag)) {
          return new TitleIllustrationRightSubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_illustration_right_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONSUB: {
        if ("layout/viewmodel_component_title_illustration_sub_0".equals(tag)) {
          return new TitleIllustrationSubComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_illustration_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONSUBALT: {
        if ("layout/viewmodel_component_title_illustration_sub_alt_0".equals(tag)) {
          return new TitleIllustrationSubAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_illustration_sub_alt is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTITLEILLUSTRATIONSUBCAPTION: {
        if ("layout/viewmodel_component_title_illustration_sub_caption_0".equals(tag)) {
          return new TitleIllustrationSubCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_illustration_sub_caption is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTITLELARGE: {
        if ("layout/viewmodel_component_title_large_0".equals(tag)) {
          return new TitleLargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_large is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTITLEPARAGRAPH: {
        if ("layout/viewmodel_component_title_paragraph_0".equals(tag)) {
          return new TitleParagraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_paragraph is invalid. Received: " + tag);
      }
      // title_sub, title_sub_alt and title_sub_caption yield TitleSubComponentBinding,
      // TitleSubAltBinding and TitleSubCaptionBinding.
      case  LAYOUT_VIEWMODELCOMPONENTTITLESUB: {
        if ("layout/viewmodel_component_title_sub_0".equals(tag)) {
          return new TitleSubComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTITLESUBALT: {
        if ("layout/viewmodel_component_title_sub_alt_0".equals(tag)) {
          return new TitleSubAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_sub_alt is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTITLESUBCAPTION: {
        if ("layout/viewmodel_component_title_sub_caption_0".equals(tag)) {
          return new TitleSubCaptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_sub_caption is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTITLEUTILITY: {
        if ("layout/viewmodel_component_title_utility_0".equals(tag)) {
          return new TitleUtilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_title_utility is invalid. Received: " + tag);
      }
      // transaction_item and transfer_flow_images yield TransactionItemBinding and
      // TransferFlowImagesBindingImpl.
      case  LAYOUT_VIEWMODELCOMPONENTTRANSACTIONITEM: {
        if ("layout/viewmodel_component_transaction_item_0".equals(tag)) {
          return new TransactionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_transaction_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELCOMPONENTTRANSFERFLOWIMAGES: {
        if ("layout/viewmodel_component_transfer_flow_images_0".equals(tag)) {
          return new TransferFlowImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_transfer_flow_images is invalid. Received: " + tag);
      }
      // Id 192 is the highest assigned, and (192-1)/50 = 3. A new layout would take 193, and its
      // case belongs here as long as its id stays at or below 200.
      case  LAYOUT_VIEWMODELCOMPONENTZEROSTATE: {
        if ("layout/viewmodel_component_zero_state_0".equals(tag)) {
          return new ZeroStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewmodel_component_zero_state is invalid. Received: " + tag);
      }
    }
    // Null is returned only for an id outside 151 to 192. getDataBinder sends only such ids here
    // when the lookup holds them.
    return null;
  }

  /**
   * Entry point for a single root view. It turns the LayoutRes id into an internal id, requires a
   * non-null tag and picks a helper by block. It returns null when the layout id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException from a helper when the tag belongs to another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so a layout id not put in the static block
    // yields 0 and the whole body is skipped.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are stored, so this test separates owned layouts from others. Unknown
    // ids fall to the final return null rather than throwing.
    if(internalId > 0) {
      // The tag comes from the given root view. The helpers compare it with the tag literal
      // recorded for the layout.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected before dispatch, so the helpers never see null. This check
        // applies to every owned layout, whatever its block.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper method covers a block of 50 internal layout ids.
      switch((internalId - 1) / 50) {
        // Example: internal id 37 gives (37-1)/50 = 36/50 = 0, because integer division drops the
        // fraction. Id 37 therefore goes to internalGetViewDataBinding0.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 100 give 1; for example, id 75 gives 74/50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Ids 101 to 150 give 2; for example, id 113 gives 112/50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Ids 151 to 200 give 3. With 192 ids defined, only 151 to 192 reach real cases.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids this mapper does not hold, and for any block outside 0 to 3, which no
    // defined id produces.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its LayoutRes id. It returns 0 for null or for a
   * tag not in InnerLayoutIdLookup.sKeys, the same value the forward lookup uses for an unknown
   * layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tested before touching the holder, so a null tag returns without reading sKeys and without
    // initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and fills its 192 entries, and later
    // calls reuse the table. Keys match exactly: 'layout/h2_a_0' gives LayoutRes.h2_a, while
    // 'layout/h2_a' without the suffix gives null and therefore 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the absent case is mapped to 0
    // before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a binding spread over several root views. For a non-empty array it looks up the
   * internal id and, for an owned layout, requires a tag on the first view. Every call that does
   * not throw returns null, since no code here builds a binding from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when it
    // exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the tags of the other views are not.
      Object tag = views[0].getTag();
      if(tag == null) {
        // Uses the same message and exception type as the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the mappers of other modules so that the data binding library can consult them as
   * well. A new ArrayList is built on every call, so a caller can change it without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five adds below: one library mapper and four mappers
    // whose packages share this class's top-level package prefix.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The library's base adapters mapper. It is named in full because each dependency class has
    // the same simple name, DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each of the four project mappers is a new instance, and this class keeps no reference to any
    // of them after returning.
    result.add(new com.torrevik.architecture.DataBinderMapperImpl());
    result.add(new com.torrevik.data.api.DataBinderMapperImpl());
    result.add(new com.torrevik.data.models.DataBinderMapperImpl());
    result.add(new com.torrevik.essentials.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates a bindable property id to its name. It returns null for any id other than 0 and 1,
   * because SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Reading idToName here is what first initializes BrIdNameHolder.
    return BrIdNameHolder.idToName.get(id);
  }

  /**
   * Holds a static table that the JVM builds when a static field of the class is first read. The
   * map is therefore not created until a name is requested.
   */
  private static class  BrIdNameHolder {
    /**
     * Capacity 2 for the two entries below; keys are property ids and values are their names.
     */
    static final SparseArray<String> idToName = new SparseArray<String>(2);
    static {
      // Id 0 is named _all, so convertBrIdToString(0) returns this string.
      idToName.put(0, "_all");
      // Id 1 is named viewModel. convertBrIdToString(1) returns it, while convertBrIdToString(2)
      // returns null.
      idToName.put(1, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table used only by getLayoutId. It is built lazily, like
   * BrIdNameHolder, so calls to getDataBinder never build it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 192 keys, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. Each key is the same
     * string the helper case for that layout compares the root tag against, so getLayoutId and
     * getDataBinder agree on which tag belongs to which layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(192);
    static {
      // Example: 'layout/caption_a_0' returns LayoutRes.caption_a. That id maps to internal id 1
      // and then, in internalGetViewDataBinding0, to CaptionABindingImpl, completing the path from
      // tag to binding.
      sKeys.put("layout/caption_a_0", LayoutRes.caption_a);
      sKeys.put("layout/caption_a_internal_0", LayoutRes.caption_a_internal);
      sKeys.put("layout/caption_b_0", LayoutRes.caption_b);
      sKeys.put("layout/caption_b_internal_0", LayoutRes.caption_b_internal);
      // The key for the prefix-free goal details layout differs from the viewmodel one by
      // 'layout/viewmodel_', and the two resolve to separate LayoutRes ids.
      sKeys.put("layout/component_goal_details_prediction_0", LayoutRes.component_goal_details_prediction);
      sKeys.put("layout/goal_action_card_0", LayoutRes.goal_action_card);
      sKeys.put("layout/goal_action_card_internal_0", LayoutRes.goal_action_card_internal);
      sKeys.put("layout/h2_a_0", LayoutRes.h2_a);
      sKeys.put("layout/h2_a_internal_0", LayoutRes.h2_a_internal);
      sKeys.put("layout/h2_subhead_a_0", LayoutRes.h2_subhead_a);
      sKeys.put("layout/h2_subhead_a_internal_0", LayoutRes.h2_subhead_a_internal);
      sKeys.put("layout/h2_title_a_0", LayoutRes.h2_title_a);
      sKeys.put("layout/h2_title_a_internal_0", LayoutRes.h2_title_a_internal);
      sKeys.put("layout/h2_title_figure_a_0", LayoutRes.h2_title_figure_a);
      sKeys.put("layout/h2_title_figure_a_internal_0", LayoutRes.h2_title_figure_a_internal);
      sKeys.put("layout/h2_title_subtitle_a_0", LayoutRes.h2_title_subtitle_a);
      sKeys.put("layout/h2_title_subtitle_a_internal_0", LayoutRes.h2_title_subtitle_a_internal);
      sKeys.put("layout/h2_title_subtitle_figure_a_0", LayoutRes.h2_title_subtitle_figure_a);
      sKeys.put("layout/h2_title_subtitle_figure_a_internal_0", LayoutRes.h2_title_subtitle_figure_a_internal);
      // 'layout/image_0' is matched exactly. It does not catch 'layout/image_v2_0' or
      // 'layout/image_internal_0', which have their own keys.
      sKeys.put("layout/image_0", LayoutRes.image);
      sKeys.put("layout/image_head_48_0", LayoutRes.image_head_48);
      sKeys.put("layout/image_head_48_internal_0", LayoutRes.image_head_48_internal);
      sKeys.put("layout/image_head_64_0", LayoutRes.image_head_64);
      sKeys.put("layout/image_head_64_internal_0", LayoutRes.image_head_64_internal);
      sKeys.put("layout/image_internal_0", LayoutRes.image_internal);
      sKeys.put("layout/image_v2_0", LayoutRes.image_v2);
      sKeys.put("layout/image_v2_internal_0", LayoutRes.image_v2_internal);
      sKeys.put("layout/input_item_0", LayoutRes.input_item);
      sKeys.put("layout/input_item_internal_0", LayoutRes.input_item_internal);
      sKeys.put("layout/list_action_0100_a_0", LayoutRes.list_action_0100_a);
      sKeys.put("layout/list_action_0100_a_internal_0", LayoutRes.list_action_0100_a_internal);
      // The only internal-only key. getLayoutId returns LayoutRes.list_button_md_outlined_internal
      // for it, and that id maps to internal id 32.
      sKeys.put("layout/list_button_md_outlined_internal_0", LayoutRes.list_button_md_outlined_internal);
      sKeys.put("layout/list_item_0100_a_0", LayoutRes.list_item_0100_a);
      sKeys.put("layout/list_item_0100_a_internal_0", LayoutRes.list_item_0100_a_internal);
      sKeys.put("layout/list_item_0100_b_0", LayoutRes.list_item_0100_b);
      sKeys.put("layout/list_item_0100_b_internal_0", LayoutRes.list_item_0100_b_internal);
      sKeys.put("layout/list_item_0100_c_0", LayoutRes.list_item_0100_c);
      sKeys.put("layout/list_item_0100_c_internal_0", LayoutRes.list_item_0100_c_internal);
      sKeys.put("layout/list_item_0101_a_0", LayoutRes.list_item_0101_a);
      sKeys.put("layout/list_item_0101_a_internal_0", LayoutRes.list_item_0101_a_internal);
      sKeys.put("layout/list_item_0102_a_0", LayoutRes.list_item_0102_a);
      sKeys.put("layout/list_item_0102_a_internal_0", LayoutRes.list_item_0102_a_internal);
      sKeys.put("layout/list_item_0200_a_0", LayoutRes.list_item_0200_a);
      sKeys.put("layout/list_item_0200_a_internal_0", LayoutRes.list_item_0200_a_internal);
      sKeys.put("layout/list_item_0200_b_0", LayoutRes.list_item_0200_b);
      sKeys.put("layout/list_item_0200_b_internal_0", LayoutRes.list_item_0200_b_internal);
      sKeys.put("layout/list_item_0201_a_0", LayoutRes.list_item_0201_a);
      sKeys.put("layout/list_item_0201_a_internal_0", LayoutRes.list_item_0201_a_internal);
      sKeys.put("layout/list_item_0201_b_0", LayoutRes.list_item_0201_b);
      sKeys.put("layout/list_item_0201_b_internal_0", LayoutRes.list_item_0201_b_internal);
      // list_item_0202_a's key resolves to the layout whose internal id, 51, is the first of block
      // 1.
      sKeys.put("layout/list_item_0202_a_0", LayoutRes.list_item_0202_a);
      sKeys.put("layout/list_item_0202_a_internal_0", LayoutRes.list_item_0202_a_internal);
      sKeys.put("layout/list_item_banner_card_0", LayoutRes.list_item_banner_card);
      // Both digits appear in this key: the _2 from the layout name and the _0 suffix that every
      // key carries.
      sKeys.put("layout/list_item_banner_card_2_0", LayoutRes.list_item_banner_card_2);
      sKeys.put("layout/list_item_banner_card_internal_0", LayoutRes.list_item_banner_card_internal);
      sKeys.put("layout/list_item_banner_card_internal_2_0", LayoutRes.list_item_banner_card_internal_2);
      sKeys.put("layout/list_item_banner_card_onboarding_0", LayoutRes.list_item_banner_card_onboarding);
      // The words here run banner_onboarding_card, unlike banner_card_onboarding in the base key
      // just above. Both are exact keys, so neither order matches the other's tag.
      sKeys.put("layout/list_item_banner_onboarding_card_internal_0", LayoutRes.list_item_banner_onboarding_card_internal);
      sKeys.put("layout/list_item_figure_0100_a_0", LayoutRes.list_item_figure_0100_a);
      sKeys.put("layout/list_item_figure_0100_a_internal_0", LayoutRes.list_item_figure_0100_a_internal);
      sKeys.put("layout/list_item_figure_0101_a_0", LayoutRes.list_item_figure_0101_a);
      sKeys.put("layout/list_item_figure_0101_a_internal_0", LayoutRes.list_item_figure_0101_a_internal);
      sKeys.put("layout/list_item_figure_0102_a_0", LayoutRes.list_item_figure_0102_a);
      sKeys.put("layout/list_item_figure_0102_a_internal_0", LayoutRes.list_item_figure_0102_a_internal);
      sKeys.put("layout/list_item_figure_0200_a_0", LayoutRes.list_item_figure_0200_a);
      sKeys.put("layout/list_item_figure_0200_a_internal_0", LayoutRes.list_item_figure_0200_a_internal);
      sKeys.put("layout/list_item_figure_0200_b_0", LayoutRes.list_item_figure_0200_b);
      sKeys.put("layout/list_item_figure_0200_b_internal_0", LayoutRes.list_item_figure_0200_b_internal);
      sKeys.put("layout/list_item_figure_0201_a_0", LayoutRes.list_item_figure_0201_a);
      sKeys.put("layout/list_item_figure_0201_a_internal_0", LayoutRes.list_item_figure_0201_a_internal);
      sKeys.put("layout/list_item_figure_0202_a_0", LayoutRes.list_item_figure_0202_a);
      sKeys.put("layout/list_item_figure_0202_a_internal_0", LayoutRes.list_item_figure_0202_a_internal);
      sKeys.put("layout/list_item_picker_0", LayoutRes.list_item_picker);
      sKeys.put("layout/list_item_picker_internal_0", LayoutRes.list_item_picker_internal);
      sKeys.put("layout/overline_2_0", LayoutRes.overline_2);
      sKeys.put("layout/overline_2_internal_0", LayoutRes.overline_2_internal);
      sKeys.put("layout/paragraph_a_0", LayoutRes.paragraph_a);
      sKeys.put("layout/paragraph_a_internal_0", LayoutRes.paragraph_a_internal);
      sKeys.put("layout/paragraph_b_0", LayoutRes.paragraph_b);
      sKeys.put("layout/paragraph_b_internal_0", LayoutRes.paragraph_b_internal);
      // progress_view and step_progress_view have keys without any internal companion, matching
      // ids 81 and 82.
      sKeys.put("layout/progress_view_0", LayoutRes.progress_view);
      sKeys.put("layout/step_progress_view_0", LayoutRes.step_progress_view);
      sKeys.put("layout/text_view_0", LayoutRes.text_view);
      sKeys.put("layout/text_view_internal_0", LayoutRes.text_view_internal);
      sKeys.put("layout/title_a_0", LayoutRes.title_a);
      sKeys.put("layout/title_a_internal_0", LayoutRes.title_a_internal);
      sKeys.put("layout/title_b_0", LayoutRes.title_b);
      sKeys.put("layout/title_b_internal_0", LayoutRes.title_b_internal);
      // This is the first viewmodel key. It resolves to the layout whose internal id, 89, still
      // lies in block 1.
      sKeys.put("layout/viewmodel_component_account_button_0", LayoutRes.viewmodel_component_account_button);
      sKeys.put("layout/viewmodel_component_account_button_with_avatar_0", LayoutRes.viewmodel_component_account_button_with_avatar);
      sKeys.put("layout/viewmodel_component_all_accounts_0", LayoutRes.viewmodel_component_all_accounts);
      sKeys.put("layout/viewmodel_component_amount_input_0", LayoutRes.viewmodel_component_amount_input);
      sKeys.put("layout/viewmodel_component_banner_message_0", LayoutRes.viewmodel_component_banner_message);
      sKeys.put("layout/viewmodel_component_button_group_0", LayoutRes.viewmodel_component_button_group);
      sKeys.put("layout/viewmodel_component_button_primary_0", LayoutRes.viewmodel_component_button_primary);
      sKeys.put("layout/viewmodel_component_button_primary_bottom_0", LayoutRes.viewmodel_component_button_primary_bottom);
      sKeys.put("layout/viewmodel_component_button_primary_icon_0", LayoutRes.viewmodel_component_button_primary_icon);
      sKeys.put("layout/viewmodel_component_button_secondary_0", LayoutRes.viewmodel_component_button_secondary);
      sKeys.put("layout/viewmodel_component_button_secondary_bottom_0", LayoutRes.viewmodel_component_button_secondary_bottom);
      sKeys.put("layout/viewmodel_component_button_secondary_icon_0", LayoutRes.viewmodel_component_button_secondary_icon);
      // The button_secondary_small key resolves to the layout with internal id 101, the first of
      // block 2.
      sKeys.put("layout/viewmodel_component_button_secondary_small_0", LayoutRes.viewmodel_component_button_secondary_small);
      sKeys.put("layout/viewmodel_component_button_small_0", LayoutRes.viewmodel_component_button_small);
      sKeys.put("layout/viewmodel_component_caption_0", LayoutRes.viewmodel_component_caption);
      sKeys.put("layout/viewmodel_component_caption_3_0", LayoutRes.viewmodel_component_caption_3);
      sKeys.put("layout/viewmodel_component_caption_centered_0", LayoutRes.viewmodel_component_caption_centered);
      sKeys.put("layout/viewmodel_component_card_slim_text_icon_0", LayoutRes.viewmodel_component_card_slim_text_icon);
      sKeys.put("layout/viewmodel_component_card_slim_text_icon_disabled_0", LayoutRes.viewmodel_component_card_slim_text_icon_disabled);
      sKeys.put("layout/viewmodel_component_card_slim_text_icon_filled_0", LayoutRes.viewmodel_component_card_slim_text_icon_filled);
      sKeys.put("layout/viewmodel_component_diagonal_stacked_images_centered_0", LayoutRes.viewmodel_component_diagonal_stacked_images_centered);
      // This key spells the resource name that the constant for 110 is registered against.
      // getLayoutId returns that resource id, and getDataBinder then routes it to block (110-1)/50
      // = 2.
      sKeys.put("layout/viewmodel_component_jalvotor_list_cell_with_percent_0", LayoutRes.viewmodel_component_jalvotor_list_cell_with_percent);
      sKeys.put("layout/viewmodel_component_goal_card_0", LayoutRes.viewmodel_component_goal_card);
      sKeys.put("layout/viewmodel_component_goal_card_slim_0", LayoutRes.viewmodel_component_goal_card_slim);
      sKeys.put("layout/viewmodel_component_goal_details_prediction_0", LayoutRes.viewmodel_component_goal_details_prediction);
      sKeys.put("layout/viewmodel_component_h1_0", LayoutRes.viewmodel_component_h1);
      sKeys.put("layout/viewmodel_component_h1_title_figure_0", LayoutRes.viewmodel_component_h1_title_figure);
      sKeys.put("layout/viewmodel_component_illustration_0", LayoutRes.viewmodel_component_illustration);
      sKeys.put("layout/viewmodel_component_illustration_centered_0", LayoutRes.viewmodel_component_illustration_centered);
      sKeys.put("layout/viewmodel_component_image_0", LayoutRes.viewmodel_component_image);
      sKeys.put("layout/viewmodel_component_input_address_0", LayoutRes.viewmodel_component_input_address);
      sKeys.put("layout/viewmodel_component_list_action_image_0", LayoutRes.viewmodel_component_list_action_image);
      sKeys.put("layout/viewmodel_component_list_action_image_value_0", LayoutRes.viewmodel_component_list_action_image_value);
      // The list_cell_alt and list_cell_right_icon keys below each return their own LayoutRes id.
      // Which binding class each layout gets is decided later, in the helper cases.
      sKeys.put("layout/viewmodel_component_list_cell_alt_0", LayoutRes.viewmodel_component_list_cell_alt);
      sKeys.put("layout/viewmodel_component_list_cell_bulleted_0", LayoutRes.viewmodel_component_list_cell_bulleted);
      sKeys.put("layout/viewmodel_component_list_cell_checkbox_collapsible_0", LayoutRes.viewmodel_component_list_cell_checkbox_collapsible);
      sKeys.put("layout/viewmodel_component_list_cell_icon_0", LayoutRes.viewmodel_component_list_cell_icon);
      sKeys.put("layout/viewmodel_component_list_cell_icon_background_0", LayoutRes.viewmodel_component_list_cell_icon_background);
      sKeys.put("layout/viewmodel_component_list_cell_icon_sub_0", LayoutRes.viewmodel_component_list_cell_icon_sub);
      sKeys.put("layout/viewmodel_component_list_cell_icon_value_0", LayoutRes.viewmodel_component_list_cell_icon_value);
      sKeys.put("layout/viewmodel_component_list_cell_image_0", LayoutRes.viewmodel_component_list_cell_image);
      sKeys.put("layout/viewmodel_component_list_cell_image_checkbox_0", LayoutRes.viewmodel_component_list_cell_image_checkbox);
      sKeys.put("layout/viewmodel_component_list_cell_image_icon_sub_radio_0", LayoutRes.viewmodel_component_list_cell_image_icon_sub_radio);
      sKeys.put("layout/viewmodel_component_list_cell_image_radio_0", LayoutRes.viewmodel_component_list_cell_image_radio);
      sKeys.put("layout/viewmodel_component_list_cell_image_sub_0", LayoutRes.viewmodel_component_list_cell_image_sub);
      sKeys.put("layout/viewmodel_component_list_cell_image_sub_badge_0", LayoutRes.viewmodel_component_list_cell_image_sub_badge);
      sKeys.put("layout/viewmodel_component_list_cell_image_sub_checkbox_0", LayoutRes.viewmodel_component_list_cell_image_sub_checkbox);
      sKeys.put("layout/viewmodel_component_list_cell_image_sub_image_0", LayoutRes.viewmodel_component_list_cell_image_sub_image);
      sKeys.put("layout/viewmodel_component_list_cell_image_sub_radio_0", LayoutRes.viewmodel_component_list_cell_image_sub_radio);
      sKeys.put("layout/viewmodel_component_list_cell_image_sub_toggle_0", LayoutRes.viewmodel_component_list_cell_image_sub_toggle);
      sKeys.put("layout/viewmodel_component_list_cell_image_sub_value_0", LayoutRes.viewmodel_component_list_cell_image_sub_value);
      sKeys.put("layout/viewmodel_component_list_cell_image_sub_value_sub_0", LayoutRes.viewmodel_component_list_cell_image_sub_value_sub);
      sKeys.put("layout/viewmodel_component_list_cell_image_toggle_0", LayoutRes.viewmodel_component_list_cell_image_toggle);
      sKeys.put("layout/viewmodel_component_list_cell_image_value_0", LayoutRes.viewmodel_component_list_cell_image_value);
      sKeys.put("layout/viewmodel_component_list_cell_image_value_sub_0", LayoutRes.viewmodel_component_list_cell_image_value_sub);
      sKeys.put("layout/viewmodel_component_list_cell_right_icon_0", LayoutRes.viewmodel_component_list_cell_right_icon);
      sKeys.put("layout/viewmodel_component_list_cell_rounded_0", LayoutRes.viewmodel_component_list_cell_rounded);
      sKeys.put("layout/viewmodel_component_list_cell_sub_toggle_0", LayoutRes.viewmodel_component_list_cell_sub_toggle);
      sKeys.put("layout/viewmodel_component_list_cell_title_0", LayoutRes.viewmodel_component_list_cell_title);
      sKeys.put("layout/viewmodel_component_list_cell_title_alt_0", LayoutRes.viewmodel_component_list_cell_title_alt);
      // '_b_l60' is part of the layout name and appears in both this key and the helper's tag
      // literal.
      sKeys.put("layout/viewmodel_component_list_cell_title_b_l60_0", LayoutRes.viewmodel_component_list_cell_title_b_l60);
      sKeys.put("layout/viewmodel_component_list_cell_value_0", LayoutRes.viewmodel_component_list_cell_value);
      // The list_cell_value_3 key returns the id that maps to 151, the first entry of block 3.
      sKeys.put("layout/viewmodel_component_list_cell_value_3_0", LayoutRes.viewmodel_component_list_cell_value_3);
      sKeys.put("layout/viewmodel_component_list_cell_value_sub_0", LayoutRes.viewmodel_component_list_cell_value_sub);
      sKeys.put("layout/viewmodel_component_list_head_0100_a_0", LayoutRes.viewmodel_component_list_head_0100_a);
      sKeys.put("layout/viewmodel_component_list_head_0100_b_0", LayoutRes.viewmodel_component_list_head_0100_b);
      sKeys.put("layout/viewmodel_component_list_head_0101_a_0", LayoutRes.viewmodel_component_list_head_0101_a);
      sKeys.put("layout/viewmodel_component_list_head_0200_a_0", LayoutRes.viewmodel_component_list_head_0200_a);
      sKeys.put("layout/viewmodel_component_list_head_0300_a_0", LayoutRes.viewmodel_component_list_head_0300_a);
      sKeys.put("layout/viewmodel_component_list_head_figure_0200_a_0", LayoutRes.viewmodel_component_list_head_figure_0200_a);
      sKeys.put("layout/viewmodel_component_list_head_figure_0300_a_0", LayoutRes.viewmodel_component_list_head_figure_0300_a);
      sKeys.put("layout/viewmodel_component_list_section_title_stacked_images_0", LayoutRes.viewmodel_component_list_section_title_stacked_images);
      sKeys.put("layout/viewmodel_component_list_title_0", LayoutRes.viewmodel_component_list_title);
      sKeys.put("layout/viewmodel_component_list_title_two_rows_0", LayoutRes.viewmodel_component_list_title_two_rows);
      sKeys.put("layout/viewmodel_component_list_title_value_0", LayoutRes.viewmodel_component_list_title_value);
      sKeys.put("layout/viewmodel_component_num_pad_0", LayoutRes.viewmodel_component_num_pad);
      sKeys.put("layout/viewmodel_component_paragraph_0", LayoutRes.viewmodel_component_paragraph);
      sKeys.put("layout/viewmodel_component_paragraph_b_0", LayoutRes.viewmodel_component_paragraph_b);
      sKeys.put("layout/viewmodel_component_quick_transfer_0", LayoutRes.viewmodel_component_quick_transfer);
      sKeys.put("layout/viewmodel_component_rule_with_goal_badge_0", LayoutRes.viewmodel_component_rule_with_goal_badge);
      sKeys.put("layout/viewmodel_component_shared_account_button_0", LayoutRes.viewmodel_component_shared_account_button);
      sKeys.put("layout/viewmodel_component_shared_account_button_large_avatar_0", LayoutRes.viewmodel_component_shared_account_button_large_avatar);
      sKeys.put("layout/viewmodel_component_small_0", LayoutRes.viewmodel_component_small);
      sKeys.put("layout/viewmodel_component_space_0", LayoutRes.viewmodel_component_space);
      sKeys.put("layout/viewmodel_component_spending_account_card_0", LayoutRes.viewmodel_component_spending_account_card);
      sKeys.put("layout/viewmodel_component_squircle_image_0", LayoutRes.viewmodel_component_squircle_image);
      sKeys.put("layout/viewmodel_component_stacked_images_0", LayoutRes.viewmodel_component_stacked_images);
      // The title key opens the fourteen title variants, whose ids 176 to 189 all resolve in
      // internalGetViewDataBinding3.
      sKeys.put("layout/viewmodel_component_title_0", LayoutRes.viewmodel_component_title);
      sKeys.put("layout/viewmodel_component_title_button_0", LayoutRes.viewmodel_component_title_button);
      sKeys.put("layout/viewmodel_component_title_centered_0", LayoutRes.viewmodel_component_title_centered);
      sKeys.put("layout/viewmodel_component_title_illustration_0", LayoutRes.viewmodel_component_title_illustration);
      sKeys.put("layout/viewmodel_component_title_illustration_right_sub_0", LayoutRes.viewmodel_component_title_illustration_right_sub);
      sKeys.put("layout/viewmodel_component_title_illustration_sub_0", LayoutRes.viewmodel_component_title_illustration_sub);
      sKeys.put("layout/viewmodel_component_title_illustration_sub_alt_0", LayoutRes.viewmodel_component_title_illustration_sub_alt);
      sKeys.put("layout/viewmodel_component_title_illustration_sub_caption_0", LayoutRes.viewmodel_component_title_illustration_sub_caption);
      sKeys.put("layout/viewmodel_component_title_large_0", LayoutRes.viewmodel_component_title_large);
      sKeys.put("layout/viewmodel_component_title_paragraph_0", LayoutRes.viewmodel_component_title_paragraph);
      sKeys.put("layout/viewmodel_component_title_sub_0", LayoutRes.viewmodel_component_title_sub);
      sKeys.put("layout/viewmodel_component_title_sub_alt_0", LayoutRes.viewmodel_component_title_sub_alt);
      sKeys.put("layout/viewmodel_component_title_sub_caption_0", LayoutRes.viewmodel_component_title_sub_caption);
      sKeys.put("layout/viewmodel_component_title_utility_0", LayoutRes.viewmodel_component_title_utility);
      sKeys.put("layout/viewmodel_component_transaction_item_0", LayoutRes.viewmodel_component_transaction_item);
      sKeys.put("layout/viewmodel_component_transfer_flow_images_0", LayoutRes.viewmodel_component_transfer_flow_images);
      // This is the last of the 192 keys. A new layout needs a key here as well as its constant,
      // its put and its case, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/viewmodel_component_zero_state_0", LayoutRes.viewmodel_component_zero_state);
    }
  }
}
