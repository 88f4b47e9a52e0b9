/*
 * Builds delivery-performance records from delivery plan items and saves the new ones in one
 * batch. execute skips any plan item that already has a record, or that belongs to a free or
 * returned order when it is non-JIT. For each remaining item it fills a Performance in a fixed
 * order: plan fields, then status and company data, then order and delivery dates. It then hands
 * the record to CompletionDeliveryCommand, and once the batch is stored it invokes
 * MessageSendCommand. Nested commands run through the inherited context.
 */
package com.selbelor.liby.performance.command;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.plan.utils.DeliveryPlanUesdStatusEnum;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderExample;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.command.AbstractCommand;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;
import com.selbelor.liby.performance.entity.PurchaseCycle;
import com.selbelor.liby.performance.utils.ConfirmStatus;
import com.selbelor.liby.performance.utils.SendStatus;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 生成交货绩效明细
 */
public class CreatePerformanceCommand extends AbstractCommand<String> {

    private static final Logger logger = LoggerFactory.getLogger(CreatePerformanceCommand.class);
    /**
     * Time-unit labels: hours for JIT plans and days for non-JIT plans.
     */
    private static final String IS_JIT   = "小时";
    private static final String NOT_JIT   = "天";
    private static final long serialVersionUID = 1L;

    /**
     * One formatter is shared by all instances, and SimpleDateFormat is not thread-safe, so every
     * use below is wrapped in synchronized(format).
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

    private List<PurDeliveryPlanItem> plans;

    /**
     * The list is kept by reference, and execute calls plans.size(), so a null list throws a
     * NullPointerException.
     */
    public CreatePerformanceCommand(List<PurDeliveryPlanItem> plans) {
        this.plans = plans;
    }

    @Override
    public String execute(CommandInvoker context) {
        List<Performance> performances = new ArrayList<>(plans.size());
        PerformanceExample performanceExample = new PerformanceExample();
        for (PurDeliveryPlanItem plan : plans) {
            // One example object is reused, so it is cleared each time to stop the previous item's
            // criteria from carrying over.
            performanceExample.clear();
            performanceExample.createCriteria().andDeliveryPurItemIdEqualTo(plan.getId());
            List<Performance> pers = ServiceUtils.getPerformanceService().queryAllObjByExample(performanceExample);
            // A plan item that already has a record is skipped, so running this again over the
            // same items adds no duplicates.
            if (CollectionUtils.isNotEmpty(pers)) continue;

            // complete must run first, because the JIT mark it sets decides every branch that
            // follows.
            Performance performance = complete(plan);
            // 免费或退货的订单不生成交货绩效
            if ("0".equals(performance.getJitMark())) {
                PurchaseOrderExample orderExample = new PurchaseOrderExample();
                // The two criteria groups are OR-ed: same order number and free, or same order
                // number and returned.
                orderExample.createCriteria().andOrderNoEqualTo(plan.getPurOrderNo()).andFreeFlagEqualTo("Y");
                orderExample.or().andReturnFlagEqualTo("Y").andOrderNoEqualTo(plan.getPurOrderNo());
                List<PurchaseOrder> freeOrders = ContextUtils.getPurchaseOrderService().queryAllObjByExample(orderExample);
                if (CollectionUtils.isNotEmpty(freeOrders)) continue;
            }

            // ===========生成
            performance = completion(performance, plan);
            // 加工信息
            performance = getDeliveryDate(performance, plan);
            // This sets the placing user again from the same purchase order as getDeliveryDate. It
            // takes effect even when getDeliveryDate returned early.
            performance = getPurOrderName(performance, plan);
            // The list returned by the nested command replaces the accumulated list, so what it
            // returns is exactly what gets saved.
            performances = this.context.invoke(new CompletionDeliveryCommand(performance, plan, performances));
        }

        // One batch insert covers all plan items. It is called even when no item produced a
        // record.
        ServiceUtils.getPerformanceService().addAll(performances);

        logger.info("新增了" +performances.size() +"条绩效明细");
        // Notification runs only after the batch has been stored, and it receives the same list.
        this.context.invoke(new MessageSendCommand(performances));

        // Always returns null, so callers get neither an id nor a count.
        return null;
    }

    /**
     * 获取完成交货日期
     * @param performance
     * @param plan
     *
     * @return performance
     */
    private Performance getDeliveryDate(Performance performance, PurDeliveryPlanItem plan) {
        if ("0".equals(performance.getJitMark())) {
            // Only non-JIT records are enriched here. JIT records come back unchanged.
            PurchaseOrder purchaseOrder = (PurchaseOrder) ContextUtils.getPurchaseOrderService().queryObjById(plan.getPurOrderId());
            if (null == purchaseOrder) {
                return performance;
            }
            performance.setPlaceOrderName(purchaseOrder.getPurPlanerName());
            performance.setPlaceOrderId(purchaseOrder.getPurPlanerId());
            
            PurchaseOrderItem purchaseOrderItem = (PurchaseOrderItem) ContextUtils.getPurchaseOrderItemService().queryObjById(plan.getPurOrderItemId());
            if (null == purchaseOrderItem) {
                // Without an order item the delivery date is null and the order date is never set,
                // so no purchase cycle lookup happens.
                performance.setDeliveryDate(null);
                return performance;
            }
            performance.setDeliveryDate(purchaseOrderItem.getDeliveredDate());
            
            // The master order's agreement time is preferred as the order date, and the purchase
            // order's own date is the fallback.
            MasterOrder masterOrder = ServiceUtils.getMasterOrderService().queryByAgreementNo(purchaseOrderItem.getMasterOrderNo());
            if (null != masterOrder) {
                performance.setOrderDate(masterOrder.getAgreementTime());

            } else {
                performance.setOrderDate(purchaseOrder.getOrderDate());
           
            } 
            // 从SAP获取采购周期
            PurchaseCycle purchaseCycle = context.invoke(new PurchaseCycleToSapCommand(performance));
            // When no cycle comes back, orderSigns stays unset.
            if (null != purchaseCycle) {
                performance = getOrderSigns(performance, purchaseCycle);
            }
        }
        return performance;
    }

    /**
     * 判断下单到交货的天数是否小于计划周期
     * @param performance
     * @param purchaseCycle
     * 
     * @return performance
     */
    private Performance getOrderSigns(Performance performance, PurchaseCycle purchaseCycle) {
        // Without an order date or a delivery date, orderSigns is left unset.
        if (null == performance.getOrderDate() || null == performance.getDeliveryDate()) {
            return performance;
        }
        
        // The gap is counted in whole days by truncating division by 86,400,000 ms. For example,
        // 10 days and 20 hours becomes 10.
        long time=( performance.getDeliveryDate().getTime() - performance.getOrderDate().getTime()) / (1000*60*60*24);
        // Only a strictly shorter gap counts as YES. With a planning cycle of 10, a 10-day gap
        // gives NO_INT and a 9-day gap gives YES_INT.
        if (new BigDecimal(time).compareTo(purchaseCycle.getPlanningCtcle()) ==-1) {
            performance.setOrderSigns(Constant.YES_INT);
        } else {
            performance.setOrderSigns(Constant.NO_INT);
        }
        return performance;
    }

    private Performance completion(Performance performance, PurDeliveryPlanItem plan) {
        // Each new record gets a fresh UUID and starts as unconfirmed, unsent and enabled.
        performance.setId(UUIDGenerator.generateUUID());
        performance.setConfirmStatus(ConfirmStatus.NO_CONFIRM.getCode());
        performance.setSendStatus(SendStatus.NOT_SEND.getCode());
        performance.setIsEnable(Constant.YES_INT);
        performance.setCreateTime(new Date());
        camplete(performance, plan);
        return performance;
    }
    
    private void camplete(Performance performance, PurDeliveryPlanItem plan) {
        performance.setPurCompanyId(plan.getPurCompanyId());
        performance.setPurCompanyName(plan.getPurCompanyName());
        performance.setPurCompanySrmCode(plan.getPurCompanySrmCode());
        performance.setPurCompanySapCode(plan.getPurCompanySapCode());
        
        performance.setSupCompanyId(plan.getSupCompanyId());
        performance.setSupCompanySapCode(plan.getSupCompanySapCode());
        performance.setSupCompanySrmCode(plan.getSupCompanySrmCode());
        // 如果是JIT，供应商取交货计划上的供应商名称
        if ("1".equals(performance.getJitMark())) {
            performance.setSupCompanyName(plan.getSupCompanyName());
         // 非JIT时，按供应商id在供应商信息中获取名称
        } else {
            Company company = (Company)ContextUtils.getCompanyService().queryObjById(performance.getSupCompanyId());
            performance.setSupCompanyName(company.getCompanyName());
        }
    }

    private Performance getPurOrderName(Performance performance, PurDeliveryPlanItem plan) {
        if ("0".equals(performance.getJitMark())) {
            PurchaseOrder purchaseOrder = (PurchaseOrder) ContextUtils.getPurchaseOrderService().queryObjById(plan.getPurOrderId());
            if (null == purchaseOrder) {
                return performance;
            }
            performance.setPlaceOrderName(purchaseOrder.getPurPlanerName());
            performance.setPlaceOrderId(purchaseOrder.getPurPlanerId());
        }

        return performance;
    }

    private Performance complete(PurDeliveryPlanItem plan) {
        Performance performance = new Performance();
        // Any non-zero isJit takes the JIT branch. That branch uses the planned delivery date as
        // the benchmark and the plan's purchasing user as the placer.
        if (0 != plan.getIsJit() && null != plan.getIsJit()) {
            performance.setPerformanceBenchmarkTime(plan.getDeliveryDate());
            performance.setPlaceOrderName(plan.getPurUserName());
            performance.setPlaceOrderId(plan.getPurUserId());
            synchronized (format) {
                // Month is the benchmark date formatted as year and month (yyyy-MM). It groups
                // records by period.
                performance.setMonth(format.format(plan.getDeliveryDate()));
            }
            performance.setTimeUnit(IS_JIT);
            performance.setDelivryStatus(plan.getUsedStatus());

        } else {
            // Non-JIT records are measured against the supplier-confirmed delivery date rather
            // than the planned one.
            performance.setPerformanceBenchmarkTime(plan.getConfirmDeliveryDate());
            // 采购订单号+行号
            String purOrderNo = plan.getPurOrderNo() + "+" + plan.getPurOrderItemNo();
            performance.setPurchaseOrder(purOrderNo);
            synchronized (format) {
                performance.setMonth(format.format(plan.getConfirmDeliveryDate()));
            }
            performance.setTimeUnit(NOT_JIT);
            // A non-JIT plan marked as not deliverable is recorded with the COLSE_SUCCESS status,
            // whatever its used status is.
            if (Constant.NO_INT.equals(plan.getIsCanDelivery())) {
                performance.setDelivryStatus(DeliveryPlanUesdStatusEnum.COLSE_SUCCESS.getValue());
            } else {
                performance.setDelivryStatus(plan.getUsedStatus());
            }
        }
        performance.setDemandQuantity(plan.getDeliveryQuantity());
        performance.setReceiptQuantity(plan.getReceivedQuantity());
        performance.setOnwayQuantity(plan.getOnwayQuantity());
        // The JIT flag is stored as its string form. The checks against "0" and "1" in the other
        // methods compare against this value.
        performance.setJitMark(plan.getIsJit().toString());
        // This id links the record back to its plan item, and it is the key execute uses to detect
        // existing records.
        performance.setDeliveryPurItemId(plan.getId());
        performance.setMateerialDesc(plan.getMaterialDesc());
        performance.setMateerialCode(plan.getMaterialNo());
        performance.setFactoryCode(plan.getFactoryCode());
        performance.setInventoryAddressCode(plan.getWarehouseCode());
        performance.setInventoryAddress(plan.getWarehouseName());
        performance.setBasicUnit(plan.getOrderUnit());

        return performance;
    }
}
