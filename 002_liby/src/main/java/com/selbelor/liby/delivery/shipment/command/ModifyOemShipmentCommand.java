package com.selbelor.liby.delivery.shipment.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.liby.delivery.shipment.entity.OemShipment;
import com.selbelor.liby.util.OemContextUtils;

import java.util.Date;

/**
 * Saves the changes to one shipment point. The purchaser user must be set before execute, because
 * the update stamps name it.
 */
public class ModifyOemShipmentCommand extends AbstractCommand<Void> {

    private OemShipment shipment;

    public ModifyOemShipmentCommand(OemShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public Void execute(ICommandInvoker context) {
        Assert.isNotBlank(shipment.getFactory(), "工厂编码为空");
        Assert.isNotBlank(shipment.getStockSpaceCode(), "库存地点为空");
        Assert.isNotBlank(shipment.getCompanySapCode(), "供应商为空");
        Assert.isNotBlank(shipment.getShipmentDesc(), "装运点为空");
        // Another enabled record with the same factory, stock space and shipment point rejects
        // the change.
        OemShipment exist = OemContextUtils.getOemShipmentService().findByFactoryAndShipmentCode(shipment.getFactory(), shipment.getStockSpaceCode(), shipment.getShipmentDesc());
        if (exist != null && !exist.getId().equals(shipment.getId())) {
            throw new CommonException(String.format("该装运点：[%s], 已指定工厂[%s]和库存地点[%s],供应商[%s]", shipment.getShipmentDesc(), shipment.getFactory(), shipment.getStockSpaceCode(), exist.getCompanySapCode()));
        }
        shipment.setUpdateTime(new Date());
        shipment.setUpdateUserId(getPurUser().getId());
        shipment.setUpdateUserName(getPurUser().getNickName());
        OemContextUtils.getOemShipmentService().modifyObj(shipment);
        return null;
    }
}
