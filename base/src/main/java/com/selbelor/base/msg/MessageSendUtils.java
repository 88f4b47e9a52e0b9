/*
 * Turns a Message into stored rows. The content is serialized to JSON once, and one SiteMessage is
 * built per receiver with the shared fields, the level name and a common timestamp. The rows are
 * then inserted in one batch through the mapper taken from the Spring context.
 */
package com.selbelor.base.msg;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.msg.dao.SiteMessageMapper;
import com.selbelor.base.msg.entity.SiteMessage;
import com.selbelor.base.utils.SpringContextHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sends in-site messages: one stored row per receiver, the data kept as JSON text.
 */
public abstract class MessageSendUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static void sendMessage(Message<?> message) {
        String data;
        try {
            // Serializing before the loop means that a failure throws CommonException and no row
            // is stored.
            data = MAPPER.writeValueAsString(message.getData());
        } catch (JsonProcessingException e) {
            throw new CommonException(e);
        }
        Date now = new Date();
        List<SiteMessage> rows = new ArrayList<>();
        for (String receiverId : message.getReceiverIdList()) {
            SiteMessage row = new SiteMessage();
            row.setCompanyCode(message.getCompanyCode());
            row.setBusinessTypeCode(message.getBusinessTypeCode());
            row.setSenderId(message.getSenderId());
            row.setReceiverId(receiverId);
            // The enum name is stored, so HIGH becomes "HIGH"; a missing level stays null.
            row.setMsgLevel(message.getMsgLevel() == null ? null : message.getMsgLevel().name());
            row.setData(data);
            row.setCreateTime(now);
            rows.add(row);
        }
        // With no receivers, nothing is inserted and the mapper is never looked up.
        if (!rows.isEmpty()) {
            SpringContextHolder.getOneBean(SiteMessageMapper.class).insertBatch(rows);
        }
    }
}
