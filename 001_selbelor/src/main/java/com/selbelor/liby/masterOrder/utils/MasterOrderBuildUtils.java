/*
 * Turns an SAP long-term order response into MasterOrder objects, each carrying its
 * MasterOrderItem lines. buildMasterOrder builds headers with buildHead and lines with buildItem,
 * then joins them by agreement number, with leading zeros stripped on both sides. For each header,
 * buildHead looks up the supplier company and the planner user through ServiceUtils services, so
 * one header can cost up to two queries. Every header gets the same hard-coded project and
 * purchaser company values. The static SimpleDateFormat is shared across calls and is guarded by a
 * lock.
 */
package com.selbelor.liby.masterOrder.utils;

import com.selbelor.base.company.entity.Company;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.entity.user.UserExample;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.utils.uuid.UUIDGenerator;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderItem;
import com.selbelor.liby.sap.masterorder.TABLEOFZSRMRFCZKDDHEAD;
import com.selbelor.liby.sap.masterorder.TABLEOFZSRMRFCZKDDITEM;
import com.selbelor.liby.sap.masterorder.ZSRMRFCZKDDHEAD;
import com.selbelor.liby.sap.masterorder.ZSRMRFCZKDDITEM;
import com.selbelor.liby.sap.masterorder.ZSRMRFCZKDDResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 长约单的封装
 */
public class MasterOrderBuildUtils {

	private static final Logger log = LoggerFactory.getLogger(MasterOrderBuildUtils.class);

	private static final SimpleDateFormat DEFAULT_DATE_FORMATE = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Returns null when the response is null, otherwise one order per header row. Items are
	 * grouped by their stripped agreement number and attached to the matching header. A header
	 * with no lines gets null items rather than an empty list, and two headers with the same
	 * number share one item list. For example, header EBELN "0045000012" and item EBELN "45000012"
	 * both become "45000012" and are joined.
	 */
	public static List<MasterOrder> buildMasterOrder(ZSRMRFCZKDDResponse sapData) {
		if (sapData == null) {
			log.debug("获取数据为空!");
			return null;
		}
		// 封装长约单表头
		TABLEOFZSRMRFCZKDDHEAD head = sapData.getETHEAD();
		List<MasterOrder> masterOrder = buildHead(head);
		// 封装长约单行项目
		TABLEOFZSRMRFCZKDDITEM etItem = sapData.getETITEM();
		List<MasterOrderItem> masterItem = buildItem(etItem);
		Map<String, List<MasterOrderItem>> itemMap = masterItem.stream()
				.collect(Collectors.groupingBy(MasterOrderItem::getAgreementNo));
		masterOrder.stream().forEach(order -> order.setItems(itemMap.get(order.getAgreementNo())));
		return masterOrder;
	}

	/**
	 * 
	 * 自定义方法:长约单表头
	 */
	private static List<MasterOrder> buildHead(TABLEOFZSRMRFCZKDDHEAD head) {
		List<ZSRMRFCZKDDHEAD> headOrder = head.getItem();
		List<MasterOrder> orderList = new ArrayList<>();
		for (ZSRMRFCZKDDHEAD orderHead : headOrder) {
			MasterOrder masterOrder = new MasterOrder();
			masterOrder.setId(UUIDGenerator.generateUUID());
			masterOrder.setProjectId("20180521121350-39be1c82d75a4fbf9");// 处理项目
			masterOrder.setPurCompanyId("20170623111117-7147d39a28ad40e8a");// 采购商
			masterOrder.setPurCompanySrmCode("51000000");
			// Strips leading zeros so the key matches the item side, e.g. "0045000012" becomes
			// "45000012"; an all-zero value becomes an empty string.
			String agreementNo = orderHead.getEBELN().replaceAll("^0+", "");
			masterOrder.setAgreementNo(agreementNo);// 长约单编码
			masterOrder.setAgreementType(orderHead.getBSART());// 协议类型
			masterOrder.setSupCompanySapCode(orderHead.getLIFNR());// 供应商sap编码
			masterOrder.setSupCompanyName(orderHead.getNAME1());// 供应商名称
			// A date that fails to parse has its stack trace printed and is skipped. Agreement
			// time stays unset, and the rest of the header is still built.
			try {
				// The formatter is shared by the timer's pool threads, which build orders at the same time.
				synchronized (DEFAULT_DATE_FORMATE) {
					masterOrder.setAgreementTime(DEFAULT_DATE_FORMATE.parse(orderHead.getVEDAT()));// 协议时间
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			masterOrder.setCurrency(orderHead.getWAERS());// 货币币种
			// Any non-blank deletion mark from SAP maps to "Y"; blank or null maps to "N".
			masterOrder.setDeleteFalg(StringUtils.isBlank(orderHead.getLOEKZ()) ? "N" : "Y");// 删除标识
			// When LIFNR is present the supplier lookup is mandatory: an unknown code throws and
			// stops the whole build, and a found company replaces the NAME1 name set above.
			if (StringUtils.isNotBlank(orderHead.getLIFNR())) {
				setSupCompany(masterOrder, orderHead.getLIFNR());
			}
			if (StringUtils.isNotBlank(orderHead.getZZXDR())) {
				setUser(masterOrder, orderHead.getZZXDR());
			}
			orderList.add(masterOrder);
		}
		return orderList;
	}

	/**
	 * 
	 * 自定义方法:通过供应商SapCode设置公司id等信息
	 * 
	 * @param companySapCode
	 */
	private static void setSupCompany(MasterOrder masterOrder, String companySapCode) {
		Company supCompany = ServiceUtils.getCompanyService().queryCompanyBySapCode(companySapCode);
		if (supCompany == null) {
			throw new CommonException(String.format("系统不存在供应商[%s]", companySapCode));
		}
		masterOrder.setSupCompanyId(supCompany.getId());
		masterOrder.setSupCompanySrmCode(supCompany.getCompanyCode());
		masterOrder.setSupCompanyName(supCompany.getCompanyFullName());
	}

	/**
	 * 
	 * 自定义方法:通过工号设置采购计划员
	 * 
	 * @param userCode
	 */
	private static void setUser(MasterOrder masterOrder, String userCode) {
		// Silent on a miss: unlike the supplier lookup, an unknown work number leaves the order's
		// planner fields unset.
		User user = getUser(userCode);
		if(user==null){
			return;
		}
		masterOrder.setPurPlanerId(user.getId());
		masterOrder.setPurPlanerName(user.getNickName());
		masterOrder.setPurPlanerWorkNum(userCode);
	}

	/**
	 * 
	 * 自定义方法:通过工号查询用户信息,取创建时间最早的一个
	 * 
	 * @param userCode
	 * @return
	 */
	private static User getUser(String userCode) {
		// Queries users by work number ordered by creation time ascending, so when several share a
		// number the earliest created one wins. An empty or null result gives null.
		UserExample userExample = new UserExample();
		userExample.createCriteria().andWorkNumEqualTo(userCode);
		userExample.setOrderByClause("CREATE_TIME ASC");
		List<User> list = ServiceUtils.getUserService().queryAllObjByExample(userExample);
		if (CollectionUtils.isNotEmpty(list)) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 
	 * 自定义方法:长约单行表体
	 */
	private static List<MasterOrderItem> buildItem(TABLEOFZSRMRFCZKDDITEM etItem) {
		// Builds one item per SAP row, in row order. The delete, close and over-delivery flags are
		// "Y" for a non-blank SAP field and "N" for blank or null. Unlike headers, items get no id
		// here.
		List<ZSRMRFCZKDDITEM> itemList = etItem.getItem();
		List<MasterOrderItem> orderItemList = new ArrayList<>();
		for (ZSRMRFCZKDDITEM item : itemList) {
			MasterOrderItem orderItem = new MasterOrderItem();
			orderItem.setAgreementNo(item.getEBELN().replaceAll("^0+", ""));// 长约编号
			orderItem.setAgreementItemNo(item.getEBELP());// 长约行号
			orderItem.setDeleteFalg(StringUtils.isBlank(item.getLOEKZ())?"N":"Y");// 删除标识
			orderItem.setCloseFalg(StringUtils.isBlank(item.getELIKZ())?"N":"Y");// 关闭标识
			// Material codes are stripped of leading zeros like the agreement number, e.g.
			// "000000000010001234" becomes "10001234".
			orderItem.setMaterialCode(item.getEMATN().replaceAll("^0+", ""));// 物料编码
			orderItem.setShortTxt(item.getTXZ01());// 短文本
			orderItem.setTargetQuantity(item.getKTMNG());// 目标数量
			orderItem.setApprovalOrderQuantity(item.getXHQTY());// 已请框订单数量
			orderItem.setSurplusQuantity(item.getCOMQTY());// 可结算数量
			orderItem.setOrderUnit(item.getMEINS());// 订单单位
			orderItem.setPriceUnit(item.getPEINH());// 价格单位
			orderItem.setMaterialCategory(item.getMATKL());// 物料组
			orderItem.setFactoryCode(item.getWERKS());// 工厂编码
			orderItem.setTaxUnitPrice(item.getNETPR());// 单价
			orderItem.setPriceDate(item.getPRDAT());// 定价日期
			orderItem.setTaxCode(item.getMWSKZ());// 税码
			orderItem
					.setOvrdeliveryType(StringUtils.isBlank(item.getUEBTK())?"N":"Y");// 无限制的过量交货
			orderItem.setDeliverylack(item.getUNTTO());// 交货不足
			orderItem.setIsEnable(Constant.YES_INT);// 是否启用
			orderItem.setSubordinateMaterialNo(item.getMatn2().replaceAll("^0+", ""));// 上阶物料编码
			orderItem.setSubordinateMaterial(item.getMakt2());// 上阶物料描述
			orderItem.setDeliveryDate(item.getLTEX1());// 交货日期
			orderItemList.add(orderItem);
		}
		return orderItemList;
	}

}
