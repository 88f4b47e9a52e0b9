/*
 * Pulls SAP write-off vouchers for a start and end time and applies each one to the
 * delivery-instead rows that carry its material voucher number. Those rows are flagged as written
 * off by SAP, with the voucher time as the write-off date. The received quantity on the delivery
 * order line is then reduced. Vouchers are handled one by one in list order. Vouchers with a blank
 * or unmatched number change nothing.
 */
package com.selbelor.liby.delivery.command.deliveryInstead;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.liby.collection.utils.OemOrderItemUtils;
import com.selbelor.liby.delivery.command.ModifyOemDeliveryOrderReceiveQuantityCmd;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryInsteadExample;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/*
* @Description sap制造回写，处理代发货冲销功能
*/
public class DeliveryWriteOffByAspCommand extends AbstractCommand {

    private Date startTime;
    private Date endTime;

    public DeliveryWriteOffByAspCommand(Date startTime, Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        List<PurVoucher> purVouchers = OemOrderItemUtils.getSapWriteOffVoucherNos(startTime, endTime);
        for (PurVoucher voucher : purVouchers) {
            //sap冲销反馈
            writeOffFeed(voucher);
        }
        return null;
    }

    /**
     * sap冲销反馈
     *
     * @param voucher
     */
    private void writeOffFeed(PurVoucher voucher) {
        // A voucher without a material voucher number is skipped before any query runs.
        if (StringUtils.isBlank(voucher.getMaterialVoucherNo())) {
            return;
        }

        OemDeliveryInsteadExample example = new OemDeliveryInsteadExample();
        example.createCriteria().andSapVoucherNoEqualTo(voucher.getMaterialVoucherNo());
        //查询凭证号相关联的代收代发数据
        List<OemDeliveryInstead> list = OemContextUtils.getOemDeliveryInsteadService().queryAllObjByExample(example);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        //修改代发货信息的冲销标志和冲销日期
        OemDeliveryInstead instead = new OemDeliveryInstead();
        instead.setWriteoffFlag(OemWriteOffEnum.SAP_WRITE_OFF.getValue());
        instead.setWriteoffDate(voucher.getVoucherTime());
        //进行更新数据
        OemContextUtils.getOemDeliveryInsteadService().modifybyExample(instead, example);

        // 减采购入库数量
        ModifyOemDeliveryOrderReceiveQuantityCmd cmd = new ModifyOemDeliveryOrderReceiveQuantityCmd(list.get(0).getDeliveryOrderItemId(), BigDecimal.ZERO.subtract(list.get(0).getDeliveryQuantity()));
        context.invoke(cmd);
    }
}
