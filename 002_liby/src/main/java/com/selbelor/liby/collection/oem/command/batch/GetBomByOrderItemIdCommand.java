/*
 * Loads the BOM rows of the purchase order line named by an order instead record. It rewrites each
 * row's required quantity in place from the BOM figure, the order quantity and the received
 * quantity through OembatchUtils.ComputeRequiredQuantity. It differs from ViewBomCommand by
 * checking its input first and by returning null, not an empty list, when no rows exist.
 */
package com.selbelor.liby.collection.oem.command.batch;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.purchase.entity.PurOrderItemBom;
import com.selbelor.base.purchase.entity.PurOrderItemBomExample;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.collection.oem.utils.OembatchUtils;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class GetBomByOrderItemIdCommand extends AbstractCommand<List<PurOrderItemBom>> {

    private OemOrderInstead oemOrderInstead;

    public GetBomByOrderItemIdCommand(OemOrderInstead oemOrderInstead) {
        this.oemOrderInstead = oemOrderInstead;
    }

    @Override
    public List<PurOrderItemBom> execute(ICommandInvoker context) {
        // Both checks fail before any query is run.
        Assert.isNotNull(oemOrderInstead, "代收凭证记录为空");
        Assert.isNotBlank(oemOrderInstead.getOrderItemId(), "采购订单行ID为空");
        PurOrderItemBomExample bomExample = new PurOrderItemBomExample();
        bomExample.createCriteria().andOrderItemIdEqualTo(oemOrderInstead.getOrderItemId());
        List<PurOrderItemBom> bomList = ContextUtils.getPurOrderItemBomService().queryAllObjByExample(bomExample);
        if (CollectionUtils.isEmpty(bomList)) {
            // Callers receive null here, so they must test for it before iterating.
            return null;
        }
        BigDecimal quantity = oemOrderInstead.getQuantity();
        BigDecimal receivedQuantity = oemOrderInstead.getReceivedQuantity();
        bomList.stream().forEach(bom -> {
            // The new value is set only on the returned row objects; this command makes no save
            // call.
            BigDecimal requiredQuantity = OembatchUtils.ComputeRequiredQuantity(bom.getRequiredQuantity(), quantity, receivedQuantity);
            bom.setRequiredQuantity(requiredQuantity);
        });
        return bomList;
    }
}
