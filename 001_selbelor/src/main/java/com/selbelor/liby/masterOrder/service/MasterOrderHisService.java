/*
 * Service contract for master order history records, with only the inherited generic operations
 * keyed by String id.
 */
package com.selbelor.liby.masterOrder.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.masterOrder.entity.MasterOrderHis;
import com.selbelor.liby.masterOrder.entity.MasterOrderHisExample;

public interface MasterOrderHisService extends BaseService<MasterOrderHis, MasterOrderHisExample, String> {

}
