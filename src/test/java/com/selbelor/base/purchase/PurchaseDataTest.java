/*
 * Seeds four purchase order logs for supplier SUP-T1, all created late on the same day ten days
 * back. It then checks which of them the two late-reply queries of PurchaseOrderLogService return
 * for a window around that day. One query is limited to a single factory, and the other spans
 * every factory of the supplier.
 */
package com.selbelor.base.purchase;

import com.selbelor.testsupport.AppTest;
import static org.assertj.core.api.Assertions.assertThat;

import com.selbelor.base.purchase.entity.PurchaseOrderLog;
import com.selbelor.base.purchase.service.PurchaseOrderLogService;
import com.selbelor.base.purchase.utils.PurchaseOrderOperationTypeEnum;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;
import org.springframework.transaction.annotation.Transactional;

/**
 * The late-reply query behind the supplier response rates, on real SQL; rolls back.
 */
@AppTest
@Transactional
class PurchaseDataTest {

    @Resource
    PurchaseOrderLogService logService;

    @Test
    void beyondListsLogsRepliedAfterTheNextDayOrNever() {
        // Truncating to field 5 (Calendar.DATE) and then setting hour 23 gives 23:00 on that day.
        // The 24-hour reply therefore falls at 23:00 the next day, and the 26-hour reply at 01:00
        // the day after that.
        Date created = DateUtils.setHours(DateUtils.truncate(DateUtils.addDays(new Date(), -10), 5), 23);
        addLog("on-time", created, DateUtils.addHours(created, 24), "F1");
        addLog("late", created, DateUtils.addHours(created, 26), "F1");
        addLog("never", created, null, "F1");
        addLog("other-factory", created, null, "F2");

        // A window of one day on either side holds the creation time of all four logs.
        Date start = DateUtils.addDays(created, -1);
        Date end = DateUtils.addDays(created, 1);
        assertThat(orderNos(logService.queryOrderAndPlanItemBeyond("SUP-T1", "F1", start, end))).containsExactlyInAnyOrder("late", "never");
        assertThat(orderNos(logService.queryOrderAndPlanItemBeyondForPer("SUP-T1", start, end)))
                .containsExactlyInAnyOrder("late", "never", "other-factory");
    }

    /**
     * Supplier, change type, operate type and isCheck are fixed, so only the arguments vary
     * between logs; the item id is built from the order number, which keeps each row distinct.
     */
    void addLog(String orderNo, Date created, Date replied, String factory) {
        PurchaseOrderLog log = new PurchaseOrderLog();
        log.setOrderNo(orderNo);
        log.setPurOrderItemId("item-" + orderNo);
        log.setSupCompanySapCode("SUP-T1");
        log.setFactoryCode(factory);
        log.setChangeType(PurchaseOrderOperationTypeEnum.PLAN_CHANGE.getValue());
        log.setLogOperateType("PUR");
        log.setIsCheck(1);
        log.setCreateTime(created);
        log.setReplyTime(replied);
        logService.addObj(log);
    }

    List<String> orderNos(List<PurchaseOrderLog> logs) {
        return logs.stream().map(PurchaseOrderLog::getOrderNo).collect(Collectors.toList());
    }
}
