/*
 * Applies a quantity change to a delivery order line's received amount, then re-derives the line's
 * deliverable flag and usage status. The constructor rejects a blank id and a null change. Execute
 * confirms the line still exists and passes the change to the item service. It then runs
 * ModifyOemDeliveryOrderIsCanDeliveryCmd through the same invoker, which rereads the updated line.
 */
package com.selbelor.liby.delivery.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.util.OemContextUtils;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 变更发货单行的已收货数
 */
public class ModifyOemDeliveryOrderReceiveQuantityCmd extends AbstractCommand<String> {
	
	public static Logger logger = LoggerFactory.getLogger(ModifyOemDeliveryOrderReceiveQuantityCmd.class);
	/**
	 * 发货单行id
	 */
	private String OemDeliveryOrderItemId;
	/**
	 * 变化数量
	 */
	private BigDecimal deliveryQuantity;
	
	public ModifyOemDeliveryOrderReceiveQuantityCmd(String oemDeliveryOrderItemId,BigDecimal deliveryQuantity) {
		Assert.isNotBlank(oemDeliveryOrderItemId, "发货单行id不能为空");
		Assert.isNotNull(deliveryQuantity, "发货数量不能为空");
		this.OemDeliveryOrderItemId = oemDeliveryOrderItemId;
		this.deliveryQuantity = deliveryQuantity;
	}
	
	@Override
	public String execute(ICommandInvoker context) {
		
		logger.info("EVENT=修改OEM发货单行的已收货数|OemDeliveryOrderItemId={}|变更数量={}",OemDeliveryOrderItemId,deliveryQuantity);
		
		OemDeliveryOrderItem deliveryOrderItem = OemContextUtils.getOemDeliveryOrderItemService().queryObjById(OemDeliveryOrderItemId);
		// A missing line stops the command before any received quantity is written.
		Assert.isNotNull(deliveryOrderItem,"OEM发货单行已变更，请刷新后重试");
		//累加发货单行的已收货数量
		subtractQuantity(deliveryOrderItem,deliveryQuantity);
		
		// Must follow the service call so that the recomputation sees the new received quantity.
		updatIsCanDelivery(OemDeliveryOrderItemId);
		
		return null;
	}


	private void updatIsCanDelivery(String oemDeliveryOrderItemId) {
		// Uses the field rather than the parameter; both carry the same id here.
		ModifyOemDeliveryOrderIsCanDeliveryCmd cmd = new ModifyOemDeliveryOrderIsCanDeliveryCmd(OemDeliveryOrderItemId);
		context.invoke(cmd);
	}

	
	/**
	 * Passes the line id and the change, as given, to addReceivedQuantity; the only check on the
	 * change is the constructor's non-null assertion.
	 */
	private void subtractQuantity(OemDeliveryOrderItem supPlanItem,BigDecimal deliveryQuantity){
		OemContextUtils.getOemDeliveryOrderItemService().addReceivedQuantity(supPlanItem.getId(), deliveryQuantity);
	}
}
