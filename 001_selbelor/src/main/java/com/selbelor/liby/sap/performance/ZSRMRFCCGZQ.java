/*
 * Binds one purchase-cycle row. JAXB sets the four fields straight from their elements, and
 * callers read the row back through the uppercase getters.
 */
package com.selbelor.liby.sap.performance;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for one ZSRM_RFC_CGZQ row: material, plant and vendor with the planned delivery
 * time in days (PLIFZ), the purchase cycle.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_CGZQ", propOrder = { "matnr", "werks", "lifnr", "plifz" })
public class ZSRMRFCCGZQ {

    // Material, plant and vendor are plain strings, kept as sent, so any leading zeros survive.
    // Together they name the combination the cycle belongs to.
    @XmlElement(name = "MATNR")
    protected String matnr;
    @XmlElement(name = "WERKS")
    protected String werks;
    @XmlElement(name = "LIFNR")
    protected String lifnr;
    // The cycle is a BigDecimal, so 7.5 days stays exactly 7.5. It is null when the element is
    // missing, so check it before doing arithmetic.
    @XmlElement(name = "PLIFZ")
    protected BigDecimal plifz;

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

    public BigDecimal getPLIFZ() {
        return plifz;
    }

    public void setPLIFZ(BigDecimal value) {
        this.plifz = value;
    }

}
