/*
 * Serializable bean for one warehouse row. Every setter stores its argument and every getter
 * returns it, with no checks, and WarehouseExample filters rows by id, warehouse code and
 * isEnable.
 */
package com.selbelor.liby.purchase.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A warehouse (factory receiving point) by its code; isEnable 0 marks a deleted one.
 */
public class Warehouse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String warehouseCode;

    /**
     * Because this is an Integer, a row with no flag set holds null, and unboxing it fails.
     */
    private Integer isEnable;

    private Date createTime;

    private Date updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * As with createTime, the stored Date itself is returned, so a caller's change to it shows up
     * in this warehouse.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
