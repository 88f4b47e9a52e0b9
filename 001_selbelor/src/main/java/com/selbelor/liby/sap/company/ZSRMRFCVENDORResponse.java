package com.selbelor.liby.sap.company;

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
@XmlType(name = "", propOrder = { "esinfo", "etvendor", "irbukrs", "itdate" })
@XmlRootElement(name = "ZSRM_RFC_VENDORResponse")
public class ZSRMRFCVENDORResponse {

    // ES_INFO is the only element declared required. JAXB checks this only when a schema is set on
    // the unmarshaller, so without one getESINFO can still return null.
    @XmlElement(name = "ES_INFO", required = true)
    protected ZSRMRFCRET esinfo;
    // ET_VENDOR, IR_BUKRS and IT_DATE are optional, stay null when absent, and are left out on
    // marshalling when null. Their order on output follows propOrder, not the order of these
    // declarations.
    @XmlElement(name = "ET_VENDOR")
    protected TABLEOFZSRMRFCVENDOR etvendor;
    @XmlElement(name = "IR_BUKRS")
    protected EVALIVBUKRSRANGET irbukrs;
    @XmlElement(name = "IT_DATE")
    protected JITIDATUMRANGETT itdate;

    /**
     * Gets the value of the esinfo property.
     * 
     * @return possible object is {@link ZSRMRFCRET }
     * 
     */
    public ZSRMRFCRET getESINFO() {
        // Returns null if the message had no ES_INFO and no schema validation ran, so check before
        // reading its contents.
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
     * Gets the value of the etvendor property.
     * 
     * @return possible object is {@link TABLEOFZSRMRFCVENDOR }
     * 
     */
    public TABLEOFZSRMRFCVENDOR getETVENDOR() {
        return etvendor;
    }

    /**
     * Sets the value of the etvendor property.
     * 
     * @param value allowed object is {@link TABLEOFZSRMRFCVENDOR }
     * 
     */
    public void setETVENDOR(TABLEOFZSRMRFCVENDOR value) {
        this.etvendor = value;
    }

    /**
     * Gets the value of the irbukrs property.
     * 
     * @return possible object is {@link EVALIVBUKRSRANGET }
     * 
     */
    public EVALIVBUKRSRANGET getIRBUKRS() {
        return irbukrs;
    }

    /**
     * Sets the value of the irbukrs property.
     * 
     * @param value allowed object is {@link EVALIVBUKRSRANGET }
     * 
     */
    public void setIRBUKRS(EVALIVBUKRSRANGET value) {
        this.irbukrs = value;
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

}
