/*
 * Describes each step of the lock Wi-Fi setup flow as a constant holding display settings. These
 * are four show flags (password box, loading indicator, refresh button, main button), a title, a
 * button title, a message, a refresh text and a message colour. A caller picks the constant for
 * the current step and reads it through the getters. The setters change the constant itself, which
 * is a single shared instance, so a change persists for every later reader.
 */
package com.pelvevik.setup.utils;

public enum ConfigWifiEnum {
	/**
	 * Each flag here is 0 or 8, and the colour is a #RRGGBB string: the three failure steps use
	 * #FF3030 and all the others #808080.
	 */
	ENUM_NOTCONNECTED_WIFI(0,8,8,0,"","连接","请输入wifi连接密码进行门锁wifi设置","获取密码","#808080"), ENUM_CONNECTING_WIFI(8,0,8,8,"","连接","正在连接wifi，请稍候！","获取密码","#808080"), ENUM_CONNECTFAIL_WIFI(0,8,8,0,"","连接","wifi连接失败，请重试！","获取密码","#FF3030"), ENUM_CONNECTSUCC_WIFI(0,8,0,0,"","开始配置","wifi连接成功，点击获取激活门锁配网密码！","获取密码","#808080"), 
	ENUM_GETPSDING_LOCK(8,0,8,0,"获取密码","开始配置","正在获取激活门锁配网密码，请稍候！","刷新","#808080"), ENUM_GETPSDFAIL_LOCK(0,8,0,0,"提示","开始配置","获取激活门锁配网密码失败，点击刷新重试！","刷新","#FF3030"), ENUM_GETPSDSUCC_LOCK(0,8,0,0,"获取密码","开始配置","获取激活门锁配网密码成功，请在门锁键盘正确输入配网密码后点击开始配置！","刷新","#808080"), 
	ENUM_CONFIGING_WIFI(8,0,8,0,"门锁配网","配置成功","正在配置门锁wifi，请稍候！大约需要1分钟，当门锁提示配置成功后，请点击配置成功！","刷新","#808080"), ENUM_CONFIGFAIL_WIFI(8,8,8,0,"提示","确定","配置门锁wifi失败，请重试！","刷新","#FF3030"), ENUM_CONFIGSUCC_WIFI(8,8,8,0,"门锁配网","配置成功","配置门锁wifi成功！","刷新","#808080");	
	
	private int showEtPsd;//是否显示密码框
	private int showLoad;//是否显示加载中
	private int showBtnRefresh;//是否显示刷新
	private String btnTitle;//按钮标题
	private String content;//主内容
	private String contentColor;//主内容文字颜色
	private int showBtn;//是否显示按钮
	private String title;//标题
	private String refreshTxt;//刷新标题

    /**
     * The parameter order differs from the field declaration order, so a new constant must follow
     * this list: four flags, then title, button title, message, refresh text and colour.
     */
    private ConfigWifiEnum(int showEtPsd, int showLoad, int showBtnRefresh, int showBtn,String title, String btnTitle, String content,String refreshTxt, String contentColor) {
        this.showEtPsd = showEtPsd;
        this.showLoad = showLoad;
        this.showBtnRefresh = showBtnRefresh;
        this.btnTitle = btnTitle;
        this.content = content;
        this.contentColor = contentColor;
        this.showBtn = showBtn;
        this.title = title;
        this.refreshTxt = refreshTxt;
    }

	public int getShowEtPsd() {
		return showEtPsd;
	}

	public void setShowEtPsd(int showEtPsd) {
		this.showEtPsd = showEtPsd;
	}

	public int getShowLoad() {
		return showLoad;
	}

	public void setShowLoad(int showLoad) {
		this.showLoad = showLoad;
	}

	public int getShowBtnRefresh() {
		return showBtnRefresh;
	}

	public void setShowBtnRefresh(int showBtnRefresh) {
		this.showBtnRefresh = showBtnRefresh;
	}

	public String getBtnTitle() {
		return btnTitle;
	}

	public void setBtnTitle(String btnTitle) {
		this.btnTitle = btnTitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContentColor() {
		return contentColor;
	}

	public void setContentColor(String contentColor) {
		this.contentColor = contentColor;
	}

	public int getShowBtn() {
		return showBtn;
	}

	public void setShowBtn(int showBtn) {
		this.showBtn = showBtn;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRefreshTxt() {
		return refreshTxt;
	}

	public void setRefreshTxt(String refreshTxt) {
		this.refreshTxt = refreshTxt;
	}

	
}
