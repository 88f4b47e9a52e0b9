package com.selbelor.liby.sap.bill;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of the IR_BUKRS company code range table; no part of it is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EVAL_IV_BUKRS_RANGE_T")
public class EVALIVBUKRSRANGET {
}
