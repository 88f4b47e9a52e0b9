/*
 * Reports true when no stored line under the given agreement number has its quantity or its price
 * flagged as refused, and false as soon as any such line exists.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.purchase.utils.IsRefuseStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.masterOrder.entity.MasterOrderItemExample;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 查询总控数据是否被全部处理完成
 */
public class IsAllMasterOrderItemHandledCommand extends AbstractCommand<Boolean>{
	
	private static final long serialVersionUID = 1L;

	private String agreementNo;

	
	public IsAllMasterOrderItemHandledCommand(String agreementNo) {
		this.agreementNo = agreementNo;
	}

	@Override
	public Boolean execute(ICommandInvoker context) {
		MasterOrderItemExample example = new MasterOrderItemExample();
		example.createCriteria().andAgreementNoEqualTo(agreementNo)
			.andIsRefuseQuantityEqualTo(IsRefuseStatusEnum.REFUSE.getValue());
		// Together these form (agreement = X AND quantity refused) OR (agreement = X AND price
		// refused). The agreement condition is repeated because each or() starts a new criteria
		// group.
		example.or().andAgreementNoEqualTo(agreementNo).andIsRefusePriceEqualTo(IsRefuseStatusEnum.REFUSE.getValue());
		
		List<MasterOrderItem> itemList = ServiceUtils.getMasterOrderItemService().queryAllObjByExample(example);
		return CollectionUtils.isEmpty(itemList);
	}

}
