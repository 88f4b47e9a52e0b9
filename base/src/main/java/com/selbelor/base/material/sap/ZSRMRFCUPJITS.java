/*
 * JAXB binding for one row of the RFC result table, holding a status code and its message. With
 * field access, JAXB reads and writes the fields directly, and the upper-case accessors serve only
 * Java callers.
 */
package com.selbelor.base.material.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One result item of ZSRM_RFC_UPJIT: TYPE "S" is success, otherwise MSG tells why.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_UPJIT_S", propOrder = { "type", "msg" })
public class ZSRMRFCUPJITS {

    // required marks the element as mandatory in the schema; it does not stop the field from being
    // null in Java.
    @XmlElement(name = "TYPE", required = true)
    protected String type;
    @XmlElement(name = "MSG", required = true)
    protected String msg;

    public String getTYPE() {
        return type;
    }

    public void setTYPE(String value) {
        this.type = value;
    }

    public String getMSG() {
        return msg;
    }

    public void setMSG(String value) {
        this.msg = value;
    }
}
