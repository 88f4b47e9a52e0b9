/*
 * Connects SAP and SRM for OEM deliveries. getOemDeliveryOrderBySap fetches the delivery response
 * for a time window, folds its flat rows into orders with item lists, and hands them to the import
 * command. writeOffBySap runs four write-off commands over the same window. oemPrint fetches print
 * data for one delivery number, parses it and renders a PDF. The fetch, import and write-off
 * commands go through OrderCommandInvoker; the print fetch goes through CommandInvoker.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.company.utils.CompanyUtils;
import com.selbelor.base.file.entity.FileData;
import com.selbelor.base.utils.json.JsonUtils;
import com.selbelor.liby.collection.feed.command.FeedWriteOffByAspCommand;
import com.selbelor.liby.collection.oem.command.OemWriteOffByAspCommand;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.command.GetOemDeliveryOrderCommand;
import com.selbelor.liby.command.GetOemPrintDataCommand;
import com.selbelor.liby.delivery.command.deliveryInstead.DeliveryWriteOffByAspCommand;
import com.selbelor.liby.delivery.command.deliveryOrder.ImportOemDeliveryOrderCmd;
import com.selbelor.liby.delivery.entity.OemDeliveryOrder;
import com.selbelor.liby.delivery.entity.OemDeliveryOrderItem;
import com.selbelor.liby.receiving.command.ReceivingWriteOffByAspCommand;
import com.selbelor.liby.sap.oem.ZSRMRFCDELIVERYResponse;
import com.selbelor.liby.sap.oem.ZSRMRFCLIKP;
import com.selbelor.liby.sap.oem.print.CallSapResponse;
import com.selbelor.liby.sap.oem.print.OemPrintData;
import com.selbelor.liby.utils.OemOrderPrintUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * OEM delivery orders from SAP, the write-offs SAP reports, and the OEM delivery note print.
 */
@Component
public class OemDeliveryOrderSapServiceImpl{
	private static Logger logger = LoggerFactory.getLogger(OemDeliveryOrderSapServiceImpl.class);
	/**
	 * Parses the yyyy-MM-dd header dates in toDate.
	 */
	private static final SimpleDateFormat DEFAULT_DATE_FORMATE = new SimpleDateFormat( "yyyy-MM-dd" );
	/**
	 * Parses the 14-digit timestamp that toOemDeliveryOrders builds from AEDAT and AEZET.
	 */
	private static final SimpleDateFormat LAST_DATE_FORMATE = new SimpleDateFormat( "yyyyMMddHHmmss" );
	@Resource
	private OrderCommandInvoker invoker;
	@Resource
	protected CommandInvoker commandInvoker;

	@Autowired
	QueryVoucherFromSapServiceImpl queryVoucherFromSapServiceImpl;

	/**
	 * Reads the OEM delivery orders SAP changed between start and end and creates or updates them;
	 * returns the number of orders read.
	 */
	public int getOemDeliveryOrderBySap(Date start, Date end) throws ParseException {
		ZSRMRFCDELIVERYResponse response = invoker.invoke(new GetOemDeliveryOrderCommand(start, end));
		// Conversion runs before the import, so a bad date in any row throws ParseException and
		// nothing from this window is imported.
		List<OemDeliveryOrder> orders = toOemDeliveryOrders(response);
		logger.info("EVENT=获取OEM发货单|数量={}", orders.size());
		// The import command is still invoked, with an empty list, when SAP returned no
		// deliveries.
		invoker.invoke(new ImportOemDeliveryOrderCmd(orders));
		// Counts distinct delivery numbers, not SAP rows: three rows for two VBELN values give 2.
		return orders.size();
	}

	/**
	 * Applies the SAP write-off vouchers (bill type 122) created between start and end to the OEM
	 * and feed receipts and to the delivery and receiving insteads.
	 */
	public void writeOffBySap(Date start, Date end) {
		// The commands run one after another in this order: delivery, receiving, OEM, then feed,
		// each over the same start and end.
		invoker.invoke(new DeliveryWriteOffByAspCommand(start, end));
		invoker.invoke(new ReceivingWriteOffByAspCommand(start, end));
		invoker.invoke(new OemWriteOffByAspCommand(start, end));
		invoker.invoke(new FeedWriteOffByAspCommand(start, end));
	}

	/**
	 * Prints the delivery note SAP gives for deliveryOrderNo to a PDF file.
	 */
	public FileData oemPrint(String deliveryOrderNo, String fontPathStr, String projectId) throws Exception {
		CallSapResponse response = commandInvoker.invoke(new GetOemPrintDataCommand(deliveryOrderNo));
		// The return argument arrives XML-escaped, so entities such as &quot; are turned back into
		// characters before the JSON is parsed.
		OemPrintData oemPrintData = JsonUtils.convertValue(StringEscapeUtils.unescapeXml(response.getReturnArg()), OemPrintData.class);
		// The requested delivery number replaces whatever order number the print data carried.
		oemPrintData.setOrderNo(deliveryOrderNo);
		// The PDF is generated for the current company ID together with the given font path and
		// project.
		return OemOrderPrintUtil.generatePurchaseOrderPdf(oemPrintData, fontPathStr, projectId, CompanyUtils.currentCompanyId());
	}

	/**
	 * SAP sends one row per delivery line with the header fields repeated; rows of one VBELN make
	 * one order.
	 */
	private List<OemDeliveryOrder> toOemDeliveryOrders(ZSRMRFCDELIVERYResponse response) throws ParseException {
		// Groups rows by VBELN; LinkedHashMap keeps the orders in the sequence their first row
		// appears.
		Map<String, OemDeliveryOrder> orders = new LinkedHashMap<>();
		// A response with no delivery table gives an empty list instead of failing on getItem.
		if (response.getETDELIVERY() == null) {
			return new ArrayList<>();
		}
		for (ZSRMRFCLIKP row : response.getETDELIVERY().getItem()) {
			OemDeliveryOrder order = orders.get(row.getVBELN());
			// Header fields come only from the first row of each VBELN; later rows with different
			// header values change nothing on the order.
			if (order == null) {
				order = new OemDeliveryOrder();
				order.setDeliveryOrderNo(row.getVBELN());
				order.setDeliveryOrderType(row.getLFART());
				order.setShipmentCode(row.getVSTEL());
				order.setShipmentDesc(row.getVTEXT());
				order.setCustomerCode(row.getKUNNR());
				order.setCustomerName(row.getNAME1());
				order.setCustomerType(row.getKDGRP());
				order.setCustomerDesc(row.getKTEXT());
				order.setDcStorehouse(row.getZDCCK());
				order.setReceivingCity(row.getORT01());
				order.setReceiver(row.getZSHR());
				order.setReceivingPhone(row.getTELF1());
				order.setPostingType(row.getWBSTK());
				order.setExpectArriveTime(toDate(row.getLFDAT()));
				order.setExpectDeliveryTime(toDate(row.getWADAT()));
				order.setItems(new ArrayList<>());
				orders.put(row.getVBELN(), order);
			}
			OemDeliveryOrderItem item = new OemDeliveryOrderItem();
			item.setDeliveryOrderItemNo(row.getPOSNR());
			item.setDeliveryFactory(row.getWERKS());
			item.setDeliveryFactoryName(row.getWERKSNAME());
			item.setDeliveryStorehouse(row.getLGORT());
			item.setDeliveryStorehouseDesc(row.getLGOBE());
			item.setReceivingFactory(row.getUMWRK());
			item.setReceivingFactoryName(row.getUMWRKNAME());
			item.setReceivingStorehouse(row.getUMLGO());
			item.setReceivingStorehouseDesc(row.getUMLGOBE());
			// The line's own city field carries its address; the item commands move it there.
			item.setReceivingCity(row.getSTRAS());
			item.setAllotOrderType(row.getBSART());
			item.setTransferOrderNo(row.getVGBEL());
			item.setTransferOrderItemNo(row.getVGPOS());
			// Leading zeros are removed: 000000000012345 becomes 12345, and a code made only of
			// zeros becomes empty.
			item.setMaterialCode(StringUtils.stripStart(row.getMATNR(), "0"));
			item.setMaterialName(row.getARKTX());
			item.setQuantity(row.getLFIMG());
			item.setUnit(row.getVRKME());
			// Without AEDAT the item gets no last update time. A blank AEZET defaults to midnight,
			// and removing dashes and colons turns date plus time into the 14 digits that
			// LAST_DATE_FORMATE expects.
			if (StringUtils.isNotBlank(row.getAEDAT())) {
				String time = StringUtils.defaultIfBlank(row.getAEZET(), "00:00:00");
				item.setLastUpdateTime(LAST_DATE_FORMATE.parse(row.getAEDAT().replace("-", "") + time.replace(":", "")));
			}
			order.getItems().add(item);
		}
		// Copies the grouped orders into a new list, keeping first-seen order.
		return new ArrayList<>(orders.values());
	}

	/** SAP leaves an empty date as blank or 0000-00-00. */
	private Date toDate(String value) throws ParseException {
		// Only the start is checked, so any value beginning with 0000 counts as empty; other text
		// that does not start as yyyy-MM-dd makes parse throw.
		if (StringUtils.isBlank(value) || value.startsWith("0000")) {
			return null;
		}
		return DEFAULT_DATE_FORMATE.parse(value);
	}
}
