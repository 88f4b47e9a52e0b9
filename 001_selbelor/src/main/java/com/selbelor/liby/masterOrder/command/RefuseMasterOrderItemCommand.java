/*
 * Records a supplier's refusal of a whole master order line. After validation it stamps the time,
 * sets the current company as the supplier user and the header's purchaser as the purchaser user,
 * and marks the line OLD_ITEM with ALL_REFUSE confirm status. It then saves the line and returns
 * null. The supplier remark and the price and quantity refuse flags are kept as supplied on the
 * incoming line.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.utils.ChangeTypeEnum;
import com.selbelor.base.purchase.utils.IsRefuseStatusEnum;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 供应商拒绝订单行
 */
public class RefuseMasterOrderItemCommand extends AbstractCommand<String>{
	
	private static final long serialVersionUID = 1L;
	private static final Logger log =LoggerFactory.getLogger(RefuseMasterOrderItemCommand.class);

	private	MasterOrderItem masterOrderItem;

	private MasterOrder masterorder;

	public RefuseMasterOrderItemCommand(MasterOrderItem masterOrderItem, MasterOrder masterorder) {
		this.masterOrderItem = masterOrderItem;
		this.masterorder = masterorder;
	}

	@Override
	public String execute(ICommandInvoker context) {
		
		log.info("整单拒绝行");
		
		valid(masterOrderItem);
		
		Date refuseDate = new Date();
		
		masterOrderItem.setUpdateTime(new Date());
		
		// 设置供应商信息
		masterOrderItem.setSupUserId(CompanyUtils.currentCompany().getId());		
		masterOrderItem.setSupUserName(CompanyUtils.currentCompany().getCompanyName());	

		// This overwrites the earlier timestamp, so refuseDate is the update time that gets saved.
		masterOrderItem.setUpdateTime(refuseDate);
		masterOrderItem.setHaveChange(ChangeTypeEnum.OLD_ITEM.getValue());
		// Each field is assigned its own value, so the supplied remark and refuse flags pass
		// through unchanged.
		masterOrderItem.setSupRemark(masterOrderItem.getSupRemark());

		masterOrderItem.setOrderStatus(PurchaseOrderConfirmStatusEnum.ALL_REFUSE.getValue());
		masterOrderItem.setIsRefusePrice(masterOrderItem.getIsRefusePrice());
		masterOrderItem.setIsRefuseQuantity(masterOrderItem.getIsRefuseQuantity());

		// 保存买方信息
		masterOrderItem.setPurUserId(masterorder.getPurUserId());
		masterOrderItem.setPurUserName(masterorder.getPurUserName());	
		
		ServiceUtils.getMasterOrderItemService().modifyObj(masterOrderItem);
		return null;
	}


	/**
	 * 是否既未拒绝价格也未拒绝数量
	 * @param masterOrderItem
	 * @return
	 */
	private boolean onlyRefusePrice(MasterOrderItem masterOrderItem) {
		return !IsRefuseStatusEnum.REFUSE.getValue().equals(masterOrderItem.getIsRefusePrice())
				&& !IsRefuseStatusEnum.REFUSE.getValue().equals(masterOrderItem.getIsRefuseQuantity());
	}


	private void valid(MasterOrderItem masterOrderItem) {
		log.info("检查行");
		Assert.isNotNull(masterOrderItem);
		Assert.isNotBlank(masterOrderItem.getId(), "订单行Id不能为空");
		Assert.isNotBlank(masterOrderItem.getAgreementNo(), "订单行中，订单号不能为空");
		Assert.isNotBlank(masterOrderItem.getAgreementItemNo(), "订单行中，订单行号不能为空");
		// The line's own stored state is checked, not the database copy. Example: with isEnable
		// NO, status ALL_REFUSE and isRefusePrice equal to YES, the price message is thrown, since
		// the price check comes before the quantity check. An enabled line always passes this
		// rule.
		if( Constant.NO_INT.equals(masterOrderItem.getIsEnable()) && 
			PurchaseOrderConfirmStatusEnum.ALL_REFUSE.getValue().equals(masterOrderItem.getOrderStatus())) {
			if(Constant.YES_INT.equals(masterOrderItem.getIsRefusePrice())) {
				throw new CommonException(String.format("订单行 [%s] 已经被删除，不能拒绝价格", masterOrderItem.getAgreementItemNo()));
			}
			if(Constant.YES_INT.equals(masterOrderItem.getIsRefuseQuantity())) {
				throw new CommonException(String.format("订单行 [%s] 已经被删除，不能拒绝数量", masterOrderItem.getAgreementItemNo()));
			}
		}
	}

		
}
