/*
 * Binds one quota line together with SAP's verdict on it. JAXB fills the six string fields from
 * their elements and writes them in propOrder order.
 */
package com.selbelor.liby.sap.quota;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One quota line of IT_QUOTA as SAP returns it: the arrangement code, material, plant and supplier of
 * the line and SAP's answer for it (TYPE, MSG).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_QUOTA2", propOrder = { "zcode", "matnr", "werks", "lifnr", "type", "msg" })
public class ZSRMRFCQUOTA2 {

    // ZCODE, MATNR, WERKS and LIFNR identify the line. A caller can use them to pair each answer
    // with the quota line it belongs to.
    @XmlElement(name = "ZCODE")
    protected String zcode;
    @XmlElement(name = "MATNR")
    protected String matnr;
    @XmlElement(name = "WERKS")
    protected String werks;
    @XmlElement(name = "LIFNR")
    protected String lifnr;
    // TYPE and MSG are given per line here, whereas ZSRMRFCRET carries one answer for the whole
    // call. A null TYPE means SAP sent no TYPE element for this line.
    @XmlElement(name = "TYPE")
    protected String type;
    @XmlElement(name = "MSG")
    protected String msg;

    public String getZCODE() {
        return zcode;
    }

    public void setZCODE(String value) {
        this.zcode = value;
    }

    public String getMATNR() {
        return matnr;
    }

    public void setMATNR(String value) {
        this.matnr = value;
    }

    public String getWERKS() {
        return werks;
    }

    public void setWERKS(String value) {
        this.werks = value;
    }

    public String getLIFNR() {
        return lifnr;
    }

    public void setLIFNR(String value) {
        this.lifnr = value;
    }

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
