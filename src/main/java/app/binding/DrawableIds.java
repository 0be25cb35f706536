/*
 * Holds integer ids for drawables as public static final int fields, with no methods and no
 * instance state; callers read the fields by name. Most fields get their value inline as
 * compile-time constants. Nine fields are blank finals whose values are assigned in the static
 * initializer at the end of the class. Every value shares the 0x7f08 high half, and the values
 * rise strictly in declaration order, the static-block ones included, so no two fields hold the
 * same id.
 */
package app.binding;

/**
 * Declared final with only static fields, so it cannot be subclassed; no constructor is declared,
 * so the implicit public one remains, but an instance would carry no state.
 */
public final class DrawableIds {
    /**
     * The abc_ fields from here through abc_vector_test take consecutive values from 0x7f0800cf up
     * to 0x7f08011d, one per line with no gaps: 79 fields covering 79 values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0800cf;
    public static final int abc_action_bar_item_background_material = 0x7f0800d0;
    public static final int abc_btn_borderless_material = 0x7f0800d1;
    public static final int abc_btn_check_material = 0x7f0800d2;
    public static final int abc_btn_check_material_anim = 0x7f0800d3;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0800d4;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0800d5;
    public static final int abc_btn_colored_material = 0x7f0800d6;
    public static final int abc_btn_default_mtrl_shape = 0x7f0800d7;
    public static final int abc_btn_radio_material = 0x7f0800d8;
    public static final int abc_btn_radio_material_anim = 0x7f0800d9;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0800da;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0800db;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800dc;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800dd;
    public static final int abc_cab_background_internal_bg = 0x7f0800de;
    public static final int abc_cab_background_top_material = 0x7f0800df;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800e0;
    public static final int abc_control_background_material = 0x7f0800e1;
    public static final int abc_dialog_material_background = 0x7f0800e2;
    public static final int abc_edit_text_material = 0x7f0800e3;
    public static final int abc_ic_ab_back_material = 0x7f0800e4;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800e5;
    public static final int abc_ic_clear_material = 0x7f0800e6;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800e7;
    public static final int abc_ic_go_search_api_material = 0x7f0800e8;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800e9;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800ea;
    public static final int abc_ic_menu_overflow_material = 0x7f0800eb;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800ec;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800ed;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800ee;
    public static final int abc_ic_search_api_material = 0x7f0800ef;
    public static final int abc_ic_voice_search_api_material = 0x7f0800f0;
    public static final int abc_item_background_holo_dark = 0x7f0800f1;
    public static final int abc_item_background_holo_light = 0x7f0800f2;
    public static final int abc_list_divider_material = 0x7f0800f3;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0800f4;
    public static final int abc_list_focused_holo = 0x7f0800f5;
    public static final int abc_list_longpressed_holo = 0x7f0800f6;
    public static final int abc_list_pressed_holo_dark = 0x7f0800f7;
    public static final int abc_list_pressed_holo_light = 0x7f0800f8;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800f9;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800fa;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800fb;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800fc;
    public static final int abc_list_selector_holo_dark = 0x7f0800fd;
    public static final int abc_list_selector_holo_light = 0x7f0800fe;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800ff;
    public static final int abc_popup_background_mtrl_mult = 0x7f080100;
    public static final int abc_ratingbar_indicator_material = 0x7f080101;
    public static final int abc_ratingbar_material = 0x7f080102;
    public static final int abc_ratingbar_small_material = 0x7f080103;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080104;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080105;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080106;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080107;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080108;
    public static final int abc_seekbar_thumb_material = 0x7f080109;
    public static final int abc_seekbar_tick_mark_material = 0x7f08010a;
    public static final int abc_seekbar_track_material = 0x7f08010b;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08010c;
    public static final int abc_spinner_textfield_background_material = 0x7f08010d;
    public static final int abc_star_black_48dp = 0x7f08010e;
    public static final int abc_star_half_black_48dp = 0x7f08010f;
    public static final int abc_switch_thumb_material = 0x7f080110;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080111;
    public static final int abc_tab_indicator_material = 0x7f080112;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080113;
    public static final int abc_text_cursor_material = 0x7f080114;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080115;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080116;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080117;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080118;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080119;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08011a;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08011b;
    public static final int abc_textfield_search_material = 0x7f08011c;
    public static final int abc_vector_test = 0x7f08011d;
    /**
     * The consecutive run breaks here: abc_vector_test ends at 0x7f08011d and add_pic_img jumps to
     * 0x7f080121, so 0x7f08011e to 0x7f080120 belong to no field in this class.
     */
    public static final int add_pic_img = 0x7f080121;
    /**
     * auto_flash is a blank final with no initializer, so it is not a constant variable. Other
     * classes read it from the field at run time instead of having 0x7f080127 compiled into them.
     * Reading it causes DrawableIds to be initialized, and it cannot appear as a switch case label
     * or in an annotation value.
     */
    public static final int auto_flash;
    public static final int avd_hide_password = 0x7f080128;
    public static final int avd_show_password = 0x7f080129;
    public static final int back_icon = 0x7f08012a;
    /**
     * back_icon is 0x7f08012a and bottom_right_bt_shap is 0x7f08012c, so 0x7f08012b is skipped.
     */
    public static final int bottom_right_bt_shap = 0x7f08012c;
    public static final int btn_checkbox_checked_mtrl = 0x7f08012d;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08012e;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08012f;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080130;
    public static final int btn_radio_off_mtrl = 0x7f080131;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080132;
    public static final int btn_radio_on_mtrl = 0x7f080133;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080134;
    public static final int camera_back_icon = 0x7f080135;
    /**
     * camera_ic_photo and default_icon are blank finals like auto_flash, with values 0x7f080136
     * and 0x7f080176 set in the static block. Between them lie 0x3f (63) values that no field
     * uses, before delete_shap continues at 0x7f080177.
     */
    public static final int camera_ic_photo;
    public static final int default_icon;
    public static final int delete_shap = 0x7f080177;
    public static final int design_fab_background = 0x7f080178;
    public static final int design_ic_visibility = 0x7f080179;
    public static final int design_ic_visibility_off = 0x7f08017a;
    public static final int design_password_eye = 0x7f08017b;
    public static final int design_snackbar_background = 0x7f08017c;
    public static final int details_shap = 0x7f08017d;
    public static final int details_video_bt = 0x7f08017e;
    /**
     * The focus_ values 0x7f080181 to 0x7f080183 follow details_video_bt at 0x7f08017e, leaving
     * 0x7f08017f and 0x7f080180 unassigned here.
     */
    public static final int focus_focus_failed = 0x7f080181;
    public static final int focus_focused = 0x7f080182;
    public static final int focus_focusing = 0x7f080183;
    /**
     * ic_clock_black_24dp at 0x7f08018b follows focus_focusing at 0x7f080183, and
     * ic_keyboard_black_24dp at 0x7f08018e then skips 0x7f08018d.
     */
    public static final int ic_clock_black_24dp = 0x7f08018b;
    public static final int ic_delete = 0x7f08018c;
    public static final int ic_keyboard_black_24dp = 0x7f08018e;
    public static final int ic_mtrl_checked_circle = 0x7f080191;
    public static final int ic_mtrl_chip_checked_black = 0x7f080192;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080193;
    public static final int ic_mtrl_chip_close_circle = 0x7f080194;
    public static final int ic_shutter = 0x7f080195;
    public static final int ic_shutter_focused = 0x7f080196;
    public static final int ic_shutter_normal = 0x7f080197;
    public static final int ic_switch = 0x7f080198;
    public static final int ic_video_play = 0x7f08019a;
    /**
     * item_bg_shap at 0x7f0801be follows ic_video_play at 0x7f08019a, so the 35 values from
     * 0x7f08019b to 0x7f0801bd appear in no field.
     */
    public static final int item_bg_shap = 0x7f0801be;
    public static final int item_top_type_shap = 0x7f0801bf;
    public static final int left_bt_icon = 0x7f0801c1;
    public static final int material_cursor_drawable = 0x7f0801c3;
    public static final int material_ic_calendar_black_24dp = 0x7f0801c4;
    public static final int material_ic_clear_black_24dp = 0x7f0801c5;
    public static final int material_ic_edit_black_24dp = 0x7f0801c6;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801c7;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801c8;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801c9;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801ca;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801cb;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801cc;
    /**
     * mtrl_dialog_background through notify_panel_notification_icon_bg run consecutively from
     * 0x7f0801d6 to 0x7f0801ef: 26 fields, 26 values, no gap.
     */
    public static final int mtrl_dialog_background = 0x7f0801d6;
    public static final int mtrl_dropdown_arrow = 0x7f0801d7;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0801d8;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0801d9;
    public static final int mtrl_ic_cancel = 0x7f0801da;
    public static final int mtrl_ic_error = 0x7f0801db;
    public static final int mtrl_navigation_bar_item_background = 0x7f0801dc;
    public static final int mtrl_popupmenu_background = 0x7f0801dd;
    public static final int mtrl_popupmenu_background_dark = 0x7f0801de;
    public static final int mtrl_tabs_default_indicator = 0x7f0801df;
    public static final int navigation_empty_icon = 0x7f0801e0;
    public static final int no_data_app = 0x7f0801e1;
    public static final int no_data_pic = 0x7f0801e2;
    public static final int no_data_video = 0x7f0801e3;
    public static final int notification_action_background = 0x7f0801e4;
    public static final int notification_bg = 0x7f0801e5;
    public static final int notification_bg_low = 0x7f0801e6;
    public static final int notification_bg_low_normal = 0x7f0801e7;
    public static final int notification_bg_low_pressed = 0x7f0801e8;
    public static final int notification_bg_normal = 0x7f0801e9;
    public static final int notification_bg_normal_pressed = 0x7f0801ea;
    public static final int notification_icon_background = 0x7f0801eb;
    public static final int notification_template_icon_bg = 0x7f0801ec;
    public static final int notification_template_icon_low_bg = 0x7f0801ed;
    public static final int notification_tile_bg = 0x7f0801ee;
    public static final int notify_panel_notification_icon_bg = 0x7f0801ef;
    /**
     * open_flash and pic_select_true_shap are blank finals whose static-block values, 0x7f0801f0
     * and 0x7f0801f2, sit on either side of pic_select_default_shap at 0x7f0801f1.
     */
    public static final int open_flash;
    public static final int pic_select_default_shap = 0x7f0801f1;
    public static final int pic_select_true_shap;
    public static final int progress_medium_holo = 0x7f0801f3;
    /**
     * progress_medium_holo is 0x7f0801f3, ptr_rotate_arrow is 0x7f0801f6 and right_arrow is
     * 0x7f0801f9, so each step skips two values.
     */
    public static final int ptr_rotate_arrow = 0x7f0801f6;
    public static final int right_arrow = 0x7f0801f9;
    public static final int right_bt_icon = 0x7f0801fa;
    public static final int right_bt_vip_icon = 0x7f0801fb;
    public static final int risk_icon = 0x7f0801fc;
    public static final int sb_bg = 0x7f0801fd;
    public static final int sb_thumb = 0x7f0801fe;
    public static final int sb_txt_bg = 0x7f0801ff;
    public static final int scan_bt_shap = 0x7f080200;
    public static final int scanning_view_light = 0x7f080201;
    /**
     * select_default_icon and select_true_icon get 0x7f080202 and 0x7f080203 in the static block,
     * directly after scanning_view_light at 0x7f080201 and before shap_bai_s_bg at 0x7f080204.
     */
    public static final int select_default_icon;
    public static final int select_true_icon;
    public static final int shap_bai_s_bg = 0x7f080204;
    /**
     * shape_corner_copy_bg at 0x7f08020c skips seven values past shap_bai_s_bg at 0x7f080204.
     */
    public static final int shape_corner_copy_bg = 0x7f08020c;
    public static final int shape_rect_r8_white = 0x7f08020d;
    public static final int shape_rectangle = 0x7f08020e;
    public static final int shape_toast_bg = 0x7f08020f;
    public static final int spinner_48_inner_holo = 0x7f080211;
    public static final int spinner_48_outer_holo = 0x7f080212;
    /**
     * stop_flash gets 0x7f080213 in the static block, the value right after spinner_48_outer_holo
     * at 0x7f080212; test_custom_background then jumps to 0x7f08021e.
     */
    public static final int stop_flash;
    public static final int test_custom_background = 0x7f08021e;
    /**
     * tips_dialog_shap at 0x7f0802e7 follows test_custom_background at 0x7f08021e, leaving the 200
     * values from 0x7f08021f to 0x7f0802e6 in no field.
     */
    public static final int tips_dialog_shap = 0x7f0802e7;
    public static final int tooltip_frame_dark = 0x7f0802e8;
    public static final int tooltip_frame_light = 0x7f0802e9;
    public static final int video_player_bottom_icon = 0x7f0802ec;
    /**
     * video_select_default_shap is the last blank final. Its value 0x7f0802ed sits between
     * video_player_bottom_icon at 0x7f0802ec and video_select_true_shap at 0x7f0802ee, the largest
     * value in the class.
     */
    public static final int video_select_default_shap;
    public static final int video_select_true_shap = 0x7f0802ee;

    static {
        // Assigns each of the nine blank finals exactly once, as Java's definite-assignment rule
        // requires. Dropping any line here, or assigning a field twice, makes the class fail to
        // compile. The block runs when DrawableIds is first initialized, so code that reads these
        // fields during a circular class initialization could still see 0.
        auto_flash = 0x7f080127;
        camera_ic_photo = 0x7f080136;
        default_icon = 0x7f080176;
        open_flash = 0x7f0801f0;
        pic_select_true_shap = 0x7f0801f2;
        select_default_icon = 0x7f080202;
        select_true_icon = 0x7f080203;
        stop_flash = 0x7f080213;
        video_select_default_shap = 0x7f0802ed;
    }
}
