/*
 * Carries one in-site message while it is assembled. init sets the content, and the chained
 * setters and add methods fill in the company, business type, sender, level and receivers.
 * MessageSendUtils.sendMessage then reads the message back through the getters and stores one row
 * per receiver.
 */
package com.selbelor.base.msg;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-site message: its content (data), the business it belongs to, the sender and the users
 * who receive it. Built fluently from init(data).
 */
public class Message<T> {

    private T data;

    private String companyCode;

    private String businessTypeCode;

    private String senderId;

    /**
     * Starts empty and only grows; duplicates are kept, and each entry becomes its own stored row
     * when the message is sent.
     */
    private List<String> receiverIdList = new ArrayList<>();

    private MessageLevelEnum msgLevel;

    public static <T> Message<T> init(T data) {
        Message<T> message = new Message<>();
        message.data = data;
        return message;
    }

    public Message<T> setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
        return this;
    }

    public Message<T> setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
        return this;
    }

    public Message<T> setSenderId(String senderId) {
        this.senderId = senderId;
        return this;
    }

    public Message<T> addReceiverId(String receiverId) {
        this.receiverIdList.add(receiverId);
        return this;
    }

    /**
     * A null list is ignored, while a null id passed to addReceiverId is added as it is.
     */
    public Message<T> addReceiverIdList(List<String> receiverIds) {
        if (receiverIds != null) {
            this.receiverIdList.addAll(receiverIds);
        }
        return this;
    }

    public Message<T> setMsgLevel(MessageLevelEnum msgLevel) {
        this.msgLevel = msgLevel;
        return this;
    }

    public T getData() {
        return data;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getBusinessTypeCode() {
        return businessTypeCode;
    }

    public String getSenderId() {
        return senderId;
    }

    /**
     * Returns the live list, so any change made through it changes the message.
     */
    public List<String> getReceiverIdList() {
        return receiverIdList;
    }

    public MessageLevelEnum getMsgLevel() {
        return msgLevel;
    }
}
