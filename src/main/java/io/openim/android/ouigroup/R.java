package io.openim.android.ouigroup;

public final class R {

    public static final class drawable {
        public static int bg_avatar_circle_white_ring_3dp = 2131230937;
        public static int ic_apk_file = 2131231388;
        public static int ic_at_all = 2131231393;
        public static int ic_close_dialog = 2131231431;
        public static int ic_close_down_doalog = 2131231432;
        public static int ic_g_init_group_icon = 2131231464;
        public static int ic_group_add = 2131231466;
        public static int ic_group_reduce = 2131231467;
        public static int ic_office_excel = 2131231508;
        public static int ic_office_pdf = 2131231509;
        public static int ic_office_ppt = 2131231510;
        public static int ic_office_word = 2131231511;
        public static int ic_other_file = 2131231515;
        public static int ic_search = 2131231530;
        public static int ic_version_top_bg = 2131231559;

        private drawable() {
        }
    }

    public static final class string {
        public static int add_manager = 2131886149;
        public static int ban_add_friends = 2131886232;
        public static int clear_chat_history = 2131886320;
        public static int create_group_member_count_fmt = 2131886365;
        public static int create_group_please_input_name = 2131886366;
        public static int group_admin_capabilities_header = 2131886566;
        public static int group_admin_join_settings_hint = 2131886567;
        public static int group_apply_success = 2131886569;
        public static int group_avatar_empty = 2131886570;
        public static int group_ban_chat = 2131886572;
        public static int group_btn_start_chat = 2131886573;
        public static int group_card_send_partial = 2131886575;
        public static int group_chat_name_label = 2131886577;
        public static int group_detail_not_found = 2131886578;
        public static int group_dialog_send_card_tip = 2131886579;
        public static int group_dialog_send_share = 2131886580;
        public static int group_join_check_fail_fmt = 2131886582;
        public static int group_join_fail_fmt = 2131886583;
        public static int group_join_request_title = 2131886584;
        public static int group_join_review = 2131886585;
        public static int group_join_server_busy = 2131886586;
        public static int group_join_success = 2131886587;
        public static int group_qr_card_title = 2131886596;
        public static int group_qr_code_label = 2131886597;
        public static int group_qr_valid_until_fmt = 2131886599;
        public static int group_qr_validity_notice_sample = 2131886600;
        public static int group_rename_large_group_hint = 2131886602;
        public static int group_select_friends_multi = 2131886604;
        public static int group_select_one_friend = 2131886605;
        public static int group_submit_confirm_999_fmt = 2131886607;
        public static int group_submit_confirm_fmt = 2131886608;
        public static int group_toast_need_storage = 2131886609;
        public static int hint_join_request_reason = 2131886649;
        public static int not_set_placeholder = 2131886990;
        public static int notice_edit = 2131886992;
        public static int post_group_notice = 2131887081;
        public static int remove_group_members = 2131887264;
        public static int save_contact_card = 2131887302;
        public static int search = 2131887318;
        public static int search_chat_history = 2131887320;
        public static int sel_new_admin = 2131887335;
        public static int send_group_join_request = 2131887353;

        private string() {
        }
    }

    public static final class id {
        public static int all = 2131296423;
        public static int atAll = 2131296440;
        public static int avatar = 2131296450;
        public static int avatarEdit = 2131296452;
        public static int avatarView = 2131296454;
        public static int bottom = 2131296467;
        public static int bottomLayout = 2131296469;
        public static int cancelMute = 2131296535;
        public static int clqr = 2131296593;
        public static int content = 2131296607;
        public static int customizeDay = 2131296635;
        public static int dissolveGroup = 2131296687;
        public static int divider2 = 2131296689;
        public static int etContent = 2131296746;
        public static int etSearch = 2131296757;
        public static int group = 2131296811;
        public static int groupId = 2131296813;
        public static int groupManage = 2131296815;
        public static int groupManager = 2131296816;
        public static int groupMember = 2131296817;
        public static int groupName = 2131296819;
        public static int groupQrCode = 2131296822;
        public static int immersiveTitle = 2131296884;
        public static int ivBtn = 2131296908;
        public static int joinGroup = 2131296955;
        public static int layBanAddFriends = 2131296968;
        public static int layGroupBanChat = 2131296970;
        public static int layGroupJoinReview = 2131296971;
        public static int layGroupNotice = 2131296972;
        public static int layMsgTipsSetting = 2131296973;
        public static int layMsgTop = 2131296974;
        public static int layRoot = 2131296975;
        public static int llRoot = 2131297023;
        public static int llSearch = 2131297024;
        public static int myFriends = 2131297144;
        public static int name = 2131297146;
        public static int nameTv = 2131297148;
        public static int qrDescTv = 2131297277;
        public static int qrIv = 2131297278;
        public static int quitGroup = 2131297281;
        public static int quitGroupText = 2131297282;
        public static int recentContact = 2131297293;
        public static int recyclerView = 2131297299;
        public static int recyclerview = 2131297301;
        public static int sbBanAddFriends = 2131297360;
        public static int sbGroupBanChat = 2131297361;
        public static int sbGroupJoinReview = 2131297362;
        public static int sbMsgTipsSetting = 2131297363;
        public static int sbMsgTop = 2131297364;
        public static int scanLayout = 2131297368;
        public static int scrollView = 2131297374;
        public static int searchContent = 2131297376;
        public static int searchView = 2131297377;
        public static int selectNum = 2131297392;
        public static int shadowLayout = 2131297406;
        public static int sortView = 2131297432;
        public static int submit = 2131297495;
        public static int tick = 2131297553;
        public static int tick2 = 2131297554;
        public static int tick3 = 2131297555;
        public static int tick4 = 2131297556;
        public static int tick5 = 2131297557;
        public static int time = 2131297558;
        public static int titleBar = 2131297567;
        public static int titleBarRoot = 2131297570;
        public static int transferPermissions = 2131297601;
        public static int tvDelChatRecord = 2131297647;
        public static int tvName = 2131297680;
        public static int tvTip = 2131297734;

        private id() {
        }
    }

    public static final class layout {
        public static int act_group_qr_layout = 2131492892;
        public static int activity_create_group = 2131492906;
        public static int activity_create_group_v3 = 2131492907;
        public static int activity_group_detail = 2131492917;
        public static int activity_group_manage = 2131492918;
        public static int activity_group_manager_list = 2131492919;
        public static int activity_group_material = 2131492920;
        public static int activity_group_member = 2131492921;
        public static int activity_group_notice = 2131492922;
        public static int activity_initiate_group = 2131492925;
        public static int activity_notice_detail = 2131492932;
        public static int activity_selected_member = 2131492946;
        public static int activity_set_mute = 2131492949;
        public static int activity_super_group_member = 2131492954;

        private layout() {
        }
    }

    private R() {
    }
}
