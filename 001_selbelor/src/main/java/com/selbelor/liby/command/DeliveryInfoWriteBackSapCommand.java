/*
 * Writes one delivery order back to SAP. getXmlParams turns the order header and each of its items
 * into IT_FHD_HEAD and IT_FHD_ITEM XML. execute posts that XML to the configured service, rejects
 * a non-2xx or empty answer with CommonException, and saves the returned ES_INFO type and message
 * onto the order. Connection settings are static and shared by all instances, while the order and
 * the date formatters belong to each command.
 */
package com.selbelor.liby.command;

import com.selbelor.base.common.ContextUtils;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.delivery.command.WriteBackToErpCommand;
import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;
import com.selbelor.liby.sap.delivery.ZSRMRFCFHDResponse;
import com.selbelor.liby.utils.SapConfUtils;
import com.selbelor.liby.utils.SapMasterRequest;
import com.qqt.service.core.HttpRequest;
import com.qqt.service.vo.HttpCallbackResultVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发货结果WEB服务
 */
public class DeliveryInfoWriteBackSapCommand extends com.selbelor.base.common.AbstractCommand<Object>  {
	private static final long serialVersionUID = 1L;

	private static final Logger log = LoggerFactory.getLogger(DeliveryInfoWriteBackSapCommand.class);

	/**
	 * Read once when the class is initialised, so later configuration changes are not seen while
	 * the class stays loaded.
	 */
	private static String username =  SapConfUtils.getServiceUsername();
	private static String password =  SapConfUtils.getServicePassword();
	private static String serviceUrl =  SapConfUtils.getFhdUrl();
	private static String serviceNameSpace =  SapConfUtils.getNameSpace();
	private static String serviceMethod =  SapConfUtils.getFhdServiceMethod();
	private WriteBackToErpCommand.WriteBackType writeBackType;

	private DeliveryOrder deliveryOrder;





	/**
	 * Each command gets its own pair of formatters, used only by getXmlParams for ERDAT and ERZET.
	 */
	private SimpleDateFormat datePattern = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat timePattern = new SimpleDateFormat("HH:mm:ss");

	



	public DeliveryInfoWriteBackSapCommand(DeliveryOrder deliveryOrder,WriteBackToErpCommand.WriteBackType writeBackType) {
		this.deliveryOrder = deliveryOrder;
		this.writeBackType = writeBackType;
	}

	/**
	 * Sends the order (IT_FHD_HEAD) and its items (IT_FHD_ITEM) to SAP, stores SAP's answer (ES_INFO
	 * type and message) on the delivery order and returns it.
	 */
	@Override
	public Object execute(ICommandInvoker iCommandInvoker) {
		HttpRequest request = new SapMasterRequest();
		request.setUrl(serviceUrl);
		if (StringUtils.isNotBlank(serviceNameSpace)) {
			request.setNamespace(serviceNameSpace);
		}
		// The Basic header is sent only when a username is configured. Its value is the Base64 of
		// the trimmed username, a colon and the trimmed password.
		if (!StringUtils.isEmpty(username)) {
			String src = username.trim() + ":" + password.trim();
			Map<String, String> headers = new HashMap<>();
			headers.put("Authorization", "Basic " + new String(Base64.encodeBase64(src.getBytes())));
			request.addHeaders(headers);
		}
		request.setMethodName(serviceMethod);
		String xmlParams = getXmlParams();
		request.setXmlParams(xmlParams);
		log.debug("【发货单回写SAP】请求参数为[{}]", xmlParams);
		HttpCallbackResultVO<ZSRMRFCFHDResponse> vo = request.execute(ZSRMRFCFHDResponse.class);
		// Any status outside 200 to 299 is logged and turned into CommonException, so nothing is
		// written to the order.
		if (vo.getStatus() < 200 || vo.getStatus() > 299) {
			log.error("--> http status {}, error {}", vo.getStatus(), vo.getError());
			throw new CommonException("500 SAP Internal Server Error");
		}
		ZSRMRFCFHDResponse response = vo.getResult();
		// A 2xx answer with no body or no ES_INFO is also an error, because the type and message
		// below come from it.
		if (response == null || response.getESINFO() == null) {
			throw new CommonException("发货单回写SAP,返回数据为空");
		}
		log.info("【发货单回写SAP】发货单[{}]返回[{}]{}", deliveryOrder.getDeliveryOrderNo(), response.getESINFO().getTYPE(), response.getESINFO().getMSG());
		// SAP's answer, success or not, is stored on the delivery order and shown on the returned order.
		deliveryOrder.setSapBackType(StringUtils.defaultString(response.getESINFO().getTYPE()));
		deliveryOrder.setSapBackMsg(StringUtils.defaultString(response.getESINFO().getMSG()));
		// A fresh record carrying only the id and the two SAP fields is what modifyObj receives,
		// not the whole order.
		DeliveryOrder record = new DeliveryOrder();
		record.setId(deliveryOrder.getId());
		record.setSapBackType(deliveryOrder.getSapBackType());
		record.setSapBackMsg(deliveryOrder.getSapBackMsg());
		ContextUtils.getDeliveryOrderService().modifyObj(record);
		return response;
	}

	private String getXmlParams() {
		// One Date feeds both ERDAT and ERZET, so the header's date and time name the same
		// instant.
		Date now = new Date();
		StringBuilder xml = new StringBuilder("<IT_FHD_HEAD><item>");
		xml.append("<FHDNO>").append(xmlValue(deliveryOrder.getDeliveryOrderNo())).append("</FHDNO>");
		xml.append("<ERDAT>").append(datePattern.format(now)).append("</ERDAT>");
		xml.append("<ERZET>").append(timePattern.format(now)).append("</ERZET>");
		xml.append("</item></IT_FHD_HEAD><IT_FHD_ITEM>");
		// One item element is written per order item; with no items, IT_FHD_ITEM stays empty.
		for (DeliveryOrderItem item : deliveryOrder.getItems()) {
			xml.append("<item>");
			xml.append("<FHDNO>").append(xmlValue(item.getDeliveryOrderNo())).append("</FHDNO>");
			xml.append("<FHDHH>").append(xmlValue(item.getDeliveryOrderItemNo())).append("</FHDHH>");
			// Purchase order numbers are padded with zeros to ten characters, e.g. 4500123 becomes
			// 0004500123. Longer values pass unchanged, and null ends up as an empty element.
			xml.append("<EBELN>").append(xmlValue(StringUtils.leftPad(item.getPurOrderNo(), 10, "0"))).append("</EBELN>");
			xml.append("<EBELP>").append(xmlValue(item.getPurOrderItemNo())).append("</EBELP>");
			xml.append("<MATNR>").append(xmlValue(item.getMaterialNo())).append("</MATNR>");
			// toPlainString keeps the quantity out of exponent form, e.g. 1E+2 is sent as 100; a
			// null quantity gives an empty MENGE.
			xml.append("<MENGE>").append(item.getDeliveryQuantity() == null ? "" : item.getDeliveryQuantity().toPlainString()).append("</MENGE>");
			xml.append("<MEINS>").append(xmlValue(item.getOrderUnit())).append("</MEINS>");
			xml.append("<LGORT>").append(xmlValue(item.getWarehouseCode())).append("</LGORT>");
			xml.append("</item>");
		}
		return xml.append("</IT_FHD_ITEM>").toString();
	}

	/**
	 * Null becomes an empty string and XML special characters such as & and < are escaped, so
	 * field text cannot break the element structure.
	 */
	private static String xmlValue(String value) {
		return StringEscapeUtils.escapeXml(StringUtils.defaultString(value));
	}
}
