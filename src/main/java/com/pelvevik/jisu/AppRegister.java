/*
 * On each broadcast it receives, it creates an IWXAPI through WXAPIFactory with a null app id and
 * then registers Constant.WXAPPID on it; nothing is kept afterwards.
 */
package com.pelvevik.jisu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.jisu.utils.Constant;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp(Constant.WXAPPID);
	}
}
