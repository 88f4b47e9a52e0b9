/*
 * Service contract for master order change records: the inherited generic operations, plus an
 * update driven by criteria and a lookup of the changes recorded against one master order id.
 */
package com.selbelor.liby.masterOrder.service;

import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.masterOrder.entity.MasterOrderChange;
import com.selbelor.liby.masterOrder.entity.MasterOrderChangeExample;

import java.util.List;

public interface MasterOrderChangeService extends BaseService<MasterOrderChange, MasterOrderChangeExample, String> {

    /**
     * 根据条件修改对象
     * 
     * @param t
     * @param example
     */
    void modifyByExample(MasterOrderChange t, MasterOrderChangeExample example);

    List<MasterOrderChange> queryByOrderId(String masterOrderId);

}
