package com.selbelor.liby.collection.feed.sap;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZSRM_DSH02_RFC complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_DSH02_RFC", propOrder = { "zdshpz", "zdshhh", "ebeln", "ebelp", "bsart", "matnr", "menge", "meins", "budat", "lgort", "charg", "fhdno", "fhdhh", "umlgo" })
public class ZSRMDSH02RFC {

    // The annotations sit on the fields, which XmlAccessType.FIELD reads. The upper-case accessors
    // play no part in binding.
    @XmlElement(name = "ZDSHPZ", required = true)
    protected String zdshpz;
    // ZDSHPZ also appears in ZSRMDSH01RFC and ZSRMDSHRFCRET. These classes hold no reference to
    // each other, so rows are tied together only by equal values of that field.
    @XmlElement(name = "ZDSHHH", required = true)
    protected String zdshhh;
    // EBELN and EBELP are Strings, so "00010" and "10" compare unequal. Any match against stored
    // order data needs the same padding on both sides.
    @XmlElement(name = "EBELN", required = true)
    protected String ebeln;
    @XmlElement(name = "EBELP", required = true)
    protected String ebelp;
    @XmlElement(name = "BSART", required = true)
    protected String bsart;
    @XmlElement(name = "MATNR", required = true)
    protected String matnr;
    // MENGE is the only numeric field. JAXB parses the text straight into BigDecimal and keeps the
    // scale as sent, so "2.0" and "2.000" are unequal under equals but equal under compareTo.
    @XmlElement(name = "MENGE", required = true)
    protected BigDecimal menge;
    @XmlElement(name = "MEINS", required = true)
    protected String meins;
    // Dates arrive as plain Strings and nothing here parses or checks them. A bad value surfaces
    // only where a caller converts it.
    @XmlElement(name = "BUDAT", required = true)
    protected String budat;
    @XmlElement(name = "LGORT", required = true)
    protected String lgort;
    @XmlElement(name = "CHARG", required = true)
    protected String charg;
    // required = true is not enforced at unmarshal time without a schema. Any of these may be
    // null, MENGE included, so check before arithmetic.
    @XmlElement(name = "FHDNO", required = true)
    protected String fhdno;
    @XmlElement(name = "FHDHH", required = true)
    protected String fhdhh;
    // propOrder must list all fourteen field names, UMLGO last. A field left out of propOrder
    // makes the JAXB context fail to build.
    @XmlElement(name = "UMLGO", required = true)
    protected String umlgo;

    /**
     * Gets the value of the zdshpz property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getZDSHPZ() {
        return zdshpz;
    }

    /**
     * Sets the value of the zdshpz property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setZDSHPZ(String value) {
        // Setters do no validation or trimming. Values are marshalled exactly as set, and a null
        // field is left out of the output.
        this.zdshpz = value;
    }

    /**
     * Gets the value of the zdshhh property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getZDSHHH() {
        return zdshhh;
    }

    /**
     * Sets the value of the zdshhh property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setZDSHHH(String value) {
        this.zdshhh = value;
    }

    /**
     * Gets the value of the ebeln property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEBELN() {
        return ebeln;
    }

    /**
     * Sets the value of the ebeln property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEBELN(String value) {
        this.ebeln = value;
    }

    /**
     * Gets the value of the ebelp property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEBELP() {
        return ebelp;
    }

    /**
     * Sets the value of the ebelp property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEBELP(String value) {
        this.ebelp = value;
    }

    /**
     * Gets the value of the bsart property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBSART() {
        return bsart;
    }

    /**
     * Sets the value of the bsart property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBSART(String value) {
        this.bsart = value;
    }

    /**
     * Gets the value of the matnr property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMATNR() {
        return matnr;
    }

    /**
     * Sets the value of the matnr property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMATNR(String value) {
        this.matnr = value;
    }

    /**
     * Gets the value of the menge property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getMENGE() {
        return menge;
    }

    /**
     * Sets the value of the menge property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setMENGE(BigDecimal value) {
        // Stores the value as given, with no check on sign or scale.
        this.menge = value;
    }

    /**
     * Gets the value of the meins property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMEINS() {
        return meins;
    }

    /**
     * Sets the value of the meins property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMEINS(String value) {
        this.meins = value;
    }

    /**
     * Gets the value of the budat property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBUDAT() {
        return budat;
    }

    /**
     * Sets the value of the budat property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBUDAT(String value) {
        this.budat = value;
    }

    /**
     * Gets the value of the lgort property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLGORT() {
        return lgort;
    }

    /**
     * Sets the value of the lgort property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLGORT(String value) {
        this.lgort = value;
    }

    /**
     * Gets the value of the charg property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCHARG() {
        return charg;
    }

    /**
     * Sets the value of the charg property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCHARG(String value) {
        this.charg = value;
    }

    /**
     * Gets the value of the fhdno property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFHDNO() {
        return fhdno;
    }

    /**
     * Sets the value of the fhdno property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFHDNO(String value) {
        this.fhdno = value;
    }

    /**
     * Gets the value of the fhdhh property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFHDHH() {
        return fhdhh;
    }

    /**
     * Sets the value of the fhdhh property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFHDHH(String value) {
        this.fhdhh = value;
    }

    /**
     * Gets the value of the umlgo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getUMLGO() {
        return umlgo;
    }

    /**
     * Sets the value of the umlgo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setUMLGO(String value) {
        this.umlgo = value;
    }

}
