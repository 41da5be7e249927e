/*
 * Turns an inflated layout's root view into its typed data-binding object for twenty layouts of
 * this module, and resolves a view's tag string back to the layout id. A caller can pass a tag to
 * getLayoutId to get an R.layout id, then pass that id and the view to getDataBinder. That method
 * translates the id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's
 * tag against the one string expected for that layout, and constructs the matching binding class.
 * All lookup tables are static, filled once by static initializers, and only read afterwards. The
 * module declares no dependent mappers.
 */
package com.torrevik.melnofen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.bindings.ApproveInvitationHeaderBindingImpl;
import app.bindings.DetailsHeaderBinding;
import app.bindings.DetailsHeaderInvitePartnerBinding;
import app.bindings.DetailsHeaderSelectBinding;
import app.bindings.MelnoFenSectionHeaderBinding;
import app.bindings.EmptyListToggleBinding;
import app.bindings.HandleInvitationBottomSheetBindingImpl;
import app.bindings.HeaderImagesBinding;
import app.bindings.ImageTitleSubtitleBindingImpl;
import app.bindings.InfoBottomSheetBindingImpl;
import app.bindings.InviteForAlbeTorHeaderBindingImpl;
import app.bindings.InviteForAlbeTorTextBindingImpl;
import app.bindings.ListHead2BindingImpl;
import app.bindings.SetupFooterBindingImpl;
import app.bindings.SetupHeaderBindingImpl;
import app.bindings.TitleParagraphBinding2;
import app.bindings.TransactionsLockedBindingImpl;
import app.bindings.ConfirmUnshareBottomSheetBindingImpl;
import app.onboarding.binding.InviteInfoBottomSheetBindingImpl;
import app.onboarding.binding.MelnoFenInfoBottomSheetBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * must stay free to mean "not a layout of this mapper". Each number must be unique across the
   * twenty constants and must appear as exactly one case in getDataBinder.
   */
  private static final int LAYOUT_CONFIRMUNSHAREBOTTOMSHEET = 1;

  private static final int LAYOUT_FRAGMENTHANDLEINVITATIONBOTTOMSHEET = 2;

  private static final int LAYOUT_INFOBOTTOMSHEET = 3;

  private static final int LAYOUT_VIEWMODELCOMPONENTAPPROVEINVITATIONHEADER = 4;

  private static final int LAYOUT_VIEWMODELCOMPONENTDETAILSHEADERSELECT = 5;

  private static final int LAYOUT_VIEWMODELCOMPONENTDREAMTEAMHEADER = 6;

  private static final int LAYOUT_VIEWMODELCOMPONENTDREAMTEAMHEADERINVITEPARTNER = 7;

  private static final int LAYOUT_VIEWMODELCOMPONENTDREAMTEAMSECTIONHEADER = 8;

  private static final int LAYOUT_VIEWMODELCOMPONENTEMPTYLISTTOGGLE = 9;

  private static final int LAYOUT_VIEWMODELCOMPONENTHEADERIMAGES = 10;

  private static final int LAYOUT_VIEWMODELCOMPONENTINVITEFORSHAREDGOALSHEADER = 11;

  private static final int LAYOUT_VIEWMODELCOMPONENTINVITEFORSHAREDGOALSTEXT = 12;

  private static final int LAYOUT_VIEWMODELCOMPONENTLISTHEAD2FIGURE0200A = 13;

  private static final int LAYOUT_VIEWMODELCOMPONENTSETUPFOOTER = 14;

  private static final int LAYOUT_VIEWMODELCOMPONENTSETUPHEADER = 15;

  private static final int LAYOUT_VIEWMODELCOMPONENTTRANSACTIONSLOCKED = 16;

  private static final int LAYOUT_VIEWMODELDREAMTEAMUPSELLPAGE = 17;

  private static final int LAYOUT_VIEWMODELDREAMTEAMUPSELLPAGEALT = 18;

  private static final int LAYOUT_DREAMTEAMINFOBOTTOMSHEET = 19;

  private static final int LAYOUT_INVITEINFOBOTTOMSHEET = 20;

  /**
   * Maps each R.layout id to a local case number from 1 to 20. The size of 20 matches the number
   * of put calls below. Adding a layout needs four matching edits: a new constant, a put here, a
   * case in getDataBinder, and a key in LayoutTagLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Order of these puts does not matter, but a repeated R.layout key would replace the earlier
    // entry, leaving one case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.confirm_unshare_bottom_sheet, LAYOUT_CONFIRMUNSHAREBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.fragment_handle_invitation_bottom_sheet, LAYOUT_FRAGMENTHANDLEINVITATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.info_bottom_sheet, LAYOUT_INFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_approve_invitation_header, LAYOUT_VIEWMODELCOMPONENTAPPROVEINVITATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_details_header_select, LAYOUT_VIEWMODELCOMPONENTDETAILSHEADERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_dream_team_header, LAYOUT_VIEWMODELCOMPONENTDREAMTEAMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_dream_team_header_invite_partner, LAYOUT_VIEWMODELCOMPONENTDREAMTEAMHEADERINVITEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_dream_team_section_header, LAYOUT_VIEWMODELCOMPONENTDREAMTEAMSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_empty_list_toggle, LAYOUT_VIEWMODELCOMPONENTEMPTYLISTTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_header_images, LAYOUT_VIEWMODELCOMPONENTHEADERIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_invite_for_shared_goals_header, LAYOUT_VIEWMODELCOMPONENTINVITEFORSHAREDGOALSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_invite_for_shared_goals_text, LAYOUT_VIEWMODELCOMPONENTINVITEFORSHAREDGOALSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_list_head_2_figure_0200_a, LAYOUT_VIEWMODELCOMPONENTLISTHEAD2FIGURE0200A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_setup_footer, LAYOUT_VIEWMODELCOMPONENTSETUPFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_setup_header, LAYOUT_VIEWMODELCOMPONENTSETUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_component_transactions_locked, LAYOUT_VIEWMODELCOMPONENTTRANSACTIONSLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_dream_team_upsell_page, LAYOUT_VIEWMODELDREAMTEAMUPSELLPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.viewmodel_dream_team_upsell_page_alt, LAYOUT_VIEWMODELDREAMTEAMUPSELLPAGEALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.dream_team_info_bottom_sheet, LAYOUT_DREAMTEAMINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrevik.R.layout.invite_info_bottom_sheet, LAYOUT_INVITEINFOBOTTOMSHEET);
  }

  /**
   * Returns a new binding for one root view, null when layoutId is not one of the twenty keys, and
   * throws when the view's tag is missing or wrong. Each call constructs a fresh binding object;
   * nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: passing R.layout.info_bottom_sheet yields 3, which selects the
    // LAYOUT_INFOBOTTOMSHEET case. An unknown id yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values come from the table, so this test alone separates this mapper's layouts
    // from all other ids without a separate containsKey check.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so one null check covers every case. A null tag always
      // throws, even for a known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every positive value the lookup can return is one of the twenty constants, so each path
      // below either returns or throws. None falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_CONFIRMUNSHAREBOTTOMSHEET: {
          // The literal is the receiver of equals, so a tag of any non-String type simply compares
          // false and falls through to the IllegalArgumentException, whose message includes the
          // received tag for diagnosis.
          if ("layout/confirm_unshare_bottom_sheet_0".equals(tag)) {
            return new ConfirmUnshareBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_unshare_bottom_sheet is invalid. Received: " + tag);
        }
        // Layout names and binding class names do not always match, here and in later cases. The
        // pairing written in each case is the link between them, so renaming a layout or a binding
        // class requires editing that case.
        case  LAYOUT_FRAGMENTHANDLEINVITATIONBOTTOMSHEET: {
          if ("layout/fragment_handle_invitation_bottom_sheet_0".equals(tag)) {
            return new HandleInvitationBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_handle_invitation_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOBOTTOMSHEET: {
          if ("layout/info_bottom_sheet_0".equals(tag)) {
            return new InfoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTAPPROVEINVITATIONHEADER: {
          if ("layout/viewmodel_component_approve_invitation_header_0".equals(tag)) {
            return new ApproveInvitationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_approve_invitation_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTDETAILSHEADERSELECT: {
          if ("layout/viewmodel_component_details_header_select_0".equals(tag)) {
            return new DetailsHeaderSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_details_header_select is invalid. Received: " + tag);
        }
        // The dream_team_header layout is bound by DetailsHeaderBinding, not a class named after
        // the layout.
        case  LAYOUT_VIEWMODELCOMPONENTDREAMTEAMHEADER: {
          if ("layout/viewmodel_component_dream_team_header_0".equals(tag)) {
            return new DetailsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_dream_team_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTDREAMTEAMHEADERINVITEPARTNER: {
          if ("layout/viewmodel_component_dream_team_header_invite_partner_0".equals(tag)) {
            return new DetailsHeaderInvitePartnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_dream_team_header_invite_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTDREAMTEAMSECTIONHEADER: {
          if ("layout/viewmodel_component_dream_team_section_header_0".equals(tag)) {
            return new MelnoFenSectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_dream_team_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTEMPTYLISTTOGGLE: {
          if ("layout/viewmodel_component_empty_list_toggle_0".equals(tag)) {
            return new EmptyListToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_empty_list_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTHEADERIMAGES: {
          if ("layout/viewmodel_component_header_images_0".equals(tag)) {
            return new HeaderImagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_header_images is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTINVITEFORSHAREDGOALSHEADER: {
          if ("layout/viewmodel_component_invite_for_shared_goals_header_0".equals(tag)) {
            return new InviteForAlbeTorHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_invite_for_shared_goals_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTINVITEFORSHAREDGOALSTEXT: {
          if ("layout/viewmodel_component_invite_for_shared_goals_text_0".equals(tag)) {
            return new InviteForAlbeTorTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_invite_for_shared_goals_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTLISTHEAD2FIGURE0200A: {
          if ("layout/viewmodel_component_list_head_2_figure_0200_a_0".equals(tag)) {
            return new ListHead2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_list_head_2_figure_0200_a is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTSETUPFOOTER: {
          if ("layout/viewmodel_component_setup_footer_0".equals(tag)) {
            return new SetupFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_setup_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTSETUPHEADER: {
          if ("layout/viewmodel_component_setup_header_0".equals(tag)) {
            return new SetupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_setup_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELCOMPONENTTRANSACTIONSLOCKED: {
          if ("layout/viewmodel_component_transactions_locked_0".equals(tag)) {
            return new TransactionsLockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_component_transactions_locked is invalid. Received: " + tag);
        }
        // The two upsell layouts map to different binding classes: the plain page to
        // TitleParagraphBinding2 and the alt page to ImageTitleSubtitleBindingImpl.
        case  LAYOUT_VIEWMODELDREAMTEAMUPSELLPAGE: {
          if ("layout/viewmodel_dream_team_upsell_page_0".equals(tag)) {
            return new TitleParagraphBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_dream_team_upsell_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELDREAMTEAMUPSELLPAGEALT: {
          if ("layout/viewmodel_dream_team_upsell_page_alt_0".equals(tag)) {
            return new ImageTitleSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewmodel_dream_team_upsell_page_alt is invalid. Received: " + tag);
        }
        case  LAYOUT_DREAMTEAMINFOBOTTOMSHEET: {
          if ("layout/dream_team_info_bottom_sheet_0".equals(tag)) {
            return new MelnoFenInfoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dream_team_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEINFOBOTTOMSHEET: {
          if ("layout/invite_info_bottom_sheet_0".equals(tag)) {
            return new InviteInfoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_info_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not found in INTERNAL_LAYOUT_ID_LOOKUP. Unknown layouts yield
    // null rather than an exception.
    return null;
  }

  /**
   * Variant that receives several root views. A null or empty array returns null before any
   * lookup, and only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is safe to read because the length check above guarantees at least one element. A
      // null element at index 0 is not guarded against.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to an R.layout id. Returns 0 for a null or unknown tag,
   * the same "absent" value that INTERNAL_LAYOUT_ID_LOOKUP uses, so the result can be passed
   * straight to getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check keeps a null key away from the HashMap lookup and gives a defined 0 result
    // instead.
    if (tag == null) {
      return 0;
    }
    // Worked example: "layout/info_bottom_sheet_0" gives R.layout.info_bottom_sheet, which
    // getDataBinder then maps to case 3. The null test on the next line is needed because unboxing
    // a missing Integer would throw NullPointerException.
    Integer tmpVal = LayoutTagLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a key it does not hold, so ids other than the three
   * registered in BrIdLookup come back as null.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdLookup.brIdNames.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Java initializes this nested class only when its field is first read, so the three names are
   * filled on the first call to convertBrIdToString and never change afterwards.
   */
  private static class BrIdLookup {
    /**
     * Keys are the integer binding ids; values are their property names. The table holds exactly
     * the three entries put below.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(3);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(7864320, "view");
      brIdNames.put(11, "viewModel");
    }
  }

  /**
   * Nested holder class for layoutIds: Java runs its static block only on first access from
   * getLayoutId, so the table is filled once, before any lookup can read it.
   */
  private static class LayoutTagLookup {
    /**
     * Each key must equal, character for character, the tag string that getDataBinder compares
     * against. Each value must be a key of INTERNAL_LAYOUT_ID_LOOKUP. Otherwise a tag could
     * resolve to an id that getDataBinder maps to null. An initial capacity of 20 rounds up to 32
     * buckets, with a resize threshold of 24 at the default load factor of 0.75, so the 20 puts
     * below never trigger a rehash.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(20);

    static {
      // Each tag here is a layout name prefixed by "layout/" and suffixed by "_0", the same form
      // the switch in getDataBinder tests, and each value is a layout id present in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      layoutIds.put("layout/confirm_unshare_bottom_sheet_0", com.torrevik.R.layout.confirm_unshare_bottom_sheet);
      layoutIds.put("layout/fragment_handle_invitation_bottom_sheet_0", com.torrevik.R.layout.fragment_handle_invitation_bottom_sheet);
      layoutIds.put("layout/info_bottom_sheet_0", com.torrevik.R.layout.info_bottom_sheet);
      layoutIds.put("layout/viewmodel_component_approve_invitation_header_0", com.torrevik.R.layout.viewmodel_component_approve_invitation_header);
      layoutIds.put("layout/viewmodel_component_details_header_select_0", com.torrevik.R.layout.viewmodel_component_details_header_select);
      layoutIds.put("layout/viewmodel_component_dream_team_header_0", com.torrevik.R.layout.viewmodel_component_dream_team_header);
      layoutIds.put("layout/viewmodel_component_dream_team_header_invite_partner_0", com.torrevik.R.layout.viewmodel_component_dream_team_header_invite_partner);
      layoutIds.put("layout/viewmodel_component_dream_team_section_header_0", com.torrevik.R.layout.viewmodel_component_dream_team_section_header);
      layoutIds.put("layout/viewmodel_component_empty_list_toggle_0", com.torrevik.R.layout.viewmodel_component_empty_list_toggle);
      layoutIds.put("layout/viewmodel_component_header_images_0", com.torrevik.R.layout.viewmodel_component_header_images);
      layoutIds.put("layout/viewmodel_component_invite_for_shared_goals_header_0", com.torrevik.R.layout.viewmodel_component_invite_for_shared_goals_header);
      layoutIds.put("layout/viewmodel_component_invite_for_shared_goals_text_0", com.torrevik.R.layout.viewmodel_component_invite_for_shared_goals_text);
      layoutIds.put("layout/viewmodel_component_list_head_2_figure_0200_a_0", com.torrevik.R.layout.viewmodel_component_list_head_2_figure_0200_a);
      layoutIds.put("layout/viewmodel_component_setup_footer_0", com.torrevik.R.layout.viewmodel_component_setup_footer);
      layoutIds.put("layout/viewmodel_component_setup_header_0", com.torrevik.R.layout.viewmodel_component_setup_header);
      layoutIds.put("layout/viewmodel_component_transactions_locked_0", com.torrevik.R.layout.viewmodel_component_transactions_locked);
      layoutIds.put("layout/viewmodel_dream_team_upsell_page_0", com.torrevik.R.layout.viewmodel_dream_team_upsell_page);
      layoutIds.put("layout/viewmodel_dream_team_upsell_page_alt_0", com.torrevik.R.layout.viewmodel_dream_team_upsell_page_alt);
      // Same key form holds for the two info bottom sheets bound by classes in the onboarding
      // binding package. Only the binding constructor differs; lookup works the same way.
      layoutIds.put("layout/dream_team_info_bottom_sheet_0", com.torrevik.R.layout.dream_team_info_bottom_sheet);
      layoutIds.put("layout/invite_info_bottom_sheet_0", com.torrevik.R.layout.invite_info_bottom_sheet);
    }
  }
}
