/*
 * Carries one delivery note header: status, enable flag, gate scan time and last update stamps,
 * the organisation levels it belongs to, and SAP's reply to the last write-back. Its items list is
 * filled by callers, for example by ViewDeliveryOrderDetailCmd with enabled lines sorted by line
 * number.
 */
package com.selbelor.base.delivery.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A delivery note header; items holds its lines when they are loaded (not a column).
 */
public class DeliveryOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * String key, looked up through DeliveryOrderMapper.selectByPrimaryKey.
     */
    private String id;

    /**
     * Readable number, copied into each Deduction raised for this order.
     */
    private String deliveryOrderNo;

    /**
     * Boxed Integer, so null means unset and values must be compared with equals; == on Integer
     * objects fails outside the small cached range.
     */
    private Integer deliveryStatus;

    /**
     * Boxed like deliveryStatus, so compare it with Constant.YES_INT or NO_INT using equals.
     */
    private Integer isEnable;

    private String purUserId;

    /**
     * The getter hands out this mutable Date itself, so a caller changing it changes the entity.
     */
    private Date gateScanTime;

    /**
     * Last change time and the changing user; the user is kept as plain text.
     */
    private Date lastUpdateTime;

    private String lastUpdateUser;

    /**
     * Organisation levels follow as id and name pairs; accountCode stands alone with no name
     * partner.
     */
    private String totalGroupId;

    private String totalGroupName;

    private String accountCode;

    private String accountSetId;

    private String accountSetName;

    private String institutionsId;

    private String institutionsName;

    private String inTheOrganizationId;

    private String inTheOrganizationName;

    private String departId;

    private String departName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeliveryOrderNo() {
        return deliveryOrderNo;
    }

    public void setDeliveryOrderNo(String deliveryOrderNo) {
        this.deliveryOrderNo = deliveryOrderNo;
    }

    public Integer getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(Integer deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public String getPurUserId() {
        return purUserId;
    }

    public void setPurUserId(String purUserId) {
        this.purUserId = purUserId;
    }

    public Date getGateScanTime() {
        return gateScanTime;
    }

    public void setGateScanTime(Date gateScanTime) {
        this.gateScanTime = gateScanTime;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLastUpdateUser() {
        return lastUpdateUser;
    }

    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public String getTotalGroupId() {
        return totalGroupId;
    }

    public void setTotalGroupId(String totalGroupId) {
        this.totalGroupId = totalGroupId;
    }

    public String getTotalGroupName() {
        return totalGroupName;
    }

    public void setTotalGroupName(String totalGroupName) {
        this.totalGroupName = totalGroupName;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountSetId() {
        return accountSetId;
    }

    public void setAccountSetId(String accountSetId) {
        this.accountSetId = accountSetId;
    }

    public String getAccountSetName() {
        return accountSetName;
    }

    public void setAccountSetName(String accountSetName) {
        this.accountSetName = accountSetName;
    }

    public String getInstitutionsId() {
        return institutionsId;
    }

    public void setInstitutionsId(String institutionsId) {
        this.institutionsId = institutionsId;
    }

    public String getInstitutionsName() {
        return institutionsName;
    }

    public void setInstitutionsName(String institutionsName) {
        this.institutionsName = institutionsName;
    }

    public String getInTheOrganizationId() {
        return inTheOrganizationId;
    }

    public void setInTheOrganizationId(String inTheOrganizationId) {
        this.inTheOrganizationId = inTheOrganizationId;
    }

    public String getInTheOrganizationName() {
        return inTheOrganizationName;
    }

    public void setInTheOrganizationName(String inTheOrganizationName) {
        this.inTheOrganizationName = inTheOrganizationName;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /** SAP's answer to the last write-back: its type (S = success) and message. */
    private String sapBackType;

    /**
     * Readable reply text to show with sapBackType, which is the field to test for success ("S").
     */
    private String sapBackMsg;

    public String getSapBackType() {
        return sapBackType;
    }

    public void setSapBackType(String sapBackType) {
        this.sapBackType = sapBackType;
    }

    public String getSapBackMsg() {
        return sapBackMsg;
    }

    public void setSapBackMsg(String sapBackMsg) {
        this.sapBackMsg = sapBackMsg;
    }

    /**
     * Null on a new object until a caller sets it; no mapper column backs it.
     */
    private List<DeliveryOrderItem> items;

    public List<DeliveryOrderItem> getItems() {
        return items;
    }

    /**
     * Replaces the list reference outright rather than merging with earlier lines.
     */
    public void setItems(List<DeliveryOrderItem> items) {
        this.items = items;
    }

}
