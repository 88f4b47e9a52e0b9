/*
 * Holds one tolerance setting, with its last editor and edit time, as a serializable bean. Getters
 * and setters store and return values unchanged, and TimeToleranceExample selects rows by a list
 * of ids or by isJit.
 */
package com.selbelor.liby.performance.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Allowed earliness (advance, zero or negative) and lateness (delay) for JIT (hours) or non-JIT (days) deliveries.
 */
public class TimeTolerance implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * isJit is a String, not a boolean, and TimeToleranceExample matches it by exact equality, so
     * queries must use the spelling that is stored.
     */
    private String isJit;

    /**
     * advance is a BigDecimal while delay is an Integer, so only the advance side can hold a
     * fractional amount.
     */
    private BigDecimal advance;

    private Integer delay;

    private String timeUnit;

    private Date updateTime;

    private String updateUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsJit() {
        return isJit;
    }

    public void setIsJit(String isJit) {
        this.isJit = isJit;
    }

    public BigDecimal getAdvance() {
        return advance;
    }

    public void setAdvance(BigDecimal advance) {
        this.advance = advance;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }
}
