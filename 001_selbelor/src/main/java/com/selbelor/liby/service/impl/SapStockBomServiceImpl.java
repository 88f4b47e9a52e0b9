/*
 * Refreshes the stored safety BOM rows from SAP. It collects the distinct non-blank blank-bottle
 * numbers of all stock items and sends them in one GetStockBomCommand. Each returned row is mapped
 * to a SafetyBom, with leading zeros stripped from the five material codes. Stored rows whose
 * level-0 code appears in the reply are then deleted and the new rows inserted. Delete and insert
 * run in one transaction that rolls back on any exception, so a failed insert leaves the old rows
 * in place.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.stock.bom.entity.SafetyBom;
import com.selbelor.base.stock.bom.entity.SafetyBomExample;
import com.selbelor.base.stock.bom.service.SafetyBomService;
import com.selbelor.base.stock.entity.StockItem;
import com.selbelor.base.stock.entity.StockItemExample;
import com.selbelor.base.stock.service.StockItemService;
import com.selbelor.base.stock.service.StockService;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.GetStockBomCommand;
import com.selbelor.liby.sap.safetystock.TABLEOFZSRMRFCBOMFC;
import com.selbelor.liby.sap.safetystock.ZSRMRFCBOMFC2;
import com.selbelor.liby.service.SapStockBomService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class SapStockBomServiceImpl implements SapStockBomService {

	@Resource
	private CommandInvoker invoker;
	@Resource
	private StockService stockService;
	@Resource
	private StockItemService stockItemService;
	@Resource
	private SafetyBomService safetyBomService;

	/**
	 * Asks SAP for the BOM of the materials of the stock items and replaces the stored BOM rows of
	 * the level-0 materials SAP answers for.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void getBomBySap() {
		// Every stock item is loaded. Blank and duplicate bottle numbers are dropped so each
		// material is asked for once.
		List<String> materNos = stockItemService.queryAllObjByExample(new StockItemExample()).stream()
				.map(StockItem::getBlankBottleNo).filter(StringUtils::isNotBlank).distinct()
				.collect(Collectors.toList());
		TABLEOFZSRMRFCBOMFC bomData = invoker.invoke(new GetStockBomCommand(materNos));
		List<SafetyBom> boms = bomData.getItem().stream().map(this::toSafetyBom).collect(Collectors.toList());
		SafetyBomExample example = new SafetyBomExample();
		// The delete is keyed on the stripped level-0 codes, the same form the new rows are saved
		// in, so old rows of the same material are matched.
		example.createCriteria().andMaterialCode0In(
				boms.stream().map(SafetyBom::getMaterialCode0).distinct().collect(Collectors.toList()));
		// Deleting before inserting keeps one set of rows per returned material. Rows of materials
		// SAP did not answer for are left untouched.
		safetyBomService.deleteByExample(example);
		safetyBomService.addAll(boms);
	}

	/**
	 * Copies the factory, SAP creation date and the code and description of each of the five BOM
	 * levels.
	 */
	private SafetyBom toSafetyBom(ZSRMRFCBOMFC2 item) {
		SafetyBom bom = new SafetyBom();
		bom.setFactory(item.getWERKS());
		bom.setSapCreateDate(item.getERSDA());
		bom.setMaterialCode0(stripZero(item.getMATNR0()));
		bom.setMaterialDesc0(item.getMAKTX0());
		bom.setMaterialCode1(stripZero(item.getMATNR1()));
		bom.setMaterialDesc1(item.getMAKTX1());
		bom.setMaterialCode2(stripZero(item.getMATNR2()));
		bom.setMaterialDesc2(item.getMAKTX2());
		bom.setMaterialCode3(stripZero(item.getMATNR3()));
		bom.setMaterialDesc3(item.getMAKTX3());
		bom.setMaterialCode4(stripZero(item.getMATNR4()));
		bom.setMaterialDesc4(item.getMAKTX4());
		// createTime records when this import ran, while sapCreateDate keeps SAP's own date.
		bom.setCreateTime(new Date());
		return bom;
	}

	private String stripZero(String materialCode) {
		// Only the leading run of zeros is removed: "000123" becomes "123", an all-zero code
		// becomes an empty string, and null stays null.
		return materialCode == null ? null : materialCode.replaceFirst("^0*", "");
	}
}
