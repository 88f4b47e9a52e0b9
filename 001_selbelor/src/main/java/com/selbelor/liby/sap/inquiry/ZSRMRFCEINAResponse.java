package com.selbelor.liby.sap.inquiry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "itab" })
@XmlRootElement(name = "ZSRM_RFC_EINAResponse")
public class ZSRMRFCEINAResponse {

    // ITAB is declared required, but only schema validation enforces that. Without validation, a
    // response lacking ITAB leaves this field null.
    @XmlElement(name = "ITAB", required = true)
    protected TABLEOFZSRMRFCEINAS itab;

    /**
     * Gets the value of the itab property.
     * 
     * @return possible object is {@link TABLEOFZSRMRFCEINAS }
     * 
     */
    public TABLEOFZSRMRFCEINAS getITAB() {
        // Returns null when ITAB was absent, so callers must check before use.
        return itab;
    }

    /**
     * Sets the value of the itab property.
     * 
     * @param value allowed object is {@link TABLEOFZSRMRFCEINAS }
     * 
     */
    public void setITAB(TABLEOFZSRMRFCEINAS value) {
        this.itab = value;
    }

}
