package com.pelvevik.setup;

public final class R {
  private R() {}

  public static final class anim {
    public static int dialog_enter_bottom = 2130771996;

    public static int dialog_exit_bottom = 2130771997;

    private anim() {}
  }

  public static final class color {
    public static int clearcolor = 2131099701;

    public static int pc_allbg = 2131100491;

    public static int pc_nv_bg = 2131100492;

    public static int pc_nv_line = 2131100493;

    public static int pc_nvwz_back = 2131100494;

    public static int pc_nvwz_right = 2131100495;

    public static int pc_nvwz_title = 2131100496;

    public static int ping_hint_bg = 2131100507;

    public static int shezhi_gray = 2131100533;

    public static int shezhi_list = 2131100534;

    public static int shezhi_listcheck = 2131100535;

    public static int shezhi_lsjyx = 2131100536;

    public static int shezhi_right = 2131100537;

    public static int shezhi_text = 2131100538;

    public static int white = 2131100552;

    public static int wifi_bg = 2131100553;

    public static int wifi_fs = 2131100554;

    public static int wifi_txtone = 2131100555;

    public static int wifi_txtthree = 2131100556;

    public static int wifi_txttwo = 2131100557;

    public static int wifi_white = 2131100558;

    public static int wifi_zs = 2131100559;

    private color() {}
  }

  public static final class dimen {
    public static int ee = 2131165361;

    public static int es = 2131165362;

    public static int eshis = 2131165363;

    public static int ey = 2131165364;

    public static int navigation_bar = 2131166033;

    public static int pc_nv_line = 2131166050;

    public static int pc_nvwz_back = 2131166051;

    public static int pc_nvwz_right = 2131166052;

    public static int pc_nvwz_title = 2131166053;

    public static int s = 2131166066;

    public static int sb = 2131166067;

    public static int se = 2131166068;

    public static int shis = 2131166069;

    public static int shiw = 2131166070;

    public static int sl = 2131166071;

    public static int ss = 2131166072;

    public static int sshi = 2131166073;

    public static int sw = 2131166076;

    public static int sy = 2131166077;

    public static int sz_leftsl = 2131166078;

    public static int sz_rightsl = 2131166079;

    public static int xhdpi_eb = 2131166102;

    private dimen() {}
  }

  public static final class drawable {
    public static int dialog_bg = 2131230997;

    public static int dialog_btnleft_normal = 2131230998;

    public static int dialog_btnright_normal = 2131230999;

    public static int edit_bk = 2131231000;

    public static int edit_dialog_box = 2131231001;

    public static int icon_img_close = 2131231078;

    private drawable() {}
  }

  public static final class id {
    public static int btn_right = 2131296414;

    public static int dialog_bt_cl = 2131296520;

    public static int dialog_bt_sure = 2131296521;

    public static int et_password = 2131296621;

    public static int img_close = 2131296766;

    public static int iv_state = 2131296860;

    public static int iv_wifistate = 2131296863;

    public static int lay_nav = 2131296875;

    public static int layout_load = 2131296879;

    public static int ll_msg = 2131296977;

    public static int lv_state = 2131297043;

    public static int lv_wifi = 2131297044;

    public static int mainheader_layout = 2131297046;

    public static int mainheader_leftimg = 2131297047;

    public static int mainheader_title = 2131297048;

    public static int pb_load = 2131297199;

    public static int sl_wifi = 2131297340;

    public static int tv_ghz = 2131297548;

    public static int tv_ssid = 2131297668;

    public static int tv_state = 2131297670;

    public static int tv_wifiname = 2131297697;

    public static int txt_cl = 2131297707;

    public static int txt_content = 2131297708;

    public static int txt_msg_cot = 2131297725;

    public static int txt_msg_tit = 2131297726;

    public static int txt_notices = 2131297729;

    public static int txt_refresh = 2131297739;

    public static int txt_title = 2131297751;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131492910;

    public static int activity_wifi = 2131492924;

    public static int activity_wifi_list = 2131492925;

    public static int all_navbar_right = 2131492929;

    public static int dialog_preconfig = 2131492964;

    public static int wifidialog = 2131493209;

    private layout() {}
  }

  public static final class mipmap {
    public static int back = 2131623939;

    public static int ic_launcher = 2131623987;

    public static int icon_wlan_encryption = 2131624185;

    public static int icon_wlan_signal1 = 2131624186;

    public static int icon_wlan_signal2 = 2131624187;

    public static int icon_wlan_signal3 = 2131624188;

    public static int icon_wlan_signal4 = 2131624189;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131820582;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131886092;

    public static int Dialog_style = 2131886375;

    public static int MyDialogAnimation = 2131886431;

    public static int common_ProgressBar = 2131887292;

    private style() {}
  }
}
