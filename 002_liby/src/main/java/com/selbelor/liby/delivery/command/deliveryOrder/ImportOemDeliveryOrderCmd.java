/*
 * Imports a batch of delivery orders as upserts. For each order it looks up an existing record,
 * then runs either the create or the modify header command through the invoker, copying this
 * command's properties into each one. Orders are handled one by one in list order, so an exception
 * on a later order is raised after the earlier ones have already been dispatched. A null or empty
 * list does nothing.
 */
package com.selbelor.liby.delivery.command.deliveryOrder;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.delivery.entity.OemDeliveryOrder;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderExample;
import com.selbelor.liby.util.OemContextUtils;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * OEM发货单 导入 command
 *
 */
public class ImportOemDeliveryOrderCmd extends AbstractCommand {

    private List<OemDeliveryOrder> oemDeliveryOrderList;

    public ImportOemDeliveryOrderCmd(List<OemDeliveryOrder> oemDeliveryOrderList) {
        this.oemDeliveryOrderList = oemDeliveryOrderList;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        if (CollectionUtils.isEmpty(oemDeliveryOrderList)) {
            return null;
        }
        for (OemDeliveryOrder order : oemDeliveryOrderList) {
            // Looking up the existing record before each dispatch decides between insert and
            // update for that order alone.
            OemDeliveryOrder existDeliveryOder = queryExistOrder(order);
            if (existDeliveryOder == null) {
                CreateOemDeliveryOrderCommand command = new CreateOemDeliveryOrderCommand(order);
                command.copyProperties(this);
                context.invoke(command);
            } else {
                // Taking over the stored id lets the modify command update that record instead of
                // inserting a second one.
                order.setId(existDeliveryOder.getId());
                ModifyOemDeliveryOrderCommand command = new ModifyOemDeliveryOrderCommand(order);
                command.copyProperties(this);
                context.invoke(command);
            }
        }
        return null;
    }

    private OemDeliveryOrder queryExistOrder(OemDeliveryOrder order) {
        // An order that carries an id is matched by id alone; its delivery order number is not
        // checked in that case.
        if (StringUtils.isNotBlank(order.getId())) {
            return OemContextUtils.getOemDeliveryOrderService().queryObjById(order.getId());
        } else {
            // Without an id, the order is matched by delivery order number, which must be unique:
            // no match means create, one match means modify, and two or more abort the import with
            // an exception.
            OemDeliveryOrderExample example = new OemDeliveryOrderExample();
            example.createCriteria()
                    .andDeliveryOrderNoEqualTo(order.getDeliveryOrderNo());
            List<OemDeliveryOrder> list = OemContextUtils.getOemDeliveryOrderService().queryAllObjByExample(example);
            if (CollectionUtils.isEmpty(list)) {
                return null;
            }
            if (list.size() > 1) {
                throw new CommonException(String.format("OEM发货单[%s]在数据库中存在重复情况", order.getDeliveryOrderNo()));
            }
            return list.get(0);
        }
    }
}
