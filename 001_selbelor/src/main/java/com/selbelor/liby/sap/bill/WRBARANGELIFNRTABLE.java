package com.selbelor.liby.sap.bill;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of the IR_LIFNR vendor range table; no part of it is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WRBA_RANGE_LIFNR_TABLE")
public class WRBARANGELIFNRTABLE {
}
