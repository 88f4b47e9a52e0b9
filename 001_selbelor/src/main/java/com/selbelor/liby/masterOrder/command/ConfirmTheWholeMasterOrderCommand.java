/*
 * Confirms a whole master order for the supplier. It validates the input, then writes the header
 * as confirmed with reply and update times, confirms the lines, and marks every change record of
 * the order confirmed. After that it inserts a history entry and sends a high-level message to the
 * order's purchase planner. The lines are chosen in one of two ways: if the order carries an item
 * list, those objects are confirmed and keep their own remarks; if the list is null, all stored
 * lines with the order's agreement number are loaded and get the header remark.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.base.purchase.utils.ChangeTypeEnum;
import com.selbelor.base.purchase.utils.IsRefuseStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderChange;
import com.selbelor.liby.masterOrder.entity.MasterOrderChangeExample;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;
import com.selbelor.liby.utils.BusinessMasterTypeEnum;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfirmTheWholeMasterOrderCommand extends AbstractCommand<String> {

	private static final long serialVersionUID = 1L;
	private static final Logger log = LoggerFactory.getLogger(ConfirmTheWholeMasterOrderCommand.class);

	/**
	 * Needs at least an id; the agreement number is used when there are no items. Any items it
	 * carries are changed in place.
	 */
	private MasterOrder masterOrder;

	public ConfirmTheWholeMasterOrderCommand(MasterOrder order) {
		this.masterOrder = order;
	}

	@Override
	public String execute(ICommandInvoker context) {

		log.info("整单确认");
		// Validation runs before any write, so a rejected order leaves the store untouched.
		valid(masterOrder);

		confirmMasterOrderHeder(masterOrder);

		confirmMasterOrderItems(masterOrder);

		confirmOrderChange(masterOrder);

		// The history entry is inserted only after the header, line and change writes above.
		backupOrder(masterOrder);

		sendMessage();
		return null;

	}

	private void sendMessage() {
		log.info("发送消息");
		// The message carries the order itself; the company code is the supplier's SRM code and
		// the sender is the current company.
		Message<MasterOrder> message = Message.init(masterOrder)
				.setCompanyCode(masterOrder.getSupCompanySrmCode())
				.setSenderId(CompanyUtils.currentCompany().getId())
				.addReceiverId(masterOrder.getPurPlanerId())
				.setMsgLevel(MessageLevelEnum.HIGH)
				.setBusinessTypeCode(BusinessMasterTypeEnum.MASTER_PI_CONFIRM.getCode());
		MessageSendUtils.sendMessage(message);
	}

	private void backupOrder(MasterOrder masterOrder) {
		log.info("备份");
		ServiceUtils.getMasterOrderService().insertHis(masterOrder.getId(), "订单头确认");
	}

	private void confirmOrderChange(MasterOrder masterOrder) {
		log.info("变更");
		// Every change record with this master order id gets the CONFIRM status in a single update
		// by example.
		MasterOrderChangeExample example = new MasterOrderChangeExample();
		example.createCriteria().andMasterOrderIdEqualTo(masterOrder.getId());

		MasterOrderChange change = new MasterOrderChange();
		change.setConfirmStatus(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue());
		ServiceUtils.getMasterOrderChangeService().modifyByExample(change, example);
	}

	private void confirmMasterOrderItems(MasterOrder masterOrder) {
		log.info("修改行");
		// 确认订单行
		if (masterOrder.getItems() != null) {
			// 行回签整单确认
			for (MasterOrderItem masterOrderItem : masterOrder.getItems()) {
				log.info("行回签整单确认，修改行");
				log.info("行回签整单确认，备注为{}", masterOrderItem.getSupRemark());
				Assert.isNotNull(masterOrderItem);
				Assert.isNotBlank(masterOrderItem.getId(), "订单行Id不能为空");
				Date now = new Date();
				masterOrderItem.setOrderStatus(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue());
				masterOrderItem.setHaveChange(ChangeTypeEnum.OLD_ITEM.getValue());
				masterOrderItem.setIsRefusePrice(IsRefuseStatusEnum.NO_REFUSE.getValue());
				masterOrderItem.setIsRefuseQuantity(IsRefuseStatusEnum.NO_REFUSE.getValue());
				masterOrderItem.setSupUserId(getSupUser() != null ? getSupUser().getId() : null);
				masterOrderItem.setSupUserName(SpringSecurityUtils.getLoginUser().getLoginName());
				masterOrderItem.setUpdateTime(now);
				// On this path each line keeps the remark it arrived with.
				masterOrderItem.setSupRemark(masterOrderItem.getSupRemark());
				ServiceUtils.getMasterOrderItemService().modifyObj(masterOrderItem);
			}
		} else {
			// 表头整单确认
			MasterOrderItemExample itemExample = new MasterOrderItemExample();
			// The lines are looked up by agreement number, not by order id.
			itemExample.createCriteria().andAgreementNoEqualTo(masterOrder.getAgreementNo());
			List<MasterOrderItem> items = ServiceUtils.getMasterOrderItemService().queryAllObjByExample(itemExample);
			log.info("表头整单确认，修改行");
			log.info("表头整单确认，备注为{}", masterOrder.getSupRemark());
			for (MasterOrderItem masterOrderItem : items) {
				log.info("整单确认，修改行");
				log.info("整单确认，备注为{}", masterOrderItem.getSupRemark());
				Assert.isNotNull(masterOrderItem);
				Assert.isNotBlank(masterOrderItem.getId(), "订单行Id不能为空");
				Date now = new Date();
				masterOrderItem.setOrderStatus(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue());
				masterOrderItem.setHaveChange(ChangeTypeEnum.OLD_ITEM.getValue());
				masterOrderItem.setIsRefusePrice(IsRefuseStatusEnum.NO_REFUSE.getValue());
				masterOrderItem.setIsRefuseQuantity(IsRefuseStatusEnum.NO_REFUSE.getValue());
				masterOrderItem.setSupUserId(getSupUser() != null ? getSupUser().getId() : null);
				masterOrderItem.setSupUserName(SpringSecurityUtils.getLoginUser().getLoginName());
				masterOrderItem.setUpdateTime(now);
				// Each line's remark is overwritten with the header remark, even when that remark
				// is null.
				masterOrderItem.setSupRemark(masterOrder.getSupRemark());
				ServiceUtils.getMasterOrderItemService().modifyObj(masterOrderItem);
			}
		}
	}

	private void confirmMasterOrderHeder(MasterOrder masterOrder) {
		log.info("修改头");
		MasterOrder record = new MasterOrder();
		record.setId(masterOrder.getId());
		record.setSupRemark(masterOrder.getSupRemark());
		record.setOrderStatus(PurchaseOrderConfirmStatusEnum.CONFIRM.getValue());
		record.setLastUpdateTime(new Date());
		// Without a supplier user, the supplier id and name are left unset on the update object.
		if (getSupUser() != null) {
			record.setSupUserId(getSupUser().getId());
			record.setSupUserName(getSupUser().getNickName());
		}
		record.setLastUpdateTime(new Date());
		record.setReplyTime(new Date());
		ServiceUtils.getMasterOrderService().modifyObj(record);
	}

	private void valid(MasterOrder order) {
		log.info("检查订单");
		// Example: a remark of 256 characters throws with the key "database_length_error"; 255
		// characters passes.
		if (order.getSupRemark() != null && order.getSupRemark().length() > 255) {
			throw new CommonException("输入的参数长度超标", "database_length_error");
		}
		// Item ids are checked only when items are present; a null or empty list skips this check.
		if (CollectionUtils.isNotEmpty(order.getItems())) {
			for (MasterOrderItem item : order.getItems()) {
				Assert.isNotBlank(item.getId(), "订单行ID不能为空");
			}
		}
		Assert.isNotBlank(masterOrder.getId(), "采购订单id不能为空");
		ServiceUtils.getMasterOrderService().isHaveNewOrder(masterOrder.getId());

	}

}
