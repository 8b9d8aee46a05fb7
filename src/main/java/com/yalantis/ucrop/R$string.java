/*
 * Holds string resource identifiers as named int constants, so code in this package can refer to
 * text by name rather than by a raw number; the class has no state or behaviour beyond these
 * values and cannot be instantiated.
 */
package com.yalantis.ucrop;

/**
 * string 引用类
 *
 */
@SuppressWarnings("WeakerAccess")
public final class R$string {
    /**
     * Each field is a compile-time constant, so the Java compiler copies its value into every
     * class that reads it; changing a number here has no effect on already compiled callers until
     * they are rebuilt. All listed values are distinct.
     */
    public static final int abc_action_bar_home_description = 0x7f110120;
    public static final int abc_action_bar_up_description = 0x7f110121;
    public static final int abc_action_menu_overflow_description = 0x7f110122;
    public static final int abc_action_mode_done = 0x7f110123;
    public static final int abc_activity_chooser_view_see_all = 0x7f110124;
    public static final int abc_activitychooserview_choose_application = 0x7f110125;
    public static final int abc_capital_off = 0x7f110126;
    public static final int abc_capital_on = 0x7f110127;
    public static final int abc_menu_alt_shortcut_label = 0x7f110128;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110129;
    public static final int abc_menu_delete_shortcut_label = 0x7f11012a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11012b;
    public static final int abc_menu_function_shortcut_label = 0x7f11012c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11012d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11012e;
    public static final int abc_menu_space_shortcut_label = 0x7f11012f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110130;
    public static final int abc_prepend_shortcut_label = 0x7f110131;
    public static final int abc_search_hint = 0x7f110132;
    public static final int abc_searchview_description_clear = 0x7f110133;
    public static final int abc_searchview_description_query = 0x7f110134;
    public static final int abc_searchview_description_search = 0x7f110135;
    public static final int abc_searchview_description_submit = 0x7f110136;
    public static final int abc_searchview_description_voice = 0x7f110137;
    public static final int abc_shareactionprovider_share_with = 0x7f110138;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110139;
    public static final int abc_toolbar_collapse_description = 0x7f11013a;
    /**
     * These two values sit apart from the runs before and after them, so the numbers do not form
     * one continuous sequence and callers should use the names rather than arithmetic on the
     * values.
     */
    public static final int search_menu_title = 0x7f110630;
    public static final int status_bar_notification_info_overflow = 0x7f110671;
    /**
     * The ucrop_ entries form a consecutive run from 0x7f1106a0 through 0x7f1106a9.
     */
    public static final int ucrop_crop = 0x7f1106a0;
    public static final int ucrop_error_input_data_is_absent = 0x7f1106a1;
    public static final int ucrop_gif_tag = 0x7f1106a2;
    public static final int ucrop_label_edit_photo = 0x7f1106a3;
    public static final int ucrop_label_original = 0x7f1106a4;
    public static final int ucrop_menu_crop = 0x7f1106a5;
    public static final int ucrop_mutate_exception_hint = 0x7f1106a6;
    public static final int ucrop_not_crop = 0x7f1106a7;
    public static final int ucrop_rotate = 0x7f1106a8;
    public static final int ucrop_scale = 0x7f1106a9;

    /**
     * Blocks creating instances, since the class serves only as a namespace for its static
     * constants; the final modifier also stops subclassing.
     */
    private R$string() {
    }
}
