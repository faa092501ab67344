package com.pelvevik.setup.model;

/**
 * Plain holder for Wi-Fi IP settings. Every field stays null until assigned.
 */
public class WifiInfos {
	
	public String wayState;//wifi连接模式 dhcp,static
	public String ip;//wifi ip地址
	public String gateway;//wifi 网关
	public String netmask;//wifi 子网掩码
	public String dnsOne;//wifi dns1地址
	public String dnsTwo;//wifi dns2地址
	
}
