/*
 * Edits one delivery-instead row. It loads the stored row and its delivery order line, stamps the
 * editor and resets the confirm status, and checks the edit against the stored state. It then
 * shifts the line's on-way quantity by the change and saves the row. The checks read confirm
 * status and write-off flag from the stored row, so the status set in init does not affect them.
 * Any failed check throws before anything is written. Returns null.
 */
package com.selbelor.liby.delivery.command.deliveryInstead;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.liby.delivery.command.ModifyOemDeliveryOrderOnWayQuantityCmd;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

/*
* @Description 编辑代收代发信息
*/
public class ModifyDeliveryInsteadCmd extends AbstractCommand<List<OemDeliveryInstead>> {

    private OemDeliveryInstead oemDeliveryInstead;

    public ModifyDeliveryInsteadCmd(OemDeliveryInstead oemDeliveryInstead) {
        this.oemDeliveryInstead = oemDeliveryInstead;
    }

    @Override
    public List<OemDeliveryInstead> execute(ICommandInvoker context) {
        // 1、查询原始数据
        OemDeliveryInstead initialData = OemContextUtils.getOemDeliveryInsteadService().queryObjById(oemDeliveryInstead.getId());
        OemDeliveryOrderItem item = OemContextUtils.getOemDeliveryOrderItemService().queryObjById(oemDeliveryInstead.getDeliveryOrderItemId());
        // A missing line throws before init, so the passed row is left untouched.
        if (item == null) {
            throw new CommonException(MessageFormat.format("交货单：{0}，{1}行发货单行不存在或已变更，请刷新后重试", oemDeliveryInstead.getDeliveryOrderNo(), oemDeliveryInstead.getDeliveryOrderItemNo()));
        }

        // 2、基本信息初始化
        init(oemDeliveryInstead);

        // 3、数据校验
        vaild(oemDeliveryInstead, initialData, item);

        // 4、更新数据
        updateOnwayQuantity(oemDeliveryInstead, initialData);
        
        OemContextUtils.getOemDeliveryInsteadService().modifyObj(oemDeliveryInstead);

        return null;
    }

    private void updateOnwayQuantity(OemDeliveryInstead o, OemDeliveryInstead initialData) {
        //更新发货单在途数量
        ModifyOemDeliveryOrderOnWayQuantityCmd cmd = new ModifyOemDeliveryOrderOnWayQuantityCmd(o.getDeliveryOrderItemId(), o.getDeliveryQuantity().subtract(initialData.getDeliveryQuantity()));
        context.invoke(cmd);
    }

    private void vaild(OemDeliveryInstead o, OemDeliveryInstead initialData, OemDeliveryOrderItem item) {
        if (initialData.getConfirmStatus().equals(OemConfirmStatusEnum.COLLECTED.getValue())) {
            throw new CommonException(MessageFormat.format("交货单：{0}，{1}行已确认", o.getDeliveryOrderNo(), o.getDeliveryOrderItemNo()));
        }
        if (!initialData.getWriteoffFlag().equals(OemWriteOffEnum.UN_WRITE_OFF.getValue())) {
            throw new CommonException(MessageFormat.format("交货单：{0}，{1}行已冲销", o.getDeliveryOrderNo(), o.getDeliveryOrderItemNo()));
        }
        if (Constant.NO_INT.equals(item.getIsEnable())) {
            throw new CommonException(MessageFormat.format("交货单：{0}，{1}行已删除", o.getDeliveryOrderNo(), o.getDeliveryOrderItemNo()));
        }
        // The batch number must be non-blank. It is checked before any quantity check.
        Assert.isNotBlank(o.getDeliveryBatchNo(), MessageFormat.format("交货单：{0}，{1}行交货批次为空", o.getDeliveryOrderNo(), o.getDeliveryOrderItemNo()));
        // The ceiling is the line's deliverable quantity plus this row's stored quantity, which
        // the edit replaces. With 3 deliverable and 5 stored the ceiling is 8: 8 passes and 9
        // throws. A null new quantity throws the empty-quantity message, and so does a ceiling of
        // zero.
        if (o.getDeliveryQuantity() != null && BigDecimal.ZERO.compareTo(item.getCanDeliveryQuantity().add(initialData.getDeliveryQuantity())) != 0) {
            if (o.getDeliveryQuantity().compareTo(item.getCanDeliveryQuantity().add(initialData.getDeliveryQuantity())) > 0) {
                throw new CommonException(MessageFormat.format("交货单：{0}，{1}行交货数量大于发货单可发货数量{2}", item.getDeliveryOrderNo(), item.getDeliveryOrderItemNo(), item.getCanDeliveryQuantity().add(initialData.getDeliveryQuantity())));
            }
        } else {
            throw new CommonException(MessageFormat.format("交货单：{0}，{1}行交货数量为空", o.getDeliveryOrderNo(), o.getDeliveryOrderItemNo()));
        }
    }

    // 基本信息初始化
    private void init(OemDeliveryInstead oemDeliveryInstead) {
        oemDeliveryInstead.setUpdateTime(new Date());
        oemDeliveryInstead.setUpdateUserId(getSupUser().getId());
        oemDeliveryInstead.setUpdateUserName(getSupUser().getNickName());
        // Every edit moves the row to the RETURN_BACK status, whatever status it had before.
        oemDeliveryInstead.setConfirmStatus(OemConfirmStatusEnum.RETURN_BACK.getValue());
    }
}
