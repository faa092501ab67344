package com.obdeLor;

/*授权使用次数*/
public class clientAuthInfo {
}
