package com.selbelor.liby.collection.oem.sap.order;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>ZSRM_DSH_RFC_RET_PZ complex type"的 Java 类。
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

    // Java cannot use the keyword return as a field name, so the field is _return. The annotation
    // keeps the element name RETURN, and propOrder must use the underscored name.
    @XmlElement(name = "BWART", required = true)
    protected String bwart;
    @XmlElement(name = "BAPIRET", required = true)
    protected BAPI2017GMHEADRET bapiret;
    @XmlElement(name = "RETURN", required = true)
    protected BAPIRET2T _return;

    /**
     * 获取bwart属性的值。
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
     * 设置bwart属性的值。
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
     * 获取bapiret属性的值。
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
     * 设置bapiret属性的值。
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
     * 获取return属性的值。
     * 
     * @return
     *     possible object is
     *     {@link BAPIRET2T }
     *     
     */
    public BAPIRET2T getRETURN() {
        // Null when the RETURN element was absent. The message rows sit one level down, in getItem
        // of the returned table.
        return _return;
    }

    /**
     * 设置return属性的值。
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
