/*
 * Binds one ZSRM_RFC_RKPZ_ALL line between XML and Java through JAXB. With field access, JAXB
 * reads and writes the protected fields directly, each under the upper-case element name given in
 * its XmlElement annotation. The getters and setters only store or return values, so any logic
 * added to a setter does not run while JAXB unmarshals. When marshalling, element order follows
 * propOrder.
 */
package com.selbelor.liby.sap.bill;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One receipt voucher line of ZSRM_RFC_RKPZ_ALL with its amounts and billing flag FLAG (not blank = billed).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_RKPZ_ALL", propOrder = { "mblnr", "ebeln", "ebelp", "xblnr", "lifnr", "matnr", "maktx", "menge", "meins", "waers", "mwskz", "netpr", "dmbtr", "budat", "lgort", "lgobe", "flag" })
public class ZSRMRFCRKPZALL2 {

    // Every mapped field must appear in propOrder; adding a field without listing it there makes
    // creating the JAXB context fail.
    @XmlElement(name = "MBLNR")
    protected String mblnr;
    @XmlElement(name = "EBELN")
    protected String ebeln;
    @XmlElement(name = "EBELP")
    protected String ebelp;
    @XmlElement(name = "XBLNR")
    protected String xblnr;
    // lifnr, matnr and maktx keep the element text exactly as sent, with no trimming, so any
    // padding in the text is kept.
    @XmlElement(name = "LIFNR")
    protected String lifnr;
    @XmlElement(name = "MATNR")
    protected String matnr;
    @XmlElement(name = "MAKTX")
    protected String maktx;
    // menge, netpr and dmbtr are BigDecimal, which keeps the decimal value exactly rather than as
    // a floating value; compare them with compareTo.
    @XmlElement(name = "MENGE")
    protected BigDecimal menge;
    @XmlElement(name = "MEINS")
    protected String meins;
    @XmlElement(name = "WAERS")
    protected String waers;
    @XmlElement(name = "MWSKZ")
    protected String mwskz;
    @XmlElement(name = "NETPR")
    protected BigDecimal netpr;
    @XmlElement(name = "DMBTR")
    protected BigDecimal dmbtr;
    // budat is held as the raw XML string; nothing here parses it into a date, so callers must
    // parse its format themselves.
    @XmlElement(name = "BUDAT")
    protected String budat;
    @XmlElement(name = "LGORT")
    protected String lgort;
    @XmlElement(name = "LGOBE")
    protected String lgobe;
    @XmlElement(name = "FLAG")
    protected String flag;

    // Accessor names are upper-case like the XML elements, so getMBLNR reads the mblnr field.
    public String getMBLNR() {
        return mblnr;
    }

    public void setMBLNR(String value) {
        this.mblnr = value;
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

    public String getXBLNR() {
        return xblnr;
    }

    public void setXBLNR(String value) {
        this.xblnr = value;
    }

    public String getLIFNR() {
        return lifnr;
    }

    public void setLIFNR(String value) {
        this.lifnr = value;
    }

    public String getMATNR() {
        return matnr;
    }

    public void setMATNR(String value) {
        this.matnr = value;
    }

    public String getMAKTX() {
        return maktx;
    }

    public void setMAKTX(String value) {
        this.maktx = value;
    }

    public BigDecimal getMENGE() {
        return menge;
    }

    public void setMENGE(BigDecimal value) {
        this.menge = value;
    }

    public String getMEINS() {
        return meins;
    }

    public void setMEINS(String value) {
        this.meins = value;
    }

    public String getWAERS() {
        return waers;
    }

    public void setWAERS(String value) {
        this.waers = value;
    }

    public String getMWSKZ() {
        return mwskz;
    }

    public void setMWSKZ(String value) {
        this.mwskz = value;
    }

    public BigDecimal getNETPR() {
        return netpr;
    }

    public void setNETPR(BigDecimal value) {
        this.netpr = value;
    }

    public BigDecimal getDMBTR() {
        return dmbtr;
    }

    public void setDMBTR(BigDecimal value) {
        this.dmbtr = value;
    }

    public String getBUDAT() {
        return budat;
    }

    public void setBUDAT(String value) {
        this.budat = value;
    }

    public String getLGORT() {
        return lgort;
    }

    public void setLGORT(String value) {
        this.lgort = value;
    }

    public String getLGOBE() {
        return lgobe;
    }

    public void setLGOBE(String value) {
        this.lgobe = value;
    }

    // Returns flag as received, so a missing FLAG element leaves it null; callers must tell null,
    // empty and whitespace apart themselves.
    public String getFLAG() {
        return flag;
    }

    public void setFLAG(String value) {
        this.flag = value;
    }
}
