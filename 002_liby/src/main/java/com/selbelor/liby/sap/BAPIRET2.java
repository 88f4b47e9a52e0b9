package com.selbelor.liby.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BAPIRET2 complex type (one SAP return message).
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BAPIRET2", propOrder = { "message" })
public class BAPIRET2 {

    @XmlElement(name = "MESSAGE")
    protected String message;

    public String getMESSAGE() {
        return message;
    }

}
