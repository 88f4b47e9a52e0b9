/*
 * Applies a quantity change to a delivery order line's in-transit amount, then re-derives the
 * line's deliverable flag and usage status. The constructor rejects a blank id and a null change,
 * so a bad command fails before it is executed. Execute loads the line to confirm it still exists
 * and passes the change to the item service. It then runs ModifyOemDeliveryOrderIsCanDeliveryCmd
 * through the same invoker, which rereads the line after the change.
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
 * 变更发货单行的在途量
 */
public class ModifyOemDeliveryOrderOnWayQuantityCmd extends AbstractCommand<String> {
	
	public static Logger logger = LoggerFactory.getLogger(ModifyOemDeliveryOrderOnWayQuantityCmd.class);
	/**
	 * 发货单行id
	 */
	private String OemDeliveryOrderItemId;
	/**
	 * 变化数量
	 */
	private BigDecimal deliveryQuantity;
	
	public ModifyOemDeliveryOrderOnWayQuantityCmd(String oemDeliveryOrderItemId,BigDecimal deliveryQuantity) {
		Assert.isNotBlank(oemDeliveryOrderItemId, "发货单行id不能为空");
		Assert.isNotNull(deliveryQuantity, "发货数量不能为空");
		this.OemDeliveryOrderItemId = oemDeliveryOrderItemId;
		this.deliveryQuantity = deliveryQuantity;
	}
	
	@Override
	public String execute(ICommandInvoker context) {
		
		logger.info("EVENT=修改OEM发货单行的发货数|OemDeliveryOrderItemId={}|变更数量={}",OemDeliveryOrderItemId,deliveryQuantity);
		
		OemDeliveryOrderItem deliveryOrderItem = OemContextUtils.getOemDeliveryOrderItemService().queryObjById(OemDeliveryOrderItemId);
		// A missing line stops the command before any quantity is written.
		Assert.isNotNull(deliveryOrderItem,"OEM发货单行已变更，请刷新后重试");
		//累加发货单行的在途数量
		subtractQuantity(deliveryOrderItem,deliveryQuantity);
		
		// Runs after the service call so that the follow-up command reads the line with the
		// in-transit change already applied.
		updatIsCanDelivery(OemDeliveryOrderItemId);
		
		return null;
	}


	private void updatIsCanDelivery(String oemDeliveryOrderItemId) {
		// Builds the command from the field rather than the parameter; both hold the same id on
		// every call made here.
		ModifyOemDeliveryOrderIsCanDeliveryCmd cmd = new ModifyOemDeliveryOrderIsCanDeliveryCmd(OemDeliveryOrderItemId);
		context.invoke(cmd);
	}

	
	/**
	 * Hands the line id and the change, unmodified, to addOnwayQuantity; no sign or range check is
	 * made beyond the constructor's null check.
	 */
	private void subtractQuantity(OemDeliveryOrderItem supPlanItem,BigDecimal deliveryQuantity){
		OemContextUtils.getOemDeliveryOrderItemService().addOnwayQuantity(supPlanItem.getId(), deliveryQuantity);
	}
}
