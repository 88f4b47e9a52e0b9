/*
 * Creates delivery-instead rows from the given list, then runs collection confirmation on the list
 * the create step returns, not on the input. The result is the confirmation count: the number of
 * rows whose voucher numbers SAP wrote back.
 */
package com.selbelor.liby.delivery.command.deliveryInstead;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;

import java.util.List;

//创建并代收确认
public class CreateAndCollectedDeliveryInsteadCmd extends AbstractCommand<Integer> {

    private List<OemDeliveryInstead> oemDeliveryInsteads;

    public CreateAndCollectedDeliveryInsteadCmd(List<OemDeliveryInstead> oemDeliveryInsteads) {
        this.oemDeliveryInsteads = oemDeliveryInsteads;
    }

    @Override
    public Integer execute(ICommandInvoker context) {
        // 1、创建代收数据
        BatchCreateDeliveryInsteadCmd createDeliveryInsteadCmd = new BatchCreateDeliveryInsteadCmd(oemDeliveryInsteads);
        // The create command gets this command's properties through copyProperties before it is
        // invoked.
        createDeliveryInsteadCmd.copyProperties(this);
        List<OemDeliveryInstead> list = context.invoke(createDeliveryInsteadCmd);
        // 2、代收确认
        CollectedCommand command = new CollectedCommand(list);
        return context.invoke(command);
    }
}
