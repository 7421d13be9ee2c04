/*
 * Holds a flat table of int identifiers, one public static final field per named drawable, ordered
 * alphabetically by name. No method here reads or writes them; other code reads a field and passes
 * the number on wherever an id is expected. Most fields are set inline to a literal, which makes
 * them compile-time constants that javac copies into every class that reads them. The rest are
 * blank finals assigned once in the static block at the bottom, so reading one of those first
 * initializes this class. Checked field by field, the values are distinct and rise in declaration
 * order, with gaps where no field here holds a number.
 */
package app.drawable;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. It
 * has no instance fields, and every member is reached statically as DrawableIds.name.
 */
public final class DrawableIds {

  /**
   * Because this field is a constant variable, a class that reads it stores 2131230899 in its own
   * compiled code. Changing the number here reaches that class only after it is recompiled too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230899;

  public static final int abc_action_bar_item_background_material = 2131230900;

  public static final int abc_btn_borderless_material = 2131230901;

  public static final int abc_btn_check_material = 2131230902;

  public static final int abc_btn_check_material_anim = 2131230903;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230904;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230905;

  public static final int abc_btn_colored_material = 2131230906;

  public static final int abc_btn_default_mtrl_shape = 2131230907;

  public static final int abc_btn_radio_material = 2131230908;

  public static final int abc_btn_radio_material_anim = 2131230909;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230910;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230911;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230912;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230913;

  public static final int abc_cab_background_internal_bg = 2131230914;

  public static final int abc_cab_background_top_material = 2131230915;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230916;

  public static final int abc_control_background_material = 2131230917;

  public static final int abc_dialog_material_background = 2131230918;

  public static final int abc_edit_text_material = 2131230919;

  public static final int abc_ic_ab_back_material = 2131230920;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230921;

  public static final int abc_ic_clear_material = 2131230922;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230923;

  public static final int abc_ic_go_search_api_material = 2131230924;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230925;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230926;

  public static final int abc_ic_menu_overflow_material = 2131230927;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230928;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230929;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230930;

  public static final int abc_ic_search_api_material = 2131230931;

  public static final int abc_ic_voice_search_api_material = 2131230932;

  public static final int abc_item_background_holo_dark = 2131230933;

  public static final int abc_item_background_holo_light = 2131230934;

  public static final int abc_list_divider_material = 2131230935;

  public static final int abc_list_divider_mtrl_alpha = 2131230936;

  public static final int abc_list_focused_holo = 2131230937;

  public static final int abc_list_longpressed_holo = 2131230938;

  public static final int abc_list_pressed_holo_dark = 2131230939;

  public static final int abc_list_pressed_holo_light = 2131230940;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230941;

  public static final int abc_list_selector_background_transition_holo_light = 2131230942;

  public static final int abc_list_selector_disabled_holo_dark = 2131230943;

  public static final int abc_list_selector_disabled_holo_light = 2131230944;

  public static final int abc_list_selector_holo_dark = 2131230945;

  public static final int abc_list_selector_holo_light = 2131230946;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230947;

  public static final int abc_popup_background_mtrl_mult = 2131230948;

  public static final int abc_ratingbar_indicator_material = 2131230949;

  public static final int abc_ratingbar_material = 2131230950;

  public static final int abc_ratingbar_small_material = 2131230951;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230952;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230953;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230954;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230955;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230956;

  public static final int abc_seekbar_thumb_material = 2131230957;

  public static final int abc_seekbar_tick_mark_material = 2131230958;

  public static final int abc_seekbar_track_material = 2131230959;

  public static final int abc_spinner_mtrl_am_alpha = 2131230960;

  public static final int abc_spinner_textfield_background_material = 2131230961;

  public static final int abc_star_black_48dp = 2131230962;

  public static final int abc_star_half_black_48dp = 2131230963;

  public static final int abc_switch_thumb_material = 2131230964;

  public static final int abc_switch_track_mtrl_alpha = 2131230965;

  public static final int abc_tab_indicator_material = 2131230966;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230967;

  public static final int abc_text_cursor_material = 2131230968;

  public static final int abc_text_select_handle_left_mtrl = 2131230969;

  public static final int abc_text_select_handle_middle_mtrl = 2131230970;

  public static final int abc_text_select_handle_right_mtrl = 2131230971;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230972;

  public static final int abc_textfield_default_mtrl_alpha = 2131230973;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230974;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230975;

  public static final int abc_textfield_search_material = 2131230976;

  public static final int abc_vector_test = 2131230977;

  /**
   * This field holds 2131230978, and the next field jumps to 2131230982, so no field in this class
   * holds 2131230979 through 2131230981. Looking up any of those numbers here finds no name.
   */
  public static final int ajiantouheh = 2131230978;

  public static final int avd_hide_password = 2131230982;

  public static final int avd_show_password = 2131230983;

  /**
   * Another gap opens here: the previous field ends at 2131230983 and this one starts at
   * 2131230995.
   */
  public static final int bar_arrows_left_black = 2131230995;

  public static final int bar_arrows_left_white = 2131230996;

  public static final int bg_ck_rl_filter = 2131230997;

  public static final int bg_common_dark_stroke_corner_3 = 2131230998;

  public static final int bg_common_white_corner_10 = 2131230999;

  public static final int bg_common_white_stroke_corner_3 = 2131231000;

  /**
   * This value skips 2131231001, which sits between the 2131231000 above and the 2131231002 here.
   */
  public static final int bg_text_switch_item = 2131231002;

  public static final int btn_checkbox_checked_mtrl = 2131231003;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231004;

  public static final int btn_checkbox_unchecked_mtrl = 2131231005;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231006;

  public static final int btn_radio_off_mtrl = 2131231007;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231008;

  public static final int btn_radio_on_mtrl = 2131231009;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231010;

  public static final int cameraview_focus_marker_fill = 2131231012;

  public static final int cameraview_focus_marker_outline = 2131231013;

  public static final int cb_agreement_read = 2131231015;

  /**
   * The value jumps from 2131231015 on cb_agreement_read to 2131231038, so the numbers in between
   * belong to no field of this class.
   */
  public static final int design_fab_background = 2131231038;

  public static final int design_ic_visibility = 2131231039;

  public static final int design_ic_visibility_off = 2131231040;

  public static final int design_password_eye = 2131231041;

  public static final int design_snackbar_background = 2131231042;

  public static final int dialog_loading_bg = 2131231043;

  /**
   * This is the last inline value before a run of ic_ck_ fields that mixes inline literals with
   * blank finals. Their numbers still continue the sequence from 2131231090 upward.
   */
  public static final int ic_baseline_more_horiz_white_32 = 2131231090;

  /**
   * This field is declared without a value, so the compiler requires the static block below to
   * assign it exactly once. Dropping that assignment or adding a second one fails to compile. Its
   * number, 2131231091, falls between 2131231090 above and 2131231093 on ic_ck_am_back.
   */
  public static final int ic_ck_altimeter_help1;

  public static final int ic_ck_altimeter_help2;

  public static final int ic_ck_am_back = 2131231093;

  public static final int ic_ck_am_help = 2131231094;

  /**
   * This field is set to 2131231095 in the static block. That is one above ic_ck_am_help's inline
   * 2131231094 and one below ic_ck_baxin's 2131231096, so inline and blank-final fields share one
   * unbroken sequence.
   */
  public static final int ic_ck_baseline_filter_24;

  public static final int ic_ck_baxin = 2131231096;

  public static final int ic_ck_black_camera_kit = 2131231097;

  public static final int ic_ck_blue_camera_kit = 2131231098;

  public static final int ic_ck_brightness = 2131231099;

  public static final int ic_ck_brightness_thumb = 2131231100;

  /**
   * These three blank finals get 2131231101 to 2131231103, filling the slots between
   * ic_ck_brightness_thumb at 2131231100 and ic_ck_circle_record_flag at 2131231104.
   */
  public static final int ic_ck_bx_dibu;

  public static final int ic_ck_bx_dingbu;

  public static final int ic_ck_bx_ground;

  public static final int ic_ck_circle_record_flag = 2131231104;

  public static final int ic_ck_cirle_err = 2131231105;

  public static final int ic_ck_cirle_right = 2131231106;

  public static final int ic_ck_dark_circle_close = 2131231107;

  public static final int ic_ck_edit = 2131231108;

  public static final int ic_ck_filter = 2131231109;

  /**
   * The six flash fields run from 2131231110 to 2131231115 in the static block, directly after
   * ic_ck_filter's inline 2131231109.
   */
  public static final int ic_ck_flash_auto;

  public static final int ic_ck_flash_close;

  public static final int ic_ck_flash_off;

  public static final int ic_ck_flash_on;

  public static final int ic_ck_flash_open;

  public static final int ic_ck_flash_torch;

  /**
   * The four id fields that follow take 2131231116 to 2131231119. The inline
   * ic_ck_input_height_tip then resumes at 2131231120.
   */
  public static final int ic_ck_id_drive;

  public static final int ic_ck_id_yyzz;

  public static final int ic_ck_idcard_n;

  public static final int ic_ck_idcard_p;

  public static final int ic_ck_input_height_tip = 2131231120;

  public static final int ic_ck_jiao_shang = 2131231121;

  public static final int ic_ck_jiao_xia = 2131231122;

  public static final int ic_ck_measure_done = 2131231123;

  /**
   * This field is assigned 2131231124, one above ic_ck_measure_done's inline 2131231123.
   */
  public static final int ic_ck_measure_done_s;

  public static final int ic_ck_pic_mode;

  public static final int ic_ck_pre_step = 2131231126;

  public static final int ic_ck_red_camera_kit = 2131231127;

  /**
   * The record pair gets 2131231128 and 2131231129, between ic_ck_red_camera_kit at 2131231127 and
   * ic_ck_switch_camera at 2131231130.
   */
  public static final int ic_ck_start_record;

  public static final int ic_ck_stop_record;

  public static final int ic_ck_switch_camera = 2131231130;

  public static final int ic_ck_take_button = 2131231131;

  public static final int ic_ck_take_pic;

  public static final int ic_ck_tap_off;

  public static final int ic_ck_tap_on;

  public static final int ic_ck_transparent_blue = 2131231135;

  public static final int ic_ck_video_mode;

  public static final int ic_ck_white_camera_kit = 2131231137;

  public static final int ic_ck_yellow_camera_kit = 2131231138;

  public static final int ic_clock_black_24dp = 2131231139;

  public static final int ic_com_agree_check_n = 2131231140;

  public static final int ic_com_agree_check_s = 2131231141;

  public static final int ic_common_baseline_arrow_black_back_24 = 2131231142;

  public static final int ic_common_baseline_arrow_black_back_ios_24 = 2131231143;

  public static final int ic_common_baseline_arrow_gray_back_24 = 2131231144;

  public static final int ic_common_baseline_arrow_gray_forward_ios_24 = 2131231145;

  public static final int ic_common_baseline_arrow_white_back_24 = 2131231146;

  public static final int ic_common_baseline_arrow_white_back_ios_24 = 2131231147;

  public static final int ic_common_baseline_arrow_white_forward_ios_24 = 2131231148;

  public static final int ic_common_baseline_close_24 = 2131231149;

  /**
   * The value jumps from 2131231149 on the field above to 2131231152 here, leaving two numbers
   * unheld.
   */
  public static final int ic_common_baseline_keyboard_gray_arrow_down_24 = 2131231152;

  public static final int ic_common_baseline_keyboard_gray_arrow_up_24 = 2131231153;

  public static final int ic_common_baseline_more_vert_black_32 = 2131231154;

  public static final int ic_common_corner_spike = 2131231155;

  public static final int ic_common_gray_copy = 2131231156;

  public static final int ic_common_no_data = 2131231157;

  public static final int ic_keyboard_black_24dp = 2131231163;

  /**
   * This value jumps from 2131231163 on ic_keyboard_black_24dp to 2131231180.
   */
  public static final int ic_mtrl_checked_circle = 2131231180;

  public static final int ic_mtrl_chip_checked_black = 2131231181;

  public static final int ic_mtrl_chip_checked_circle = 2131231182;

  public static final int ic_mtrl_chip_close_circle = 2131231183;

  public static final int jz_add_volume = 2131231191;

  public static final int jz_back_normal = 2131231192;

  public static final int jz_back_pressed = 2131231193;

  public static final int jz_back_tiny_normal = 2131231194;

  public static final int jz_back_tiny_pressed = 2131231195;

  public static final int jz_backward_icon = 2131231196;

  public static final int jz_battery_level_10 = 2131231197;

  public static final int jz_battery_level_100 = 2131231198;

  public static final int jz_battery_level_30 = 2131231199;

  public static final int jz_battery_level_50 = 2131231200;

  public static final int jz_battery_level_70 = 2131231201;

  public static final int jz_battery_level_90 = 2131231202;

  public static final int jz_bottom_bg = 2131231203;

  public static final int jz_bottom_progress = 2131231204;

  public static final int jz_bottom_seek_poster = 2131231205;

  public static final int jz_bottom_seek_progress = 2131231206;

  public static final int jz_brightness_video = 2131231207;

  public static final int jz_clarity_popwindow_bg = 2131231208;

  public static final int jz_click_back_selector = 2131231209;

  public static final int jz_click_back_tiny_selector = 2131231210;

  public static final int jz_click_pause_selector = 2131231211;

  public static final int jz_click_play_selector = 2131231212;

  public static final int jz_click_replay_selector = 2131231213;

  public static final int jz_click_share_selector = 2131231214;

  public static final int jz_close_volume = 2131231215;

  public static final int jz_dialog_progress = 2131231216;

  public static final int jz_dialog_progress_bg = 2131231217;

  public static final int jz_enlarge = 2131231218;

  public static final int jz_forward_icon = 2131231219;

  public static final int jz_loading = 2131231220;

  public static final int jz_loading_bg = 2131231221;

  public static final int jz_pause_normal = 2131231222;

  public static final int jz_pause_pressed = 2131231223;

  public static final int jz_play_normal = 2131231224;

  public static final int jz_play_pressed = 2131231225;

  public static final int jz_restart_normal = 2131231226;

  public static final int jz_restart_pressed = 2131231227;

  public static final int jz_retry = 2131231228;

  public static final int jz_seek_poster_normal = 2131231229;

  public static final int jz_seek_poster_pressed = 2131231230;

  public static final int jz_share_normal = 2131231231;

  public static final int jz_share_pressed = 2131231232;

  public static final int jz_shrink = 2131231233;

  public static final int jz_title_bg = 2131231234;

  public static final int jz_volume_icon = 2131231235;

  public static final int jz_volume_progress_bg = 2131231236;

  /**
   * The largest gap in the class comes before this field: the values jump from 2131231236 to
   * 2131231441.
   */
  public static final int material_cursor_drawable = 2131231441;

  public static final int material_ic_calendar_black_24dp = 2131231442;

  public static final int material_ic_clear_black_24dp = 2131231443;

  public static final int material_ic_edit_black_24dp = 2131231444;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231445;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231446;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231447;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231448;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231449;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231450;

  public static final int mtrl_dialog_background = 2131231457;

  public static final int mtrl_dropdown_arrow = 2131231458;

  public static final int mtrl_ic_arrow_drop_down = 2131231459;

  public static final int mtrl_ic_arrow_drop_up = 2131231460;

  public static final int mtrl_ic_cancel = 2131231461;

  public static final int mtrl_ic_error = 2131231462;

  public static final int mtrl_navigation_bar_item_background = 2131231463;

  public static final int mtrl_popupmenu_background = 2131231464;

  public static final int mtrl_popupmenu_background_dark = 2131231465;

  public static final int mtrl_tabs_default_indicator = 2131231466;

  public static final int navigation_empty_icon = 2131231467;

  public static final int notification_action_background = 2131231468;

  public static final int notification_bg = 2131231469;

  public static final int notification_bg_low = 2131231470;

  public static final int notification_bg_low_normal = 2131231471;

  public static final int notification_bg_low_pressed = 2131231472;

  public static final int notification_bg_normal = 2131231473;

  public static final int notification_bg_normal_pressed = 2131231474;

  public static final int notification_icon_background = 2131231475;

  public static final int notification_template_icon_bg = 2131231476;

  public static final int notification_template_icon_low_bg = 2131231477;

  public static final int notification_tile_bg = 2131231478;

  public static final int notify_panel_notification_icon_bg = 2131231479;

  /**
   * This field holds 2131231494, and the next one jumps to 2131231518.
   */
  public static final int rsb_default_thumb = 2131231494;

  public static final int stk_agreement_no_agree_6 = 2131231518;

  public static final int stk_dlg_close = 2131231519;

  public static final int stk_xpopup_confirm_1 = 2131231520;

  public static final int stk_xpopup_confirm_2 = 2131231521;

  public static final int stk_xpopup_confirm_3 = 2131231522;

  public static final int stk_xpopup_header_1 = 2131231523;

  public static final int stk_xpopup_header_2 = 2131231524;

  public static final int stk_xpopup_header_3 = 2131231525;

  public static final int test_custom_background = 2131231528;

  public static final int tooltip_frame_dark = 2131231531;

  public static final int tooltip_frame_light = 2131231532;

  public static final int utils_toast_bg = 2131231552;

  /**
   * At 2131231558, this is the highest value in the class.
   */
  public static final int wood = 2131231558;

  // These ids are assigned at class initialization, so they are not compile-time constants.
  static {
    // This block runs once, when the JVM first initializes this class, for example on the first
    // read of any of these blank finals. A read of an inline field from another class does not
    // trigger it, because that value is already compiled into the reader. The values set here are
    // not constant expressions, so they cannot serve as switch case labels or annotation element
    // values, while the inline fields can.
    ic_ck_altimeter_help1 = 2131231091;
    ic_ck_altimeter_help2 = 2131231092;
    ic_ck_baseline_filter_24 = 2131231095;
    ic_ck_bx_dibu = 2131231101;
    ic_ck_bx_dingbu = 2131231102;
    ic_ck_bx_ground = 2131231103;
    // The assignments follow the same order as the declarations above. No assignment reads another
    // field, so reordering them would not change any value.
    ic_ck_flash_auto = 2131231110;
    ic_ck_flash_close = 2131231111;
    ic_ck_flash_off = 2131231112;
    ic_ck_flash_on = 2131231113;
    ic_ck_flash_open = 2131231114;
    ic_ck_flash_torch = 2131231115;
    ic_ck_id_drive = 2131231116;
    ic_ck_id_yyzz = 2131231117;
    ic_ck_idcard_n = 2131231118;
    ic_ck_idcard_p = 2131231119;
    // This assignment gives 2131231124. A duplicate of a number already used inline, such as
    // 2131231123, would still compile, because Java does not check these values against each
    // other.
    ic_ck_measure_done_s = 2131231124;
    ic_ck_pic_mode = 2131231125;
    ic_ck_start_record = 2131231128;
    ic_ck_stop_record = 2131231129;
    ic_ck_take_pic = 2131231132;
    ic_ck_tap_off = 2131231133;
    ic_ck_tap_on = 2131231134;
    // This is the last blank final, at 2131231136. It sits between ic_ck_transparent_blue's
    // 2131231135 and ic_ck_white_camera_kit's 2131231137, which closes the last slot in the ic_ck_
    // run.
    ic_ck_video_mode = 2131231136;
  }
}
