/*
 * Loads one master order by id, attaches its items and its change records, and returns the
 * assembled MasterOrder from execute. The three services come from ServiceUtils. The order is
 * fetched first and checked with Assert.isNotNull before the item and change queries run.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderChange;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ViewMasterOrderDetailCommand extends AbstractCommand<MasterOrder> {

    private static final long serialVersionUID = 1L;
    private String orderId;

    public ViewMasterOrderDetailCommand(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public MasterOrder execute(ICommandInvoker context) {
        MasterOrder masterOrder = ServiceUtils.getMasterOrderService().queryObjById(orderId);// 根据orderId查询订单
        Assert.isNotNull(masterOrder, "订单数据不存在");
        List<MasterOrderItem> itemList = ServiceUtils.getMasterOrderItemService().queryByOrderIdList(Arrays.asList(orderId));
        // Keeps only items whose factory code is exactly the string "8000". If none match, the
        // order gets an empty list, not null.
        List<MasterOrderItem> masterOrderItemList = itemList.stream().filter(s -> s.getFactoryCode().equals("8000")).collect(Collectors.toList());
        masterOrder.setItems(masterOrderItemList);
        List<MasterOrderChange> changeList = ServiceUtils.getMasterOrderChangeService().queryByOrderId(orderId);
        masterOrder.setChangeList(changeList);
        return masterOrder;
    }

}
