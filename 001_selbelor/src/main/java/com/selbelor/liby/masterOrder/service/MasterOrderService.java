package com.selbelor.liby.masterOrder.service;

import com.selbelor.base.core.entity.PageView;
import com.selbelor.base.core.service.BaseService;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderExample;

/**
 * History rows are written through insertHis and read back through queryAllHisOrderByExample.
 */
public interface MasterOrderService extends BaseService<MasterOrder, MasterOrderExample, String> {

    /**
     * Writes every column, unlike addObj, which writes only the non-null fields.
     */
    void add(MasterOrder masterOrder);


    /**
     * 根据条件(example)更新(model)
     * 
     * @param masterOrder
     * @param example
     */
    void modifyByExampleSelective(MasterOrder masterOrder, MasterOrderExample example);

    /**
     * 向订单历史表中插入数据，返回订单历史表Id
     * 
     * @param Id
     * @param cause
     * @return String
     */
    String insertHis(String Id, String cause);

    /**
     * 判断主订单是否为最新订单
     * 
     * @param id
     */
    void isHaveNewOrder(String id);


    /**
     * 查询历史订单
     * 
     * @param example
     * @return PageView<MasterOrder>
     */
    PageView<MasterOrder> queryAllHisOrderByExample(MasterOrderExample example);


    /**
     * 根据agreementNo,查主协议
     * 
     * @param agreementNo
     * @return
     */
    public MasterOrder queryByAgreementNo(String agreementNo);

}
