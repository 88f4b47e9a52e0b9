package com.selbelor.liby.collection.feed.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZSRM_DSH_RFC_RET complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_DSH_RFC_RET", propOrder = { "zdshpz", "type", "msg", "pzitem" })
public class ZSRMDSHRFCRET {

    // ZDSHPZ is the field shared with ZSRMDSH01RFC and ZSRMDSH02RFC. Equal values are the only
    // link these classes carry.
    @XmlElement(name = "ZDSHPZ", required = true)
    protected String zdshpz;
    // TYPE and MSG are plain Strings. Nothing here limits TYPE to a fixed set of values, so
    // callers compare the text as sent.
    @XmlElement(name = "TYPE", required = true)
    protected String type;
    @XmlElement(name = "MSG", required = true)
    protected String msg;
    // PZITEM nests a ZSRMDSHRFCRETPZT table. It is null when the element is absent, while the list
    // inside it is never null once reached through getItem().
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
        // May return null, so check it before calling getItem() on the result.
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
