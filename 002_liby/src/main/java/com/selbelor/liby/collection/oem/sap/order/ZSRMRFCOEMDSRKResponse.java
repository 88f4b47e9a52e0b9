package com.selbelor.liby.collection.oem.sap.order;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>anonymous complex type"的 Java 类。
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "etinfo"
})
@XmlRootElement(name = "ZSRM_RFC_OEMDSRKResponse")
public class ZSRMRFCOEMDSRKResponse {

    // JAXB matches this class on the root element name ZSRM_RFC_OEMDSRKResponse. ET_INFO is marked
    // required, yet it is still null if the reply omits it.
    @XmlElement(name = "ET_INFO", required = true)
    protected ZSRMDSHRFCRETT etinfo;

    /**
     * 获取etinfo属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ZSRMDSHRFCRETT }
     *     
     */
    public ZSRMDSHRFCRETT getETINFO() {
        // Check for null before calling getItem on the result.
        return etinfo;
    }

    /**
     * 设置etinfo属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link ZSRMDSHRFCRETT }
     *     
     */
    public void setETINFO(ZSRMDSHRFCRETT value) {
        this.etinfo = value;
    }

}
