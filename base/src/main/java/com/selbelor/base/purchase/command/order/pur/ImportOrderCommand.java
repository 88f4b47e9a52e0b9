/*
 * Upserts a batch of purchase orders with their lines and BOM rows, one order at a time. For each
 * order, saveHeader finds the stored order by project and order number and inserts or updates it.
 * saveItems then matches lines by line number and returns a map of every line of the order, and
 * saveBoms replaces the BOM rows of all lines in that map. Finally each mapped line is re-checked
 * for deliverability. The order of these steps matters, because each later step needs the ids the
 * earlier ones put on the order and its lines.
 */
package com.selbelor.base.purchase.command.order.pur;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.command.order.UpdateIsCanDeliveryCmd;
import com.selbelor.base.purchase.entity.PurOrderItemBom;
import com.selbelor.base.purchase.entity.PurOrderItemBomExample;
import com.selbelor.base.purchase.entity.PurOrderItemExt;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.base.purchase.entity.SupplierOrderItem;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderDeliveryStatusEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * Saves purchase orders from SAP: a known order number (in the order's project) is updated, a new
 * one inserted as not yet received. Lines are matched by line number; a new line starts at received
 * 0 and also gets its supplier-side copy and its quantity row (same id). The BOM rows of the
 * order's lines are replaced by the ones sent. An order without items (e.g. read back from the
 * table) only has its header saved.
 */
public class ImportOrderCommand extends AbstractCommand<Object> {

    private static final long serialVersionUID = 1L;

    private List<PurchaseOrder> orders;

    public ImportOrderCommand(List<PurchaseOrder> orders) {
        this.orders = orders;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        if (CollectionUtils.isEmpty(orders)) {
            return null;
        }
        for (PurchaseOrder order : orders) {
            saveHeader(order);
            // Only a null item list skips lines, BOMs and checks. An empty list still yields a map
            // of the stored lines, so their BOM rows can be replaced and they are re-checked.
            if (order.getItems() == null) {
                continue;
            }
            Map<String, PurchaseOrderItem> itemMap = saveItems(order);
            saveBoms(order, itemMap);
            // Runs once per mapped line, including stored lines that were absent from this import.
            itemMap.values().forEach(item -> context.invoke(new UpdateIsCanDeliveryCmd(item.getId())));
        }
        return null;
    }

    /**
     * A new order gets defaults for the enable flag, confirm status and delivery status, and only
     * where those are null. An existing order takes the stored id and is updated with the values
     * as sent, with no defaults applied.
     */
    private void saveHeader(PurchaseOrder order) {
        PurchaseOrder old = ContextUtils.getPurchaseOrderService().queryByOrderNo(order.getProjectId(), order.getOrderNo());
        if (old == null) {
            if (order.getIsEnable() == null) {
                order.setIsEnable(Constant.YES_INT);
            }
            if (order.getOrderStatus() == null) {
                order.setOrderStatus(PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue());
            }
            if (order.getDeliveryStatus() == null) {
                order.setDeliveryStatus(PurchaseOrderDeliveryStatusEnum.NOT_RECEIVED.getValue());
            }
            ContextUtils.getPurchaseOrderService().addObj(order);
        } else {
            order.setId(old.getId());
            ContextUtils.getPurchaseOrderService().modifyObj(order);
        }
    }

    private Map<String, PurchaseOrderItem> saveItems(PurchaseOrder order) {
        PurchaseOrderItemExample example = new PurchaseOrderItemExample();
        example.createCriteria().andOrderIdEqualTo(order.getId());
        Map<String, PurchaseOrderItem> oldItems = ContextUtils.getPurchaseOrderItemService().queryAllObjByExample(example)
                .stream().collect(Collectors.toMap(PurchaseOrderItem::getOrderItemNo, Function.identity(), (a, b) -> a));
        for (PurchaseOrderItem item : order.getItems()) {
            item.setOrderId(order.getId());
            PurchaseOrderItem old = oldItems.get(item.getOrderItemNo());
            if (old == null) {
                // A new line inherits the header's order status, which on a new order is UNCONFIRM
                // unless a status was sent.
                if (item.getOrderStatus() == null) {
                    item.setOrderStatus(order.getOrderStatus());
                }
                if (item.getReceivedQuantity() == null) {
                    item.setReceivedQuantity(BigDecimal.ZERO);
                }
                ContextUtils.getPurchaseOrderItemService().addObj(item);
                ContextUtils.getSupplierOrderItemService().addObj(toSupplierItem(item));
                // The quantity row starts at zero for all three quantities, even when the line
                // itself was sent with a received quantity.
                PurOrderItemExt ext = new PurOrderItemExt();
                ext.setId(item.getId());
                ext.setOrderItemId(item.getId());
                ext.setReceivedQuantity(BigDecimal.ZERO);
                ext.setOnwayQuantity(BigDecimal.ZERO);
                ext.setDeliveredQuantity(BigDecimal.ZERO);
                ContextUtils.getPurOrderItemExtService().addObj(ext);
            } else {
                item.setId(old.getId());
                ContextUtils.getPurchaseOrderItemService().modifyObj(item);
                ContextUtils.getSupplierOrderItemService().modifyObj(toSupplierItem(item));
            }
            oldItems.put(item.getOrderItemNo(), item);
        }
        return oldItems;
    }

    /**
     * Copies only these six fields, so the supplier-side row shares the purchase line's id but
     * carries none of its other data.
     */
    private SupplierOrderItem toSupplierItem(PurchaseOrderItem item) {
        SupplierOrderItem supItem = new SupplierOrderItem();
        supItem.setId(item.getId());
        supItem.setOrderNo(item.getOrderNo());
        supItem.setOrderItemNo(item.getOrderItemNo());
        supItem.setQuantity(item.getQuantity());
        supItem.setFinishFlag(item.getFinishFlag());
        supItem.setIsEnable(item.getIsEnable());
        return supItem;
    }

    private void saveBoms(PurchaseOrder order, Map<String, PurchaseOrderItem> itemMap) {
        // A null BOM list leaves stored BOM rows alone, while an empty one still deletes them for
        // every mapped line. The empty-map check also keeps the IN condition below from receiving
        // an empty list.
        if (order.getBomList() == null || itemMap.isEmpty()) {
            return;
        }
        PurOrderItemBomExample example = new PurOrderItemBomExample();
        example.createCriteria().andOrderItemIdIn(itemMap.values().stream().map(PurchaseOrderItem::getId).collect(Collectors.toList()));
        ContextUtils.getPurOrderItemBomService().deleteByExample(example);
        List<PurOrderItemBom> boms = new ArrayList<>();
        for (PurOrderItemBom bom : order.getBomList()) {
            PurchaseOrderItem item = itemMap.get(bom.getOrderItemNo());
            if (item == null) {
                logger.warn("EVENT=导入订单BOM|WARN=订单[{}]没有行[{}]", order.getOrderNo(), bom.getOrderItemNo());
                continue;
            }
            bom.setOrderItemId(item.getId());
            boms.add(bom);
        }
        ContextUtils.getPurOrderItemBomService().addAll(boms);
    }
}
