/*
 * Updates one existing delivery order line. After checking its required fields, it copies the
 * header fields from the order onto the line, derives the can-deliver flag and usage status from
 * the remaining deliverable quantity, refreshes receiving company data when a receiving storehouse
 * resolves to a shipment, and saves the line. The caller must set both canDeliveryQuantity and
 * quantity beforehand, as ModifyOemDeliveryOrderCommand does, because the status checks compare
 * the two.
 */
package com.selbelor.liby.delivery.command.deliveryOrder;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.plan.utils.DeliveryPlanUesdStatusEnum;
import com.selbelor.liby.delivery.entity.OemDeliveryOrder;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.delivery.shipment.entity.OemShipment;
import com.selbelor.liby.util.OemContextUtils;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

/**
 * OEM-发货单行 command
 *
 */
public class ModifyOemDeliveryOrderItemCmd extends AbstractCommand {

    private OemDeliveryOrderItem orderItem;
    private OemDeliveryOrder order;

    public ModifyOemDeliveryOrderItemCmd(OemDeliveryOrderItem orderItem, OemDeliveryOrder order) {
        this.orderItem = orderItem;
        this.order = order;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        valid();
        init(orderItem);
        OemContextUtils.getOemDeliveryOrderItemService().modifyObj(orderItem);
        return null;
    }

    private void init(OemDeliveryOrderItem item) {
        item.setDeliveryOrderId(order.getId());
        item.setDeliveryOrderNo(order.getDeliveryOrderNo());
        item.setDeliveryOrderType(order.getDeliveryOrderType());
        item.setCustomerType(order.getCustomerType());
        item.setCustomerDesc(order.getCustomerDesc());
        item.setCustomerCode(order.getCustomerCode());
        item.setCustomerName(order.getCustomerName());
        item.setDcStorehouse(order.getDcStorehouse());
        item.setShipmentId(order.getShipmentId());
        item.setShipmentCode(order.getShipmentCode());
        item.setShipmentDesc(order.getShipmentDesc());
        item.setReceivingAddress(item.getReceivingCity());
        item.setReceivingCity(order.getReceivingCity());
        item.setReceiver(order.getReceiver());
        item.setReceivingPhone(order.getReceivingPhone());
        item.setExpectArriveTime(order.getExpectArriveTime());
        item.setExpectDeliveryTime(order.getExpectDeliveryTime());
        item.setPostingType(order.getPostingType());
        // The enabled flag must already be set on the order, since the equality check below
        // compares against it.
        item.setIsEnable(order.getIsEnable());
        // A disabled order forces the line to non-deliverable. On an enabled order the flag is
        // cleared only when nothing remains to deliver; otherwise the line keeps the value it
        // already had.
        if (Constant.NO_INT.equals(order.getIsEnable())) {
            item.setIsCanDelivery(Constant.NO_INT);
        } else {
            if (item.getCanDeliveryQuantity().compareTo(BigDecimal.ZERO) <= 0) {
                item.setIsCanDelivery(Constant.NO_INT);
            }
        }

        // Usage status follows the remaining quantity against the total. For a total of 100,
        // remaining 100 is unused, 40 is partly used, and 0 or below is fully used. A remaining
        // amount above the total matches none of the three tests, so the line keeps its existing
        // status.
        if (item.getCanDeliveryQuantity().compareTo(item.getQuantity()) == 0) {
            item.setUsedStatus(DeliveryPlanUesdStatusEnum.UN_USED.getValue());
        }
        if ((item.getCanDeliveryQuantity().compareTo(BigDecimal.ZERO) > 0) && item.getCanDeliveryQuantity().compareTo(item.getQuantity()) < 0) {
            item.setUsedStatus(DeliveryPlanUesdStatusEnum.PART_USED.getValue());
        }
        if  (item.getCanDeliveryQuantity().compareTo(BigDecimal.ZERO) <= 0) {
            item.setUsedStatus(DeliveryPlanUesdStatusEnum.ALL_USED.getValue());
        }
        // Unlike on creation, a receiving storehouse with no matching shipment does not reject the
        // line; its receiving company fields are simply left unchanged. Delivery company fields
        // are not looked up again here.
        OemShipment receivingCompany = null;
        if (StringUtils.isNotBlank(item.getReceivingStorehouse())) {
            receivingCompany = OemContextUtils.getOemShipmentService().findByFactoryAndShipmentCode(item.getReceivingFactory(), item.getReceivingStorehouse(), order.getShipmentDesc());
        }
        if (receivingCompany != null) {
            item.setReceivingCompanyId(receivingCompany.getCompanyId());
            item.setReceivingCompanySapCode(receivingCompany.getCompanySapCode());
            item.setReceivingCompanySrmCode(receivingCompany.getCompanySrmCode());
            item.setReceivingCompanyName(receivingCompany.getCompanyName());
        }
    }

    /**
     * Same per-line field checks as on creation, but the order id is not asserted here.
     */
    private void valid() {
        Assert.isNotBlank(orderItem.getDeliveryOrderItemNo(), "发货单行号不能为空");
        Assert.isNotBlank(orderItem.getDeliveryFactory(), "发货工厂代码不能为空");
        Assert.isNotBlank(orderItem.getDeliveryStorehouse(), "发出库位不能为空");
        Assert.isNotBlank(orderItem.getMaterialCode(), "物料号不能为空");
        Assert.isNotBlank(orderItem.getMaterialName(), "物料描述不能为空");
        Assert.isNotNull(orderItem.getQuantity(), "数量不能为空");
        Assert.isNotNull(orderItem.getLastUpdateTime(), "最后修改时间");
    }
}
