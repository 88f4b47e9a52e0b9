/*
 * Deletes a master order by id in three steps: first the change records matched on master order
 * id, then the order lines, then the header. It always returns null.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.liby.masterOrder.entity.MasterOrderChangeExample;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeleteMasterOrderCommand extends AbstractCommand<String>{
	
	private static final long serialVersionUID = 1L;

	private static final Logger log =LoggerFactory.getLogger(DeleteMasterOrderCommand.class);

	private String orderId;
	
	public DeleteMasterOrderCommand(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public String execute(ICommandInvoker context) {
		log.info("删除重新创建");
		// Change records and lines are removed before the header, so none is left referring to an
		// order id that no longer exists.
		MasterOrderChangeExample example = new MasterOrderChangeExample();
		example.createCriteria().andMasterOrderIdEqualTo(orderId);
		//删除变更信息
		ServiceUtils.getMasterOrderChangeService().deleteByExample(example);
		
		//删除订单行
		ServiceUtils.getMasterOrderItemService().deleteByOrderId(orderId);
		
		//删除订单头
		ServiceUtils.getMasterOrderService().deleteObjById(orderId);
		
		return null;
	}

}
