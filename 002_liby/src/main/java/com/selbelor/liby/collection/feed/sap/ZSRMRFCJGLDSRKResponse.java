package com.selbelor.liby.collection.feed.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "etinfo", "itdsh01", "itdsh02" })
@XmlRootElement(name = "ZSRM_RFC_JGLDSRKResponse")
public class ZSRMRFCJGLDSRKResponse {

    // @XmlRootElement with an anonymous type (name = "") binds this class only as the
    // ZSRM_RFC_JGLDSRKResponse element, not as a reusable type.
    @XmlElement(name = "ET_INFO", required = true)
    protected ZSRMDSHRFCRETT etinfo;
    // IT_DSH01 and IT_DSH02 come back in the response alongside ET_INFO. Each is a wrapper whose
    // getter returns null when the element is absent.
    @XmlElement(name = "IT_DSH01", required = true)
    protected TABLEOFZSRMDSH01RFC itdsh01;
    @XmlElement(name = "IT_DSH02", required = true)
    protected TABLEOFZSRMDSH02RFC itdsh02;

    /**
     * Gets the value of the etinfo property.
     *
     * @return
     *     possible object is
     *     {@link ZSRMDSHRFCRETT }
     *
     */
    public ZSRMDSHRFCRETT getETINFO() {
        // Check for null before getItem(), since required = true is not enforced when
        // unmarshalling without a schema.
        return etinfo;
    }

    /**
     * Sets the value of the etinfo property.
     *
     * @param value
     *     allowed object is
     *     {@link ZSRMDSHRFCRETT }
     *
     */
    public void setETINFO(ZSRMDSHRFCRETT value) {
        this.etinfo = value;
    }

    /**
     * Gets the value of the itdsh01 property.
     *
     * @return
     *     possible object is
     *     {@link TABLEOFZSRMDSH01RFC }
     *
     */
    public TABLEOFZSRMDSH01RFC getITDSH01() {
        return itdsh01;
    }

    /**
     * Sets the value of the itdsh01 property.
     *
     * @param value
     *     allowed object is
     *     {@link TABLEOFZSRMDSH01RFC }
     *
     */
    public void setITDSH01(TABLEOFZSRMDSH01RFC value) {
        this.itdsh01 = value;
    }

    /**
     * Gets the value of the itdsh02 property.
     *
     * @return
     *     possible object is
     *     {@link TABLEOFZSRMDSH02RFC }
     *
     */
    public TABLEOFZSRMDSH02RFC getITDSH02() {
        return itdsh02;
    }

    /**
     * Sets the value of the itdsh02 property.
     *
     * @param value
     *     allowed object is
     *     {@link TABLEOFZSRMDSH02RFC }
     *
     */
    public void setITDSH02(TABLEOFZSRMDSH02RFC value) {
        this.itdsh02 = value;
    }

}
