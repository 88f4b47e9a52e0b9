/*
 * JAXB binding for the ZSRM_RFC_CGZQResponse element, holding a single ET_DATA table. Field access
 * makes JAXB read and write etdata directly, so the propOrder entry must match that field name.
 */
package com.selbelor.liby.sap.performance;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "etdata"
})
@XmlRootElement(name = "ZSRM_RFC_CGZQResponse")
public class ZSRMRFCCGZQResponse {


    // A reply without an ET_DATA element leaves this null, so callers of getETDATA must handle
    // null.
    @XmlElement(name = "ET_DATA")
    protected TABLEOFZSRMRFCCGZQ etdata;

    /**
     * 获取etdata属性的值。
     * 
     * @return
     *     possible object is
     *     {@link TABLEOFZSRMRFCCGZQ }
     *     
     */
    public TABLEOFZSRMRFCCGZQ getETDATA() {
        return etdata;
    }

    /**
     * 设置etdata属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link TABLEOFZSRMRFCCGZQ }
     *     
     */
    public void setETDATA(TABLEOFZSRMRFCCGZQ value) {
        this.etdata = value;
    }

}
