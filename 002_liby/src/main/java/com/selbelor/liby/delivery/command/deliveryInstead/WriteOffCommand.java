/*
 * Writes off delivery-instead rows on the SRM side. Each passed row is reloaded by id and checked;
 * any row already confirmed or written off stops the batch. All rows are then stamped with the SRM
 * write-off flag, the current date and the current user in one update by id. Finally each line's
 * on-way quantity is lowered by that row's delivery quantity. From the passed objects only the ids
 * are read. Returns null.
 */
package com.selbelor.liby.delivery.command.deliveryInstead;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.delivery.command.ModifyOemDeliveryOrderOnWayQuantityCmd;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryInsteadExample;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/*
* @Description 代收代发冲销
*/

public class WriteOffCommand extends AbstractCommand {

    private List<OemDeliveryInstead> oemDeliveryInsteads;

    public WriteOffCommand(List<OemDeliveryInstead> oemDeliveryInsteads) {
        this.oemDeliveryInsteads = oemDeliveryInsteads;
    }

    /**
     * Checks and write-off use the stored rows of the passed ids. If any row fails, nothing is written.
     */
    @Override
    public Object execute(ICommandInvoker context) {
        oemDeliveryInsteads = oemDeliveryInsteads.stream().map(o -> OemContextUtils.getOemDeliveryInsteadService().queryObjById(o.getId())).collect(Collectors.toList());
        // 1、校验数据
        vaidStatus(oemDeliveryInsteads);
        // 2、冲销
        List<String> ids = oemDeliveryInsteads.stream().map(o -> o.getId()).collect(Collectors.toList());
        OemDeliveryInsteadExample example = new OemDeliveryInsteadExample();
        example.createCriteria().andIdIn(ids);
        OemDeliveryInstead instead = new OemDeliveryInstead();
        instead.setWriteoffFlag(OemWriteOffEnum.SRM_WRITE_OFF.getValue());
        instead.setWriteoffDate(new Date());
        instead.setWriteoffUserId(getSupUser().getId());
        instead.setWriteoffUserName(getSupUser().getNickName());
        OemContextUtils.getOemDeliveryInsteadService().modifybyExample(instead, example);
        // 3、减少在途数量
        oemDeliveryInsteads.stream().forEach(o -> {
            // Each row's quantity is negated: a row of 5 passes −5 to its own line, so two rows on
            // one line lower it twice.
            ModifyOemDeliveryOrderOnWayQuantityCmd cmd = new ModifyOemDeliveryOrderOnWayQuantityCmd(o.getDeliveryOrderItemId(), BigDecimal.ZERO.subtract(o.getDeliveryQuantity()));
            context.invoke(cmd);
        });
        return null;
    }

    private void vaidStatus(List<OemDeliveryInstead> oemDeliveryInsteads) {
        oemDeliveryInsteads.stream().forEach(o-> {
            // The first confirmed or written-off row in list order throws, with its voucher number
            // in the message.
            if (OemConfirmStatusEnum.COLLECTED.getValue() == o.getConfirmStatus().intValue()) {
                throw new CommonException("冲销失败；代发货凭证号：" + o.getInsteadVoucherNo() + "；已确认");
            }
            if (!OemWriteOffEnum.UN_WRITE_OFF.getValue().equals(o.getWriteoffFlag())) {
                throw new CommonException("冲销失败；代收凭证号：" + o.getInsteadVoucherNo() + "；已冲销");
            }
        });
    }
}
