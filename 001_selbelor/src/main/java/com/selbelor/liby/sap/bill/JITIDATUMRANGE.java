package com.selbelor.liby.sap.bill;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB type of one IT_DATE range line; no part of it is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JITI_DATUM_RANGE")
public class JITIDATUMRANGE {
}
