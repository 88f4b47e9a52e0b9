/*
 * Saves a batch of master orders, choosing for each one whether to create or modify it. An order
 * is matched to an enabled stored header with the same agreement number and project id. With no
 * match, CreateMasterOrderCommand runs and the result is sent to the supplier as a new order. With
 * a match, the stored id is reused, ModifyMasterOrderCommand runs, and the order is sent only when
 * IsAllMasterOrderItemHandledCommand finds no refused lines under its agreement. Every sub-command
 * copies this command's properties and runs through the same invoker, and the saved orders are
 * returned in input order.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderExample;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 保存总控订单入口（创建，变更）
 */
public class MasterOrderCommand extends AbstractCommand<List<MasterOrder>>{
	
private static final Logger log =LoggerFactory.getLogger(MasterOrderCommand.class);
	
	private static final long serialVersionUID = 1L;
	private List<MasterOrder> orderList;


	public MasterOrderCommand(List<MasterOrder> orderList) {
		this.orderList = orderList;
	}

	@Override
	public List<MasterOrder> execute(ICommandInvoker context) {
		
		// A null or empty input list fails here, before any lookup.
		Assert.isNotEmpty(orderList,"订单数据不能为空");
		
		// 处理总控订单数据
		List<MasterOrder> newOrderList = new ArrayList<>(orderList.size());
		for (MasterOrder masterOrder: orderList) {
			MasterOrder existOrder = queryExistOrder(masterOrder);
			if(existOrder == null) {
				log.info("不存在，创建新的订单");
				CreateMasterOrderCommand command = new CreateMasterOrderCommand(masterOrder);
				command.copyProperties(this);
				// The loop variable is replaced by the command's result, so the saved order is
				// what gets sent and returned.
				masterOrder =context.invoke(command);
				sendToSup(masterOrder, true);
			}else {
				log.info("已经存在，变更的订单");
				// Giving the incoming order the stored id makes the modify path update that
				// header; ModifyMasterOrderCommand rejects a blank id.
				masterOrder.setId(existOrder.getId());
				ModifyMasterOrderCommand command = new ModifyMasterOrderCommand(masterOrder);
				command.copyProperties(this);
				masterOrder =context.invoke(command);
				//判断总控订单是否被全部处理完成，然后再下发给供应商
				if(isAllHandled(masterOrder.getAgreementNo())) {
					sendToSup(masterOrder, false);
				}

			}
			
			newOrderList.add(masterOrder);
		}
		
		return newOrderList;
	}

	/**
	 * 下发给供应商
	 * @param isNewOrder 是否是新订单
	 */
	private void sendToSup(MasterOrder masterOrder,boolean isNewOrder) {
		SendMasterOrderCommand sendMasterOrderCommand = new SendMasterOrderCommand(masterOrder, isNewOrder);
		sendMasterOrderCommand.copyProperties(this);
		context.invoke(sendMasterOrderCommand);
	}
	
	private boolean isAllHandled(String agreementNo) {
		IsAllMasterOrderItemHandledCommand allMasterOrderItemHandledCommand = new IsAllMasterOrderItemHandledCommand(agreementNo);
		allMasterOrderItemHandledCommand.copyProperties(this);
		boolean isAllHandled = context.invoke(allMasterOrderItemHandledCommand);
		return isAllHandled;
	}

	private MasterOrder queryExistOrder(MasterOrder masterOrder) {
		
		MasterOrderExample example = new MasterOrderExample();
		example.createCriteria().andAgreementNoEqualTo(masterOrder.getAgreementNo())
			.andProjectIdEqualTo(masterOrder.getProjectId())
			.andIsEnableEqualTo(Constant.YES_INT);
		List<MasterOrder> orderListTemp = ServiceUtils.getMasterOrderService().queryAllObjByExample(example);
		// No enabled header for this agreement and project means the order is new.
		if(CollectionUtils.isEmpty(orderListTemp)) {
			return null;
		}
		
		//不可能有两条
		if(orderListTemp.size()>1) {
			// Two or more enabled headers for one agreement and project stop the whole batch
			// instead of picking one.
			throw new CommonException(String.format("订单[%s]在数据库中存在重复情况",masterOrder.getAgreementNo()));
		}
		
		return orderListTemp.get(0);
	}

}
