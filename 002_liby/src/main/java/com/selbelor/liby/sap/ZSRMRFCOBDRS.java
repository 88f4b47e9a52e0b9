package com.selbelor.liby.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZSRM_RFC_OBD_RS complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ZSRM_RFC_OBD_RS">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ZDSHPZ" type="{urn:sap-com:document:sap:rfc:functions}BAPICHAR10&lt;SIM>"/>
 *         &lt;element name="TYPE" type="{urn:sap-com:document:sap:rfc:functions}BAPICHAR01&lt;SIM>"/>
 *         &lt;element name="MSG" type="{urn:sap-com:document:sap:rfc:functions}BAPICHAR70&lt;SIM>"/>
 *         &lt;element name="PZITEM" type="{urn:sap-com:document:sap:rfc:functions}ZSRM_DSH_RFC_RET_PZ_T"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_OBD_RS", propOrder = {
    "zdshpz",
    "type",
    "msg",
    "pzitem"
})
public class ZSRMRFCOBDRS {

    // Per the schema types, ZDSHPZ holds up to 10 characters, TYPE 1 and MSG 70. The String fields
    // do not enforce these lengths.
    @XmlElement(name = "ZDSHPZ", required = true)
    protected String zdshpz;
    @XmlElement(name = "TYPE", required = true)
    protected String type;
    @XmlElement(name = "MSG", required = true)
    protected String msg;
    // PZITEM nests a further list. Reading the messages means walking getPZITEM().getItem() and
    // then each entry's getRETURN().getItem().
    @XmlElement(name = "PZITEM", required = true)
    protected ZSRMDSHRFCRETPZT pzitem;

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
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTYPE() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTYPE(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the msg property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMSG() {
        return msg;
    }

    /**
     * Sets the value of the msg property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMSG(String value) {
        this.msg = value;
    }

    /**
     * Gets the value of the pzitem property.
     *
     * @return
     *     possible object is
     *     {@link ZSRMDSHRFCRETPZT }
     *
     */
    public ZSRMDSHRFCRETPZT getPZITEM() {
        // Returns null if PZITEM was absent, so check for null before calling getItem().
        return pzitem;
    }

    /**
     * Sets the value of the pzitem property.
     *
     * @param value
     *     allowed object is
     *     {@link ZSRMDSHRFCRETPZT }
     *
     */
    public void setPZITEM(ZSRMDSHRFCRETPZT value) {
        this.pzitem = value;
    }

}
