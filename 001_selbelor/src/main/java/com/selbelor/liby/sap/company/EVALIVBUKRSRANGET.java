package com.selbelor.liby.sap.company;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of the SAP IR_BUKRS company code range table; no part of it is read, so its child elements are not bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EVALIVBUKRSRANGET")
public class EVALIVBUKRSRANGET {
}
