/*
 * Carries one agreement line that JAXB fills straight into the fields, and exposes it through
 * getters only. Text fields stay strings as sent. KTMNG, XHQTY, COMQTY and NETPR are parsed into
 * BigDecimal and keep the decimal scale found in the XML.
 */
package com.selbelor.liby.sap.masterorder;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Row of ET_ITEM: one master order line; quantities and the net price are decimals.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_ZKDD_ITEM", propOrder = {
    "ebeln", "ebelp", "loekz", "elikz", "ematn", "txz01", "ktmng", "xhqty", "comqty", "meins", "peinh", "matkl", "werks", "netpr", "prdat", "mwskz", "uebtk", "untto", "ltex1", "matn2", "makt2"
})
public class ZSRMRFCZKDDITEM {

    // These are twenty-one fields, each named in propOrder in this same sequence. Adding, removing
    // or renaming one needs the matching change there, or JAXB refuses the class when the context
    // is built.
    @XmlElement(name = "EBELN")
    protected String ebeln;
    @XmlElement(name = "EBELP")
    protected String ebelp;
    @XmlElement(name = "LOEKZ")
    protected String loekz;
    @XmlElement(name = "ELIKZ")
    protected String elikz;
    @XmlElement(name = "EMATN")
    protected String ematn;
    @XmlElement(name = "TXZ01")
    protected String txz01;
    // Decimals keep their scale, so 10.000 and 10 are not equal() although compareTo() returns 0.
    // Compare quantities with compareTo.
    @XmlElement(name = "KTMNG")
    protected BigDecimal ktmng;
    @XmlElement(name = "XHQTY")
    protected BigDecimal xhqty;
    @XmlElement(name = "COMQTY")
    protected BigDecimal comqty;
    @XmlElement(name = "MEINS")
    protected String meins;
    // Unlike the four decimal fields, PEINH is bound as text, so any numeric use needs an explicit
    // parse, which fails on a null or blank value.
    @XmlElement(name = "PEINH")
    protected String peinh;
    @XmlElement(name = "MATKL")
    protected String matkl;
    @XmlElement(name = "WERKS")
    protected String werks;
    // A missing NETPR element leaves this null rather than zero, so check it before doing
    // arithmetic.
    @XmlElement(name = "NETPR")
    protected BigDecimal netpr;
    @XmlElement(name = "PRDAT")
    protected String prdat;
    @XmlElement(name = "MWSKZ")
    protected String mwskz;
    @XmlElement(name = "UEBTK")
    protected String uebtk;
    @XmlElement(name = "UNTTO")
    protected String untto;
    @XmlElement(name = "LTEX1")
    protected String ltex1;
    @XmlElement(name = "MATN2")
    protected String matn2;
    @XmlElement(name = "MAKT2")
    protected String makt2;

    public String getEBELN() {
        return ebeln;
    }

    public String getEBELP() {
        return ebelp;
    }

    public String getLOEKZ() {
        return loekz;
    }

    public String getELIKZ() {
        return elikz;
    }

    public String getEMATN() {
        return ematn;
    }

    public String getTXZ01() {
        return txz01;
    }

    public BigDecimal getKTMNG() {
        return ktmng;
    }

    public BigDecimal getXHQTY() {
        return xhqty;
    }

    public BigDecimal getCOMQTY() {
        return comqty;
    }

    public String getMEINS() {
        return meins;
    }

    public String getPEINH() {
        return peinh;
    }

    public String getMATKL() {
        return matkl;
    }

    public String getWERKS() {
        return werks;
    }

    public BigDecimal getNETPR() {
        return netpr;
    }

    public String getPRDAT() {
        return prdat;
    }

    public String getMWSKZ() {
        return mwskz;
    }

    public String getUEBTK() {
        return uebtk;
    }

    public String getUNTTO() {
        return untto;
    }

    public String getLTEX1() {
        return ltex1;
    }

    // Unlike the other getters, this one and getMakt2 use mixed case. Only the Java method name
    // differs; the XML names MATN2 and MAKT2 are unaffected.
    public String getMatn2() {
        return matn2;
    }

    public String getMakt2() {
        return makt2;
    }
}
