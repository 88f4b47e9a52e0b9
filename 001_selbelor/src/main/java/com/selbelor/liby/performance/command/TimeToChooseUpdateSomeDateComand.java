/*
 * Refreshes a date range of day-based performance records by recomputing each record's order
 * placer, delivery date, order date and order flag from its delivery plan item, purchase order,
 * order item and master agreement. execute loads the matching records and walks each one through
 * those lookups. For each record it fills a sparse update object holding only the id and the
 * refreshed fields, then writes all the updates in one modifyObj call at the end. The loaded
 * record is changed alongside the update object because the purchase-cycle command and
 * getOrderSigns read the new dates from it, so the date setters must run before those calls.
 */
package com.selbelor.liby.performance.command;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.liby.command.AbstractCommand;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.entity.RequestVoucherDate;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;
import com.selbelor.liby.performance.entity.PurchaseCycle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 按所选时间段刷新绩效数据的下单人、交货日期、下单日期和下单标识
 */
public class TimeToChooseUpdateSomeDateComand extends AbstractCommand<String> {

    /**
     * Inclusive bounds on the performance benchmark time, copied from the request in the
     * constructor.
     */
    private Date startTime;
    private Date endTime;

    public TimeToChooseUpdateSomeDateComand(RequestVoucherDate date){
        this.startTime = date.getStartTime();
        this.endTime = date.getEndTime();
    }

    @Override
    public String execute(CommandInvoker context) {
        PerformanceExample performanceExample = new PerformanceExample();
        // Selects records whose benchmark time lies within [startTime, endTime], that are enabled,
        // and that have JIT mark "0" and time unit 天.
        performanceExample.createCriteria().andPerformanceBenchmarkTimeGreaterThanOrEqualTo(startTime)
                .andPerformanceBenchmarkTimeLessThanOrEqualTo(endTime).andIsEnableEqualTo(Constant.YES_INT).andJitMarkEqualTo("0").andTimeUnitEqualTo("天");
        List<Performance> performanceList = ServiceUtils.getPerformanceService().queryAllObjByExample(performanceExample);
        // 刷数据逻辑
        if(CollectionUtils.isNotEmpty(performanceList)){
            List<Performance> updatePerformance = new ArrayList<>();
            for (Performance performance : performanceList) {
                // Carries only the id plus the fields set below, so the modify call touches just
                // these columns.
                Performance performanceUpdate = new Performance();
                performanceUpdate.setId(performance.getId());
                PurDeliveryPlanItem deliveryPlanItem = ContextUtils.getPurDeliveryPlanItemService().queryObjById(performance.getDeliveryPurItemId());
                // Records without a delivery plan item or a purchase order are skipped and get no
                // update.
                if(null == deliveryPlanItem){
                    continue;
                }
                PurchaseOrder purchaseOrder = ContextUtils.getPurchaseOrderService().queryObjById(deliveryPlanItem.getPurOrderId());
                if(null == purchaseOrder){
                    continue;
                }
                // 下单人信息
                performanceUpdate.setPlaceOrderName(purchaseOrder.getPurPlanerName());
                performanceUpdate.setPlaceOrderId(purchaseOrder.getPurPlanerId());
                // 交货日期
                PurchaseOrderItem purchaseOrderItem = ContextUtils.getPurchaseOrderItemService().queryObjById(deliveryPlanItem.getPurOrderItemId());
                // A missing order item clears the delivery date instead of keeping the old one. It
                // also leaves masterOrder null, so the order date falls back to the purchase
                // order's.
                if(null == purchaseOrderItem){
                    performanceUpdate.setDeliveryDate(null);
                    performance.setDeliveryDate(null);
                }else{
                    performanceUpdate.setDeliveryDate(purchaseOrderItem.getDeliveredDate());
                    performance.setDeliveryDate(purchaseOrderItem.getDeliveredDate());
                }
                // 获取下单日期
                MasterOrder masterOrder = null == purchaseOrderItem ? null
                        : ServiceUtils.getMasterOrderService().queryByAgreementNo(purchaseOrderItem.getMasterOrderNo());
                // When an agreement is found by the item's master order number, its agreement time
                // takes precedence over the purchase order's own order date.
                if(null != masterOrder) {
                    // 协议下单时间
                    performanceUpdate.setOrderDate(masterOrder.getAgreementTime());
                    performance.setOrderDate(masterOrder.getAgreementTime());
                }else{
                    //如果未获取到框架协议，则获取一般采购单
                    performanceUpdate.setOrderDate(purchaseOrder.getOrderDate());
                    performance.setOrderDate(purchaseOrder.getOrderDate());
                }
                // 获取采购周期
                PurchaseCycle purchaseCycle = this.context.invoke(new PurchaseCycleToSapCommand(performance));
                if(null != purchaseCycle){
                    performance = getOrderSigns(performance,purchaseCycle);
                    // If a date is missing, getOrderSigns leaves the flag as loaded, so a null
                    // stored flag is written as 0. Without a purchase cycle the flag is not
                    // written at all.
                    performanceUpdate.setOrderSigns(performance.getOrderSigns()==null? 0:performance.getOrderSigns());
                }
                updatePerformance.add(performanceUpdate);
            }
            // 开始更新数据
            ServiceUtils.getPerformanceService().modifyObj(updatePerformance);
        }
        // Always returns null; the work is done by the update.
        return null;
    }

    // 交货天数小于计划周期时标记为是，否则为否
    private Performance getOrderSigns(Performance performance, PurchaseCycle purchaseCycle){
        if(null == performance.getOrderDate() || null == performance.getDeliveryDate()){
            return performance;
        }
        // Counts whole days between order and delivery date, truncated by integer division:
        // 216,000,000 ms apart gives 216,000,000 / 86,400,000 = 2 days.
        long time = (performance.getDeliveryDate().getTime() - performance.getOrderDate().getTime()) / (1000 * 60 * 60 * 24);
        // A count strictly below the planning cycle sets YES: 2 days against a cycle of 3 gives
        // YES, and 3 against 3 gives NO. A delivery date before the order date gives a negative
        // count and therefore YES.
        if (new BigDecimal(time).compareTo(purchaseCycle.getPlanningCtcle()) == -1) {
            performance.setOrderSigns(Constant.YES_INT);
        } else {
            performance.setOrderSigns(Constant.NO_INT);
        }
        return performance;
    }
}
