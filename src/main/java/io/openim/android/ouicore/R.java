package io.openim.android.ouicore;

public final class R {
  private R() {}

  public static final class anim {
    public static int anim_fade_in = 0x7f01001a;

    public static int anim_fade_out = 0x7f01001b;

    public static int dialog_enter = 0x7f01002d;

    public static int dialog_exit = 0x7f01002e;

    public static int infinite_rotation = 0x7f010033;

    private anim() {}
  }

  public static final class array {
    public static int red_packet_type = 0x7f030005;

    private array() {}
  }

  public static final class attr {
    public static int Checked = 0x7f040000;

    public static int dividerColor = 0x7f040210;

    public static int errorText = 0x7f04026a;

    public static int errorTextColor = 0x7f04026c;

    public static int inputBackground = 0x7f040344;

    public static int inputHint = 0x7f040345;

    public static int inputHintColor = 0x7f040346;

    public static int inputLayoutBackground = 0x7f040347;

    public static int inputText = 0x7f040348;

    public static int inputTextColor = 0x7f040349;

    public static int inputType = 0x7f04034a;

    public static int isClear = 0x7f04034e;

    public static int isFirstItem = 0x7f04034f;

    public static int isLastItem = 0x7f040350;

    public static int isShowDivider = 0x7f040356;

    public static int isShowLabel = 0x7f040357;

    public static int itemIcon = 0x7f04035e;

    public static int itemSubtitle = 0x7f040373;

    public static int itemTitle = 0x7f040379;

    public static int labelText = 0x7f040384;

    public static int labelTextColor = 0x7f040386;

    public static int labelTextSize = 0x7f040387;

    public static int labelTextStyle = 0x7f040388;

    public static int rightIcon = 0x7f04052a;

    public static int rightText = 0x7f04052b;

    public static int sBackgroundColorOff = 0x7f040533;

    public static int sBackgroundColorOn = 0x7f040534;

    public static int sButtonColor = 0x7f040535;

    public static int sMargin = 0x7f040536;

    public static int selectIcon = 0x7f040545;

    public static int selectLayoutBackground = 0x7f040546;

    public static int selectText = 0x7f040548;

    public static int selectTextColor = 0x7f040549;

    public static int showArrow = 0x7f0405ae;

    public static int showIcon = 0x7f0405b5;

    public static int showSelectIcon = 0x7f0405b9;

    public static int stBorderColor = 0x7f040615;

    public static int stBorderOver = 0x7f040616;

    public static int stBorderWidth = 0x7f040617;

    public static int stCornerBottomLeft = 0x7f040618;

    public static int stCornerBottomRight = 0x7f040619;

    public static int stCornerRadius = 0x7f04061a;

    public static int stCornerTopLeft = 0x7f04061b;

    public static int stCornerTopRight = 0x7f04061c;

    public static int strokeBackground = 0x7f040636;

    public static int strokeHeight = 0x7f040638;

    public static int strokeLength = 0x7f040639;

    public static int strokePadding = 0x7f04063a;

    public static int strokeWidth = 0x7f04063b;

    public static int subtitleTextColor = 0x7f040648;

    public static int titleTextColor = 0x7f0406f2;

    private attr() {}
  }

  public static final class bool {
    public static int config_change_password_show_recover_link = 0x7f050002;

    public static int config_group_history_filter_by_join_time = 0x7f050003;

    public static int config_group_mention_for_normal_member = 0x7f050004;

    public static int config_group_show_member_join_notice = 0x7f050005;

    public static int config_mine_show_withdrawal_entry = 0x7f050006;

    public static int config_password_require_letter_and_digit = 0x7f050007;

    public static int config_person_detail_show_uid_instead_of_phone = 0x7f050008;

    public static int live_h5_open_android_download_in_system_browser = 0x7f050010;

    private bool() {}
  }

  public static final class color {
    public static int brand_primary = 0x7f060030;

    public static int brand_primary_gradient_end_color = 0x7f060031;

    public static int brand_primary_gradient_start_color = 0x7f060032;

    public static int color_000000 = 0x7f060044;

    public static int color_00000000 = 0x7f060045;

    public static int color_10000000 = 0x7f060046;

    public static int color_14C83D31 = 0x7f060047;

    public static int color_16B743 = 0x7f060048;

    public static int color_181818 = 0x7f060049;

    public static int color_19263A = 0x7f06004a;

    public static int color_1A848484 = 0x7f06004b;

    public static int color_1D6BED = 0x7f06004c;

    public static int color_1E1E1E = 0x7f06004d;

    public static int color_29E3A0 = 0x7f06004e;

    public static int color_2A000000 = 0x7f06004f;

    public static int color_30848484 = 0x7f060050;

    public static int color_30CF7D50 = 0x7f060051;

    public static int color_33000000 = 0x7f060052;

    public static int color_333333 = 0x7f060053;

    public static int color_45000000 = 0x7f060054;

    public static int color_4D000000 = 0x7f060055;

    public static int color_4DCF7D50 = 0x7f060056;

    public static int color_50000000 = 0x7f060057;

    public static int color_5496EB = 0x7f060058;

    public static int color_66000000 = 0x7f060059;

    public static int color_666666 = 0x7f06005a;

    public static int color_668E9AB0 = 0x7f06005b;

    public static int color_66FFFFFF = 0x7f06005c;

    public static int color_6BFFD8AE = 0x7f06005d;

    public static int color_74B3FF = 0x7f06005e;

    public static int color_80000000 = 0x7f06005f;

    public static int color_848484 = 0x7f060060;

    public static int color_8E9AB0 = 0x7f060061;

    public static int color_90FFFFFF = 0x7f060062;

    public static int color_AA666666 = 0x7f060063;

    public static int color_B3FFFFFF = 0x7f060064;

    public static int color_C5C6C8 = 0x7f060065;

    public static int color_C83D31 = 0x7f060066;

    public static int color_CF7D50 = 0x7f060067;

    public static int color_E0F4FF = 0x7f060068;

    public static int color_E60012 = 0x7f060069;

    public static int color_F1F2F3 = 0x7f06006a;

    public static int color_FF000000 = 0x7f06006b;

    public static int color_FF381F = 0x7f06006c;

    public static int color_FF9C00 = 0x7f06006d;

    public static int color_FFB9B9 = 0x7f06006e;

    public static int color_FFF0CD = 0x7f06006f;

    public static int color_FFFFFF = 0x7f060070;

    public static int color_avatar_letter_bg = 0x7f060071;

    public static int color_avatar_letter_text = 0x7f060072;

    public static int color_secondary_variant = 0x7f060073;

    public static int red_packet_received_bg = 0x7f060437;

    private color() {}
  }

  public static final class dimen {
    public static int avatar_size = 0x7f070052;

    public static int avatar_size2 = 0x7f070053;

    public static int button_h = 0x7f070055;

    public static int button_height = 0x7f070056;

    public static int button_radian = 0x7f070057;

    public static int chat_border_width = 0x7f07005d;

    public static int chat_bubble_padding_lr = 0x7f07005e;

    public static int chat_bubble_padding_tb = 0x7f07005f;

    public static int chat_radius = 0x7f070060;

    public static int comm_title_high = 0x7f070062;

    public static int description_txt = 0x7f07006f;

    public static int dimen_0 = 0x7f0700a0;

    public static int dimen_5 = 0x7f0700a1;

    public static int font_size_10 = 0x7f0700c7;

    public static int font_size_12 = 0x7f0700c8;

    public static int font_size_13 = 0x7f0700c9;

    public static int font_size_14 = 0x7f0700ca;

    public static int font_size_16 = 0x7f0700cb;

    public static int font_size_18 = 0x7f0700cc;

    public static int font_size_20 = 0x7f0700cd;

    public static int font_size_22 = 0x7f0700ce;

    public static int font_size_24 = 0x7f0700cf;

    public static int font_size_26 = 0x7f0700d0;

    public static int font_size_28 = 0x7f0700d1;

    public static int gudieview_heigh = 0x7f0700d3;

    public static int gudieview_width = 0x7f0700d4;

    public static int main_body = 0x7f070345;

    public static int main_body2 = 0x7f070346;

    public static int min_txt = 0x7f07036d;

    public static int msg_item_margin = 0x7f07036e;

    public static int msg_max_width = 0x7f07036f;

    public static int msg_min_height = 0x7f070370;

    public static int msg_min_width = 0x7f070371;

    public static int tab_txt = 0x7f070457;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_dialog_button = 0x7f0800e2;

    public static int bg_dialog_progress = 0x7f0800e3;

    public static int bg_f5660b_44dp = 0x7f0800e7;

    public static int bg_login = 0x7f0800e9;

    public static int bg_page = 0x7f0800eb;

    public static int bg_splash = 0x7f0800fa;

    public static int bg_splash_window = 0x7f0800fb;

    public static int checkbox_custom_selector = 0x7f08011c;

    public static int core_ic_search = 0x7f08011f;

    public static int edittext_bg = 0x7f080138;

    public static int edittext_bg_16 = 0x7f080139;

    public static int edittext_white_bg_32 = 0x7f08013a;

    public static int ic__tree = 0x7f08028f;

    public static int ic_ab_back = 0x7f080290;

    public static int ic_ab_other = 0x7f080291;

    public static int ic_add3 = 0x7f080292;

    public static int ic_add_big2 = 0x7f080293;

    public static int ic_add_big3 = 0x7f080294;

    public static int ic_add_friend = 0x7f080295;

    public static int ic_all = 0x7f080299;

    public static int ic_angle_mark = 0x7f08029a;

    public static int ic_answer = 0x7f08029b;

    public static int ic_apk_file = 0x7f08029c;

    public static int ic_apple_null = 0x7f08029d;

    public static int ic_arrow_right = 0x7f0802a0;

    public static int ic_avatar_official = 0x7f0802a2;

    public static int ic_avatar_placeholder_group = 0x7f0802a3;

    public static int ic_avatar_placeholder_user = 0x7f0802a4;

    public static int ic_back = 0x7f0802a5;

    public static int ic_back3 = 0x7f0802a6;

    public static int ic_bg_notification = 0x7f0802aa;

    public static int ic_call_center = 0x7f0802b5;

    public static int ic_chat_photo = 0x7f0802bb;

    public static int ic_check_select = 0x7f0802bc;

    public static int ic_check_select2 = 0x7f0802bd;

    public static int ic_check_unselect = 0x7f0802be;

    public static int ic_check_unselect2 = 0x7f0802bf;

    public static int ic_close = 0x7f0802c4;

    public static int ic_close5 = 0x7f0802c5;

    public static int ic_contacts_group_join_apply = 0x7f0802c9;

    public static int ic_contacts_new_friends = 0x7f0802ca;

    public static int ic_dismiss = 0x7f0802d3;

    public static int ic_edit = 0x7f0802d4;

    public static int ic_empty_head = 0x7f0802d5;

    public static int ic_file_download = 0x7f0802dd;

    public static int ic_file_download_pause2 = 0x7f0802de;

    public static int ic_file_mask = 0x7f0802df;

    public static int ic_file_pdf = 0x7f0802e0;

    public static int ic_file_ppt = 0x7f0802e1;

    public static int ic_file_unknown = 0x7f0802e2;

    public static int ic_file_word = 0x7f0802e3;

    public static int ic_file_zip = 0x7f0802e4;

    public static int ic_group = 0x7f0802e9;

    public static int ic_hang_up = 0x7f0802ec;

    public static int ic_home_meet = 0x7f0802ed;

    public static int ic_im_confirm = 0x7f0802ee;

    public static int ic_im_edit = 0x7f0802ef;

    public static int ic_im_qr_code = 0x7f0802f0;

    public static int ic_im_ship = 0x7f0802f1;

    public static int ic_im_sy = 0x7f0802f2;

    public static int ic_im_yuyin = 0x7f0802f3;

    public static int ic_logo = 0x7f0802f9;

    public static int ic_logo_notification = 0x7f0802fa;

    public static int ic_menu_photo = 0x7f0802fe;

    public static int ic_mine_function_balance = 0x7f080303;

    public static int ic_mine_function_change_password = 0x7f080304;

    public static int ic_mine_function_permission_manage = 0x7f080306;

    public static int ic_mine_function_phone = 0x7f080307;

    public static int ic_mine_function_real_name = 0x7f080308;

    public static int ic_mine_function_version = 0x7f080309;

    public static int ic_mine_function_wallet_record = 0x7f08030a;

    public static int ic_more = 0x7f08030d;

    public static int ic_not_msg = 0x7f080313;

    public static int ic_office_excel = 0x7f080314;

    public static int ic_office_pdf = 0x7f080315;

    public static int ic_office_ppt = 0x7f080316;

    public static int ic_office_word = 0x7f080317;

    public static int ic_other_file = 0x7f08031b;

    public static int ic_quote = 0x7f080320;

    public static int ic_right = 0x7f080327;

    public static int ic_scan_rect = 0x7f080329;

    public static int ic_search_core = 0x7f08032c;

    /**
     * 选择icon
     */
    public static int ic_select_icon = 0x7f08032d;

    public static int ic_selected_n = 0x7f08032e;

    public static int ic_selected_s = 0x7f08032f;

    public static int ic_tick = 0x7f08033c;

    public static int ic_top_right = 0x7f08033e;

    public static int ic_video_pause = 0x7f080348;

    public static int ic_video_s2 = 0x7f080349;

    public static int ic_voice_s1 = 0x7f08034a;

    public static int ic_zoom_out = 0x7f080351;

    public static int icon_eye_close = 0x7f080353;

    public static int icon_eye_open = 0x7f080354;

    public static int icon_forward_message_select_all_checked = 0x7f080355;

    public static int icon_forward_message_select_all_uncheck = 0x7f080356;

    /**
     * 群头像默认图标
     */
    public static int icon_group_default = 0x7f080357;

    public static int icon_more = 0x7f080358;

    public static int icon_save_small = 0x7f08035c;

    public static int icon_torch = 0x7f08035e;

    public static int im_b_hb = 0x7f080360;

    public static int im_b_img = 0x7f080361;

    public static int im_b_pazhao = 0x7f080362;

    public static int im_b_ship = 0x7f080363;

    public static int im_b_wenj = 0x7f080364;

    public static int im_b_yuyin = 0x7f080365;

    public static int im_chat_menu_emoji = 0x7f080366;

    public static int im_chat_menu_more = 0x7f080367;

    public static int im_chat_menu_voice = 0x7f080368;

    public static int im_chat_notice = 0x7f080369;

    public static int im_chat_notice_d = 0x7f08036a;

    public static int im_chat_notice_d_t = 0x7f08036b;

    public static int im_chat_notice_right = 0x7f08036c;

    /**
     * 聊天页更多图标
     */
    public static int im_chat_top_more = 0x7f08036d;

    public static int im_dialog_red_packet = 0x7f08036e;

    public static int im_dialog_red_packet_btn = 0x7f08036f;

    public static int im_edit_del = 0x7f080370;

    public static int im_edit_del_list = 0x7f080371;

    public static int im_manager_add = 0x7f080372;

    public static int im_manager_del = 0x7f080373;

    public static int im_manager_top = 0x7f080374;

    public static int im_msg_menu_che = 0x7f080375;

    public static int im_msg_menu_copy = 0x7f080376;

    public static int im_msg_menu_del = 0x7f080377;

    public static int im_msg_menu_zhuan = 0x7f080378;

    public static int im_msg_red_packet_finish = 0x7f080379;

    public static int im_msg_red_packet_normal = 0x7f08037a;

    public static int im_sel_fri_confirm = 0x7f08037b;

    public static int im_sel_fri_no = 0x7f08037c;

    public static int im_sel_fri_yes = 0x7f08037d;

    public static int loading = 0x7f080387;

    public static int main_ic_chat = 0x7f080398;

    /**
     * 会话 Tab Icon - 选中状态
     */
    public static int main_ic_chat_selected = 0x7f080399;

    public static int main_ic_contacts = 0x7f08039a;

    /**
     * 联系人 Tab Icon - 选中状态
     */
    public static int main_ic_contacts_selected = 0x7f08039b;

    public static int main_ic_me = 0x7f08039c;

    /**
     * 我 Tab Icon - 选中状态
     */
    public static int main_ic_me_selected = 0x7f08039d;

    public static int main_ic_nav_chat = 0x7f08039e;

    public static int main_ic_nav_contacts = 0x7f08039f;

    public static int main_ic_nav_live = 0x7f0803a0;

    public static int main_ic_nav_mine = 0x7f0803a1;

    public static int main_ic_video = 0x7f0803a3;

    /**
     * 视频 Tab Icon - 选中状态
     */
    public static int main_ic_video_selected = 0x7f0803a4;

    public static int msg_seen = 0x7f0803af;

    public static int place_holder_loading_pic = 0x7f0803e3;

    public static int progress_style = 0x7f0803e5;

    public static int qr_group_layout_bg = 0x7f080424;

    public static int qr_layout_bg = 0x7f080425;

    public static int registration_successful_bg = 0x7f080439;

    public static int rounded_bg_16dp = 0x7f08043d;

    public static int rounded_bg_8dp = 0x7f08043e;

    public static int rounded_top_bg_24dp = 0x7f080441;

    public static int selector_checkbox = 0x7f080443;

    public static int selector_checkbox2 = 0x7f080444;

    public static int selector_guide_bg = 0x7f080445;

    public static int shape_del = 0x7f080457;

    public static int shape_guide_bg_defaut = 0x7f080458;

    public static int shape_guide_bg_focus = 0x7f080459;

    public static int sty_avatar_letter_bg = 0x7f08045b;

    public static int sty_radius_10_aa666666 = 0x7f08045c;

    public static int sty_radius_16_white = 0x7f08045d;

    public static int sty_radius_25_bottom_white = 0x7f08045e;

    public static int sty_radius_30_29e3a0 = 0x7f08045f;

    public static int sty_radius_30_red = 0x7f080460;

    public static int sty_radius_35_white = 0x7f080461;

    public static int sty_radius_3_stroke_418ae5 = 0x7f080462;

    public static int sty_radius_3_stroke_ffc7c7c8 = 0x7f080463;

    public static int sty_radius_4_33shallow = 0x7f080464;

    public static int sty_radius_4_35000000 = 0x7f080465;

    public static int sty_radius_4_f0f0f0 = 0x7f080466;

    public static int sty_radius_4_f0f6ff = 0x7f080467;

    public static int sty_radius_4_white = 0x7f080468;

    public static int sty_radius_6_000000 = 0x7f080469;

    public static int sty_radius_6_eeeeee = 0x7f08046a;

    public static int sty_radius_6_white = 0x7f08046b;

    public static int sty_radius_circle_eee = 0x7f08046c;

    public static int title_bg = 0x7f080472;

    public static int top_page_bg = 0x7f080475;

    private drawable() {}
  }

  public static final class id {
    public static int addFriend = 0x7f0900a0;

    public static int areaOutside = 0x7f0900b4;

    public static int avatar = 0x7f0900c2;

    public static int back = 0x7f0900c7;

    public static int backIv = 0x7f0900c8;

    public static int badge = 0x7f0900ca;

    public static int bold = 0x7f0900d2;

    public static int bottom = 0x7f0900d3;

    public static int cancel = 0x7f090116;

    public static int clearIv = 0x7f09014a;

    public static int confirm = 0x7f09015b;

    public static int content = 0x7f09015f;

    public static int cv = 0x7f09017d;

    public static int cv2 = 0x7f09017e;

    public static int cvAvatar = 0x7f090180;

    public static int cvAvatarFrom = 0x7f090181;

    public static int cvAvatarTo = 0x7f090182;

    public static int deleteFriend = 0x7f09018f;

    public static int description = 0x7f090193;

    public static int dialogInfo = 0x7f09019a;

    public static int divider = 0x7f0901b0;

    public static int editText = 0x7f0901c8;

    public static int email = 0x7f0901cd;

    public static int endTitleActions = 0x7f0901df;

    public static int errorTextView = 0x7f0901e5;

    public static int etContent = 0x7f0901ea;

    public static int etSearch = 0x7f0901f5;

    public static int expand = 0x7f0901f8;

    public static int identity = 0x7f090258;

    public static int img = 0x7f090267;

    public static int img2 = 0x7f090268;

    public static int immersiveTitle = 0x7f090274;

    public static int indicator = 0x7f090279;

    public static int inputEditText = 0x7f09027d;

    public static int inputLayout = 0x7f09027e;

    public static int item = 0x7f090285;

    public static int ivArrow = 0x7f090287;

    public static int ivAvatar = 0x7f090288;

    public static int ivAvatarFrom = 0x7f090289;

    public static int ivAvatarTo = 0x7f09028a;

    public static int ivCheck = 0x7f09028f;

    public static int ivCommonDialogLoading = 0x7f090292;

    public static int ivDel = 0x7f090295;

    public static int ivFlash = 0x7f09029a;

    public static int ivGet = 0x7f09029c;

    public static int ivIcon = 0x7f09029d;

    public static int ivQrCode = 0x7f0902aa;

    public static int ivSelectIcon = 0x7f0902ae;

    public static int ivTitleBarLeft = 0x7f0902b1;

    public static int ivTitleBarRight = 0x7f0902b2;

    public static int labelTextView = 0x7f0902c3;

    public static int lastMsg = 0x7f0902c5;

    public static int layRoot = 0x7f0902cf;

    public static int layout = 0x7f0902d1;

    public static int menu = 0x7f09033d;

    public static int menu1 = 0x7f09033e;

    public static int menu2 = 0x7f090340;

    public static int menu3 = 0x7f090342;

    public static int menu4 = 0x7f090343;

    public static int menu5 = 0x7f090344;

    public static int more = 0x7f090359;

    public static int more2 = 0x7f09035a;

    public static int name = 0x7f09037a;

    public static int nickName = 0x7f09038c;

    public static int noDisturbIc = 0x7f09038f;

    public static int noDisturbTips = 0x7f090390;

    public static int normal = 0x7f090394;

    public static int number = 0x7f09039c;

    /**
     * 父容器
     */
    public static int parent = 0x7f0903c2;

    public static int password = 0x7f0903c6;

    public static int phone = 0x7f0903ce;

    public static int previewView = 0x7f0903dc;

    public static int progress = 0x7f0903df;

    public static int progressBar = 0x7f0903e0;

    public static int recyclerView = 0x7f090413;

    public static int recyclerview = 0x7f090415;

    public static int right = 0x7f090425;

    public static int rightIV = 0x7f090426;

    public static int rightIconImageView = 0x7f090427;

    public static int roller = 0x7f090433;

    public static int roller2 = 0x7f090434;

    public static int root = 0x7f090435;

    public static int rvContacts = 0x7f090441;

    public static int scrollView = 0x7f09045e;

    public static int searchView = 0x7f090461;

    public static int select = 0x7f09046d;

    public static int selectLayout = 0x7f09046e;

    public static int selectLy = 0x7f09046f;

    public static int selectNum = 0x7f090470;

    public static int selectedNum = 0x7f090474;

    public static int setTop = 0x7f09047d;

    public static int single = 0x7f090489;

    public static int statusBarView = 0x7f0904d2;

    public static int submit = 0x7f0904d7;

    public static int submit2 = 0x7f0904d8;

    public static int subtitleTv = 0x7f0904da;

    public static int sure = 0x7f0904dd;

    public static int text = 0x7f0904f5;

    public static int textView = 0x7f0904fd;

    public static int time = 0x7f090516;

    public static int tips = 0x7f090519;

    public static int title = 0x7f09051c;

    public static int titleBarBg = 0x7f090520;

    public static int titleBarLayout = 0x7f090521;

    public static int titleBottomLinView = 0x7f090523;

    public static int titleCenterTv = 0x7f090524;

    public static int titleEndView = 0x7f090526;

    public static int titleLayout = 0x7f090527;

    public static int titleRightIv = 0x7f090528;

    public static int titleRightIvLeft = 0x7f090529;

    public static int titleRightLayout = 0x7f09052a;

    public static int titleRightTv = 0x7f09052b;

    public static int tvC = 0x7f09055d;

    public static int tvCancel = 0x7f090560;

    public static int tvClose = 0x7f090562;

    public static int tvCommonDialogText = 0x7f090564;

    public static int tvContent = 0x7f090566;

    public static int tvCopy = 0x7f090568;

    public static int tvD = 0x7f090569;

    public static int tvDetails = 0x7f090570;

    public static int tvNameFrom = 0x7f090591;

    public static int tvNameTo = 0x7f090593;

    public static int tvNotice = 0x7f090598;

    public static int tvQuote = 0x7f09059e;

    public static int tvSelectText = 0x7f0905b0;

    public static int tvTag = 0x7f0905c3;

    public static int tvTitle = 0x7f0905c8;

    public static int tvTitleBarSelectAll = 0x7f0905c9;

    public static int tvTitleBarTitle = 0x7f0905ca;

    public static int tvTitlePublishCancel = 0x7f0905cb;

    public static int tvTitlePublishDel = 0x7f0905cc;

    public static int tvTitlePublishSure = 0x7f0905cd;

    public static int tvUsername = 0x7f0905d9;

    public static int tvZ = 0x7f0905dd;

    public static int txt = 0x7f0905f0;

    public static int videoCall = 0x7f09061e;

    public static int viewLineCenter = 0x7f090625;

    public static int viewLineInfoPublish = 0x7f090626;

    public static int viewfinderView = 0x7f090630;

    public static int voiceCall = 0x7f090634;

    public static int webView = 0x7f09063e;

    private id() {}
  }

  public static final class layout {
    public static int activity_comm_search = 0x7f0c0029;

    public static int activity_scan = 0x7f0c004c;

    public static int activity_scan_other_result = 0x7f0c004d;

    public static int activity_select_friends = 0x7f0c0050;

    public static int activity_single_modify = 0x7f0c0058;

    public static int activity_web_view = 0x7f0c006b;

    public static int base_dialog_loading = 0x7f0c0074;

    public static int dialog_del = 0x7f0c0095;

    public static int dialog_forward = 0x7f0c0099;

    public static int dialog_group_notification = 0x7f0c009b;

    public static int dialog_photograph_album = 0x7f0c00a2;

    public static int dialog_progress = 0x7f0c00a3;

    public static int form_input_field = 0x7f0c00b6;

    public static int item_group_manager_list = 0x7f0c00cd;

    public static int item_group_show = 0x7f0c00cf;

    public static int item_img_txt = 0x7f0c00d1;

    public static int item_img_txt_right = 0x7f0c00d2;

    public static int item_label_member = 0x7f0c00d3;

    public static int item_psrson_select = 0x7f0c00dd;

    public static int item_psrson_sticky = 0x7f0c00de;

    /**
     * 匹配 {@code item_search_title.xml}
     */
    public static int item_search_title = 0x7f0c00e1;

    /**
     * 匹配 {@code item_select_friend.xml}
     */
    public static int item_select_friend = 0x7f0c00e2;

    public static int layout_bottompop_v3 = 0x7f0c00ec;

    public static int layout_burn_after_reading = 0x7f0c00ed;

    public static int layout_chat_history_item = 0x7f0c00ef;

    public static int layout_common_dialog = 0x7f0c00f1;

    public static int layout_contact_item = 0x7f0c00f4;

    public static int layout_group_card_confirm_dialog = 0x7f0c010a;

    public static int layout_group_notice_dialog = 0x7f0c010b;

    public static int layout_im_red_packet_dialog = 0x7f0c010c;

    public static int layout_label_item = 0x7f0c010e;

    public static int layout_member_action = 0x7f0c0111;

    public static int layout_pop_selected_friends = 0x7f0c0123;

    public static int layout_search = 0x7f0c0126;

    public static int layout_search2 = 0x7f0c0127;

    public static int layout_selected_friends = 0x7f0c012a;

    public static int often_recycler_view = 0x7f0c0172;

    public static int popup_chat_msg_menu_long_click = 0x7f0c0175;

    public static int title_bar_layout = 0x7f0c0193;

    public static int transparent_dialog = 0x7f0c0194;

    public static int view_back = 0x7f0c01a5;

    public static int view_back2 = 0x7f0c01a6;

    public static int view_badge = 0x7f0c01a7;

    public static int view_common_immersive_title_bar = 0x7f0c01a8;

    public static int view_dividing_line = 0x7f0c01aa;

    public static int view_dividing_line_verticle = 0x7f0c01ab;

    public static int view_form_select_item = 0x7f0c01ac;

    public static int view_image = 0x7f0c01ad;

    public static int view_often_title = 0x7f0c01af;

    public static int view_recycler_view = 0x7f0c01b0;

    public static int view_select_image = 0x7f0c01b2;

    public static int view_swipe_recycler_view = 0x7f0c01b5;

    public static int view_waitdilog = 0x7f0c01b6;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_app_logo = 0x7f0f0014;

    private mipmap() {}
  }

  public static final class raw {
    public static int message_ring = 0x7f110036;

    private raw() {}
  }

  public static final class string {
    public static int Fail = 0x7f120000;

    public static int Invitation_succeeded = 0x7f120001;

    public static int Invite_a_audio_call = 0x7f120002;

    public static int Invite_a_video_call = 0x7f120003;

    public static int Invite_to_the_group = 0x7f120004;

    public static int Invite_you_join = 0x7f120005;

    public static int Muted_group = 0x7f120006;

    public static int NickName = 0x7f120007;

    public static int Select_friends = 0x7f120008;

    public static int Select_group = 0x7f120009;

    public static int Web = 0x7f12000a;

    public static int _10_minutes = 0x7f12000b;

    public static int _12_hour = 0x7f12000c;

    public static int _1_day = 0x7f12000d;

    public static int _1_hour = 0x7f12000e;

    public static int a_message_is_received = 0x7f120010;

    public static int a_person_at_you = 0x7f120011;

    public static int about_us = 0x7f12002d;

    public static int about_who = 0x7f12002e;

    public static int about_you = 0x7f12002f;

    public static int accept = 0x7f120030;

    public static int account = 0x7f120032;

    public static int account_not_exist = 0x7f120034;

    public static int account_registered = 0x7f120035;

    public static int account_setting = 0x7f120036;

    public static int action_confirm = 0x7f120037;

    public static int add = 0x7f12003c;

    public static int add_friend = 0x7f120041;

    public static int add_group = 0x7f120043;

    public static int add_group_tips = 0x7f120044;

    public static int add_member = 0x7f120046;

    public static int add_success = 0x7f120048;

    public static int address_book = 0x7f120049;

    public static int administrator = 0x7f12004e;

    public static int after = 0x7f12004f;

    public static int agree = 0x7f12006b;

    public static int agreeed = 0x7f12006d;

    public static int album = 0x7f12006e;

    public static int all_call = 0x7f12006f;

    public static int all_mute = 0x7f120070;

    public static int all_person = 0x7f120071;

    public static int all_readed = 0x7f120072;

    public static int all_see_the = 0x7f120073;

    public static int all_select = 0x7f120074;

    public static int allowAnyoneJoinGroup = 0x7f120075;

    public static int allow_cancel_mute = 0x7f120076;

    public static int allow_open_camera = 0x7f120077;

    public static int and = 0x7f120078;

    public static int android = 0x7f120079;

    public static int answer = 0x7f12007b;

    public static int app_name = 0x7f12007d;

    public static int apply__join = 0x7f120088;

    /**
     * 申请加入
     */
    public static int apply_join = 0x7f12008b;

    public static int at_all = 0x7f12008e;

    public static int at_all_at_me = 0x7f12008f;

    public static int audio_calling = 0x7f120090;

    public static int audio_too_short = 0x7f120091;

    public static int audio_video_service = 0x7f120092;

    public static int audio_video_service_tips1 = 0x7f120093;

    public static int audio_video_service_tips2 = 0x7f120094;

    public static int avatar = 0x7f120095;

    public static int birthday = 0x7f1200a1;

    public static int blackList = 0x7f1200a2;

    public static int bulletin_edit_tips = 0x7f1200ba;

    public static int business_card = 0x7f1200bb;

    public static int call_history = 0x7f1200bd;

    public static int call_phone = 0x7f1200c6;

    public static int call_time = 0x7f1200c7;

    public static int calling = 0x7f1200c8;

    public static int camera_is_occupied = 0x7f1200cd;

    public static int camera_permission_failed = 0x7f1200ce;

    public static int camera_punch_failed = 0x7f1200cf;

    public static int cancel = 0x7f1200d0;

    public static int cancel_action = 0x7f1200d2;

    public static int cancel_all_mute = 0x7f1200d3;

    public static int cancel_all_select = 0x7f1200d4;

    public static int cancel_meeting = 0x7f1200d5;

    public static int cancel_mute = 0x7f1200d6;

    public static int cancel_mute2 = 0x7f1200d7;

    public static int cancel_muted = 0x7f1200d8;

    public static int cancel_top = 0x7f1200d9;

    public static int cancelled = 0x7f1200da;

    public static int cancle_see_he = 0x7f1200db;

    public static int card = 0x7f1200dd;

    public static int change_group_data = 0x7f1200df;

    public static int change_password = 0x7f1200e0;

    public static int chat_history = 0x7f1200e6;

    public static int chat_history2 = 0x7f1200e7;

    public static int chat_record_tips1 = 0x7f1200e8;

    public static int chat_record_tips2 = 0x7f1200e9;

    /**
     * 聊天记录提示文字3
     */
    public static int chat_record_tips3 = 0x7f1200ea;

    public static int chat_setting = 0x7f1200eb;

    public static int check_the_new = 0x7f1200ed;

    public static int chinese = 0x7f1200ee;

    public static int clear_chat_all_record = 0x7f1200ef;

    public static int clear_chat_msg = 0x7f1200f1;

    public static int clear_msg_sure = 0x7f1200f2;

    public static int clear_null = 0x7f1200f3;

    public static int clear_succ = 0x7f1200f5;

    public static int cleared = 0x7f1200f7;

    public static int close_action = 0x7f1200f8;

    public static int close_camera = 0x7f1200f9;

    public static int close_dialog = 0x7f1200fa;

    public static int close_muted = 0x7f1200fb;

    public static int coments_null_tips = 0x7f1200fe;

    public static int comment = 0x7f1200ff;

    public static int complete_creation = 0x7f120102;

    public static int confirm_modification = 0x7f120107;

    public static int confirm_send_who = 0x7f120109;

    public static int conn_failed = 0x7f12010a;

    public static int connecting = 0x7f12010b;

    public static int contact = 0x7f12010c;

    public static int copy = 0x7f120113;

    public static int copy_action = 0x7f120114;

    public static int copy_group_id = 0x7f120115;

    public static int copy_succ = 0x7f120116;

    public static int count = 0x7f120117;

    public static int create_group = 0x7f12011c;

    public static int create_group_tips = 0x7f12011f;

    public static int create_group_tips2 = 0x7f120120;

    public static int create_label_tips = 0x7f120121;

    public static int create_label_tips2 = 0x7f120122;

    public static int create_label_tips3 = 0x7f120123;

    public static int create_succ = 0x7f120124;

    public static int create_word_group = 0x7f120125;

    public static int created_group = 0x7f120126;

    public static int cretate_label = 0x7f120127;

    public static int customize = 0x7f12012e;

    public static int day = 0x7f120139;

    public static int decline_add = 0x7f12013b;

    public static int declined = 0x7f12013c;

    public static int default_group_name = 0x7f12013f;

    public static int delete = 0x7f120141;

    public static int delete_action = 0x7f120142;

    public static int delete_conversiton = 0x7f120143;

    public static int delete_friend = 0x7f120144;

    public static int delete_friend_tips = 0x7f120145;

    public static int delete_moments_tips = 0x7f120146;

    public static int delete_tips = 0x7f120147;

    public static int department = 0x7f120148;

    public static int detail = 0x7f12014b;

    public static int dialog_confirm_clear_chat_history = 0x7f120156;

    public static int dialog_confirm_delete = 0x7f120157;

    public static int dialog_title_placeholder = 0x7f120159;

    /**
     * 数字1
     */
    public static int digit_1 = 0x7f120160;

    public static int disassociate = 0x7f12016a;

    public static int dismiss_group = 0x7f12016c;

    public static int dissolve_group = 0x7f12016d;

    public static int dissolve_tips = 0x7f12016e;

    public static int dissolve_tips2 = 0x7f12016f;

    public static int do_not_account = 0x7f120170;

    public static int done_action = 0x7f120171;

    public static int double_tap_tips = 0x7f120172;

    public static int download = 0x7f120173;

    public static int downloading = 0x7f120182;

    public static int draft = 0x7f120183;

    public static int edit_data = 0x7f120184;

    public static int edit_group_name = 0x7f120185;

    public static int edit_group_name2 = 0x7f120186;

    public static int edit_group_name_tips = 0x7f120187;

    public static int edit_succ = 0x7f120188;

    public static int eidt = 0x7f120189;

    public static int email_login = 0x7f12018a;

    public static int email_register = 0x7f12018b;

    public static int email_tips = 0x7f12018c;

    public static int emcee = 0x7f12018d;

    public static int emil_registered = 0x7f12018e;

    public static int emoji_count = 0x7f12019d;

    public static int empty_prompt = 0x7f1201ab;

    public static int end = 0x7f1201ac;

    public static int english = 0x7f1201ad;

    public static int enter_meeting = 0x7f1201ae;

    public static int error_alert_title = 0x7f1201b2;

    public static int exit_meeting = 0x7f1201b6;

    public static int exit_meeting_tips = 0x7f1201b7;

    public static int exit_meeting_tips2 = 0x7f1201b8;

    public static int favorite_emoji = 0x7f1201c0;

    public static int file = 0x7f1201c1;

    public static int file_download = 0x7f1201c2;

    public static int file_not_find = 0x7f1201c3;

    public static int files = 0x7f1201c4;

    public static int find = 0x7f1201c8;

    public static int finish = 0x7f1201c9;

    public static int finish_meeting = 0x7f1201ca;

    public static int forgot_password = 0x7f1201ce;

    public static int forgot_pasword_by_email = 0x7f1201d1;

    public static int forgot_pasword_by_phone = 0x7f1201d2;

    public static int forward = 0x7f1201d3;

    public static int forward_action = 0x7f1201d4;

    public static int friday = 0x7f1201d5;

    public static int friend_add = 0x7f1201d6;

    public static int friend_settings = 0x7f1201d7;

    public static int friend_verify = 0x7f1201d8;

    public static int gallery_album = 0x7f1201da;

    public static int gender = 0x7f1201db;

    public static int general_group = 0x7f1201df;

    public static int get_codes_frequently = 0x7f1201e0;

    public static int get_vc = 0x7f1201e1;

    public static int girl = 0x7f1201e2;

    public static int group = 0x7f1201e5;

    public static int group_announcement_long_sample = 0x7f1201e8;

    public static int group_ban = 0x7f1201eb;

    public static int group_call_tips2 = 0x7f1201ee;

    public static int group_chat_history = 0x7f1201f0;

    public static int group_id = 0x7f1201f5;

    public static int group_manage = 0x7f1201fc;

    public static int group_manager = 0x7f1201fd;

    public static int group_name = 0x7f1201fe;

    public static int group_nickName = 0x7f1201ff;

    public static int group_notice = 0x7f120200;

    public static int group_notice_s = 0x7f120202;

    public static int group_owner_badge = 0x7f120203;

    public static int group_qr_join = 0x7f120206;

    public static int group_qrcode = 0x7f120209;

    public static int group_rename_notify_members_tip = 0x7f12020b;

    public static int group_set = 0x7f12020e;

    public static int group_transfer_permissions = 0x7f120212;

    public static int group_type = 0x7f120213;

    public static int group_verify = 0x7f120214;

    public static int hang_up = 0x7f120215;

    public static int have_begun = 0x7f120217;

    public static int hil = 0x7f120219;

    public static int hint_enter_content = 0x7f120222;

    public static int hint_search_account = 0x7f12023b;

    public static int host_exit_tips = 0x7f120242;

    public static int hour = 0x7f120243;

    public static int http_error_400_parse_not_json = 0x7f120244;

    public static int http_error_400_result_io = 0x7f120245;

    public static int http_error_401 = 0x7f120246;

    public static int http_error_404 = 0x7f120247;

    public static int http_error_504 = 0x7f120248;

    public static int i_created = 0x7f120249;

    public static int i_joined = 0x7f12024a;

    public static int id = 0x7f12024c;

    public static int in_group_name = 0x7f12024f;

    public static int in_group_name_tips = 0x7f120250;

    public static int in_month = 0x7f120251;

    public static int in_week = 0x7f120252;

    public static int inbound = 0x7f120253;

    public static int initiator = 0x7f120254;

    public static int input_mail = 0x7f120255;

    public static int input_name = 0x7f120256;

    public static int input_nick_name = 0x7f120257;

    public static int input_password = 0x7f120258;

    public static int input_phone = 0x7f120259;

    public static int input_verification_code = 0x7f12025a;

    public static int invalid_password = 0x7f12025d;

    public static int invite = 0x7f12025e;

    public static int inviteNotVerification = 0x7f12025f;

    public static int invite_add_friends = 0x7f120260;

    public static int invite_audio_call = 0x7f120261;

    public static int invite_not_exist = 0x7f120264;

    public static int invite_used = 0x7f120265;

    public static int invite_video_call = 0x7f120266;

    public static int invited_tips = 0x7f120267;

    public static int inviter_join = 0x7f120268;

    public static int ios = 0x7f120269;

    public static int is_lastest = 0x7f12026a;

    public static int join = 0x7f12026c;

    public static int join_group2 = 0x7f12026d;

    public static int join_group_method = 0x7f12026e;

    public static int join_group_time = 0x7f12026f;

    public static int join_im = 0x7f120270;

    public static int join_meeting = 0x7f120271;

    public static int join_mute = 0x7f120272;

    public static int join_the_blacklist = 0x7f120273;

    public static int join_validation = 0x7f120274;

    public static int kicked_group_tips = 0x7f120278;

    public static int kicked_offline_tips = 0x7f120279;

    public static int kicked_out = 0x7f12027a;

    /**
     * 标签
     */
    public static int label = 0x7f12027b;

    public static int label_member = 0x7f120282;

    public static int label_name = 0x7f120283;

    /**
     * 语言设置
     */
    public static int language_setting = 0x7f120286;

    public static int leave_message_for_friend = 0x7f120287;

    public static int leave_word = 0x7f120288;

    /**
     * 加载中
     */
    public static int loading = 0x7f12028a;

    public static int location = 0x7f12028b;

    public static int login = 0x7f12028d;

    public static int login_tab_account = 0x7f120293;

    public static int login_tab_email = 0x7f120294;

    public static int login_tab_phone = 0x7f120295;

    public static int login_tips = 0x7f120296;

    public static int login_tips2 = 0x7f120297;

    public static int login_tips3 = 0x7f120298;

    public static int logout = 0x7f12029a;

    public static int lord = 0x7f12029b;

    public static int mail = 0x7f1202ae;

    public static int mail_register = 0x7f1202af;

    public static int male = 0x7f1202b1;

    public static int manage = 0x7f1202b2;

    public static int mark_read = 0x7f1202b3;

    public static int media_call = 0x7f1202ca;

    public static int meeting = 0x7f1202cb;

    public static int meeting_detail = 0x7f1202cc;

    public static int meeting_duration = 0x7f1202cd;

    public static int meeting_finish = 0x7f1202ce;

    public static int meeting_has_ended = 0x7f1202cf;

    public static int meeting_initiator = 0x7f1202d0;

    public static int meeting_num = 0x7f1202d1;

    public static int meeting_setting = 0x7f1202d2;

    public static int meeting_theme = 0x7f1202d3;

    public static int member = 0x7f1202d4;

    public static int memberPermissions = 0x7f1202d5;

    public static int merge_forward = 0x7f1202d9;

    public static int message_tone = 0x7f1202da;

    public static int microphone_off = 0x7f1202db;

    public static int microphone_on = 0x7f1202dc;

    public static int minute = 0x7f1202f3;

    public static int mobile_phone = 0x7f1202f4;

    public static int monday = 0x7f1202f5;

    public static int month = 0x7f1202f6;

    public static int more_data = 0x7f1202f7;

    public static int msg = 0x7f1202f8;

    public static int msg_dont_disturb = 0x7f1202f9;

    public static int msg_notification = 0x7f1202fc;

    public static int msg_preview_at = 0x7f1202fd;

    public static int msg_preview_group_disbanded = 0x7f1202fe;

    public static int msg_preview_group_member_cancel_muted = 0x7f1202ff;

    public static int msg_preview_group_member_muted = 0x7f120300;

    public static int msg_preview_group_name_changed = 0x7f120301;

    public static int msg_preview_group_owner_transferred = 0x7f120302;

    public static int msg_preview_member_joined = 0x7f120303;

    public static int msg_preview_quote_reply = 0x7f120304;

    public static int msg_preview_revoke = 0x7f120305;

    public static int msg_read_status = 0x7f120306;

    public static int msg_tap_tips = 0x7f120307;

    public static int multiple_choice = 0x7f12034a;

    public static int multiple_send = 0x7f12034b;

    public static int mute = 0x7f12034c;

    public static int mute_tips = 0x7f12034d;

    public static int my = 0x7f12034e;

    public static int my_good_friend = 0x7f120351;

    public static int my_group = 0x7f120352;

    public static int my_info = 0x7f120354;

    /**
     * 我的位置
     */
    public static int my_location = 0x7f120355;

    public static int my_qr = 0x7f120357;

    public static int name = 0x7f12035a;

    public static int needVerification = 0x7f120362;

    public static int network_unavailable_tips = 0x7f120371;

    public static int new_friend = 0x7f120372;

    public static int new_friend_request = 0x7f120373;

    public static int new_group_chat = 0x7f120374;

    public static int new_msg_tips = 0x7f120375;

    public static int new_password = 0x7f120376;

    public static int new_user = 0x7f120377;

    public static int next = 0x7f12037b;

    public static int nickname = 0x7f12037c;

    public static int no_blacklist = 0x7f12037d;

    public static int no_map_key = 0x7f12037f;

    public static int notAddMemberToFriend = 0x7f120385;

    public static int notViewMemberProfiles = 0x7f120386;

    public static int not_be_added = 0x7f120387;

    public static int not_disturb = 0x7f120388;

    public static int not_disturb_tips = 0x7f120389;

    public static int not_err = 0x7f12038a;

    public static int not_find = 0x7f12038b;

    public static int not_find_group = 0x7f12038c;

    public static int not_find_user = 0x7f12038d;

    public static int not_started = 0x7f12038f;

    public static int now_calling = 0x7f120391;

    public static int null_applet = 0x7f120392;

    public static int offline = 0x7f120393;

    public static int old_password = 0x7f120394;

    public static int online = 0x7f120395;

    public static int only_host_invite = 0x7f120396;

    public static int only_host_share = 0x7f120397;

    public static int ont_answer_call = 0x7f120398;

    public static int open_file_chooser_title = 0x7f120399;

    public static int open_file_no_app = 0x7f12039a;

    public static int open_file_not_exist = 0x7f12039b;

    public static int open_permissions_tips = 0x7f12039c;

    public static int open_setting_permissions_tips = 0x7f12039d;

    public static int openim_call = 0x7f12039e;

    public static int ordinary_group = 0x7f1203a0;

    public static int organizational_information = 0x7f1203a1;

    public static int organizational_structure = 0x7f1203a2;

    public static int ot_refuses = 0x7f1203a3;

    public static int other_accepted = 0x7f1203a4;

    public static int other_rejected = 0x7f1203a5;

    public static int outbound = 0x7f1203a6;

    public static int part_see = 0x7f1203a7;

    public static int part_see_tips = 0x7f1203a8;

    public static int part_see_tips2 = 0x7f1203a9;

    public static int pass = 0x7f1203ab;

    public static int password = 0x7f1203ac;

    /**
     * 密码登录
     */
    public static int password_login = 0x7f1203ad;

    public static int password_valid_tips = 0x7f1203b0;

    public static int password_valid_tips2 = 0x7f1203b1;

    public static int password_valid_tips3 = 0x7f1203b2;

    public static int pc = 0x7f1203b9;

    public static int periodic_deletion = 0x7f1203bc;

    public static int person_info = 0x7f1203d0;

    public static int person_unRead = 0x7f1203d1;

    /**
     * 手机号登录
     */
    public static int phone_login = 0x7f1203d4;

    public static int phone_num = 0x7f1203d5;

    public static int phone_num_registered = 0x7f1203d6;

    public static int phone_register = 0x7f1203d7;

    public static int picture = 0x7f1203e0;

    public static int please_input_account = 0x7f1203e1;

    public static int please_input_complete = 0x7f1203e2;

    public static int please_input_email = 0x7f1203e3;

    public static int please_input_meeting_num = 0x7f1203e4;

    public static int please_input_meeting_theme = 0x7f1203e5;

    public static int please_input_phone_num = 0x7f1203e6;

    public static int please_select = 0x7f1203e7;

    public static int protocol = 0x7f1203ee;

    public static int public_tips = 0x7f12043b;

    public static int push_photo = 0x7f12043c;

    public static int push_succ = 0x7f12043d;

    public static int push_video = 0x7f12043e;

    public static int qr_code = 0x7f120444;

    public static int qr_tips2 = 0x7f120446;

    public static int quit_group = 0x7f120447;

    public static int quit_group2 = 0x7f120448;

    public static int quit_group_text = 0x7f120449;

    public static int quit_group_tips = 0x7f12044a;

    public static int quit_group_tips2 = 0x7f12044b;

    public static int quit_tips = 0x7f12044c;

    public static int quited_tips = 0x7f12044d;

    public static int quote_delete_tips = 0x7f12044e;

    public static int quote_reply = 0x7f120457;

    public static int re_edit = 0x7f120458;

    public static int read = 0x7f120459;

    public static int read_vanish = 0x7f12045a;

    public static int read_vanish_tips = 0x7f12045b;

    public static int readed = 0x7f12045c;

    public static int reason = 0x7f120465;

    public static int receive_call_invite = 0x7f120467;

    public static int recent_contact = 0x7f120469;

    public static int recommend_to_friend = 0x7f12046b;

    public static int recommend_who = 0x7f12046c;

    public static int recommend_who_to_friends = 0x7f12046d;

    public static int recover = 0x7f12046e;

    public static int red_packet = 0x7f120478;

    public static int red_packet_designated_recipient = 0x7f12047b;

    public static int reduction = 0x7f120492;

    public static int register = 0x7f120494;

    public static int rejected = 0x7f120499;

    public static int remark = 0x7f12049b;

    public static int reminder_who_see = 0x7f12049d;

    public static int remove = 0x7f12049e;

    public static int remove_group = 0x7f12049f;

    public static int remove_member = 0x7f1204a1;

    public static int repeat_group_manager = 0x7f1204a2;

    public static int reply = 0x7f1204a3;

    public static int resend_verification_code = 0x7f1204a6;

    public static int reset_success_tips = 0x7f1204a7;

    public static int restrict_login_registration = 0x7f1204a8;

    public static int result = 0x7f1204a9;

    public static int revoke_action = 0x7f1204ab;

    public static int revoke_tips = 0x7f1204ac;

    public static int revoke_tips2 = 0x7f1204ad;

    public static int sample_contact_name_li = 0x7f1204b5;

    public static int sample_pin_6666 = 0x7f1204bf;

    public static int san_it = 0x7f1204c2;

    public static int saturday = 0x7f1204c3;

    public static int save = 0x7f1204c4;

    public static int save_cancel = 0x7f1204c5;

    public static int save_custom_dir = 0x7f1204c7;

    public static int save_failure = 0x7f1204c8;

    public static int save_photo_album = 0x7f1204c9;

    public static int save_succ = 0x7f1204cb;

    public static int say_more = 0x7f1204cd;

    public static int say_more2 = 0x7f1204ce;

    public static int scan_image_invalid = 0x7f1204d1;

    public static int scan_parse_failed = 0x7f1204d2;

    public static int scan_qr_card = 0x7f1204d4;

    public static int scan_qr_not_found = 0x7f1204d5;

    public static int search = 0x7f1204d6;

    public static int search_by_id = 0x7f1204d7;

    public static int search_friends = 0x7f1204d9;

    public static int search_group = 0x7f1204da;

    public static int search_group_by_id = 0x7f1204db;

    public static int search_id_join = 0x7f1204dd;

    public static int search_tips = 0x7f1204df;

    public static int seconds = 0x7f1204e3;

    public static int see_moments = 0x7f1204e5;

    public static int select_file = 0x7f1204e9;

    public static int select_friend_need_one = 0x7f1204ea;

    public static int select_from_album = 0x7f1204eb;

    public static int select_group = 0x7f1204ec;

    public static int select_tips = 0x7f1204ee;

    public static int select_user = 0x7f1204ef;

    public static int selected_group_tips = 0x7f1204f0;

    public static int selected_label = 0x7f1204f1;

    public static int selected_tips = 0x7f1204f2;

    public static int selected_tips2 = 0x7f1204f3;

    public static int selete_member = 0x7f1204f4;

    public static int send = 0x7f1204f5;

    public static int send_card_confirm = 0x7f1204f7;

    public static int send_friend_apply = 0x7f1204f8;

    public static int send_join_group_apply = 0x7f1204fa;

    public static int send_msg = 0x7f1204fb;

    public static int send_succ = 0x7f1204fd;

    public static int send_to_prefix = 0x7f1204fe;

    public static int send_who = 0x7f1204ff;

    public static int sender = 0x7f120500;

    public static int server_config = 0x7f120501;

    public static int set_manager = 0x7f120504;

    public static int set_mute = 0x7f120505;

    public static int set_password = 0x7f120506;

    public static int set_succ = 0x7f120507;

    public static int set_top = 0x7f120508;

    public static int setting = 0x7f120509;

    public static int setting_chat_bg = 0x7f12050a;

    public static int setting_info = 0x7f12050b;

    public static int share_group_tips1 = 0x7f120513;

    public static int share_group_tips2 = 0x7f120514;

    public static int share_screen = 0x7f120516;

    public static int shared_screen = 0x7f120518;

    public static int shoot = 0x7f12051a;

    public static int soon_register = 0x7f120528;

    public static int speaker_off = 0x7f120529;

    public static int speaker_on = 0x7f12052a;

    public static int speech_to_txt = 0x7f12052b;

    public static int star = 0x7f120535;

    public static int star_tips = 0x7f120536;

    public static int star_tips2 = 0x7f120537;

    public static int start_burn_after_read = 0x7f120538;

    public static int start_camera = 0x7f120539;

    public static int start_chat = 0x7f12053a;

    public static int start_chat_tips = 0x7f12053b;

    public static int start_download = 0x7f12053c;

    public static int start_group_mute = 0x7f12053d;

    public static int start_muted = 0x7f12053e;

    public static int start_time = 0x7f12053f;

    public static int stop_burn_after_read = 0x7f120542;

    public static int str_private = 0x7f120543;

    public static int str_private_tips = 0x7f120544;

    /**
     * 公开
     */
    public static int str_public = 0x7f120545;

    public static int successful_agreement = 0x7f120558;

    public static int sunday = 0x7f120559;

    public static int super_group = 0x7f12055a;

    public static int sure = 0x7f12055c;

    public static int sure_password = 0x7f12055d;

    public static int sure_password2 = 0x7f12055e;

    public static int sure_password_tips = 0x7f12055f;

    public static int switch_language_tips = 0x7f120560;

    public static int sync_err = 0x7f120561;

    public static int syncing = 0x7f120562;

    public static int synthesis = 0x7f120563;

    public static int tag_official = 0x7f12056a;

    public static int take_picture = 0x7f12056b;

    public static int tal_num_photo = 0x7f12056c;

    public static int thursday = 0x7f12057a;

    public static int time_duration_hours_fmt = 0x7f12057b;

    public static int time_duration_minutes_fmt = 0x7f12057c;

    public static int time_duration_seconds_fmt = 0x7f12057d;

    public static int time_month_suffix_fmt = 0x7f120583;

    public static int time_set = 0x7f120584;

    public static int time_yesterday_time_fmt = 0x7f120585;

    public static int timely_meeting = 0x7f120586;

    public static int timing_meeting = 0x7f120587;

    public static int timing_meeting_tips = 0x7f120588;

    public static int timing_tips1 = 0x7f120589;

    public static int timing_tips2 = 0x7f12058a;

    public static int timing_tips3 = 0x7f12058b;

    public static int title_bar_select_all_label = 0x7f120593;

    public static int to_user_moments = 0x7f120594;

    public static int toast_image_saved_gallery = 0x7f1205a1;

    public static int token_expired = 0x7f1205b2;

    public static int token_invalid = 0x7f1205b3;

    public static int tools_preview_call_time = 0x7f1205b6;

    public static int tools_preview_dialog_delete_confirm = 0x7f1205bc;

    public static int tools_preview_form_error_hint = 0x7f1205c0;

    public static int tools_preview_immersive_title = 0x7f1205c4;

    public static int tools_preview_red_packet_exclusive_line = 0x7f1205c8;

    public static int tools_preview_red_packet_nickname = 0x7f1205c9;

    public static int top = 0x7f1205d1;

    public static int top_chat = 0x7f1205d2;

    public static int total_silence = 0x7f1205d5;

    public static int transfer_permission = 0x7f1205d7;

    public static int transfer_succ = 0x7f1205d8;

    public static int transferred_group = 0x7f1205d9;

    public static int tuesday = 0x7f1205db;

    public static int two_related_chats = 0x7f1205dc;

    public static int typing = 0x7f1205dd;

    public static int unread = 0x7f1205e8;

    public static int unsupported_type = 0x7f1205e9;

    public static int update_meeting_info = 0x7f1205ea;

    public static int upload_err = 0x7f1205eb;

    public static int upload_err_log = 0x7f1205ec;

    public static int upload_success = 0x7f1205ed;

    public static int v_member = 0x7f1205f1;

    public static int valid_email = 0x7f1205f2;

    public static int valid_phone_num = 0x7f1205f3;

    public static int vc = 0x7f1205f4;

    public static int vc_login = 0x7f1205f5;

    public static int verification_code_send_mail = 0x7f1205f6;

    public static int verification_code_send_phone = 0x7f1205f7;

    public static int vibration = 0x7f120600;

    public static int video = 0x7f120601;

    public static int video_calls = 0x7f120602;

    public static int video_meeting = 0x7f120604;

    public static int view_all_member = 0x7f120606;

    public static int view_chat_history = 0x7f120607;

    public static int view_red_packet_claim_detail = 0x7f120608;

    public static int voice = 0x7f120609;

    public static int voice_calls = 0x7f12060a;

    public static int vq_err = 0x7f120618;

    public static int vq_expired = 0x7f120619;

    public static int vq_failed_num_too_many = 0x7f12061a;

    public static int vq_used = 0x7f12061b;

    public static int waiting_tips = 0x7f12061c;

    public static int waiting_tips2 = 0x7f12061d;

    public static int waiting_tips3 = 0x7f12061e;

    public static int webMiniOnline = 0x7f12062a;

    public static int wednesday = 0x7f12062b;

    public static int week = 0x7f12062c;

    public static int welcome = 0x7f12062d;

    public static int who_invisible = 0x7f12062e;

    public static int who_invisible_tips = 0x7f12062f;

    public static int who_see = 0x7f120630;

    public static int who_talk = 0x7f120631;

    public static int with_system = 0x7f120633;

    public static int withdraw = 0x7f120634;

    public static int word_circle = 0x7f120647;

    public static int work_group = 0x7f120648;

    public static int workbench = 0x7f120649;

    public static int workmate_moments = 0x7f12064a;

    public static int wrong_password = 0x7f12064b;

    public static int you = 0x7f12065c;

    public static int you_mute = 0x7f12065d;

    private string() {}
  }

  public static final class style {
    public static int AVLoadingIndicatorView_Small2 = 0x7f130003;

    public static int AVLoadingIndicatorView_Small3 = 0x7f130004;

    public static int AnimFadeActivity = 0x7f130008;

    public static int Animation = 0x7f130009;

    public static int Animation2 = 0x7f130013;

    public static int CustomUCrop = 0x7f130139;

    public static int ImageTranslucentTheme = 0x7f13014b;

    public static int LaunchTheme = 0x7f13014d;

    public static int NormalTheme = 0x7f130168;

    public static int NotAnimation = 0x7f130169;

    public static int ShapeTextViewRadius40 = 0x7f1301f1;

    public static int ShapeTextViewRadius40SolidWhiteWith1dpStroke = 0x7f1301f2;

    public static int ShapeTextViewRadius4NoSolidWith1dpStroke = 0x7f1301f3;

    public static int ThemeWithoutAnim = 0x7f130379;

    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f1302a6;

    public static int Theme_BgLoginWindow = 0x7f1302a8;

    public static int Theme_BgPageWindow = 0x7f1302a9;

    /**
     * App全局主题
     */
    public static int Theme_Main = 0x7f1302b0;

    public static int TranslucentStyle = 0x7f13037a;

    public static int TransparentActivityTheme = 0x7f13037b;

    public static int anim_fade = 0x7f130521;

    public static int backgroundTransparent = 0x7f130522;

    public static int buttonNormal = 0x7f130523;

    public static int common_dialog = 0x7f130524;

    public static int dialog_animation = 0x7f130527;

    public static int dialog_tran = 0x7f130528;

    public static int dialog_tran2 = 0x7f130529;

    private style() {}
  }

  public static final class styleable {
    /**
     * Initial box color
     */
    public static int CodeEditText_strokeBackground = 0;

    /**
     * Drawing height
     */
    public static int CodeEditText_strokeHeight = 1;

    /**
     * Number of boxes
     */
    public static int CodeEditText_strokeLength = 2;

    /**
     * Box padding
     */
    public static int CodeEditText_strokePadding = 3;

    public static int CodeEditText_strokeWidth = 4;

    public static int FormInputField_errorText = 0;

    public static int FormInputField_errorTextColor = 1;

    public static int FormInputField_inputBackground = 2;

    public static int FormInputField_inputHint = 3;

    public static int FormInputField_inputHintColor = 4;

    public static int FormInputField_inputLayoutBackground = 5;

    public static int FormInputField_inputText = 6;

    public static int FormInputField_inputTextColor = 7;

    /**
     * 额外扩展。根据此属性，自己帮你设置inputType
     */
    public static int FormInputField_inputType = 8;

    public static int FormInputField_isShowLabel = 9;

    public static int FormInputField_labelText = 10;

    public static int FormInputField_labelTextColor = 11;

    public static int FormInputField_labelTextSize = 12;

    public static int FormInputField_labelTextStyle = 13;

    public static int FormInputField_rightIcon = 14;

    public static int FormSelectItemView_isShowLabel = 0;

    public static int FormSelectItemView_labelText = 1;

    public static int FormSelectItemView_labelTextColor = 2;

    public static int FormSelectItemView_labelTextSize = 3;

    public static int FormSelectItemView_selectIcon = 4;

    public static int FormSelectItemView_selectLayoutBackground = 5;

    public static int FormSelectItemView_selectText = 6;

    public static int FormSelectItemView_selectTextColor = 7;

    public static int FormSelectItemView_showArrow = 8;

    public static int FormSelectItemView_showSelectIcon = 9;

    /**
     * 边线颜色
     */
    public static int STCircleImageView_stBorderColor = 0;

    /**
     * 边线覆盖在图像之上
     */
    public static int STCircleImageView_stBorderOver = 1;

    /**
     * 边线宽度
     */
    public static int STCircleImageView_stBorderWidth = 2;

    /**
     * 区域左下圆角半径
     */
    public static int STCircleImageView_stCornerBottomLeft = 3;

    /**
     * 区域右下圆角半径
     */
    public static int STCircleImageView_stCornerBottomRight = 4;

    /**
     * 圆角半径
     */
    public static int STCircleImageView_stCornerRadius = 5;

    /**
     * 区域左上圆角半径
     */
    public static int STCircleImageView_stCornerTopLeft = 6;

    /**
     * 区域右上圆角半径
     */
    public static int STCircleImageView_stCornerTopRight = 7;

    public static int SlideButton_Checked = 0;

    /**
     * 背景 关闭
     */
    public static int SlideButton_sBackgroundColorOff = 1;

    /**
     * 背景 打开
     */
    public static int SlideButton_sBackgroundColorOn = 2;

    /**
     * 按钮颜色
     */
    public static int SlideButton_sButtonColor = 3;

    /**
     * 左右外边距
     */
    public static int SlideButton_sMargin = 4;

    public static int customize_android_clickable = 0;

    public static int customize_android_hint = 1;

    public static int customize_android_radius = 2;

    public static int customize_isClear = 3;

    public static int[] CodeEditText = {
      0x7f040636, 0x7f040638, 0x7f040639, 0x7f04063a, 0x7f04063b
    };

    public static int[] FormInputField = {
      0x7f04026a, 0x7f04026c, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f040347,
      0x7f040348, 0x7f040349, 0x7f04034a, 0x7f040357, 0x7f040384, 0x7f040386,
      0x7f040387, 0x7f040388, 0x7f04052a
    };

    public static int[] FormSelectItemView = {
      0x7f040357, 0x7f040384, 0x7f040386, 0x7f040387, 0x7f040545, 0x7f040546,
      0x7f040548, 0x7f040549, 0x7f0405ae, 0x7f0405b9
    };

    public static int[] STCircleImageView = {
      0x7f040615, 0x7f040616, 0x7f040617, 0x7f040618, 0x7f040619, 0x7f04061a,
      0x7f04061b, 0x7f04061c
    };

    public static int[] SlideButton = {
      0x7f040000, 0x7f040533, 0x7f040534, 0x7f040535, 0x7f040536
    };

    public static int[] customize = {
      android.R.attr.clickable, android.R.attr.hint, android.R.attr.radius, 0x7f04034e
    };

    private styleable() {}
  }

  public static final class xml {
    public static int file_paths = 0x7f150002;

    public static int locales_config = 0x7f150004;

    public static int network_security_config = 0x7f150009;

    private xml() {}
  }
}
