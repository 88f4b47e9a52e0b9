/*
 * Updates one master order line against its previously stored copy. MasterOrderChangeUtils
 * compares the main properties to pick a change type: ADD_ITEM when there is no stored copy,
 * MODIFY_ITEM when differences are found, and OLD_ITEM otherwise. A modified line goes back to
 * UNCONFIRM with both refuse flags cleared. The line is then stripped of its header-copied fields
 * and saved with isUpdate YES, and the same mutated object is returned.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.utils.ChangeTypeEnum;
import com.selbelor.base.purchase.utils.IsRefuseStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrderChange;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.utils.MasterOrderChangeUtils;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 更新总控订单行
 */
public class ModifyMasterOrderItemCommand extends AbstractCommand<MasterOrderItem>{
	
	private static final Logger log =LoggerFactory.getLogger(ModifyMasterOrderItemCommand.class);
	
	private MasterOrderItem nexItem;

	private MasterOrderItem oldItem;


	public ModifyMasterOrderItemCommand(MasterOrderItem nexItem,MasterOrderItem oldItem) {
		this.nexItem = nexItem;
		this.oldItem = oldItem;
	}


	@Override
	public MasterOrderItem execute(ICommandInvoker context) {
		
		valid();
		
		// 修改数据
		initOrderItem(nexItem);
		
		clearOrderItem(nexItem);

		// This is set after initOrderItem on every path, so the line is saved with isUpdate YES
		// whether or not it changed.
		nexItem.setIsUpdate(Constant.YES_INT);
		ServiceUtils.getMasterOrderItemService().modifyObj(nexItem);
		
		return nexItem;
	}


	private void initOrderItem(MasterOrderItem newItem) {
		
		newItem.setUpdateTime(new Date());
		
		List<MasterOrderChange> masterOrderChangeList = MasterOrderChangeUtils.compareItemForMainProperty(oldItem,newItem);
		
		if(oldItem==null) {
			// 订单行为新的订单行，状态为新增
			newItem.setHaveChange(ChangeTypeEnum.ADD_ITEM.getValue());
		} else if(CollectionUtils.isNotEmpty(masterOrderChangeList)) {
			// 订单行为修改的订单行，状态为修改
			newItem.setHaveChange(ChangeTypeEnum.MODIFY_ITEM.getValue());
			newItem.setIsUpdate(Constant.YES_INT);
		}else {
			log.info("无变更");
			// An unchanged line clears the update time set at the start of initOrderItem.
			newItem.setUpdateTime(null);
			newItem.setHaveChange(ChangeTypeEnum.OLD_ITEM.getValue());
		}
		
		// Example: a stored line with a changed price gets MODIFY_ITEM, so it needs confirming
		// again and loses any earlier price or quantity refusal. ADD_ITEM and OLD_ITEM lines keep
		// their status and flags.
		if(ChangeTypeEnum.MODIFY_ITEM.getValue().equals(newItem.getHaveChange())) {
			newItem.setOrderStatus(PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue());
			newItem.setIsRefusePrice(IsRefuseStatusEnum.NO_REFUSE.getValue());
			newItem.setIsRefuseQuantity(IsRefuseStatusEnum.NO_REFUSE.getValue());
		} 
		
	}


	private void valid() {
		Assert.isNotBlank(nexItem.getId(),"总控订单行Id不能为空");
	} 
	
	/**
	 * 清除订单行多余信息
	 * @param item
	 */
	private void clearOrderItem(MasterOrderItem item) {
		// Nulls the project, purchaser company, supplier company id, name and SAP code, agreement
		// number and order id on the line. The object that is saved and returned no longer carries
		// these fields.
		item.setProjectId(null);

		item.setPurCompanyId(null);
		item.setPurCompanyName(null);
		item.setPurCompanySrmCode(null);
		item.setPurCompanySapCode(null);

		item.setSupCompanySapCode(null);
		item.setSupCompanyId(null);
		item.setSupCompanyName(null);
		item.setAgreementNo(null);
		item.setOrderId(null);
		
	}

}
