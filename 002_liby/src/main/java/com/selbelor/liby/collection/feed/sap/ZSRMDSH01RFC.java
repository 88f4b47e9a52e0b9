package com.selbelor.liby.collection.feed.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZSRM_DSH01_RFC complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_DSH01_RFC", propOrder = { "zdshpz", "budat", "werks", "lifnr", "bktxt" })
public class ZSRMDSH01RFC {

    // With field access JAXB reads and writes these fields directly and skips the upper-case
    // accessors. Logic added to a setter does not run during unmarshalling.
    @XmlElement(name = "ZDSHPZ", required = true)
    protected String zdshpz;
    // BUDAT is kept as a String, so no date parsing or format check happens here and the value
    // passes through as sent.
    @XmlElement(name = "BUDAT", required = true)
    protected String budat;
    @XmlElement(name = "WERKS", required = true)
    protected String werks;
    // required = true only shapes a generated schema. Without a schema set on the unmarshaller, a
    // missing element leaves the field null.
    @XmlElement(name = "LIFNR", required = true)
    protected String lifnr;
    // propOrder lists these Java field names, not the XML names, and fixes element order when
    // marshalling. A renamed field must be renamed there too.
    @XmlElement(name = "BKTXT", required = true)
    protected String bktxt;

    /**
     * Gets the value of the zdshpz property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getZDSHPZ() {
        return zdshpz;
    }

    /**
     * Sets the value of the zdshpz property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setZDSHPZ(String value) {
        this.zdshpz = value;
    }

    /**
     * Gets the value of the budat property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBUDAT() {
        return budat;
    }

    /**
     * Sets the value of the budat property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBUDAT(String value) {
        this.budat = value;
    }

    /**
     * Gets the value of the werks property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWERKS() {
        return werks;
    }

    /**
     * Sets the value of the werks property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWERKS(String value) {
        this.werks = value;
    }

    /**
     * Gets the value of the lifnr property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLIFNR() {
        return lifnr;
    }

    /**
     * Sets the value of the lifnr property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLIFNR(String value) {
        this.lifnr = value;
    }

    /**
     * Gets the value of the bktxt property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBKTXT() {
        return bktxt;
    }

    /**
     * Sets the value of the bktxt property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBKTXT(String value) {
        this.bktxt = value;
    }

}
