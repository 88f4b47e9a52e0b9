/*
 * Binds one material document line of the PORK call. JAXB fills the nine fields straight from
 * their elements and writes them back in propOrder order. Only MENGE is numeric; dates, keys and
 * codes all stay strings.
 */
package com.selbelor.liby.sap.purchase;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One material document line of ZSRM_RFC_PORK: document MBLNR/ZEILE posted on BUDAT (yyyy-MM-dd) for order line EBELN/EBELP, movement type BWART, reference XBLNR.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_PORK", propOrder = { "mblnr", "zeile", "budat", "ebeln", "ebelp", "werks", "bwart", "xblnr", "menge" })
public class ZSRMRFCPORK2 {

    @XmlElement(name = "MBLNR")
    protected String mblnr;
    @XmlElement(name = "ZEILE")
    protected String zeile;
    // BUDAT is kept as text, not a Date, so callers must parse it themselves. A malformed value
    // passes through here unchecked.
    @XmlElement(name = "BUDAT")
    protected String budat;
    // EBELN and EBELP use the same element names as in ZSRMRFCCGSH2, so rows of both calls can be
    // matched on order number and line.
    @XmlElement(name = "EBELN")
    protected String ebeln;
    @XmlElement(name = "EBELP")
    protected String ebelp;
    @XmlElement(name = "WERKS")
    protected String werks;
    @XmlElement(name = "BWART")
    protected String bwart;
    @XmlElement(name = "XBLNR")
    protected String xblnr;
    // The quantity is a BigDecimal, exact in its decimals. It is null when SAP omits the element.
    @XmlElement(name = "MENGE")
    protected BigDecimal menge;

    public String getMBLNR() {
        return mblnr;
    }

    public void setMBLNR(String value) {
        this.mblnr = value;
    }

    public String getZEILE() {
        return zeile;
    }

    public void setZEILE(String value) {
        this.zeile = value;
    }

    public String getBUDAT() {
        return budat;
    }

    public void setBUDAT(String value) {
        this.budat = value;
    }

    public String getEBELN() {
        return ebeln;
    }

    public void setEBELN(String value) {
        this.ebeln = value;
    }

    public String getEBELP() {
        return ebelp;
    }

    public void setEBELP(String value) {
        this.ebelp = value;
    }

    public String getWERKS() {
        return werks;
    }

    public void setWERKS(String value) {
        this.werks = value;
    }

    public String getBWART() {
        return bwart;
    }

    public void setBWART(String value) {
        this.bwart = value;
    }

    public String getXBLNR() {
        return xblnr;
    }

    public void setXBLNR(String value) {
        this.xblnr = value;
    }

    public BigDecimal getMENGE() {
        return menge;
    }

    public void setMENGE(BigDecimal value) {
        this.menge = value;
    }
}
