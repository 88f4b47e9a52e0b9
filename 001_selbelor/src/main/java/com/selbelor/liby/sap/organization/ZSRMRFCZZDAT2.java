/*
 * Carries one organisation-unit row. JAXB fills the four string fields straight from the TABNM,
 * ZZZBM, ZZZMS and TABMS elements and writes them back in that order.
 */
package com.selbelor.liby.sap.organization;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One organisation unit: TABNM SAP table (the organisation type), ZZZBM code, ZZZMS description,
 * TABMS table description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRMRFCZZDAT2", propOrder = {
    "tabnm",
    "zzzbm",
    "zzzms",
    "tabms"
})
public class ZSRMRFCZZDAT2 {

    // The fields carry the mapping, not the uppercase accessors. An element SAP leaves out stays
    // null, and values are stored exactly as received, without trimming.
    @XmlElement(name = "TABNM")
    protected String tabnm;
    @XmlElement(name = "ZZZBM")
    protected String zzzbm;
    @XmlElement(name = "ZZZMS")
    protected String zzzms;
    @XmlElement(name = "TABMS")
    protected String tabms;

    public String getTABNM() {
        return tabnm;
    }

    public void setTABNM(String value) {
        this.tabnm = value;
    }

    public String getZZZBM() {
        return zzzbm;
    }

    public void setZZZBM(String value) {
        this.zzzbm = value;
    }

    public String getZZZMS() {
        return zzzms;
    }

    public void setZZZMS(String value) {
        this.zzzms = value;
    }

    public String getTABMS() {
        return tabms;
    }

    public void setTABMS(String value) {
        this.tabms = value;
    }

}
