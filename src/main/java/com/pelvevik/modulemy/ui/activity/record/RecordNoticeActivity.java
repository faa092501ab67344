/*
 * Shows the filing notice. A user who has not read it also gets a button that submits through the
 * injected RecordNoticePresenter. The presenter answers with readSucc, which closes the screen.
 * When the stored flag says the notice was already read, the button is hidden and the screen is
 * view-only.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.di.component.DaggerRecordNoticeComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.RecordNoticeModule;
import com.pelvevik.modulemy.mvp.presenter.RecordNoticePresenter;
import com.pelvevik.modulemy.mvp.view.IRecordNoticeMvpView;

/**
 * 备案须知
 */
public class RecordNoticeActivity extends BaseCommActivity<RecordNoticePresenter> implements IRecordNoticeMvpView {

    Button btnRead;

    private void findView() {
        btnRead = findViewById(R.id.btn_read);
        btnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap submits again; the screen closes only when readSucc is called.
                mPresenter.submit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findView();

        initToolbar();
        setTitle("备案须知");

        // The flag is read once at creation, so the button's visibility does not change while the
        // screen is open.
        if (UserAccountInfoUtil.getHasReadNotice(mContext)) {
            btnRead.setVisibility(View.GONE);
        } else {
            btnRead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_record_notice);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Same Dagger wiring as the record list screen, with a RecordNoticeModule wrapping this
        // view.
        DaggerRecordNoticeComponent.builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .recordNoticeModule(new RecordNoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void readSucc() {
        // Closes this screen and returns to whichever screen opened it.
        finish();
    }
}
