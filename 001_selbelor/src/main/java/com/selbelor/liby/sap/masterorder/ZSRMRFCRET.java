package com.selbelor.liby.sap.masterorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of the SAP ES_INFO return structure; no part of it is read, so its child elements are not bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRMRFCRET")
public class ZSRMRFCRET {
}
