/*
 * Supplies SAP SOAP endpoint settings read from the service_data_sap resource bundle: a URL and a
 * method name for each interface, a namespace for some of them, and shared service credentials.
 * The bundle is loaded once on first use and kept in a static field. Each public getter fills its
 * own static cache field from that bundle on its first call, so a non-blank value is read only
 * once per JVM. The getters can be called in any order, because each one loads the bundle itself
 * if it is not yet loaded.
 */
package com.selbelor.liby.utils;

import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;

public class SapConfUtils {
	/**
	 * Each of these static fields caches one bundle value and stays null until its getter first
	 * runs; a getter that finds a blank value reads the bundle again.
	 */
	private static String serviceUsername;
	private static String servicePassword;
	private static String NameSpace;
	private static String companyUrl;
	private static String companyServiceMethod;
	private static String materialUrl;
	private static String materialServiceMethod;
	private static String organizationUrl;
	private static String organizationServiceMethod;
	private static String fhdUrl;
	private static String fhdServiceMethod;
	private static String masterUrl;
	private static String masterServiceMethod;
	private static String purchaseQuantityUrl;
	private static String purchaseQuantityNameSpace;
	private static String purchaseQuantityServiceMethod;
	private static String purchaseVoucherUrl;
	private static String purchaseVoucherNameSpace;
	private static String purchaseVoucherServiceMethod;
	private static String stockBomUrl;
	private static String stockBomNameSpace;
	private static String stockBomServiceMethod;
	private static String billVoucherUrl;
	private static String billVoucherNameSpace;
	private static String billVoucherServiceMethod;
	private static String oemDeliveryOrderUrl;
	private static String oemDeliveryOrderServiceMethod;
	private static String oemPrintDataUrl;
	private static String oemPrintDataServiceMethod;
	private static String purchaseInformationRecordUrl;
	private static String purchaseInformationRecordMethod;
	
	/**
	 * Shared by every getter through getResourceBundle, and null until the first getter call.
	 */
	private static ResourceBundle rb = null;

	/**
	 * 懒加载 service_data_sap 配置文件
	 */
	private static ResourceBundle getResourceBundle() {
		// ResourceBundle.getBundle resolves the base name with the default locale and throws
		// MissingResourceException when no such bundle exists, which leaves rb null so the next
		// call tries again.
		if (rb == null) {
			rb = ResourceBundle.getBundle("service_data_sap");
		}

		return rb;
	}

	
	public static String getServiceUsername() {
		// StringUtils.isBlank treats null, empty and whitespace-only values as not cached, so a
		// blank configured value is fetched from the bundle on every call and returned unchanged;
		// getString throws MissingResourceException when the key is absent, and nothing is cached
		// in that case.
		if (StringUtils.isBlank(serviceUsername)) {
			serviceUsername = getResourceBundle().getString("soap.inforecord.username");
		}
		return serviceUsername;
	}

	public static String getServicePassword() {
		// Uses the same caching as the username, under the key soap.inforecord.password.
		if (StringUtils.isBlank(servicePassword)) {
			servicePassword = getResourceBundle().getString("soap.inforecord.password");
		}
		return servicePassword;
	}
	
	/*
	 * 
	 * 公司主数据同步
	 */
	public static String getCompanyUrl() {
		// After the first successful read, later calls return the cached field without touching
		// the bundle.
		if (StringUtils.isBlank(companyUrl)) {
			companyUrl = getResourceBundle().getString("soap.company.inforecord.url");
		}
		return companyUrl;
	}
	
	public static String getCompanyServiceMethod() {
		if (StringUtils.isBlank(companyServiceMethod)) {
			companyServiceMethod = getResourceBundle().getString("soap.company.inforecord.method");
		}
		return companyServiceMethod;
	}
	public static String getNameSpace() {
		if (StringUtils.isBlank(NameSpace)) {
			// soap.inforecord.ns is the shared namespace key: the purchase quantity, purchase
			// voucher, stock BOM and bill voucher namespace getters read this same key into
			// separate cache fields, so they all return the same value.
			NameSpace = getResourceBundle().getString("soap.inforecord.ns");
		}
		return NameSpace;
	}
	
	/*
	 * 物料主数据抽取
	 */
	public static String getMaterialUrl() {
		if (StringUtils.isBlank(materialUrl)) {
			materialUrl = getResourceBundle().getString("soap.material.inforecord.url");
		}
		return materialUrl;
	}
	
	public static String getMaterialServiceMethod() {
		if (StringUtils.isBlank(materialServiceMethod)) {
			materialServiceMethod = getResourceBundle().getString("soap.material.inforecord.method");
		}
		return materialServiceMethod;
	}
	
	/*
	 * 
	 * 采购组织主数据同步
	 */
	public static String getOrganizationUrl() {
		if (StringUtils.isBlank(organizationUrl)) {
			organizationUrl = getResourceBundle().getString("soap.organization.inforecord.url");
		}
		return organizationUrl;
	}
	
	public static String getOrganizationServiceMethod() {
		if (StringUtils.isBlank(organizationServiceMethod)) {
			organizationServiceMethod = getResourceBundle().getString("soap.organization.inforecord.method");
		}
		return organizationServiceMethod;
	}
	
	/**
	 * Each URL getter has a matching method getter whose key differs only in its last segment, url
	 * versus method; if either key is absent, that getter throws when it is called.
	 */
	public static String getFhdUrl() {
		if (StringUtils.isBlank(fhdUrl)) {
			fhdUrl = getResourceBundle().getString("soap.fhd.inforecord.url");
		}
		return fhdUrl;
	}
	
	public static String getFhdServiceMethod() {
		if (StringUtils.isBlank(fhdServiceMethod)) {
			fhdServiceMethod = getResourceBundle().getString("soap.fhd.inforecord.method");
		}
		return fhdServiceMethod;
	}
	
	public static String getMasterUrl() {
		if (StringUtils.isBlank(masterUrl)) {
			masterUrl = getResourceBundle().getString("soap.master.inforecord.url");
		}
		return masterUrl;
	}
	
	public static String getMasterServiceMethod() {
		if (StringUtils.isBlank(masterServiceMethod)) {
			masterServiceMethod = getResourceBundle().getString("soap.master.inforecord.method");
		}
		return masterServiceMethod;
	}
	
	public static String getPurchaseQuantityUrl() {
		if (StringUtils.isBlank(purchaseQuantityUrl)) {
			purchaseQuantityUrl = getResourceBundle().getString("sopa.purchaseQuantity.inforecord.url");
		}
		return purchaseQuantityUrl;
	}
	
	public static String getPurchaseQuantityNameSpace() {
		if (StringUtils.isBlank(purchaseQuantityNameSpace)) {
			// Shares the key soap.inforecord.ns with getNameSpace but caches it in its own field,
			// so the bundle is read once more on the first call here.
			purchaseQuantityNameSpace = getResourceBundle().getString("soap.inforecord.ns");
		}
		return purchaseQuantityNameSpace;
	}
	
	public static String getPurchaseQuantityServiceMethod() {
		if (StringUtils.isBlank(purchaseQuantityServiceMethod)) {
			purchaseQuantityServiceMethod = getResourceBundle().getString("sopa.purchaseQuantity.inforecord.method");
		}
		return purchaseQuantityServiceMethod;
	}
	
	public static String getPurchaseVoucherUrl() {
		if (StringUtils.isBlank(purchaseVoucherUrl)) {
			purchaseVoucherUrl = getResourceBundle().getString("soap.purchase.inforecord.url");
		}
		return purchaseVoucherUrl;
	}
	
	public static String getPurchaseVoucherNameSpace() {
		if (StringUtils.isBlank(purchaseVoucherNameSpace)) {
			purchaseVoucherNameSpace = getResourceBundle().getString("soap.inforecord.ns");
		}
		return purchaseVoucherNameSpace;
	}
	
	public static String getPurchaseVoucherServiceMethod() {
		if (StringUtils.isBlank(purchaseVoucherServiceMethod)) {
			purchaseVoucherServiceMethod = getResourceBundle().getString("soap.purchase.inforecord.method");
		}
		return purchaseVoucherServiceMethod;
	}
	
	public static String getStockBomUrl() {
		if (StringUtils.isBlank(stockBomUrl)) {
			stockBomUrl = getResourceBundle().getString("soap.stockBom.inforecord.url");
		}
		return stockBomUrl;
	}
	
	public static String getStockBomNameSpace() {
		if (StringUtils.isBlank(stockBomNameSpace)) {
			stockBomNameSpace = getResourceBundle().getString("soap.inforecord.ns");
		}
		return stockBomNameSpace;
	}
	
	public static String getStockBomServiceMethod() {
		if (StringUtils.isBlank(stockBomServiceMethod)) {
			stockBomServiceMethod = getResourceBundle().getString("soap.stockBom.inforecord.method");
		}
		return stockBomServiceMethod;
	}
	
	public static String getBillVoucherUrl() {
		if (StringUtils.isBlank(billVoucherUrl)) {
			billVoucherUrl = getResourceBundle().getString("soap.billVoucher.inforecord.url");
		}
		return billVoucherUrl;
	}
	
	public static String getBillVoucherNameSpace() {
		if (StringUtils.isBlank(billVoucherNameSpace)) {
			billVoucherNameSpace = getResourceBundle().getString("soap.inforecord.ns");
		}
		return billVoucherNameSpace;
	}
	
	public static String getBillVoucherServiceMethod() {
		if (StringUtils.isBlank(billVoucherServiceMethod)) {
			billVoucherServiceMethod = getResourceBundle().getString("soap.billVoucher.inforecord.method");
		}
		return billVoucherServiceMethod;
	}
	
	public static String getOemDeliveryOrderUrl() {
		if (StringUtils.isBlank(oemDeliveryOrderUrl)) {
			oemDeliveryOrderUrl = getResourceBundle().getString("soap.oemDeliveryOrder.inforecord.url");
		}
		return oemDeliveryOrderUrl;
	}
	
	public static String getOemDeliveryOrderServiceMethod() {
		if (StringUtils.isBlank(oemDeliveryOrderServiceMethod)) {
			oemDeliveryOrderServiceMethod = getResourceBundle().getString("soap.oemDeliveryOrder.inforecord.method");
		}
		return oemDeliveryOrderServiceMethod;
	}
	
	public static String getOemPrintDataUrl() {
		if (StringUtils.isBlank(oemPrintDataUrl)) {
			oemPrintDataUrl = getResourceBundle().getString("soap.oemPrintData.inforecord.url");
		}
		return oemPrintDataUrl;
	}
	
	public static String getOemPrintDataServiceMethod() {
		if (StringUtils.isBlank(oemPrintDataServiceMethod)) {
			oemPrintDataServiceMethod = getResourceBundle().getString("soap.oemPrintData.inforecord.method");
		}
		return oemPrintDataServiceMethod;
	}
	
	public static String getPurchaseInformationRecordUrl() {
		if (StringUtils.isBlank(purchaseInformationRecordUrl)) {
			// This key uses the segments purchase.information.record instead of the
			// <name>.inforecord pattern of the other entries, so the properties file has to use
			// this exact spelling.
			purchaseInformationRecordUrl = getResourceBundle().getString("soap.purchase.information.record.url");
		}
		return purchaseInformationRecordUrl;
	}
	
	public static String getPurchaseInformationRecordMethod() {
		if (StringUtils.isBlank(purchaseInformationRecordMethod)) {
			purchaseInformationRecordMethod = getResourceBundle().getString("soap.purchase.information.record.method");
		}
		return purchaseInformationRecordMethod;
	}

	/**
	 * The quota fields are declared after the other getters, but they are cached and filled lazily
	 * in the same way as the fields at the top of the class.
	 */
	private static String quotaUrl;
	private static String quotaServiceMethod;

	/*
	 * 供应商配额回写
	 */
	public static String getQuotaUrl() {
		if (StringUtils.isBlank(quotaUrl)) {
			quotaUrl = getResourceBundle().getString("soap.quota.inforecord.url");
		}
		return quotaUrl;
	}

	public static String getQuotaServiceMethod() {
		if (StringUtils.isBlank(quotaServiceMethod)) {
			quotaServiceMethod = getResourceBundle().getString("soap.quota.inforecord.method");
		}
		return quotaServiceMethod;
	}

}
