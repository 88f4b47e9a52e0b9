package com.selbelor.base.finance.util;

/**
 * The SOAP request of the SAP RFC calls (text/xml envelope around the method element); the same
 * request the quota part uses.
 */
public class SoapServiceRequestText extends com.selbelor.liby.quota.service.SoapServiceRequestText {
}
