/*
 * Lets static code reach Spring service beans. Each getter returns its static field, filling it
 * first through SpringContextHolder.getOneBean when the field is still null. After the first
 * successful lookup, the same reference is returned without touching the context. GetVoucherNoUtil
 * reaches the feed, order-instead, delivery-instead and receiving-instead services this way.
 */
package com.selbelor.liby.util;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.company.service.CompanySapRelationService;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.collection.feed.service.OemFeedOrderItemExtService;
import com.selbelor.liby.collection.feed.service.OemFeedService;
import com.selbelor.liby.collection.oem.service.OemOrderInsteadBatchService;
import com.selbelor.liby.collection.oem.service.OemOrderInsteadService;
import com.selbelor.liby.delivery.service.OemDeliveryInsteadService;
import com.selbelor.liby.delivery.service.OemDeliveryOrderItemService;
import com.selbelor.liby.delivery.service.OemDeliveryOrderService;
import com.selbelor.liby.delivery.shipment.service.OemShipmentService;
import com.selbelor.liby.receiving.service.OemReceivingInsteadService;

public class OemContextUtils extends ContextUtils{
	/**
	 * Static caches, one per service type; they start null and only their getters write them.
	 */
	private static OemFeedService oemFeedService;
	
	private static OemFeedOrderItemExtService oemFeedOrderItemExtService;
	
	private static OemOrderInsteadService oemOrderInsteadService;
	
	private static OemOrderInsteadBatchService oemOrderInsteadBatchService;
	
	private static OemShipmentService  oemShipmentService;
	
	private static OemDeliveryOrderService oemDeliveryOrderService;
	
	private static OemDeliveryOrderItemService oemDeliveryOrderItemService;
	
	private static OemDeliveryInsteadService oemDeliveryInsteadService;
	
	private static OemReceivingInsteadService oemReceivingInsteadService;
	
	/**
	 * Used by getFeedVoucher to call getMaxCodeOemFeed.
	 */
	public static OemFeedService getOemFeedService() {
		// If the lookup gives null, the field stays null and the next call tries again. Nothing
		// here is synchronized, so two first calls may both look the bean up, and the later write
		// stays in the field.
		if (oemFeedService == null) {
			oemFeedService = SpringContextHolder.getOneBean(OemFeedService.class);
		}
		return oemFeedService;
	}
	public static OemFeedOrderItemExtService getOemFeedOrderItemExtService() {
		if (oemFeedOrderItemExtService == null) {
			oemFeedOrderItemExtService = SpringContextHolder.getOneBean(OemFeedOrderItemExtService.class);
		}
		return oemFeedOrderItemExtService;
	}
	/**
	 * Used by getOemVoucher to call getMaxCodeOemOrderInstead.
	 */
	public static OemOrderInsteadService getOemOrderInsteadService() {
		if (oemOrderInsteadService == null) {
			oemOrderInsteadService = SpringContextHolder.getOneBean(OemOrderInsteadService.class);
		}
		return oemOrderInsteadService;
	}
	public static OemOrderInsteadBatchService getOemOrderInsteadBatchService() {
		if (oemOrderInsteadBatchService == null) {
			oemOrderInsteadBatchService = SpringContextHolder.getOneBean(OemOrderInsteadBatchService.class);
		}
		return oemOrderInsteadBatchService;
	}
	public static OemShipmentService getOemShipmentService() {
		if (oemShipmentService == null) {
			oemShipmentService = SpringContextHolder.getOneBean(OemShipmentService.class);
		}
		return oemShipmentService;
	}
	public static OemDeliveryOrderService getOemDeliveryOrderService() {
		if (oemDeliveryOrderService == null) {
			oemDeliveryOrderService = SpringContextHolder.getOneBean(OemDeliveryOrderService.class);
		}
		return oemDeliveryOrderService;
	}
	public static OemDeliveryOrderItemService getOemDeliveryOrderItemService() {
		if (oemDeliveryOrderItemService == null) {
			oemDeliveryOrderItemService = SpringContextHolder.getOneBean(OemDeliveryOrderItemService.class);
		}
		return oemDeliveryOrderItemService;
	}
	/**
	 * Used by getOemDeliveryVoucher to call getMaxVoucherNo.
	 */
	public static OemDeliveryInsteadService getOemDeliveryInsteadService() {
		if (oemDeliveryInsteadService == null) {
			oemDeliveryInsteadService = SpringContextHolder.getOneBean(OemDeliveryInsteadService.class);
		}
		return oemDeliveryInsteadService;
	}
	/**
	 * Used by getOemReceivingVoucher. The shown implementation of this interface is
	 * OemReceivingInsteadServiceImpl, registered as defaultOemReceivingInsteadService.
	 */
	public static OemReceivingInsteadService getOemReceivingInsteadService() {
		if (oemReceivingInsteadService == null) {
			oemReceivingInsteadService = SpringContextHolder.getOneBean(OemReceivingInsteadService.class);
		}
		return oemReceivingInsteadService;
	}

	/**
	 * Declared apart from the others but cached the same way: it is looked up on first use and
	 * kept in this static field.
	 */
	private static CompanySapRelationService companySapRelationService;

	public static CompanySapRelationService getCompanySapRelationService() {
		if (companySapRelationService == null) {
			companySapRelationService = SpringContextHolder.getOneBean(CompanySapRelationService.class);
		}
		return companySapRelationService;
	}
}
