/*
 * Rebuilds category quota detail rows from purchase order lines. execute keys the given orders by
 * order number, then, batch by batch, deletes the existing quota rows for those orders and loads
 * their qualifying lines through getPurchaseOrderItemByOrderNos. Each line whose material has a
 * category and whose order has a date is matched to the agreement in effect on that date for its
 * category, factory and supplier. Matched lines become new quota rows, which are inserted together
 * at the end, and their count is returned.
 */
package com.selbelor.liby.command.categoryQuota;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.quota.entity.CategoryQuota;
import com.selbelor.liby.quota.entity.CategoryQuotaItem;
import com.selbelor.liby.quota.entity.CategoryQuotaItemExample;
import com.selbelor.liby.quota.service.CategoryQuotaItemService;
import com.selbelor.liby.quota.service.CategoryQuotaService;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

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

    /**
     * Returns the number of quota rows inserted. The method is declared to run in a new
     * transaction of its own, separate from any caller's transaction.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public Object execute(ICommandInvoker context) {
        // Keys the orders by number so that each line can find its order date. If two orders share
        // a number, the later one in the list wins.
        Map<String, PurchaseOrder> orders = purchaseOrders.stream().collect(Collectors.toMap(PurchaseOrder::getOrderNo, Function.identity(), (a, b) -> b));
        CategoryQuotaItemService categoryQuotaItemService = SpringContextHolder.getOneBean(CategoryQuotaItemService.class);
        List<PurchaseOrderItem> orderItems = new ArrayList<>();
        // Batches of IN_COUNT - 1 = 999 order numbers keep each IN list within the limit; for
        // example, 2,500 orders give batches of 999, 999 and 502.
        for (List<String> orderNos : Lists.partition(new ArrayList<>(orders.keySet()), IN_COUNT - 1)) {
            // 订单重新导入时先删除原有的配额明细
            CategoryQuotaItemExample quotaItemExample = new CategoryQuotaItemExample();
            // The deletion covers every order in the batch, including orders whose lines later
            // match no quota, so those orders end up with no quota rows at all.
            quotaItemExample.createCriteria().andOrderNoIn(orderNos);
            categoryQuotaItemService.deleteByExample(quotaItemExample);
            orderItems.addAll(getPurchaseOrderItemByOrderNos(orderNos));
        }
        MaterialService materialService = SpringContextHolder.getOneBean(MaterialService.class);
        CategoryQuotaService categoryQuotaService = SpringContextHolder.getOneBean(CategoryQuotaService.class);
        List<CategoryQuotaItem> quotaItems = new ArrayList<>();
        for (PurchaseOrderItem orderItem : orderItems) {
            // 只统计物料品类在订单日期有品类配额协议的订单行
            Material material = materialService.queryObjByCode(orderItem.getMaterialCode());
            Date orderDate = orders.get(orderItem.getOrderNo()).getOrderDate();
            if (material == null || material.getMaterialCategory() == null || orderDate == null) {
                continue;
            }
            CategoryQuota quota;
            try {
                // A CommonException from the lookup is logged at info level and skips only this
                // line; the rest of the lines still get quota rows.
                quota = categoryQuotaService.queryEffectiveObj(material.getMaterialCategory(), orderItem.getFactory(), orderItem.getSupCompanySapCode(), orderDate);
            } catch (CommonException e) {
                logger.info(e.getMessage());
                continue;
            }
            CategoryQuotaItem item = new CategoryQuotaItem();
            item.setAgreementNo(quota.getAgreementNo());
            item.setCategory(quota.getCategory());
            item.setFactory(orderItem.getFactory());
            item.setFactoryName(orderItem.getFactoryName());
            item.setSupCompanySapCode(orderItem.getSupCompanySapCode());
            item.setSupCompanyName(orderItem.getSupCompanyName());
            item.setOrderNo(orderItem.getOrderNo());
            item.setOrderItemNo(orderItem.getOrderItemNo());
            item.setMaterialCode(orderItem.getMaterialCode());
            // A missing quantity or tax-inclusive total is stored as zero, so these two amounts
            // are never null on the quota row.
            item.setQuantity(orderItem.getQuantity() == null ? BigDecimal.ZERO : orderItem.getQuantity());
            item.setAvailableApplyMoney(orderItem.getTaxTotalPrice() == null ? BigDecimal.ZERO : orderItem.getTaxTotalPrice());
            item.setOrderDate(orderDate);
            item.setCreateTime(new Date());
            quotaItems.add(item);
        }
        // Rows are inserted in one call after every line has been processed, so an uncaught
        // exception in the loop leaves none of them inserted.
        categoryQuotaItemService.addAll(quotaItems);
        return quotaItems.size();
    }

    /**
     * 根据采购订单号查询出对应的订单明细
     *
     * @desc
     */
    private List<PurchaseOrderItem> getPurchaseOrderItemByOrderNos(List<String> orderNos) {
        // Only lines flagged enabled (Constant.YES_INT) with neither a free flag nor a return flag
        // set are loaded, so free-goods and return lines never get quota rows.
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
