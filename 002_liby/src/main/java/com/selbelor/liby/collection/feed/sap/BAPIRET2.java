package com.selbelor.liby.collection.feed.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BAPIRET2 complex type (one SAP return message; no field of it is read here).
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BAPIRET2")
public class BAPIRET2 {
}
