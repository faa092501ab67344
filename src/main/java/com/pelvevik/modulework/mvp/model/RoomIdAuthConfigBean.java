/*
 * Plain configuration record with one private field per value and a matching getter and setter,
 * and no validation or derived logic. configControlCount, placeCount and everyCharge are Strings
 * while freeCount and placeFreeCount are ints, so callers needing numbers from the String fields
 * must parse them. The int fields isAllowCustomReChargeConfig, isCharge and isUsed serve as flags
 * rather than booleans.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

public class RoomIdAuthConfigBean extends BaseBean {
    private String configControlCount;
    private String everyCharge;
    private String failStrategy;
    /**
     * Defaults to 0 when never set, as do the other int fields.
     */
    private int freeCount;
    private String id;
    private int isAllowCustomReChargeConfig;
    private int isCharge;
    private int isUsed;
    private String name;
    private String placeCount;
    private String placeId;
    private int placeFreeCount;
    /**
     * Integer codes; the getter returns the stored list itself, which stays null until a setter
     * supplies one.
     */
    private List<Integer> chargeMode;
    /**
     * Same handling as chargeMode: the stored reference is returned unchanged and may be null.
     */
    private List<Integer> chargeType;
    /**
     * Amounts held as Doubles; the getter returns the same list reference that was set, so changes
     * through it affect this bean.
     */
    private List<Double> reChargeConfig;

    public String getConfigControlCount() {
        return configControlCount;
    }

    public void setConfigControlCount(String configControlCount) {
        this.configControlCount = configControlCount;
    }

    public String getEveryCharge() {
        return everyCharge;
    }

    public void setEveryCharge(String everyCharge) {
        this.everyCharge = everyCharge;
    }

    public String getFailStrategy() {
        return failStrategy;
    }

    public void setFailStrategy(String failStrategy) {
        this.failStrategy = failStrategy;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsAllowCustomReChargeConfig() {
        return isAllowCustomReChargeConfig;
    }

    public void setIsAllowCustomReChargeConfig(int isAllowCustomReChargeConfig) {
        this.isAllowCustomReChargeConfig = isAllowCustomReChargeConfig;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaceCount() {
        return placeCount;
    }

    public void setPlaceCount(String placeCount) {
        this.placeCount = placeCount;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public int getPlaceFreeCount() {
        return placeFreeCount;
    }

    public void setPlaceFreeCount(int placeFreeCount) {
        this.placeFreeCount = placeFreeCount;
    }

    public List<Integer> getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(List<Integer> chargeMode) {
        this.chargeMode = chargeMode;
    }

    public List<Integer> getChargeType() {
        return chargeType;
    }

    public void setChargeType(List<Integer> chargeType) {
        this.chargeType = chargeType;
    }

    public List<Double> getReChargeConfig() {
        return reChargeConfig;
    }

    public void setReChargeConfig(List<Double> reChargeConfig) {
        this.reChargeConfig = reChargeConfig;
    }
}
