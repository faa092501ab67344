/*
 * Runs the check-in creation screen: it reads the form from the view, validates it, uploads the
 * first ID photo when needed and then posts the check-in. It can also check an ID number against
 * an order, update a passenger's phone and photo, and change an order's state. Each request looks
 * up its URL by rel name through HrefLinksDB, runs on the io scheduler and delivers on the main
 * thread. Results come back through this presenter's OnDataCallbackListener methods, tagged with a
 * TYPE_ code. Every request shares mSubscription, so starting one cancels whichever is still
 * pending.
 */
package com.pelvevik.modulework.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.listenser.OnUploadOssCallbackListener;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.UploadFileOSS;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.CheckInBean;
import com.pelvevik.modulework.mvp.model.CheckInByCardBean;
import com.pelvevik.modulework.mvp.model.CheckInEditBean;
import com.pelvevik.modulework.mvp.model.CheckOrderIdNumBean;
import com.pelvevik.modulework.mvp.model.OrderEditStateBean;
import com.pelvevik.modulework.mvp.model.PhotoListBean;
import com.pelvevik.modulework.mvp.model.enums.SelTypeEnum;
import com.pelvevik.modulework.mvp.view.ICheckInCreateMvpView;
import com.pelvevik.modulework.util.ChineseNameUtil;
import com.pelvevik.modulework.util.IDCard;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckInCreatePresenter extends BasePresenter<ICheckInCreateMvpView> implements OnDataCallbackListener {
    /**
     * Set after construction by the members injector, so it cannot be used inside the constructor.
     */
    @Inject
    WorkApi workApi;
    /**
     * The one request slot for all calls; each new request unsubscribes the previous one before
     * replacing it.
     */
    private Subscription mSubscription;
    /**
     * Request codes given to BaseObserver and matched in loadFail and loadSuccessBackData to route
     * each reply.
     */
    public static final int TYPE_CHECK_IN = 1;
    public static final int TYPE_UPLOAD_PIC = 2;
    public static final int TYPE_UPDATE_STATE = 3;
    public static final int TYPE_EDIT_ORDER_STATE = 4;
    public static final int TYPE_CHECK_ORDER_IDNUM = 9;
    /**
     * Filled from a check-in reply only when its state is 1; otherwise it keeps its last value.
     */
    public String orderId = "";
    /**
     * Snapshot of the form taken in submit(); check(), checkIn() and the upload callback all read
     * it, so submit() must run first.
     */
    CheckInByCardBean checkInByCardBean;

    @Inject
    public CheckInCreatePresenter(ICheckInCreateMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void submit() {
        checkInByCardBean = mRootView.getCheckInByCardBean();
        String msg = check();
        if (!TextUtils.isEmpty(msg)) {
            mRootView.showToast(msg);
            return;
        }
        // The dialog is shown before a possible upload, so it also covers the upload time; a
        // failed upload closes it in uploadFail.
        mRootView.showProgressDialog("提交中...");
        // An upload happens only for source type 2 when the first photo has file type 1 and its
        // URL does not start with http; for example a local file path is uploaded first, while an
        // http URL goes straight to checkIn(). With source type 2 the photo list must contain at
        // least one entry.
        if (checkInByCardBean.getSourceType() == 2 && checkInByCardBean.getPhotoList().get(0).getFileType() == 1 && !checkInByCardBean.getPhotoList().get(0).getFileUrl().startsWith("http")) {
            uploadIdPic(checkInByCardBean.getPhotoList().get(0).getFileUrl());
        } else {
            checkIn();
        }
    }

    private String check() {
        // Returns the message of the first rule that fails, or an empty string if all pass, so the
        // order of the checks decides which message the user sees.
        String msg = "";
        //非身份证校验证件号
        if (checkInByCardBean.getCertificateTypeCode() > 1) {
            if (TextUtils.isEmpty(mRootView.getIdCardNum())) {
                msg = "请输入证件号";
                return msg;
            } else if (mRootView.getIdCardNum().length() > 20) {
                msg = "请输入正确的证件号码";
                return msg;
            }
        }
        //身份证校验正确
        if (checkInByCardBean.getCertificateTypeCode() == 1 && !TextUtils.isEmpty(mRootView.getIdCardNum()) && !new IDCard(mRootView.getIdCardNum()).validate()) {
            msg = "请输入正确的证件号码";
            return msg;
        }
        //手机号非空校验
        if (TextUtils.isEmpty(mRootView.getPhoneNum())) {
            msg = "联系手机不能为空";
            return msg;
        }
        //手机号正确
        if (!StringUtils.isMobileNO(mRootView.getPhoneNum())) {
            msg = "请输入正确的手机号码";
            return msg;
        }
        // With cardType 1, an age under 18 as computed from the ID number by StringUtils requires
        // the minor filing data. For example, an age of 16 with no MinorCheckInFilingDTO fails
        // here.
        if (checkInByCardBean.cardType == 1 && (StringUtils.getAgeFromByID(mRootView.getIdCardNum()) < 18 && checkInByCardBean.getMinorCheckInFilingDTO() == null)) {
            msg = "该旅客为未成年人，请完善未成人信息";
            return msg;
        }
        //判断国家
        if (checkInByCardBean.getCertificateTypeCode() != 1 && TextUtils.isEmpty(mRootView.getNationId())) {
            msg = "请选择国家地区";
            return msg;
        }
        //判断英文姓
        if (checkInByCardBean.getCertificateTypeCode() == 2 && TextUtils.isEmpty(mRootView.getEtFamilyNameEn())) {
            msg = "请输入英文姓";
            return msg;
        }
        //判断英文名
        if (checkInByCardBean.getCertificateTypeCode() == 2 && TextUtils.isEmpty(mRootView.getEtNameEn())) {
            msg = "请输入英文名";
            return msg;
        }
        // 判断中文姓名
        if (checkInByCardBean.getCertificateTypeCode() > 2 && TextUtils.isEmpty(mRootView.getCheckInName())) {
            msg = "请输中文姓名";
            return msg;
        }
        // 判断中文姓名
        if (!TextUtils.isEmpty(mRootView.getCheckInName()) && !ChineseNameUtil.isValidChineseName(mRootView.getCheckInName())) {
            msg = "请输入正确的中文姓名";
            return msg;
        }
        //判断性别
        if (checkInByCardBean.getCertificateTypeCode() == SelTypeEnum.GANG_AO.getIndex() || checkInByCardBean.getCertificateTypeCode() == SelTypeEnum.TAIWAN.getIndex()) {
            if (mRootView.getGenderCode() == 0) {
                msg = "请选择性别";
                return msg;
            }
            if (checkInByCardBean.getCertificateTypeCode() != 1) {
                //出生日期
                if (TextUtils.isEmpty(mRootView.getBirthDate())) {
                    msg = "请选择出生日期";
                    return msg;
                } else if (!DateUtils.amongDate("1869-01-01", DateUtils.getNowDateYMD(), mRootView.getBirthDate())) {
                    msg = "出生日期需在1869年到今天之间";
                    return msg;
                }
            }

            if (TextUtils.isEmpty(mRootView.getPhotoUrl())) {
                msg = "请拍摄入住人正脸照片";
                return msg;
            }
            if (!mRootView.getHaveCredentials()) {
                msg = "请拍证件照";
                return msg;
            }
        }
        // The limit applies only when the view has no order id; because the test is >=, an amount
        // of exactly 10000000 is rejected.
        if (TextUtils.isEmpty(mRootView.getOrderId()) && mRootView.getMoneyTotal() >= 10000000) {
            msg = "订单金额必须小于一千万";
            return msg;
        }
        return msg;
    }

    //验证成功以后上送服务器进行身份证验证
    private void checkIn() {
        // Validation runs again before every post, including when reached from the upload
        // callback; on failure only a toast is shown and no request is sent.
        String msg = check();
        if (!TextUtils.isEmpty(msg)) {
            mRootView.showToast(msg);
            return;
        }
        // Cancels any pending request so that its reply does not reach the callbacks.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/create/check_in_all_combine");
        // TYPE_CHECK_IN travels with the observer and is the value the callbacks branch on.
        mSubscription = workApi.checkInByCard(url, checkInByCardBean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_CHECK_IN, this, null));
    }

    /**
     * Asks the server about idNum for the view's current order; the reply comes back as
     * TYPE_CHECK_ORDER_IDNUM and is handled by checkOrderIdNumberSucc.
     */
    public void checkOrderIdNumber(String idNum) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("验证中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/index/check_order_id_number");
        mSubscription = workApi.checkOrderIdNumber(url, idNum, mRootView.getOrderId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_CHECK_ORDER_IDNUM, this, null));
    }

    private void uploadIdPic(String path) {
        // On success the returned URL replaces the first photo's local path before checkIn(), so
        // the check-in sends the uploaded URL.
        UploadFileOSS.upladFileOSS(mRootView.getContext(), path, 2, null, new OnUploadOssCallbackListener() {
            @Override
            public void uploadSuccessBackData(int index, String backUrl, String filePath, Object data) {
                checkInByCardBean.getPhotoList().get(0).setFileUrl(backUrl);
                checkIn();
            }

            @Override
            public void uploadFail(String fileName, String filePath) {
                //提交入住失败
                mRootView.dismissProgressDialog();
                // Passes false and the file name, whereas a state-2 reply from the server passes
                // true and an order id.
                mRootView.checkInError(false,fileName);

            }
            @Override
            public void uploadPercent(int percent) {

            }
        });

    }

    //验证手机号
    private String checkState() {
        // Only the phone rules from check() apply here, because updateCheckState sends just the
        // phone number and the photo URL.
        String msg = "";
        //手机号非空校验
        if (TextUtils.isEmpty(mRootView.getPhoneNum())) {
            msg = "联系手机不能为空";
            return msg;
        }
        //手机号正确
        if (!StringUtils.isMobileNO(mRootView.getPhoneNum())) {
            msg = "请输入正确的手机号码";
            return msg;
        }
        return msg;
    }

    public void updateCheckState(String entryId) {
        String msg = checkState();
        if (!TextUtils.isEmpty(msg)) {
            mRootView.showToast(msg);
            return;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        CheckInEditBean checkInEditBean = new CheckInEditBean(mRootView.getPhoneNum(), mRootView.getPhotoUrl());
        // The looked-up URL is a template; for example, a template ending in {entryId} with
        // entryId 42 becomes one ending in 42.
        String url = HrefLinksDB.queryUrlByRel("dosser/update/entry_passenger").replace("{entryId}", entryId);
        mSubscription = workApi.updateCheckInInfo(url, checkInEditBean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_UPDATE_STATE, this, null));
    }

    public void editOrderState(String orderId, int state) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/check_in_order").replace("{id}", orderId);
        // state is sent in the request body and is also passed as the observer's extra object.
        mSubscription = workApi.editOrderState(url, new OrderEditStateBean(state)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_EDIT_ORDER_STATE, this, state));
    }

    @Override
    public void loadFail(String errorMsg, int requestType, Object data) {
        // Replies are ignored while mRootView is null.
        if (mRootView != null) {
            mRootView.dismissProgressDialog();
            if (requestType == TYPE_CHECK_IN) {
                // A failed check-in gets a tip dialog with a fail icon; the other request types
                // get only a toast.
                mRootView.showTipDialog(TYPE_CHECK_IN, "添加失败", errorMsg, R.mipmap.icon_fail);
            } else if (requestType == TYPE_UPDATE_STATE) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
            } else if (requestType == TYPE_CHECK_ORDER_IDNUM) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
            } else if (requestType == TYPE_EDIT_ORDER_STATE) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T data, int requestType, Object object) {
        if (mRootView != null) {
            mRootView.dismissProgressDialog();
            if (requestType == TYPE_CHECK_IN) {
                // The cast assumes that TYPE_CHECK_IN replies carry a CheckInBean payload.
                checkInSucc((BaseResponse<CheckInBean>) data);
            } else if (requestType == TYPE_UPDATE_STATE) {
                mRootView.dismissProgressDialog();
                mRootView.checkInSucc("修改成功");
            } else if (requestType == TYPE_CHECK_ORDER_IDNUM) {
                mRootView.dismissProgressDialog();
                checkOrderIdNumberSucc((BaseResponse<CheckOrderIdNumBean>) data);
            } else if (requestType == TYPE_EDIT_ORDER_STATE) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("退房成功，可继续办理入住");
            }
        }
    }

    private void checkOrderIdNumberSucc(BaseResponse<CheckOrderIdNumBean> data) {
        // Only a reply that is successful and not empty reaches the view; otherwise the dialog is
        // closed and the view gets no answer.
        if (data.isSuccess() && !data.isNull()) {
            CheckOrderIdNumBean bean = data.getBean(CheckOrderIdNumBean.class);
            mRootView.checkOrderIdNum(bean.isRepeated());
        } else {
            mRootView.dismissProgressDialog();
        }
    }

    /**
     * 入住返回成功
     *
     * @param data state (1成功)
     */
    private void checkInSucc(BaseResponse<CheckInBean> data) {
        mRootView.dismissProgressDialog();
        CheckInBean bean = data.getBean(CheckInBean.class);
        // State 1 stores the order id and reports success, state 2 reports an error with the order
        // id, and state 3 shows the server message when one is present. Any other state or a null
        // bean leads to no view call beyond closing the dialog.
        if (bean != null && bean.getState() == 1) {
            orderId = bean.getOrderId();
            mRootView.checkInSucc("添加成功");
        } else if (bean != null && bean.getState() == 2) {
            mRootView.checkInError(true, bean.getOrderId());
        } else if (bean != null && bean.getState() == 3) {
            if (!TextUtils.isEmpty(bean.getMessage())){
                mRootView.showTipDialog(TYPE_CHECK_IN, "添加失败", bean.getMessage(), R.mipmap.icon_fail);
            }
        }
    }
}
