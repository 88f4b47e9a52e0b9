/*
 * Builds one OemFeed record per requested delivery order item and returns them without saving
 * anything. execute loads the delivery items by id and rejects the whole batch if any item is
 * voided or has a status other than in transit or at factory. It then loads the linked purchase
 * order items and their extension quantities, and rejects any item with no quantity left to
 * receive. Each delivery item is paired with its purchase item, whose properties are copied into a
 * new OemFeed before the delivery fields are written over them.
 */
package com.selbelor.liby.collection.feed.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;
import com.selbelor.base.delivery.entity.DeliveryOrderItemExample;
import com.selbelor.base.delivery.utils.DeliveryStatusEnum;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.PurchaseOrderItemExample;
import com.selbelor.base.purchase.utils.PurchaseOrderUtils;
import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItem;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItemExt;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItemExtExample;
import com.selbelor.liby.util.OemContextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;

/**
 * 根据送货单预览代收单
 */
public class PreviewOemFeedByDeliveryOrderItem extends AbstractCommand<List<OemFeed>> {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids of the delivery order items to preview, used as an IN filter; an empty or null list
	 * fails the first assertion in execute.
	 */
	private List<String> deliveryOrderItemIdList;
	
	/**
	 * Factory codes checked by vaildFactory; a purchase item whose factory is not listed counts as
	 * invalid there.
	 */
	private List<String> oemFactorys;
	 
	/**
	 * Delivery statuses that allow a receipt; vaildDeliveryOrder rejects every item whose status
	 * is not one of these two values.
	 */
	private List<Integer> vaildStatus = Arrays.asList(
			DeliveryStatusEnum.ONWAY.getValue(),
			DeliveryStatusEnum.TO_FACTORY.getValue()
			);
	
	/**
	 * Both lists are stored as given; nothing is queried until execute runs.
	 */
	public PreviewOemFeedByDeliveryOrderItem(List<String> deliveryOrderItemIdList, List<String> oemFactorys) {
		this.deliveryOrderItemIdList = deliveryOrderItemIdList;
		this.oemFactorys = oemFactorys;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public List<OemFeed> execute(ICommandInvoker context) {
		Assert.isNotEmpty(deliveryOrderItemIdList, "数据不能为空");
		DeliveryOrderItemExample doiExample = new DeliveryOrderItemExample();
		doiExample.createCriteria().andIdIn(deliveryOrderItemIdList);
		List<DeliveryOrderItem> doItemList = ContextUtils.getDeliveryOrderItemService().queryAllObjByExample(doiExample);
		// Ids that match no row leave this list empty, so unknown ids fail here rather than later.
		Assert.isNotEmpty(doItemList, "数据不能为空");
		// 验证下架单是否满足条件 1.验证是否作废
		vaildDeliveryOrder(doItemList);
		
		// 验证对应的甲供采购单是否可代收
		List<OemFeedOrderItem> poItemList = listPurchaseItemList(doItemList);
		// Purchase items that the query does not return are simply absent from this list, so the
		// per-item assertion in the mapping below reports the delivery number that lacks one.
		Assert.isNotEmpty(poItemList, "没找到符合条件的采购订单，无法收货");
		
		return doItemList.stream().map(doItem -> {
			OemFeed oemFeed = new OemFeed();
			// Matching is by purchase order item id, so several delivery items for the same
			// purchase item all pair with the same copied record.
			OemFeedOrderItem po = poItemList.stream().filter(poItem -> poItem.getId().equals(doItem.getPurOrderItemId())).findAny().orElse(null);
			Assert.isNotNull(po, String.format("送货单%s-%s,找不到对应的采购订单", doItem.getDeliveryOrderNo(), doItem.getDeliveryOrderItemNo()));
			BeanUtils.copyProperties(po, oemFeed);
			// 清空主键，设置关联订单项ID
			oemFeed.setId(null);
			oemFeed.setSupCompanySapId(po.getSupCompanyId());
			oemFeed.setOrderItemId(po.getId());
			oemFeed.setMaterialDescribe(po.getMaterialName());
			// 设置送货单单据信息
			oemFeed.setDeliveryOrderNo(doItem.getDeliveryOrderNo());
			oemFeed.setDeliveryOrderItemNo(doItem.getDeliveryOrderItemNo());
			// Overwrites any received quantity copied from the purchase item, so the feed records
			// the delivered amount of this delivery line.
			oemFeed.setReceivedQuantity(doItem.getDeliveryQuantity());
			oemFeed.setDeliveryOrderId(doItem.getDeliveryOrderId());
			oemFeed.setDeliveryOrderItemId(doItem.getId());
			// Keeps the delivery status seen before the receipt, which must be in transit or at
			// factory after validation.
			oemFeed.setDeliveryPreStatus(doItem.getDeliveryStatus());
			
			return oemFeed;
		}).collect(Collectors.toList());
	}
	
	/**
	 * Throws one CommonException that joins the matching delivery numbers as "orderNo-itemNo"
	 * pairs separated by commas; returns normally when every purchase item's factory is listed.
	 */
	private void vaildFactory(List<String> oemFactorys, List<DeliveryOrderItem> doItemList, List<OemFeedOrderItem> poItemList) {
		List<OemFeedOrderItem> invaildPoItemList = poItemList.stream().filter(item -> !oemFactorys.contains(item.getFactory()))
		.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(invaildPoItemList)) {
			List<DeliveryOrderItem> invaildItemList = doItemList.stream().filter(doItem -> {
				return invaildPoItemList.stream().anyMatch(poItem -> poItem.getId().equals(doItem.getPurOrderId()));
			}).collect(Collectors.toList());
			String invaildItemNoList = invaildItemList.stream().map(item -> String.format("%s-%s", item.getDeliveryOrderNo(), item.getDeliveryOrderItemNo()))
					.collect(Collectors.joining(","));
			throw new CommonException(String.format("以下送货单不能收货，因为不是当前工厂收货的送货单。送货单：%s", invaildItemNoList));
		}
		
	}
	
	/**
	 * Same pattern as vaildFactory, but an item counts as invalid when its order number type is
	 * not in PurchaseOrderUtils.ORDER_TYPE_FEED.
	 */
	private void vaildOemFeedOrder(List<DeliveryOrderItem> doItemList, List<OemFeedOrderItem> poItemList) {
		List<OemFeedOrderItem> invaildPoItemList = poItemList.stream().filter(item -> !PurchaseOrderUtils.ORDER_TYPE_FEED.contains(item.getOrderNoType()))
		.collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(invaildPoItemList)) {
			List<DeliveryOrderItem> invaildItemList = doItemList.stream().filter(doItem -> {
				return invaildPoItemList.stream().anyMatch(poItem -> poItem.getId().equals(doItem.getPurOrderId()));
			}).collect(Collectors.toList());
			String invaildItemNoList = invaildItemList.stream().map(item -> String.format("%s-%s", item.getDeliveryOrderNo(), item.getDeliveryOrderItemNo()))
					.collect(Collectors.joining(","));
			throw new CommonException(String.format("以下送货单不能收货，因为不是甲供料订单。送货单：%s", invaildItemNoList));
		}
	}

	private List<OemFeedOrderItem> listPurchaseItemList(List<DeliveryOrderItem> doItemList) {
		
		// Ids may repeat when delivery items share a purchase item; the IN query still returns
		// each purchase item once.
		List<String> purchaseItemIdList = doItemList.stream().map(DeliveryOrderItem::getPurOrderItemId).collect(Collectors.toList());
		// 查询出订单项
		PurchaseOrderItemExample poExample = new PurchaseOrderItemExample();
		// The sort only sets list order; lookups below go by id.
		poExample.setOrderByClause(" ORDER_NO DESC");
		poExample.createCriteria().andIdIn(purchaseItemIdList);
		List<PurchaseOrderItem> poItemList = OemContextUtils.getPurchaseOrderItemService().queryAllObjByExample(poExample);
		
		// 查询出代收订单项扩展数据
		OemFeedOrderItemExtExample extExample = new OemFeedOrderItemExtExample();
		extExample.createCriteria().andOrderItemIdIn(purchaseItemIdList);
		List<OemFeedOrderItemExt> feedExtList = OemContextUtils.getOemFeedOrderItemExtService().queryAllObjByExample(extExample);
		
		// 复制数据到代收单
		List<OemFeedOrderItem> feedItemList = new ArrayList<OemFeedOrderItem>(poItemList.size());
		for (PurchaseOrderItem poItem : poItemList) {
			OemFeedOrderItem feedOrderItem = new OemFeedOrderItem();
			feedItemList.add(feedOrderItem);
			BeanUtils.copyProperties(poItem, feedOrderItem);
			// 设置已收货数量
			feedOrderItem.setReceivedQuantity(poItem.getReceivedQuantity());
			// 从EXT取出相关字段
			OemFeedOrderItemExt ext = feedExtList.stream().filter(e -> e.getOrderItemId().equals(poItem.getId())).findAny().orElse(null);
			if(ext == null) {
				// With no extension row all four quantities start at zero, so the check below
				// reduces to quantity minus received quantity.
				feedOrderItem.setReturnBackQuantity(BigDecimal.ZERO);
				feedOrderItem.setWriteOffQuantity(BigDecimal.ZERO);
				feedOrderItem.setSubmittedQuantity(BigDecimal.ZERO);
				feedOrderItem.setUnsubmittedQuantity(BigDecimal.ZERO);
			}else {
				feedOrderItem.setReturnBackQuantity(ext.getReturnBackQuantity());
				feedOrderItem.setWriteOffQuantity(ext.getWriteOffQuantity());
				feedOrderItem.setSubmittedQuantity(ext.getSubmittedQuantity());
				feedOrderItem.setUnsubmittedQuantity(ext.getUnsubmittedQuantity());
			}
			
			// 判断可代收数量
			if(feedOrderItem.getQuantity()
					.subtract(feedOrderItem.getSubmittedQuantity())
					.subtract(feedOrderItem.getUnsubmittedQuantity())
					.subtract(feedOrderItem.getReceivedQuantity())
					.compareTo(BigDecimal.ZERO) <= 0) {
				// 可代收数量小于等于0，不能收货
				throw new CommonException(String.format("采购订单可代收的数量少于等于0，不能在提起代收。采购订单[%s-%s]", feedOrderItem.getOrderNo(), feedOrderItem.getOrderItemNo()));
			}
		}
		
		// Reaching here means every returned item still has a positive amount left to receive, for
		// example quantity 100, submitted 10, unsubmitted 0, received 40 leaves 50; quantity 100
		// with 30, 20 and 50 leaves 0 and throws above.
		return feedItemList;
	}

	/**
	 * 下架前置状态必须是在途、到厂，
	 * 必须是有效的下架单
	 * @param doItemList
	 */
	private void vaildDeliveryOrder(List<DeliveryOrderItem> doItemList) {
		
		// Items whose isEnable differs from Constant.YES_INT count as voided, including a null
		// flag.
		List<DeliveryOrderItem> invaildItemList = doItemList.stream().filter(deliveryOrderItem -> {
			return !Constant.YES_INT.equals(deliveryOrderItem.getIsEnable());
		}).collect(Collectors.toList());
		// The voided check runs first, so a batch with both kinds of fault reports only the voided
		// items.
		if(CollectionUtils.isNotEmpty(invaildItemList)) {
			String invaildItemNoList = invaildItemList.stream().map(item -> String.format("%s-%s", item.getDeliveryOrderNo(), item.getDeliveryOrderItemNo()))
					.collect(Collectors.joining(","));
			throw new CommonException(String.format("以下送货单已作废不能收货。送货单：%s", invaildItemNoList));
		}
		
		// Reuses the variable for the status pass, which only runs once no item is voided.
		invaildItemList = doItemList.stream().filter(deliveryOrderItem -> {
			return !vaildStatus.contains(deliveryOrderItem.getDeliveryStatus());
		}).collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(invaildItemList)) {
			String invaildItemNoList = invaildItemList.stream().map(item -> String.format("%s-%s", item.getDeliveryOrderNo(), item.getDeliveryOrderItemNo()))
			.collect(Collectors.joining(","));
			// The message lists every offending item, not just the first, as comma-separated
			// "orderNo-itemNo" pairs.
			throw new CommonException(String.format("以下送货单不能收货，只有在途、到厂的送货单才能收货。送货单：%s", invaildItemNoList));
		}
	}

}
