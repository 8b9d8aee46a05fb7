/*
 * Maps string resource names to int identifiers, one public static final int per name, so code can
 * refer to a string resource by field rather than by raw number. The class holds no state beyond
 * these constants and has no methods. Callers read a field and pass the int to Android resource
 * calls such as getString. Fields are listed alphabetically, and their values rise in the same
 * order in contiguous runs: the abc_ entries, then the ps_ entries, then two separate entries.
 */
package com.luck.picture.lib;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated. Every field
 * is a compile-time constant, which Java inlines into any class that reads it, so a changed value
 * reaches callers only after they are recompiled.
 */
public final class R$string {
    /**
     * The abc_ run has 27 fields with consecutive values, from 2131820832 here to 2131820858 at
     * abc_toolbar_collapse_description. That span of 26 fits 27 entries with no gaps.
     */
    public static final int abc_action_bar_home_description = 2131820832;
    public static final int abc_action_bar_up_description = 2131820833;
    public static final int abc_action_menu_overflow_description = 2131820834;
    public static final int abc_action_mode_done = 2131820835;
    public static final int abc_activity_chooser_view_see_all = 2131820836;
    public static final int abc_activitychooserview_choose_application = 2131820837;
    public static final int abc_capital_off = 2131820838;
    public static final int abc_capital_on = 2131820839;
    public static final int abc_menu_alt_shortcut_label = 2131820840;
    public static final int abc_menu_ctrl_shortcut_label = 2131820841;
    public static final int abc_menu_delete_shortcut_label = 2131820842;
    public static final int abc_menu_enter_shortcut_label = 2131820843;
    public static final int abc_menu_function_shortcut_label = 2131820844;
    public static final int abc_menu_meta_shortcut_label = 2131820845;
    public static final int abc_menu_shift_shortcut_label = 2131820846;
    public static final int abc_menu_space_shortcut_label = 2131820847;
    public static final int abc_menu_sym_shortcut_label = 2131820848;
    public static final int abc_prepend_shortcut_label = 2131820849;
    public static final int abc_search_hint = 2131820850;
    public static final int abc_searchview_description_clear = 2131820851;
    public static final int abc_searchview_description_query = 2131820852;
    public static final int abc_searchview_description_search = 2131820853;
    public static final int abc_searchview_description_submit = 2131820854;
    public static final int abc_searchview_description_voice = 2131820855;
    public static final int abc_shareactionprovider_share_with = 2131820856;
    public static final int abc_shareactionprovider_share_with_application = 2131820857;
    public static final int abc_toolbar_collapse_description = 2131820858;
    /**
     * The ps_ run has 76 fields, from 2131821989 here to 2131822064 at ps_webp_tag. Since
     * 2131822064 minus 2131821989 is 75, this run is also gap-free, and each name is exactly one
     * more than the one before it.
     */
    public static final int ps_all_audio = 2131821989;
    public static final int ps_audio = 2131821990;
    public static final int ps_audio_empty = 2131821991;
    public static final int ps_audio_error = 2131821992;
    public static final int ps_camera = 2131821993;
    public static final int ps_camera_roll = 2131821994;
    public static final int ps_camera_roll_num = 2131821995;
    public static final int ps_cancel = 2131821996;
    public static final int ps_choose_limit_seconds = 2131821997;
    public static final int ps_choose_max_seconds = 2131821998;
    public static final int ps_choose_min_seconds = 2131821999;
    public static final int ps_completed = 2131822000;
    public static final int ps_confirm = 2131822001;
    public static final int ps_current_month = 2131822002;
    public static final int ps_current_week = 2131822003;
    public static final int ps_data_exception = 2131822004;
    public static final int ps_data_null = 2131822005;
    public static final int ps_default_original_image = 2131822006;
    public static final int ps_done = 2131822007;
    public static final int ps_done_front_num = 2131822008;
    public static final int ps_editor = 2131822009;
    public static final int ps_empty = 2131822010;
    public static final int ps_empty_audio_title = 2131822011;
    public static final int ps_empty_title = 2131822012;
    public static final int ps_error = 2131822013;
    public static final int ps_gif_tag = 2131822014;
    public static final int ps_go_setting = 2131822015;
    public static final int ps_jurisdiction = 2131822016;
    public static final int ps_know = 2131822017;
    public static final int ps_long_chart = 2131822018;
    public static final int ps_message_audio_max_num = 2131822019;
    public static final int ps_message_max_num = 2131822020;
    public static final int ps_message_video_max_num = 2131822021;
    public static final int ps_min_audio_num = 2131822022;
    public static final int ps_min_img_num = 2131822023;
    public static final int ps_min_video_num = 2131822024;
    public static final int ps_not_crop_data = 2131822025;
    public static final int ps_original_image = 2131822026;
    public static final int ps_pause_audio = 2131822027;
    public static final int ps_photograph = 2131822028;
    public static final int ps_play_audio = 2131822029;
    public static final int ps_please = 2131822030;
    public static final int ps_please_select = 2131822031;
    public static final int ps_preview = 2131822032;
    public static final int ps_preview_image_num = 2131822033;
    public static final int ps_preview_num = 2131822034;
    public static final int ps_prompt = 2131822035;
    public static final int ps_prompt_audio_content = 2131822036;
    public static final int ps_prompt_image_content = 2131822037;
    public static final int ps_prompt_video_content = 2131822038;
    public static final int ps_quit_audio = 2131822039;
    public static final int ps_record_video = 2131822040;
    public static final int ps_rule = 2131822041;
    public static final int ps_save_audio_error = 2131822042;
    public static final int ps_save_image_error = 2131822043;
    public static final int ps_save_success = 2131822044;
    public static final int ps_save_video_error = 2131822045;
    public static final int ps_select = 2131822046;
    public static final int ps_select_audio_max_second = 2131822047;
    public static final int ps_select_audio_min_second = 2131822048;
    public static final int ps_select_max_size = 2131822049;
    public static final int ps_select_min_size = 2131822050;
    public static final int ps_select_no_support = 2131822051;
    public static final int ps_select_video_max_second = 2131822052;
    public static final int ps_select_video_min_second = 2131822053;
    public static final int ps_send = 2131822054;
    public static final int ps_send_num = 2131822055;
    public static final int ps_stop_audio = 2131822056;
    public static final int ps_take_picture = 2131822057;
    public static final int ps_tape = 2131822058;
    public static final int ps_use_camera = 2131822059;
    public static final int ps_use_sound = 2131822060;
    public static final int ps_video_error = 2131822061;
    public static final int ps_video_toast = 2131822062;
    public static final int ps_warning = 2131822063;
    public static final int ps_webp_tag = 2131822064;
    /**
     * Stands apart from the ps_ run: its value 2131822128 is 64 above ps_webp_tag's 2131822064, so
     * the numbering is not contiguous between the two.
     */
    public static final int search_menu_title = 2131822128;
    /**
     * Last and highest value, 2131822193, which is 65 above search_menu_title. As with every other
     * field, the int must equal the identifier the packaged resource table uses for this name, or
     * a lookup through it resolves to a different entry or fails.
     */
    public static final int status_bar_notification_info_overflow = 2131822193;

    /**
     * Private and empty because all members are static constants and no instance is needed.
     * Nothing inside the class calls it, so no object of this type can exist.
     */
    private R$string() {
    }
}
