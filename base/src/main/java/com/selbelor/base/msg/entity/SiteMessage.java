/*
 * Plain serializable row of one in-site message. MessageSendUtils fills every field except id and
 * inserts the rows in a batch; the class itself does no checks.
 */
package com.selbelor.base.msg.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * An in-site message to one receiver; data is the message content as JSON text.
 */
public class SiteMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String companyCode;

    private String businessTypeCode;

    private String senderId;

    /**
     * There is exactly one receiver per row, so a message to three users becomes three rows that
     * share the same data and create time.
     */
    private String receiverId;

    /**
     * The name of a MessageLevelEnum constant, such as "HIGH", or null.
     */
    private String msgLevel;

    /**
     * Produced once per send and shared by all rows of that send.
     */
    private String data;

    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getBusinessTypeCode() {
        return businessTypeCode;
    }

    public void setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getMsgLevel() {
        return msgLevel;
    }

    public void setMsgLevel(String msgLevel) {
        this.msgLevel = msgLevel;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the given Date instance, not a copy, so changing that Date later also changes this
     * row.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
