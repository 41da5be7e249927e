/*
 * Mirrors R.layout as a flat table of static int constants, each copied from the R.layout field
 * with the same name, so callers can name a layout through this class. Nothing here inflates or
 * checks a layout. The values are resource IDs that still have to be passed to whatever takes a
 * layout ID, such as LayoutInflater.inflate. Each initializer names an R.layout field directly, so
 * removing or renaming a layout resource breaks compilation here rather than failing at run time.
 */
package app.resources2;

import com.torrevik.R;

/** Integer IDs of layout resources, one constant per name, as R.layout holds them. */
public final class LayoutRes {

  /**
   * A constant copied this way is a compile-time constant only when the R.layout field itself is
   * one. In that case the compiler folds the value into every caller. Otherwise the value is read
   * when this class is initialized.
   */
  public static final int caption_a = R.layout.caption_a;

  /**
   * caption_a and caption_a_internal are separate layout resources with separate IDs. The suffix
   * is only part of the resource name, and this class creates no link between the two.
   */
  public static final int caption_a_internal = R.layout.caption_a_internal;

  public static final int caption_b = R.layout.caption_b;

  public static final int caption_b_internal = R.layout.caption_b_internal;

  /**
   * The component_ constants here and the viewmodel_component_ constants further down name
   * distinct layouts. A caller that wants one of them must name that exact field, because nothing
   * in this class maps one to the other.
   */
  public static final int component_account_button = R.layout.component_account_button;

  public static final int component_account_button_with_avatar = R.layout.component_account_button_with_avatar;

  public static final int component_all_accounts = R.layout.component_all_accounts;

  public static final int component_amount_input = R.layout.component_amount_input;

  public static final int component_button_primary_icon = R.layout.component_button_primary_icon;

  public static final int component_button_secondary_icon = R.layout.component_button_secondary_icon;

  public static final int component_button_small = R.layout.component_button_small;

  public static final int component_caption = R.layout.component_caption;

  public static final int component_caption_3 = R.layout.component_caption_3;

  public static final int component_caption_centered = R.layout.component_caption_centered;

  /**
   * Long names are copied exactly as they appear in R.layout; a constant whose spelling differs
   * from the resource name fails to compile.
   */
  public static final int component_diagonal_stacked_images_centered = R.layout.component_diagonal_stacked_images_centered;

  public static final int component_goal_card = R.layout.component_goal_card;

  public static final int component_goal_card_slim = R.layout.component_goal_card_slim;

  public static final int component_goal_details_prediction = R.layout.component_goal_details_prediction;

  public static final int component_h1 = R.layout.component_h1;

  public static final int component_h1_title_figure = R.layout.component_h1_title_figure;

  public static final int component_illustration = R.layout.component_illustration;

  /**
   * The name is used as it stands in R.layout; the field name and the resource name have to match
   * character for character.
   */
  public static final int component_jalvotor_list_cell_with_percent = R.layout.component_jalvotor_list_cell_with_percent;

  public static final int component_list_cell_icon = R.layout.component_list_cell_icon;

  public static final int component_list_cell_icon_sub = R.layout.component_list_cell_icon_sub;

  public static final int component_list_cell_icon_value = R.layout.component_list_cell_icon_value;

  /**
   * The list_cell variants are each a separate resource, and their names differ only by the listed
   * parts. Adding a new variant means adding a new constant initialized from the matching R.layout
   * field.
   */
  public static final int component_list_cell_image_checkbox = R.layout.component_list_cell_image_checkbox;

  public static final int component_list_cell_image_icon_sub_radio = R.layout.component_list_cell_image_icon_sub_radio;

  public static final int component_list_cell_image_radio = R.layout.component_list_cell_image_radio;

  public static final int component_list_cell_image_sub_badge = R.layout.component_list_cell_image_sub_badge;

  public static final int component_list_cell_image_sub_checkbox = R.layout.component_list_cell_image_sub_checkbox;

  public static final int component_list_cell_image_sub_image = R.layout.component_list_cell_image_sub_image;

  public static final int component_list_cell_image_sub_radio = R.layout.component_list_cell_image_sub_radio;

  public static final int component_list_cell_image_toggle = R.layout.component_list_cell_image_toggle;

  public static final int component_list_cell_image_value = R.layout.component_list_cell_image_value;

  public static final int component_list_cell_image_value_sub = R.layout.component_list_cell_image_value_sub;

  public static final int component_list_cell_right_icon = R.layout.component_list_cell_right_icon;

  /**
   * Each constant reads its own R.layout field, so a typo in a resource name shows up here as a
   * compile error and not as a wrong layout on screen.
   */
  public static final int component_list_cell_roundend = R.layout.component_list_cell_roundend;

  public static final int component_list_cell_sub_toggle = R.layout.component_list_cell_sub_toggle;

  public static final int component_list_cell_title = R.layout.component_list_cell_title;

  public static final int component_list_cell_title_alt = R.layout.component_list_cell_title_alt;

  public static final int component_list_cell_title_b_l60 = R.layout.component_list_cell_title_b_l60;

  public static final int component_list_cell_value = R.layout.component_list_cell_value;

  public static final int component_list_cell_value_3 = R.layout.component_list_cell_value_3;

  public static final int component_list_cell_value_sub = R.layout.component_list_cell_value_sub;

  /**
   * The list_head entries differ only by the suffixes shown. Each suffix combination is its own
   * resource, so code that chooses between them must pick the exact field.
   */
  public static final int component_list_head_0100_a = R.layout.component_list_head_0100_a;

  public static final int component_list_head_0100_b = R.layout.component_list_head_0100_b;

  public static final int component_list_head_0101_a = R.layout.component_list_head_0101_a;

  public static final int component_list_head_0200_a = R.layout.component_list_head_0200_a;

  public static final int component_list_head_0300_a = R.layout.component_list_head_0300_a;

  public static final int component_list_head_figure_0200_a = R.layout.component_list_head_figure_0200_a;

  public static final int component_list_head_figure_0300_a = R.layout.component_list_head_figure_0300_a;

  public static final int component_list_section_title_stacked_images = R.layout.component_list_section_title_stacked_images;

  /**
   * Three list_title variants follow, each a separate resource ID and not a style of one layout.
   */
  public static final int component_list_title = R.layout.component_list_title;

  public static final int component_list_title_two_rows = R.layout.component_list_title_two_rows;

  public static final int component_list_title_value = R.layout.component_list_title_value;

  public static final int component_num_pad = R.layout.component_num_pad;

  public static final int component_paragraph = R.layout.component_paragraph;

  public static final int component_paragraph_b = R.layout.component_paragraph_b;

  public static final int component_quick_transfer = R.layout.component_quick_transfer;

  public static final int component_small = R.layout.component_small;

  public static final int component_squircle_image = R.layout.component_squircle_image;

  public static final int component_stacked_images = R.layout.component_stacked_images;

  public static final int component_title = R.layout.component_title;

  public static final int component_title_button = R.layout.component_title_button;

  public static final int component_title_centered = R.layout.component_title_centered;

  public static final int component_title_illustration = R.layout.component_title_illustration;

  public static final int component_title_sub = R.layout.component_title_sub;

  public static final int component_title_utility = R.layout.component_title_utility;

  public static final int component_transaction_item = R.layout.component_transaction_item;

  public static final int component_transfer_flow_images = R.layout.component_transfer_flow_images;

  public static final int component_zero_state = R.layout.component_zero_state;

  /**
   * The h2_, image, input_item, list_action and list_item families follow. Entries are grouped
   * loosely by prefix and are not sorted, so search by name rather than rely on position.
   */
  public static final int h2_a = R.layout.h2_a;

  public static final int h2_a_internal = R.layout.h2_a_internal;

  public static final int h2_subhead_a = R.layout.h2_subhead_a;

  public static final int h2_subhead_a_internal = R.layout.h2_subhead_a_internal;

  public static final int h2_title_a = R.layout.h2_title_a;

  public static final int h2_title_a_internal = R.layout.h2_title_a_internal;

  public static final int h2_title_figure_a = R.layout.h2_title_figure_a;

  public static final int h2_title_subtitle_a = R.layout.h2_title_subtitle_a;

  public static final int h2_title_subtitle_a_internal = R.layout.h2_title_subtitle_a_internal;

  public static final int h2_title_subtitle_figure_a = R.layout.h2_title_subtitle_figure_a;

  /**
   * image, image_v2 and their _internal forms are four separate resources. The short name image is
   * only a field name and does not clash with any type.
   */
  public static final int image = R.layout.image;

  public static final int image_head_48 = R.layout.image_head_48;

  public static final int image_head_64 = R.layout.image_head_64;

  public static final int image_internal = R.layout.image_internal;

  public static final int image_v2 = R.layout.image_v2;

  public static final int image_v2_internal = R.layout.image_v2_internal;

  public static final int input_item = R.layout.input_item;

  public static final int input_item_internal = R.layout.input_item_internal;

  /**
   * An entry and its _internal twin are two independent constants; changing one never changes the
   * other.
   */
  public static final int list_action_0100_a = R.layout.list_action_0100_a;

  public static final int list_action_0100_a_internal = R.layout.list_action_0100_a_internal;

  public static final int list_button_md_outlined_internal = R.layout.list_button_md_outlined_internal;

  /**
   * Static initializers run from top to bottom, but no constant reads another, so the order of
   * these lines has no effect on any value.
   */
  public static final int list_item_0100_a = R.layout.list_item_0100_a;

  public static final int list_item_0100_a_internal = R.layout.list_item_0100_a_internal;

  public static final int list_item_0100_b_internal = R.layout.list_item_0100_b_internal;

  public static final int list_item_0100_c_internal = R.layout.list_item_0100_c_internal;

  public static final int list_item_0101_a = R.layout.list_item_0101_a;

  public static final int list_item_0101_a_internal = R.layout.list_item_0101_a_internal;

  public static final int list_item_0102_a = R.layout.list_item_0102_a;

  public static final int list_item_0102_a_internal = R.layout.list_item_0102_a_internal;

  public static final int list_item_0200_a = R.layout.list_item_0200_a;

  public static final int list_item_0200_a_internal = R.layout.list_item_0200_a_internal;

  public static final int list_item_0201_a = R.layout.list_item_0201_a;

  public static final int list_item_0202_a = R.layout.list_item_0202_a;

  public static final int list_item_banner_card_internal = R.layout.list_item_banner_card_internal;

  public static final int list_item_banner_card_internal_2 = R.layout.list_item_banner_card_internal_2;

  public static final int list_item_banner_onboarding_card_internal = R.layout.list_item_banner_onboarding_card_internal;

  public static final int list_item_figure_0100_a_internal = R.layout.list_item_figure_0100_a_internal;

  /**
   * list_item_0200_b_internal sits among the figure entries rather than beside list_item_0200_b
   * further down. Position carries no meaning.
   */
  public static final int list_item_0200_b_internal = R.layout.list_item_0200_b_internal;

  public static final int overline_2_internal = R.layout.overline_2_internal;

  public static final int list_item_figure_0101_a_internal = R.layout.list_item_figure_0101_a_internal;

  public static final int list_item_figure_0102_a_internal = R.layout.list_item_figure_0102_a_internal;

  public static final int list_item_figure_0200_b = R.layout.list_item_figure_0200_b;

  public static final int list_item_figure_0201_a = R.layout.list_item_figure_0201_a;

  public static final int list_item_figure_0201_a_internal = R.layout.list_item_figure_0201_a_internal;

  public static final int list_item_figure_0200_a_internal = R.layout.list_item_figure_0200_a_internal;

  public static final int list_item_figure_0200_b_internal = R.layout.list_item_figure_0200_b_internal;

  public static final int list_item_0200_b = R.layout.list_item_0200_b;

  public static final int list_item_0201_b = R.layout.list_item_0201_b;

  public static final int list_item_0202_a_internal = R.layout.list_item_0202_a_internal;

  public static final int list_item_figure_0200_a = R.layout.list_item_figure_0200_a;

  public static final int list_item_figure_0202_a = R.layout.list_item_figure_0202_a;

  /**
   * list_item_picker's _internal form appears only after the private constructor near the end;
   * look across the whole class before assuming a variant is absent.
   */
  public static final int list_item_picker = R.layout.list_item_picker;

  public static final int num_pad_internal = R.layout.num_pad_internal;

  public static final int overline_2 = R.layout.overline_2;

  public static final int paragraph_a = R.layout.paragraph_a;

  public static final int paragraph_a_internal = R.layout.paragraph_a_internal;

  public static final int paragraph_b = R.layout.paragraph_b;

  public static final int paragraph_b_internal = R.layout.paragraph_b_internal;

  /**
   * Progress and text layouts are grouped here by name only; this class sets no relation between
   * them.
   */
  public static final int progress_view = R.layout.progress_view;

  public static final int step_progress_view = R.layout.step_progress_view;

  public static final int text_view = R.layout.text_view;

  public static final int text_view_internal = R.layout.text_view_internal;

  public static final int title_a_internal = R.layout.title_a_internal;

  public static final int title_b = R.layout.title_b;

  public static final int title_b_internal = R.layout.title_b_internal;

  /**
   * The viewmodel_component_ block holds separate IDs from the component_ block above. A caller
   * that needs the view-model layout must use one of these fields, not the component_ one with the
   * same suffix.
   */
  public static final int viewmodel_component_account_button = R.layout.viewmodel_component_account_button;

  public static final int viewmodel_component_account_button_with_avatar = R.layout.viewmodel_component_account_button_with_avatar;

  public static final int viewmodel_component_all_accounts = R.layout.viewmodel_component_all_accounts;

  public static final int viewmodel_component_amount_input = R.layout.viewmodel_component_amount_input;

  public static final int viewmodel_component_button_group = R.layout.viewmodel_component_button_group;

  public static final int viewmodel_component_button_primary = R.layout.viewmodel_component_button_primary;

  public static final int viewmodel_component_button_primary_bottom = R.layout.viewmodel_component_button_primary_bottom;

  public static final int viewmodel_component_button_primary_icon = R.layout.viewmodel_component_button_primary_icon;

  public static final int viewmodel_component_button_secondary = R.layout.viewmodel_component_button_secondary;

  public static final int viewmodel_component_button_secondary_bottom = R.layout.viewmodel_component_button_secondary_bottom;

  public static final int viewmodel_component_button_secondary_icon = R.layout.viewmodel_component_button_secondary_icon;

  public static final int viewmodel_component_button_secondary_small = R.layout.viewmodel_component_button_secondary_small;

  public static final int viewmodel_component_button_small = R.layout.viewmodel_component_button_small;

  public static final int viewmodel_component_caption = R.layout.viewmodel_component_caption;

  public static final int viewmodel_component_caption_3 = R.layout.viewmodel_component_caption_3;

  public static final int viewmodel_component_caption_centered = R.layout.viewmodel_component_caption_centered;

  /**
   * A field name can be as long as the resource name, since R.layout field names are already valid
   * Java identifiers.
   */
  public static final int viewmodel_component_diagonal_stacked_images_centered = R.layout.viewmodel_component_diagonal_stacked_images_centered;

  public static final int viewmodel_component_h1 = R.layout.viewmodel_component_h1;

  public static final int viewmodel_component_h1_title_figure = R.layout.viewmodel_component_h1_title_figure;

  public static final int viewmodel_component_illustration = R.layout.viewmodel_component_illustration;

  public static final int viewmodel_component_illustration_centered = R.layout.viewmodel_component_illustration_centered;

  public static final int viewmodel_component_image = R.layout.viewmodel_component_image;

  public static final int viewmodel_component_input_address = R.layout.viewmodel_component_input_address;

  /**
   * Copied verbatim from R.layout; if the resource is renamed, this line stops compiling and every
   * caller must move to the new name.
   */
  public static final int viewmodel_component_jalvotor_list_cell_with_percent = R.layout.viewmodel_component_jalvotor_list_cell_with_percent;

  public static final int viewmodel_component_list_action_image = R.layout.viewmodel_component_list_action_image;

  public static final int viewmodel_component_list_action_image_value = R.layout.viewmodel_component_list_action_image_value;

  public static final int viewmodel_component_list_cell_alt = R.layout.viewmodel_component_list_cell_alt;

  public static final int viewmodel_component_list_cell_bulleted = R.layout.viewmodel_component_list_cell_bulleted;

  public static final int viewmodel_component_list_cell_checkbox_collapsible = R.layout.viewmodel_component_list_cell_checkbox_collapsible;

  public static final int viewmodel_component_list_cell_icon = R.layout.viewmodel_component_list_cell_icon;

  public static final int viewmodel_component_list_cell_icon_background = R.layout.viewmodel_component_list_cell_icon_background;

  public static final int viewmodel_component_list_cell_icon_sub = R.layout.viewmodel_component_list_cell_icon_sub;

  public static final int viewmodel_component_list_cell_icon_value = R.layout.viewmodel_component_list_cell_icon_value;

  public static final int viewmodel_component_list_cell_image = R.layout.viewmodel_component_list_cell_image;

  public static final int viewmodel_component_list_cell_image_checkbox = R.layout.viewmodel_component_list_cell_image_checkbox;

  public static final int viewmodel_component_list_cell_image_icon_sub_radio = R.layout.viewmodel_component_list_cell_image_icon_sub_radio;

  public static final int viewmodel_component_list_cell_image_radio = R.layout.viewmodel_component_list_cell_image_radio;

  /**
   * The list_cell_image variants each have their own resource; picking one by building a name
   * string would bypass the compile-time checks these fields give.
   */
  public static final int viewmodel_component_list_cell_image_sub = R.layout.viewmodel_component_list_cell_image_sub;

  public static final int viewmodel_component_list_cell_image_sub_badge = R.layout.viewmodel_component_list_cell_image_sub_badge;

  public static final int viewmodel_component_list_cell_image_sub_checkbox = R.layout.viewmodel_component_list_cell_image_sub_checkbox;

  public static final int viewmodel_component_list_cell_image_sub_image = R.layout.viewmodel_component_list_cell_image_sub_image;

  public static final int viewmodel_component_list_cell_image_sub_radio = R.layout.viewmodel_component_list_cell_image_sub_radio;

  public static final int viewmodel_component_list_cell_image_sub_toggle = R.layout.viewmodel_component_list_cell_image_sub_toggle;

  public static final int viewmodel_component_list_cell_image_sub_value = R.layout.viewmodel_component_list_cell_image_sub_value;

  public static final int viewmodel_component_list_cell_image_sub_value_sub = R.layout.viewmodel_component_list_cell_image_sub_value_sub;

  public static final int viewmodel_component_list_cell_image_toggle = R.layout.viewmodel_component_list_cell_image_toggle;

  public static final int viewmodel_component_list_cell_image_value = R.layout.viewmodel_component_list_cell_image_value;

  public static final int viewmodel_component_list_cell_image_value_sub = R.layout.viewmodel_component_list_cell_image_value_sub;

  public static final int viewmodel_component_list_cell_right_icon = R.layout.viewmodel_component_list_cell_right_icon;

  public static final int viewmodel_component_list_cell_rounded = R.layout.viewmodel_component_list_cell_rounded;

  public static final int viewmodel_component_list_cell_sub_toggle = R.layout.viewmodel_component_list_cell_sub_toggle;

  public static final int viewmodel_component_list_cell_title = R.layout.viewmodel_component_list_cell_title;

  public static final int viewmodel_component_list_cell_title_alt = R.layout.viewmodel_component_list_cell_title_alt;

  public static final int viewmodel_component_list_cell_title_b_l60 = R.layout.viewmodel_component_list_cell_title_b_l60;

  public static final int viewmodel_component_list_cell_value = R.layout.viewmodel_component_list_cell_value;

  public static final int viewmodel_component_list_cell_value_3 = R.layout.viewmodel_component_list_cell_value_3;

  public static final int viewmodel_component_list_cell_value_sub = R.layout.viewmodel_component_list_cell_value_sub;

  /**
   * These list_head entries mirror the component_list_head ones above, but each is its own
   * resource with its own ID.
   */
  public static final int viewmodel_component_list_head_0100_a = R.layout.viewmodel_component_list_head_0100_a;

  public static final int viewmodel_component_list_head_0100_b = R.layout.viewmodel_component_list_head_0100_b;

  public static final int viewmodel_component_list_head_0101_a = R.layout.viewmodel_component_list_head_0101_a;

  public static final int viewmodel_component_list_head_0200_a = R.layout.viewmodel_component_list_head_0200_a;

  public static final int viewmodel_component_list_head_0300_a = R.layout.viewmodel_component_list_head_0300_a;

  public static final int viewmodel_component_list_head_figure_0200_a = R.layout.viewmodel_component_list_head_figure_0200_a;

  public static final int viewmodel_component_list_head_figure_0300_a = R.layout.viewmodel_component_list_head_figure_0300_a;

  public static final int viewmodel_component_list_section_title_stacked_images = R.layout.viewmodel_component_list_section_title_stacked_images;

  public static final int viewmodel_component_list_title = R.layout.viewmodel_component_list_title;

  public static final int viewmodel_component_list_title_two_rows = R.layout.viewmodel_component_list_title_two_rows;

  public static final int viewmodel_component_list_title_value = R.layout.viewmodel_component_list_title_value;

  public static final int viewmodel_component_num_pad = R.layout.viewmodel_component_num_pad;

  public static final int viewmodel_component_paragraph = R.layout.viewmodel_component_paragraph;

  public static final int viewmodel_component_paragraph_b = R.layout.viewmodel_component_paragraph_b;

  public static final int viewmodel_component_quick_transfer = R.layout.viewmodel_component_quick_transfer;

  /**
   * Constants such as this one have no component_ twin in this class; not every view-model layout
   * has a plain counterpart here.
   */
  public static final int viewmodel_component_shared_account_button = R.layout.viewmodel_component_shared_account_button;

  public static final int viewmodel_component_shared_account_button_large_avatar = R.layout.viewmodel_component_shared_account_button_large_avatar;

  public static final int viewmodel_component_small = R.layout.viewmodel_component_small;

  public static final int viewmodel_component_space = R.layout.viewmodel_component_space;

  public static final int viewmodel_component_squircle_image = R.layout.viewmodel_component_squircle_image;

  public static final int viewmodel_component_stacked_images = R.layout.viewmodel_component_stacked_images;

  public static final int viewmodel_component_title = R.layout.viewmodel_component_title;

  public static final int viewmodel_component_title_button = R.layout.viewmodel_component_title_button;

  public static final int viewmodel_component_title_centered = R.layout.viewmodel_component_title_centered;

  public static final int viewmodel_component_title_illustration = R.layout.viewmodel_component_title_illustration;

  public static final int viewmodel_component_title_illustration_right_sub = R.layout.viewmodel_component_title_illustration_right_sub;

  public static final int viewmodel_component_title_illustration_sub = R.layout.viewmodel_component_title_illustration_sub;

  public static final int viewmodel_component_title_illustration_sub_alt = R.layout.viewmodel_component_title_illustration_sub_alt;

  public static final int viewmodel_component_title_illustration_sub_caption = R.layout.viewmodel_component_title_illustration_sub_caption;

  /**
   * The title variants from here down each name a different resource; the suffixes are not flags
   * that can be combined at run time.
   */
  public static final int viewmodel_component_title_large = R.layout.viewmodel_component_title_large;

  public static final int viewmodel_component_title_paragraph = R.layout.viewmodel_component_title_paragraph;

  public static final int viewmodel_component_title_sub = R.layout.viewmodel_component_title_sub;

  public static final int viewmodel_component_title_sub_alt = R.layout.viewmodel_component_title_sub_alt;

  public static final int viewmodel_component_title_sub_caption = R.layout.viewmodel_component_title_sub_caption;

  public static final int viewmodel_component_title_utility = R.layout.viewmodel_component_title_utility;

  public static final int viewmodel_component_transaction_item = R.layout.viewmodel_component_transaction_item;

  public static final int viewmodel_component_transfer_flow_images = R.layout.viewmodel_component_transfer_flow_images;

  public static final int viewmodel_component_zero_state = R.layout.viewmodel_component_zero_state;

  /**
   * This trailing group mixes list_item_banner_card entries with component_ and
   * viewmodel_component_ pairs. Each pair is two independent fields.
   */
  public static final int list_item_banner_card = R.layout.list_item_banner_card;

  public static final int list_item_banner_card_2 = R.layout.list_item_banner_card_2;

  public static final int component_card_slim_text_icon = R.layout.component_card_slim_text_icon;

  public static final int viewmodel_component_card_slim_text_icon = R.layout.viewmodel_component_card_slim_text_icon;

  public static final int component_card_slim_text_icon_disabled = R.layout.component_card_slim_text_icon_disabled;

  public static final int viewmodel_component_card_slim_text_icon_disabled = R.layout.viewmodel_component_card_slim_text_icon_disabled;

  public static final int component_card_slim_text_icon_filled = R.layout.component_card_slim_text_icon_filled;

  public static final int viewmodel_component_card_slim_text_icon_filled = R.layout.viewmodel_component_card_slim_text_icon_filled;

  public static final int component_banner_message = R.layout.component_banner_message;

  public static final int viewmodel_component_banner_message = R.layout.viewmodel_component_banner_message;

  public static final int component_spending_account_card = R.layout.component_spending_account_card;

  public static final int viewmodel_component_spending_account_card = R.layout.viewmodel_component_spending_account_card;

  /**
   * The private constructor blocks instantiation. Its place in the middle does not end the member
   * list, and the constants after it are set up in the same class initializer as the ones above.
   */
  private LayoutRes() {}

  /**
   * Many constants after the constructor complete pairs begun earlier, such as list_item_0100_b
   * here and list_item_0100_b_internal above. A second field with an existing name would not
   * compile, but the same ID under two names would.
   */
  public static final int list_item_0100_b = R.layout.list_item_0100_b;

  public static final int list_item_figure_0100_a = R.layout.list_item_figure_0100_a;

  public static final int list_item_figure_0101_a = R.layout.list_item_figure_0101_a;

  public static final int title_a = R.layout.title_a;

  /**
   * Only this constant has rule_with_goal_badge in its name; no component_ counterpart is declared
   * for it.
   */
  public static final int viewmodel_component_rule_with_goal_badge = R.layout.viewmodel_component_rule_with_goal_badge;

  public static final int viewmodel_component_goal_details_prediction = R.layout.viewmodel_component_goal_details_prediction;

  public static final int viewmodel_component_goal_card_slim = R.layout.viewmodel_component_goal_card_slim;

  /**
   * The goal_card view-model layouts have their component_ counterparts near the top of the class,
   * far from these lines.
   */
  public static final int viewmodel_component_goal_card = R.layout.viewmodel_component_goal_card;

  public static final int list_item_picker_internal = R.layout.list_item_picker_internal;

  public static final int list_item_figure_0202_a_internal = R.layout.list_item_figure_0202_a_internal;

  public static final int list_item_figure_0102_a = R.layout.list_item_figure_0102_a;

  /**
   * The matching _internal field is list_item_banner_onboarding_card_internal, with its words in a
   * different order. One name cannot be built from the other by adding a suffix, so always use the
   * exact field.
   */
  public static final int list_item_banner_card_onboarding = R.layout.list_item_banner_card_onboarding;

  public static final int list_item_0201_b_internal = R.layout.list_item_0201_b_internal;

  public static final int list_item_0201_a_internal = R.layout.list_item_0201_a_internal;

  public static final int list_item_0100_c = R.layout.list_item_0100_c;

  /**
   * image_head_64 and image_head_48 appear earlier, while their _internal forms appear here. Pairs
   * can be split across the class.
   */
  public static final int image_head_64_internal = R.layout.image_head_64_internal;

  public static final int image_head_48_internal = R.layout.image_head_48_internal;

  public static final int h2_title_subtitle_figure_a_internal = R.layout.h2_title_subtitle_figure_a_internal;

  public static final int h2_title_figure_a_internal = R.layout.h2_title_figure_a_internal;

  /**
   * goal_action_card and goal_action_card_internal are both declared only at the end of the class.
   */
  public static final int goal_action_card_internal = R.layout.goal_action_card_internal;

  public static final int goal_action_card = R.layout.goal_action_card;
}
