package com.velvonex.share;

public final class R {

    public static final class drawable {
        public static final int jh_base_close_icon = 2130903048;
        public static final int jh_base_dialog_bg = 2130903049;
        public static final int jh_base_negative_button_no_pressed = 2130903050;
        public static final int jh_base_negative_button_pressed = 2130903051;
        public static final int jh_base_positive_button_no_pressed = 2130903052;
        public static final int jh_base_positive_button_pressed = 2130903053;
        public static final int jh_base_selector_negative_button = 2130903054;
        public static final int jh_base_selector_positive_button = 2130903055;
        public static final int jh_core_activity_bg = 2130903057;
        public static final int jh_core_certification_fail = 2130903058;
        public static final int jh_core_close_icon = 2130903059;
        public static final int jh_core_delete_icon = 2130903060;
        public static final int jh_core_dialog_bg = 2130903061;
        public static final int jh_core_id_card_icon = 2130903062;
        public static final int jh_core_negative_button_no_pressed = 2130903063;
        public static final int jh_core_negative_button_pressed = 2130903064;
        public static final int jh_core_person = 2130903065;
        public static final int jh_core_positive_button_no_pressed = 2130903066;
        public static final int jh_core_positive_button_pressed = 2130903067;
        public static final int jh_core_progress_bar_bg = 2130903068;
        public static final int jh_core_selector_negative_button = 2130903069;
        public static final int jh_core_selector_positive_button = 2130903070;
        public static final int jh_qrcode_test = 2130903175;
        public static final int jh_shape_cap_bg = 2130903190;
        public static final int jh_shape_cap_land_bg = 2130903191;
        public static final int jh_shape_qr_code = 2130903192;
        public static final int jh_share_close = 2130903193;
        public static final int jh_share_moments = 2130903194;
        public static final int jh_share_qq = 2130903195;
        public static final int jh_share_qzone = 2130903196;
        public static final int jh_share_save = 2130903197;
        public static final int jh_share_save_local = 2130903198;
        public static final int jh_share_sina = 2130903199;
        public static final int jh_share_wechat = 2130903200;
        public static final int retry_btn_default = 2130903207;
        public static final int retry_btn_press = 2130903208;
        public static final int retry_btn_selector = 2130903209;
        public static final int umeng_socialize_back_icon = 2130903210;
        public static final int umeng_socialize_btn_bg = 2130903211;
        public static final int umeng_socialize_copy = 2130903212;
        public static final int umeng_socialize_copyurl = 2130903213;
        public static final int umeng_socialize_delete = 2130903214;
        public static final int umeng_socialize_edit_bg = 2130903215;
        public static final int umeng_socialize_fav = 2130903216;
        public static final int umeng_socialize_menu_default = 2130903217;
        public static final int umeng_socialize_more = 2130903218;
        public static final int umeng_socialize_qq = 2130903219;
        public static final int umeng_socialize_qzone = 2130903220;
        public static final int umeng_socialize_share_music = 2130903221;
        public static final int umeng_socialize_share_video = 2130903222;
        public static final int umeng_socialize_share_web = 2130903223;
        public static final int umeng_socialize_sina = 2130903224;
        public static final int umeng_socialize_wechat = 2130903225;
        public static final int umeng_socialize_wxcircle = 2130903226;
        public static final int weibosdk_common_shadow_top = 2130903227;
        public static final int weibosdk_empty_failed = 2130903228;

        private drawable() {
        }
    }

    private R() {
    }

    public static final class id {
        public static final int btn_centre = 2130968576;
        public static final int btn_negative = 2130968580;
        public static final int btn_next_time = 2130968581;
        public static final int btn_positive = 2130968582;
        public static final int btn_update = 2130968583;
        public static final int close_layout = 2130968584;
        public static final int iv_qrcode = 2130968590;
        public static final int jh_agree = 2130968599;
        public static final int jh_announcement_content = 2130968601;
        public static final int jh_announcement_title = 2130968602;
        public static final int jh_cancel = 2130968608;
        public static final int jh_close = 2130968609;
        public static final int jh_confirm = 2130968610;
        public static final int jh_disagree = 2130968614;
        public static final int jh_download_process = 2130968615;
        public static final int jh_edit_id_card_number = 2130968617;
        public static final int jh_edit_name = 2130968618;
        public static final int jh_id_card = 2130968633;
        public static final int jh_id_card_number_delete = 2130968634;
        public static final int jh_install_tip = 2130968636;
        public static final int jh_name_delete = 2130968642;
        public static final int jh_package_size = 2130968649;
        public static final int jh_person = 2130968653;
        public static final int jh_privacy_agreement_detail = 2130968657;
        public static final int jh_relativeLayout_1 = 2130968670;
        public static final int jh_relativeLayout_2 = 2130968671;
        public static final int jh_user_protocol = 2130968679;
        public static final int ll_share_panel = 2130968694;
        public static final int progress_bar_parent = 2130968702;
        public static final int root = 2130968709;
        public static final int share_board = 2130968710;
        public static final int share_close = 2130968711;
        public static final int share_moments_cap = 2130968712;
        public static final int share_qq_cap = 2130968713;
        public static final int share_qzone_cap = 2130968714;
        public static final int share_save_cap = 2130968715;
        public static final int share_sina_cap = 2130968716;
        public static final int share_wechat_cap = 2130968717;
        public static final int socialize_image_view = 2130968718;
        public static final int socialize_text_view = 2130968719;
        public static final int tv_certification_tips = 2130968724;
        public static final int tv_content = 2130968725;
        public static final int tv_customer_contact = 2130968747;
        public static final int tv_left = 2130968760;
        public static final int tv_message = 2130968761;
        public static final int tv_no_notice = 2130968762;
        public static final int tv_right = 2130968769;
        public static final int tv_role_name = 2130968770;
        public static final int tv_server_id = 2130968774;
        public static final int tv_server_name = 2130968775;
        public static final int tv_tips = 2130968776;
        public static final int tv_title = 2130968777;
        public static final int tv_update_tips = 2130968778;
        public static final int umeng_back = 2130968780;
        public static final int umeng_del = 2130968781;
        public static final int umeng_image_edge = 2130968782;
        public static final int umeng_share_btn = 2130968783;
        public static final int umeng_share_icon = 2130968784;
        public static final int umeng_socialize_follow = 2130968785;
        public static final int umeng_socialize_follow_check = 2130968786;
        public static final int umeng_socialize_share_bottom_area = 2130968787;
        public static final int umeng_socialize_share_edittext = 2130968788;
        public static final int umeng_socialize_share_titlebar = 2130968789;
        public static final int umeng_socialize_share_word_num = 2130968790;
        public static final int umeng_socialize_titlebar = 2130968791;
        public static final int umeng_title = 2130968792;
        public static final int umeng_web_title = 2130968793;
        public static final int v_divide = 2130968794;
        public static final int webView = 2130968797;
        public static final int wv_box = 2130968799;
        public static final int wv_customer_contact = 2130968801;

        private id() {
        }
    }

    public static final class layout {
        public static final int jh_activity_announcement = 2131034122;
        public static final int jh_activity_force_update_process = 2131034124;
        public static final int jh_activity_force_update_tip = 2131034125;
        public static final int jh_activity_install_tip = 2131034127;
        public static final int jh_activity_privacy_agreement_detail = 2131034135;
        public static final int jh_activity_privacy_agreement_warning = 2131034136;
        public static final int jh_activity_soft_update_tip = 2131034138;
        public static final int jh_activity_user_protocol = 2131034139;
        public static final int jh_base_box_webview_dialog = 2131034140;
        public static final int jh_base_custom_dialog = 2131034141;
        public static final int jh_common_exit_dialog = 2131034142;
        public static final int jh_dialog_certification = 2131034144;
        public static final int jh_dialog_certification_result = 2131034145;
        public static final int jh_dialog_certification_tips = 2131034146;
        public static final int jh_dialog_customer_contact = 2131034148;
        public static final int jh_dialog_game_time_limit = 2131034149;
        public static final int jh_dialog_no_certification_limit_tips = 2131034150;
        public static final int jh_share_board = 2131034189;
        public static final int jh_share_cap = 2131034190;
        public static final int jh_share_cap_bak = 2131034191;
        public static final int socialize_share_menu_item = 2131034194;
        public static final int umeng_socialize_oauth_dialog = 2131034195;
        public static final int umeng_socialize_share = 2131034196;

        private layout() {
        }
    }

    public static final class raw {
        public static final int velvonex_splash_black = 2131099648;
        public static final int velvonex_splash_white = 2131099649;

        private raw() {
        }
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban = 2131165189;
        public static final int umeng_socialize_sharetolinkin = 2131165190;
        public static final int umeng_socialize_sharetorenren = 2131165191;
        public static final int umeng_socialize_sharetosina = 2131165192;
        public static final int umeng_socialize_sharetotencent = 2131165193;
        public static final int umeng_socialize_sharetotwitter = 2131165194;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131230720;
        public static final int jh_base_dialog_style = 2131230722;
        public static final int jh_core_dialog_style = 2131230723;
        public static final int jh_share_dialog = 2131230730;
        public static final int umeng_socialize_popup_dialog = 2131230731;

        private style() {
        }
    }

    public static final class xml {
        public static final int filepaths = 2131296256;
        public static final int jh_core_provider_paths = 2131296257;

        private xml() {
        }
    }
}
