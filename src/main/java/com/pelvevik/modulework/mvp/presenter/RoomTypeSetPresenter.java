/*
 * Drives a screen that lists rooms and reassigns their room types in batch. It reads the room list
 * filtered by the view's selected types, reads the available room types, and sends a batch type
 * update. Each request runs on the io scheduler and reports back on the main thread through
 * loadFail or loadSuccessBackData, which pass the result to the view according to the postType
 * tag. Each kind of request keeps its own Subscription, so repeating one call unsubscribes only
 * its own earlier request.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.RoomSetTypeBean;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;
import com.pelvevik.modulework.mvp.model.UpdateRoomsTypeBean;
import com.pelvevik.modulework.mvp.view.IRoomTypeSetMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomTypeSetPresenter extends BasePresenter<IRoomTypeSetMvpView> implements OnDataCallbackListener{
    /**
     * Filled in after construction by field injection, and every request method depends on it
     * being set.
     */
    @Inject
    WorkApi workApi;

    //读取post typ
    public static  final  int POST_TYPE_READLIST = 1;
    /**
     * Tags for the room-list read. The refresh tag also clears the old rows on success and stops
     * the refresh indicator on failure.
     */
    public static final int POST_TYPE_READLIST_REFRESH = 3;

    /**
     * Tags for the room-type read and the batch update. The callbacks compare postType against
     * these same values.
     */
    public static final  int GET_ROOM_TYPE_LIST = 4;
    public static final int SET_ROOMS_TYPE = 5;

    /**
     * One Subscription per request kind, so reloading the list does not drop a pending type read
     * or update.
     */
    private Subscription mSubscription;
    private Subscription mUpdatescription;
    private Subscription mRoomTypescription;


    @Inject
    public RoomTypeSetPresenter(IRoomTypeSetMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Starts a first load by showing the loader and emptying the list before reading, so no stale
     * rows remain whether the result has data or is empty.
     */
    public void loadDate() {
        mRootView.showLoading();
        mRootView.clearRecyclerView();
        readData(POST_TYPE_READLIST);
    }

    /**
     * postType selects how the result is applied: POST_TYPE_READLIST leaves clearing to loadDate,
     * while POST_TYPE_READLIST_REFRESH clears inside getListSuccess.
     */
    public void readData(int postType) {
        // Unsubscribes the previous read so that its late response cannot overwrite the newer one.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }


        String url = HrefLinksDB.queryUrlByRel("dosser/index/lrs_rooms");

        // The room types come from the view at call time, and the other arguments are fixed.
        // subscribeOn moves the call onto the io scheduler, and observeOn delivers the callback on
        // the main thread, where the view is updated.
        mSubscription = workApi.getRoomList(url, 1, 9999, 5,
                mRootView.getRoomTypes())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(postType,this,null));

    }

    /**
     * 批量更换房间类型
     * @param updateRoomsTypeBean
     */
    public void updateRoomsType(UpdateRoomsTypeBean updateRoomsTypeBean) {
        // Unsubscribes a pending batch update before sending a new one, so only the latest result
        // reaches setRoomdTypeState.
        if (mUpdatescription != null) {
            mUpdatescription.unsubscribe();
        }


        String url = HrefLinksDB.queryUrlByRel("dosser/patch/lrs_room_batch_update");

        mUpdatescription = workApi.setRoomsType(url,updateRoomsTypeBean)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(SET_ROOMS_TYPE,this,null));

    }

    /**
     * 获取房间类型列表
     */
    public void loadRoomTypes() {
        // Only the latest room-type read reports back; any earlier pending read is unsubscribed.
        if (mRoomTypescription != null) {
            mRoomTypescription.unsubscribe();
        }


        String url = HrefLinksDB.queryUrlByRel("dosser/index/lrs_room_type");

        mRoomTypescription = workApi.getRoomTypesList(url)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(GET_ROOM_TYPE_LIST, this, null));

    }




    @Override
    public void loadFail(String error, int postType, Object object) {
        // With no view attached, the error is dropped.
        if(mRootView != null){
            if(postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_REFRESH){//获取列表
                    // Only a pull-to-refresh has an indicator to stop; a first load reports the
                    // failure through showLoadFail.
                    if(postType == POST_TYPE_READLIST_REFRESH){
                        mRootView.setRefreshFalse();
                    }
                mRootView.showToast(error);
                mRootView.showLoadFail(error);

            } else if(postType == GET_ROOM_TYPE_LIST ){//获取房间类型
                mRootView.showToast(error);
            }else if(postType ==SET_ROOMS_TYPE){//修改房间类型
                // Passes the error text to the view with a false flag.
                mRootView.setRoomdTypeState(false,error);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int postType, Object object) {
        if(mRootView != null){
            if(postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_REFRESH){//获取列表
                    // Both read tags stop the refresh indicator on success, whereas the failure
                    // path does so only for a refresh.
                    mRootView.setRefreshFalse();

                getListSuccess(t,postType);

            }else if(postType == GET_ROOM_TYPE_LIST ){//获取房间类型
                getRoomTypeSucc(t);
            }else if(postType == SET_ROOMS_TYPE){//修改房间类型

                mRootView.setRoomdTypeState(true,"设置成功");
            }
        }
    }

    private void getListSuccess(BaseResponse t,int postType) {

        // getList parses the response into RoomSetTypeBean items, and the cast relies on that
        // element type.
        List<RoomSetTypeBean> listDataList = (List<RoomSetTypeBean>) t.getList(RoomSetTypeBean.class);


        // A refresh clears the old rows only after new data has arrived, so a failed refresh keeps
        // the rows already shown.
        if(postType == POST_TYPE_READLIST_REFRESH){
            mRootView.clearRecyclerView();
        }

        // An empty result shows the no-data state. The inner check always holds here, because only
        // the read tags lead to this method.
        if (JListKit.isEmpty(listDataList)) {
            
            
            if(postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_REFRESH){//获取列表
                
                mRootView.showNoData();
            }
            
        } else {
            mRootView.showLoadSuccess();

            mRootView.loadDataSucc(listDataList);

        }
    }

    /**
     * Builds the list for the type picker with a placeholder entry of id "0" at the front.
     */
    private void getRoomTypeSucc(BaseResponse t){
        List<RoomTypeBean> roomTypeBeans = ( List<RoomTypeBean>)t
                .getList(RoomTypeBean.class);
        // An empty list gets the placeholder appended, and a non-empty list gets it inserted at
        // index 0; both put it first. For example, [A, B] becomes [placeholder, A, B].
        if(JListKit.isEmpty(roomTypeBeans)){
            roomTypeBeans.add(new RoomTypeBean("0","未配置"));
        }else{
            roomTypeBeans.add(0,new RoomTypeBean("0","未配置"));
        }

        mRootView.loadRoomTypesSucc(roomTypeBeans);
    }
}
