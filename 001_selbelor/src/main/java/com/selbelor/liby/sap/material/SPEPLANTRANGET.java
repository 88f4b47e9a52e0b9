package com.selbelor.liby.sap.material;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of the SAP IT_WERKS plant range table; no part of it is read, so its child elements are not bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SPEPLANTRANGET")
public class SPEPLANTRANGET {
}
