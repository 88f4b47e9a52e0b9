/*
 * Carries one storage-location row between SAP's XML and Java. JAXB fills the four string fields
 * directly from the LGORT, LGOBE, WERKS and TABMS elements. It writes them back in that order when
 * marshalling.
 */
package com.selbelor.liby.sap.organization;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One storage location: LGORT code, LGOBE description, WERKS plant, TABMS table description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRMRFCT001L", propOrder = {
    "lgort",
    "lgobe",
    "werks",
    "tabms"
})
public class ZSRMRFCT001L {

    // With FIELD access JAXB binds these fields themselves, so the uppercase getter and setter
    // names play no part in the XML mapping. An element missing from the reply leaves its field
    // null.
    @XmlElement(name = "LGORT")
    protected String lgort;
    @XmlElement(name = "LGOBE")
    protected String lgobe;
    @XmlElement(name = "WERKS")
    protected String werks;
    @XmlElement(name = "TABMS")
    protected String tabms;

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

    public String getWERKS() {
        return werks;
    }

    public void setWERKS(String value) {
        this.werks = value;
    }

    public String getTABMS() {
        return tabms;
    }

    public void setTABMS(String value) {
        this.tabms = value;
    }

}
