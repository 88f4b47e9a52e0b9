/*
 * Stamps each line of a master order with a fresh UUID and the order id, and copies the supplier
 * and purchaser company fields and the project id from the header. It marks every line as an
 * added, unconfirmed line and saves them all in one addAll call. execute returns null when the
 * order has no lines; otherwise it returns the order's own item list, now holding the generated
 * ids.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.purchase.utils.ChangeTypeEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 创建下达总控订单行
 */
public class CreateMasterOrderItemCommand extends AbstractCommand<List<MasterOrderItem>>{
	
	private static final Logger log =LoggerFactory.getLogger(CreateMasterOrderItemCommand.class);

	private MasterOrder order;

	public CreateMasterOrderItemCommand(MasterOrder order) {
		this.order = order;
	}

	@Override
	public List<MasterOrderItem> execute(ICommandInvoker context) {
		// A null or empty line list yields null rather than an empty list, and nothing is written.
		if(CollectionUtils.isEmpty(order.getItems())) {
			return null;
		}
		
		// 为订单行赋值
		List<MasterOrderItem> items = init(order);
		
		ServiceUtils.getMasterOrderItemService().addAll(items);
		return items;
	}

	/**
	 * Mutates the order's item list in place and returns that same list, so the header and the
	 * result share the stamped line objects.
	 */
	private List<MasterOrderItem> init(MasterOrder order) {
		order.getItems().stream().forEach(item ->{
			item.setId(UUIDGenerator.generateUUID());
			item.setOrderId(order.getId());

			item.setSupCompanyId(order.getSupCompanyId());
			item.setSupCompanyName(order.getSupCompanyName());
			item.setSupCompanySapCode(order.getSupCompanySapCode());
			item.setSupCompanySrmCode(order.getSupCompanySrmCode());

			item.setPurCompanyId(order.getPurCompanyId());
			item.setPurCompanyName(order.getPurCompanyName());
			item.setPurCompanySapCode(order.getPurCompanySapCode());
			item.setPurCompanySrmCode(order.getPurCompanySrmCode());

			item.setHaveChange(ChangeTypeEnum.ADD_ITEM.getValue());

			item.setProjectId(order.getProjectId());
			
			item.setOrderStatus(PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue());
			
		});
		
		return order.getItems();
	}

}
