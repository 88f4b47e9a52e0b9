/*
 * Sends delivery-instead rows to SAP and records, per voucher, whether SAP posted them. It builds
 * an XML parameter string from the rows and sends it with OemDeliveryBackSapUtil.backToSap. It
 * then walks SAP's result rows. A TYPE "S" row marks that voucher collected, with confirm date,
 * movement type and material document. Any other row marks the voucher failed, with a reason.
 * Updates match on the instead voucher number. The voucher numbers SAP reported as successful are
 * returned.
 */
package com.selbelor.liby.delivery.command.deliveryInstead;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.utils.Assert;
import com.selbelor.liby.delivery.entity.OemDeliveryInstead;
import com.selbelor.liby.delivery.entity.OemDeliveryInsteadExample;
import com.selbelor.liby.sap.BAPI2017GMHEADRET;
import com.selbelor.liby.sap.ZSRMDSHRFCRETPZ;
import com.selbelor.liby.sap.ZSRMRFCDELIVERYCONResponse;
import com.selbelor.liby.sap.ZSRMRFCOBDRS;
import com.selbelor.liby.util.OemConfirmStatusEnum;
import com.selbelor.liby.util.OemContextUtils;
import com.selbelor.liby.util.OemDeliveryBackSapUtil;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.springframework.util.CollectionUtils;

public class CollectedBackSapCommand extends AbstractCommand<List<String>> {
	
	/**
	 * Eighteen zeros used to left-pad the material code to 18 characters. For code "12345", the
	 * substring takes 13 zeros. A code longer than 18 characters makes the substring end negative
	 * and throws.
	 */
	private static String PAT = "000000000000000000";
	private List<OemDeliveryInstead> oemDeliveryInsteads;
	
	public CollectedBackSapCommand(List<OemDeliveryInstead> oemDeliveryInsteads) {
		this.oemDeliveryInsteads = oemDeliveryInsteads;
	}
	@Override
	public List<String> execute(ICommandInvoker context) {
		//组装xml参数
		String xmlParams = getXmlParams(oemDeliveryInsteads);
		//接口请求sap
		ZSRMRFCDELIVERYCONResponse response = OemDeliveryBackSapUtil.backToSap(xmlParams);
		//获取sap结果集(凭证
		List<ZSRMRFCOBDRS> lists = response.getETINFODATA().getItem();
		// An empty result from SAP aborts before any row is updated.
		Assert.isNotEmpty(lists, "SAP生成凭证失败");
		//循环生成单据、更新数据	
		List<String> VoucherCodes = lists.stream().map(z ->{	
			String code = z.getZDSHPZ();
			// Only TYPE "S" counts as success; any other value, including null, goes to the
			// failure path.
			if("S".equals(z.getTYPE())) {
				 confirmSuccess(code,z.getPZITEM().getItem());
				 return code;
			}
			// This reads the first nested return message. If any level along the way is null or empty, it
			// falls back to the row's MSG.
			try {
				confirmFail(code,z.getPZITEM().getItem().get(0).getRETURN().getItem().get(0).getMESSAGE());
			} catch (NullPointerException | IndexOutOfBoundsException e) {
				confirmFail(code,z.getMSG());
			}	
			// Failed vouchers map to null and the filter drops them. A successful row with a blank
			// voucher number is dropped too, so only non-blank success codes are returned.
			return null;
		}).filter(code -> StringUtils.isNotBlank(code)).collect(Collectors.toList());	
	
		return VoucherCodes;
	}
	
	/**
	 * 调用sap后根据返回数据来更新
	 * 	成功： 更新送货单 确认状态-  确认时间-  移动类型-  单号-
	 * @param code
	 * @param pzLists 
	 */
	private void confirmSuccess(String code, List<ZSRMDSHRFCRETPZ> pzLists) {
		// A success with no voucher items still marks the rows collected, with a null movement
		// type and an empty material document number.
		ZSRMDSHRFCRETPZ pz = CollectionUtils.isEmpty(pzLists) ? null : pzLists.get(0);
		BAPI2017GMHEADRET doc = pz ==null ? null : pz.getBAPIRET();
		OemDeliveryInstead instead = new OemDeliveryInstead();
		instead.setConfirmDate(new Date()); 
		instead.setMoveType(pz ==null ? null : pz.getBWART());
		instead.setSapVoucherNo(doc ==null ? "" : doc.getMATDOC());
		instead.setConfirmStatus(OemConfirmStatusEnum.COLLECTED.getValue());
		
		OemDeliveryInsteadExample example = new OemDeliveryInsteadExample();
		// All rows sharing this voucher number get the same update.
		example.createCriteria().andInsteadVoucherNoEqualTo(code);
		OemContextUtils.getOemDeliveryInsteadService().modifybyExample(instead, example);	
	}
	/**
	 * 调用sap后根据返回数据来更新
	 * 	失败： 更新送货单 确认状态- 确认失败原因
	 * @param code
	 * @param msg 
	 */
	private void confirmFail(String code, String msg) {		
		OemDeliveryInstead instead = new OemDeliveryInstead();
		instead.setConfirmStatus(OemConfirmStatusEnum.COLLECTED_FAIL.getValue());
		instead.setConfirmFailReason(msg);
		
		OemDeliveryInsteadExample example = new OemDeliveryInsteadExample();
		example.createCriteria().andInsteadVoucherNoEqualTo(code);
		OemContextUtils.getOemDeliveryInsteadService().modifybyExample(instead, example);		
	}
	
	/**
	 * 接口拼装soap的xml
	 * @param oemDeliveryInsteads
	 * @return
	 */
	private String getXmlParams(List<OemDeliveryInstead> oemDeliveryInsteads ) {
		// Each row becomes one header item holding exactly one ITEMS item with exactly one DETAL
		// item. Only remarks and batch number are XML-escaped; other values are concatenated as
		// they are, so a null field appears as the text "null".
		StringBuffer sb = new StringBuffer();				
		sb.append("<IT_DATAS>");
		oemDeliveryInsteads.stream().forEach(o ->{	
			sb.append(" <item>");
			sb.append(" <ZDSHPZ>"+o.getInsteadVoucherNo()+"</ZDSHPZ>");  //送货单号
			// Document date here and posting date below both come from the row's creation time in
			// yyyy-MM-dd form.
			sb.append(" <BLDAT>"+DateFormatUtils.format(o.getCreateTime(),"yyyy-MM-dd")+"</BLDAT>");  //单据日期 (yyyy-MM-dd) 
			sb.append(" <WERKS>"+o.getDeliveryFactory()+"</WERKS>");  //工厂
			sb.append(" <BKTXT>"+StringEscapeUtils.escapeXml(StringUtils.defaultString(o.getDeliveryRemarks()))+"</BKTXT>");  //抬头文本
			sb.append(" <ITEMS>");
			sb.append(" <item>");
			sb.append(" <ZDSHPZ>"+o.getInsteadVoucherNo()+"</ZDSHPZ>"); //送货单号
			sb.append(" <ZDSHHH>"+o.getInsteadVoucherItemNo()+"</ZDSHHH>");  //送货单项目号
			sb.append(" <VBELN>"+o.getDeliveryOrderNo()+"</VBELN>");  //交货单 
			sb.append(" <POSNR>"+o.getDeliveryOrderItemNo()+"</POSNR>");  //交货项目号
			sb.append(" <MATNR>"+PAT.substring(0, PAT.length()-o.getMaterialCode().length())+o.getMaterialCode()+"</MATNR>");  //物料号
			sb.append(" <WERKS>"+o.getDeliveryFactory()+"</WERKS>");  //工厂
			sb.append(" <LGORT>"+o.getDeliveryStorehouse()+"</LGORT>");  //库存地点
			sb.append(" <BUDAT>"+DateFormatUtils.format(o.getCreateTime(),"yyyy-MM-dd")+"</BUDAT>");  //过账日期
			sb.append(" <VGBEL>"+o.getTransferOrderNo()+"</VGBEL>");  //采购订单号 
			sb.append(" <VGPOS>"+o.getTransferOrderItemNo()+"</VGPOS>");  //采购订单行号
			sb.append(" <DETAL>");
			sb.append(" <item>"); 
			sb.append(" <ETENR>1</ETENR>");  //采购订单交货行
			sb.append(" <CHARG>"+StringEscapeUtils.escapeXml(o.getDeliveryBatchNo())+"</CHARG>");  //批次
			sb.append(" <LFIMG>"+o.getDeliveryQuantity()+"</LFIMG>");  //交货数量  
			sb.append(" <VRKME>"+o.getUnit()+"</VRKME>");  //基本计量单位
			sb.append(" </item>"); 
			sb.append(" </DETAL>"); 
			sb.append(" </item>"); 
			sb.append(" </ITEMS>");
			sb.append(" </item>");
		});
		sb.append("</IT_DATAS>"); 
		// A fixed type parameter appended after the data list as a sibling element, not inside it.
		sb.append("<IV_DSHLX>O</IV_DSHLX>");//类型 
		return sb.toString();
	}
}
