/*
 * Binds the single return of a SAP call, a type code and a message, which JAXB reads straight into
 * the two fields.
 */
package com.selbelor.liby.sap.quota;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * SAP return structure ES_INFO: TYPE (S = success, E = error) and the message MSG.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_RET", propOrder = { "type", "msg" })
public class ZSRMRFCRET {

    // TYPE stays a raw string, so compare it by value with equals; == on strings compares
    // references.
    @XmlElement(name = "TYPE")
    protected String type;
    @XmlElement(name = "MSG")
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
