/*
 * Receives SAP purchase orders pushed over SOAP as a JSON array and turns them into SRM purchase
 * orders. getSapOrder tags the thread's log context with a fresh ID and parses the JSON into
 * SapOrder objects. It converts them with transfer, imports them with up to retryTime attempts,
 * then creates category quota items for the same orders and answers success. transfer resolves the
 * supplier by SAP code and the purchaser by work number, copies the header fields, builds the
 * items and BOM lines, and rolls the return flag, free flag and total price up from the items. An
 * unknown supplier code or work number makes the whole request fail.
 */
package com.selbelor.liby.service.impl;

import com.selbelor.base.common.OrderCommandInvoker;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.core.entity.ResponseResult;
import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.core.entity.user.UserExample;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.service.user.UserService;
import com.selbelor.base.core.utils.Constant;
import com.selbelor.base.purchase.command.order.pur.ImportOrderCommand;
import com.selbelor.base.purchase.entity.PurOrderItemBom;
import com.selbelor.base.purchase.entity.PurchaseOrder;
import com.selbelor.base.purchase.entity.PurchaseOrderItem;
import com.selbelor.base.utils.json.JsonUtils;
import com.selbelor.liby.command.categoryQuota.CreateCategoryQuotaItemCommand;
import com.selbelor.liby.entity.SapOrder;
import com.selbelor.liby.entity.SapOrderLineItem;
import com.selbelor.liby.entity.SapOrderMaterialBom;
import com.selbelor.liby.service.OrderWebService;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.jws.WebService;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.stereotype.Service;

@Service("orderWebService")
@WebService(name="orderWebService",
	serviceName="orderWebService",
	targetNamespace="http://service.liby.com/",
	endpointInterface="com.selbelor.liby.service.OrderWebService")
public class OrderWebServiceImpl implements OrderWebService {

	private static final Logger log = LoggerFactory.getLogger(OrderWebServiceImpl.class);

	/**
	 * Captures the leading digits before a percent sign: text starting with "13%" yields 13, while
	 * text that does not start with digits followed by % does not match.
	 */
	private static final Pattern TAX_DESC_REGEX = Pattern.compile("^(\\d+)%.*");

	/**
	 * 委外标识
	 */
	private static final String ORDER_ITEM_TYPE_OUTSOURCE = "L";
	/**
	 * 重试次数
	 */
	private int retryTime = 2;
	
    @Resource
    private OrderCommandInvoker invoker;
    @Resource
    private UserService userService;
    @Resource
    private CompanyService companyService;


    /**
     * MDC-UUID 增加消息id追踪,req,事务ID
     */
    @Override
	public ResponseResult<String> getSapOrder(String orders) {
		// A dash-free UUID goes under mdc-uuid so every log line of this call carries it; the
		// finally block removes it so the thread does not keep it for later work.
		String mdcId = UUID.randomUUID().toString().replaceAll("-", "");
		MDC.put("mdc-uuid", mdcId);
		try {
		log.info(String.format("EVENT=SRM接受SAP采购单|ORDERS_JSON_CONTENT=%s", orders));
		List<SapOrder> sapOrderList = null;
		try {
			sapOrderList = (List<SapOrder>)JsonUtils.convertCollection(orders, List.class, null, SapOrder.class);
			log.info(String.format("EVENT=SAP采购订单序列化|CONTENT=%s", ToStringBuilder.reflectionToString(sapOrderList))); 
			// The catch below also catches this exception, so an empty array is answered with the
			// message "接口数据格式异常:数据为空".
			if (CollectionUtils.isEmpty(sapOrderList)) {
				throw new RuntimeException("数据为空");
			}
		} catch (Exception e) {
			log.error("EVENT=SAP采购订单序列化异常", e);
			throw new RuntimeException(String.format("接口数据格式异常:%s", e.getMessage()), e);
		}
		// Conversion runs before any import, so a failed supplier or purchaser lookup means
		// nothing is imported.
		List<PurchaseOrder> orderList = transfer(sapOrderList);
		doOrder(orderList);

		CreateCategoryQuotaItemCommand cmd = new CreateCategoryQuotaItemCommand(orderList);
		// Reached only after the import succeeded, because doOrder throws on failure.
		invoker.invoke(cmd);

		return ResponseResult.success();
		} finally {
			MDC.remove("mdc-uuid");
		}
	}

    
    /**
     * 导入订单
     * @param orderList
     */
    private void doOrder(List<PurchaseOrder> orderList) {
		// Each attempt builds a new ImportOrderCommand over the same list. With retryTime 2, the
		// first failure is logged and retried once, and the exception from the second failure is
		// the one that gets wrapped.
		boolean success = false;
        Exception exception = new Exception();
		for (int i = 0; i < retryTime; i++) {
			try {
				ImportOrderCommand command = new ImportOrderCommand(orderList);
				invoker.invoke(command);
				success = true;
				break;
			} catch (Exception e) {
				success = false;
                exception = e;
				log.error("导入订单异常", exception);
			}
		}
        // Only the last caught exception is rethrown, wrapped in CommonException.
        if (!success) {
            throw new CommonException(exception);
        }
    }
    
    /**
     * 转换
     * @param sapOrderList
     * @return
     */
    public List<PurchaseOrder> transfer(List<SapOrder> sapOrderList) {
    	// Null or empty input gives null, not an empty list.
    	if(CollectionUtils.isEmpty(sapOrderList)){
    		return null;
    	}
    	return sapOrderList.stream().map((sapOrder) -> {
    		// Every order gets the same fixed project ID. setSupCompany and setUser run before
    		// getItemList because setPoInfo copies the supplier and purchaser fields they set onto
    		// every item.
    		PurchaseOrder po = new PurchaseOrder();
    		// 项目ID
    		po.setProjectId("20180521121350-39be1c82d75a4fbf9");
    		// 供应商
    		setSupCompany(po, sapOrder.getLifnr());
    		// Overwrites the full company name that setSupCompany took from the company record
    		// with SAP's NAME1.
    		po.setSupCompanyName(sapOrder.getName1());
    		// 采购员
    		setUser(po, sapOrder.getZzxdr());
    		po.setOrderNo(sapOrder.getEbeln());
    		po.setOrderType(sapOrder.getBsart());
    		po.setOrderDate(sapOrder.getBedat());
    		po.setPurchaseGroup(sapOrder.getEkgrp());
    		po.setDepartmentName(sapOrder.getEkorg());
    		po.setSupplierPerson(sapOrder.getLxrmc());
    		po.setSupCompanyShortName(sapOrder.getName1());
    		po.setSupplierTel(sapOrder.getTelNumber());
    		po.setSupplierFax(sapOrder.getFaxExtens());
    		po.setSupUserName(sapOrder.getLxrmc());
    		po.setPayTerms(sapOrder.getZterm());
    		po.setPayTermsDesc(sapOrder.getText1());
    		po.setHeadTxt(sapOrder.getHeadText());
    		po.setCurrency(sapOrder.getWaers());
    		po.setExchangeRate(sapOrder.getWkurs());
    		po.setInterTradeCode(sapOrder.getInco1());
    		po.setInterTradeDesc(sapOrder.getBezei());
    		// A blank FRGZU gives audit status NO and isAudit "N"; any value gives YES and "Y".
    		po.setAuditStatus(StringUtils.isBlank(sapOrder.getFrgzu()) ? Constant.NO_INT : Constant.YES_INT);
    		po.setIsAudit(StringUtils.isBlank(sapOrder.getFrgzu()) ? "N" : "Y");
    		// 明细行
    		po.setItems(getItemList(po, sapOrder.getLineItems()));
    		// bom
    		po.setBomList(getBomList(po, sapOrder.getMaterialBoms()));
    		// 退货标识
    		boolean isReturn = po.getItems().stream().anyMatch(item -> "Y".equals(item.getReturnFlag()));
    		// The header is flagged only when at least one item has return flag "Y"; the free flag
    		// below follows the same rule.
    		if (isReturn) {
    			po.setReturnFlag("Y");
    		}
    		// 免费行标识
    		boolean isFree = po.getItems().stream().anyMatch(item -> "Y".equals(item.getFreeFlag()));
    		if (isFree) {
    			po.setFreeFlag("Y");
    		}
    		// Sums the non-null item totals: 10.000, null and 5.500 give 15.500. With no items, or
    		// only null totals, the order total is null.
    		BigDecimal taxTotalPrice = po.getItems().stream().map(PurchaseOrderItem::getTaxTotalPrice)
    				.filter(price -> {return price != null;}).reduce(BigDecimal::add).orElse(null);
    		po.setTaxTotalPrice(taxTotalPrice);
    		return po;
    	}).collect(Collectors.toList());
    }
    
    /**
     * 获取BOM
     * @param po
     * @param materialBoms
     * @return
     */
    private List<PurOrderItemBom> getBomList(PurchaseOrder po, List<SapOrderMaterialBom> materialBoms) {
    	// Builds one BOM line per SAP BOM row, keeping SAP's own order and item numbers as the
    	// link to the order lines.
    	return materialBoms.stream().map((sapBom) -> {
    		PurOrderItemBom poBom = new PurOrderItemBom();
    		poBom.setOrderNo(sapBom.getEbeln());
    		poBom.setOrderItemNo(sapBom.getEbelp());
    		poBom.setBomNo(sapBom.getRsnum());
    		poBom.setBomItemNo(sapBom.getRspos());
    		poBom.setMaterialCode(sapBom.getMatnr());
    		poBom.setMaterialDesc(sapBom.getMaktx());
    		poBom.setDeliveredDate(sapBom.getBdter());
    		poBom.setBomItemUnit(sapBom.getMeins());
    		poBom.setRequiredQuantity(sapBom.getBdmng());
    		// Any non-blank DUMPS marks the BOM line as virtual.
    		poBom.setIsVirtual(StringUtils.isNotBlank(sapBom.getDumps()) ? Constant.YES_INT : Constant.NO_INT);
    		return poBom;
    	}).collect(Collectors.toList());
    }

    /**
     * 获取明细行集合
     * @param po
     * @param lineItems
     * @return
     */
	private List<PurchaseOrderItem> getItemList(PurchaseOrder po, List<SapOrderLineItem> lineItems) {
		// Items keep SAP's line order, and each one first receives the header fields already set
		// on po.
		return lineItems.stream().map(sapOrderItem -> {
			PurchaseOrderItem poItem = new PurchaseOrderItem();
			// 同步主单
			setPoInfo(po, poItem);
			poItem.setMaterialCode(sapOrderItem.getMatnr());
			poItem.setMaterialName(sapOrderItem.getTxz01());
			poItem.setOrderItemNo(sapOrderItem.getEbelp());
			poItem.setPurReqNo(sapOrderItem.getBanfn());
			poItem.setPurReqItemNo(sapOrderItem.getBnfpo());
			poItem.setDeliveredDate(sapOrderItem.getEindt());
			// Any non-blank ELIKZ marks the line finished; blank gives "N".
			poItem.setFinishFlag(StringUtils.isNotBlank(sapOrderItem.getElikz()) ? "Y" : "N");
			poItem.setIsJit(StringUtils.isNotBlank(sapOrderItem.getFabkz()) ? Constant.YES_INT : Constant.NO_INT);
			// Only SCHPR equal to "01" gives NO; every other value, blank included, gives YES.
			poItem.setIsOfficialPrice("01".equals(sapOrderItem.getSchpr())?	Constant.NO_INT : Constant.YES_INT);
			// A blank LOEKZ keeps the line enabled; any value in it disables the line.
			poItem.setIsEnable(StringUtils.isBlank(sapOrderItem.getLoekz()) ? Constant.YES_INT : Constant.NO_INT);
			if (StringUtils.isNotBlank(sapOrderItem.getRetpo())) {
				poItem.setReturnFlag("Y");
			}
			// The free flag is set when REPOS is blank and left unset otherwise.
			if (StringUtils.isBlank(sapOrderItem.getRepos())) {
				poItem.setFreeFlag("Y");
			}
			if (sapOrderItem.getMenge() != null) {
				// Quantity, total price, unit price and material price are rounded half-up to
				// three decimals, so 1.2345 becomes 1.235; a null SAP value leaves the field
				// unset.
				poItem.setQuantity(sapOrderItem.getMenge().setScale(3, BigDecimal.ROUND_HALF_UP));
			}
			poItem.setOrderUnit(sapOrderItem.getMeins());
			poItem.setPriceUnit(sapOrderItem.getPeinh());
			if (sapOrderItem.getNetwr() != null) {
				poItem.setTaxTotalPrice(sapOrderItem.getNetwr().setScale(3, BigDecimal.ROUND_HALF_UP));
			}
			if (sapOrderItem.getNetpr() != null) {
				poItem.setTaxUnitPrice(sapOrderItem.getNetpr().setScale(3, BigDecimal.ROUND_HALF_UP));
			}
			// 放入税率
			setTaxRate(poItem, sapOrderItem);
			poItem.setWarehouseLocation(sapOrderItem.getLgort());
			poItem.setWarehouseName(sapOrderItem.getLgobe());
			poItem.setDeliveryLocation(sapOrderItem.getStreet());
			poItem.setDeliveryMaterialName(sapOrderItem.getTxz01());
			poItem.setFactory(sapOrderItem.getWerks());
			poItem.setFactoryName(sapOrderItem.getName1());
			poItem.setBomDesc(sapOrderItem.getStktx());
			poItem.setOrderType(sapOrderItem.getPstyp());
			poItem.setShortTxt(sapOrderItem.getItemText());
			poItem.setMasterOrderNo(sapOrderItem.getKonnr());
			poItem.setMasterOrderItemNo(sapOrderItem.getKtpnr());
			if (sapOrderItem.getKbetr() != null) {
				poItem.setMaterialUnitPrice(sapOrderItem.getKbetr().setScale(3, BigDecimal.ROUND_HALF_UP));
			}
			if (sapOrderItem.getKawrt() != null) {

			}
			return poItem;
		}).collect(Collectors.toList());
	}
    
    /**
     * 设置税率
	 * @param poItem
	 * @param sapOrderItem
	 */
	private void setTaxRate(PurchaseOrderItem poItem, SapOrderLineItem sapOrderItem) {
		// Blank TEXT1 means a tax rate of zero. Non-blank text that does not match leaves the rate
		// unset, while the tax code is copied in every case.
		if (StringUtils.isBlank(sapOrderItem.getText1())) {
			poItem.setTaxRate(BigDecimal.ZERO);
		} else {
			Matcher matcher = TAX_DESC_REGEX.matcher(sapOrderItem.getText1());
			if (matcher.find()) {
				poItem.setTaxRate(new BigDecimal(matcher.group(1)));
			}
		}
		poItem.setTaxCode(sapOrderItem.getMwskz());
	}

	/**
	 * 同步po主单内容字段到明细行
	 * @param po
	 * @param poItem
	 */
	private void setPoInfo(PurchaseOrder po, PurchaseOrderItem poItem) {
		// Copies the fields as they stand on po at call time, so anything set on po after the
		// items are built does not reach them.
		poItem.setOrderNo(po.getOrderNo());
		poItem.setOrderNoType(po.getOrderType());
		poItem.setPurchaseGroup(po.getPurchaseGroup());
		poItem.setPurCompanyId(po.getPurCompanyId());
		poItem.setPurCompanyName(po.getPurCompanyName());
		poItem.setPurCompanySrmCode(po.getPurCompanySrmCode());
		poItem.setPurCompanySapCode(po.getPurCompanySapCode());
		poItem.setSupCompanyId(po.getSupCompanyId());
		poItem.setSupCompanyName(po.getSupCompanyName());
		poItem.setSupCompanySrmCode(po.getSupCompanySrmCode());
		poItem.setSupCompanySapCode(po.getSupCompanySapCode());
		poItem.setPurPlanerId(po.getPurPlanerId());
		poItem.setPurPlanerName(po.getPurPlanerName());
		poItem.setPurUserId(po.getPurUserId());
		poItem.setPurUserName(po.getPurUserName());
	}

	/**
	 * SAP传入的采购员工号，获取系统的用户
	 * @param po
	 * @param userCode
	 */
	private void setUser(PurchaseOrder po, String userCode) {
		// On success the purchaser's ID and nickname come from the user record, and the SAP work
		// number is stored as-is.
		User user = getUser(userCode);
		if (user == null) {
			return;
		}
		po.setPurPlanerId(user.getId());
		po.setPurPlanerName(user.getNickName());
		po.setPurPlanerWorkNum(userCode);
	}
	
	private User getUser(String userCode) {
		UserExample userExample = new UserExample();
		userExample.createCriteria().andWorkNumEqualTo(userCode);
		// 按照注册时间顺序，第一条位默认
		userExample.setOrderByClause("CREATE_TIME ASC");
		List<User> list = userService.queryAllObjByExample(userExample);
		// No match throws CommonException naming the work number; when several users share the
		// number, the earliest-created one is used.
		if (CollectionUtils.isEmpty(list)) {
			throw new CommonException(String.format("无法识别ZZXDR，SRM 不存在工号[%s]", userCode));
		} else {
			return list.get(0);
		}
	}
    
    /**
     * 从SAP来的供应商Code
     * @param po
     * @param sapCode
     */
    private void setSupCompany(PurchaseOrder po, String sapCode) {
    	// Looks the company up by SAP vendor code; a missing company throws and fails the whole
    	// request.
    	Company supCompany = getCompany(sapCode);
    	if (supCompany == null) {
    		throw new CommonException(String.format("无法识别LIFNR，SRM 不存在供应商[%s]", sapCode));
    	}
    	po.setSupCompanyId(supCompany.getId());
    	po.setSupCompanyName(supCompany.getCompanyFullName());
    	po.setSupCompanySapCode(sapCode);
    	// The SRM code comes from the company record, while the SAP code is the one from the
    	// request.
    	po.setSupCompanySrmCode(supCompany.getCompanyCode());
    }

	private Company getCompany(String sapCode) {
    	return companyService.queryCompanyBySapCode(sapCode);
	}
}
