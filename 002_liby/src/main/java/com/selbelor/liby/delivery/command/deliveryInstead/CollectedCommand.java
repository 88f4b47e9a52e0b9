package com.selbelor.liby.delivery.command.deliveryInstead;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.liby.delivery.command.ModifyOemDeliveryOrderReceiveQuantityCmd;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItemExample;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemWriteOffEnum;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 代收确认
 */
public class CollectedCommand extends AbstractCommand<Integer> {

    private List<OemDeliveryInstead> oemDeliveryInsteads;

    public CollectedCommand(List<OemDeliveryInstead> oemDeliveryInsteads) {
        this.oemDeliveryInsteads = oemDeliveryInsteads;
    }

    /**
     * Steps run in this order. Any confirmed or written-off row throws before anything is written.
     * Rows on deleted lines are marked failed and dropped. The rest must cover every line of their
     * order not yet received and fill their lines exactly.
     * Only rows whose voucher number comes back from the SAP write-back add to receive quantity.
     * Returns that count.
     */
    @Override
    public Integer execute(ICommandInvoker context) {
        // 1、校验代收状态（已确认、已冲销的不能提交）
        vaildStatus(oemDeliveryInsteads);
        // 2、订单状态已删除确认失败
        List<OemDeliveryInstead> effectiveInsteads = getEffectiveInsteadsByOrderStatus(oemDeliveryInsteads);
        if (effectiveInsteads.isEmpty()) {
            return 0;
        }
        vaidQuantity(effectiveInsteads);
        // 3、SAP回写
        CollectedBackSapCommand command = new CollectedBackSapCommand(effectiveInsteads);
        List<String> codes = (List<String>) context.invoke(command);
        // Rows missing from the returned codes stay out of the count and leave the receive
        // quantity unchanged.
        List<OemDeliveryInstead> collectedSuccessInstead = effectiveInsteads.stream().filter(o -> {
            if (codes.contains(o.getInsteadVoucherNo())) {
                return true;
            }
            return false;
        }).collect(Collectors.toList());
        //处理发货单接收数量
        collectedSuccessInstead.stream().forEach(instead -> {
            //更新发货单接收数量
            ModifyOemDeliveryOrderReceiveQuantityCmd cmd = new ModifyOemDeliveryOrderReceiveQuantityCmd(instead.getDeliveryOrderItemId(), instead.getDeliveryQuantity());
            context.invoke(cmd);
        });
        return collectedSuccessInstead.size();
    }

    /**
     * Groups by delivery order, then by line number. Each enabled line of the order that is not
     * fully received yet must be submitted, each line must exist on its order, and the rows on a
     * line must add up to that line's quantity. For example, with quantity 10, rows of 4 and 6
     * pass, but 4 and 5 throw. The quantity is read from the first row only.
     */
    private void vaidQuantity(List<OemDeliveryInstead> effectiveInsteads) {
        Map<String, List<OemDeliveryInstead>> DeliveryOrderNoMap = effectiveInsteads.stream().collect(Collectors.groupingBy(instead -> instead.getDeliveryOrderNo()));
        DeliveryOrderNoMap.forEach((orderNo, values) -> {
            List<String> ItemNos = OemContextUtils.getOemDeliveryOrderItemService().queryItemNoByOrderNo(orderNo);
            Map<String, List<OemDeliveryInstead>> map = values.stream().collect(Collectors.groupingBy(instead -> instead.getDeliveryOrderItemNo()));
            OemDeliveryOrderItemExample itemExample = new OemDeliveryOrderItemExample();
            itemExample.createCriteria().andDeliveryOrderNoEqualTo(orderNo).andIsEnableEqualTo(Constant.YES_INT);
            OemContextUtils.getOemDeliveryOrderItemService().queryAllObjByExample(itemExample).forEach(item -> {
                BigDecimal received = item.getReceivedQuantity() == null ? BigDecimal.ZERO : item.getReceivedQuantity();
                if (!map.containsKey(item.getDeliveryOrderItemNo()) && received.compareTo(item.getQuantity()) < 0) {
                    throw new CommonException(MessageFormat.format("发货单需整单发货，发货单：{0}，缺少行{1}", orderNo, item.getDeliveryOrderItemNo()));
                }
            });
            map.forEach((k, v) -> {
                if (!ItemNos.contains(k)) {
                    throw new CommonException(MessageFormat.format("发货单需整单发货，发货单：{0}，缺少行{1}", orderNo, k));
                }
                // The get() cannot fail here, because groupingBy never makes an empty group.
                BigDecimal deliveryQuantity = v.stream().map(OemDeliveryInstead::getDeliveryQuantity).reduce((x, y) -> {
                    return x.add(y);
                }).get();
                if (v.get(0).getQuantity().compareTo(deliveryQuantity) != 0) {
                    throw new CommonException(MessageFormat.format("出货数量与发货单：{0}，行{1} 要求数量不同", orderNo, k));
                }
            });
        });
    }

    /**
     * This filter has a side effect. A row on a disabled line is saved as COLLECTED_FAIL with a
     * reason at once, even though it is dropped from the result.
     */
    private List<OemDeliveryInstead> getEffectiveInsteadsByOrderStatus(List<OemDeliveryInstead> oemDeliveryInsteads) {
        List<OemDeliveryInstead> list = oemDeliveryInsteads.stream().filter(o -> {
            OemDeliveryOrderItem item = OemContextUtils.getOemDeliveryOrderItemService().queryObjById(o.getDeliveryOrderItemId());
            if (Constant.NO_INT.equals(item.getIsEnable())) {
                OemDeliveryInstead instead = new OemDeliveryInstead();
                instead.setId(o.getId());
                instead.setConfirmStatus(OemConfirmStatusEnum.COLLECTED_FAIL.getValue());
                instead.setConfirmFailReason(MessageFormat.format("交货单：{0}，{1}行已删除", o.getDeliveryOrderNo(), o.getDeliveryOrderItemNo()));
                OemContextUtils.getOemDeliveryInsteadService().modifyObj(instead);
                return false;
            }
            return true;
        }).collect(Collectors.toList());
        return list;
    }

    /**
     * Status is checked against the stored row by id, not the passed-in object.
     */
    private void vaildStatus(List<OemDeliveryInstead> oemDeliveryInsteads) {
        oemDeliveryInsteads.stream().forEach(o -> {
            OemDeliveryInstead initialData = OemContextUtils.getOemDeliveryInsteadService().queryObjById(o.getId());
            if (initialData.getConfirmStatus().equals(OemConfirmStatusEnum.COLLECTED.getValue())) {
                throw new CommonException(MessageFormat.format("提交失败；代收凭证号：{0}；已确认", o.getInsteadVoucherNo()));
            }
            if (!initialData.getWriteoffFlag().equals(OemWriteOffEnum.UN_WRITE_OFF.getValue())) {
                throw new CommonException(MessageFormat.format("提交失败；代收凭证号：{0}；已冲销", o.getInsteadVoucherNo()));
            }
        });
    }
}
