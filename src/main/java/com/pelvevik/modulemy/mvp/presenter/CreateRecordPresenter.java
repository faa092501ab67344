/*
 * Handles two tasks for the room-record screen: uploading a floor-plan picture with UploadFileOSS,
 * and checking a room name against the server. Upload progress and the resulting file path go
 * straight to the view from the upload listener. The name check runs on the IO scheduler and comes
 * back on the main thread. Its result then reaches the view through loadSuccessBackData.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.listenser.OnUploadOssCallbackListener;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.UploadFileOSS;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.VerifyRoomNameBean;
import com.pelvevik.modulemy.mvp.view.ICreateRecordMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateRecordPresenter extends BasePresenter<ICreateRecordMvpView> implements OnDataCallbackListener {

    /**
     * TYPE_UPLOAD_PIC tags the upload call, while TYPE_VERIFY_ROOME_NAME tags the name-check
     * observer. Only the verify tag is tested in loadSuccessBackData.
     */
    public static final int TYPE_UPLOAD_PIC = 1;
    public static final int TYPE_VERIFY_ROOME_NAME = 2;
    @Inject
    MyApi myApi;
    private Subscription mSubscription;


    @Inject
    public CreateRecordPresenter(ICreateRecordMvpView rootView) {
        super(rootView);
    }


    /**
     * Reports progress percentages and then the uploaded file path to the view. Neither goes
     * through the subscription field, so this upload is not cancelled by verifyRoomName.
     */
    public void uploadPlanPic(String path){
        UploadFileOSS.upladFileOSS(mRootView.getContext(), path, TYPE_UPLOAD_PIC, null, new OnUploadOssCallbackListener() {
            @Override
            public void uploadSuccessBackData(int resultType, String filePath, String fileName, Object data) {
                mRootView.uploadRoomPlanSucc(filePath);
            }

            @Override
            public void uploadPercent(int percent) {
                mRootView.uploadPercent(percent);
            }

            @Override
            public void uploadFail(String resultCode, String msg) {

            }
        });
    }




    /**
     * The view's current room id is sent along with the name. A new check unsubscribes any check
     * still pending, so only the latest name's result is delivered.
     */
    public void verifyRoomName(String roomName) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/show/room_verify_repetition");
        mSubscription = myApi.verifyRoomName(url, mRootView.getRoomId(), roomName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_VERIFY_ROOME_NAME, this, null));
    }

    @Override
    public void loadFail(String msg, int type, Object data) {
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object data) {
        // Responses carrying any other type tag are ignored.
        if (mRootView != null && type == TYPE_VERIFY_ROOME_NAME) {
            verifyRoomeNameSucc(response);
        }
    }

    /**
     * An unsuccessful or empty response returns without a view callback. Otherwise the body is
     * read as a VerifyRoomNameBean and passed on.
     */
    private void verifyRoomeNameSucc(BaseResponse<VerifyRoomNameBean> response) {
        if (!response.isSuccess() || response.isNull()) {
            return;
        }
        VerifyRoomNameBean verifyRoomNameBean = response.getBean(VerifyRoomNameBean.class);
        mRootView.verifyRoomNameSucc(verifyRoomNameBean);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
