/*
 * Static helpers for receiving against purchase orders. They compute how much of an order line can
 * still be delivered, validate an order and its line before a receipt, split query filters between
 * order-header and other queries, and look up the current supplier's factories and vouchers.
 * Services are fetched from context holders on each call; the class is abstract and holds only
 * static members.
 */
package com.selbelor.liby.collection.utils;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.project.ProjectUtils;
import com.selbelor.base.core.utils.query.QueryParam;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.delivery.entity.PurVoucher;
import com.selbelor.base.delivery.entity.PurVoucherExample;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderExample;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.utils.PurchaseOrderConfirmStatusEnum;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItemExt;
import com.selbelor.liby.collection.feed.service.OemFeedOrderItemExtService;
import com.selbelor.liby.util.OemContextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public abstract class OemOrderItemUtils {

	/**
	 * Bill type that getSapWriteOffVoucherNos filters vouchers on.
	 */
	private static String BILL_TYPE = "122";

	public static OemFeedOrderItemExt getPurchaseItemExt(String itemId) {
		OemFeedOrderItemExtService service = SpringContextHolder.getOneBean(OemFeedOrderItemExtService.class);
		OemFeedOrderItemExt ext = service.queryByItemId(itemId);
		return ext;
	}
	
	/**
	 * A null quantity gives zero, and a null received, submitted or unsubmitted amount counts as
	 * zero. With no extension record the result is quantity minus received; otherwise submitted
	 * and unsubmitted are also taken off, e.g. 100 - 30 - 20 - 10 = 40. The result is not floored,
	 * so it can go negative, and the extension lookup runs even when quantity is null.
	 */
	public static BigDecimal getCanDeliveryQuantity(BigDecimal receivedQuantity, BigDecimal quantity, String orderItemId) {
		OemFeedOrderItemExt ext = getPurchaseItemExt(orderItemId);
		if(quantity == null) {
			return BigDecimal.ZERO;
		}
		if(ext == null) {
			return quantity.subtract(receivedQuantity == null ? BigDecimal.ZERO : receivedQuantity);
		}
		return quantity.subtract(receivedQuantity == null ? BigDecimal.ZERO: receivedQuantity)
				.subtract(ext.getSubmittedQuantity() == null ? BigDecimal.ZERO: ext.getSubmittedQuantity())
				.subtract(ext.getUnsubmittedQuantity() == null ? BigDecimal.ZERO: ext.getUnsubmittedQuantity());
	}

	/**
	 * Moves the supCompanyName and orderNo filters onto the order example. The wrapper briefly
	 * holds only those params so that addExample applies them, then keeps only the rest for the
	 * caller's later use. The wrapper is changed in place; with no wrapper or no params nothing
	 * happens.
	 */
	public static void resolveWapper(PurchaseOrderExample example, QueryParamWapper wapper) {
		if(wapper != null) {
			List<QueryParam> lists = wapper.getQueryParams();
			List<QueryParam> orderLists = new ArrayList<>();
			if(CollectionUtils.isNotEmpty(lists)) {
				List<QueryParam> items = lists.stream().map(queryParam -> {
					if("supCompanyName".equals(queryParam.property) || "orderNo".equals(queryParam.property)) {
						orderLists.add(queryParam);
						return null;
					}
					return queryParam;
				}).filter(queryParam -> queryParam != null).collect(Collectors.toList());
				wapper.setQueryParams(orderLists);
				CriteriaUtils.addExample(example, wapper);
				wapper.setQueryParams(items);
			}
		}
	}

	/**
	 * 获取对应的采购订单ids
	 * @param example
	 * @return
	 */
	public static List<String> getOrderIdsByType(PurchaseOrderExample example) {
		List<PurchaseOrder> lists = OemContextUtils.getPurchaseOrderService().queryAllObjByExample(example);
		List<String> purOrderIds = lists.stream().map(purchaseOrder -> purchaseOrder.getId()).collect(Collectors.toList());
		return purOrderIds;
	}
	
	/**
	 * 判断是否可以收货
	 * @param orderNo
	 * @param orderItemId
	 * @param deliveryQuantity
	 */
	public static PurchaseOrderItem vaidOrderstatus(String orderNo,String orderItemId, BigDecimal deliveryQuantity) {
		// Order checks run first, each throwing CommonException on failure: the order must be
		// confirmed, not returned (flag Y) and enabled. It is looked up by number within the
		// current project.
		PurchaseOrder order = ContextUtils.getPurchaseOrderService().queryByOrderNo(ProjectUtils.getProjectId(), orderNo);
		if (!PurchaseOrderConfirmStatusEnum.CONFIRM.getValue().equals(order.getOrderStatus())) {
			throw new CommonException("采购订单未确认，不允许收货");
		}
		if ("Y".equals(order.getReturnFlag())) {
			throw new CommonException("采购订单已退货，不允许收货");
		}
		if (!Constant.YES_INT.equals(order.getIsEnable())) {
			throw new CommonException("采购订单已删除或冻结，不允许收货");
		}
		
		PurchaseOrderItem purchaseOrderItem = ContextUtils.getPurchaseOrderItemService().queryObjById(orderItemId);
		if (!PurchaseOrderConfirmStatusEnum.CONFIRM.getValue().equals(purchaseOrderItem.getOrderStatus())) {
			throw new CommonException("采购订单行未确认，不允许收货");
		}
		if ("Y".equals(purchaseOrderItem.getFinishFlag())) {
			throw new CommonException("采购订单行已完成，不允许收货");
		}
		// A delivery equal to the remaining amount passes: with 40 remaining, 40 is accepted and
		// 40.5 is rejected.
		BigDecimal canDeliveryQuantity = OemOrderItemUtils.getCanDeliveryQuantity(purchaseOrderItem.getReceivedQuantity(), purchaseOrderItem.getQuantity(), orderItemId);
		if (deliveryQuantity.compareTo(canDeliveryQuantity) > 0) {
			throw new CommonException("收货数量大于可收货数量，请重新录入");
		}
		return purchaseOrderItem;
	}

	// 获取当前供应商的工厂的权限
	public static List<String> getOemFactory() {
		// Fails with the assert message when the current company has no SAP codes. The stripping
		// below needs each code to have at least one character, e.g. A1001 becomes 1001; an empty
		// code would throw.
		List<String> sapCodes = CompanyUtils.currentCompany().getCompanySapCodeList();
		Assert.isNotEmpty(sapCodes, "账号未关联供应商");
		// 工厂编码为SAP编码去掉首字符
		List<String> oemFactorys = sapCodes.stream().map(code -> code.substring(1, code.length())).collect(Collectors.toList());
		return oemFactorys;
	}
	

	/**
	 * Returns whole voucher entities, not just their numbers, of the fixed bill type created
	 * within the range; both ends are inclusive, as in SQL BETWEEN.
	 */
	public static List<PurVoucher> getSapWriteOffVoucherNos(Date startTime, Date endTime) {
		PurVoucherExample example = new PurVoucherExample();
		example.createCriteria().andBillTypeEqualTo(BILL_TYPE).andCreateTimeBetween(startTime, endTime);
		List<PurVoucher> lists = OemContextUtils.getPurVoucherService().queryAllObjByExample(example);
		return lists;
	}
}
