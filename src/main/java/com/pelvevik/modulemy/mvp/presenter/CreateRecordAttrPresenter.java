/*
 * Validates a room record taken from the view and then either creates a new record or updates an
 * existing one. The choice depends on whether the record already has an id. check() reads the bean
 * and its attachment section and returns the first error message. submit only sends the request
 * when that message is empty. Both requests share one subscription and report back through
 * loadFail and loadSuccessBackData, keyed by the create or edit type tag.
 */
package com.pelvevik.modulemy.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.CreateRecordBean;
import com.pelvevik.modulemy.mvp.model.RecordAttrBean;
import com.pelvevik.modulemy.mvp.view.ICreateRecordAttrMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateRecordAttrPresenter extends BasePresenter<ICreateRecordAttrMvpView> implements OnDataCallbackListener {

    public static final int TYPE_CREATE_RECORD = 1;
    public static final int TYPE_EDIT_RECORD = 2;

    /**
     * Dagger sets this field after construction, so it is null inside the constructor.
     */
    @Inject
    MyApi myApi;
    private Subscription mSubscription;

    @Inject
    public CreateRecordAttrPresenter(ICreateRecordAttrMvpView rootView) {
        super(rootView);
    }

    /**
     * check() assigns this field, and submit reads it afterwards.
     */
    CreateRecordBean createRecordBean;

    public void submit() {
        String checkResult = check();
        if (!TextUtils.isEmpty(checkResult)) {
            mRootView.showToast(checkResult);
            return;
        }
        // Starting a new submit cancels any earlier create or edit that has not finished yet.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中");
        // An empty id sends a create to the create link. Otherwise the "{id}" placeholder in the
        // update link is replaced with the record's id, and an edit is sent.
        if (TextUtils.isEmpty(createRecordBean.getId())) {
            //创建房源
            String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_rooms");
            mSubscription = myApi.createRecored(url, createRecordBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_CREATE_RECORD, this, null));
        } else {
            //修改房源
            String url = HrefLinksDB.queryUrlByRel("dosser/update/lrs_rooms").replace("{id}", createRecordBean.getId());
            mSubscription = myApi.editRecored(url, createRecordBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_EDIT_RECORD, this, null));
        }

    }

    /**
     * The rules depend on the room property. When it is 1, only the property number is required.
     * Any other value requires the full owner (甲方) and renter (乙方) details plus a date order
     * check. Both branches require at least one certificate photo.
     */
    private String check() {
        createRecordBean = mRootView.getCreateRecordBean();
        RecordAttrBean recordAttrBean = createRecordBean.getAttachmentCreateDTO();
        if (createRecordBean.getRoomProperty() == 1) {
            if (TextUtils.isEmpty(recordAttrBean.getPropertyNumber())) {
                return "请输入证件编号";
            }
        } else {
            if (TextUtils.isEmpty(recordAttrBean.getOwnerName())) {
                return "请输入甲方姓名";
            }
            // The type code is checked for emptiness first, so the equals call below runs on a
            // non-empty value.
            if (TextUtils.isEmpty(recordAttrBean.getOwnerCertificateTypeCode())) {
                return "请选择甲方证件类型";
            }
            if (!recordAttrBean.getOwnerCertificateTypeCode().equals("其他")) {
                //证件类型为其他时，没有证件编号
                if (TextUtils.isEmpty(recordAttrBean.getOwnerCertificateNumber())) {
                    return "请输入甲方证件编号";
                }
            }

            if (TextUtils.isEmpty(recordAttrBean.getOwnerPhoneNumber())) {
                return "请输入甲方联系方式";
            }
            if (!StringUtils.isMobileNO(recordAttrBean.getOwnerPhoneNumber())) {
                return "请输入正确的手机号码";
            }
            if (TextUtils.isEmpty(recordAttrBean.getRenterName())) {
                return "请输入乙方姓名";
            }
            if (TextUtils.isEmpty(recordAttrBean.getRenterCertificateTypeCode())) {
                return "请选择乙方证件类型";
            }
            // As with the owner, a renter certificate type of "其他" skips the certificate-number
            // requirement.
            if (!recordAttrBean.getRenterCertificateTypeCode().equals("其他")) {
                if (TextUtils.isEmpty(recordAttrBean.getRenterCertificateNumber())) {
                    return "请输入乙方证件编号";
                }
            }

            if (TextUtils.isEmpty(recordAttrBean.getRenterPhoneNumber())) {
                return "请输入乙方联系方式";
            }
            if (!StringUtils.isMobileNO(recordAttrBean.getRenterPhoneNumber())) {
                return "请输入正确的手机号码";
            }

            //开始时间是否早于结束时间
            if (DateUtils.choiceDate(recordAttrBean.getEmployBeginDate(), recordAttrBean.getEmployEndDate()) == -1) {
                return "开始时间不能晚于结束时间";
            }
        }

        if (JListKit.isEmpty(recordAttrBean.getCerPic())) {
            return "请至少上传一张证件照片";
        }
        // The certificate photos are handed to the record bean only after every rule has passed. A
        // failed check leaves the bean's photos as they were.
        createRecordBean.addBizPhotos(recordAttrBean.getCerPic());
        return "";
    }


    @Override
    public void loadFail(String msg, int type, Object data) {
        if (mRootView != null) {
            // Create and edit failures are handled the same way: the dialog is dismissed and the
            // message is passed to the view.
            if (type == TYPE_CREATE_RECORD || type == TYPE_EDIT_RECORD) {
                mRootView.dismissProgressDialog();
                mRootView.createRecordFail(msg);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object data) {
        if (mRootView != null) {
            if (type == TYPE_CREATE_RECORD) {
                mRootView.dismissProgressDialog();
                submitSucc(response);
            }
            // Edit success is reported without looking at response.isSuccess, whereas create
            // success goes through submitSucc's checks.
            if (type == TYPE_EDIT_RECORD) {
                mRootView.dismissProgressDialog();
                mRootView.editRecordSucc();
            }

        }
    }


    /**
     * An unsuccessful or empty response ends here without telling the view anything. The dialog
     * has already been dismissed.
     */
    private void submitSucc(BaseResponse response) {
        if (!response.isSuccess() || response.isNull()) {
            return;
        }
        mRootView.createRecordSucc();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
