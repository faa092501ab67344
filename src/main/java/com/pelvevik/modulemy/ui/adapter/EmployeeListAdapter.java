/*
 * Lists employees with photo, name, role, age, gender, entry date and job-state label, plus a set
 * of action buttons on each row. Which buttons are visible depends on two inputs read on every
 * bind: the employee's job state and the logged-in role. Each button reports to one
 * OnOptionClickListener with the row position and a fixed label string, and the caller branches on
 * that label. The only tap handled inside the adapter is on the photo, which opens a large-image
 * screen.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulelogin.mvp.model.enums.LoginRoleEnum;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.mvp.model.enums.EmployeeRoleEnum;

import java.util.List;

/**
 * 员工列表适配器
 */

public class EmployeeListAdapter extends BaseRecyclerAdapter<EmployeeBean> {


    /**
     * Receives every button tap. The label strings passed to it are the only way the caller tells
     * the actions apart, so changing a label here must be matched in the caller.
     */
    OnOptionClickListener mListener;


    /**
     * position is the adapter index at bind time. optionName is one of the literal labels used in
     * bindData: "电话", "授权", "编辑", "离职", "入职" or "详情".
     */
    public interface OnOptionClickListener {
        void onOptionClick(int position, String optionName);
    }

    ImageLoader imageLoader;

    public EmployeeListAdapter(Context context, List<EmployeeBean> items,
                               OnOptionClickListener mListener,
                               ImageLoader imageLoader

    ) {
        super(context, items);
        this.mListener = mListener;
        this.imageLoader = imageLoader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.myinfo_employee_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        EmployeeBean employeeBean = mItems.get(position);
        // Only a job state of 0 takes the first branch; any other value falls into the else
        // branch. The first branch shows "在职" in yellow on a dark shape and shows llMackCard and
        // llLeaveOffice while hiding llInOffice. The else branch shows "离职" in gray and reverses
        // those three visibilities.
        if (employeeBean.getJobState() == 0) {

            holder.tvState.setText("在职");
            holder.tvState.setBackgroundResource(R.drawable.bg_black_shape_4);
            holder.tvState.setTextColor(ColorUtils.getColorFromValueXml(mContext,R.color.color_yellow));

            holder.llMackCard.setVisibility(View.VISIBLE);
            holder.llLeaveOffice.setVisibility(View.VISIBLE);
            holder.llInOffice.setVisibility(View.GONE);
        } else {
            holder.tvState.setText("离职");
            holder.tvState.setBackgroundResource(R.drawable.bg_gray_f6f6f7_shape_4);
            holder.tvState.setTextColor(ColorUtils.getColorFromValueXml(mContext,R.color.gray_hint));

            holder.llMackCard.setVisibility(View.GONE);
            holder.llLeaveOffice.setVisibility(View.GONE);
            holder.llInOffice.setVisibility(View.VISIBLE);
        }




        // 员工版不显示底部按钮，仅本人可授权
        if(UserAccountInfoUtil.getLoginRole(mContext) == LoginRoleEnum.ROLE_EMPLOYEE.getIndex()){
            // This block runs after the job-state block and overrides it for the employee role.
            // llMackCard, llLeaveOffice and llEdit are hidden whatever the job state, and
            // llMackCard comes back only on the row whose bean reports isSelf. llInOffice is not
            // touched here, so it still follows the job state.
            holder.llMackCard.setVisibility(View.GONE);
            holder.llLeaveOffice.setVisibility(View.GONE);
            holder.llEdit.setVisibility(View.GONE);

            if (employeeBean.isSelf()){
                holder.llMackCard.setVisibility(View.VISIBLE);
            }
        }

        // The role name is looked up from the numeric role type through EmployeeRoleEnum; age,
        // gender and entry date come from the bean as ready-made strings.
        holder.tvEmpoyeePost.setText(EmployeeRoleEnum.getNameByIndex(employeeBean.getRoleType()));
        holder.tvEmployeeAge.setText(employeeBean.getAgeStr());
        holder.tvEmployeeGender.setText(employeeBean.getGenderNameStr());

        holder.tvTime.setText(employeeBean.getEnterDateAtStr());

        holder.tvEmpoyeeName.setText(employeeBean.getName());
        imageLoader.displayImage(mContext, employeeBean.getBareheadedPhotoUrl(), holder.imgEmployee,
                R.mipmap.icon_checkin_defult);

        // The photo tap bypasses mListener and opens a full-size view of the same URL that was
        // loaded into the thumbnail.
        holder.imgEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActTo.toLargeImageActivity(mContext, employeeBean.getBareheadedPhotoUrl());
            }
        });

        // Each button listener captures the bind-time position and passes it with its label; the
        // caller turns that position back into an item from its own list.
        holder.llCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, "电话");
            }
        });

        holder.llMackCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, "授权");
            }
        });

        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, "编辑");
            }
        });

        holder.llLeaveOffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, "离职");
            }
        });

        holder.llInOffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, "入职");
            }
        });

        // 员工版无查看详情功能
        if (UserAccountInfoUtil.getLoginRole(mContext) == LoginRoleEnum.ROLE_BOSS.getIndex()) {
            // The row-level listener is attached only when the logged-in role is the boss role;
            // binds for other roles set no listener on llItem.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onOptionClick(position, "详情");
                }
            });
        }


    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgEmployee;
        TextView tvEmpoyeeName;
        TextView tvEmpoyeePost;
        TextView tvEmployeeGender;
        TextView tvEmployeeAge;
        TextView tvTime;
        TextView tvState;
        View viewLine;

        LinearLayout llCallPhone, llMackCard, llEdit, llLeaveOffice, llInOffice, llBottom;
        LinearLayout llItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgEmployee = itemView.findViewById(R.id.img_employee);
            tvEmpoyeeName = itemView.findViewById(R.id.tv_empoyee_name);
            tvEmpoyeePost = itemView.findViewById(R.id.tv_empoyee_post);
            tvEmployeeGender = itemView.findViewById(R.id.tv_employee_gender);
            tvEmployeeAge = itemView.findViewById(R.id.tv_employee_age);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
            viewLine = itemView.findViewById(R.id.view_line);

            llCallPhone = itemView.findViewById(R.id.ll_call_phone);
            llMackCard = itemView.findViewById(R.id.ll_mack_card);
            llEdit = itemView.findViewById(R.id.ll_edit);
            llLeaveOffice = itemView.findViewById(R.id.ll_leave_office);
            llInOffice = itemView.findViewById(R.id.ll_in_office);
            llBottom = itemView.findViewById(R.id.ll_bottom);
            llItem = itemView.findViewById(R.id.ll_item);

        }
    }


}
