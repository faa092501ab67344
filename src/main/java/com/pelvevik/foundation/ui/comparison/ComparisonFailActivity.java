/*
 * Shown when identity comparison fails, and offers up to three exits depending on intent extras:
 * finishing with an empty result, adding an employee, or submitting the identity data for manual
 * review. The card data is an AuthIdentificationResult parcelable stored under a key that is
 * itself passed as the CARD_INFO string extra, and every method reads it back through that
 * indirection. Each exit reports a result through FoundationManager and then broadcasts the
 * comparison-finish action, which this screen also listens for, so it and any other page
 * registered for that action close together.
 */
package com.pelvevik.foundation.ui.comparison;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.model.AuthIdentificationResult;
import com.pelvevik.foundation.model.request.AppManualCheckAuthDTO;
import com.pelvevik.foundation.model.response.AppRealNameInfoAuthVO;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;
import com.pelvevik.foundation.ui.FdtBaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComparisonFailActivity extends FdtBaseActivity {

    /**
     * Tag passed to FdtBaseObserver and compared in the callback to recognise the manual-check
     * reply.
     */
    private int TYPE_MANUAL_CHECK = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The add-employee button shows only when AUTH_TYPE is 4 and EMPLOYEE_AUTH is 0; a missing
        // AUTH_TYPE defaults to 1 and a missing EMPLOYEE_AUTH to -1, so both must be set
        // explicitly.
        if (getIntent().getIntExtra("extra.intent.key.AUTH_TYPE", 1) == 4 && getIntent().getIntExtra("extra.intent.key.EMPLOYEE_AUTH", -1) == 0) {
            findViewById(R.id.btn_add_employee).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_add_employee).setVisibility(View.GONE);
        }


        // Two-step lookup: the CARD_INFO string extra names the key under which the parcelable is
        // stored.
        AuthIdentificationResult authIdentificationResult = getIntent().getParcelableExtra(getIntent().getStringExtra("extra.intent.key.CARD_INFO"));

        // Manual check is offered only when the result and its authVO exist and AUTH_TYPE is 1,
        // which includes an absent AUTH_TYPE; when the result or authVO is missing the button
        // keeps the visibility the layout gives it.
        if (authIdentificationResult != null && authIdentificationResult.authVO != null) {
            if (getIntent().getIntExtra("extra.intent.key.AUTH_TYPE", 1) == 1) {
                findViewById(R.id.btn_manual_check).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.btn_manual_check).setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.fdt_ac_comparison_fail);
    }

    public void certification(View v) {
        // Reports an empty Intent as the result, unlike the other two exits, which carry the card
        // data.
        FoundationManager.getInstance().setResult(this, new Intent());

        sendBroadcast(new Intent("broadcast.action.COMPARISON_PAGE_FINISH"));
    }

    @Override
    protected String[] attachActions() {
        return new String[]{"broadcast.action.COMPARISON_PAGE_FINISH"};
    }

    /**
     * The only registered action is the comparison-finish one, so every broadcast this screen
     * sends itself also closes it.
     */
    @Override
    protected void attachReceive(String action) {
        finish();
    }

    public void addEmployee(View v) {
        AuthIdentificationResult authIdentificationResult = getIntent().getParcelableExtra(getIntent().getStringExtra("extra.intent.key.CARD_INFO"));

        // Returns the card data under the same dynamic key it was read from, so the receiver can
        // find it with the same CARD_INFO name.
        FoundationManager.getInstance().setResult(this, new Intent().putExtra(getIntent().getStringExtra("extra.intent.key.CARD_INFO"), authIdentificationResult));

        sendBroadcast(new Intent("broadcast.action.COMPARISON_PAGE_FINISH"));
    }

    public void submitManmanualCheck(View v) {
        manual_check_request();
    }

    private void manual_check_request() {
        AuthIdentificationResult authIdentificationResult = getIntent().getParcelableExtra(getIntent().getStringExtra("extra.intent.key.CARD_INFO"));

        // Without people info there is nothing to submit, so the user is pointed to NFC card
        // reading and no request is made.
        if (authIdentificationResult.authVO.peopleInfo == null) {
            Toast.makeText(this, "未查询到身份证信息,请使用nfc读卡实名", Toast.LENGTH_SHORT).show();
            return;
        }

        // The body comes from manual_check_model; work runs on the io scheduler and the reply is
        // delivered on the main thread to the shared listener below.
        ApiWork.getApiClient().auth_manual_check(FoundationManager.getInstance().url_auth_manual_check(), manual_check_model())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FdtBaseObserver(TYPE_MANUAL_CHECK, dataCallbackListener, null));
    }

    FdtOnDataCallbackListener dataCallbackListener = new FdtOnDataCallbackListener() {
        @Override
        public <T extends FdtBaseResponse> void loadSuccessBackData(T response, int method, Object object) {
            // The listener filters on the method tag, so only the manual-check reply triggers the
            // toast, the result carrying the card data and the finish broadcast.
            if (method == TYPE_MANUAL_CHECK) {

                Toast.makeText(ComparisonFailActivity.this, "您的信息已提交，请耐心等待结果", Toast.LENGTH_SHORT).show();

                AuthIdentificationResult authIdentificationResult = getIntent().getParcelableExtra(getIntent().getStringExtra("extra.intent.key.CARD_INFO"));

                FoundationManager.getInstance().setResult(ComparisonFailActivity.this, new Intent().putExtra(getIntent().getStringExtra("extra.intent.key.CARD_INFO"), authIdentificationResult));

                sendBroadcast(new Intent("broadcast.action.COMPARISON_PAGE_FINISH"));
            }
        }

        @Override
        public void loadFail(String msg, int method, Object object) {

        }
    };

    /**
     * Copies the identity fields from peopleInfo into the request; the current address is sent as
     * an empty string, and the industry code comes from FoundationManager rather than the card.
     */
    private AppManualCheckAuthDTO manual_check_model() {


        AuthIdentificationResult authIdentificationResult = getIntent().getParcelableExtra(getIntent().getStringExtra("extra.intent.key.CARD_INFO"));

        AppRealNameInfoAuthVO peopleInfo = authIdentificationResult.authVO.peopleInfo;
        if (peopleInfo == null) {
            return null;
        }

        // The birth date is cut from the ID number: characters 6–9 give the year, 10–11 the month
        // and 12–13 the day. For example, a number whose characters 6 to 13 are 19900115 yields
        // "1990-01-15". The number must have at least 14 characters for these substrings.
        AppManualCheckAuthDTO appManualCheckAuthDTO = new AppManualCheckAuthDTO();

        //人脸图片
        appManualCheckAuthDTO.setBareheadedPhotoUrl(peopleInfo.getBareheadedPhotoUrl());
        //出生日期，取自身份证号
        appManualCheckAuthDTO.setBirthDate(peopleInfo.getIdCardNumber().substring(6, 10) + "-" + peopleInfo.getIdCardNumber().substring(10, 12) + "-" + peopleInfo.getIdCardNumber().substring(12, 14));
        //现住址
        appManualCheckAuthDTO.setCurrentAddress("");
        //民族
        appManualCheckAuthDTO.setEthnicityCode(peopleInfo.getEthnicity());
        //性别
        appManualCheckAuthDTO.setGenderCode(peopleInfo.getGender());
        //身份证号
        appManualCheckAuthDTO.setIdCardNumber(peopleInfo.getIdCardNumber());
        // The card serial number and identification type are copied unchanged from peopleInfo.
        appManualCheckAuthDTO.setIdCardSn(peopleInfo.getIdCardSn());
        appManualCheckAuthDTO.setIdentificationType(peopleInfo.getType());
        //证件照片
        appManualCheckAuthDTO.setIdPhotoUrl(peopleInfo.getIdPhotoUrl());
        //行业编码
        appManualCheckAuthDTO.setIndustryCode(FoundationManager.getInstance().industryCode());
        //颁发单位
        appManualCheckAuthDTO.setIssuingAuthority(peopleInfo.getIssuingAuthority());
        //姓名
        appManualCheckAuthDTO.setName(peopleInfo.getName());
        //户籍地址
        appManualCheckAuthDTO.setPermanentAddress(peopleInfo.getPermanentAddress());
        //有效期开始时间
        appManualCheckAuthDTO.setValidityFromDate(peopleInfo.getValidityFromDate());
        //有效期结束时间
        appManualCheckAuthDTO.setValidityThruDate(peopleInfo.getValidityThruDate());

        return appManualCheckAuthDTO;
    }
}
