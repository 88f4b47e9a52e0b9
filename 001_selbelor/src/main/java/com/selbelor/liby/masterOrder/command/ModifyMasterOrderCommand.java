/*
 * Updates a stored master order along one of two paths, chosen by the stored header's send status.
 * If the header was never sent, stored lines with the incoming agreement item numbers are deleted
 * and the incoming lines are recreated through CreateMasterOrderItemCommand, and then the header
 * is saved. Otherwise the incoming lines are split into existing and new lines. New lines go
 * through CreateMasterOrderItemCommand, and each existing line goes through
 * ModifyMasterOrderItemCommand against its stored copy. After these line writes, the header's send
 * and confirm status are reset when any stored line of the agreement is not OLD_ITEM, and then the
 * header is saved.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.purchase.utils.ChangeTypeEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderSendStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 更新主控订单
 */
public class ModifyMasterOrderCommand extends AbstractCommand<MasterOrder>{
	
	private static final Logger log =LoggerFactory.getLogger(ModifyMasterOrderCommand.class);
	
	private static final long serialVersionUID = 1L;


	private MasterOrder masterOrder;
	
	public ModifyMasterOrderCommand(MasterOrder masterOrder) {
		this.masterOrder = masterOrder;
	}

	@Override
	public MasterOrder execute(ICommandInvoker context) {
		
		// Checks the header id and agreement number, and each line's agreement number and item
		// number, before any database access.
		valid(masterOrder);
		
		// 如果未下发给供应商，直接修改数据库，无需通知供应商
		if(isUnSendToSup(masterOrder)) {
			List<MasterOrderItem> items = masterOrder.getItems();
			if(items != null) {
				// Lines are matched on agreement item number, so a resubmitted line is stored
				// again with a new UUID instead of its old id. Stored lines whose numbers are
				// absent from the request stay untouched.
				List<String> ItemNos = items.stream().map(i->i.getAgreementItemNo()).collect(Collectors.toList());
				ServiceUtils.getMasterOrderItemService().deleteByAgreementItemNos(masterOrder.getAgreementNo(), ItemNos);
				CreateMasterOrderItemCommand createOrderItemCommand = new CreateMasterOrderItemCommand(masterOrder);
				createOrderItemCommand.copyProperties(this);
				context.invoke(createOrderItemCommand);
			}
			// A header without lines (items null) still gets saved here.
			ServiceUtils.getMasterOrderService().modifyObj(masterOrder);
			return masterOrder;
		}
		
		// 已经下发给供应商的数据，需要处理变更信息
		MasterOrder newOrder = modify(masterOrder);
		return newOrder;
	}

	private MasterOrder modify(MasterOrder masterOrder) {
		//总控订单行处理
		List<MasterOrderItem> newItems = createOrModifyItem(masterOrder);
		// The header now holds only the created and modified lines, or null when the request had
		// none.
		masterOrder.setItems(newItems);
		
		//总控订单头处理
		modifyOrder(masterOrder);
		
		// Runs after modifyOrder so that any reset send and confirm status is saved with the
		// header.
		ServiceUtils.getMasterOrderService().modifyObj(masterOrder);
		
		return masterOrder;
	}

	private void modifyOrder(MasterOrder masterOrder) {
		log.info("订单头，数据初始化");
		// 是否有修改
		MasterOrderItemExample example = new MasterOrderItemExample();
		example.createCriteria().andAgreementNoEqualTo(masterOrder.getAgreementNo());
		List<MasterOrderItem> items = ServiceUtils.getMasterOrderItemService().queryAllObjByExample(example);
		// Reads every stored line of the agreement, including lines not in this request. Example:
		// with stored changes OLD, OLD, MODIFY, isChange is true, so the header becomes
		// UPDATE_NOTSEND and UNCONFIRM. With all lines OLD, the header status is left as it was.
		boolean isChange = items.stream().anyMatch(item-> !ChangeTypeEnum.OLD_ITEM.getValue().equals(item.getHaveChange()));
		if(isChange) {
			masterOrder.setOrderSendStatus(PurchaseOrderSendStatusEnum.UPDATE_NOTSEND.getValue());
			masterOrder.setOrderStatus(PurchaseOrderConfirmStatusEnum.UNCONFIRM.getValue());
		}
	}

	private List<MasterOrderItem> createOrModifyItem(MasterOrder masterOrder) {
		if(CollectionUtils.isEmpty(masterOrder.getItems())) {
			return null;
		}
		List<MasterOrderItem> items =masterOrder.getItems();
		
		List<MasterOrderItem> newItems = new ArrayList<>(masterOrder.getItems().size());

		// 1. 分出已存在的订单行，剩下的为新增的订单行
		List<MasterOrderItem> existItem = items.stream()
				.filter(item -> isExist(item,masterOrder)).collect(Collectors.toList());
		// This removes the matched lines from the same list the order holds, so afterwards items
		// contains only the lines that are new.
		items.removeAll(existItem);
		
		// 2. 创建新的订单行
		if(CollectionUtils.isNotEmpty(items)) {
			// Points the order at the new lines only, so the create command stamps and inserts
			// just those.
			masterOrder.setItems(items);
			CreateMasterOrderItemCommand cmd = new CreateMasterOrderItemCommand(masterOrder);
			cmd.copyProperties(this);
			newItems.addAll(context.invoke(cmd));
		}
		
		// 3. 更新已存在的订单行
		for (MasterOrderItem changeItem: existItem) {
			
			// Loads the stored row so the item command compares the incoming values against what
			// was last saved.
			MasterOrderItem oldItem = (MasterOrderItem) ServiceUtils.getMasterOrderItemService().queryObjById(changeItem.getId());
			ModifyMasterOrderItemCommand masterOrderItemCmd = new ModifyMasterOrderItemCommand(changeItem,oldItem);
			masterOrderItemCmd.copyProperties(this);
			MasterOrderItem newItem = context.invoke(masterOrderItemCmd);
			newItems.add(newItem);
		} 

		return newItems;
	}
	
	private boolean isExist(MasterOrderItem masterOrderItem,MasterOrder masterOrder) {
		
		//如果是新增的订单行，不存在id
		masterOrderItem.setOrderId(masterOrder.getId());
		if(StringUtils.isNotBlank(masterOrderItem.getId())) {
			MasterOrderItem tmpItem = (MasterOrderItem) ServiceUtils.getMasterOrderItemService().queryObjById(masterOrderItem.getId());
			// A supplied id must exist and belong to this order; an unknown id, or one that
			// belongs to another order, aborts the whole modify.
			if(tmpItem == null || StringUtils.isBlank(tmpItem.getId()) || !tmpItem.getOrderId().equals(masterOrder.getId())) {
				throw new CommonException(String.format("订单行数据异常，订单行[%s]",masterOrderItem.getId()));
			}
			
			return true;
		}else {
			MasterOrderItem tmpItem = ServiceUtils.getMasterOrderItemService().queryByOrderItemNo(masterOrder.getAgreementNo(), masterOrderItem.getAgreementItemNo());
			if(tmpItem==null) {
				return false;
			}else {
				masterOrderItem.setId(tmpItem.getId());
				return true;
			}
		}
	}

	private boolean isUnSendToSup(MasterOrder masterOrder) {
		MasterOrder order = (MasterOrder) ServiceUtils.getMasterOrderService().queryObjById(masterOrder.getId());
		// Only NOTSEND counts as unsent; every other status takes the change-tracking path.
		if(order.getOrderSendStatus().equals(PurchaseOrderSendStatusEnum.NOTSEND.getValue())) {
			return true;
		}
		return false;
	}

	private void valid(MasterOrder masterOrder) {
		Assert.isNotNull(masterOrder, "订单数据不能为空");
		Assert.isNotBlank(masterOrder.getId(), "订单Id不能为空");
		Assert.isNotBlank(masterOrder.getAgreementNo(), "协议号不能为空");
		
		if(CollectionUtils.isNotEmpty(masterOrder.getItems())) {
			masterOrder.getItems().stream().forEach(this::validOrderItem);
		}
	}

	private void validOrderItem(MasterOrderItem orderItem) {
		Assert.isNotBlank(orderItem.getAgreementNo(),"订单行协议号不能为空");
		Assert.isNotBlank(orderItem.getAgreementItemNo(),"订单行协议行号不能为空");
	}

}
