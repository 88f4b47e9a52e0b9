package com.selbelor.liby.sap.delivery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Delivery head table of RFC ZSRM_RFC_FHD as SAP returns it; no part of it is read, so its rows are
 * not bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLEOFZSRMRFCFHDH")
public class TABLEOFZSRMRFCFHDH {
}
