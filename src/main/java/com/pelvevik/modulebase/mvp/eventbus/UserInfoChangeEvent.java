package com.pelvevik.modulebase.mvp.eventbus;

/**
* description:用户数据更新
*/

public class UserInfoChangeEvent {

}
