/*
 * Confirms collection of a batch of receiving records against SAP. vaildStatus first checks the
 * stored copy of every record and throws before any change if one is already COLLECTED or written
 * off. Records whose delivery record is written off are then marked COLLECTED_FAIL and dropped.
 * The rest go to CollectedBackSapCommand through the invoker, and the delivery records of those
 * whose voucher number came back are set to RECEIVED. The count of those records is returned.
 */
package com.selbelor.liby.receiving.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.receiving.entity.OemReceivingInstead;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemReceivingStatusEnum;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.text.MessageFormat;
import java.util.List;
import java.util.stream.Collectors;

public class CollectedCommand extends AbstractCommand<Integer> {

    private List<OemReceivingInstead> oemReceivingInsteads;

    public CollectedCommand(List<OemReceivingInstead> oemReceivingInsteads) {
        this.oemReceivingInsteads = oemReceivingInsteads;
    }

    @Override
    public Integer execute(ICommandInvoker context) {
        // This runs before the filter below, so a rejected batch leaves no COLLECTED_FAIL updates
        // behind.
        vaildStatus(oemReceivingInsteads);
        List<OemReceivingInstead> effectiveInsteads = getEffectiveInsteadsByOrderStatus(oemReceivingInsteads);
        // When every record was dropped, SAP is not called and 0 is returned.
        if(effectiveInsteads.isEmpty()){
            return 0;
        }
        CollectedBackSapCommand command = new CollectedBackSapCommand(effectiveInsteads);
        List<String> codes = (List<String>) context.invoke(command);
        // A record counts as collected when its voucher number is among the returned codes. For
        // example, 3 records sent with 2 codes back give a result of 2.
        List<OemReceivingInstead> collectedSuccessInstead = effectiveInsteads.stream().filter(o->{
            if(codes.contains(o.getReceivingVoucherNo())){
                return true;
            }
            return false;
        }).collect(Collectors.toList());
        updateReceivingStatusByDeliveryInsteadId(collectedSuccessInstead);
        return collectedSuccessInstead.size();
    }

    private void updateReceivingStatusByDeliveryInsteadId(List<OemReceivingInstead> insteads) {
        List<String> deliveryInsteadIds = insteads.stream().map(i -> i.getDeliveryVoucherId()).collect(Collectors.toList());
        OemContextUtils.getOemDeliveryInsteadService().modifyReceivingStatusbyids(OemReceivingStatusEnum.RECEIVED.getValue(), deliveryInsteadIds);
    };
    /**
     * Loads each record's delivery record by id. Unless that record is UN_WRITE_OFF, the receiving
     * record is updated by id to COLLECTED_FAIL, with a reason naming the delivery voucher and
     * line, and is left out of the result.
     */
    private List<OemReceivingInstead> getEffectiveInsteadsByOrderStatus(List<OemReceivingInstead> oemReceivingInsteads) {
        List<OemReceivingInstead> list = oemReceivingInsteads.stream().filter(o->{
            OemDeliveryInstead deliveryInstead = OemContextUtils.getOemDeliveryInsteadService().queryObjById(o.getDeliveryVoucherId());
            if(!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(deliveryInstead.getWriteoffFlag())) {
                OemReceivingInstead instead = new OemReceivingInstead();
                instead.setId(o.getId());
                instead.setConfirmStatus(OemConfirmStatusEnum.COLLECTED_FAIL.getValue());
                instead.setConfirmFailReason(MessageFormat.format("代发货凭证：{0}，{1}行已删除",o.getDeliveryVoucherNo(),o.getDeliveryVoucherItemNo()));
                OemContextUtils.getOemReceivingInsteadService().modifyObj(instead);
                return false;
            }
            return true;
        }).collect(Collectors.toList());
        return list;
    }

    private void vaildStatus(List<OemReceivingInstead> oemReceivingInsteads) {
        oemReceivingInsteads.stream().forEach(o->{
            // Reads the stored record by id, so the check uses the saved statuses rather than the
            // values passed in.
            OemReceivingInstead initialData = OemContextUtils.getOemReceivingInsteadService().queryObjById(o.getId());
            if(initialData.getConfirmStatus().equals(OemConfirmStatusEnum.COLLECTED.getValue())){
                throw new CommonException(MessageFormat.format("提交失败；代收凭证号：{0}；已确认",o.getReceivingVoucherNo()));
            }
            if(!initialData.getWriteoffFlag().equals(OemWriteOffEnum.UN_WRITE_OFF.getValue())){
                throw new CommonException(MessageFormat.format("提交失败；代收凭证号：{0}；已冲销",o.getReceivingVoucherNo()));
            }
        });

    }
}
