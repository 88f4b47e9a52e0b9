package com.selbelor.base.delivery.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.delivery.entity.PurVoucherExample;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stores the goods-receipt vouchers SAP reported: those of purchase orders known here whose
 * material voucher number was not stored before this run (a voucher has a line per order line).
 * Returns how many lines were stored.
 */
public class ReceiveVoucherCommand extends AbstractCommand<Integer> {

    private static final long serialVersionUID = 1L;

    private List<PurVoucher> vouchers;

    public ReceiveVoucherCommand(List<PurVoucher> vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public Integer execute(ICommandInvoker context) {
        int stored = 0;
        Set<String> newVoucherNos = new HashSet<>();
        for (PurVoucher voucher : vouchers) {
            if (ContextUtils.getPurchaseOrderService().queryByOrderNo(ProjectUtils.getProjectId(), voucher.getPurchaseOrderNo()) == null) {
                continue;
            }
            PurVoucherExample example = new PurVoucherExample();
            example.createCriteria().andMaterialVoucherNoEqualTo(voucher.getMaterialVoucherNo());
            if (!newVoucherNos.contains(voucher.getMaterialVoucherNo())
                    && !ContextUtils.getPurVoucherService().queryAllObjByExample(example).isEmpty()) {
                continue;
            }
            voucher.setCreateTime(new Date());
            ContextUtils.getPurVoucherService().addObj(voucher);
            newVoucherNos.add(voucher.getMaterialVoucherNo());
            stored++;
        }
        return stored;
    }
}
