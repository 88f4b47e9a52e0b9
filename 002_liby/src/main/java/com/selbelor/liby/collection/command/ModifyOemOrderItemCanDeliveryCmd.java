/*
 * Recomputes each given purchase order line's can-deliver flag from its remaining deliverable
 * quantity and writes back only the lines whose flag must flip. For each id it loads the line and
 * gets the remainder from OemOrderItemUtils.getCanDeliveryQuantity. It then updates the line with
 * an object that holds just the id and the new flag.
 */
package com.selbelor.liby.collection.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.liby.collection.utils.OemOrderItemUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 按可发货余量设置 采购单行是否能发货
 * 只针对oem
 */
public class ModifyOemOrderItemCanDeliveryCmd extends AbstractCommand {

    private List<String> ItemIds;

    public ModifyOemOrderItemCanDeliveryCmd(List<String> ItemIds) {
        this.ItemIds = ItemIds;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        // The id list must not be empty; Assert.isNotEmpty checks this before any lookup.
        Assert.isNotEmpty(ItemIds, "采购单行Id不能为空");
        for (String orderItemId : ItemIds) {
            Integer canDeliveryStatus = getCanDeliveryStatus(orderItemId);
            // Null means the stored flag already matches the remainder, so no write is made.
            if (canDeliveryStatus == null) {
                continue;
            }
            PurchaseOrderItem item = new PurchaseOrderItem();
            item.setId(orderItemId);
            item.setIsCanDelivery(canDeliveryStatus);
            ContextUtils.getPurchaseOrderItemService().modifyObj(item);
        }
        return null;
    }

    /**
     * Returns NO when nothing remains but the flag is YES, YES when something remains but the flag
     * is NO, and null otherwise. For example, a remainder of 5 with flag YES gives null.
     */
    private Integer getCanDeliveryStatus(String orderItemId) {
        Integer canDeliveryStatus = null;
        PurchaseOrderItem purOrderItem = (PurchaseOrderItem) ContextUtils.getPurchaseOrderItemService().queryObjById(orderItemId);
        //可发货余量
        BigDecimal CanDeliveryQuantity = OemOrderItemUtils.getCanDeliveryQuantity(purOrderItem.getReceivedQuantity(), purOrderItem.getQuantity(), purOrderItem.getId());
        //没有余量
        if (CanDeliveryQuantity.compareTo(BigDecimal.ZERO) <= 0 && Constant.YES_INT.equals(purOrderItem.getIsCanDelivery())) {
            canDeliveryStatus = Constant.NO_INT;
        }
        //有余量
        if (CanDeliveryQuantity.compareTo(BigDecimal.ZERO) > 0 && Constant.NO_INT.equals(purOrderItem.getIsCanDelivery())) {
            canDeliveryStatus = Constant.YES_INT;
        }
        return canDeliveryStatus;
    }

}
