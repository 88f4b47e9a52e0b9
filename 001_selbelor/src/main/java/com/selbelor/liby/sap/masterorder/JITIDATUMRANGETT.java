package com.selbelor.liby.sap.masterorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of the SAP IT_DATE date range table; no part of it is read, so its child elements are not bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JITIDATUMRANGETT")
public class JITIDATUMRANGETT {
}
