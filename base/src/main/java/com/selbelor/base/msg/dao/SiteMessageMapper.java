/*
 * Stores in-site message rows; insertBatch writes a whole list in one call.
 */
package com.selbelor.base.msg.dao;

import com.selbelor.base.msg.entity.SiteMessage;

import java.util.List;

public interface SiteMessageMapper {

    int insertBatch(List<SiteMessage> list);
}
