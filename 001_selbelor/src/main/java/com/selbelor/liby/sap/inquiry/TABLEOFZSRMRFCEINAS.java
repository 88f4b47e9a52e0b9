package com.selbelor.liby.sap.inquiry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for the ITAB table of ZSRM_RFC_EINA; no part of its rows is read, so they are not
 * bound.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLE_OF_ZSRM_RFC_EINAS")
public class TABLEOFZSRMRFCEINAS {
}
