package com.selbelor.liby.sap.bill;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of one IR_BUKRS range line; no part of it is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EVAL_IV_BUKRS_RANGE_S")
public class EVALIVBUKRSRANGES {
}
