package com.pelvevik.modulelogin;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int roundPixel = 2130969651;
        public static int roundProgressTextColor = 2130969652;
        public static int roundProgressTextSize = 2130969653;
        public static int roundShadowColor = 2130969655;
        public static int useProgress = 2130969957;
    }

    public static final class color {
        private color() {
        }

        public static int bg_color = 2131099682;
        public static int black_2b2e49 = 2131099684;
        public static int black_2b2e49_60 = 2131099685;
        public static int blue_77aee9 = 2131099687;
        public static int color_252525 = 2131099705;
        public static int color_252525_40 = 2131099706;
        public static int color_505257 = 2131099708;
        public static int color_black_35373e = 2131099715;
        public static int color_btn_get_verify_code = 2131099717;
        public static int color_yellow_f3b467 = 2131099739;
        public static int common_bg = 2131099740;
        public static int common_black = 2131099741;
        public static int common_black_60 = 2131099742;
        public static int common_blue = 2131099743;
        public static int common_colorAccent = 2131099744;
        public static int common_colorPrimary = 2131099745;
        public static int common_colorPrimaryDark = 2131099746;
        public static int common_color_black = 2131099747;
        public static int common_color_white = 2131099748;
        public static int common_gary = 2131099749;
        public static int common_gary_42 = 2131099750;
        public static int common_gary_hint = 2131099751;
        public static int common_loading_bg = 2131099763;
        public static int common_red = 2131099764;
        public static int common_white = 2131099765;
        public static int gray_a5a5b4 = 2131099841;
        public static int gray_hint = 2131099843;
        public static int green_6AD0D8 = 2131099844;
        public static int line_color = 2131099861;
        public static int orange_F85B49 = 2131100490;
        public static int white = 2131100552;
        public static int yellow = 2131100560;
        public static int yellow_FCCC76 = 2131100561;
        public static int yellow_ffe3b5 = 2131100562;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int btn_height = 2131165268;
        public static int img_corner = 2131165375;
        public static int line_height = 2131165392;
        public static int margin_10 = 2131165774;
        public static int margin_100 = 2131165775;
        public static int margin_12 = 2131165776;
        public static int margin_16 = 2131165777;
        public static int margin_18 = 2131165778;
        public static int margin_24 = 2131165780;
        public static int margin_30 = 2131165783;
        public static int margin_32 = 2131165784;
        public static int margin_36 = 2131165785;
        public static int margin_40 = 2131165786;
        public static int margin_l = 2131165788;
        public static int margin_m = 2131165789;
        public static int margin_parent = 2131165790;
        public static int margin_s = 2131165791;
        public static int margin_xl = 2131165792;
        public static int margin_xs = 2131165793;
        public static int navigation_bar = 2131166033;
        public static int status_bar = 2131166074;
        public static int text_24 = 2131166083;
        public static int text_26 = 2131166084;
        public static int text_28 = 2131166085;
        public static int text_30 = 2131166086;
        public static int text_36 = 2131166088;
        public static int text_l = 2131166089;
        public static int text_m = 2131166090;
        public static int text_s = 2131166091;
        public static int text_title = 2131166092;
        public static int text_xl = 2131166093;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_black_bottom_shape = 2131230849;
        public static int bg_black_right_bottom_shape = 2131230853;
        public static int bg_btn_get_verify_code = 2131230865;
        public static int bg_writh_shape_12 = 2131230920;
        public static int bg_yellow_left_bottom_shape = 2131230924;
        public static int btn_black_shape_6 = 2131230947;
        public static int btn_blue_shape = 2131230948;
        public static int btn_writh_black_shape = 2131230960;
        public static int btn_writh_black_shape_6 = 2131230961;
        public static int check_box_common = 2131230963;
        public static int common_rect_dialog_shape = 2131230991;
        public static int icon_cb_black_normal = 2131231057;
        public static int icon_cb_black_select = 2131231058;
        public static int icon_close_psd = 2131231072;
        public static int icon_show_psd = 2131231093;
        public static int login_psd_show_selector = 2131231136;
        public static int rb_black_selector = 2131231233;
        public static int svg_check_box_sel = 2131231243;
        public static int svg_check_box_unsel = 2131231244;
    }

    public static final class id {
        private id() {
        }

        public static int btn_agree = 2131296391;
        public static int btn_login = 2131296402;
        public static int btn_next = 2131296405;
        public static int btn_over = 2131296407;
        public static int btn_refuse = 2131296410;
        public static int btn_reg = 2131296411;
        public static int btn_sure = 2131296427;
        public static int cb_agree_protocol = 2131296441;
        public static int cb_show_confirmpsd = 2131296450;
        public static int cb_show_psd = 2131296451;
        public static int dialog_bgimg = 2131296519;
        public static int dialog_bt_cl = 2131296520;
        public static int dialog_bt_sure = 2131296521;
        public static int dialog_tips = 2131296524;
        public static int dialog_title = 2131296525;
        public static int dialog_titlename = 2131296526;
        public static int dialog_view = 2131296527;
        public static int et_account = 2131296576;
        public static int et_code = 2131296586;
        public static int et_confirm_psd = 2131296587;
        public static int et_password = 2131296621;
        public static int et_phone = 2131296622;
        public static int et_pinCode = 2131296623;
        public static int et_user_account = 2131296640;
        public static int fl_account_psd = 2131296666;
        public static int fl_booking_order = 2131296667;
        public static int fl_phone_code = 2131296674;
        public static int img_clear_account = 2131296764;
        public static int img_clear_phone = 2131296765;
        public static int img_close = 2131296766;
        public static int img_logo = 2131296786;
        public static int img_start = 2131296819;
        public static int iv_title_left = 2131296862;
        public static int layout_root = 2131296880;
        public static int line_btm = 2131296894;
        public static int ll_over = 2131296987;
        public static int ll_title = 2131297024;
        public static int ll_title_left = 2131297025;
        public static int lottie_likeanim = 2131297041;
        public static int pb_load = 2131297199;
        public static int rb_boss = 2131297219;
        public static int rb_boss_phone = 2131297220;
        public static int rb_employ = 2131297222;
        public static int rg_role = 2131297236;
        public static int tipTextView = 2131297442;
        public static int tl_login_type = 2131297453;
        public static int tv_booking_order = 2131297479;
        public static int tv_forget_psd = 2131297546;
        public static int tv_phone_code = 2131297618;
        public static int tv_phone_code_employ = 2131297619;
        public static int tv_pincode = 2131297622;
        public static int tv_privacy_policy = 2131297625;
        public static int tv_real = 2131297635;
        public static int tv_service_agreement = 2131297661;
        public static int tv_tip1 = 2131297677;
        public static int tv_tip2 = 2131297678;
        public static int tv_title = 2131297680;
        public static int tv_title_right = 2131297683;
        public static int tv_title_right_2 = 2131297684;
        public static int txt_get_code = 2131297715;
        public static int txt_notices = 2131297729;
        public static int txt_phone_num = 2131297733;
        public static int txt_protocol = 2131297735;
        public static int txt_register = 2131297741;
        public static int view_line_confirmpsd = 2131297784;
        public static int view_line_psd = 2131297785;
        public static int webview = 2131297800;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_check_phone = 2131492899;
        public static int activity_user_account = 2131492922;
        public static int common_dialog_loading = 2131492939;
        public static int dailog_noicon_tip = 2131492942;
        public static int dialog_base = 2131492959;
        public static int dialog_login_prompt = 2131492963;
        public static int dialog_protocol_policy = 2131492966;
        public static int layout_test = 2131493056;
        public static int login_account_psd_include = 2131493057;
        public static int login_activity = 2131493058;
        public static int login_activity_splash = 2131493059;
        public static int login_forget_psd_activity = 2131493060;
        public static int login_forgetpsd_phone_activity = 2131493061;
        public static int login_phone_code_include = 2131493062;
        public static int login_reg_activity = 2131493063;
        public static int login_set_psd_activity = 2131493064;
        public static int login_web_activity = 2131493065;
        public static int view_title_bar = 2131493203;
        public static int view_title_bar_black = 2131493204;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131623987;
        public static int icon = 2131623990;
        public static int icon_back = 2131624003;
        public static int icon_back_w = 2131624005;
        public static int icon_clear_account = 2131624028;
        public static int icon_close_dialog = 2131624030;
        public static int icon_close_psd = 2131624032;
        public static int icon_close_w = 2131624033;
        public static int icon_jiantou_down = 2131624082;
        public static int icon_jiantou_right = 2131624084;
        public static int icon_phone = 2131624127;
        public static int icon_phone_black_login = 2131624129;
        public static int icon_psd_logo = 2131624142;
        public static int icon_show_psd = 2131624164;
        public static int icon_tip_red = 2131624175;
        public static int icon_user_logo = 2131624178;
        public static int icon_verification_code = 2131624179;
        public static int icon_verification_code_black = 2131624180;
        public static int right_arrow = 2131624202;
        public static int start_page = 2131624208;
    }

    public static final class string {
        private string() {
        }

        public static int alphabet_and_number = 2131820580;
        public static int app_name = 2131820582;
        public static int common_app_name = 2131820606;
        public static int login_app_name = 2131820674;
        public static int login_btn_cancel = 2131820675;
        public static int login_forget_psd = 2131820676;
        public static int login_get_code = 2131820677;
        public static int login_jihuo = 2131820678;
        public static int login_login = 2131820679;
        public static int login_password = 2131820680;
        public static int login_phone = 2131820681;
        public static int login_phone_top = 2131820682;
        public static int login_prompt = 2131820683;
        public static int login_register = 2131820684;
        public static int login_start_jihuo = 2131820685;
        public static int login_start_login = 2131820686;
        public static int login_start_register = 2131820687;
        public static int login_type_account = 2131820688;
        public static int login_type_phone_code = 2131820689;
        public static int str_privacy_policy_notice = 2131820817;
        public static int txt_status_empty = 2131820819;
        public static int txt_status_failed = 2131820820;
        public static int txt_status_loading = 2131820821;
        public static int txt_status_refresh = 2131820822;
        public static int txt_status_retry = 2131820823;
        public static int txt_status_success = 2131820824;
    }

    public static final class style {
        private style() {
        }

        public static int Dialog_FullScreen = 2131886374;
        public static int LoginTabItemStyle = 2131886405;
        public static int commonAppTheme = 2131887291;
        public static int common_ProgressBar = 2131887292;
        public static int common_loading_dialog = 2131887293;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int ProgressImageView_roundPixel = 0;
        public static int ProgressImageView_roundProgressTextColor = 1;
        public static int ProgressImageView_roundProgressTextSize = 2;
        public static int ProgressImageView_roundShadowColor = 3;
        public static int ProgressImageView_useProgress = 4;
        public static int[] ProgressImageView = {2130969651, 2130969652, 2130969653, 2130969655, 2130969957};
    }
}
