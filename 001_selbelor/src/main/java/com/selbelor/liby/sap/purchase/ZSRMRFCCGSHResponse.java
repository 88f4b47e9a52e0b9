package com.selbelor.liby.sap.purchase;

import com.selbelor.base.finance.purchasesap.ZSRMRFCRET;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>anonymous complex type的 Java 类。
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "esinfo",
    "ietcgsh"
})
@XmlRootElement(name = "ZSRM_RFC_CGSHResponse")
public class ZSRMRFCCGSHResponse {

    // Marshalled before IET_CGSH, as propOrder lists it. Renaming either field means updating
    // propOrder too, or creating the JAXBContext fails.
    @XmlElement(name = "ES_INFO", required = true)
    protected ZSRMRFCRET esinfo;
    // required only shapes the schema and marshalling. Unmarshalling without a schema still leaves
    // a missing element's field null.
    @XmlElement(name = "IET_CGSH", required = true)
    protected TABLEOFZSRMRFCCGSH ietcgsh;

    /**
     * 获取esinfo属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ZSRMRFCRET }
     *     
     */
    public ZSRMRFCRET getESINFO() {
        return esinfo;
    }

    /**
     * 设置esinfo属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link ZSRMRFCRET }
     *     
     */
    public void setESINFO(ZSRMRFCRET value) {
        this.esinfo = value;
    }

    /**
     * 获取ietcgsh属性的值。
     * 
     * @return
     *     possible object is
     *     {@link TABLEOFZSRMRFCCGSH }
     *     
     */
    public TABLEOFZSRMRFCCGSH getIETCGSH() {
        return ietcgsh;
    }

    /**
     * 设置ietcgsh属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link TABLEOFZSRMRFCCGSH }
     *     
     */
    public void setIETCGSH(TABLEOFZSRMRFCCGSH value) {
        this.ietcgsh = value;
    }

}
