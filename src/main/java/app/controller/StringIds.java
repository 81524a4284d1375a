/*
 * Holds 277 public static final int fields, each naming an Android string resource by its integer
 * reference, with no methods or instance state. Callers can only read the fields, since each is
 * final. The fields are listed in character-code order of their names, and their values rise
 * strictly in that same order from 2131820544 to 2131820905, so no two fields share a value. The
 * values are not contiguous: 85 numbers inside that range belong to no field here.
 */
package app.controller;

/**
 * Android aapt tool generates integer references
 * that depends on order of string field.
 */

public final class StringIds {
  /**
   * Each field is a compile-time constant, so javac copies its value into every class that reads
   * it; a changed value reaches those classes only once they are recompiled. This is the lowest
   * value in the class, and the abc_ group it opens runs without a gap through 2131820570, 27
   * fields in all.
   */
  public static final int abc_action_bar_home_description = 2131820544;
  
  public static final int abc_action_bar_up_description = 2131820545;
  
  public static final int abc_action_menu_overflow_description = 2131820546;
  
  public static final int abc_action_mode_done = 2131820547;
  
  public static final int abc_activity_chooser_view_see_all = 2131820548;
  
  public static final int abc_activitychooserview_choose_application = 2131820549;
  
  public static final int abc_capital_off = 2131820550;
  
  public static final int abc_capital_on = 2131820551;
  
  public static final int abc_menu_alt_shortcut_label = 2131820552;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131820553;
  
  public static final int abc_menu_delete_shortcut_label = 2131820554;
  
  public static final int abc_menu_enter_shortcut_label = 2131820555;
  
  public static final int abc_menu_function_shortcut_label = 2131820556;
  
  public static final int abc_menu_meta_shortcut_label = 2131820557;
  
  public static final int abc_menu_shift_shortcut_label = 2131820558;
  
  public static final int abc_menu_space_shortcut_label = 2131820559;
  
  public static final int abc_menu_sym_shortcut_label = 2131820560;
  
  public static final int abc_prepend_shortcut_label = 2131820561;
  
  public static final int abc_search_hint = 2131820562;
  
  public static final int abc_searchview_description_clear = 2131820563;
  
  public static final int abc_searchview_description_query = 2131820564;
  
  public static final int abc_searchview_description_search = 2131820565;
  
  public static final int abc_searchview_description_submit = 2131820566;
  
  public static final int abc_searchview_description_voice = 2131820567;
  
  public static final int abc_shareactionprovider_share_with = 2131820568;
  
  public static final int abc_shareactionprovider_share_with_application = 2131820569;
  
  public static final int abc_toolbar_collapse_description = 2131820570;
  
  /**
   * No field here holds 2131820571, the value between abc_toolbar_collapse_description
   * (2131820570) and this one (2131820572). The ac_ group then runs without a break through
   * ac_thank_you at 2131820595, 24 fields.
   */
  public static final int ac_activation_facebook_invite_expire = 2131820572;
  
  public static final int ac_activation_full_version = 2131820573;
  
  public static final int ac_activation_full_version_expire = 2131820574;
  
  public static final int ac_activation_install_app = 2131820575;
  
  public static final int ac_activation_promocode_inserted = 2131820576;
  
  public static final int ac_activation_promoted_app_installed = 2131820577;
  
  public static final int ac_activation_purchase_license = 2131820578;
  
  public static final int ac_email = 2131820579;
  
  public static final int ac_featured_apps = 2131820580;
  
  public static final int ac_give_review = 2131820581;
  
  public static final int ac_install = 2131820582;
  
  public static final int ac_invite_friends = 2131820583;
  
  public static final int ac_message = 2131820584;
  
  public static final int ac_new_message = 2131820585;
  
  public static final int ac_play_store = 2131820586;
  
  public static final int ac_promo_code = 2131820587;
  
  public static final int ac_promo_message_ng = 2131820588;
  
  public static final int ac_promo_message_ok = 2131820589;
  
  public static final int ac_purchase_license = 2131820590;
  
  public static final int ac_rate_review = 2131820591;
  
  public static final int ac_share_review = 2131820592;
  
  public static final int ac_tap_review = 2131820593;
  
  public static final int ac_terms_service = 2131820594;
  
  public static final int ac_thank_you = 2131820595;
  
  public static final int app_name = 2131820596;
  
  /**
   * This field skips 2131820597 after app_name's 2131820596. It and bottom_sheet_behavior
   * (2131820599) form a short run, and no field holds the eight values 2131820600 through
   * 2131820607 that follow it.
   */
  public static final int appbar_scrolling_view_behavior = 2131820598;
  
  public static final int bottom_sheet_behavior = 2131820599;
  
  public static final int character_counter_content_description = 2131820608;
  
  public static final int character_counter_overflowed_content_description = 2131820609;
  
  public static final int character_counter_pattern = 2131820610;
  
  public static final int chip_text = 2131820611;
  
  /**
   * No field holds the three values 2131820612 to 2131820614 between chip_text and this field, or
   * the two values 2131820616 and 2131820617 after it.
   */
  public static final int clear_text_end_icon_content_description = 2131820615;
  
  /**
   * This field starts a run of sixteen consecutive values, 2131820618 through 2131820633, which
   * the common_ group continues without a gap for eighteen more, up to 2131820651.
   */
  public static final int com_facebook_image_download_unknown_error = 2131820618;
  
  public static final int com_facebook_internet_permission_error_message = 2131820619;
  
  public static final int com_facebook_internet_permission_error_title = 2131820620;
  
  public static final int com_facebook_like_button_liked = 2131820621;
  
  public static final int com_facebook_like_button_not_liked = 2131820622;
  
  public static final int com_facebook_loading = 2131820623;
  
  public static final int com_facebook_loginview_cancel_action = 2131820624;
  
  public static final int com_facebook_loginview_log_in_button = 2131820625;
  
  public static final int com_facebook_loginview_log_in_button_long = 2131820626;
  
  public static final int com_facebook_loginview_log_out_action = 2131820627;
  
  public static final int com_facebook_loginview_log_out_button = 2131820628;
  
  public static final int com_facebook_loginview_logged_in_as = 2131820629;
  
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131820630;
  
  public static final int com_facebook_send_button_text = 2131820631;
  
  public static final int com_facebook_share_button_text = 2131820632;
  
  public static final int com_facebook_tooltip_default = 2131820633;
  
  public static final int common_google_play_services_enable_button = 2131820634;
  
  public static final int common_google_play_services_enable_text = 2131820635;
  
  public static final int common_google_play_services_enable_title = 2131820636;
  
  public static final int common_google_play_services_install_button = 2131820637;
  
  public static final int common_google_play_services_install_text = 2131820638;
  
  public static final int common_google_play_services_install_title = 2131820639;
  
  public static final int common_google_play_services_notification_channel_name = 2131820640;
  
  public static final int common_google_play_services_notification_ticker = 2131820641;
  
  public static final int common_google_play_services_unknown_issue = 2131820642;
  
  public static final int common_google_play_services_unsupported_text = 2131820643;
  
  public static final int common_google_play_services_update_button = 2131820644;
  
  public static final int common_google_play_services_update_text = 2131820645;
  
  public static final int common_google_play_services_update_title = 2131820646;
  
  /**
   * This field sorts after the three update_ fields because the character after "updat" in its
   * name is 'i', which comes after the 'e' of "update". To match that order, its value 2131820647
   * is one above update_title's 2131820646.
   */
  public static final int common_google_play_services_updating_text = 2131820647;
  
  public static final int common_google_play_services_wear_update_text = 2131820648;
  
  public static final int common_open_on_phone = 2131820649;
  
  public static final int common_signin_button_text = 2131820650;
  
  public static final int common_signin_button_text_long = 2131820651;
  
  /**
   * This field opens the largest block, 77 default_label_ fields holding every value from
   * 2131820657 to 2131820733. No field holds the five values 2131820652 through 2131820656 just
   * before it.
   */
  public static final int default_label_accept = 2131820657;
  
  public static final int default_label_allow = 2131820658;
  
  /**
   * A name that another name extends sorts first, so default_label_allow takes 2131820658 and this
   * field takes 2131820659, ahead of default_label_always.
   */
  public static final int default_label_allow_connection = 2131820659;
  
  public static final int default_label_always = 2131820660;
  
  public static final int default_label_always_allow = 2131820661;
  
  public static final int default_label_always_show = 2131820662;
  
  public static final int default_label_an_application = 2131820663;
  
  public static final int default_label_async = 2131820664;
  
  public static final int default_label_attention = 2131820665;
  
  public static final int default_label_back = 2131820666;
  
  public static final int default_label_cancel = 2131820667;
  
  public static final int default_label_cancelled = 2131820668;
  
  public static final int default_label_checking = 2131820669;
  
  public static final int default_label_clear_query = 2131820670;
  
  public static final int default_label_complete_action_using = 2131820671;
  
  public static final int default_label_confirm = 2131820672;
  
  public static final int default_label_connecting = 2131820673;
  
  public static final int default_label_data = 2131820674;
  
  public static final int default_label_decline = 2131820675;
  
  public static final int default_label_decrease = 2131820676;
  
  public static final int default_label_delete = 2131820677;
  
  public static final int default_label_deny = 2131820678;
  
  public static final int default_label_do_nothing_for_now = 2131820679;
  
  public static final int default_label_done = 2131820680;
  
  public static final int default_label_execute = 2131820681;
  
  public static final int default_label_find_next = 2131820682;
  
  public static final int default_label_find_on_page = 2131820683;
  
  public static final int default_label_find_previous = 2131820684;
  
  public static final int default_label_go = 2131820685;
  
  public static final int default_label_in_use = 2131820686;
  
  public static final int default_label_increase = 2131820687;
  
  public static final int default_label_just_once = 2131820688;
  
  public static final int default_label_loading = 2131820689;
  
  public static final int default_label_more = 2131820690;
  
  public static final int default_label_more_options = 2131820691;
  
  public static final int default_label_never = 2131820692;
  
  public static final int default_label_next = 2131820693;
  
  public static final int default_label_no = 2131820694;
  
  public static final int default_label_no_matches = 2131820695;
  
  public static final int default_label_no_service = 2131820696;
  
  public static final int default_label_none = 2131820697;
  
  public static final int default_label_not_available = 2131820698;
  
  public static final int default_label_not_now = 2131820699;
  
  public static final int default_label_off = 2131820700;
  
  public static final int default_label_ok = 2131820701;
  
  public static final int default_label_open = 2131820702;
  
  public static final int default_label_open_with = 2131820703;
  
  public static final int default_label_password = 2131820704;
  
  public static final int default_label_prev = 2131820705;
  
  public static final int default_label_recent = 2131820706;
  
  public static final int default_label_report = 2131820707;
  
  public static final int default_label_reset = 2131820708;
  
  public static final int default_label_restart = 2131820709;
  
  public static final int default_label_revoke = 2131820710;
  
  public static final int default_label_search = 2131820711;
  
  public static final int default_label_search_query = 2131820712;
  
  public static final int default_label_send = 2131820713;
  
  public static final int default_label_sending = 2131820714;
  
  public static final int default_label_set_up = 2131820715;
  
  public static final int default_label_settings = 2131820716;
  
  public static final int default_label_share = 2131820717;
  
  public static final int default_label_share_with = 2131820718;
  
  public static final int default_label_sign_in = 2131820719;
  
  public static final int default_label_skip = 2131820720;
  
  public static final int default_label_start = 2131820721;
  
  public static final int default_label_status = 2131820722;
  
  public static final int default_label_submit = 2131820723;
  
  public static final int default_label_swipe_to_unlock = 2131820724;
  
  public static final int default_label_sync = 2131820725;
  
  public static final int default_label_touch_for_options = 2131820726;
  
  public static final int default_label_touch_to_configure = 2131820727;
  
  public static final int default_label_try_again = 2131820728;
  
  public static final int default_label_try_again_later = 2131820729;
  
  public static final int default_label_validity = 2131820730;
  
  public static final int default_label_wait = 2131820731;
  
  public static final int default_label_web_search = 2131820732;
  
  public static final int default_label_yes = 2131820733;
  
  /**
   * No field holds 2131820734 or 2131820735. The three define_ fields here take 2131820736 to
   * 2131820738 and use the same three suffixes, in the same order, as the library_ groups below,
   * because uppercase A sorts ahead of lowercase m.
   */
  public static final int define_AndroidIconics = 2131820736;
  
  public static final int define_materialdrawer = 2131820737;
  
  public static final int define_materialize = 2131820738;
  
  /**
   * No field holds the ten values 2131820739 to 2131820748 before this one.
   */
  public static final int error_icon_content_description = 2131820749;
  
  public static final int exposed_dropdown_menu_content_description = 2131820750;
  
  public static final int fab_transformation_scrim_behavior = 2131820751;
  
  public static final int fab_transformation_sheet_behavior = 2131820752;
  
  public static final int facebook_app_id = 2131820753;
  
  public static final int fcm_fallback_notification_channel_label = 2131820754;
  
  /**
   * The largest gap in the class comes just before this field: no field holds the sixteen values
   * 2131820755 through 2131820770 after fcm_fallback_notification_channel_label's 2131820754.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131820771;
  
  public static final int icon_content_description = 2131820772;
  
  /**
   * No field holds 2131820773 or 2131820774, the values between icon_content_description and this
   * one.
   */
  public static final int item_view_role_description = 2131820775;
  
  public static final int language = 2131820776;
  
  /**
   * Each of the three library_ groups has the same eleven suffixes in the same order, so each
   * takes eleven consecutive values: 2131820777 to 2131820787 here, 2131820788 to 2131820798 for
   * materialdrawer, and 2131820799 to 2131820809 for materialize. Matching fields are therefore
   * eleven apart from one group to the next; the author fields, for example, are 2131820777,
   * 2131820788 and 2131820799.
   */
  public static final int library_AndroidIconics_author = 2131820777;
  
  public static final int library_AndroidIconics_authorWebsite = 2131820778;
  
  public static final int library_AndroidIconics_isOpenSource = 2131820779;
  
  public static final int library_AndroidIconics_libraryDescription = 2131820780;
  
  public static final int library_AndroidIconics_libraryName = 2131820781;
  
  public static final int library_AndroidIconics_libraryVersion = 2131820782;
  
  public static final int library_AndroidIconics_libraryWebsite = 2131820783;
  
  /**
   * This field follows libraryWebsite because "lic" sorts after "lib", and it keeps that position
   * in all three groups.
   */
  public static final int library_AndroidIconics_licenseId = 2131820784;
  
  public static final int library_AndroidIconics_owner = 2131820785;
  
  public static final int library_AndroidIconics_repositoryLink = 2131820786;
  
  public static final int library_AndroidIconics_year = 2131820787;
  
  public static final int library_materialdrawer_author = 2131820788;
  
  public static final int library_materialdrawer_authorWebsite = 2131820789;
  
  public static final int library_materialdrawer_isOpenSource = 2131820790;
  
  public static final int library_materialdrawer_libraryDescription = 2131820791;
  
  public static final int library_materialdrawer_libraryName = 2131820792;
  
  public static final int library_materialdrawer_libraryVersion = 2131820793;
  
  public static final int library_materialdrawer_libraryWebsite = 2131820794;
  
  public static final int library_materialdrawer_licenseId = 2131820795;
  
  public static final int library_materialdrawer_owner = 2131820796;
  
  public static final int library_materialdrawer_repositoryLink = 2131820797;
  
  public static final int library_materialdrawer_year = 2131820798;
  
  public static final int library_materialize_author = 2131820799;
  
  public static final int library_materialize_authorWebsite = 2131820800;
  
  public static final int library_materialize_isOpenSource = 2131820801;
  
  public static final int library_materialize_libraryDescription = 2131820802;
  
  public static final int library_materialize_libraryName = 2131820803;
  
  public static final int library_materialize_libraryVersion = 2131820804;
  
  public static final int library_materialize_libraryWebsite = 2131820805;
  
  public static final int library_materialize_licenseId = 2131820806;
  
  public static final int library_materialize_owner = 2131820807;
  
  public static final int library_materialize_repositoryLink = 2131820808;
  
  public static final int library_materialize_year = 2131820809;
  
  /**
   * No field holds the four values 2131820810 to 2131820813 after library_materialize_year. The
   * two drawer fields take 2131820814 and 2131820815, and then four more values have no field
   * before the slider range fields.
   */
  public static final int material_drawer_close = 2131820814;
  
  public static final int material_drawer_open = 2131820815;
  
  public static final int material_slider_range_end = 2131820820;
  
  public static final int material_slider_range_start = 2131820821;
  
  /**
   * No field holds the seven values 2131820822 to 2131820828 before this one, or the two values
   * 2131820830 and 2131820831 after it.
   */
  public static final int messenger_send_button_text = 2131820829;
  
  public static final int mtrl_badge_numberless_content_description = 2131820832;
  
  public static final int mtrl_chip_close_icon_content_description = 2131820833;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2131820834;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131820835;
  
  /**
   * The 31 mtrl_picker_ fields take every value from 2131820836 to 2131820866. Counting the four
   * mtrl_ fields above, the gapless run that starts at 2131820832 is 35 values long.
   */
  public static final int mtrl_picker_a11y_next_month = 2131820836;
  
  public static final int mtrl_picker_a11y_prev_month = 2131820837;
  
  public static final int mtrl_picker_announce_current_selection = 2131820838;
  
  public static final int mtrl_picker_cancel = 2131820839;
  
  public static final int mtrl_picker_confirm = 2131820840;
  
  public static final int mtrl_picker_date_header_selected = 2131820841;
  
  public static final int mtrl_picker_date_header_title = 2131820842;
  
  public static final int mtrl_picker_date_header_unselected = 2131820843;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131820844;
  
  public static final int mtrl_picker_invalid_format = 2131820845;
  
  public static final int mtrl_picker_invalid_format_example = 2131820846;
  
  public static final int mtrl_picker_invalid_format_use = 2131820847;
  
  public static final int mtrl_picker_invalid_range = 2131820848;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131820849;
  
  public static final int mtrl_picker_out_of_range = 2131820850;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131820851;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131820852;
  
  public static final int mtrl_picker_range_header_selected = 2131820853;
  
  public static final int mtrl_picker_range_header_title = 2131820854;
  
  public static final int mtrl_picker_range_header_unselected = 2131820855;
  
  public static final int mtrl_picker_save = 2131820856;
  
  public static final int mtrl_picker_text_input_date_hint = 2131820857;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820858;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820859;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131820860;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131820861;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131820862;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820863;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131820864;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820865;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131820866;
  
  /**
   * No field holds the six values 2131820867 to 2131820872 after the last mtrl_picker_ field. The
   * seven offline_ fields then fill 2131820873 to 2131820879.
   */
  public static final int offline_notification_text = 2131820873;
  
  public static final int offline_notification_title = 2131820874;
  
  public static final int offline_opt_in_confirm = 2131820875;
  
  public static final int offline_opt_in_confirmation = 2131820876;
  
  public static final int offline_opt_in_decline = 2131820877;
  
  public static final int offline_opt_in_message = 2131820878;
  
  public static final int offline_opt_in_title = 2131820879;
  
  /**
   * No field holds 2131820880, which lies between offline_opt_in_title and this field. This field
   * starts a run of five consecutive values that ends at path_password_strike_through's
   * 2131820885.
   */
  public static final int password_toggle_content_description = 2131820881;
  
  /**
   * This field sorts before its _mask_ variants because a name comes ahead of any longer name that
   * begins with it. path_password_strike_through comes last because 's' follows 'e'.
   */
  public static final int path_password_eye = 2131820882;
  
  public static final int path_password_eye_mask_strike_through = 2131820883;
  
  public static final int path_password_eye_mask_visible = 2131820884;
  
  public static final int path_password_strike_through = 2131820885;
  
  /**
   * No field holds the six values 2131820886 to 2131820891 before this one. The s1 to s7 fields
   * hold 2131820892 to 2131820898 in digit order, and search_menu_title continues the run at
   * 2131820899 because digits sort before the letter 'e'.
   */
  public static final int s1 = 2131820892;
  
  public static final int s2 = 2131820893;
  
  public static final int s3 = 2131820894;
  
  public static final int s4 = 2131820895;
  
  public static final int s5 = 2131820896;
  
  public static final int s6 = 2131820897;
  
  public static final int s7 = 2131820898;
  
  public static final int search_menu_title = 2131820899;
  
  /**
   * This field holds the highest value, 2131820905, after five values, 2131820900 to 2131820904,
   * that no field holds. It is 361 above the first field's 2131820544 and 15662742 below
   * Integer.MAX_VALUE (2147483647), so every value here fits in a signed int.
   */
  public static final int status_bar_notification_info_overflow = 2131820905;
}
