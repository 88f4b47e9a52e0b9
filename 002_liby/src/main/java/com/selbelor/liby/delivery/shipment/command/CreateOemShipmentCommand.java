/*
 * Validates a new shipment record, stamps it as enabled with create and update audit data, and
 * saves it through the shipment service. execute runs the checks first, so a blank field or a
 * clash with an enabled record throws before anything is stamped or stored. The user fields come
 * from getPurUser(), which the controller sets before it invokes the command.
 */
package com.selbelor.liby.delivery.shipment.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.liby.delivery.shipment.entity.OemShipment;
import com.selbelor.liby.util.OemContextUtils;

import java.util.Date;

public class CreateOemShipmentCommand extends AbstractCommand {

    private OemShipment shipment;

    public CreateOemShipmentCommand(OemShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        vaild(shipment);
        init(shipment);
        OemContextUtils.getOemShipmentService().addObj(shipment);
        return null;
    }

    /**
     * Each of the four fields must be non-blank. Assert throws with its message on the first one
     * that fails, so the later checks and the duplicate lookup are skipped.
     */
    private void vaild(OemShipment shipment) {
        Assert.isNotBlank(shipment.getFactory(), "工厂编码为空");
        Assert.isNotBlank(shipment.getStockSpaceCode(), "库存地点为空");
        Assert.isNotBlank(shipment.getCompanySapCode(), "供应商为空");
        Assert.isNotBlank(shipment.getShipmentDesc(), "装运点为空");

        // Any enabled record with the same factory, stock space and shipment point rejects the
        // create.
        boolean isExist = OemContextUtils.getOemShipmentService().isExist(shipment.getFactory(), shipment.getStockSpaceCode(), shipment.getShipmentDesc());

        if(isExist) {
            throw new CommonException(String.format("该装运点：[%s], 已指定工厂[%s]和库存地点[%s],供应商[%s]", shipment.getShipmentDesc(), shipment.getFactory(), shipment.getStockSpaceCode(), shipment.getCompanySapCode()));
        }
    }

    /**
     * The create and update fields get the same user but two separate Date instances.
     */
    private void init(OemShipment shipment) {
        shipment.setIsEnable(Constant.YES_INT);
        shipment.setCreateTime(new Date());
        shipment.setCreateUserId(getPurUser().getId());
        shipment.setCreateUserName(getPurUser().getNickName());
        shipment.setUpdateTime(new Date());
        shipment.setUpdateUserId(getPurUser().getId());
        shipment.setUpdateUserName(getPurUser().getNickName());

    }
}
