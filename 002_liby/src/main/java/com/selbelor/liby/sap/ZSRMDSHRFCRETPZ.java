package com.selbelor.liby.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZSRM_DSH_RFC_RET_PZ complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ZSRM_DSH_RFC_RET_PZ">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BWART" type="{urn:sap-com:document:sap:rfc:functions}BAPICHAR03&lt;SIM>"/>
 *         &lt;element name="BAPIRET" type="{urn:sap-com:document:sap:rfc:functions}BAPI2017_GM_HEAD_RET"/>
 *         &lt;element name="RETURN" type="{urn:sap-com:document:sap:rfc:functions}BAPIRET2_T"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_DSH_RFC_RET_PZ", propOrder = {
    "bwart",
    "bapiret",
    "_return"
})
public class ZSRMDSHRFCRETPZ {

    // propOrder names these Java fields, not the XML names, so renaming a field means updating
    // propOrder too. The schema limits BWART to 3 characters, but the String field does not
    // enforce that.
    @XmlElement(name = "BWART", required = true)
    protected String bwart;
    @XmlElement(name = "BAPIRET", required = true)
    protected BAPI2017GMHEADRET bapiret;
    // Named _return because return is a Java keyword. The XML name stays RETURN through
    // @XmlElement.
    @XmlElement(name = "RETURN", required = true)
    protected BAPIRET2T _return;

    /**
     * Gets the value of the bwart property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBWART() {
        return bwart;
    }

    /**
     * Sets the value of the bwart property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBWART(String value) {
        this.bwart = value;
    }

    /**
     * Gets the value of the bapiret property.
     *
     * @return
     *     possible object is
     *     {@link BAPI2017GMHEADRET }
     *
     */
    public BAPI2017GMHEADRET getBAPIRET() {
        return bapiret;
    }

    /**
     * Sets the value of the bapiret property.
     *
     * @param value
     *     allowed object is
     *     {@link BAPI2017GMHEADRET }
     *
     */
    public void setBAPIRET(BAPI2017GMHEADRET value) {
        this.bapiret = value;
    }

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link BAPIRET2T }
     *
     */
    public BAPIRET2T getRETURN() {
        // Returns null when RETURN was absent. Unlike the item lists, this field is not created on
        // demand.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link BAPIRET2T }
     *
     */
    public void setRETURN(BAPIRET2T value) {
        this._return = value;
    }

}
