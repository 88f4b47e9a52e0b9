/*
 * On a cron schedule or on request, fetches purchase vouchers from SAP through
 * QueryVoucherFromSapServiceImpl and passes them all in one ReceiveVoucherCommand to the order
 * command invoker. The scheduled run passes no dates, which selects SAP's default query. The dated
 * run asks for an explicit range. An empty reply stops the run before any command is built. Two
 * private helpers look up order lines by id and keep only vouchers whose purchase order exists
 * locally, splitting their ID and order-number lists into groups of 999.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.delivery.command.ReceiveVoucherCommand;
import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.delivery.service.PurVoucherService;
import com.selbelor.base.purchase.entity.PurOrderItemExt;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderExample;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class SapReceiveVoucherServiceImp {
    private static Logger logger = LoggerFactory.getLogger(SapReceiveVoucherServiceImp.class);

    @Resource
    private OrderCommandInvoker invoker;
    @Resource
    private CompanyService companyService;

    @Resource
    PurVoucherService purVoucherService;

    @Autowired
    QueryVoucherFromSapServiceImpl queryVoucherFromSapServiceImpl;

    @Scheduled(cron = "${timer.receiveVoucher.cron}")
    public void executeQuery() {
        // Two nulls make the overload below use the default SAP query.
        executeQuery(null, null);
    }

    public void executeQuery(Date startTime, Date endTime) {

        List<PurVoucher> vouchers = new ArrayList<>();

        // Only when both bounds are null is the default query used. If just one bound is null, the
        // range query is still called with that null bound.
        if (startTime == null && endTime == null) {
            vouchers = queryVoucherFromSapServiceImpl.executeQuery();
        } else {
            vouchers = queryVoucherFromSapServiceImpl.executeQuery(startTime, endTime);
        }

        // A null or empty result returns before building the command, so the invoker is never
        // called with nothing to do.
        if (CollectionUtils.isEmpty(vouchers)) {
            return;
        }

        logger.debug("EVENT=收货凭证处理|MSG=收到SAP 凭证,待处理凭证 {} ", vouchers.size());
        // All vouchers go into a single command. The invoker decides how they are matched to
        // orders.
        ReceiveVoucherCommand command = new ReceiveVoucherCommand(vouchers);
        invoker.invoke(command);
    }

    /**
     * 查询采购订单行
     */
    private List<PurchaseOrderItem> queryPurOrderItem(List<PurOrderItemExt> extList) {
        //查询相关的订单
        List<String> orderItemIdList = extList.stream()
                .map(PurOrderItemExt::getOrderItemId)
                .distinct()
                .collect(Collectors.toList());
        List<PurchaseOrderItem> allOrderItemList = new ArrayList<>();
        //个数大于999拆分
        List<List<String>> groups = Lists.partition(orderItemIdList, 999);
        for (List<String> orderItemSubList : groups) {
            PurchaseOrderItemExample example = new PurchaseOrderItemExample();
            example.createCriteria().andIdIn(orderItemSubList);
            List<PurchaseOrderItem> orderItemList = ContextUtils.getPurchaseOrderItemService().queryAllObjByExample(example);
            allOrderItemList.addAll(orderItemList);
        }
        return allOrderItemList;
    }

    /**
     * 过滤出采购订单已存在的凭证
     */
    private static List<PurVoucher> filterExistPurItem(List<PurVoucher> purVouchers) {
        // Distinct order numbers, so each number is asked for only once.
        List<String> orderNoList = purVouchers.stream()
                .map(PurVoucher::getPurchaseOrderNo)
                .distinct()
                .collect(Collectors.toList());

        PurchaseOrderExample purchaseOrderExample = new PurchaseOrderExample();
        //个数大于999拆分
        List<List<String>> group = Lists.partition(orderNoList, 999);
        for (List<String> list : group) {
            purchaseOrderExample.createCriteria().andOrderNoIn(list);
        }
        List<PurchaseOrder> orderList = ContextUtils.getPurchaseOrderService().queryAllObjByExample(purchaseOrderExample);
        // The order numbers actually found in the database, against which every voucher is checked
        // below.
        List<String> existOrderNoList = orderList.stream().map(PurchaseOrder::getOrderNo).distinct().collect(Collectors.toList());
        // A voucher is kept only when its order number equals one of the found numbers. A voucher
        // with a null order number never matches and is dropped.
        return purVouchers.stream().filter(voucher -> existOrderNoList.stream().anyMatch(orderNo -> orderNo.equals(voucher.getPurchaseOrderNo()))).collect(Collectors.toList());
    }


}
