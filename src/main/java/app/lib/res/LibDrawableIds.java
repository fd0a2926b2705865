/*
 * Maps drawable resource names to integer ids, with one public static final int per name and a
 * comment above each field that repeats its name. Some fields take their value inline, which makes
 * them compile-time constants that Java copies into any class reading them. The rest are blank
 * finals, given their value once in the static block when the class is initialized, so readers
 * fetch them at run time and cannot use them as switch case labels. Values rise by one in name
 * order within each group, and each value matches the one DrawableIds gives the same name.
 */
package app.lib.res;

/**
 * R.drawable records.
 */
public final class LibDrawableIds {
	//abc_ab_share_pack_mtrl_alpha
	public static final int abc_ab_share_pack_mtrl_alpha;
	//abc_action_bar_item_background_material
	public static final int abc_action_bar_item_background_material = 2131230727;
	//abc_btn_borderless_material
	public static final int abc_btn_borderless_material;
	//abc_btn_check_material
	public static final int abc_btn_check_material;
	//abc_btn_check_to_on_mtrl_000
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
	//abc_btn_check_to_on_mtrl_015
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
	//abc_btn_colored_material
	public static final int abc_btn_colored_material;
	//abc_btn_default_mtrl_shape
	public static final int abc_btn_default_mtrl_shape;
	//abc_btn_radio_material
	public static final int abc_btn_radio_material;
	//abc_btn_radio_to_on_mtrl_000
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
	//abc_btn_radio_to_on_mtrl_015
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
	//abc_btn_switch_to_on_mtrl_00001
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
	//abc_btn_switch_to_on_mtrl_00012
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
	//abc_cab_background_internal_bg
	public static final int abc_cab_background_internal_bg;
	//abc_cab_background_top_material
	public static final int abc_cab_background_top_material;
	//abc_cab_background_top_mtrl_alpha
	public static final int abc_cab_background_top_mtrl_alpha;
	//abc_control_background_material
	public static final int abc_control_background_material = 2131230742;
	//abc_dialog_material_background
	public static final int abc_dialog_material_background;
	//abc_edit_text_material
	public static final int abc_edit_text_material;
	//abc_ic_ab_back_material
	public static final int abc_ic_ab_back_material;
	//abc_ic_arrow_drop_right_black_24dp
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
	//abc_ic_clear_material
	public static final int abc_ic_clear_material = 2131230747;
	//abc_ic_commit_search_api_mtrl_alpha
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	//abc_ic_go_search_api_material
	public static final int abc_ic_go_search_api_material = 2131230749;
	//abc_ic_menu_copy_mtrl_am_alpha
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	//abc_ic_menu_cut_mtrl_alpha
	public static final int abc_ic_menu_cut_mtrl_alpha;
	//abc_ic_menu_overflow_material
	public static final int abc_ic_menu_overflow_material = 2131230752;
	//abc_ic_menu_paste_mtrl_am_alpha
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	//abc_ic_menu_selectall_mtrl_alpha
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	//abc_ic_menu_share_mtrl_alpha
	public static final int abc_ic_menu_share_mtrl_alpha;
	//abc_ic_search_api_material
	public static final int abc_ic_search_api_material = 2131230756;
	//abc_ic_star_black_16dp
	public static final int abc_ic_star_black_16dp = 2131230757;
	//abc_ic_star_black_36dp
	public static final int abc_ic_star_black_36dp = 2131230758;
	//abc_ic_star_black_48dp
	public static final int abc_ic_star_black_48dp = 2131230759;
	//abc_ic_star_half_black_16dp
	public static final int abc_ic_star_half_black_16dp = 2131230760;
	//abc_ic_star_half_black_36dp
	public static final int abc_ic_star_half_black_36dp = 2131230761;
	//abc_ic_star_half_black_48dp
	public static final int abc_ic_star_half_black_48dp = 2131230762;
	//abc_ic_voice_search_api_material
	public static final int abc_ic_voice_search_api_material = 2131230763;
	//abc_item_background_holo_dark
	public static final int abc_item_background_holo_dark = 2131230764;
	//abc_item_background_holo_light
	public static final int abc_item_background_holo_light = 2131230765;
	//abc_list_divider_mtrl_alpha
	public static final int abc_list_divider_mtrl_alpha;
	//abc_list_focused_holo
	public static final int abc_list_focused_holo = 2131230767;
	//abc_list_longpressed_holo
	public static final int abc_list_longpressed_holo = 2131230768;
	//abc_list_pressed_holo_dark
	public static final int abc_list_pressed_holo_dark = 2131230769;
	//abc_list_pressed_holo_light
	public static final int abc_list_pressed_holo_light = 2131230770;
	//abc_list_selector_background_transition_holo_dark
	public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
	//abc_list_selector_background_transition_holo_light
	public static final int abc_list_selector_background_transition_holo_light = 2131230772;
	//abc_list_selector_disabled_holo_dark
	public static final int abc_list_selector_disabled_holo_dark = 2131230773;
	//abc_list_selector_disabled_holo_light
	public static final int abc_list_selector_disabled_holo_light = 2131230774;
	//abc_list_selector_holo_dark
	public static final int abc_list_selector_holo_dark = 2131230775;
	//abc_list_selector_holo_light
	public static final int abc_list_selector_holo_light = 2131230776;
	//abc_menu_hardkey_panel_mtrl_mult
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	//abc_popup_background_mtrl_mult
	public static final int abc_popup_background_mtrl_mult;
	//abc_ratingbar_indicator_material
	public static final int abc_ratingbar_indicator_material;
	//abc_ratingbar_material
	public static final int abc_ratingbar_material;
	//abc_ratingbar_small_material
	public static final int abc_ratingbar_small_material;
	//abc_scrubber_control_off_mtrl_alpha
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
	//abc_scrubber_control_to_pressed_mtrl_000
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
	//abc_scrubber_control_to_pressed_mtrl_005
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
	//abc_scrubber_primary_mtrl_alpha
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
	//abc_scrubber_track_mtrl_alpha
	public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
	//abc_seekbar_thumb_material
	public static final int abc_seekbar_thumb_material;
	//abc_seekbar_tick_mark_material
	public static final int abc_seekbar_tick_mark_material;
	//abc_seekbar_track_material
	public static final int abc_seekbar_track_material;
	//abc_spinner_mtrl_am_alpha
	public static final int abc_spinner_mtrl_am_alpha;
	//abc_spinner_textfield_background_material
	public static final int abc_spinner_textfield_background_material;
	//abc_switch_thumb_material
	public static final int abc_switch_thumb_material;
	//abc_switch_track_mtrl_alpha
	public static final int abc_switch_track_mtrl_alpha;
	//abc_tab_indicator_material
	public static final int abc_tab_indicator_material;
	//abc_tab_indicator_mtrl_alpha
	public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
	//abc_text_cursor_material
	public static final int abc_text_cursor_material;
	//abc_text_select_handle_left_mtrl_dark
	public static final int abc_text_select_handle_left_mtrl_dark;
	//abc_text_select_handle_left_mtrl_light
	public static final int abc_text_select_handle_left_mtrl_light;
	//abc_text_select_handle_middle_mtrl_dark
	public static final int abc_text_select_handle_middle_mtrl_dark;
	//abc_text_select_handle_middle_mtrl_light
	public static final int abc_text_select_handle_middle_mtrl_light;
	//abc_text_select_handle_right_mtrl_dark
	public static final int abc_text_select_handle_right_mtrl_dark;
	//abc_text_select_handle_right_mtrl_light
	public static final int abc_text_select_handle_right_mtrl_light;
	//abc_textfield_activated_mtrl_alpha
	public static final int abc_textfield_activated_mtrl_alpha;
	//abc_textfield_default_mtrl_alpha
	public static final int abc_textfield_default_mtrl_alpha;
	//abc_textfield_search_activated_mtrl_alpha
	public static final int abc_textfield_search_activated_mtrl_alpha;
	//abc_textfield_search_default_mtrl_alpha
	public static final int abc_textfield_search_default_mtrl_alpha;
	//abc_textfield_search_material
	public static final int abc_textfield_search_material;
	//abc_vector_test
	public static final int abc_vector_test;
	//notification_action_background
	public static final int notification_action_background = 2131230943;
	//notification_bg
	public static final int notification_bg = 2131230944;
	//notification_bg_low
	public static final int notification_bg_low = 2131230945;
	//notification_bg_low_normal
	public static final int notification_bg_low_normal = 2131230946;
	//notification_bg_low_pressed
	public static final int notification_bg_low_pressed = 2131230947;
	//notification_bg_normal
	public static final int notification_bg_normal = 2131230948;
	//notification_bg_normal_pressed
	public static final int notification_bg_normal_pressed = 2131230949;
	//notification_icon_background
	public static final int notification_icon_background = 2131230950;
	//notification_template_icon_bg
	public static final int notification_template_icon_bg = 2131230951;
	//notification_template_icon_low_bg
	public static final int notification_template_icon_low_bg = 2131230952;
	//notification_tile_bg
	public static final int notification_tile_bg = 2131230953;
	//notify_panel_notification_icon_bg
	public static final int notify_panel_notification_icon_bg = 2131230954;
	//tooltip_frame_dark
	public static final int tooltip_frame_dark = 2131230969;
	//tooltip_frame_light
	public static final int tooltip_frame_light = 2131230970;

	static {
		// The block runs once, in textual order, when the class is first initialized. Each blank
		// final must be assigned here exactly once, so dropping or repeating a line fails to
		// compile. 2131230726 is the lowest id in the class, one below the inline 2131230727 of
		// abc_action_bar_item_background_material.
		abc_ab_share_pack_mtrl_alpha = 2131230726;
		// 2131230728 fills the gap between the inline abc_action_bar_item_background_material
		// (2131230727) and abc_btn_check_material on the next line (2131230729).
		abc_btn_borderless_material = 2131230728;
		abc_btn_check_material = 2131230729;
		// The inline abc_btn_check_to_on_mtrl_000 and _015 pair holds 2131230730 and 2131230731,
		// so this value resumes at 2131230732.
		abc_btn_colored_material = 2131230732;
		abc_btn_default_mtrl_shape = 2131230733;
		abc_btn_radio_material = 2131230734;
		// The inline radio and switch frames take 2131230735 through 2131230738, so this run of
		// three starts at 2131230739.
		abc_cab_background_internal_bg = 2131230739;
		abc_cab_background_top_material = 2131230740;
		abc_cab_background_top_mtrl_alpha = 2131230741;
		// Skips 2131230742, which abc_control_background_material holds inline.
		abc_dialog_material_background = 2131230743;
		abc_edit_text_material = 2131230744;
		abc_ic_ab_back_material = 2131230745;
		// The neighbouring values 2131230746, 2131230747 and 2131230749 belong to inline fields,
		// leaving 2131230748 for this one.
		abc_ic_commit_search_api_mtrl_alpha = 2131230748;
		// Two values run on, 2131230750 and 2131230751, and then abc_ic_menu_overflow_material
		// takes 2131230752 inline.
		abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
		abc_ic_menu_cut_mtrl_alpha = 2131230751;
		// Picks up at 2131230753, after the overflow icon, and the three menu entries end at
		// 2131230755.
		abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
		abc_ic_menu_selectall_mtrl_alpha = 2131230754;
		abc_ic_menu_share_mtrl_alpha = 2131230755;
		// Jumps from 2131230755 to 2131230766 because the ten inline entries from
		// abc_ic_search_api_material (2131230756) to abc_item_background_holo_light (2131230765)
		// sit between them.
		abc_list_divider_mtrl_alpha = 2131230766;
		// The ten inline list entries take 2131230767 through 2131230776, so this line resumes at
		// 2131230777.
		abc_menu_hardkey_panel_mtrl_mult = 2131230777;
		abc_popup_background_mtrl_mult = 2131230778;
		abc_ratingbar_indicator_material = 2131230779;
		abc_ratingbar_material = 2131230780;
		abc_ratingbar_small_material = 2131230781;
		// Follows the five inline scrubber entries, 2131230782 to 2131230786.
		abc_seekbar_thumb_material = 2131230787;
		abc_seekbar_tick_mark_material = 2131230788;
		abc_seekbar_track_material = 2131230789;
		// No assignment in the block reads another field, so these lines can be reordered without
		// changing any value.
		abc_spinner_mtrl_am_alpha = 2131230790;
		abc_spinner_textfield_background_material = 2131230791;
		abc_switch_thumb_material = 2131230792;
		abc_switch_track_mtrl_alpha = 2131230793;
		// 2131230794 is the last value before the inline 2131230795 of
		// abc_tab_indicator_mtrl_alpha.
		abc_tab_indicator_material = 2131230794;
		// From here to the end of the block the values run without a gap, 2131230796 through
		// 2131230808, thirteen in a row.
		abc_text_cursor_material = 2131230796;
		abc_text_select_handle_left_mtrl_dark = 2131230797;
		abc_text_select_handle_left_mtrl_light = 2131230798;
		abc_text_select_handle_middle_mtrl_dark = 2131230799;
		abc_text_select_handle_middle_mtrl_light = 2131230800;
		abc_text_select_handle_right_mtrl_dark = 2131230801;
		abc_text_select_handle_right_mtrl_light = 2131230802;
		abc_textfield_activated_mtrl_alpha = 2131230803;
		abc_textfield_default_mtrl_alpha = 2131230804;
		abc_textfield_search_activated_mtrl_alpha = 2131230805;
		abc_textfield_search_default_mtrl_alpha = 2131230806;
		abc_textfield_search_material = 2131230807;
		// 2131230808 is the highest abc_ value. The next value in the class is 2131230943 for
		// notification_action_background, and no field here uses the ids between them.
		abc_vector_test = 2131230808;
	}
}
