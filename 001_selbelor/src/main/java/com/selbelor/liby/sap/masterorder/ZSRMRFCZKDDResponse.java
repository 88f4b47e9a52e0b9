package com.selbelor.liby.sap.masterorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "esinfo", "ethead", "etitem", "itdate", "itddno" })
@XmlRootElement(name = "ZSRM_RFC_ZKDDResponse")
public class ZSRMRFCZKDDResponse {

    // ES_INFO is the only required element, and that is enforced only when a schema is set on the
    // unmarshaller. It is written first because it heads propOrder.
    @XmlElement(name = "ES_INFO", required = true)
    protected ZSRMRFCRET esinfo;
    // ET_HEAD and ET_ITEM are separate optional tables. Each stays null on its own when absent, so
    // one may be present without the other.
    @XmlElement(name = "ET_HEAD")
    protected TABLEOFZSRMRFCZKDDHEAD ethead;
    @XmlElement(name = "ET_ITEM")
    protected TABLEOFZSRMRFCZKDDITEM etitem;
    // IT_DATE uses the same JITIDATUMRANGETT range type as the bill and company responses.
    @XmlElement(name = "IT_DATE")
    protected JITIDATUMRANGETT itdate;
    // IT_DDNO is optional. When null it is left out on marshalling, and it is written last because
    // propOrder puts it last.
    @XmlElement(name = "IT_DDNO")
    protected TABLEOFZSRMRFCZKDDCXTJ itddno;

    /**
     * Gets the value of the esinfo property.
     * 
     * @return possible object is {@link ZSRMRFCRET }
     * 
     */
    public ZSRMRFCRET getESINFO() {
        // Returns null when ES_INFO was missing and no validation ran.
        return esinfo;
    }

    /**
     * Sets the value of the esinfo property.
     * 
     * @param value allowed object is {@link ZSRMRFCRET }
     * 
     */
    public void setESINFO(ZSRMRFCRET value) {
        this.esinfo = value;
    }

    /**
     * Gets the value of the ethead property.
     * 
     * @return possible object is {@link TABLEOFZSRMRFCZKDDHEAD }
     * 
     */
    public TABLEOFZSRMRFCZKDDHEAD getETHEAD() {
        return ethead;
    }

    /**
     * Sets the value of the ethead property.
     * 
     * @param value allowed object is {@link TABLEOFZSRMRFCZKDDHEAD }
     * 
     */
    public void setETHEAD(TABLEOFZSRMRFCZKDDHEAD value) {
        this.ethead = value;
    }

    /**
     * Gets the value of the etitem property.
     * 
     * @return possible object is {@link TABLEOFZSRMRFCZKDDITEM }
     * 
     */
    public TABLEOFZSRMRFCZKDDITEM getETITEM() {
        return etitem;
    }

    /**
     * Sets the value of the etitem property.
     * 
     * @param value allowed object is {@link TABLEOFZSRMRFCZKDDITEM }
     * 
     */
    public void setETITEM(TABLEOFZSRMRFCZKDDITEM value) {
        this.etitem = value;
    }

    /**
     * Gets the value of the itdate property.
     * 
     * @return possible object is {@link JITIDATUMRANGETT }
     * 
     */
    public JITIDATUMRANGETT getITDATE() {
        return itdate;
    }

    /**
     * Sets the value of the itdate property.
     * 
     * @param value allowed object is {@link JITIDATUMRANGETT }
     * 
     */
    public void setITDATE(JITIDATUMRANGETT value) {
        this.itdate = value;
    }

    /**
     * Gets the value of the itddno property.
     * 
     * @return possible object is {@link TABLEOFZSRMRFCZKDDCXTJ }
     * 
     */
    public TABLEOFZSRMRFCZKDDCXTJ getITDDNO() {
        return itddno;
    }

    /**
     * Sets the value of the itddno property.
     * 
     * @param value allowed object is {@link TABLEOFZSRMRFCZKDDCXTJ }
     * 
     */
    public void setITDDNO(TABLEOFZSRMRFCZKDDCXTJ value) {
        this.itddno = value;
    }

}
