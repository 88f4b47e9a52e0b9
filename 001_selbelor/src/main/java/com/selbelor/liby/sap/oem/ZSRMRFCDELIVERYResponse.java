package com.selbelor.liby.sap.oem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ET_DELIVERY" type="{urn:sap-com:document:sap:rfc:functions}ZSRM_RFC_LIKP_T"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "etdelivery" })
@XmlRootElement(name = "ZSRM_RFC_DELIVERYResponse")
public class ZSRMRFCDELIVERYResponse {

    // required = true marks the element as mandatory in the schema. The field can still be null,
    // for example after construction and before setETDELIVERY is called.
    @XmlElement(name = "ET_DELIVERY", required = true)
    protected ZSRMRFCLIKPT etdelivery;

    /**
     * Gets the value of the etdelivery property.
     * 
     * @return possible object is {@link ZSRMRFCLIKPT }
     * 
     */
    public ZSRMRFCLIKPT getETDELIVERY() {
        // Returns the stored reference without copying it. It is null when ET_DELIVERY was absent
        // or never set.
        return etdelivery;
    }

    /**
     * Sets the value of the etdelivery property.
     * 
     * @param value allowed object is {@link ZSRMRFCLIKPT }
     * 
     */
    public void setETDELIVERY(ZSRMRFCLIKPT value) {
        this.etdelivery = value;
    }

}
