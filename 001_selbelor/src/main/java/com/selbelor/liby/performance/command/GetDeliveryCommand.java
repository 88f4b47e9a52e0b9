/*
 * Recalculates supplier delivery performance records for a window that runs from the start of a
 * month up to today. It first has the performance service delete and adjust records in that
 * window. It then reloads the records that are neither judged qualified nor flagged as needing no
 * update. For each one it collects the enabled delivery order items with the same delivery plan
 * item and their delivery orders, and rebuilds the delivery order numbers, latest receipt and
 * gate-scan times, early/late offset, time, quantity and overall judgments and the need-update
 * flag before saving. Records whose items reference a free purchase order are deleted instead.
 */
package com.selbelor.liby.performance.command;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderExample;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;
import com.selbelor.base.delivery.entity.DeliveryOrderItemExample;
import com.selbelor.base.delivery.utils.DeliveryStatusEnum;
import com.selbelor.base.plan.utils.DeliveryPlanUesdStatusEnum;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderExample;
import com.selbelor.liby.command.AbstractCommand;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;
import com.selbelor.liby.performance.entity.TimeTolerance;
import com.selbelor.liby.performance.entity.TimeToleranceExample;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetDeliveryCommand extends AbstractCommand<String> {
    private static final Logger logger = LoggerFactory.getLogger(GetDeliveryCommand.class);
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Override
    public String execute(CommandInvoker context) {
        Date startTime = null, now = DateUtils.truncate(new Date(), Calendar.DATE);
        Date date15 = DateUtils.setDays(now, 15);
        List<Performance> perList = null;
        // The window start depends on the day of the month; today is truncated to midnight and
        // compared with the 15th. For example, on the 10th the window starts on the 1st of the
        // previous month, while on the 15th or the 20th it starts on the 1st of the current month.
        if(now.getTime() < date15.getTime() ) {
            startTime = DateUtils.setDays(DateUtils.addMonths(now, -1),1);
        }else {
            startTime = DateUtils.setDays(now,1);
        }
        // These deletions run before queryPerformance, so records removed here are never picked up
        // for recalculation.
        ServiceUtils.getPerformanceService().deletePerformanceByFreeOrder(startTime, now);
        ServiceUtils.getPerformanceService().deleteNotPerformance(startTime,now);
        perList = queryPerformance(startTime,now);
        
        logger.info("需要更新的绩效有{}条",perList==null?0:perList.size());
        // An empty result ends the run before any delivery plan adjustment or recalculation.
        if(CollectionUtils.isEmpty(perList)) {
            return null;
        }
        
        // The adjustment runs before the reload below, so the recalculation reads the records as
        // modified here, limited to the ids found earlier.
        ServiceUtils.getPerformanceService().modifyFromDeliveryPlanItem(startTime, now);
        List<String> idList = perList.stream().map(Performance::getId).collect(Collectors.toList());
        PerformanceExample perExample = new PerformanceExample();
        // Each chunk of at most 999 ids becomes its own OR branch, so the union of the branches
        // covers every id. For example, 2500 ids give branches of 999, 999 and 502.
        List<List<String>> partition = Lists.partition(idList,999);
        for(List<String> list : partition) {
            perExample.or().andIdIn(list);
        }
        perList = ServiceUtils.getPerformanceService().queryAllObjByExample(perExample);
        logger.info("查询更新后的绩效有{}条",perList==null?0:perList.size());
        // Performances link to delivery order items through the delivery plan item id, which is
        // stored on the performance as its delivery purchase item id.
        List<String> planItemIdList = perList.stream().map(Performance::getDeliveryPurItemId).collect(Collectors.toList());
        List<DeliveryOrderItem> deliveryOrderItemList = getDeliveryOrderItem(planItemIdList);
        List<DeliveryOrder> deliveryList = getDeliveryOrder(deliveryOrderItemList);
        
        // Only performances with at least one matching enabled item are recalculated; the others
        // are left untouched. The delivery orders passed along are those whose order number
        // appears on one of the matching items.
        for(Performance per : perList) {
            List<DeliveryOrderItem> tmpDeliveryOrderItemList = deliveryOrderItemList.stream()
                    .filter(d -> d.getDeliveryPlanItemId().equals(per.getDeliveryPurItemId()))
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(tmpDeliveryOrderItemList)) {
                List<DeliveryOrder> tmpDeliveryOrderList = deliveryList.stream()
                        .filter(deliveryOrder -> tmpDeliveryOrderItemList.stream()
                                .anyMatch(item -> item.getDeliveryOrderNo().equals(deliveryOrder.getDeliveryOrderNo()))
                                ).collect(Collectors.toList());
                    logger.info("绩效有变更，需要重新计算,id :{}",per.getId());
                    modifyPerformance(tmpDeliveryOrderItemList, tmpDeliveryOrderList, per);
            }
        }
        return null;
    }

    private List<DeliveryOrder> getDeliveryOrder(List<DeliveryOrderItem> deliveryOrderItemList) {
        if(CollectionUtils.isEmpty(deliveryOrderItemList)) {
            return null;
        }
        // Delivery orders are loaded by the id carried on each item, using the same 999-id
        // chunking as the performance reload.
        List<String> deliveryOrderIdList = deliveryOrderItemList.stream().map(DeliveryOrderItem::getDeliveryOrderId).collect(Collectors.toList());
        DeliveryOrderExample example = new DeliveryOrderExample();
        List<List<String>> group = Lists.partition(deliveryOrderIdList,999);
        for(List<String> codeers : group) {
            example.or().andIdIn(codeers);
        }
        return ContextUtils.getDeliveryOrderService().queryAllObjByExample(example);
    }

    /**
     * @Description: 查询送货单子项数据
     */
    private List<DeliveryOrderItem> getDeliveryOrderItem(List<String> planItemIdList) {
        if(CollectionUtils.isEmpty(planItemIdList)) {
            return null;
        }
        DeliveryOrderItemExample itemExample = new DeliveryOrderItemExample();
        List<List<String>> group = Lists.partition(planItemIdList,999);
        for(List<String> codeers : group) {
            // The enabled condition is repeated inside every OR branch, so each chunk returns only
            // enabled items.
            itemExample.or().andDeliveryPlanItemIdIn(codeers)
                    .andIsEnableEqualTo(Constant.YES_INT);
        }
        return ContextUtils.getDeliveryOrderItemService().queryAllObjByExample(itemExample);
    }

    private boolean compare(List<DeliveryOrderItem> tmpList,
            List<DeliveryOrder> deliveryOrderList, Performance per) {
        return compareDeliveryOrderNos(tmpList, per) && compareReceiptTime(tmpList, per) 
                && compareGateScanTime(deliveryOrderList, per);
    }

    private boolean compareGateScanTime(List<DeliveryOrder> deliveryOrderList, Performance per) {
        Date maxReceiceDate = deliveryOrderList.stream()
                .filter(deliveryOrderItem -> null != deliveryOrderItem.getGateScanTime())
                .map(DeliveryOrder::getGateScanTime).max(Date::compareTo).orElse(null);
        
        if (null == per.getArrivalScanTime() && null == maxReceiceDate) {
            return true;
        }
        if (null == per.getArrivalScanTime() && null != maxReceiceDate) {
            return false;
        }
        if (null != per.getArrivalScanTime() && null != maxReceiceDate) {
            return per.getArrivalScanTime().getTime() != maxReceiceDate.getTime();
        }
        return true;
    }

    private boolean compareReceiptTime(List<DeliveryOrderItem> tmpList, Performance per) {// 入账时间
        Date maxReceiceDate = tmpList.stream().filter(deliveryOrderItem -> deliveryOrderItem.getReceiveDate() != null)
                .map(DeliveryOrderItem::getReceiveDate).max(Date::compareTo).orElse(null);
        if(null == per.getPostingTime() && null == maxReceiceDate) {
            return true;
        }else if (null == per.getPostingTime() && null != maxReceiceDate) {
            return false;
        }else if (null != per.getPostingTime() && null != maxReceiceDate) {
            return per.getPostingTime().getTime() != maxReceiceDate.getTime();
        }
        return true;
    }

    private boolean compareDeliveryOrderNos(List<DeliveryOrderItem> tmpList, Performance per) {
        if(CollectionUtils.isEmpty(tmpList) && StringUtils.isBlank(per.getDeliveryOrderNo())) {
            return true;
        }else if(CollectionUtils.isEmpty(tmpList) && !StringUtils.isBlank(per.getDeliveryOrderNo())){
            return false;
        }else if(!CollectionUtils.isEmpty(tmpList) && StringUtils.isBlank(per.getDeliveryOrderNo())) {
            return false;
        }
        List<String> deliveryOrderNoList1 = tmpList.stream().map(DeliveryOrderItem::getDeliveryOrderNo)
                .distinct().collect(Collectors.toList());
        List<String> deliveryOrderNoList2 = Arrays.asList(per.getDeliveryOrderNo().split(","));
        
        boolean noMatch1To2 = deliveryOrderNoList1.stream().anyMatch(deliveryOrderNo1 -> 
                deliveryOrderNoList2.stream().noneMatch(deliveryOrderNo2 -> 
                        deliveryOrderNo1.equals(deliveryOrderNo2)));
        boolean noMatch2To1 = deliveryOrderNoList2.stream().anyMatch(deliveryOrderNo2 -> 
                deliveryOrderNoList1.stream().noneMatch(deliveryOrderNo1 -> 
                        deliveryOrderNo1.equals(deliveryOrderNo2)));
        return !noMatch1To2 && !noMatch2To1;
    }

    /**
     * Builds a separate Performance that holds only the id, the copied inputs and the recalculated
     * fields, and passes it to modifyObj. The steps are ordered because each judgment reads values
     * set before it: the offset needs the posting and arrival times, the time judgment needs the
     * offset, and the overall judgment needs both the time and quantity judgments.
     */
    private void modifyPerformance( List<DeliveryOrderItem> tmpList,
            List<DeliveryOrder> deliveryOrderList, Performance per) {
        // tmpPer carries the id, the JIT mark, the delivery status and quantities the update rules
        // read, and the recalculated fields.
        Performance tmpPer = new Performance();
        tmpPer.setId(per.getId());
        tmpPer.setJitMark(per.getJitMark());
        tmpPer.setDelivryStatus(per.getDelivryStatus());
        tmpPer.setDemandQuantity(per.getDemandQuantity());
        tmpPer.setReceiptQuantity(per.getReceiptQuantity());
        
        // 对应免费订单的绩效直接删除
        List<String> purOrderNos = tmpList.stream().map(DeliveryOrderItem::getPurOrderNo).distinct()
                .collect(Collectors.toList());
        PurchaseOrderExample example = new PurchaseOrderExample();
        // A single matching purchase order with free flag "Y" is enough to delete the performance
        // and skip every later step.
        example.createCriteria().andOrderNoIn(purOrderNos).andFreeFlagEqualTo("Y");
        List<PurchaseOrder> purOrders = ContextUtils.getPurchaseOrderService().queryAllObjByExample(example);
        if(CollectionUtils.isNotEmpty(purOrders)) {
            ServiceUtils.getPerformanceService().deleteObjById(per.getId());
            return;
        }
        
        tmpPer.setQuantityJudgment(gettQuantityJudgment(per));
        
        List<String> deliveryOrderNos = tmpList.stream().map(DeliveryOrderItem::getDeliveryOrderNo).distinct()
                .collect(Collectors.toList());
        // Delivery order numbers are de-duplicated and stored as one comma-separated string, for
        // example "D1,D2".
        tmpPer.setDeliveryOrderNo(StringUtils.join(deliveryOrderNos, ","));
        logger.info("绩效变更，字段setDeliveryOrderNo :{}",tmpPer.getDeliveryOrderNo());
        tmpPer.setPostingTime(getPostingTime(tmpList));
        logger.info("绩效变更，字段setPostingTime :{}",tmpPer.getPostingTime());
        tmpPer.setArrivalScanTime(getArrivalScanTime(deliveryOrderList));
        logger.info("绩效变更，字段setArrivalScanTime :{}",tmpPer.getArrivalScanTime());
        // The original record supplies the benchmark time and JIT mark; the recalculated record
        // supplies the arrival and posting times.
        tmpPer.setAdvancedOrDelayedDays(getAdvancedOrDelayedDays(per, tmpPer));
        tmpPer.setTimeJudgment(getTimeJudgment(tmpPer));
        tmpPer.setPerformanceJudgment(getPerformanceJudgment(tmpPer));
        
        
        // Runs last because the need-update rules read the overall judgment, the delivery status
        // and the two quantities on tmpPer.
        tmpPer = getIsNeedUpdate(tmpPer, tmpList);
        logger.info("绩效变更，字段setIsNeedUpdate :{}",tmpPer.getIsNeedUpdate());
        // 更新绩效数据
        ServiceUtils.getPerformanceService().modifyObj(tmpPer);
    }

    /** 
     * 
     * @Description:<br/> 获取是否需要更新
     * @param tmpPer
     * @return
     */
    private Performance getIsNeedUpdate(Performance tmpPer, List<DeliveryOrderItem> tmpList) {
        // Both steps mutate and return the same instance. isNeedUpdate runs first so that a "no
        // update" result from NotisNeedUpdate overrides an earlier "update". For example, an
        // unused record that is judged qualified ends up with Constant.NO_INT.
        tmpPer = isNeedUpdate(tmpPer, tmpList);
        tmpPer = NotisNeedUpdate(tmpPer, tmpList);
        return tmpPer;
    }

    /** 判断是否不需要更新
     * 
     * @Description:<br/>
     */
    private Performance NotisNeedUpdate(Performance performance, List<DeliveryOrderItem> orderItems) {
        // c、New绩效：合格
        if("合格".equals(performance.getPerformanceJudgment())) {
            // 这种如果合格，将字段isNeedUpdate变成不需要更新
            performance.setIsNeedUpdate(Constant.NO_INT);
            // A qualified judgment always clears the flag, whatever the delivery status or
            // quantities.
            return performance;
        }
        // d、New绩效：不合格；DB状态：全部引用；条件：01=02 
        if (DeliveryPlanUesdStatusEnum.ALL_USED.getValue().equals(performance.getDelivryStatus())
                && "不合格".equals(performance.getPerformanceJudgment())
                && null != performance.getReceiptQuantity() && performance.getDemandQuantity().compareTo(performance.getReceiptQuantity()) == 0) {
            // 这种如果DB中已是全部引用，将字段isNeedUpdate变成不需要更新
            performance.setIsNeedUpdate(Constant.NO_INT);
            // For the all-used and close-success rules, demand and receipt quantities are equal by
            // BigDecimal compareTo, so 100 and 100.00 count as equal.
            return performance;
        }
        // d、DB状态：关闭成功；条件：01=02
        if(DeliveryPlanUesdStatusEnum.COLSE_SUCCESS.getValue().equals(performance.getDelivryStatus())
                && null != performance.getReceiptQuantity() && performance.getDemandQuantity().compareTo(performance.getReceiptQuantity()) == 0) {
        // 这种如果DB中已是关闭成功，将字段isNeedUpdate变成不需要更新
            performance.setIsNeedUpdate(Constant.NO_INT);
            return performance;
        }
        // When no rule matches, the flag keeps the value set by isNeedUpdate, if any.
        return performance;
    }

    /** 判断是否需要更新
     * 
     * @Description:<br/>
     */
    private Performance isNeedUpdate(Performance performance, List<DeliveryOrderItem> orderItems) {
        // a、DB状态：未引用
        if (DeliveryPlanUesdStatusEnum.UN_USED.getValue().equals(performance.getDelivryStatus())) {
            // An unused plan status marks the record for update regardless of its judgment or
            // quantities.
            performance.setIsNeedUpdate(Constant.YES_INT);
            return performance;
        }
        // b、New绩效：不合格，DB状态：部分引用；条件：01>02
        if(DeliveryPlanUesdStatusEnum.PART_USED.getValue().equals(performance.getDelivryStatus())
                && null != performance.getReceiptQuantity() && performance.getDemandQuantity().compareTo(performance.getReceiptQuantity()) == 1
                && "不合格".equals(performance.getPerformanceJudgment())) {
            // compareTo(...) == 1 means demand is greater than receipt. For example, demand 100
            // and receipt 80 on a partly used, unqualified record set the flag.
            performance.setIsNeedUpdate(Constant.YES_INT);
            return performance;
        }
        
        // d、New绩效：不合格；DB状态：全部引用；条件：01>02
        if(DeliveryPlanUesdStatusEnum.ALL_USED.getValue().equals(performance.getDelivryStatus())
                && "不合格".equals(performance.getPerformanceJudgment()) 
                && null != performance.getReceiptQuantity() && performance.getDemandQuantity().compareTo(performance.getReceiptQuantity()) == 1) {
            performance.setIsNeedUpdate(Constant.YES_INT);
            return performance;
        }
        // d、New绩效：不合格；DB状态：关闭成功；条件：01>02
        if(DeliveryPlanUesdStatusEnum.COLSE_SUCCESS.getValue().equals(performance.getDelivryStatus())
                && "不合格".equals(performance.getPerformanceJudgment()) 
                && null != performance.getReceiptQuantity() && performance.getDemandQuantity().compareTo(performance.getReceiptQuantity()) == 1) {
            performance.setIsNeedUpdate(Constant.YES_INT);
            return performance;
        }
        
        // If no rule matches, the flag is left as it was on the record.
        return performance;
    }

   /**
    * The overall result is qualified only when both the time and quantity judgments are "合格". A
    * null time judgment, which occurs when no tolerance row exists, therefore yields "不合格".
    */
   private String getPerformanceJudgment(Performance tmpPer) {
       if("合格".equals(tmpPer.getTimeJudgment()) && "合格".equals(tmpPer.getQuantityJudgment())) {
           return "合格";
       }
       return   "不合格";
   }

   /**
    *
    * @Description:<br/>计算数量判定数据
    *      
    */
   private String gettQuantityJudgment(Performance per) {
       // A missing receipt quantity fails the quantity check. Demand quantity must be non-null and
       // non-zero for the division below.
       if(null == per.getReceiptQuantity()) {
           return "不合格";
       }
       // 波动值（%）=（收货数量-需求数量）/需求数量
       BigDecimal demandQuantity = per.getReceiptQuantity().subtract(per.getDemandQuantity());
       // Rounding mode 0 is BigDecimal.ROUND_UP, so the ratio is rounded away from zero to two
       // decimals. With demand 100, receipt 97 gives -0.03 and is qualified, while receipt 103.1
       // gives 0.031, which rounds to 0.04 and fails.
       BigDecimal divide = demandQuantity.divide(per.getDemandQuantity(),2,0);
       double i = divide.doubleValue();
       // 若波动值<-3%或>3%，则数量评判结果为不合格；否则为合格
       return 
               (i > 0.03 || i < -0.03)
               ? "不合格" : "合格";
   }

   /**
   * 
   * @Description:<br/>提前/延迟日期=实际收货时间-要求送货时间，若值为负数，则为提前，为正数则为延迟
   */
   private Integer getAdvancedOrDelayedDays(Performance per, Performance tmpPer) {
       // JIT records measure the offset in hours and other records in days. In both cases the
       // offset is measured against the benchmark time, from the gate-scan time when present and
       // otherwise from the posting time. A positive result means later than the benchmark.
       if(Constant.YES_INT.toString().equals(per.getJitMark())) {
           Integer hours = null;
           if(null == tmpPer.getArrivalScanTime()) {
               hours = jitferentDays(per.getPerformanceBenchmarkTime(),tmpPer.getPostingTime());
           }else {
            hours = jitferentDays(per.getPerformanceBenchmarkTime(),tmpPer.getArrivalScanTime());
           }
           return hours;
       }
       Integer days = null;
       if(null == tmpPer.getArrivalScanTime()) {
           days = differentDays(per.getPerformanceBenchmarkTime(),tmpPer.getPostingTime());
       }else {
           days = differentDays(per.getPerformanceBenchmarkTime(),tmpPer.getArrivalScanTime());
       }
       return days;
       
   }

   /**
    * @Description:<br/>获取 时间判定
    */
   private String getTimeJudgment(Performance performance) {
       // 没有实际收货时间的，时间判定结果为延迟
       if(null == performance.getArrivalScanTime() && null == performance.getPostingTime()) {
           // Because this return happens when both times are missing, the offset used below is
           // non-null: getAdvancedOrDelayedDays computes it from whichever time exists.
           return "延迟";
       }
       TimeTolerance timeTolerance = getTimeTolerance(performance.getJitMark());
       // A missing tolerance row for this JIT mark leaves the time judgment null.
       if(timeTolerance == null) {
           return null;
       }
       // 超出时间容差范围的为提前或延迟
       if(performance.getAdvancedOrDelayedDays() < timeTolerance.getAdvance().intValue()) {// 提前
           return "提前";
       }else if (performance.getAdvancedOrDelayedDays() > timeTolerance.getDelay()) {// 延迟
           return "延迟";
       }
       return "合格";
   }

   /**
    * @Description:<br/>获取时间容差
    */
   private TimeTolerance getTimeTolerance(String jitMark) {

       TimeToleranceExample timeExample = new TimeToleranceExample();
       timeExample.createCriteria().andIsJitEqualTo(jitMark);
       List<TimeTolerance> timeTolerance = ServiceUtils.getTimeToleranceService().queryAllObjByExample(timeExample);
       if(CollectionUtils.isEmpty(timeTolerance)) {
           return null;
       }
       // When several tolerance rows share the JIT mark, the first one returned is used.
       return timeTolerance.get(0);
   }

   /**
    * @Description:<br/>相差天数
    */
   private Integer differentDays(Date performanceTime, Date postingTime) {
       // A null compared time yields a null offset.
       if(null == postingTime) {
           return null;
       }
       // Both dates are cut to midnight first, so only calendar days count. A benchmark on the
       // 10th at 18:00 and a posting on the 12th at 08:00 give 2 days.
       Date day1 = DateUtils.truncate(performanceTime, Calendar.DATE);
       Date day2 = DateUtils.truncate(postingTime, Calendar.DATE);
       long l = (day2.getTime() - day1.getTime())/(1000 * 60 * 60 * 24);
       int days = (int) l;
       return days;
   }
   
   /**
    * @Description:<br/>相差小时数
    */
   private Integer jitferentDays(Date performanceBenchmarkTime, Date postingTime) {
       if(null == postingTime) {
           return null;
       }
       // divide(BigDecimal, int) keeps the dividend's scale of 0 and uses ROUND_UP, so partial
       // hours round away from zero. For example, +90 minutes gives 2 and -90 minutes gives -2.
       BigDecimal divide = new BigDecimal(postingTime.getTime() - performanceBenchmarkTime.getTime()).divide(
                new BigDecimal(1000 * 60 * 60), 0);
       int hours = divide.intValue();
       return hours;
    }

   /**
    * @Description:<br/>是否需要更新
    *      
    */
   private boolean isNeedupdate(Performance per, List<DeliveryOrderItem> tmpList) {
       if(DeliveryPlanUesdStatusEnum.ALL_USED.getValue().equals(per.getDelivryStatus())
               && per.getDemandQuantity().compareTo(per.getReceiptQuantity()) <= 0) {
           return false;// 全部引用，且需求数量不大于收货数量
       }
       
       
       boolean isAllItemRceive = tmpList.stream().allMatch(item -> 
               DeliveryStatusEnum.ALL_RECEIVED.getValue().equals(item.getDeliveryStatus()));
       if(DeliveryPlanUesdStatusEnum.COLSE_SUCCESS.getValue().equals(per.getDelivryStatus())
               && isAllItemRceive) {
           return false; // 关闭成功，且送货单是已经收货状态
       }
       
       return true;
   }

   /**
    * @Description:<br/>取最晚的门岗扫描时间作为实际收货时间
    *      
    */
   private Date getArrivalScanTime(List<DeliveryOrder> deliveryOrderList) {
       // Picks the latest non-null gate-scan time across the delivery orders, or null if none has
       // one.
       return deliveryOrderList.stream().filter(deliveryOrderItem -> deliveryOrderItem.getGateScanTime() != null)
               .map(DeliveryOrder::getGateScanTime).max(Date::compareTo).orElse(null);
   }

   /**
    * @Description:<br/>取最晚的收货时间作为入账时间
    *      
    */
   private Date getPostingTime(List<DeliveryOrderItem> tmpList) {// 入账时间
       
       // Picks the latest non-null receive date across the items, or null if none has one.
       return tmpList.stream().filter(deliveryOrderItem -> deliveryOrderItem.getReceiveDate() != null)
        .map(DeliveryOrderItem::getReceiveDate).max(Date::compareTo).orElse(null);
   }

   /**
    *
    * @Description:<br/>查询需要更新的数据
    *      
    */
   private List<Performance> queryPerformance(Date startDate, Date endDate) {
       // Records already judged "合格" or flagged Constant.NO_INT are dropped, so they are never
       // recalculated. A null result from the service is passed through unchanged.
       List<Performance> perList = ServiceUtils.getPerformanceService().queryNeedUpdatingData(startDate, endDate);
       if(CollectionUtils.isNotEmpty(perList)) {
           perList = perList.stream().filter(per -> !"合格".equals(per.getPerformanceJudgment()))
               .filter(per -> !Constant.NO_INT.equals(per.getIsNeedUpdate()))
               .collect(Collectors.toList());
       }
       return perList;
   }
}
