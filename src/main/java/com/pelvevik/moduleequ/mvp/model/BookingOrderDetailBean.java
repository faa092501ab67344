/*
 * Holds one service order as a detail screen shows it. The numeric codes type and state each come
 * with a display name, and there are a price, a pay-state label, one sub-object per order kind and
 * the installers' work orders. The class only stores values, and each getter returns exactly what
 * was last set. Lists are handed out by reference, not copied, and unset references read as null.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * A service order's detail; type 1 install (installOrderShowVO), 2 repair (repairOrderShowVO).
 */
public class BookingOrderDetailBean extends BaseBean {

    /**
     * Selects which sub-object is meaningful, but nothing here keeps it consistent with
     * installOrderShowVO and repairOrderShowVO. Both setters accept any value whatever the type,
     * so callers should null-check the one they read.
     */
    private int type;
    private String typeName;
    private int state;
    private String stateName;
    /**
     * A double that reads 0.0 both when unset and when the amount really is zero, so the two cases
     * cannot be told apart here.
     */
    private double price;
    private String payStateName;
    private InstallOrderBean installOrderShowVO;
    private RepairOrderBean repairOrderShowVO;
    private List<WorkOrderBean> workOrders;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPayStateName() {
        return payStateName;
    }

    public void setPayStateName(String payStateName) {
        this.payStateName = payStateName;
    }

    public InstallOrderBean getInstallOrderShowVO() {
        return installOrderShowVO;
    }

    public void setInstallOrderShowVO(InstallOrderBean installOrderShowVO) {
        this.installOrderShowVO = installOrderShowVO;
    }

    public RepairOrderBean getRepairOrderShowVO() {
        return repairOrderShowVO;
    }

    public void setRepairOrderShowVO(RepairOrderBean repairOrderShowVO) {
        this.repairOrderShowVO = repairOrderShowVO;
    }

    public List<WorkOrderBean> getWorkOrders() {
        return workOrders;
    }

    public void setWorkOrders(List<WorkOrderBean> workOrders) {
        this.workOrders = workOrders;
    }
}
