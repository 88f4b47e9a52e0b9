/*
 * Creates the line items of a delivery order. It validates the order id and each line's required
 * fields, then keeps only lines whose sending factory and storehouse resolve to a shipment record
 * for the order's shipment description, plus the receiving pair when one is given. Each kept line
 * gets header fields copied from the order, company data from the resolved shipments, and starting
 * quantities. The whole filtered list is then saved in one addAll call. Lines that fail a lookup
 * are logged and dropped instead of failing the command. Both header commands invoke it; the
 * modify command passes only lines not yet stored.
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
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Oem发货单行 新增command
 *
 */
public class CreateOemDeliveryOrderItemCmd extends AbstractCommand {

    private static final Logger log = LoggerFactory.getLogger(CreateOemDeliveryOrderItemCmd.class);

    private List<OemDeliveryOrderItem> orderItemList;
    private OemDeliveryOrder order;

    public CreateOemDeliveryOrderItemCmd(List<OemDeliveryOrderItem> orderItemList, OemDeliveryOrder order) {
        this.orderItemList = orderItemList;
        this.order = order;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        // valid throws on the first missing field, so one bad line stops the whole batch before
        // any line is saved.
        valid();
        List<OemDeliveryOrderItem> items = init(orderItemList);
        // Logs the input count against the kept count; for example, 5 lines in and 3 saved means 2
        // had no matching shipment.
        log.info(MessageFormat.format("EVENT：发货单明细新增，明细数据{0}，有效数据{1}条", orderItemList.size(), items.size()));
        OemContextUtils.getOemDeliveryOrderItemService().addAll(items);
        return null;
    }

    private List<OemDeliveryOrderItem> init(List<OemDeliveryOrderItem> orderItems) {
        // The filter predicate has a side effect: buildItem changes each kept item in place, so
        // the returned list holds the same objects as the input, minus the rejected ones.
        List<OemDeliveryOrderItem> items = orderItems.stream().filter(item -> {
            OemShipment deliveryCompany = getShipment(item.getDeliveryFactory(), item.getDeliveryStorehouse(), order.getShipmentDesc());
            if (deliveryCompany == null) {
                log.info(MessageFormat.format("发出工厂{0}，发出库存地点{1}，装运点{2}不存在供应商", item.getDeliveryFactory(), item.getDeliveryStorehouse(), order.getShipmentDesc()));
                return false;
            }
            // The receiving side is looked up only when a receiving storehouse is given; without
            // one, the line is kept and its receiving company fields are left as they were.
            OemShipment receivingCompany = null;
            if (StringUtils.isNotBlank(item.getReceivingStorehouse())) {
                receivingCompany = getShipment(item.getReceivingFactory(), item.getReceivingStorehouse(), order.getShipmentDesc());
                if (receivingCompany == null) {
                    log.info(MessageFormat.format("接收工厂{0}，接收库存地点{1}，装运点{2}不存在供应商", item.getReceivingFactory(), item.getReceivingStorehouse(), order.getShipmentDesc()));
                    return false;
                }
            }
            buildItem(item, deliveryCompany, receivingCompany, order);
            return true;
        }).collect(Collectors.toList());
        return items;
    }

    /**
     * Finds a shipment by factory, storehouse code and the order's shipment description; a null
     * result means no matching record.
     */
    private OemShipment getShipment(String deliveryFactory, String stockSpaceCode, String shipmentDesc) {
        return OemContextUtils.getOemShipmentService().findByFactoryAndShipmentCode(deliveryFactory, stockSpaceCode, shipmentDesc);
    }

    private void buildItem(OemDeliveryOrderItem item, OemShipment deliveryCompany, OemShipment receivingCompany, OemDeliveryOrder order) {
        // A new line starts unused, with nothing on the way or received, so its whole quantity can
        // be delivered: a quantity of 100 gives a can-deliver quantity of 100.
        item.setUsedStatus(DeliveryPlanUesdStatusEnum.UN_USED.getValue());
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
        // deliveryCompany is non-null here because the filter drops lines without one;
        // receivingCompany may be null and is checked below.
        item.setDeliveryCompanyId(deliveryCompany.getCompanyId());
        item.setDeliveryCompanySapCode(deliveryCompany.getCompanySapCode());
        item.setDeliveryCompanySrmCode(deliveryCompany.getCompanySrmCode());
        item.setDeliveryCompanyName(deliveryCompany.getCompanyName());

        if (receivingCompany != null) {
            item.setReceivingCompanyId(receivingCompany.getCompanyId());
            item.setReceivingCompanySapCode(receivingCompany.getCompanySapCode());
            item.setReceivingCompanySrmCode(receivingCompany.getCompanySrmCode());
            item.setReceivingCompanyName(receivingCompany.getCompanyName());
        }
        item.setIsEnable(order.getIsEnable());
        // A line can be delivered only when the order is enabled, that is, when it has an expected
        // delivery time; both header commands set the order's flag before invoking this command.
        item.setIsCanDelivery(order.getIsEnable().equals(Constant.YES_INT) ? Constant.YES_INT : Constant.NO_INT);
        item.setCreateTime(new Date());
        item.setCreateUserId(order.getCreateUserId());
        item.setCreateUserName(order.getCreateUserName());
        item.setOnwayQuantity(BigDecimal.ZERO);
        item.setReceivedQuantity(BigDecimal.ZERO);
        item.setCanDeliveryQuantity(item.getQuantity());
    }

    private void valid() {
        // Only the order id is required from the header here; an empty item list passes validation
        // and leaves nothing to save.
        Assert.isNotBlank(order.getId(), "发货单Id不能为空");
        orderItemList.stream().forEach(item -> {
            Assert.isNotBlank(item.getDeliveryOrderItemNo(), "发货单行号不能为空");
            Assert.isNotBlank(item.getDeliveryFactory(), "发货工厂代码不能为空");
            Assert.isNotBlank(item.getDeliveryStorehouse(), "发出库位不能为空");
            Assert.isNotBlank(item.getMaterialCode(), "物料号不能为空");
            Assert.isNotBlank(item.getMaterialName(), "物料描述不能为空");
            Assert.isNotNull(item.getQuantity(), "数量不能为空");
            Assert.isNotNull(item.getLastUpdateTime(), "最后修改时间");
        });
    }
}
