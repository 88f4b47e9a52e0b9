package com.selbelor.liby.sap.material;

import com.selbelor.liby.sap.company.JITIDATUMRANGETT;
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
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ES_INFO" type="{urn:sap-com:document:sap:rfc:functions}ZSRM_RFC_RET"/&gt;
 *         &lt;element name="ET_MATERIAL" type="{urn:sap-com:document:sap:rfc:functions}TABLE_OF_ZSRM_RFC_MATERIAL"/&gt;
 *         &lt;element name="IR_MATNR" type="{urn:sap-com:document:sap:rfc:functions}SHP_MATNR_RANGE_T"/&gt;
 *         &lt;element name="IT_DATE" type="{urn:sap-com:document:sap:rfc:functions}JIT_IDATUM_RANGE_TT"/&gt;
 *         &lt;element name="IT_WERKS" type="{urn:sap-com:document:sap:rfc:functions}SPE_PLANT_RANGE_T"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "esinfo", "etmaterial", "irmatnr", "itdate", "itwerks" })
@XmlRootElement(name = "ZSRM_RFC_MATERIALResponse")
public class ZSRMRFCMATERIALResponse {

    // With XmlAccessType.FIELD, JAXB binds these fields directly, and each element name comes from
    // its @XmlElement name, so getter and setter names play no part in the XML. A field rename
    // must be matched in propOrder, or creating the JAXB context fails.
    @XmlElement(name = "ES_INFO", required = true)
    protected ZSRMRFCRET esinfo;
    // Only ES_INFO is marked required. The other four elements may be absent, which leaves their
    // fields null, so check for null before reading rows.
    @XmlElement(name = "ET_MATERIAL")
    protected TABLEOFZSRMRFCMATERIAL etmaterial;
    @XmlElement(name = "IR_MATNR")
    protected SHPMATNRRANGET irmatnr;
    // The IT_DATE type is imported from the company package, so changes to JITIDATUMRANGETT there
    // also change this element's XML.
    @XmlElement(name = "IT_DATE")
    protected JITIDATUMRANGETT itdate;
    @XmlElement(name = "IT_WERKS")
    protected SPEPLANTRANGET itwerks;

    /**
     * Gets the value of the esinfo property.
     * 
     * @return possible object is {@link ZSRMRFCRET }
     * 
     */
    public ZSRMRFCRET getESINFO() {
        // Returns the stored reference. It is null until the object is unmarshalled or set.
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
     * Gets the value of the etmaterial property.
     * 
     * @return possible object is {@link TABLEOFZSRMRFCMATERIAL }
     * 
     */
    public TABLEOFZSRMRFCMATERIAL getETMATERIAL() {
        return etmaterial;
    }

    /**
     * Sets the value of the etmaterial property.
     * 
     * @param value allowed object is {@link TABLEOFZSRMRFCMATERIAL }
     * 
     */
    public void setETMATERIAL(TABLEOFZSRMRFCMATERIAL value) {
        this.etmaterial = value;
    }

    /**
     * Gets the value of the irmatnr property.
     * 
     * @return possible object is {@link SHPMATNRRANGET }
     * 
     */
    public SHPMATNRRANGET getIRMATNR() {
        return irmatnr;
    }

    /**
     * Sets the value of the irmatnr property.
     * 
     * @param value allowed object is {@link SHPMATNRRANGET }
     * 
     */
    public void setIRMATNR(SHPMATNRRANGET value) {
        this.irmatnr = value;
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
     * Gets the value of the itwerks property.
     * 
     * @return possible object is {@link SPEPLANTRANGET }
     * 
     */
    public SPEPLANTRANGET getITWERKS() {
        return itwerks;
    }

    /**
     * Sets the value of the itwerks property.
     * 
     * @param value allowed object is {@link SPEPLANTRANGET }
     * 
     */
    public void setITWERKS(SPEPLANTRANGET value) {
        this.itwerks = value;
    }

}
