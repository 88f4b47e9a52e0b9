package com.selbelor.liby.sap.bill;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of the IT_DATE date range table; no part of it is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JITI_DATUM_RANGE_TT")
public class JITIDATUMRANGETT {
}
