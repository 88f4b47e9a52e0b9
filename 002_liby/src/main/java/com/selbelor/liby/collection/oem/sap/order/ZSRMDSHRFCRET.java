package com.selbelor.liby.collection.oem.sap.order;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>ZSRM_DSH_RFC_RET complex type"的 Java 类。
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_DSH_RFC_RET", propOrder = {
    "zdshpz",
    "type",
    "msg",
    "pzitem"
})
public class ZSRMDSHRFCRET {

    // One row of ET_INFO. The element names and propOrder must match the reply. required only
    // affects the schema, so any field here can still be null after unmarshalling.
    @XmlElement(name = "ZDSHPZ", required = true)
    protected String zdshpz;
    // TYPE and MSG are kept as raw strings. Nothing here checks or interprets their values.
    @XmlElement(name = "TYPE", required = true)
    protected String type;
    @XmlElement(name = "MSG", required = true)
    protected String msg;
    // PZITEM is a wrapper object. Unlike the list behind its getItem, it can be null, so check it
    // before reading its rows.
    @XmlElement(name = "PZITEM", required = true)
    protected ZSRMDSHRFCRETPZT pzitem;

    /**
     * 获取zdshpz属性的值。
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
     * 设置zdshpz属性的值。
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
     * 获取type属性的值。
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
     * 设置type属性的值。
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
     * 获取msg属性的值。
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
     * 设置msg属性的值。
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
     * 获取pzitem属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ZSRMDSHRFCRETPZT }
     *     
     */
    public ZSRMDSHRFCRETPZT getPZITEM() {
        // Null when the row carried no PZITEM element.
        return pzitem;
    }

    /**
     * 设置pzitem属性的值。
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
