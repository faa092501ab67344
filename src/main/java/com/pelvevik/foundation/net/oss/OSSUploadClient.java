/*
 * Wraps the SDK's OSSClient so that it also keeps an application-level context and exposes it
 * through getContext(). If the given context is not itself an Application, its application context
 * is stored instead.
 */
package com.pelvevik.foundation.net.oss;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

class OSSUploadClient extends OSSClient {
    private Context context = null;

    OSSUploadClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        super(context, endpoint, credentialProvider);
        if (context instanceof Application) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }

}
