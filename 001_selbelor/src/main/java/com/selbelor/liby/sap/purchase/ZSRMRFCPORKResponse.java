package com.selbelor.liby.sap.purchase;

import com.selbelor.base.finance.purchasesap.EVALIVBUKRSRANGET;
import com.selbelor.base.finance.purchasesap.JITIDATUMRANGETT;
import com.selbelor.base.finance.purchasesap.WPOCSEBELNRANGETAB;
import com.selbelor.base.finance.purchasesap.WRBARANGELIFNRTABLE;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the ZSRM_RFC_PORKResponse element. Besides the ET_PORKPZ table, it carries the
 * IR_BUKRS, IR_EBELN, IR_LIFNR and IT_DATE elements, whose types come from
 * com.selbelor.base.finance.purchasesap. propOrder fixes their order on marshalling. It must name every
 * mapped field exactly, so a renamed or added field needs a matching entry, or creating the
 * JAXBContext fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "etporkpz",
    "irbukrs",
    "irebeln",
    "irlifnr",
    "itdate"
})
@XmlRootElement(name = "ZSRM_RFC_PORKResponse")
public class ZSRMRFCPORKResponse {

    // None of these five elements is required. Any element absent from the reply leaves its field
    // null, so callers must check each getter before use.
    @XmlElement(name = "ET_PORKPZ")
    protected TABLEOFZSRMRFCPORK etporkpz;
    @XmlElement(name = "IR_BUKRS")
    protected EVALIVBUKRSRANGET irbukrs;
    @XmlElement(name = "IR_EBELN")
    protected WPOCSEBELNRANGETAB irebeln;
    @XmlElement(name = "IR_LIFNR")
    protected WRBARANGELIFNRTABLE irlifnr;
    @XmlElement(name = "IT_DATE")
    protected JITIDATUMRANGETT itdate;

    /**
     * 获取etporkpz属性的值。
     * 
     * @return
     *     possible object is
     *     {@link TABLEOFZSRMRFCPORK }
     *     
     */
    public TABLEOFZSRMRFCPORK getETPORKPZ() {
        return etporkpz;
    }

    /**
     * 设置etporkpz属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link TABLEOFZSRMRFCPORK }
     *     
     */
    public void setETPORKPZ(TABLEOFZSRMRFCPORK value) {
        this.etporkpz = value;
    }

    /**
     * 获取irbukrs属性的值。
     * 
     * @return
     *     possible object is
     *     {@link EVALIVBUKRSRANGET }
     *     
     */
    public EVALIVBUKRSRANGET getIRBUKRS() {
        return irbukrs;
    }

    /**
     * 设置irbukrs属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link EVALIVBUKRSRANGET }
     *     
     */
    public void setIRBUKRS(EVALIVBUKRSRANGET value) {
        this.irbukrs = value;
    }

    /**
     * 获取irebeln属性的值。
     * 
     * @return
     *     possible object is
     *     {@link WPOCSEBELNRANGETAB }
     *     
     */
    public WPOCSEBELNRANGETAB getIREBELN() {
        return irebeln;
    }

    /**
     * 设置irebeln属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link WPOCSEBELNRANGETAB }
     *     
     */
    public void setIREBELN(WPOCSEBELNRANGETAB value) {
        this.irebeln = value;
    }

    /**
     * 获取irlifnr属性的值。
     * 
     * @return
     *     possible object is
     *     {@link WRBARANGELIFNRTABLE }
     *     
     */
    public WRBARANGELIFNRTABLE getIRLIFNR() {
        return irlifnr;
    }

    /**
     * 设置irlifnr属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link WRBARANGELIFNRTABLE }
     *     
     */
    public void setIRLIFNR(WRBARANGELIFNRTABLE value) {
        this.irlifnr = value;
    }

    /**
     * 获取itdate属性的值。
     * 
     * @return
     *     possible object is
     *     {@link JITIDATUMRANGETT }
     *     
     */
    public JITIDATUMRANGETT getITDATE() {
        return itdate;
    }

    /**
     * 设置itdate属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link JITIDATUMRANGETT }
     *     
     */
    public void setITDATE(JITIDATUMRANGETT value) {
        this.itdate = value;
    }

}
