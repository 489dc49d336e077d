package io.openim.android.ouiconversation;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int animation_repeat_spinning = 2130771996;
    }

    public static final class attr {
        public static int border = 2130968702;
        public static int mProgress = 2130969631;
        public static int maxProgress = 2130969704;
        public static int playColor = 2130969841;
        public static int progressColor = 2130969863;
        public static int progressWidth = 2130969866;
        public static int shadowColor = 2130969938;
        public static int size = 2130970054;
        public static int stringSize = 2130970165;
        public static int voiceLineColor = 2130970451;
        public static int voiceLineWidth = 2130970452;
        public static int voiceTextColor = 2130970453;
        public static int voiceTextSize = 2130970454;

        private attr() {
        }
    }

    public static final class bool {
        public static int feature_bond_red_packet = 2131034123;

        private bool() {
        }
    }

    public static final class dimen {
        public static int emoji_grid_view_column_width = 2131165351;
        public static int emoji_grid_view_spacing = 2131165352;
        public static int emoji_search_spacing = 2131165371;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ar_cancel_layout_background = 2131230931;
        public static int ar_record_audio_btn_selector = 2131230932;
        public static int ar_record_audio_normal = 2131230933;
        public static int ar_record_audio_select = 2131230934;
        public static int bg_corner_22_white = 2131230940;
        public static int bg_password_digit = 2131230956;
        public static int bg_red_best_luck_tag = 2131230959;
        public static int bg_red_head = 2131230960;
        public static int ic_add_big3 = 2131231380;
        public static int ic_add_friend = 2131231381;
        public static int ic_back = 2131231397;
        public static int ic_backspace = 2131231399;
        public static int ic_c_send = 2131231408;
        public static int ic_camera_enhance_black_24dp = 2131231417;
        public static int ic_chat_add = 2131231418;
        public static int ic_create_group = 2131231436;
        public static int ic_delete_grey = 2131231441;
        public static int ic_ex_mark = 2131231446;
        public static int ic_owner_back_red = 2131231516;
        public static int ic_phone = 2131231517;
        public static int ic_popup_scan = 2131231519;
        public static int ic_red_empty = 2131231525;
        public static int ic_red_page_bg = 2131231526;
        public static int ic_search = 2131231530;
        public static int ic_send_err = 2131231536;
        public static int ic_user_default = 2131231554;
        public static int rounded_loading_bg_10dp = 2131231808;
        public static int sty_radius_unleft_30 = 2131231853;
        public static int sty_radius_unright_30 = 2131231854;

        private drawable() {
        }
    }

    public static final class id {
        public static int addFriend = 2131296416;
        public static int addGroup = 2131296417;
        public static int amountColumn = 2131296426;
        public static int avatar = 2131296450;
        public static int avatar2 = 2131296451;
        public static int back = 2131296455;
        public static int backIv = 2131296456;
        public static int btSendRed = 2131296494;
        public static int btn0 = 2131296495;
        public static int btn1 = 2131296496;
        public static int btn2 = 2131296497;
        public static int btn3 = 2131296498;
        public static int btn4 = 2131296499;
        public static int btn5 = 2131296500;
        public static int btn6 = 2131296501;
        public static int btn7 = 2131296502;
        public static int btn8 = 2131296503;
        public static int btn9 = 2131296504;
        public static int btnDelete = 2131296509;
        public static int btnEmpty = 2131296510;
        public static int call = 2131296527;
        public static int cameraView = 2131296533;
        public static int cancel = 2131296534;
        public static int cancelReply = 2131296536;
        public static int card = 2131296541;
        public static int chatBg = 2131296555;
        public static int chatEmoji = 2131296556;
        public static int chatInput = 2131296557;
        public static int chatMoreOrSend = 2131296558;
        public static int choiceMenu = 2131296564;
        public static int choose = 2131296565;
        public static int circleBar = 2131296568;
        public static int circleBar2 = 2131296569;
        public static int clRoot = 2131296579;
        public static int content = 2131296607;
        public static int content2 = 2131296608;
        public static int contentGroup = 2131296609;
        public static int contentGroup2 = 2131296610;
        public static int contentLayout = 2131296611;
        public static int contentLy = 2131296612;
        public static int count = 2131296621;
        public static int createGroup = 2131296626;
        public static int cv = 2131296637;
        public static int cv2 = 2131296638;
        public static int cvAtCount = 2131296639;
        public static int cvNotice = 2131296643;
        public static int delete = 2131296653;
        public static int deleteCount = 2131296654;
        public static int detailsText = 2131296665;
        public static int dialogTitle = 2131296667;
        public static int digit1 = 2131296673;
        public static int digit2 = 2131296674;
        public static int digit3 = 2131296675;
        public static int digit4 = 2131296676;
        public static int digit5 = 2131296677;
        public static int digit6 = 2131296678;
        public static int download = 2131296690;
        public static int downloadView = 2131296691;
        public static int downloadView1 = 2131296692;
        public static int duration2 = 2131296702;
        public static int durationLeft = 2131296703;
        public static int emojiEditText = 2131296719;
        public static int emojiViewDivider = 2131296721;
        public static int emojiViewPager = 2131296722;
        public static int emojiViewTab = 2131296723;
        public static int etRedBlessing = 2131296753;
        public static int etRedMoneyAll = 2131296754;
        public static int etRedMoneyOne = 2131296755;
        public static int etRedNum = 2131296756;
        public static int etSearch = 2131296757;
        public static int failedSend = 2131296764;
        public static int fileLogo = 2131296766;
        public static int fileName = 2131296767;
        public static int fileSize = 2131296768;
        public static int fragmentContainer = 2131296795;
        public static int greetingText = 2131296809;
        public static int groupMenberNum = 2131296818;
        public static int guide = 2131296826;
        public static int highTips = 2131296837;
        public static int immersiveTitle = 2131296884;
        public static int indexView = 2131296888;
        public static int indicator = 2131296889;
        public static int infoText = 2131296891;
        public static int inputLy = 2131296895;
        public static int ivAvatar = 2131296904;
        public static int ivBack = 2131296907;
        public static int ivEmpty = 2131296919;
        public static int ivIcon = 2131296925;
        public static int ivRecording = 2131296939;
        public static int keypadLayout = 2131296962;
        public static int layAtCount = 2131296967;
        public static int layRoot = 2131296975;
        public static int layoutInputCote = 2131296980;
        public static int layoutRecordAudio = 2131296983;
        public static int left = 2131296989;
        public static int llMainType = 2131297013;
        public static int llRed = 2131297017;
        public static int llRedBlessing = 2131297018;
        public static int llRedChose = 2131297019;
        public static int llRedMoneyAll = 2131297020;
        public static int llRedMoneyOne = 2131297021;
        public static int llRedNum = 2131297022;
        public static int loading = 2131297035;
        public static int main = 2131297047;
        public static int mask2 = 2131297053;
        public static int menu = 2131297085;
        public static int menu1 = 2131297086;
        public static int menu1bg = 2131297087;
        public static int menu2 = 2131297088;
        public static int menu2bg = 2131297089;
        public static int more = 2131297113;
        public static int msgTxtLeftRoot = 2131297116;
        public static int msgTxtRightRoot = 2131297117;
        public static int nickName = 2131297164;
        public static int nickName2 = 2131297165;
        public static int notFind = 2131297174;
        public static int notice = 2131297175;
        public static int page = 2131297215;
        public static int pager = 2131297216;
        public static int passwordInputLayout = 2131297223;
        public static int picture1 = 2131297231;
        public static int picture2 = 2131297232;
        public static int playBtn = 2131297234;
        public static int playBtn1 = 2131297235;
        public static int playBtn2 = 2131297236;
        public static int ppLayoutCancel = 2131297241;
        public static int progressBar = 2131297248;
        public static int progressLayout = 2131297249;
        public static int progressText = 2131297250;
        public static int quoteContent1 = 2131297283;
        public static int quoteContent2 = 2131297284;
        public static int quoteLy1 = 2131297285;
        public static int quoteLy2 = 2131297286;
        public static int readVanishNum = 2131297291;
        public static int readVanishNum2 = 2131297292;
        public static int recordContent = 2131297294;
        public static int recordTips = 2131297295;
        public static int recyclerView = 2131297299;
        public static int recyclerview = 2131297301;
        public static int refreshLayout = 2131297303;
        public static int replyContent = 2131297310;
        public static int replyLy = 2131297311;
        public static int right = 2131297317;
        public static int root = 2131297333;
        public static int rvContacts = 2131297345;
        public static int rvMembers = 2131297349;
        public static int scanAction = 2131297367;
        public static int searchView = 2131297377;
        public static int sendState = 2131297399;
        public static int sendState2 = 2131297400;
        public static int senderAvatar = 2131297401;
        public static int senderInfoText = 2131297402;
        public static int senderTips = 2131297403;
        public static int tabLayout = 2131297509;
        public static int tips = 2131297561;
        public static int title1 = 2131297565;
        public static int title2 = 2131297566;
        public static int titleLayout = 2131297575;
        public static int tv = 2131297613;
        public static int tvAmount = 2131297617;
        public static int tvAtCount = 2131297620;
        public static int tvBestLuck = 2131297626;
        public static int tvContent = 2131297638;
        public static int tvMainSendBond = 2131297674;
        public static int tvMainSendRed = 2131297675;
        public static int tvMoney = 2131297679;
        public static int tvName = 2131297680;
        public static int tvNotice = 2131297688;
        public static int tvPageTitle = 2131297690;
        public static int tvRedChose = 2131297701;
        public static int tvRedMoneyAllLabel = 2131297702;
        public static int tvRedMoneyOneLabel = 2131297703;
        public static int tvRedNumLabel = 2131297704;
        public static int tvStatus = 2131297721;
        public static int tvTime = 2131297732;
        public static int tvTip = 2131297734;
        public static int tvType = 2131297750;
        public static int tvVoiceRecord = 2131297755;
        public static int uploadCancel = 2131297809;
        public static int uploadProgressBar = 2131297810;
        public static int uploadProgressLayout = 2131297811;
        public static int uploadProgressText = 2131297812;
        public static int vLine = 2131297818;
        public static int videoPlay2 = 2131297823;
        public static int view = 2131297826;
        public static int voice = 2131297843;
        public static int voiceLayout = 2131297845;
        public static int voiceTimeTv = 2131297846;
        public static int voiceWaveform = 2131297847;
        public static int waterMark = 2131297852;
        public static int waveVoiceView = 2131297853;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_chat = 2131492904;
        public static int activity_custom_emoji_manage = 2131492909;
        public static int activity_debug = 2131492911;
        public static int activity_msg_read_status = 2131492929;
        public static int activity_preview = 2131492936;
        public static int activity_redpacket_detail = 2131492938;
        public static int activity_search = 2131492942;
        public static int activity_select_member = 2131492945;
        public static int activity_send_red_packet = 2131492947;
        public static int activity_shoot = 2131492951;
        public static int dialog_payment_password = 2131493025;
        public static int emoji_view = 2131493040;
        public static int frag_recording_voice_layout = 2131493047;
        public static int fragment_contact_list = 2131493050;
        public static int fragment_input_expand = 2131493053;
        public static int item_expand_menu = 2131493067;
        public static int item_history_merge = 2131493072;
        public static int item_member = 2131493076;
        public static int item_member_red_info = 2131493078;
        public static int item_red_tab = 2131493088;
        public static int layout_add_action = 2131493098;
        public static int layout_input_cote = 2131493133;
        public static int layout_loading_small = 2131493135;
        public static int layout_msg = 2131493138;
        public static int layout_msg_call_left = 2131493139;
        public static int layout_msg_call_right = 2131493140;
        public static int layout_msg_files_left = 2131493141;
        public static int layout_msg_files_right = 2131493142;
        public static int layout_msg_img_left = 2131493143;
        public static int layout_msg_img_right = 2131493144;
        public static int layout_red_empty = 2131493157;
        public static int layout_msg_red_packet_left = 2131493145;
        public static int layout_msg_red_packet_right = 2131493146;
        public static int layout_msg_txt_left = 2131493147;
        public static int layout_msg_txt_right = 2131493148;
        public static int layout_msg_video_left = 2131493149;
        public static int layout_msg_video_right = 2131493150;
        public static int layout_msg_voice_left = 2131493151;
        public static int layout_msg_voice_right = 2131493152;
        public static int layout_send_state = 2131493163;
        public static int view_search = 2131493297;

        private layout() {
        }
    }

    public static final class string {
        public static int at = 2131886221;
        public static int bond_detail_info_all_done_fmt = 2131886243;
        public static int bond_detail_info_partial_fmt = 2131886244;
        public static int bond_packet_from_exclusive_fmt = 2131886245;
        public static int bond_packet_from_lucky_fmt = 2131886246;
        public static int bond_packet_from_normal_fmt = 2131886247;
        public static int bond_unit = 2131886248;
        public static int call_duration_fmt = 2131886268;
        public static int call_not_connected = 2131886270;
        public static int chat_group_member_count_fmt = 2131886309;
        public static int conv_last_msg_video_call = 2131886352;
        public static int conv_last_msg_voice_call = 2131886353;
        public static int conversation_delete_this_chat = 2131886354;
        public static int digit_0 = 2131886431;
        public static int digit_1 = 2131886432;
        public static int digit_2 = 2131886433;
        public static int digit_3 = 2131886434;
        public static int digit_4 = 2131886435;
        public static int digit_5 = 2131886436;
        public static int digit_6 = 2131886437;
        public static int digit_7 = 2131886438;
        public static int digit_8 = 2131886439;
        public static int digit_9 = 2131886440;
        public static int enter_payment_password = 2131886511;
        public static int expand_err_create_red_packet = 2131886521;
        public static int expand_err_open_chooser_fmt = 2131886522;
        public static int expand_err_pick_file_fmt = 2131886523;
        public static int fill_money_into_bond = 2131886533;
        public static int fill_money_into_red_packet = 2131886534;
        public static int gallery_album = 2131886554;
        public static int hint_enter = 2131886619;
        public static int hint_search_nickname = 2131886653;
        public static int line_wave_countdown_default = 2131886729;
        public static int mention_at_all_already = 2131886807;
        public static int mention_at_most_ten = 2131886808;
        public static int msg_notice_member_joined = 2131886842;
        public static int msg_notice_member_left = 2131886843;
        public static int percent_zero_sample = 2131887035;
        public static int quote_preview_card = 2131887183;
        public static int quote_preview_file = 2131887184;
        public static int quote_preview_location = 2131887185;
        public static int quote_preview_media = 2131887186;
        public static int quote_preview_message = 2131887187;
        public static int quote_preview_picture = 2131887188;
        public static int quote_preview_video = 2131887189;
        public static int quote_preview_voice = 2131887190;
        public static int red_detail_info_all_done_fmt = 2131887216;
        public static int red_detail_info_partial_fmt = 2131887217;
        public static int red_err_from_uid = 2131887218;
        public static int red_err_num_empty = 2131887219;
        public static int red_err_num_or_unit_empty = 2131887220;
        public static int red_err_select_receiver = 2131887221;
        public static int red_err_total_empty = 2131887222;
        public static int red_money_one = 2131887223;
        public static int red_packet_claim_progress_sample = 2131887225;
        public static int red_packet_claimed = 2131887226;
        public static int red_packet_designated_recipient = 2131887227;
        public static int red_packet_dialog_all_taken = 2131887228;
        public static int red_packet_dialog_expired = 2131887229;
        public static int red_packet_dialog_friend_received = 2131887230;
        public static int red_packet_dialog_you_received = 2131887231;
        public static int red_packet_exclusive_to_fmt = 2131887232;
        public static int red_packet_from_exclusive_fmt = 2131887233;
        public static int red_packet_from_lucky_fmt = 2131887234;
        public static int red_packet_from_normal_fmt = 2131887235;
        public static int red_packet_greeting_default = 2131887236;
        public static int red_packet_label_expired = 2131887237;
        public static int red_packet_label_received = 2131887238;
        public static int red_packet_lucky = 2131887239;
        public static int red_packet_lucky_title_sample = 2131887240;
        public static int red_packet_no_claims_yet = 2131887241;
        public static int red_packet_normal = 2131887242;
        public static int red_packet_only = 2131887243;
        public static int red_packet_refund_24h_notice = 2131887244;
        public static int red_packet_refund_notice_expiry = 2131887245;
        public static int red_record_best_luck = 2131887246;
        public static int red_sender_nickname_assistant = 2131887247;
        public static int red_sender_nickname_default = 2131887248;
        public static int sample_amount_yuan_one = 2131887280;
        public static int sample_file_name = 2131887287;
        public static int sample_file_size_kb = 2131887288;
        public static int sample_numeric_placeholder = 2131887292;
        public static int sample_red_packet_amount_zero = 2131887296;
        public static int scan_qr = 2131887315;
        public static int send_bond_title = 2131887350;
        public static int send_red_packet_title = 2131887356;
        public static int string_bond_money_all = 2131887430;
        public static int string_bond_num = 2131887431;
        public static int string_money = 2131887434;
        public static int string_money_all = 2131887435;
        public static int string_put_please = 2131887437;
        public static int string_red_blessing = 2131887439;
        public static int string_red_blessing_title = 2131887440;
        public static int string_red_num = 2131887441;
        public static int string_red_packet = 2131887442;
        public static int string_send_bond = 2131887443;
        public static int string_send_red = 2131887444;
        public static int string_send_who = 2131887445;
        public static int toast_message_copied = 2131887523;
        public static int toast_revoke_denied_for_admin = 2131887527;
        public static int tools_preview_red_packet_normal = 2131887562;
        public static int unit_piece = 2131887591;
        public static int video_duration_limit_minutes_fmt = 2131887619;
        public static int video_upload_cancel = 2131887621;
        public static int voice_countdown = 2131887627;
        public static int voice_file_not_found = 2131887628;
        public static int voice_hold_to_talk = 2131887629;
        public static int voice_hold_to_talk_spaced = 2131887630;
        public static int voice_input_hold_speak = 2131887631;
        public static int voice_input_release_cancel = 2131887632;
        public static int voice_input_release_end = 2131887633;
        public static int voice_play_failed = 2131887634;
        public static int voice_record_hold = 2131887635;
        public static int voice_record_slide_cancel = 2131887636;
        public static int voice_record_start_failed = 2131887637;
        public static int voice_record_too_short = 2131887638;
        public static int voice_release_cancel = 2131887639;

        private string() {
        }
    }

    public static final class style {
        public static int KeypadButtonStyle = 2131951948;
        public static int PasswordDigitStyle = 2131951979;

        private style() {
        }
    }

    public static final class styleable {
        public static int CircleProgress_border = 0;
        public static int CircleProgress_mProgress = 1;
        public static int CircleProgress_maxProgress = 2;
        public static int CircleProgress_playColor = 3;
        public static int CircleProgress_progressColor = 4;
        public static int CircleProgress_progressWidth = 5;
        public static int CircleProgress_shadowColor = 6;
        public static int CircleProgress_size = 7;
        public static int CircleProgress_stringSize = 8;
        public static int LineWaveVoiceView_voiceLineColor = 0;
        public static int LineWaveVoiceView_voiceLineWidth = 1;
        public static int LineWaveVoiceView_voiceTextColor = 2;
        public static int LineWaveVoiceView_voiceTextSize = 3;

        public static int[] CircleProgress = {
            2130968702, 2130969631, 2130969704, 2130969841, 2130969863, 2130969866, 2130969938, 2130970054, 2130970165
        };
        public static int[] LineWaveVoiceView = {
            2130970451, 2130970452, 2130970453, 2130970454
        };

        private styleable() {
        }
    }
}
