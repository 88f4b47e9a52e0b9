/*
 * Fetches per-line order figures from SAP and maps them back onto the caller's order lines. Both
 * public methods go through querySap, which sends the whole list to SAP in one
 * GetReceiveQuantityCommand and indexes the reply rows by "orderNo_lineNo" built from EBELN and
 * EBELP. Each caller line is then matched by building the same key from its own order number and
 * line number. Lines SAP has no row for are left out of the result, so the returned list can be
 * shorter than the input.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.entity.PurOrderItemExt;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.purchase.entity.SupplierOrderItem;
import com.selbelor.base.purchase.service.QueryReceiveQuantityService;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.GetReceiveQuantityCommand;
import com.selbelor.liby.sap.purchase.TABLEOFZSRMRFCCGSH;
import com.selbelor.liby.sap.purchase.ZSRMRFCCGSH2;
import com.selbelor.liby.service.QueryOrderInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class QueryReceiveQuantityFromSapServiceImpl implements QueryReceiveQuantityService,QueryOrderInfoService {
	
	private static final Logger logger = LoggerFactory.getLogger(QueryReceiveQuantityFromSapServiceImpl.class);

	@Resource
	private CommandInvoker invoker;
	
	public List<PurOrderItemExt> executeQuery(List<PurchaseOrderItem> list) {
		// One SAP call covers the whole list; the loop below only does map lookups.
		Map<String, ZSRMRFCCGSH2> rows = querySap(list);
		List<PurOrderItemExt> extList = new ArrayList<>();
		for (PurchaseOrderItem item : list) {
			ZSRMRFCCGSH2 row = rows.get(item.getOrderNo() + "_" + item.getOrderItemNo());
			if (row != null) {
				// Only the id and the received quantity are filled in, so the caller can match the
				// extension back to its line by id.
				PurOrderItemExt ext = new PurOrderItemExt();
				ext.setId(item.getId());
				ext.setReceivedQuantity(row.getWEMNG());
				extList.add(ext);
			}
		}
		return extList;
	}

	@Override
	public List<SupplierOrderItem> executeQueryForOrderInfo(List<SupplierOrderItem> purItemList) {
		// Only the two key fields are copied, because querySap needs nothing else to build its
		// request and its keys.
		List<PurchaseOrderItem> list = purItemList.stream().map(supItem -> {
			PurchaseOrderItem item = new PurchaseOrderItem();
			item.setOrderNo(supItem.getOrderNo());
			item.setOrderItemNo(supItem.getOrderItemNo());
			return item;
		}).collect(Collectors.toList());
		Map<String, ZSRMRFCCGSH2> rows = querySap(list);
		List<SupplierOrderItem> result = new ArrayList<>();
		for (SupplierOrderItem supItem : purItemList) {
			ZSRMRFCCGSH2 row = rows.get(supItem.getOrderNo() + "_" + supItem.getOrderItemNo());
			if (row == null) {
				continue;
			}
			SupplierOrderItem info = new SupplierOrderItem();
			info.setId(supItem.getId());
			// MENGE becomes the line quantity and WEMNG, below, the received quantity, so one SAP
			// row feeds both the line and its extension.
			info.setQuantity(row.getMENGE());
			// Any non-blank ELIKZ marks the line as finished ("Y"). A blank or null value gives
			// "N".
			info.setFinishFlag(StringUtils.isNotBlank(row.getELIKZ()) ? "Y" : "N");
			// A blank LOEKZ keeps the line enabled. Any value in it disables the line.
			info.setIsEnable(StringUtils.isBlank(row.getLOEKZ()) ? Constant.YES_INT : Constant.NO_INT);
			PurOrderItemExt ext = new PurOrderItemExt();
			ext.setReceivedQuantity(row.getWEMNG());
			info.setPurOrderItemExt(ext);
			result.add(info);
		}
		return result;
	}

	/**
	 * SAP's lines (ZSRM_RFC_CGSH) of the order lines, keyed by order number and line number.
	 */
	private Map<String, ZSRMRFCCGSH2> querySap(List<PurchaseOrderItem> list) {
		Map<String, ZSRMRFCCGSH2> rows = new HashMap<>();
		// A null or empty list returns an empty map without calling SAP.
		if (CollectionUtils.isEmpty(list)) {
			return rows;
		}
		TABLEOFZSRMRFCCGSH table = invoker.invoke(new GetReceiveQuantityCommand(list));
		// If SAP returns two rows with the same order and line number, the later row overwrites
		// the earlier one.
		table.getItem().forEach(row -> rows.put(row.getEBELN() + "_" + row.getEBELP(), row));
		logger.debug("EVENT=查询收货数量|MSG=SAP返回{}行", rows.size());
		return rows;
	}

}
