/*
 * Serializable container that carries an order's lines, delivery plan lines, change records and
 * BOM list together in one API model.
 */
package com.selbelor.liby.collection.utils;

import com.selbelor.base.plan.entity.PurDeliveryPlanItem;
import com.selbelor.base.purchase.entity.PurOrderItemBom;
import com.selbelor.base.purchase.entity.PurchaseOrderChange;
import com.selbelor.liby.collection.feed.entity.OemFeedOrderItem;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class OemOrderItems implements Serializable {

	/**
	 * Fixed serialization version; changing it stops older serialized instances from being read
	 * back.
	 */
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "订单行")
	private List<OemFeedOrderItem> items;

	@ApiModelProperty(value = "交货计划行")
	private List<PurDeliveryPlanItem> planItemList;

	@ApiModelProperty(value = "订单变更记录")
	private List<PurchaseOrderChange> changeList;

	@ApiModelProperty(value = "BOM清单")
	private List<PurOrderItemBom> bomList;

	public List<OemFeedOrderItem> getItems() {
		return items;
	}

	/**
	 * Setters keep the given list reference as is, so later changes to the caller's list show
	 * through here.
	 */
	public void setItems(List<OemFeedOrderItem> items) {
		this.items = items;
	}

	public List<PurDeliveryPlanItem> getPlanItemList() {
		return planItemList;
	}

	public void setPlanItemList(List<PurDeliveryPlanItem> planItemList) {
		this.planItemList = planItemList;
	}

	public List<PurchaseOrderChange> getChangeList() {
		return changeList;
	}

	public void setChangeList(List<PurchaseOrderChange> changeList) {
		this.changeList = changeList;
	}

	public List<PurOrderItemBom> getBomList() {
		return bomList;
	}

	public void setBomList(List<PurOrderItemBom> bomList) {
		this.bomList = bomList;
	}
	
	
}
