/*
 * Pulls master orders from SAP through command objects and passes them to a MasterOrderCommand run
 * by the ICommandInvoker context. masterlDataBySap picks the query by order number or by date
 * range and drops orders that have no lines, and masterDataBySapTimer calls it for the past day.
 * masterItemBySapTimer instead refreshes each order that still has an enabled, open, undeleted
 * line, fetching each one by number on the thread pool in batches of fifty.
 */
package com.selbelor.liby.masterOrder.service.impl;

import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.GetMasterOrderByDateCommand;
import com.selbelor.liby.command.GetMasterOrderByNoCommand;
import com.selbelor.liby.masterOrder.command.MasterOrderCommand;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;
import com.selbelor.liby.masterOrder.service.MasterSap2SrmService;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("MasterSap2SrmService")
public class MasterSap2SrmServiceImpl implements MasterSap2SrmService {

    private static final Logger log = LoggerFactory.getLogger(MasterSap2SrmServiceImpl.class);

    /**
     * Runs the SAP fetch commands and returns their order lists.
     */
    @Resource
    private CommandInvoker invoker;

    @Resource
    private ThreadPoolTaskExecutor threadPoolTaskExecutor;

    /**
     * Runs MasterOrderCommand with the fetched orders; this is a separate invoker from the one
     * used for fetching.
     */
    @Resource
    private ICommandInvoker context;

    /**
     * 从SAP拉取总控订单：有订单号时按订单号查询，否则按时间范围查询；
     * 只保存带有行明细的订单。
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void masterlDataBySap(Date start, Date end, String agreementNo, String agreementItemNo) {
        List<MasterOrder> orderList = null;
        // A non-blank order number takes precedence and the dates are then ignored; the line
        // number is passed on as given, and the timers below pass null for it.
        if(StringUtils.isNotBlank(agreementNo)){
             orderList = invoker.invoke(new GetMasterOrderByNoCommand(agreementNo,agreementItemNo));
        } else {
             orderList = invoker.invoke(new GetMasterOrderByDateCommand(start,end));
        }
        if (CollectionUtils.isEmpty(orderList)) {
            return;
        }

        // Orders without lines are logged and dropped, and if none remain the command is not run.
        orderList = orderList.stream().filter(masterOrder -> {
            if (CollectionUtils.isEmpty(masterOrder.getItems())) {
                log.error(String.format("总控订单[%s]，行明细为空，忽略不做处理。", masterOrder.getAgreementNo()));
            }
            return CollectionUtils.isNotEmpty(masterOrder.getItems());
        }).collect(Collectors.toList());

        if (CollectionUtils.isEmpty(orderList)) {
            return;
        }

        MasterOrderCommand masterOrderCommand = new MasterOrderCommand(orderList);
        context.invoke(masterOrderCommand);

    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    @Scheduled(cron = "${timer.masterDataBySap.cron}")
    public void masterDataBySapTimer() {
        try{
            // The window runs from 24 hours before the call up to the time of the call.
            masterlDataBySap(DateUtils.addDays(new Date(),-1), new Date(), null ,null);
        }catch (Exception e){
            log.error("总控订单定时更新失败",e);
            // The rethrown exception keeps only the message; the full stack trace goes to the log
            // line above.
            throw new CommonException(e.getMessage());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Scheduled(cron = "${timer.masterItemBySap.cron}")
    public void masterItemBySapTimer() {
        MasterOrderItemExample orderItemExample = new MasterOrderItemExample();
        orderItemExample.createCriteria().andIsEnableEqualTo(1).andCloseFalgEqualTo("N").andDeleteFalgEqualTo("N");
        List<MasterOrderItem> masterOrderItemList = ServiceUtils.getMasterOrderItemService().queryAllObjByExample(orderItemExample);
        if(CollectionUtils.isEmpty(masterOrderItemList)){
            return;
        }
        // Lines are reduced to distinct agreement numbers, so an order with several open lines is
        // fetched only once.
        List<String> masterOrderNoList = masterOrderItemList.stream().map(MasterOrderItem::getAgreementNo).distinct().collect(Collectors.toList());
        // Orders are fetched in batches of 50, and each batch must finish before the next one
        // starts: 120 numbers give batches of 50, 50 and 20.
        Lists.partition(masterOrderNoList, 50).stream().forEach(list -> {
            CountDownLatch latch = new CountDownLatch(list.size());
            for (String orderNo : list) {
                // Each order runs on the shared executor instead of the calling thread, so it does
                // not join this method's transaction, which Spring binds to the calling thread; a
                // failure is logged and the rest of the batch carries on.
                CompletableFuture.runAsync(() -> {
                    try {
                        List<MasterOrder> MasterOrderList = invoker.invoke(new GetMasterOrderByNoCommand(orderNo,null));
                        if(CollectionUtils.isNotEmpty(MasterOrderList)){
                            MasterOrderCommand masterOrderCommand = new MasterOrderCommand(MasterOrderList);
                            context.invoke(masterOrderCommand);
                        }
                    } catch (Exception e) {
                        log.error(String.format("总控订单[%s]行更新失败", orderNo), e);
                    } finally {
                        // Counting down in finally means a fetch that throws still releases the
                        // latch, so await is not left waiting on a failed task.
                        latch.countDown();
                    }
                }, threadPoolTaskExecutor);
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                // On interrupt the flag is restored and the remaining batches are not processed.
                Thread.currentThread().interrupt();
                throw new CommonException(e.getMessage());
            }
        });
        // This is logged even when some orders failed, because errors for single orders are only
        // logged.
        log.info("总控订单行更新成功");
    }
}
