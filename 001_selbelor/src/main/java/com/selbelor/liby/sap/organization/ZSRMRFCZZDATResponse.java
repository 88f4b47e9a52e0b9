package com.selbelor.liby.sap.organization;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the ZSRM_RFC_ZZDATResponse element. With field access, the field annotations
 * decide the XML names. propOrder writes ET_T001L before ET_ZZDAT, and it must list every mapped
 * field, or creating the JAXBContext fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ett001L",
    "etzzdat"
})
@XmlRootElement(name = "ZSRM_RFC_ZZDATResponse")
public class ZSRMRFCZZDATResponse {


    // Neither element is required. An element missing from the reply leaves its field null.
    @XmlElement(name = "ET_T001L")
    protected TABLEOFZSRMRFCT001L ett001L;
    @XmlElement(name = "ET_ZZDAT")
    protected TABLEOFZSRMRFCZZDAT etzzdat;

    /**
     * 获取ett001L属性的值。
     * 
     * @return
     *     possible object is
     *     {@link TABLEOFZSRMRFCT001L }
     *     
     */
    public TABLEOFZSRMRFCT001L getETT001L() {
        return ett001L;
    }

    /**
     * 设置ett001L属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link TABLEOFZSRMRFCT001L }
     *     
     */
    public void setETT001L(TABLEOFZSRMRFCT001L value) {
        this.ett001L = value;
    }

    /**
     * 获取etzzdat属性的值。
     * 
     * @return
     *     possible object is
     *     {@link TABLEOFZSRMRFCZZDAT }
     *     
     */
    public TABLEOFZSRMRFCZZDAT getETZZDAT() {
        return etzzdat;
    }

    /**
     * 设置etzzdat属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link TABLEOFZSRMRFCZZDAT }
     *     
     */
    public void setETZZDAT(TABLEOFZSRMRFCZZDAT value) {
        this.etzzdat = value;
    }

}
