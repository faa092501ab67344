/*
 * Loads a room-occupancy calendar for a date range, plus a list of room types, through WorkApi. It
 * then turns the response into a grid for the view: one top title per date, one left title per
 * room, and one row of day cells per room. Requests run on the io scheduler and report back on the
 * main thread through BaseObserver. BaseObserver calls loadSuccessBackData or loadFail with the
 * postType given at subscribe time, and that code selects the handler. The grid is built from the
 * dates the view returns when the response arrives, not when it was sent.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.FutureStayinBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;
import com.pelvevik.modulework.mvp.model.futureStayin.FutureStayinListBean;
import com.pelvevik.modulework.mvp.model.futureStayin.LeftTitle;
import com.pelvevik.modulework.mvp.model.futureStayin.TopTitle;
import com.pelvevik.modulework.mvp.view.IFutureStayinMvpView;
import com.pelvevik.modulework.spUtil.RoomListSpUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FutureStayinPresenter extends BasePresenter<IFutureStayinMvpView> implements OnDataCallbackListener {
    /**
     * Request codes passed to BaseObserver and handed back to the callbacks; both list codes are
     * parsed the same way, but the refresh code also clears the list before filling it.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    public static final int GET_ROOM_TYPE_LIST=4;


    @Inject
    WorkApi workApi;

    /**
     * Holds the current list request; it is replaced on each readData call, so only the latest
     * subscription stays active.
     */
    private Subscription mSubscription;
    private Subscription mRoomTypescription;

    /**
     * Null until a room-type request succeeds; after that it starts with the "0" entry added in
     * getRoomTypeSucc.
     */
    List<RoomTypeBean> roomTypeBeanList;
    public List<RoomTypeBean> getRoomTypeBeanList() {
        return roomTypeBeanList;
    }

    @Inject
    public FutureStayinPresenter(IFutureStayinMvpView mRootView) {
        super(mRootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Starts a first load with the non-refresh code, so the view is cleared here rather than in
     * getListSuccess.
     */
    public void loadDate() {
        mRootView.showLoading();
        mRootView.clearRecyclerView();
        readData(POST_TYPE_READLIST);
    }


    /**
     * 请求数据
     */
    public void readData(final int postType) {
        // Unsubscribing the previous request keeps an older, slower response from overwriting the
        // newer one.
        if (null != mSubscription)
            mSubscription.unsubscribe();
        // The endpoint URL is looked up by its rel name in HrefLinksDB rather than fixed in code.
        String mUrl = HrefLinksDB.queryUrlByRel("dosser/index/room_check_v2_info");
        mSubscription = workApi.getFutureStayin(mUrl,mRootView.getBeginDate(),mRootView.getEndDate(),mRootView.getRoomTypes(),mRootView.getOrderState())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(postType, this, null));
    }

    public void loadRoomTypes(){
        if(null!=mRoomTypescription){
            mRoomTypescription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/index/lrs_room_type");
        mRoomTypescription = workApi.getRoomTypesList(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(GET_ROOM_TYPE_LIST, this, null));

    }

    @Override
    public void loadFail(String message, int postType, Object attach) {
        if (mRootView != null) {
            if (postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_REFRESH) {
                mRootView.showToast(message);
                mRootView.showLoadFail(message);
            }
            if(postType==GET_ROOM_TYPE_LIST){
                mRootView.showToast(message);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T data, int postType, Object attach) {
        if (mRootView != null) {
            switch (postType) {
                case POST_TYPE_READLIST:
                case POST_TYPE_READLIST_REFRESH:
                    if (mRootView != null) {
                        getListSuccess(data, postType);
                    }
                    break;
                case GET_ROOM_TYPE_LIST://获得房型列表
                    getRoomTypeSucc(data);
                    break;
            }
        }

    }

    /**
     * Prepends an entry with id "0" to the server list before handing the list to the view, so
     * that choice always comes first in the view's list.
     */
    private void getRoomTypeSucc(BaseResponse response){
        roomTypeBeanList = response.getList(RoomTypeBean.class);
        roomTypeBeanList.add(0,new RoomTypeBean("0","未配置"));
        if(!JListKit.isEmpty(roomTypeBeanList)){
            mRootView.loadRoomTypesSucc(roomTypeBeanList);
        }
    }

    private void getListSuccess(BaseResponse<FutureStayinBean> data, int postType) {
        FutureStayinBean futureStayinBean= data.getBean(FutureStayinBean.class);
        if (postType == POST_TYPE_READLIST_REFRESH) {
            mRootView.clearRecyclerView();
        }
        // An empty room list shows the no-data state and stops, so no titles or cells reach the
        // view.
        if (JListKit.isEmpty(futureStayinBean.getRooms())) {
            if (postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_REFRESH) {
                mRootView.showNoData();
            }
            return;
        }
        // The room list is cached only when neither an order-state filter nor a room-type filter
        // is set, so the saved list is the unfiltered one.
        if(JListKit.isEmpty(mRootView.getOrderState())&&JListKit.isEmpty(mRootView.getRoomTypes())){
            RoomListSpUtil.saveRoomList(mRootView.getContext(), JSON.toJSONString(futureStayinBean.getRooms()));
        }
        mRootView.showLoadSuccess();
        getFutureRooms(futureStayinBean);
    }

    /**
     * Each room entry is cast both to LeftTitle and to FutureStayinListBean, so rooms must be of a
     * type that is both; index i of leftTitles and of cellLists describes the same room.
     */
    private void getFutureRooms(FutureStayinBean futureStayinBean){
        List<LeftTitle> leftTitles = new ArrayList<>();
        List<List<RoomListBean>> cellLists = new ArrayList<>();
        for(int i=0;i<futureStayinBean.getRooms().size();i++){
            leftTitles.add((LeftTitle) futureStayinBean.getRooms().get(i));

            List<RoomListBean> list = getCellList((FutureStayinListBean) futureStayinBean.getRooms().get(i));//业务核心代码

            cellLists.add(list);
        }
        mRootView.showLoadSuccess();
        mRootView.getRoomFutureSucc(getTopTileList(futureStayinBean.getRoomCount(),futureStayinBean.getRooms().size()),leftTitles,cellLists);
    }

    /**
     * 顶部标题
     */
    private List<TopTitle> getTopTileList(List<FutureStayinBean.RoomCountBean> roomCount,int allCount){
        // Each date gets a TopTitle starting at allCount, the number of rooms, and the first
        // roomCount entry with the same day replaces that count. Example: three dates, 10 rooms
        // and a single count of 4 for the second date give 10, 4, 10.
        List<String> date = DateUtils.getBetweenDates(mRootView.getBeginDate(),mRootView.getEndDate());
        List<TopTitle> topTitleList = new ArrayList<>();
        for(int i=0;i<date.size();i++){
            topTitleList.add(new TopTitle(allCount,date.get(i)));//先new出来，等下面的循环进行赋值
            for(int j=0;j<roomCount.size();j++){
                if(DateUtils.timeIsEqual(topTitleList.get(i).getDate(),roomCount.get(j).getDay())){
                    topTitleList.get(i).setCount(roomCount.get(j).getCount());
                    break;
                }
            }
        }
        return topTitleList;
    }


    /**
     * Builds one room's row with one entry per day cell. Each stay is repeated for the days it
     * covers, and gaps before, between and after stays are filled with placeholder beans of
     * orderState -1. startTime is a cursor moved past each stay's checkout, and stays are used in
     * list order.
     */
    private  List<RoomListBean> getCellList(FutureStayinListBean roomInfoAllBean){
        List<RoomListBean> stayList = new ArrayList<>();
        String startTime= mRootView.getBeginDate();//开始查询的时间
        // endTime is the begin date moved forward by the number of dates in the range, which is
        // the end of the last column.
        String endTime = DateUtils.getNextDayTime(startTime,DateUtils.getBetweenDates(mRootView.getBeginDate(),mRootView.getEndDate()).size());//开始查询的时间+天数
        // A room without stays gets a single placeholder from begin to endTime, repeated once per
        // day of that span.
        if(JListKit.isEmpty(roomInfoAllBean.getStayList())){//这个房间在这个住宿状态的list为空
            List<RoomListBean>   tempList = getStayListByStay(getStayListBeanByFuture(roomInfoAllBean,startTime,endTime),-1);
            stayList.addAll(tempList);
            return stayList;
        }
        startTime = mRootView.getBeginDate();
        for(int i=0;i<roomInfoAllBean.getStayList().size();i++){
            RoomListBean staying =(RoomListBean) roomInfoAllBean.getStayList().get(i);
            staying.setPlaceName(roomInfoAllBean.getPlaceName());
            // choiceTime compares the stay's entry with the cursor. A result of 0 adds the whole
            // stay, 1 counts only the days from the cursor to checkout, and -1 first fills the gap
            // from the cursor to the entry with a placeholder and then adds the stay. Any other
            // result adds nothing for this stay.
            int rId =DateUtils.choiceTime(staying.getEnterDate(),startTime);
            if(rId==0){
                List<RoomListBean>   tempList = getStayListByStay(staying,-1);
                stayList.addAll(tempList);
            }else if(rId==1){
                int day = DateUtils.getTwoDateInterval(startTime,staying.getCheckOutDate());
                List<RoomListBean>   tempList = getStayListByStay(staying,day);
                stayList.addAll(tempList);
            }else if(rId==-1){
                List<RoomListBean>   tempList = getStayListByStay(getStayListBeanByFuture(roomInfoAllBean,startTime,DateUtils.getNextDayTime(staying.getEnterDate(),0)),-1);
                stayList.addAll(tempList);
                List<RoomListBean>   tempList2 = getStayListByStay(staying,-1);
                stayList.addAll(tempList2);
            }
            // A stay that enters and leaves on the same calendar day moves the cursor to 00:00:00
            // of the next day; otherwise the cursor moves to the checkout time via getNextDayTime
            // with 0.
            if(DateUtils.getYMDTimeStr(staying.getEnterDate()).equals(DateUtils.getYMDTimeStr(staying.getCheckOutDate()))){
                startTime = DateUtils.getNextDayDate(DateUtils.getYMDTimeStr(staying.getCheckOutDate()),1) +" 00:00:00";
            }else{
                startTime = DateUtils.getNextDayTime(staying.getCheckOutDate(),0);
            }
        }
        // If choiceTimeIsRight accepts the cursor against endTime, the days remaining after the
        // last stay are filled with one placeholder.
        if(DateUtils.choiceTimeIsRight(0,startTime,endTime)){
            List<RoomListBean>   tempList = getStayListByStay(getStayListBeanByFuture(roomInfoAllBean,DateUtils.getNextDayTime(startTime,0),endTime),-1);//房态;
            stayList.addAll(tempList);
        }
        return stayList;
    }

    /**
     * Builds the placeholder for days without a stay: orderState -1 marks it, and room id, place
     * name and type are copied from the room so the cell still shows which room it belongs to.
     */
    private   RoomListBean getStayListBeanByFuture(FutureStayinListBean futureStayinBean,String st,String et){
        RoomListBean roomListBean = new RoomListBean();
        roomListBean.setRoomId(futureStayinBean.getRoomId());
        roomListBean.setEnterDate(st);
        roomListBean.setCheckOutDate(et);
        roomListBean.setOrderState(-1);//房态;
        roomListBean.setPlaceName(futureStayinBean.getPlaceName());
        roomListBean.setRoomType(futureStayinBean.getRoomType());//房型名称;

        return roomListBean;
    }

    /**
     * Repeats the same bean instance day times, so every cell of a stay shares one object. A day
     * of -1 means use the interval between entry and checkout; for example, an interval of 3 gives
     * three references, and zero or a negative count gives an empty list.
     */
    private  List<RoomListBean> getStayListByStay(RoomListBean staying,int day){
        List<RoomListBean> stayList =new ArrayList<>();
        if(day==-1){
            day = DateUtils.getTwoDateInterval( staying.getEnterDate(),staying.getCheckOutDate());//算出入住、退房间隔天数
        }
        for(int j=0;j<day;j++){
            stayList.add(staying);
        }
        return stayList;
    }

}
