/*
 * Loads the BOM rows of one purchase order line and replaces each row's required quantity with the
 * figure OembatchUtils.ComputeRequiredQuantity gives for the supplied order and received
 * quantities. Unlike GetBomByOrderItemIdCommand, it takes these values directly and checks none of
 * them.
 */
package com.selbelor.liby.collection.oem.command.batch;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.purchase.entity.PurOrderItemBom;
import com.selbelor.base.purchase.entity.PurOrderItemBomExample;
import com.selbelor.liby.collection.oem.utils.OembatchUtils;

import java.math.BigDecimal;
import java.util.List;

public class ViewBomCommand extends AbstractCommand<List<PurOrderItemBom>> {

    private BigDecimal quantity;
    private BigDecimal receivedQuantity;
    private String orderItemId;

    public ViewBomCommand(BigDecimal quantity, BigDecimal receivedQuantity, String orderItemId) {
        this.quantity = quantity;
        this.receivedQuantity = receivedQuantity;
        this.orderItemId = orderItemId;
    }

    @Override
    public List<PurOrderItemBom> execute(ICommandInvoker context) {
        PurOrderItemBomExample bomExample = new PurOrderItemBomExample();
        bomExample.createCriteria().andOrderItemIdEqualTo(orderItemId);
        // No empty check follows, so the list is returned as the service gives it; an empty list
        // simply skips the loop.
        List<PurOrderItemBom> bomList = ContextUtils.getPurOrderItemBomService().queryAllObjByExample(bomExample);
        bomList.stream().forEach(bom -> {
            BigDecimal requiredQuantity = OembatchUtils.ComputeRequiredQuantity(bom.getRequiredQuantity(), quantity, receivedQuantity);
            // Rows are changed in memory only; this command makes no save call.
            bom.setRequiredQuantity(requiredQuantity);
        });
        return bomList;
    }
}
