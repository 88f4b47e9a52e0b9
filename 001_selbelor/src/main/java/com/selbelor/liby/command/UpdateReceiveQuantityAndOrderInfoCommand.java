/*
 * Refreshes order lines from an order-info query. The QueryOrderInfoService bean returns updated
 * supplier order items. Their enable, finish and quantity data are copied to the purchase and
 * supplier order lines, and their received quantity goes to PurOrderItemExt.
 * UpdateIsCanDeliveryCmd is then run through the context for those items. It returns null in every
 * case.
 */
package com.selbelor.liby.command;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.purchase.command.order.UpdateIsCanDeliveryCmd;
import com.selbelor.base.purchase.entity.PurOrderItemExt;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.SupplierOrderItem;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.service.QueryOrderInfoService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;

/**
 * 修改累计收货数量和订单执行命令
 */
public class UpdateReceiveQuantityAndOrderInfoCommand extends com.selbelor.base.common.AbstractCommand<String> {
	private static final long serialVersionUID = 1L;

	private List<SupplierOrderItem> purItemList;

	public UpdateReceiveQuantityAndOrderInfoCommand(List<SupplierOrderItem> purItemList) {
		this.purItemList = purItemList;
	}

	@Override
	public String execute(ICommandInvoker context) {
		if (CollectionUtils.isEmpty(purItemList)) {
			logger.warn("EVENT=查询收货数量|WARN=查询的订单行为空");
			return null;
		}
		// The service is looked up at run time; without a bean, the command fails with
		// CommonException.
		QueryOrderInfoService service = (QueryOrderInfoService) SpringContextHolder.getOneBean(QueryOrderInfoService.class);
		if(service == null)
			throw new CommonException("系统未实现收货数量的查询接口");
		List<SupplierOrderItem> supOrderItemList = service.executeQueryForOrderInfo(purItemList);
		if (CollectionUtils.isEmpty(supOrderItemList)) {
			return null;
		}
		supOrderItemList.stream().forEach((supOrderItem) -> {
			// Lines are written only when at least one of isEnable, finishFlag or quantity came
			// back set.
			if (!(supOrderItem.getIsEnable() == null && supOrderItem.getFinishFlag() == null
					&& supOrderItem.getQuantity() == null)) {
				PurchaseOrderItem purOrderItem = new PurchaseOrderItem();
				BeanUtils.copyProperties(supOrderItem, purOrderItem);
				ContextUtils.getPurchaseOrderItemService().modifyObj(purOrderItem);
				ContextUtils.getSupplierOrderItemService().modifyObj(supOrderItem);
			}
			if (supOrderItem.getPurOrderItemExt() != null) {
				PurOrderItemExt temp = new PurOrderItemExt();
				// The extension row is keyed by the supplier order item's id.
				temp.setId(supOrderItem.getId());
				temp.setReceivedQuantity(supOrderItem.getPurOrderItemExt().getReceivedQuantity());
				ContextUtils.getPurOrderItemExtService().modifyObj(temp);
			}
			// Delivery eligibility is recalculated only when quantity or received quantity may
			// have changed.
			if (supOrderItem.getQuantity() != null || supOrderItem.getPurOrderItemExt() != null) {
				UpdateIsCanDeliveryCmd updateIsCanDeliveryCmd=new UpdateIsCanDeliveryCmd(supOrderItem.getId());
				this.context.invoke(updateIsCanDeliveryCmd);
			}
		});
		return null;
	}
}
