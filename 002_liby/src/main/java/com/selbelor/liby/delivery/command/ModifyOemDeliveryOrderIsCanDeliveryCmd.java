/*
 * Recomputes a delivery order line's deliverable flag and usage status from the line as currently
 * stored, then writes just those two values back. It reads the can-deliver quantity, total
 * quantity and enable flag, and derives both results from them. The write uses a new object that
 * carries only the id and the two derived fields. The quantity-changing commands run it straight
 * after their service call.
 */
package com.selbelor.liby.delivery.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.plan.utils.DeliveryPlanUesdStatusEnum;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.util.OemContextUtils;

import java.math.BigDecimal;

public class ModifyOemDeliveryOrderIsCanDeliveryCmd extends AbstractCommand<Void> {

	private static final long serialVersionUID = 1L;

	private String OemDeliveryOrderItemId;

	public ModifyOemDeliveryOrderIsCanDeliveryCmd(String oemDeliveryOrderItemId) {
		this.OemDeliveryOrderItemId = oemDeliveryOrderItemId;
	}

	@Override
	public Void execute(ICommandInvoker context) {

		OemDeliveryOrderItem deliveryOrderItem = OemContextUtils.getOemDeliveryOrderItemService().queryObjById(OemDeliveryOrderItemId);

		Integer isCanDelivery = null;
		// Deliverable only when the can-deliver quantity is strictly positive and the enable flag
		// is not NO. A null enable flag counts as enabled: can-deliver 5 with a null flag gives
		// YES, while can-deliver 0 gives NO whatever the flag.
		if (BigDecimal.ZERO.compareTo(deliveryOrderItem.getCanDeliveryQuantity()) < 0 && !Constant.NO_INT.equals(deliveryOrderItem.getIsEnable())) {
			isCanDelivery = Constant.YES_INT;
		} else {
			isCanDelivery = Constant.NO_INT;
		}

		String usedStatus = null;
		usedStatus = getUsedStatus(deliveryOrderItem);

		// The update object starts empty, so it carries only the id and the two recomputed values
		// and no other field read above.
		OemDeliveryOrderItem item = new OemDeliveryOrderItem();
		item.setId(OemDeliveryOrderItemId);
		item.setIsCanDelivery(isCanDelivery);
		item.setUsedStatus(usedStatus);

		OemContextUtils.getOemDeliveryOrderItemService().modifyObj(item);


		return null;
	}

	/**
	 * The three checks run in order and a later match overrides an earlier one. With quantity 10:
	 * can-deliver 10 gives UN_USED, 4 gives PART_USED, and 0 or -2 gives ALL_USED. Can-deliver 12
	 * matches no branch and returns null. With quantity 0 and can-deliver 0, the first check sets
	 * UN_USED and the third replaces it with ALL_USED.
	 */
	private String getUsedStatus(OemDeliveryOrderItem item) {
		String usedStatus = null;
		if(item.getCanDeliveryQuantity().compareTo(item.getQuantity())==0){
			usedStatus = DeliveryPlanUesdStatusEnum.UN_USED.getValue();
		}
		if(item.getCanDeliveryQuantity().compareTo(BigDecimal.ZERO)>0 && item.getCanDeliveryQuantity().compareTo(item.getQuantity())<0){
			usedStatus = DeliveryPlanUesdStatusEnum.PART_USED.getValue();
		}
		if(item.getCanDeliveryQuantity().compareTo(BigDecimal.ZERO)<=0){
			usedStatus = DeliveryPlanUesdStatusEnum.ALL_USED.getValue();
		}
		return usedStatus;
	}

}
