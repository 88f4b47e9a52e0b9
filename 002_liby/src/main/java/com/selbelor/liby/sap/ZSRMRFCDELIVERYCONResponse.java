package com.selbelor.liby.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ET_INFO_DATA" type="{urn:sap-com:document:sap:rfc:functions}ZSRM_RFC_OBD_RT"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "etinfodata"
})
@XmlRootElement(name = "ZSRM_RFC_DELIVERY_CONResponse")
public class ZSRMRFCDELIVERYCONResponse {

    // This is the root of the unmarshalled response. ET_INFO_DATA holds ZSRMRFCOBDRS rows, each
    // row's PZITEM holds entries, and each entry's RETURN lists BAPIRET2 messages.
    @XmlElement(name = "ET_INFO_DATA", required = true)
    protected ZSRMRFCOBDRT etinfodata;

    /**
     * Gets the value of the etinfodata property.
     *
     * @return
     *     possible object is
     *     {@link ZSRMRFCOBDRT }
     *
     */
    public ZSRMRFCOBDRT getETINFODATA() {
        // Returns null if ET_INFO_DATA was missing.
        return etinfodata;
    }

    /**
     * Sets the value of the etinfodata property.
     *
     * @param value
     *     allowed object is
     *     {@link ZSRMRFCOBDRT }
     *
     */
    public void setETINFODATA(ZSRMRFCOBDRT value) {
        this.etinfodata = value;
    }

}
