/*
 * Imports SAP receipt voucher lines as BillVoucher records. The import runs either for an explicit
 * date range on request or on a cron schedule with the command's default window. Both paths call
 * importVouchers, which walks every row, looks up the supplier company by its SAP vendor code and
 * copies the material, quantity, price and storage fields. It then adds one record per row through
 * billVoucherService.addObj. No lookup for an already stored voucher happens here, so running the
 * same range twice calls addObj again for every row.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.service.CompanySapRelationService;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purVoucher.service.BillPurVoucherService;
import com.selbelor.base.purchase.service.PurchaseOrderItemService;
import com.selbelor.base.voucher.entity.BillVoucher;
import com.selbelor.base.voucher.service.BillVoucherService;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.GetBillFlagVoucherCommand;
import com.selbelor.liby.sap.bill.TABLEOFZSRMRFCRKPZALL;
import com.selbelor.liby.sap.bill.ZSRMRFCRKPZALL2;
import com.selbelor.liby.service.SapPurVoucherService;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
public class SapPurVoucherServiceImpl implements SapPurVoucherService {

	private static Logger log = LoggerFactory.getLogger(SapPurVoucherServiceImpl.class);

	/**
	 * Used only to serialize each SAP row into the debug log.
	 */
	private static Gson json = new Gson();

	@Resource
	private CommandInvoker invoker;
	@Resource
	private CompanySapRelationService companySapRelationService;
	@Resource
	private CompanyService companyService;

	@Resource
	private BillPurVoucherService billPurVoucherService;
	@Resource
	private PurchaseOrderItemService purchaseOrderItemService;
	@Resource
	private BillVoucherService billVoucherService;

	@Override
	public void importByVoucherDate(Date startTime, Date endTime) {
		importVouchers(invoker.invoke(new GetBillFlagVoucherCommand(startTime, endTime)));
	}

	@Override
	@Scheduled(cron = "${timer.importVoucherDate.cron}")
	public void importVoucherDate() {
		importVouchers(invoker.invoke(new GetBillFlagVoucherCommand()));
	}

	/**
	 * Stores one bill voucher per SAP receipt voucher line; the supplier is found by its SAP code.
	 */
	private void importVouchers(TABLEOFZSRMRFCRKPZALL table) {
		// A null reply ends the import quietly and writes nothing.
		if (table == null) {
			return;
		}
		for (ZSRMRFCRKPZALL2 row : table.getItem()) {
			log.debug("EVENT=SAP账单凭证|CONTENT={}", json.toJson(row));
			BillVoucher voucher = new BillVoucher();
			// A blank vendor code skips the lookup. When no company is found, the supplier fields
			// stay empty but the voucher is still stored.
			Company supCompany = StringUtils.isBlank(row.getLIFNR()) ? null : companyService.queryCompanyBySapCode(row.getLIFNR());
			if (supCompany != null) {
				voucher.setSupCompanyId(supCompany.getId());
				voucher.setSupCompanySrmCode(supCompany.getCompanyCode());
				voucher.setSupCompanyName(supCompany.getCompanyName());
				voucher.setSupCompanyFullName(supCompany.getCompanyFullName());
			}
			// Order numbers lose their leading zeros the same way purchase vouchers do, so
			// "0004500123" becomes "4500123". A blank number is kept as is.
			voucher.setPurchaseOrderNo(StringUtils.isBlank(row.getEBELN()) ? row.getEBELN() : row.getEBELN().replaceAll("^0*", ""));
			voucher.setPurchaseOrderItemNo(row.getEBELP());
			voucher.setDeliveryOrderNo(row.getXBLNR());
			voucher.setMaterialNo(row.getMATNR());
			voucher.setMaterialDesc(row.getMAKTX());
			// Quantity, price and amount are copied as SAP delivers them, with no conversion of
			// unit or currency.
			voucher.setMaterialQuantity(row.getMENGE());
			voucher.setMaterialUnit(row.getMEINS());
			voucher.setCurrencyType(row.getWAERS());
			voucher.setTaxCode(row.getMWSKZ());
			voucher.setOrderPrice(row.getNETPR());
			voucher.setOrderAmount(row.getDMBTR());
			voucher.setInputDate(parseDate(row.getBUDAT()));
			voucher.setStockSpaceCode(row.getLGORT());
			voucher.setStockSpaceRemark(row.getLGOBE());
			// A non-blank FLAG marks the voucher as billed (YES_INT). A blank flag marks it as not
			// billed.
			voucher.setBillFlag(StringUtils.isNotBlank(row.getFLAG()) ? Constant.YES_INT : Constant.NO_INT);
			// Every imported voucher starts out enabled and marked as the latest version.
			voucher.setIsEnable(Constant.YES_INT);
			voucher.setIsLatest(Constant.YES_INT);
			billVoucherService.addObj(voucher);
		}
	}

	private static Date parseDate(String date) {
		try {
			// Only the yyyy-MM-dd pattern is accepted, and a blank date becomes null.
			return StringUtils.isBlank(date) ? null : DateUtils.parseDate(date, new String[] { "yyyy-MM-dd" });
		} catch (ParseException e) {
			// A date that cannot be read is logged and stored as null, so the row is still
			// imported.
			log.warn("EVENT=SAP账单凭证日期|WARN=无法识别日期[{}]", date);
			return null;
		}
	}
}
