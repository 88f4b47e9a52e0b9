/*
 * Binds one purchase order line. JAXB maps the six fields directly to their elements and writes
 * them in propOrder order. Keys and flags are strings, and both quantities are BigDecimal.
 */
package com.selbelor.liby.sap.purchase;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One order line of ZSRM_RFC_CGSH: order quantity MENGE, received quantity WEMNG, delivery-completed ELIKZ and deletion LOEKZ flags.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_CGSH", propOrder = { "ebeln", "ebelp", "menge", "wemng", "elikz", "loekz" })
public class ZSRMRFCCGSH2 {

    // Order and line numbers are kept as strings, so leading zeros are preserved exactly as given.
    @XmlElement(name = "EBELN")
    protected String ebeln;
    @XmlElement(name = "EBELP")
    protected String ebelp;
    // Compare these quantities with compareTo, not equals. For example, 100 ordered against 60
    // received leaves 40 by subtract, but equals treats 60 and 60.0 as different because it also
    // compares scale.
    @XmlElement(name = "MENGE")
    protected BigDecimal menge;
    @XmlElement(name = "WEMNG")
    protected BigDecimal wemng;
    // The flags are stored as given, and the class reads no meaning into their values.
    @XmlElement(name = "ELIKZ")
    protected String elikz;
    @XmlElement(name = "LOEKZ")
    protected String loekz;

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

    public BigDecimal getMENGE() {
        return menge;
    }

    public void setMENGE(BigDecimal value) {
        this.menge = value;
    }

    public BigDecimal getWEMNG() {
        return wemng;
    }

    public void setWEMNG(BigDecimal value) {
        this.wemng = value;
    }

    public String getELIKZ() {
        return elikz;
    }

    public void setELIKZ(String value) {
        this.elikz = value;
    }

    public String getLOEKZ() {
        return loekz;
    }

    public void setLOEKZ(String value) {
        this.loekz = value;
    }
}
