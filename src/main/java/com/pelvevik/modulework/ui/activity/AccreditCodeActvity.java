/*
 * Shows an authorization code as a QR image. The presenter is injected through Dagger from the
 * work module's shared component, and tapping the image asks it for a code. When the result
 * arrives through getErcodeSucc, the code string is drawn into a square bitmap whose side is width
 * pixels.
 */
package com.pelvevik.modulework.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.BitmapUtil;
import com.pelvevik.modulework.di.component.DaggerAccreditCodeComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.AccreditCodeModule;
import com.pelvevik.modulework.mvp.model.AccreditCodeBean;
import com.pelvevik.modulework.mvp.presenter.AccreditCodePresenter;
import com.pelvevik.modulework.mvp.view.IAccreditCodeMvpView;
import com.zhy.autolayout.utils.AutoUtils;

public class AccreditCodeActvity extends BaseCommActivity<AccreditCodePresenter> implements IAccreditCodeMvpView {

    ImageView imgErCode;

    private void findView(){
        imgErCode=findViewById(R.id.img_er_code);
        imgErCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap asks for a code again, so the image can be refreshed by tapping it
                // repeatedly.
                mPresenter.getErcode();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        // Replaces the default of 400 with the dimension resource scaled by AutoUtils for this
        // screen, so the bitmap is sized to match the layout.
        width=  AutoUtils.getPercentWidthSize(mContext.getResources()
                .getDimensionPixelSize(com.pelvevik.modulebase.R.dimen.accredit_qrcode));
    }

    @Override
    protected void initContentView() {
        setContentView( R.layout.activity_accredit_code);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // This injection sets mPresenter, which the image's click listener calls.
        DaggerAccreditCodeComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .accreditCodeModule(new AccreditCodeModule(this))
                .build().inject(this);
    }

    int width=400;

    @Override
    public void getErcodeSucc(AccreditCodeBean data) {
        // Width is passed for both dimensions, so the generated code is always square.
        imgErCode.setImageBitmap(BitmapUtil.generateBitmap(data.getCode(),width,width));

    }


}
