/*
 * A demo screen that opens the Wi-Fi setup activity and registers a listener for it. When asked
 * for a password, the listener answers after 5 seconds, with failure or success chosen by a flag
 * the callbacks share.
 */
package com.pelvevik.mysystemsetup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.pelvevik.setup.R;
import com.pelvevik.setup.activity.WifiActivity;

public class MainActivity extends Activity{



    /**
     * Stays true once set, so for the lifetime of this activity instance only the first password
     * request gets the failure path.
     */
    private boolean ispsd=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


    }

    public void OnAction(View view) {
        startActivity(new Intent(this, WifiActivity.class));

        // The listener is registered right after the activity is started. The first argument is a
        // colour parsed from a hex string.
        WifiActivity.setWifiConfigLisenter(Color.parseColor("#1e1e1e"), new WifiActivity.WifiConfigLisenter() {
            @Override
            public void onGetActivePassword(int type, WifiActivity.GetActivePasswordResultLisenter resultLisenter) {
                // The first request fails, later ones succeed
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!ispsd){
                            resultLisenter.onFail(type,"获取密码失败！");
                            ispsd=true;
                        }else{
                            resultLisenter.onSucc(type,"123456789");
                        }

                    }
                },5000);


            }

            @Override
            public void onConfigWifiFail() {

            }

            @Override
            public void onConfigWifiSucc(String url) {

            }
        });
    }


}
