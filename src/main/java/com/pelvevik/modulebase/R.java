package com.pelvevik.modulebase;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int clickedBackground = 2130968831;
        public static int hasItemClick = 2130969167;
        public static int imgIcon = 2130969210;
        public static int isLoop = 2130969222;
        public static int isRadio = 2130969226;
        public static int isShowTip = 2130969227;
        public static int itemVisibleNum = 2130969261;
        public static int leftAndRightSpace = 2130969361;
        public static int lineColor = 2130969367;
        public static int lineSpaceingDimens = 2130969369;
        public static int maxHeight = 2130969472;
        public static int minNum = 2130969486;
        public static int name = 2130969543;
        public static int normalBackground = 2130969553;
        public static int num = 2130969555;
        public static int picName = 2130969593;
        public static int roundPixel = 2130969651;
        public static int roundProgressTextColor = 2130969652;
        public static int roundProgressTextSize = 2130969653;
        public static int roundPx = 2130969654;
        public static int roundShadowColor = 2130969655;
        public static int rowSpace = 2130969656;
        public static int textClickColor = 2130969847;
        public static int textColor = 2130969848;
        public static int textColorCenter = 2130969850;
        public static int textColorOuter = 2130969851;
        public static int textSizeCenter = 2130969868;
        public static int textSizeOuter = 2130969869;
        public static int useProgress = 2130969957;
        public static int value = 2130969958;
        public static int wheelGravity = 2130969976;

        private attr() {
        }
    }

    public static final class color {
        public static int alipay_blue = 2131099675;
        public static int bg_color = 2131099682;
        public static int black_2b2e49 = 2131099684;
        public static int black_2b2e49_60 = 2131099685;
        public static int blue_2984FF = 2131099686;
        public static int blue_77aee9 = 2131099687;
        public static int capture_theme_color = 2131099696;
        public static int color_252525 = 2131099705;
        public static int color_252525_40 = 2131099706;
        public static int color_66white = 2131099709;
        public static int color_999999 = 2131099710;
        public static int color_black_35373e = 2131099715;
        public static int color_black_505257 = 2131099716;
        public static int color_ff6161 = 2131099719;
        public static int color_gary_707070 = 2131099720;
        public static int color_gary_7b7b7b = 2131099721;
        public static int color_gary_939194 = 2131099722;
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
        public static int contents_text = 2131099766;
        public static int defaultColor = 2131099767;
        public static int encode_view = 2131099833;
        public static int gray_a5a5b4 = 2131099841;
        public static int gray_dbdbdb = 2131099842;
        public static int gray_hint = 2131099843;
        public static int green_6AD0D8 = 2131099844;
        public static int line_color = 2131099861;
        public static int orange_F85B49 = 2131100490;
        public static int pic_bg = 2131100497;
        public static int possible_result_points = 2131100508;
        public static int rb_text_selector = 2131100519;
        public static int react = 2131100520;
        public static int result_minor_text = 2131100521;
        public static int result_points = 2131100522;
        public static int result_text = 2131100523;
        public static int result_view = 2131100524;
        public static int scanLineColor = 2131100528;
        public static int status_text = 2131100539;
        public static int translucent_background = 2131100548;
        public static int viewfinder_laser = 2131100549;
        public static int viewfinder_mask = 2131100550;
        public static int weixin_green = 2131100551;
        public static int yellow = 2131100560;
        public static int yellow_FCCC76 = 2131100561;
        public static int yellow_ffe3b5 = 2131100562;

        private color() {
        }
    }

    public static final class dimen {
        public static int accredit_qrcode = 2131165265;
        public static int btn_height = 2131165268;
        public static int dimen_3 = 2131165329;
        public static int dimen_40 = 2131165330;
        public static int img_corner = 2131165375;
        public static int line_height = 2131165392;
        public static int margin_10 = 2131165774;
        public static int margin_100 = 2131165775;
        public static int margin_12 = 2131165776;
        public static int margin_16 = 2131165777;
        public static int margin_18 = 2131165778;
        public static int margin_20 = 2131165779;
        public static int margin_24 = 2131165780;
        public static int margin_26 = 2131165781;
        public static int margin_28 = 2131165782;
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
        public static int noid_qrcode = 2131166034;
        public static int status_bar = 2131166074;
        public static int str_normal_pop_height = 2131166075;
        public static int text_16 = 2131166080;
        public static int text_18 = 2131166081;
        public static int text_20 = 2131166082;
        public static int text_24 = 2131166083;
        public static int text_26 = 2131166084;
        public static int text_28 = 2131166085;
        public static int text_30 = 2131166086;
        public static int text_32 = 2131166087;
        public static int text_36 = 2131166088;
        public static int text_l = 2131166089;
        public static int text_m = 2131166090;
        public static int text_s = 2131166091;
        public static int text_title = 2131166092;
        public static int text_xl = 2131166093;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_black_676972_shape = 2131230846;
        public static int bg_black_bottom_shape = 2131230849;
        public static int bg_black_right_bottom_shape = 2131230853;
        public static int bg_black_shape_right_round = 2131230858;
        public static int bg_blue_4 = 2131230861;
        public static int bg_blue_sector_shape = 2131230862;
        public static int bg_blue_shape_12 = 2131230863;
        public static int bg_blue_shape_6 = 2131230864;
        public static int bg_gary_shape_12 = 2131230872;
        public static int bg_gary_shape_6 = 2131230873;
        public static int bg_gray_sector_shape = 2131230887;
        public static int bg_gray_shape_round = 2131230889;
        public static int bg_green_sector_shape = 2131230894;
        public static int bg_head_ring = 2131230896;
        public static int bg_red_round = 2131230903;
        public static int bg_select_xq = 2131230907;
        public static int bg_white_shape_12 = 2131230910;
        public static int bg_writh_12 = 2131230915;
        public static int bg_writh_gray_shape_12 = 2131230917;
        public static int bg_writh_gray_shape_4 = 2131230919;
        public static int bg_writh_shape_12 = 2131230920;
        public static int bg_writh_shape_6 = 2131230921;
        public static int bg_writh_shape_round = 2131230922;
        public static int bg_writh_top_shape = 2131230923;
        public static int bg_yellow_left_bottom_shape = 2131230924;
        public static int bg_yellow_sector_shape = 2131230928;
        public static int bg_yellow_shape_4 = 2131230933;
        public static int btn_black_shape = 2131230946;
        public static int btn_gray_c3c6c9_shape = 2131230953;
        public static int btn_gray_shape = 2131230954;
        public static int btn_transparency_blue_shape = 2131230959;
        public static int btn_writh_black_shape = 2131230960;
        public static int btn_writh_blue_shape = 2131230962;
        public static int checkbox_orange_selector = 2131230966;
        public static int common_rect_dialog_shape = 2131230991;
        public static int icon_back = 2131231056;
        public static int icon_checkbox_normal = 2131231067;
        public static int icon_checkbox_selected = 2131231068;
        public static int icon_close = 2131231071;
        public static int icon_close_psd_gray = 2131231073;
        public static int icon_company_normal = 2131231074;
        public static int icon_company_selected = 2131231075;
        public static int icon_loading = 2131231079;
        public static int icon_open = 2131231080;
        public static int icon_openmap_mark = 2131231081;
        public static int icon_own_normal = 2131231083;
        public static int icon_own_selected = 2131231084;
        public static int icon_personal_normal = 2131231085;
        public static int icon_personal_selected = 2131231086;
        public static int icon_rent_normal = 2131231091;
        public static int icon_rent_selected = 2131231092;
        public static int icon_show_psd_gray = 2131231094;
        public static int loading = 2131231134;
        public static int loading_transparent = 2131231135;
        public static int nfc_pic_bg = 2131231207;
        public static int num_layout_bg_shape = 2131231221;
        public static int progress_common = 2131231227;
        public static int progress_indeterminate_horizontal = 2131231228;
        public static int psd_gray_show_selector = 2131231229;
        public static int rb_bg_selector = 2131231232;
        public static int svg_auth_album = 2131231236;
        public static int svg_auth_camera = 2131231237;
        public static int svg_auth_location = 2131231238;
        public static int svg_auth_mic = 2131231239;
        public static int svg_auth_notification = 2131231240;
        public static int svg_auth_phone = 2131231241;
        public static int svg_auth_storage = 2131231242;
        public static int svg_close = 2131231245;
        public static int svg_close_gray = 2131231246;
        public static int svg_loading_transparent = 2131231255;

        private drawable() {
        }
    }

    public static final class id {
        public static int auto_focus = 2131296367;
        public static int btn_cancel = 2131296393;
        public static int btn_set = 2131296424;
        public static int btn_sure = 2131296427;
        public static int cancle = 2131296437;
        public static int cb_str = 2131296452;
        public static int center = 2131296454;
        public static int customactivityoncrash_error_activity_image = 2131296493;
        public static int customactivityoncrash_error_activity_more_info_button = 2131296494;
        public static int customactivityoncrash_error_activity_restart_button = 2131296495;
        public static int decode = 2131296505;
        public static int decode_failed = 2131296506;
        public static int decode_succeeded = 2131296507;
        public static int dialog_bgimg = 2131296519;
        public static int dialog_bt_cl = 2131296520;
        public static int dialog_bt_sure = 2131296521;
        public static int dialog_progress = 2131296523;
        public static int dialog_tips = 2131296524;
        public static int dialog_title = 2131296525;
        public static int dialog_titlename = 2131296526;
        public static int dialog_view = 2131296527;
        public static int dp_datetimepicker_date = 2131296548;
        public static int encode_failed = 2131296570;
        public static int encode_succeeded = 2131296571;
        public static int et_num = 2131296608;
        public static int et_select = 2131296633;
        public static int fl_file = 2131296669;
        public static int fl_loading = 2131296670;
        public static int fl_set = 2131296675;
        public static int fl_tips = 2131296678;
        public static int fl_version = 2131296679;
        public static int fragment_container = 2131296686;
        public static int gv_file = 2131296705;
        public static int id_btn_status_retry = 2131296731;
        public static int id_tv_status_empty = 2131296735;
        public static int id_tv_status_error = 2131296736;
        public static int id_tv_status_loading = 2131296737;
        public static int image_view = 2131296749;
        public static int img_auth_icon = 2131296757;
        public static int img_close = 2131296766;
        public static int img_date_end = 2131296767;
        public static int img_date_start = 2131296768;
        public static int img_delete = 2131296770;
        public static int img_select = 2131296814;
        public static int img_status_empty = 2131296821;
        public static int img_status_error = 2131296822;
        public static int iv_add = 2131296846;
        public static int iv_delete = 2131296848;
        public static int iv_pic = 2131296856;
        public static int iv_sum = 2131296861;
        public static int iv_title_left = 2131296862;
        public static int launch_product_query = 2131296870;
        public static int layout_root = 2131296880;
        public static int left = 2131296885;
        public static int ll_item = 2131296964;
        public static int ll_select = 2131297009;
        public static int ll_start_end_time = 2131297012;
        public static int ll_start_time = 2131297013;
        public static int ll_state_item = 2131297014;
        public static int ll_title = 2131297024;
        public static int ll_title_left = 2131297025;
        public static int ll_top = 2131297026;
        public static int lv_list = 2131297042;
        public static int np__decrement = 2131297145;
        public static int np__increment = 2131297146;
        public static int pb_bar = 2131297198;
        public static int pb_load = 2131297199;
        public static int pb_loading = 2131297200;
        public static int pb_progress = 2131297201;
        public static int pv_image = 2131297215;
        public static int quit = 2131297216;
        public static int restart_preview = 2131297231;
        public static int return_scan_result = 2131297232;
        public static int right = 2131297238;
        public static int rl_content = 2131297245;
        public static int rl_end_time = 2131297250;
        public static int rl_top = 2131297262;
        public static int search_book_contents_failed = 2131297312;
        public static int search_book_contents_succeeded = 2131297313;
        public static int select_index = 2131297324;
        public static int status_layout = 2131297367;
        public static int tag_img = 2131297398;
        public static int tipTextView = 2131297442;
        public static int tp_datetimepicker_time = 2131297460;
        public static int tv_add = 2131297471;
        public static int tv_camera = 2131297483;
        public static int tv_cancel = 2131297484;
        public static int tv_end_time = 2131297536;
        public static int tv_lable_name = 2131297574;
        public static int tv_load = 2131297577;
        public static int tv_name = 2131297594;
        public static int tv_no_data = 2131297599;
        public static int tv_photo_album = 2131297620;
        public static int tv_select = 2131297658;
        public static int tv_start_time = 2131297669;
        public static int tv_state = 2131297670;
        public static int tv_title = 2131297680;
        public static int tv_title_right = 2131297683;
        public static int tv_title_right_2 = 2131297684;
        public static int txt_auth_tips = 2131297705;
        public static int txt_auth_title = 2131297706;
        public static int txt_content = 2131297708;
        public static int txt_set_tips = 2131297747;
        public static int txt_set_title = 2131297748;
        public static int txt_version = 2131297757;
        public static int view_line = 2131297782;
        public static int viewpager = 2131297796;
        public static int vp_fuc = 2131297799;
        public static int webview = 2131297800;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_example = 2131492901;
        public static int activity_fragment_container = 2131492903;
        public static int activity_fuc_introduction_layout = 2131492904;
        public static int activity_look_largepic = 2131492908;
        public static int activity_look_largepic_list = 2131492909;
        public static int commen_load_error_layout = 2131492938;
        public static int common_dialog_loading = 2131492939;
        public static int customactivityoncrash_default_error_activity = 2131492941;
        public static int dialog_authoristaion_tips = 2131492958;
        public static int dialog_base = 2131492959;
        public static int dialog_base_tip = 2131492960;
        public static int dialog_progress = 2131492965;
        public static int dialog_tip_black = 2131492967;
        public static int dialog_update = 2131492968;
        public static int fragment_container = 2131493014;
        public static int incloud_startend_time_layout = 2131493034;
        public static int item_define_lable = 2131493041;
        public static int item_file_list = 2131493044;
        public static int item_func_viewpage = 2131493045;
        public static int item_look_largepic = 2131493046;
        public static int item_pop_string_list = 2131493049;
        public static int item_string_radio_list = 2131493051;
        public static int pop_choose_camera = 2131493171;
        public static int pop_date_time_layout = 2131493172;
        public static int pop_string_layout = 2131493174;
        public static int state_item_layout = 2131493182;
        public static int status_layout_empty = 2131493183;
        public static int status_layout_error = 2131493184;
        public static int status_layout_loading = 2131493185;
        public static int status_layout_normal = 2131493186;
        public static int view_file_layout = 2131493191;
        public static int view_num_layout = 2131493197;
        public static int view_pic_add_layout = 2131493198;
        public static int view_recycleview_footer = 2131493199;
        public static int view_select_blue = 2131493200;
        public static int view_select_title_bar = 2131493201;
        public static int view_select_writh = 2131493202;
        public static int view_title_bar = 2131493203;
        public static int view_title_transparency = 2131493206;
        public static int web_activity = 2131493208;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ask = 2131623938;
        public static int bg = 2131623945;
        public static int bg_1 = 2131623946;
        public static int bg_2 = 2131623947;
        public static int bg_add_image = 2131623948;
        public static int bg_func1 = 2131623953;
        public static int bg_func2 = 2131623954;
        public static int bg_reg = 2131623963;
        public static int bg_update = 2131623968;
        public static int customactivityoncrash_error_image = 2131623973;
        public static int default_me = 2131623974;
        public static int default_photo = 2131623975;
        public static int empty_page = 2131623976;
        public static int ic_launcher = 2131623987;
        public static int ic_status_empty = 2131623988;
        public static int ic_status_error = 2131623989;
        public static int icon = 2131623990;
        public static int icon_add = 2131623993;
        public static int icon_add_blue = 2131623994;
        public static int icon_add_yellow = 2131623999;
        public static int icon_alipay = 2131624000;
        public static int icon_alipay_logo = 2131624001;
        public static int icon_back = 2131624003;
        public static int icon_back_w = 2131624005;
        public static int icon_back_ws = 2131624006;
        public static int icon_blue_succ = 2131624009;
        public static int icon_calendar = 2131624012;
        public static int icon_cancel_record = 2131624014;
        public static int icon_check_out = 2131624019;
        public static int icon_close = 2131624029;
        public static int icon_close_dialog = 2131624030;
        public static int icon_close_psd = 2131624032;
        public static int icon_company_normal = 2131624034;
        public static int icon_company_selected = 2131624035;
        public static int icon_consume = 2131624036;
        public static int icon_date = 2131624038;
        public static int icon_delete = 2131624039;
        public static int icon_delete_black = 2131624040;
        public static int icon_edit = 2131624042;
        public static int icon_edit_record = 2131624046;
        public static int icon_employee = 2131624054;
        public static int icon_empty = 2131624058;
        public static int icon_extend = 2131624061;
        public static int icon_filtrate_normal = 2131624064;
        public static int icon_filtrate_selected = 2131624065;
        public static int icon_gray_jiantou = 2131624067;
        public static int icon_idcard = 2131624076;
        public static int icon_jiantou_down = 2131624082;
        public static int icon_jiantou_right = 2131624084;
        public static int icon_jiantou_top = 2131624085;
        public static int icon_location = 2131624087;
        public static int icon_login_out = 2131624093;
        public static int icon_make_card = 2131624095;
        public static int icon_man = 2131624096;
        public static int icon_msg_normal = 2131624110;
        public static int icon_msg_selected = 2131624112;
        public static int icon_my_normal = 2131624114;
        public static int icon_my_selected = 2131624115;
        public static int icon_open = 2131624118;
        public static int icon_openmap_mark = 2131624120;
        public static int icon_order_detail = 2131624121;
        public static int icon_order_normal = 2131624122;
        public static int icon_order_selected = 2131624123;
        public static int icon_personal_normal = 2131624125;
        public static int icon_personal_selected = 2131624126;
        public static int icon_phone = 2131624127;
        public static int icon_phone_black = 2131624128;
        public static int icon_police = 2131624134;
        public static int icon_qr = 2131624143;
        public static int icon_recharge = 2131624145;
        public static int icon_record = 2131624146;
        public static int icon_record_defult = 2131624147;
        public static int icon_refresh = 2131624149;
        public static int icon_refresh_record = 2131624150;
        public static int icon_renzheng_dialog = 2131624151;
        public static int icon_roomlist_normal = 2131624155;
        public static int icon_roomlist_selected = 2131624156;
        public static int icon_search = 2131624160;
        public static int icon_set = 2131624162;
        public static int icon_show_psd = 2131624164;
        public static int icon_state_empty = 2131624167;
        public static int icon_state_error = 2131624168;
        public static int icon_sum = 2131624170;
        public static int icon_suspect_report = 2131624172;
        public static int icon_tip = 2131624173;
        public static int icon_tip_checkin = 2131624174;
        public static int icon_tip_red = 2131624175;
        public static int icon_to_location = 2131624177;
        public static int icon_verification_code = 2131624179;
        public static int icon_wallect = 2131624181;
        public static int icon_weixin = 2131624182;
        public static int icon_weixin_logo = 2131624183;
        public static int icon_white_jiantou = 2131624184;
        public static int icon_woman = 2131624190;
        public static int input_normal = 2131624196;
        public static int login_bg = 2131624197;
        public static int man = 2131624198;
        public static int right_arrow = 2131624202;
        public static int scan_icon_back = 2131624203;
        public static int scan_icon_light = 2131624204;
        public static int scan_icon_light_sel = 2131624205;
        public static int scan_img_line = 2131624206;
        public static int search_icon = 2131624207;
        public static int start_page = 2131624208;
        public static int success = 2131624209;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int beep = 2131755009;
        public static int scan_di = 2131755012;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820582;
        public static int button_ok = 2131820594;
        public static int customactivityoncrash_error_activity_close_app = 2131820625;
        public static int customactivityoncrash_error_activity_error_details = 2131820626;
        public static int customactivityoncrash_error_activity_error_details_clipboard_label = 2131820627;
        public static int customactivityoncrash_error_activity_error_details_close = 2131820628;
        public static int customactivityoncrash_error_activity_error_details_copied = 2131820629;
        public static int customactivityoncrash_error_activity_error_details_copy = 2131820630;
        public static int customactivityoncrash_error_activity_error_details_title = 2131820631;
        public static int customactivityoncrash_error_activity_error_occurred_explanation = 2131820632;
        public static int customactivityoncrash_error_activity_restart_app = 2131820633;
        public static int msg_camera_framework_bug = 2131820728;
        public static int tts_toast_format = 2131820818;
        public static int txt_status_empty = 2131820819;
        public static int txt_status_failed = 2131820820;
        public static int txt_status_loading = 2131820821;
        public static int txt_status_refresh = 2131820822;
        public static int txt_status_retry = 2131820823;
        public static int txt_status_success = 2131820824;
        public static int viewfinderview_status_text1 = 2131820826;
        public static int viewfinderview_status_text2 = 2131820827;

        private string() {
        }
    }

    public static final class style {
        public static int Dialog_FullScreen = 2131886374;
        public static int MDialog = 2131886406;
        public static int MyAppTheme = 2131886429;
        public static int NoTitleTranslucentTheme = 2131886432;
        public static int Theme = 2131886696;
        public static int commonAppTheme = 2131887291;
        public static int common_ProgressBar = 2131887292;
        public static int common_loading_dialog = 2131887293;
        public static int progress_horizontal = 2131887299;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] AddPicLayout = {2130969593};
        public static int AddPicLayout_picName = 0;
        public static int[] ConstraintHeightListView = {2130969472};
        public static int ConstraintHeightListView_maxHeight = 0;
        public static int[] DeviceInfoLayout = {2130969210, 2130969227, 2130969543, 2130969958};
        public static int DeviceInfoLayout_imgIcon = 0;
        public static int DeviceInfoLayout_isShowTip = 1;
        public static int DeviceInfoLayout_name = 2;
        public static int DeviceInfoLayout_value = 3;
        public static int[] LineBreakLayout = {2130968831, 2130969167, 2130969226, 2130969361, 2130969553, 2130969656, 2130969847, 2130969848};
        public static int LineBreakLayout_clickedBackground = 0;
        public static int LineBreakLayout_hasItemClick = 1;
        public static int LineBreakLayout_isRadio = 2;
        public static int LineBreakLayout_leftAndRightSpace = 3;
        public static int LineBreakLayout_normalBackground = 4;
        public static int LineBreakLayout_rowSpace = 5;
        public static int LineBreakLayout_textClickColor = 6;
        public static int LineBreakLayout_textColor = 7;
        public static int[] NumLayout = {2130969486, 2130969555};
        public static int NumLayout_minNum = 0;
        public static int NumLayout_num = 1;
        public static int[] ProgressImageView = {2130969651, 2130969652, 2130969653, 2130969655, 2130969957};
        public static int ProgressImageView_roundPixel = 0;
        public static int ProgressImageView_roundProgressTextColor = 1;
        public static int ProgressImageView_roundProgressTextSize = 2;
        public static int ProgressImageView_roundShadowColor = 3;
        public static int ProgressImageView_useProgress = 4;
        public static int[] RoundImageView = {2130969654};
        public static int RoundImageView_roundPx = 0;
        public static int[] WheelView = {2130969222, 2130969261, 2130969367, 2130969369, 2130969850, 2130969851, 2130969868, 2130969869, 2130969976};
        public static int WheelView_isLoop = 0;
        public static int WheelView_itemVisibleNum = 1;
        public static int WheelView_lineColor = 2;
        public static int WheelView_lineSpaceingDimens = 3;
        public static int WheelView_textColorCenter = 4;
        public static int WheelView_textColorOuter = 5;
        public static int WheelView_textSizeCenter = 6;
        public static int WheelView_textSizeOuter = 7;
        public static int WheelView_wheelGravity = 8;

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132017153;

        private xml() {
        }
    }
}
