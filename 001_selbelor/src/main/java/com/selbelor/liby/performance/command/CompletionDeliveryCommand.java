/*
 * Fills one performance row from the delivery documents of its delivery plan item and appends it
 * to a shared result list. execute loads the enabled delivery order lines of the plan item; with
 * none, it records a failing, delayed result. For a JIT row whose purchase orders include a free
 * or return order, it returns without adding the row. Otherwise it sets the purchase and delivery
 * order numbers and the latest posting and gate scan times. It then judges time, quantity and
 * overall performance, and finally sets the update flag, each step reading fields set by the steps
 * before it.
 */
package com.selbelor.liby.performance.command;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderExample;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;
import com.selbelor.base.delivery.entity.DeliveryOrderItemExample;
import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.plan.utils.DeliveryPlanUesdStatusEnum;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderExample;
import com.selbelor.liby.command.AbstractCommand;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.TimeTolerance;
import com.selbelor.liby.performance.entity.TimeToleranceExample;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/*
 * 根据送货计划行和送货单，更新绩效明细中字段
 */
/*1.  送货单号  送货单可能存在多条，相互之间以英文逗号分隔
2.  过账时间    取送货计划对应的送货单行收货日期，多条取最晚的时间。
3.  到货扫描时间       取送货单的扫描时间，多条取最晚的时间。
*
* 时间判定：
* 如果过账时间和到货扫描时间都为空，为延迟
* JIT时，采购订单存在免费单或退货单，无需比较
* 其他情况按时间容忍偏离度判定为提前、延迟或合格

数量判定：
* 收货数量为空，不合格。
* 收货数量与需求数量的偏差超过正负3%，为不合格，其他为合格。
*/
public class CompletionDeliveryCommand extends AbstractCommand<List<Performance>> {

    private static final long serialVersionUID = 1L;

    /**
     * Row being filled; execute changes it in place before adding it to the list.
     */
    private Performance performance;

    /**
     * Plan item whose delivery order lines drive the result; may be null.
     */
    private PurDeliveryPlanItem plan;

    /**
     * Caller's output list; execute appends to it and returns that same list.
     */
    List<Performance> performances;

//构造方法将变量赋值过来
    public CompletionDeliveryCommand(Performance performance, PurDeliveryPlanItem plan, List<Performance> performances) {
        // Nothing is copied: the caller's row and list are the ones execute changes.
        this.performance = performance;
        this.plan = plan;
        this.performances = performances;
    }

    /**
     * Returns the list it was given, with this row appended unless the JIT free or return check
     * ends the run early.
     */
    @Override
    public List<Performance> execute(CommandInvoker context) {
        //判定是否为免费单和退单，若是则跳过，不是免费和退单再往下执行
        /**
         * 查询送货单头和行，
         */
        List<DeliveryOrderItem> orderItems = new ArrayList<>();
        List<DeliveryOrder> orders = new ArrayList<>();
        // A null plan gives null here, which the empty check treats the same as having no lines.
        orderItems = selectOrderItem(plan);
        //当送货单信息不存在的时候
        if (CollectionUtils.isEmpty(orderItems)) {
            // No delivery lines: time, quantity and overall results are all failing, the order
            // number is empty, and the row is marked for update.
            performance.setTimeJudgment("延迟");
            performance.setQuantityJudgment("不合格");
            performance.setPerformanceJudgment("不合格");
            performance.setDeliveryOrderNo("");
            performance.setIsNeedUpdate(Constant.YES_INT);
            performances.add(performance);
            return performances;
        }
        //判断送货计划是否关联了免费单和退单,并且mark=1的时候
        if ("1".equals(performance.getJitMark())) {

            // Distinct purchase order numbers over all loaded lines feed the free and return order
            // check.
            List<String> purOrderNos = orderItems.stream().map(item -> item.getPurOrderNo()).distinct().collect(Collectors.toList());

            PurchaseOrderExample orderExample = new PurchaseOrderExample();

            //freeFlaged=Y；采购订单对应订单头 存在一条免费单或退货单时,直接在当前维度绩效结束。
            orderExample.createCriteria().andOrderNoIn(purOrderNos).andFreeFlagEqualTo("Y");
            // or() adds a second OR branch, so an order matches when its number is in the list and
            // either its free flag or its return flag is Y.
            orderExample.or().andOrderNoIn(purOrderNos).andReturnFlagEqualTo("Y");
            List<PurchaseOrder> freeOrders = ContextUtils.getPurchaseOrderService().queryAllObjByExample(orderExample);

            // One match is enough; the row is not added, so the caller gets the list unchanged.
            if (CollectionUtils.isNotEmpty(freeOrders)) {
                //直接return给newlist 不会执行到下面
                return performances;
            }

        }
        //采购订单号
        performance = getPurOrderNo(performance, orderItems);
        //查询送货单
        orders = selectOrder(orderItems);
        //送货单号
        performance = getDeliveryOrderNo(performance, orderItems);
        //过账时间
        performance = getPostingTime(performance, orderItems);
        //到货扫描时间
        performance = getArrivalScanTime(performance, orders);
        //时间判定
        performance = setTimeJudgment(performance);
        //数量判定
        performance = setQuantityJudgment(performance);
        //绩效判定
        performance = setPerformanceJudgment(performance);
        //绩效数据更新状态判定
        performance = getIsNeedUpdate(performance, orderItems);
        // The time judgment reads the posting and scan times, the overall judgment reads the time
        // and quantity results, and the update flag reads the overall result, so the steps above
        // must keep this order.
        performances.add(performance);
        return performances;
    }

    /**
     * Two passes: isNeedUpdate can set the flag to yes, then NotisNeedUpdate can set it to no, so
     * the later pass wins. A passing row always ends with no, even for an undelivered plan; a row
     * that matches no case keeps the flag it came in with.
     */
    private Performance getIsNeedUpdate(Performance performance, List<DeliveryOrderItem> orderItems) {

        //需要更新的情况
        performance = isNeedUpdate(performance, orderItems);
        //不需要更新的情况
        performance = NotisNeedUpdate(performance, orderItems);
        return performance;


    }

    private Performance NotisNeedUpdate(Performance performance, List<DeliveryOrderItem> orderItems) {
    // A passing row never needs updating, whatever the plan status.
    if("合格".equals(performance.getPerformanceJudgment())){
        performance.setIsNeedUpdate(Constant.NO_INT);
        return performance;
    }
        //情况5，送货计划关闭-完全送货/整单取消 &绩效判定结果“不合格：&需求数量=交货数量
        if (DeliveryPlanUesdStatusEnum.ALL_USED.getValue().equals(performance.getDelivryStatus())
                && "不合格".equals(performance.getPerformanceJudgment())
                && performance.getReceiptQuantity() != null
                &&performance.getDemandQuantity().compareTo(performance.getReceiptQuantity())==0 ) {
            // Fully delivered or cancelled, failing, and received exactly the demand quantity: no
            // further update.
            performance.setIsNeedUpdate(Constant.NO_INT);
            return performance;
        }
        //情况6，送货计划关闭-正常关闭&需求数量=交货数量
        if (DeliveryPlanUesdStatusEnum.COLSE_SUCCESS.getValue().equals(performance.getDelivryStatus())
                && performance.getReceiptQuantity() != null
                && performance.getDemandQuantity().compareTo(performance.getReceiptQuantity())==0 ) {
            // Normally closed with receipt equal to demand: no update, whatever the judgment.
            performance.setIsNeedUpdate(Constant.NO_INT);
            return performance;
        }
        return performance;
    }

    private Performance isNeedUpdate(Performance performance, List<DeliveryOrderItem> orderItems) {
        //情况1，送货计划为未送货
        if (DeliveryPlanUesdStatusEnum.UN_USED.getValue().equals(performance.getDelivryStatus())) {
            // Plan not yet delivered: marked for update here.
            performance.setIsNeedUpdate(Constant.YES_INT);
            return performance;
        }
        //情况2，送货计划-部分送货 & 绩效判定结果为：不合格 &$需求数量>交货数量
        if (DeliveryPlanUesdStatusEnum.PART_USED.getValue().equals(performance.getDelivryStatus())
                && (performance.getReceiptQuantity() == null || performance.getDemandQuantity().compareTo(performance.getReceiptQuantity())==1)
                && "不合格".equals(performance.getPerformanceJudgment())) {
            // Partly delivered, failing, and receipt missing or below demand. BigDecimal.compareTo
            // returns -1, 0 or 1, so == 1 means demand is greater.
            performance.setIsNeedUpdate(Constant.YES_INT);
            return performance;

        }
        //情况3，送货计划关闭-完全送货/整单取消 & 绩效判定结果为：不合格 &$需求数量>交货数量
        if (DeliveryPlanUesdStatusEnum.ALL_USED.getValue().equals(performance.getDelivryStatus())
                && "不合格".equals(performance.getPerformanceJudgment())
                && (performance.getReceiptQuantity() == null || performance.getDemandQuantity().compareTo(performance.getReceiptQuantity())==1)) {
            // Same test for fully delivered or cancelled plans.
            performance.setIsNeedUpdate(Constant.YES_INT);
            return performance;
        }
        //情况4，送货计划关闭-正常关闭 & $绩效判定结果为：不合格 &$需求数量>交货数量
        if (DeliveryPlanUesdStatusEnum.COLSE_SUCCESS.getValue().equals(performance.getDelivryStatus())
                && "不合格".equals(performance.getPerformanceJudgment())
                && (performance.getReceiptQuantity() == null || performance.getDemandQuantity().compareTo(performance.getReceiptQuantity())==1)) {
            // Same test for normally closed plans.
            performance.setIsNeedUpdate(Constant.YES_INT);
            return performance;
        }
        return performance;
    }

    private Performance setTimeJudgment(Performance performance) {
        // With neither time known, the row is delayed without any tolerance lookup.
        if (null == performance.getArrivalScanTime() && null == performance.getPostingTime()) {
            performance.setTimeJudgment("延迟");
        } else {
            //过账时间为jit和非jit时，不合格时间的判定
            performance = setNotJItTimeJudgment(performance);
            // Only one of the two calls acts, by JIT mark: "1" for JIT, "0" or empty for non-JIT.
            // Any other mark, null included, leaves the time judgment as it was.
            performance = setJItTimeJudgment(performance);
        }
        return performance;
    }

    /**
     * Measures in hours, preferring the gate scan time over the posting time.
     */
    private Performance setJItTimeJudgment(Performance performance) {
        if ("1".equals(performance.getJitMark())) {
            int hours = 0;
            if (null == performance.getArrivalScanTime()) {
                //jit时，过账时间-基准时间得到相差的时间-单位时
                hours = JitferentDays(performance.getPerformanceBenchmarkTime(), performance.getPostingTime());
            } else {
                hours = JitferentDays(performance.getPerformanceBenchmarkTime(), performance.getArrivalScanTime());
            }
            performance.setAdvancedOrDelayedDays(hours);

            TimeToleranceExample timeExample = new TimeToleranceExample();
            //找到jit容忍偏离度
            timeExample.createCriteria().andIsJitEqualTo(performance.getJitMark());
            // Tolerance rows with the matching JIT flag; only the first is used.
            List<TimeTolerance> timeTolerance = ServiceUtils.getTimeToleranceService().queryAllObjByExample(timeExample);
            if (CollectionUtils.isEmpty(timeTolerance)) {
                // With no tolerance row, the deviation is stored but the time judgment stays as it
                // was.
                return performance;
            }
            //判断基准时间-过账时间的差
            if (performance.getAdvancedOrDelayedDays().intValue() > timeTolerance.get(0).getDelay().intValue()) {
                // Delay is checked before advance here, while the non-JIT path checks advance
                // first; the order matters only when the advance bound exceeds the delay bound.
                performance.setTimeJudgment("延迟");
            } else if (performance.getAdvancedOrDelayedDays().intValue() < timeTolerance.get(0).getAdvance().intValue()) {
                performance.setTimeJudgment("提前");
            } else {
                performance.setTimeJudgment("合格");
            }
        }
        return performance;
    }

    /**
     * Signed hours from the benchmark to the given time. Dividing at scale 0 with ROUND_UP rounds
     * away from zero: 90 minutes late gives 2, 90 minutes early gives -2.
     */
    private int JitferentDays(Date performanceBenchmarkTime, Date postingTime) {
        BigDecimal divide = new BigDecimal(postingTime.getTime() - performanceBenchmarkTime.getTime()).divide(new BigDecimal(3600000), BigDecimal.ROUND_UP);
        int hours = divide.intValue();
        return hours;
    }

    private Performance setPerformanceJudgment(Performance performance) {

        // Passes only when both time and quantity pass; a missing quantity judgment counts as a
        // fail.
        if ("合格".equals(performance.getTimeJudgment()) && "合格".equals(performance.getQuantityJudgment())) {
            performance.setPerformanceJudgment("合格");
        } else {
            performance.setPerformanceJudgment("不合格");
        }
        return performance;
    }

    /**
     * The relative deviation (receipt - demand) / demand, rounded away from zero to two places,
     * must lie within plus or minus 0.03.
     */
    private Performance setQuantityJudgment(Performance performance) {
        //需求数量数量为空
        if(null==performance.getDemandQuantity()){
            // No demand quantity: the quantity judgment is left unchanged.
            return performance;
        }
        //收货数量为空
        if(null==performance.getReceiptQuantity()){
            performance.setQuantityJudgment("不合格");
            return performance;
        }
        //收货数量-需求数量
        BigDecimal demandQuantity = performance.getReceiptQuantity().subtract(performance.getDemandQuantity());
        // Rounding can move a value onto the limit or past it. With demand 100, receipt 102.5
        // gives 0.025, which rounds to 0.03 and passes; 103.1 gives 0.031, which rounds to 0.04
        // and fails; 96.5 gives -0.035, which rounds to -0.04 and fails.
        BigDecimal divide = demandQuantity.divide(performance.getDemandQuantity(), 2, BigDecimal.ROUND_UP);
        double i = divide.doubleValue();
        if (i > 0.03 || i < -0.03) {
            performance.setQuantityJudgment("不合格");
        } else {
            performance.setQuantityJudgment("合格");
        }
        return performance;
    }

    /**
     * Calendar days between two times. Both are cut to midnight first, so a benchmark at 23:00 and
     * an arrival at 01:00 two days later counts as 2.
     */
    private int differentDays(Date performanceTime, Date postingTime) {
        //performanceTime是数据库插入的值  postingTime是指到货时间
        Date day1 = DateUtils.truncate(performanceTime, Calendar.DATE);
        Date day2 = DateUtils.truncate(postingTime, Calendar.DATE);
        // Whole days of milliseconds, positive when the second time falls on a later day.
        final long l = (day2.getTime() - day1.getTime()) / (1000 * 60 * 60 * 24);
        int days = (int) l;
        return days;
    }

    private Performance setNotJItTimeJudgment(Performance performance) {
        // Non-JIT rows are marked "0" or empty.
        if ("0".equals(performance.getJitMark()) || "".equals(performance.getJitMark())) {
            int days = 0;
            if (null == performance.getArrivalScanTime()) {
                //非jit时，过账时间-基准时间得到相差的天数
                days = differentDays(performance.getPerformanceBenchmarkTime(), performance.getPostingTime());
            } else {
                days = differentDays(performance.getPerformanceBenchmarkTime(), performance.getArrivalScanTime());
            }
            // Positive means after the benchmark, negative means before it.
            performance.setAdvancedOrDelayedDays(days);

            TimeToleranceExample timeExample = new TimeToleranceExample();
            //找到非jit容忍偏离度
            timeExample.createCriteria().andIsJitEqualTo(performance.getJitMark());
            List<TimeTolerance> timeTolerance = ServiceUtils.getTimeToleranceService().queryAllObjByExample(timeExample);
            if (CollectionUtils.isEmpty(timeTolerance)) {
                return performance;
            }
            //判断基准时间-过账时间的差
            if (performance.getAdvancedOrDelayedDays().intValue() < timeTolerance.get(0).getAdvance().intValue()) {
                performance.setTimeJudgment("提前");

            } else if (performance.getAdvancedOrDelayedDays().intValue() > timeTolerance.get(0).getDelay().intValue()) {
                performance.setTimeJudgment("延迟");
            } else {
                performance.setTimeJudgment("合格");
            }
        }
        return performance;
    }

    /**
     * Keeps the latest gate scan time among the delivery order headers.
     */
    private Performance getArrivalScanTime(Performance performance, List<DeliveryOrder> orders) {
        //订单数据可能为空
        if (CollectionUtils.isEmpty(orders)) {
            // With no headers there is no scan time, so the posting time decides timing.
            performance.setArrivalScanTime(null);
            return performance;
        }
        List<Date> arriveDate = new ArrayList<>();
        // Headers may lack a scan time; null values are skipped below.
        List<Date> GateScanTime = orders.stream().map(order -> order.getGateScanTime()).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(GateScanTime)) {
            for (Date data : GateScanTime) {
                if (data == null) {
                    continue;
                } else {
                    arriveDate.add(data);
                    //最新的扫描时间
                    Optional<Date> maxGateScan = arriveDate.stream().collect(Collectors.maxBy(Comparator.comparing(Date::getTime)));
                    if (maxGateScan == null) {
                        performance.setArrivalScanTime(null);
                    } else {
                        // Recomputed on each non-null time, so after the loop the field holds the
                        // latest one. If every header lacks a time, the field keeps the value the
                        // row already had.
                        performance.setArrivalScanTime(maxGateScan.get());
                    }
                }
            }
        } else {
            performance.setArrivalScanTime(null);
        }
        return performance;
    }

    /**
     * The posting time is the latest receive date among the delivery lines, found the same way as
     * the scan time; if every date is null, the row's earlier value stays.
     */
    private Performance getPostingTime(Performance performance, List<DeliveryOrderItem> orderItems) {
        List<Date> receDate = new ArrayList<>();
        List<Date> list = orderItems.stream().map(orderItem -> orderItem.getReceiveDate()).collect(Collectors.toList());
        //判读过账时间是否为空
        if (CollectionUtils.isNotEmpty(list)) {
            for (Date date : list) {
                if (date == null) {
                    continue;
                } else {
                    receDate.add(date);
                    //最新的过账时间
                    Optional<Date> maxdate = receDate.stream().collect(Collectors.maxBy(Comparator.comparing(Date::getTime)));
                    if (maxdate == null) {
                        performance.setPostingTime(null);
                    } else {
                        performance.setPostingTime(maxdate.get());
                    }
                }
            }
        } else {
            performance.setPostingTime(null);
        }
        return performance;
    }

    /**
     * Joins distinct enabled delivery order numbers with commas in HashSet order, which follows no
     * fixed sequence. With no numbers, the field becomes the empty string.
     */
    private Performance getDeliveryOrderNo(Performance performance, List<DeliveryOrderItem> orderItems) {
        String deliveryOrderNo = "";
        //去除重复的送货单号
        Set<String> set = new HashSet<>();
        for (DeliveryOrderItem orderItem : orderItems) {
            if (Constant.YES_INT.equals(orderItem.getIsEnable())) {
                set.add(orderItem.getDeliveryOrderNo());
            }
        }

        //遍历set,判断set是否为空
        if (CollectionUtils.isNotEmpty(set)) {
            // Each number is followed by a comma, and the last comma is cut off below.
            for (String string : set) {
                //送货单号1，送货单号2
                deliveryOrderNo = deliveryOrderNo + string + ",";
            }
            //判空
            if (StringUtils.isNotEmpty(deliveryOrderNo)) {
                //正常字符串接截取到分隔符前，
                deliveryOrderNo = deliveryOrderNo.substring(0, deliveryOrderNo.length() - 1);
            }
        }
        performance.setDeliveryOrderNo(deliveryOrderNo);
        return performance;
    }

    private List<DeliveryOrder> selectOrder(List<DeliveryOrderItem> orderItems) {
        // Header ids of every line; lines on the same delivery order repeat an id, and the IN
        // query still returns each header once.
        List<String> orderIds = orderItems.stream().map(orderItem -> orderItem.getDeliveryOrderId()).collect(Collectors.toList());
        DeliveryOrderExample orderExample = new DeliveryOrderExample();
        orderExample.createCriteria().andIdIn(orderIds);
        return ContextUtils.getDeliveryOrderService().queryAllObjByExample(orderExample);
    }

    /**
     * For JIT rows only, stores distinct "order number+line number" pairs joined by commas in
     * HashSet order; non-JIT rows keep their purchase order field. execute returns earlier when
     * there are no lines, so the set has at least one entry and a trailing comma to cut.
     */
    private Performance getPurOrderNo(Performance performance, List<DeliveryOrderItem> orderItems) {
        String purOrderNo = "";
        if ("1".equals(performance.getJitMark())) {
            Set<String> set = new HashSet<>();
            for (DeliveryOrderItem deliveryOrderItem : orderItems) {
                set.add(deliveryOrderItem.getPurOrderNo() + "+" + deliveryOrderItem.getPurOrderItemNo());
            }
            for (String string : set) {
                //采购订单号+行号，以逗号分隔
                purOrderNo = purOrderNo + string + ",";
            }
            //正常字符串接截取到分隔符前，
            purOrderNo = purOrderNo.substring(0, purOrderNo.length() - 1);
            performance.setPurchaseOrder(purOrderNo);
        }
        return performance;
    }

    private List<DeliveryOrderItem> selectOrderItem(PurDeliveryPlanItem plan) {
        //判断送货计划是否为空
        if (null == plan) {
            // A null plan yields null rather than an empty list.
            return null;
        }
        // Only enabled lines of this plan item are loaded, so the enabled check in
        // getDeliveryOrderNo keeps every line.
        DeliveryOrderItemExample itemExample = new DeliveryOrderItemExample();
        itemExample.createCriteria().andDeliveryPlanItemIdEqualTo(plan.getId())
                .andIsEnableEqualTo(Constant.YES_INT);
        return ContextUtils.getDeliveryOrderItemService().queryAllObjByExample(itemExample);
    }
}
