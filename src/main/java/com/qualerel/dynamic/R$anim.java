/*
 * Maps names of animation and interpolator resources to fixed int identifiers, one public static
 * final field per resource, so other code can pass a readable name where an int ID is expected.
 * The class holds only these constants, and its final modifier and private constructor leave it
 * usable only as a holder of static values.
 */
package com.qualerel.dynamic;

/**
 * Each field is a Java constant variable, so its value is copied into any class that reads it.
 * Changing a value means recompiling those readers, and the fields can serve as switch case
 * labels.
 */
public final class R$anim {
	/**
	 * Values rise in the alphabetical order of the field names, starting at 0x7f010000 and
	 * stepping by one. abc_fade_out is 0x7f010001, and abc_tooltip_enter, the eleventh entry, is
	 * 0x7f01000a.
	 */
	public static final int abc_fade_in = 0x7f010000;
	public static final int abc_fade_out = 0x7f010001;
	public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
	public static final int abc_popup_enter = 0x7f010003;
	public static final int abc_popup_exit = 0x7f010004;
	public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
	public static final int abc_slide_in_bottom = 0x7f010006;
	public static final int abc_slide_in_top = 0x7f010007;
	public static final int abc_slide_out_bottom = 0x7f010008;
	public static final int abc_slide_out_top = 0x7f010009;
	public static final int abc_tooltip_enter = 0x7f01000a;
	public static final int abc_tooltip_exit = 0x7f01000b;
	public static final int anim_marquee_in = 0x7f01000c;
	public static final int anim_marquee_out = 0x7f01000d;
	public static final int balloonscale = 0x7f01000e;
	public static final int bottomview_anim_enter = 0x7f01000f;
	public static final int bottomview_anim_enter_2 = 0x7f010010;
	public static final int bottomview_anim_exit = 0x7f010011;
	public static final int bottomview_anim_exit_2 = 0x7f010012;
	/**
	 * The single step holds through the btn_ entries. The six checkbox entries run from 0x7f010013
	 * to 0x7f010018, and the six radio entries continue from 0x7f010019 to 0x7f01001e.
	 */
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010013;
	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010014;
	public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010015;
	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010016;
	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010017;
	public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010018;
	public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010019;
	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001a;
	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001b;
	public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001c;
	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001d;
	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001e;
	public static final int ct_account_rotate_anim_iv = 0x7f01001f;
	public static final int design_bottom_sheet_slide_in = 0x7f010020;
	public static final int design_bottom_sheet_slide_out = 0x7f010021;
	public static final int design_snackbar_in = 0x7f010022;
	public static final int design_snackbar_out = 0x7f010023;
	public static final int fragment_fast_out_extra_slow_in = 0x7f010024;
	public static final int left_anim_enter = 0x7f010025;
	public static final int left_anim_exit = 0x7f010026;
	
	/**
	 * The value jumps from 0x7f010026 on left_anim_exit to 0x7f01002a, a step of four, so the IDs
	 * are not one unbroken run and no ID should be derived by adding an offset to another.
	 */
	public static final int mtrl_bottom_sheet_slide_in = 0x7f01002a;
	public static final int mtrl_bottom_sheet_slide_out = 0x7f01002b;
	public static final int mtrl_card_lowers_interpolator = 0x7f01002c;
	/**
	 * The sixteen ps_ entries span 0x7f01002d to 0x7f01003c, which is 60 minus 45 plus one in
	 * decimal, so this block has no gaps.
	 */
	public static final int ps_anim_album_dismiss = 0x7f01002d;
	public static final int ps_anim_album_show = 0x7f01002e;
	public static final int ps_anim_alpha_enter = 0x7f01002f;
	public static final int ps_anim_alpha_exit = 0x7f010030;
	public static final int ps_anim_anticipate_interpolator = 0x7f010031;
	public static final int ps_anim_down_out = 0x7f010032;
	public static final int ps_anim_enter = 0x7f010033;
	public static final int ps_anim_exit = 0x7f010034;
	public static final int ps_anim_fade_in = 0x7f010035;
	public static final int ps_anim_fade_out = 0x7f010036;
	public static final int ps_anim_fall_enter = 0x7f010037;
	public static final int ps_anim_layout_fall_enter = 0x7f010038;
	public static final int ps_anim_modal_in = 0x7f010039;
	public static final int ps_anim_modal_out = 0x7f01003a;
	public static final int ps_anim_overshoot_interpolator = 0x7f01003b;
	public static final int ps_anim_up_in = 0x7f01003c;
	public static final int push_bottom_in = 0x7f01003d;
	public static final int push_bottom_out = 0x7f01003e;
	public static final int translate = 0x7f01003f;
	public static final int ucrop_item_animation_fall_down = 0x7f010040;
	public static final int ucrop_layout_animation_fall_down = 0x7f010041;
	public static final int ucrop_loader_circle_path = 0x7f010042;
	public static final int ucrop_loader_circle_scale = 0x7f010043;
	public static final int umcsdk_anim_loading = 0x7f010044;
	public static final int umcsdk_anim_shake = 0x7f010045;
	public static final int umcsdk_anim_shake_interpolator = 0x7f010046;
	/**
	 * The window_ entries come in in/out pairs, each in value one below its out value, such as
	 * 0x7f010047 and 0x7f010048. window_top_out, at 0x7f010052, is the highest value here.
	 */
	public static final int window_bottom_in = 0x7f010047;
	public static final int window_bottom_out = 0x7f010048;
	public static final int window_ios_in = 0x7f010049;
	public static final int window_ios_out = 0x7f01004a;
	public static final int window_left_in = 0x7f01004b;
	public static final int window_left_out = 0x7f01004c;
	public static final int window_right_in = 0x7f01004d;
	public static final int window_right_out = 0x7f01004e;
	public static final int window_scale_in = 0x7f01004f;
	public static final int window_scale_out = 0x7f010050;
	public static final int window_top_in = 0x7f010051;
	public static final int window_top_out = 0x7f010052;

	/**
	 * Blocks instantiation from outside the class, and the final modifier rules out subclasses, so
	 * the fields are reached only through the class name.
	 */
	private R$anim() {
	}
}
