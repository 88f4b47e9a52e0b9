package com.selbelor.liby.command.categoryQuota;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc 根据订单明细创建配额明细
 *
 */
public class CreateCategoryQuotaItemCommand extends AbstractCommand {

    private static Logger logger = LoggerFactory.getLogger(CreateCategoryQuotaItemCommand.class);

    /** In子句最大数量 */
    private static int IN_COUNT = 1000;

    /** 创建配额订单头信息 */
    private List<PurchaseOrder> purchaseOrders;

    /**
     * @desc 构造方法
     */
    public CreateCategoryQuotaItemCommand(List<PurchaseOrder> purchaseOrders) {
        this.purchaseOrders = purchaseOrders;
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public Object execute(ICommandInvoker context) {
        return null;
    }

    /**
     * 根据采购订单号查询出对应的订单明细
     *
     * @desc
     */
    private List<PurchaseOrderItem> getPurchaseOrderItemByOrderNos(List<String> orderNos) {
        PurchaseOrderItemExample purchaseOrderItemCriteria = new PurchaseOrderItemExample();
        purchaseOrderItemCriteria.createCriteria()
                .andOrderNoIn(orderNos)
                .andIsEnableEqualTo(Constant.YES_INT)
                .andFreeFlagIsNull()
                .andReturnFlagIsNull();
        List<PurchaseOrderItem> purchaseOrderItemList = ContextUtils.getPurchaseOrderItemService().queryAllObjByExample(purchaseOrderItemCriteria);
        return purchaseOrderItemList;
    }
}
