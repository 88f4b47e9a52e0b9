package com.selbelor.liby.sap.delivery;

import com.selbelor.liby.sap.quota.ZSRMRFCRET;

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
@XmlType(name = "", propOrder = { "esinfo", "itfhdhead", "itfhditem" })
@XmlRootElement(name = "ZSRM_RFC_FHDResponse")
public class ZSRMRFCFHDResponse {

    // ES_INFO binds to the ZSRMRFCRET class of the quota package, so changes to that class affect
    // every binding that shares it. Its required flag is enforced only under schema validation.
    @XmlElement(name = "ES_INFO", required = true)
    protected ZSRMRFCRET esinfo;
    // IT_FHD_HEAD and IT_FHD_ITEM are optional, come back null when absent, and are written in the
    // order given by propOrder.
    @XmlElement(name = "IT_FHD_HEAD")
    protected TABLEOFZSRMRFCFHDH itfhdhead;
    @XmlElement(name = "IT_FHD_ITEM")
    protected TABLEOFZSRMRFCFHDI itfhditem;

    /**
     * Gets the value of the esinfo property.
     * 
     * @return possible object is {@link ZSRMRFCRET }
     * 
     */
    public ZSRMRFCRET getESINFO() {
        // Returns null when ES_INFO was missing and nothing validated the message.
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
     * Gets the value of the itfhdhead property.
     * 
     * @return possible object is {@link TABLEOFZSRMRFCFHDH }
     * 
     */
    public TABLEOFZSRMRFCFHDH getITFHDHEAD() {
        return itfhdhead;
    }

    /**
     * Sets the value of the itfhdhead property.
     * 
     * @param value allowed object is {@link TABLEOFZSRMRFCFHDH }
     * 
     */
    public void setITFHDHEAD(TABLEOFZSRMRFCFHDH value) {
        this.itfhdhead = value;
    }

    /**
     * Gets the value of the itfhditem property.
     * 
     * @return possible object is {@link TABLEOFZSRMRFCFHDI }
     * 
     */
    public TABLEOFZSRMRFCFHDI getITFHDITEM() {
        return itfhditem;
    }

    /**
     * Sets the value of the itfhditem property.
     * 
     * @param value allowed object is {@link TABLEOFZSRMRFCFHDI }
     * 
     */
    public void setITFHDITEM(TABLEOFZSRMRFCFHDI value) {
        this.itfhditem = value;
    }

}
