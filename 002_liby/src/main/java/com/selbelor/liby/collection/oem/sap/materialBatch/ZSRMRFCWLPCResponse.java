package com.selbelor.liby.collection.oem.sap.materialBatch;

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
    "etdata"
})
@XmlRootElement(name = "ZSRM_RFC_WLPCResponse")
public class ZSRMRFCWLPCResponse {

    // ET_DATA is not marked required, so a reply without it leaves this field null. Check it
    // before calling getItem on it.
    @XmlElement(name = "ET_DATA")
    protected TABLEOFZSRMRFCWLPC etdata;

    /**
     * 获取etdata属性的值。
     * 
     * @return
     *     possible object is
     *     {@link TABLEOFZSRMRFCWLPC }
     *     
     */
    public TABLEOFZSRMRFCWLPC getETDATA() {
        // Null when the reply had no ET_DATA element. Rows are reached through getItem on the
        // returned object.
        return etdata;
    }

    /**
     * 设置etdata属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link TABLEOFZSRMRFCWLPC }
     *     
     */
    public void setETDATA(TABLEOFZSRMRFCWLPC value) {
        this.etdata = value;
    }

}
