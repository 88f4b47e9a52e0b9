package com.selbelor.liby.collection.feed.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZSRM_DSH_RFC_RET_PZ complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_DSH_RFC_RET_PZ", propOrder = { "bwart", "bapiret", "_return" })
public class ZSRMDSHRFCRETPZ {

    @XmlElement(name = "BWART", required = true)
    protected String bwart;
    // The getters return null for an absent BAPIRET or RETURN element. RETURN's list is only
    // null-free once fetched through getItem().
    @XmlElement(name = "BAPIRET", required = true)
    protected BAPI2017GMHEADRET bapiret;
    // Named _return because return is a Java keyword. propOrder uses "_return" and the XML name
    // stays RETURN, so the three must change together.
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
