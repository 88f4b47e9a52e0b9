/*
 * Loads the purchase order lines for every order number the vouchers mention into a map keyed by
 * order and line number. It filters the vouchers against that map and against stored vouchers,
 * then inserts the survivors with one addAll. Finally it invokes UpdateReceiveQuantityCommand
 * through the same context for the distinct lines those vouchers touched. Both maps use the key
 * built by key().
 */
package com.selbelor.base.delivery.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.delivery.entity.PurVoucherExample;
import com.selbelor.base.purchase.command.order.UpdateReceiveQuantityCommand;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

import com.google.common.collect.Lists;

/**
 * Stores the SAP receipt vouchers that belong to a known order line (a voucher already stored for
 * the same line is skipped) and then refreshes the received quantities of those lines from SAP.
 * Returns the number of vouchers stored.
 */
public class ReceiveVoucherCommand extends AbstractCommand<Integer> {

    private static final long serialVersionUID = 1L;

    private List<PurVoucher> vouchers;

    public ReceiveVoucherCommand(List<PurVoucher> vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public Integer execute(ICommandInvoker context) {
        // Null or empty input returns 0 without touching the database.
        if (CollectionUtils.isEmpty(vouchers)) {
            return 0;
        }
        List<String> orderNos = vouchers.stream().map(PurVoucher::getPurchaseOrderNo).distinct().collect(Collectors.toList());
        Map<String, PurchaseOrderItem> itemMap = new LinkedHashMap<>();
        // Order numbers go in groups of at most 999 so no IN list exceeds that size, e.g. 2500
        // numbers take three queries of 999, 999 and 502.
        for (List<String> group : Lists.partition(orderNos, 999)) {
            PurchaseOrderItemExample example = new PurchaseOrderItemExample();
            example.createCriteria().andOrderNoIn(group);
            ContextUtils.getPurchaseOrderItemService().queryAllObjByExample(example)
                    .forEach(item -> itemMap.put(key(item.getOrderNo(), item.getOrderItemNo()), item));
        }

        List<PurVoucher> newVouchers = new ArrayList<>();
        Map<String, PurchaseOrderItem> touched = new LinkedHashMap<>();
        // One timestamp for the batch, so every voucher of this run gets the same create time.
        Date now = new Date();
        for (PurVoucher voucher : vouchers) {
            String key = key(voucher.getPurchaseOrderNo(), voucher.getPurchaseOrderItemNo());
            PurchaseOrderItem item = itemMap.get(key);
            // A voucher whose order line is unknown is logged and skipped rather than failing the
            // run.
            if (item == null) {
                logger.info("EVENT=收货凭证处理|MSG=凭证[{}]的订单行[{}]不存在", voucher.getMaterialVoucherNo(), key);
                continue;
            }
            // This check runs after the line lookup and before adding, so a voucher repeated in
            // the input is kept once.
            if (isStored(voucher, newVouchers)) {
                continue;
            }
            voucher.setCreateTime(now);
            newVouchers.add(voucher);
            // Several vouchers on one line cause a single refresh of that line; the map keeps
            // first-seen order.
            touched.put(key, item);
        }
        ContextUtils.getPurVoucherService().addAll(newVouchers);
        if (!touched.isEmpty()) {
            context.invoke(new UpdateReceiveQuantityCommand(new ArrayList<>(touched.values())));
        }
        return newVouchers.size();
    }

    /**
     * Issues one query per voucher by voucher number and adds this run's kept vouchers. It reports
     * a match only when the order line also agrees, so the same voucher number on another line
     * counts as new.
     */
    private boolean isStored(PurVoucher voucher, List<PurVoucher> newVouchers) {
        PurVoucherExample example = new PurVoucherExample();
        example.createCriteria().andMaterialVoucherNoEqualTo(voucher.getMaterialVoucherNo());
        List<PurVoucher> stored = new ArrayList<>(ContextUtils.getPurVoucherService().queryAllObjByExample(example));
        stored.addAll(newVouchers);
        String key = key(voucher.getPurchaseOrderNo(), voucher.getPurchaseOrderItemNo());
        return stored.stream().anyMatch(v -> voucher.getMaterialVoucherNo().equals(v.getMaterialVoucherNo())
                && key.equals(key(v.getPurchaseOrderNo(), v.getPurchaseOrderItemNo())));
    }

    private static String key(String orderNo, String orderItemNo) {
        return orderNo + "_" + orderItemNo;
    }
}
