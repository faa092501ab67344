/*
 * Feeds an ExcelPanel grid of future room occupancy. Column headers come from TopTitle dates, row
 * headers from LeftTitle rooms, and each cell from a RoomListBean looked up by row and column.
 * Cell binding compares each cell with its left and right neighbours in the same row, so
 * consecutive days of one order join into a single bar with rounded ends and show their text only
 * on the first day. Cell taps go to the RoomItemClick callback, and taps on the two top-left
 * labels go to the shared OnClickListener. Colours and pixel margins are resolved once in the
 * constructor and reused on every bind.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.enums.OrderSourceEnum;
import com.pelvevik.modulework.mvp.model.enums.OrderStateEnum;
import com.pelvevik.modulework.mvp.model.futureStayin.LeftTitle;
import com.pelvevik.modulework.mvp.model.futureStayin.TopTitle;
import com.pelvevik.modulework.ui.fragment.FutureStayinFragment;
import com.zhy.autolayout.utils.AutoUtils;

public class FutureStayinAdapter extends BaseExcelPanelAdapter<TopTitle, LeftTitle, RoomListBean> {

    private Context context;
    /**
     * Receives the row, column and bean of a tapped cell, from both the empty-room and the
     * occupied layout.
     */
    private FutureStayinFragment.RoomItemClick roomItemClick;


    /**
     * Resolved once from resources; color_black holds the gray_505257 colour and fills the middle
     * cells of a state 1 bar.
     */
    int color_black,color_white, color_yellow;


    /**
     * Pixel margins used at the open ends of an order bar. Cell binding uses 0 for a side that
     * joins its neighbour and then compares against these exact values to find which end a cell is
     * at, so they must differ from 0 for the shapes to be told apart.
     */
    int leftMargin,rightMargin,topMargin,bottomMargin;

    /**
     * Shared by both top-left labels in onCreateTopLeftView.
     */
    private View.OnClickListener onClickListener;

    public FutureStayinAdapter(Context context, FutureStayinFragment.RoomItemClick roomItemClick, View.OnClickListener onClickListener) {
        super(context);
        this.context = context;
        this.roomItemClick = roomItemClick;
        this.onClickListener = onClickListener;

        color_yellow= ColorUtils.getColorFromValueXml(context, R.color.color_yellow);
        color_black=ColorUtils.getColorFromValueXml(context, R.color.color_gray_505257);
        color_white=ColorUtils.getColorFromValueXml(context,  com.pelvevik.modulebase.R.color.common_white);

        // Each dimension is read in pixels and then scaled by AutoUtils. Left and top share one
        // dimension, and right and bottom share another.
        leftMargin= AutoUtils.getPercentWidthSize(context.getResources().getDimensionPixelSize(R.dimen.room_status_margin));
        rightMargin=AutoUtils.getPercentWidthSize(context.getResources().getDimensionPixelSize(R.dimen.room_status_margin_right));
        topMargin=AutoUtils.getPercentWidthSize(context.getResources().getDimensionPixelSize(R.dimen.room_status_margin));
        bottomMargin=AutoUtils.getPercentWidthSize(context.getResources().getDimensionPixelSize(R.dimen.room_status_margin_right));
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_top_header_item, parent, false);

        return new TopHolder(view);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TopTitle TopTitle = getTopItem(position);
        if (holder != null && holder instanceof TopHolder && TopTitle != null) {
            final TopHolder topHolder = (TopHolder) holder;
            String text44 = TopTitle.getDate();
            // Only the column whose date string equals today's date from DateUtils shows the
            // marker line. INVISIBLE rather than GONE keeps the space, so every header has the
            // same layout.
            if (text44.equals(DateUtils.getNowDateYMD())) {
                topHolder.viewLine.setVisibility(View.VISIBLE);
            } else {
                topHolder.viewLine.setVisibility(View.INVISIBLE);
            }
            topHolder.roomDate.setText(TopTitle.getDate());
            topHolder.availableRoomCount.setText(TopTitle.getAvailableRoomCountStr());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_left_header_item, parent, false);

        return new LeftHolder(view);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LeftTitle leftTitle = getLeftItem(position);
        if (holder != null && holder instanceof LeftHolder && leftTitle != null) {
            final LeftHolder leftHolder = (LeftHolder) holder;
            leftHolder.roomNumberLabel.setText(leftTitle.getPlaceName());
            leftHolder.roomTypeLabel.setText(leftTitle.getRoomType());
            ViewGroup.LayoutParams layoutParams=  leftHolder.root.getLayoutParams();
            leftHolder.root.setLayoutParams(layoutParams);
        }
    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated with a null root, so the XML layout attributes of the root are not turned into
        // layout params here.
        View view = LayoutInflater.from(context).inflate(R.layout.room_status_top_left_view, null);
        // Both labels report to the one listener, which receives the clicked view and must tell
        // the two apart by it.
        view.findViewById(R.id.tv_date_topleft).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_room_topleft).setOnClickListener(onClickListener);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_normal_cell, parent, false);
        return new CellHolder(view);

    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, final int verticalPosition, final int horizontalPosition) {
        // Fetches the cell being bound plus its neighbours on either side in the same row. The
        // neighbours decide where the order bar's ends fall.
        RoomListBean stayListBean = getMajorItem(verticalPosition, horizontalPosition);
        // These locals shadow the margin fields. A value of 0 means the bar joins the neighbouring
        // cell on that side, and the field value means the bar ends there. The top margin is
        // applied in every case.
        int topmargin=topMargin;
        int leftMargin=0;
        int rightMargin=0;


        RoomListBean stayListBean0=null;
        // Neighbour lookups are skipped at column 0 and at the last index of topData. The
        // neighbour then stays null, which counts as a bar end.
        if(horizontalPosition>0) {
            stayListBean0 = getMajorItem(verticalPosition, horizontalPosition-1);
        }
        RoomListBean stayListBean00=null;
        if(horizontalPosition<topData.size()-1) {
            stayListBean00 = getMajorItem(verticalPosition, horizontalPosition+1);
        }


        if (holder != null && holder instanceof CellHolder && stayListBean != null) {

            CellHolder cellHolder = (CellHolder) holder;
            TopTitle topTitle = getTopItem(horizontalPosition);
            // When bg_shape is -1, tvState gets the plain colour bg_right instead of a drawable.
            // When bg_left is -1, llCheckinRoom gets a white background. Order states other than 0
            // and 1 keep these defaults.
            int bg_shape=-1;
            int bg_right=Color.WHITE;
            int bg_left=-1;

            // Listeners are set again on each bind, so a recycled holder reports its current row,
            // column and bean.
            cellHolder.llCheckinRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    roomItemClick.onRoomItemClick(verticalPosition, horizontalPosition, stayListBean);
                }
            });
            cellHolder.llEmptyRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    roomItemClick.onRoomItemClick(verticalPosition, horizontalPosition, stayListBean);
                }
            });


            // Order state -1 shows the empty-room layout. Its left and right margins stay 0.
            if (stayListBean.getOrderState() == -1) {
                cellHolder.llEmptyRoom.setVisibility(View.VISIBLE);
                cellHolder.llCheckinRoom.setVisibility(View.GONE);
                // The add icon is hidden when DateUtils.choiceDate returns 1 for the column date
                // compared with today. It is shown otherwise, including when there is no top
                // title.
                if (topTitle != null && DateUtils.choiceDate(topTitle.getDate(), DateUtils.getNowDateYMD()) == 1) {
                    cellHolder.imgAdd.setVisibility(View.INVISIBLE);
                } else {
                    cellHolder.imgAdd.setVisibility(View.VISIBLE);
                }




            }else{
                cellHolder.llEmptyRoom.setVisibility(View.GONE);
                cellHolder.llCheckinRoom.setVisibility(View.VISIBLE);

                // A side gets the end margin when there is no neighbour there, or when the
                // neighbour has a different order state or order id. Example: one order over
                // columns 2 to 4 gives column 2 only a left margin, column 3 none, and column 4
                // only a right margin; a one-day order gets both.
                if(stayListBean0==null){
                    leftMargin=this.leftMargin;
                }else {
                    if(stayListBean0.getOrderState() != stayListBean.getOrderState() ||!stayListBean0.getOrderId().equals(stayListBean.getOrderId())) {
                        leftMargin=this.leftMargin;
                    }
                }
                if(stayListBean00==null){
                    rightMargin=this.rightMargin;
                }else {
                    if(stayListBean00.getOrderState() != stayListBean.getOrderState() || !stayListBean00.getOrderId().equals(stayListBean.getOrderId())) {
                        rightMargin=this.rightMargin;
                    }
                }
                // The drawable follows the cell's place in the bar. No margins is a middle cell
                // drawn with flat colours, right margin only is the last day with a top-right
                // shape, left margin only is the first day with a top-left shape, and both margins
                // is a single day with a top shape. State 0 repeats this with the yellow set.
                if (stayListBean.getOrderState() == 1) {
                    if(leftMargin==0&&rightMargin==0){
                        bg_shape=-1;
                        bg_right=color_black;
                        bg_left=color_white;
                    }else{
                        if(leftMargin==0&&rightMargin==this.rightMargin){

                            bg_shape=R.drawable.bg_gray505257_topright_shape_12;
                            bg_left= R.drawable.bg_white_right_12;
                        }else  if(leftMargin==this.leftMargin && rightMargin==0){
                            bg_shape=R.drawable.bg_gray505257_topleft_shape_12;
                            bg_left= R.drawable.bg_white_left_12;
                        }else{
                            bg_shape=R.drawable.bg_gray505257_top_shape_12;
                            bg_left= com.pelvevik.modulebase.R.drawable.bg_writh_12;
                        }
                    }
                }else if (stayListBean.getOrderState() == 0) {
                    if(leftMargin==0&&rightMargin==0){
                        bg_shape=-1;
                        bg_right=color_yellow;
                        bg_left=color_white;
                    }else{
                        if(leftMargin==0&&rightMargin==this.rightMargin){
                            bg_shape=R.drawable.bg_yellowf3b467_topright_shape_12;
                            bg_left= R.drawable.bg_white_right_12;
                        }else  if(leftMargin==this.leftMargin && rightMargin==0){
                            bg_shape=R.drawable.bg_yellowf3b467_topleft_shape_12;
                            bg_left= R.drawable.bg_white_left_12;
                        }else{
                            bg_shape=R.drawable.bg_yellowf3b467_top_shape_12;
                            bg_left= com.pelvevik.modulebase.R.drawable.bg_writh_12;
                        }
                    }
                }


                cellHolder.tvGuestNames.setText(stayListBean.getCheckInNameFrist());
                cellHolder.tvState.setText(OrderStateEnum.getNameByIndex(stayListBean.getOrderState()));
                cellHolder.tvManCount.setText(stayListBean.getMaleCount() + "");
                cellHolder.tvWomanCount.setText(stayListBean.getFemaleCount() + "");
                cellHolder.tvSource.setText(OrderSourceEnum.getNameByIndex(stayListBean.getOrderResource()) + "");


                // Only the first day of a bar, where the left margin is set, shows the guest name,
                // counts, source and icons. Later cells clear the state text and hide the rest, so
                // the details appear once per order.
                if (leftMargin==0) {
                    cellHolder.tvState.setText("");
                    cellHolder.tvGuestNames.setVisibility(View.GONE);
                    cellHolder.tvManCount.setVisibility(View.GONE);
                    cellHolder.tvWomanCount.setVisibility(View.GONE);
                    cellHolder.tvSource.setVisibility(View.GONE);
                    cellHolder.imgMan.setVisibility(View.GONE);
                    cellHolder.imgWoman.setVisibility(View.GONE);
                } else {
                    cellHolder.tvState.setText(OrderStateEnum.getNameByIndex(stayListBean.getOrderState()));
                    cellHolder.tvGuestNames.setText(stayListBean.getCheckInNameFrist());
                    cellHolder.tvManCount.setText(stayListBean.getMaleCount() + "");
                    cellHolder.tvWomanCount.setText(stayListBean.getFemaleCount() + "");
                    cellHolder.tvSource.setText(OrderSourceEnum.getNameByIndex(stayListBean.getOrderResource()) + "");

                    cellHolder.tvGuestNames.setVisibility(View.VISIBLE);
                    cellHolder.tvManCount.setVisibility(View.VISIBLE);
                    cellHolder.tvWomanCount.setVisibility(View.VISIBLE);
                    cellHolder.tvSource.setVisibility(View.VISIBLE);
                    cellHolder.imgMan.setVisibility(View.VISIBLE);
                    cellHolder.imgWoman.setVisibility(View.VISIBLE);
                }

                if(bg_shape!=-1){
                    cellHolder.tvState.setBackgroundResource(bg_shape);
                }else{
                    cellHolder.tvState.setBackgroundColor(bg_right);
                }
                if(bg_left!=-1){
                    cellHolder.llCheckinRoom.setBackgroundResource(bg_left);
                }else{
                    cellHolder.llCheckinRoom.setBackgroundColor(Color.WHITE);
                }
                // The text is yellow only for the state whose index matches
                // OrderStateEnum.checking, and white for every other state.
                if(stayListBean.getOrderState()== OrderStateEnum.checking.getIndex()){
                    cellHolder.tvState.setTextColor(color_yellow);
                }else{
                    cellHolder.tvState.setTextColor(color_white);
                }
            }
            // New MATCH_PARENT params are built on every bind, including empty cells, so margins
            // from a recycled occupied cell never carry over. The bottom margin is always 0.
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            //设置Margin
            params.setMargins(leftMargin, topmargin, rightMargin, 0);
            cellHolder.llCheckinRoom.setLayoutParams(params);
        }
    }




    static class TopHolder extends RecyclerView.ViewHolder {
        public final TextView roomDate;
        public final TextView availableRoomCount;
        public final View viewLine;

        public TopHolder(View itemView) {
            super(itemView);
            roomDate = itemView.findViewById(R.id.data_label);
            availableRoomCount = itemView.findViewById(R.id.available_room_count);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }

    static class LeftHolder extends RecyclerView.ViewHolder {
        public final TextView roomNumberLabel, roomTypeLabel;
        public final View root;

        public LeftHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            roomNumberLabel = itemView.findViewById(R.id.room_number_label);
            roomTypeLabel = itemView.findViewById(R.id.room_type_label);
        }
    }

    /**
     * Holds the views of one cell. llCheckinRoom and llEmptyRoom are alternatives, and each bind
     * makes exactly one of them visible.
     */
    static class CellHolder extends RecyclerView.ViewHolder {
        LinearLayout llCheckinRoom, llEmptyRoom;
        TextView tvState, tvGuestNames, tvManCount, tvWomanCount, tvSource;
        ImageView imgMan, imgWoman, imgAdd;

        public CellHolder(View itemView) {
            super(itemView);
            llCheckinRoom = itemView.findViewById(R.id.ll_checkin_room);
            llEmptyRoom = itemView.findViewById(R.id.ll_empty_room);
            tvState = itemView.findViewById(R.id.tv_state);
            tvGuestNames = itemView.findViewById(R.id.tv_guest_names);
            tvManCount = itemView.findViewById(R.id.tv_man_count);
            tvWomanCount = itemView.findViewById(R.id.tv_woman_count);
            tvSource = itemView.findViewById(R.id.tv_source);
            imgMan = itemView.findViewById(R.id.img_man);
            imgWoman = itemView.findViewById(R.id.img_woman);
            imgAdd = itemView.findViewById(R.id.img_add);
        }
    }
}
