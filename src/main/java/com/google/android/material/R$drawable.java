/*
 * Holds the integer identifiers of drawable resources, one static final int field for each name,
 * so code can refer to a drawable by a named constant instead of a raw number. Most fields get
 * their value directly in their declaration. Eight are declared without a value and filled in once
 * by the static initializer at the end of the class. The class has no state beyond these constants
 * and cannot be instantiated, so every use is a static field read.
 */
package com.google.android.material;

/**
 * Final with only static members, so it serves purely as a namespace of constants; nothing can
 * subclass it to add or shadow identifiers.
 */
public final class R$drawable {
    /**
     * A static final int with a literal initializer is a compile-time constant, so any class that
     * reads it gets the number copied into its own code when compiled. Changing a value here has
     * no effect on such callers until they are recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231026;
    public static final int abc_action_bar_item_background_material = 2131231027;
    public static final int abc_btn_borderless_material = 2131231028;
    public static final int abc_btn_check_material = 2131231029;
    public static final int abc_btn_check_material_anim = 2131231030;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231031;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231032;
    public static final int abc_btn_colored_material = 2131231033;
    public static final int abc_btn_default_mtrl_shape = 2131231034;
    public static final int abc_btn_radio_material = 2131231035;
    public static final int abc_btn_radio_material_anim = 2131231036;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231037;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231038;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231039;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231040;
    public static final int abc_cab_background_internal_bg = 2131231041;
    public static final int abc_cab_background_top_material = 2131231042;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231043;
    public static final int abc_control_background_material = 2131231044;
    public static final int abc_dialog_material_background = 2131231045;
    public static final int abc_edit_text_material = 2131231046;
    public static final int abc_ic_ab_back_material = 2131231047;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231048;
    public static final int abc_ic_clear_material = 2131231049;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231050;
    public static final int abc_ic_go_search_api_material = 2131231051;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231052;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231053;
    public static final int abc_ic_menu_overflow_material = 2131231054;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231055;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231056;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231057;
    public static final int abc_ic_search_api_material = 2131231058;
    public static final int abc_ic_voice_search_api_material = 2131231059;
    public static final int abc_item_background_holo_dark = 2131231060;
    public static final int abc_item_background_holo_light = 2131231061;
    public static final int abc_list_divider_material = 2131231062;
    public static final int abc_list_divider_mtrl_alpha = 2131231063;
    public static final int abc_list_focused_holo = 2131231064;
    public static final int abc_list_longpressed_holo = 2131231065;
    public static final int abc_list_pressed_holo_dark = 2131231066;
    public static final int abc_list_pressed_holo_light = 2131231067;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231068;
    public static final int abc_list_selector_background_transition_holo_light = 2131231069;
    public static final int abc_list_selector_disabled_holo_dark = 2131231070;
    public static final int abc_list_selector_disabled_holo_light = 2131231071;
    public static final int abc_list_selector_holo_dark = 2131231072;
    public static final int abc_list_selector_holo_light = 2131231073;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231074;
    public static final int abc_popup_background_mtrl_mult = 2131231075;
    public static final int abc_ratingbar_indicator_material = 2131231076;
    public static final int abc_ratingbar_material = 2131231077;
    public static final int abc_ratingbar_small_material = 2131231078;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231079;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231080;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231081;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231082;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231083;
    public static final int abc_seekbar_thumb_material = 2131231084;
    public static final int abc_seekbar_tick_mark_material = 2131231085;
    public static final int abc_seekbar_track_material = 2131231086;
    public static final int abc_spinner_mtrl_am_alpha = 2131231087;
    public static final int abc_spinner_textfield_background_material = 2131231088;
    /**
     * Values are not contiguous: the previous field holds 2131231088 and this one 2131231091, a
     * gap of 3. Code must never step from one identifier to the next by adding 1, since the number
     * in between may not belong to any field here.
     */
    public static final int abc_switch_thumb_material = 2131231091;
    public static final int abc_switch_track_mtrl_alpha = 2131231092;
    public static final int abc_tab_indicator_material = 2131231093;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231094;
    public static final int abc_text_cursor_material = 2131231095;
    /**
     * Another gap: 2131231095 on the line above, then 2131231099 here, so three numbers between
     * them have no field in this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131231099;
    public static final int abc_textfield_default_mtrl_alpha = 2131231100;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231101;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231102;
    public static final int abc_textfield_search_material = 2131231103;
    public static final int abc_vector_test = 2131231104;
    /**
     * The sequence jumps from 2131231104 to 2131231112, another point where neighbouring names do
     * not have neighbouring numbers.
     */
    public static final int avd_hide_password = 2131231112;
    public static final int avd_show_password = 2131231113;
    /**
     * A much larger jump, from 2131231113 to 2131231397. Ordering of the fields follows their
     * names alphabetically, not their numeric values in any dense range.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231397;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231398;
    public static final int btn_checkbox_unchecked_mtrl = 2131231399;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231400;
    public static final int btn_radio_off_mtrl = 2131231403;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231404;
    public static final int btn_radio_on_mtrl = 2131231405;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231406;
    /**
     * A blank final: it has no initializer, so the language requires it to be assigned exactly
     * once in the static block below. Because it is not a constant expression, callers read it at
     * run time rather than copying it in, and it cannot be used as a case label in a switch
     * statement.
     */
    public static final int design_bottom_navigation_item_background;
    public static final int design_fab_background = 2131231450;
    public static final int design_ic_visibility = 2131231451;
    public static final int design_ic_visibility_off = 2131231452;
    /**
     * Blank final like the one above; its value, 2131231453, is set in the static block and fits
     * between the neighbouring fields' values.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131231454;
    public static final int ic_clock_black_24dp = 2131231766;
    public static final int ic_keyboard_black_24dp = 2131231770;
    public static final int ic_mtrl_checked_circle = 2131231774;
    public static final int ic_mtrl_chip_checked_black = 2131231775;
    public static final int ic_mtrl_chip_checked_circle = 2131231776;
    public static final int ic_mtrl_chip_close_circle = 2131231777;
    public static final int material_cursor_drawable = 2131231801;
    /**
     * Assigned in the static block to 2131231802, between material_cursor_drawable at 2131231801
     * and the next field at 2131231803.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231803;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231805;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231806;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231807;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231808;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231809;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231810;
    public static final int mtrl_dialog_background = 2131231811;
    /**
     * This field and the next are blank finals; the static block gives them 2131231812 and
     * 2131231813, so together with mtrl_ic_arrow_drop_up at 2131231814 they form a run of three
     * consecutive values.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231814;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231816;
    public static final int mtrl_popupmenu_background = 2131231817;
    public static final int mtrl_popupmenu_background_dark = 2131231818;
    public static final int mtrl_tabs_default_indicator = 2131231819;
    /**
     * Last blank final in the list; the static block sets it to 2131231820, which sits between the
     * two fields around it.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 2131231821;
    public static final int notification_bg = 2131231822;
    public static final int notification_bg_low = 2131231823;
    public static final int notification_bg_low_normal = 2131231824;
    public static final int notification_bg_low_pressed = 2131231825;
    public static final int notification_bg_normal = 2131231826;
    public static final int notification_bg_normal_pressed = 2131231827;
    public static final int notification_icon_background = 2131231828;
    public static final int notification_template_icon_bg = 2131231829;
    public static final int notification_template_icon_low_bg = 2131231830;
    public static final int notification_tile_bg = 2131231831;
    public static final int notify_panel_notification_icon_bg = 2131231832;
    public static final int test_custom_background = 2131231923;
    public static final int tooltip_frame_dark = 2131231926;
    public static final int tooltip_frame_light = 2131231927;

    /**
     * Private and empty, so no instance can be created from outside; every member is static and an
     * instance would carry nothing.
     */
    private R$drawable() {
    }

    static {
        // Runs once, when the class is first initialized and before any of its fields can be read,
        // so a caller never sees these blank finals at their default of 0. Each of the eight must
        // be assigned exactly once here; removing or repeating an assignment is a compile error.
        design_bottom_navigation_item_background = 2131231449;
        design_password_eye = 2131231453;
        material_ic_calendar_black_24dp = 2131231802;
        material_ic_edit_black_24dp = 2131231804;
        mtrl_dropdown_arrow = 2131231812;
        mtrl_ic_arrow_drop_down = 2131231813;
        mtrl_ic_cancel = 2131231815;
        // The assignments follow the declaration order of the fields, but since none depends on
        // another, their order inside this block does not change any result.
        navigation_empty_icon = 2131231820;
    }
}
