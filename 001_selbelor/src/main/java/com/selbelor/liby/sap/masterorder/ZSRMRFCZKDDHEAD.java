/*
 * Carries one agreement header as read-only text. JAXB sets the fields directly, and the class
 * offers getters but no setters, so ordinary Java callers can read a parsed row but cannot build
 * or change one.
 */
package com.selbelor.liby.sap.masterorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Row of ET_HEAD: one master order (agreement) header; VEDAT is yyyy-MM-dd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_ZKDD_HEAD", propOrder = {
    "ebeln", "bsart", "lifnr", "name1", "vedat", "waers", "loekz", "zzxdr"
})
public class ZSRMRFCZKDDHEAD {

    // Element names come from @XmlElement and their sequence from propOrder. A field whose element
    // is missing stays null. VEDAT is kept as text, so nothing here parses it or checks its range.
    @XmlElement(name = "EBELN")
    protected String ebeln;
    @XmlElement(name = "BSART")
    protected String bsart;
    @XmlElement(name = "LIFNR")
    protected String lifnr;
    @XmlElement(name = "NAME1")
    protected String name1;
    @XmlElement(name = "VEDAT")
    protected String vedat;
    @XmlElement(name = "WAERS")
    protected String waers;
    @XmlElement(name = "LOEKZ")
    protected String loekz;
    @XmlElement(name = "ZZXDR")
    protected String zzxdr;

    public String getEBELN() {
        return ebeln;
    }

    public String getBSART() {
        return bsart;
    }

    public String getLIFNR() {
        return lifnr;
    }

    public String getNAME1() {
        return name1;
    }

    public String getVEDAT() {
        return vedat;
    }

    public String getWAERS() {
        return waers;
    }

    public String getLOEKZ() {
        return loekz;
    }

    public String getZZXDR() {
        return zzxdr;
    }
}
