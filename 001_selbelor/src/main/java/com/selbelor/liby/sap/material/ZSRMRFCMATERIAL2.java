/*
 * Binds one material row under two mappers. JAXB fills the fields through @XmlElement with field
 * access, and Jackson maps the same uppercase element names through @JsonProperty. Both paths
 * write the same fields, so the names in the two annotations must stay identical for a row to read
 * the same either way. Jackson skips unknown elements instead of failing, and any element absent
 * from the input leaves its field null.
 */
package com.selbelor.liby.sap.material;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One material of ET_MATERIAL (material x plant x purchasing group). Also read with Jackson's XmlMapper
 * from single item elements, hence the Jackson names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRMRFCMATERIAL2", propOrder = {
    "matnr",
    "maktx",
    "ersda",
    "laeda",
    "ferth",
    "mtart",
    "mtbez",
    "meins",
    "spart",
    "prdha",
    "ean11",
    "numtp",
    "ntgew",
    "brgew",
    "gewei",
    "volum",
    "voleh",
    "groes",
    "mtposmara",
    "tragr",
    "ekwsl",
    "taxm1",
    "werks",
    "ekgrp",
    "usequ",
    "nfmat",
    "matkle",
    "matklx",
    "def1",
    "def2",
    "def5",
    "nbotext",
    "nbotext1",
    "extwg",
    "ewbez",
    "matkl",
    "wgbez"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZSRMRFCMATERIAL2 {

    // Each field carries both annotations with one name. propOrder lists the Java field names, not
    // the element names, in declaration order. A new field needs both annotations plus a propOrder
    // entry. Without the propOrder entry, JAXB rejects the class. Without @JsonProperty, Jackson
    // would look for a lowercase name and, because unknown properties are ignored, silently skip
    // the uppercase element.
    @JsonProperty("MATNR")
    @XmlElement(name = "MATNR")
    protected String matnr;
    @JsonProperty("MAKTX")
    @XmlElement(name = "MAKTX")
    protected String maktx;
    @JsonProperty("ERSDA")
    @XmlElement(name = "ERSDA")
    protected String ersda;
    @JsonProperty("LAEDA")
    @XmlElement(name = "LAEDA")
    protected String laeda;
    @JsonProperty("FERTH")
    @XmlElement(name = "FERTH")
    protected String ferth;
    @JsonProperty("MTART")
    @XmlElement(name = "MTART")
    protected String mtart;
    @JsonProperty("MTBEZ")
    @XmlElement(name = "MTBEZ")
    protected String mtbez;
    @JsonProperty("MEINS")
    @XmlElement(name = "MEINS")
    protected String meins;
    @JsonProperty("SPART")
    @XmlElement(name = "SPART")
    protected String spart;
    @JsonProperty("PRDHA")
    @XmlElement(name = "PRDHA")
    protected String prdha;
    @JsonProperty("EAN11")
    @XmlElement(name = "EAN11")
    protected String ean11;
    @JsonProperty("NUMTP")
    @XmlElement(name = "NUMTP")
    protected String numtp;
    // NTGEW, BRGEW and VOLUM are decimals, so 1.250 keeps scale 3. Under Jackson, text that is not
    // a number makes the whole read fail rather than nulling just this field.
    @JsonProperty("NTGEW")
    @XmlElement(name = "NTGEW")
    protected BigDecimal ntgew;
    @JsonProperty("BRGEW")
    @XmlElement(name = "BRGEW")
    protected BigDecimal brgew;
    @JsonProperty("GEWEI")
    @XmlElement(name = "GEWEI")
    protected String gewei;
    @JsonProperty("VOLUM")
    @XmlElement(name = "VOLUM")
    protected BigDecimal volum;
    @JsonProperty("VOLEH")
    @XmlElement(name = "VOLEH")
    protected String voleh;
    @JsonProperty("GROES")
    @XmlElement(name = "GROES")
    protected String groes;
    @JsonProperty("MTPOSMARA")
    @XmlElement(name = "MTPOSMARA")
    protected String mtposmara;
    @JsonProperty("TRAGR")
    @XmlElement(name = "TRAGR")
    protected String tragr;
    @JsonProperty("EKWSL")
    @XmlElement(name = "EKWSL")
    protected String ekwsl;
    @JsonProperty("TAXM1")
    @XmlElement(name = "TAXM1")
    protected String taxm1;
    @JsonProperty("WERKS")
    @XmlElement(name = "WERKS")
    protected String werks;
    @JsonProperty("EKGRP")
    @XmlElement(name = "EKGRP")
    protected String ekgrp;
    @JsonProperty("USEQU")
    @XmlElement(name = "USEQU")
    protected String usequ;
    @JsonProperty("NFMAT")
    @XmlElement(name = "NFMAT")
    protected String nfmat;
    @JsonProperty("MATKLE")
    @XmlElement(name = "MATKLE")
    protected String matkle;
    @JsonProperty("MATKLX")
    @XmlElement(name = "MATKLX")
    protected String matklx;
    @JsonProperty("DEF1")
    @XmlElement(name = "DEF1")
    protected String def1;
    @JsonProperty("DEF2")
    @XmlElement(name = "DEF2")
    protected String def2;
    // There is no DEF3 or DEF4 field. Elements with such names are dropped by Jackson because
    // unknown names are ignored, and JAXB also skips elements it has no field for.
    @JsonProperty("DEF5")
    @XmlElement(name = "DEF5")
    protected String def5;
    @JsonProperty("NBOTEXT")
    @XmlElement(name = "NBOTEXT")
    protected String nbotext;
    @JsonProperty("NBOTEXT1")
    @XmlElement(name = "NBOTEXT1")
    protected String nbotext1;
    @JsonProperty("EXTWG")
    @XmlElement(name = "EXTWG")
    protected String extwg;
    @JsonProperty("EWBEZ")
    @XmlElement(name = "EWBEZ")
    protected String ewbez;
    @JsonProperty("MATKL")
    @XmlElement(name = "MATKL")
    protected String matkl;
    @JsonProperty("WGBEZ")
    @XmlElement(name = "WGBEZ")
    protected String wgbez;

    public String getMATNR() {
        return matnr;
    }

    // Jackson's default naming lowercases the leading capitals of getMATNR and setMATNR to matnr,
    // which is also the field's name. Jackson therefore merges all three into one property renamed
    // MATNR, and calls this setter when reading. The same holds for every pair here, for example
    // setNBOTEXT1 becoming nbotext1.
    public void setMATNR(String value) {
        this.matnr = value;
    }

    public String getMAKTX() {
        return maktx;
    }

    public void setMAKTX(String value) {
        this.maktx = value;
    }

    // ERSDA and LAEDA are kept as text exactly as sent. No date parsing or format check happens
    // here, so callers that compare or sort them depend on the format SAP delivers.
    public String getERSDA() {
        return ersda;
    }

    public void setERSDA(String value) {
        this.ersda = value;
    }

    public String getLAEDA() {
        return laeda;
    }

    public void setLAEDA(String value) {
        this.laeda = value;
    }

    public String getFERTH() {
        return ferth;
    }

    public void setFERTH(String value) {
        this.ferth = value;
    }

    public String getMTART() {
        return mtart;
    }

    public void setMTART(String value) {
        this.mtart = value;
    }

    public String getMTBEZ() {
        return mtbez;
    }

    public void setMTBEZ(String value) {
        this.mtbez = value;
    }

    public String getMEINS() {
        return meins;
    }

    public void setMEINS(String value) {
        this.meins = value;
    }

    public String getSPART() {
        return spart;
    }

    public void setSPART(String value) {
        this.spart = value;
    }

    public String getPRDHA() {
        return prdha;
    }

    public void setPRDHA(String value) {
        this.prdha = value;
    }

    public String getEAN11() {
        return ean11;
    }

    public void setEAN11(String value) {
        this.ean11 = value;
    }

    public String getNUMTP() {
        return numtp;
    }

    public void setNUMTP(String value) {
        this.numtp = value;
    }

    // Returns null, not zero, when NTGEW was absent, so sums over rows must skip or default the
    // nulls.
    public BigDecimal getNTGEW() {
        return ntgew;
    }

    public void setNTGEW(BigDecimal value) {
        this.ntgew = value;
    }

    public BigDecimal getBRGEW() {
        return brgew;
    }

    public void setBRGEW(BigDecimal value) {
        this.brgew = value;
    }

    public String getGEWEI() {
        return gewei;
    }

    public void setGEWEI(String value) {
        this.gewei = value;
    }

    public BigDecimal getVOLUM() {
        return volum;
    }

    public void setVOLUM(BigDecimal value) {
        this.volum = value;
    }

    public String getVOLEH() {
        return voleh;
    }

    public void setVOLEH(String value) {
        this.voleh = value;
    }

    public String getGROES() {
        return groes;
    }

    public void setGROES(String value) {
        this.groes = value;
    }

    // The element name MTPOSMARA is matched exactly and case-sensitively by both mappers, so input
    // that spells it differently leaves this null.
    public String getMTPOSMARA() {
        return mtposmara;
    }

    public void setMTPOSMARA(String value) {
        this.mtposmara = value;
    }

    public String getTRAGR() {
        return tragr;
    }

    public void setTRAGR(String value) {
        this.tragr = value;
    }

    public String getEKWSL() {
        return ekwsl;
    }

    public void setEKWSL(String value) {
        this.ekwsl = value;
    }

    public String getTAXM1() {
        return taxm1;
    }

    public void setTAXM1(String value) {
        this.taxm1 = value;
    }

    public String getWERKS() {
        return werks;
    }

    public void setWERKS(String value) {
        this.werks = value;
    }

    public String getEKGRP() {
        return ekgrp;
    }

    public void setEKGRP(String value) {
        this.ekgrp = value;
    }

    public String getUSEQU() {
        return usequ;
    }

    public void setUSEQU(String value) {
        this.usequ = value;
    }

    public String getNFMAT() {
        return nfmat;
    }

    public void setNFMAT(String value) {
        this.nfmat = value;
    }

    // MATKLE, MATKLX and MATKL are distinct elements bound to distinct fields. Each getter returns
    // only its own value, with no fallback from one to another.
    public String getMATKLE() {
        return matkle;
    }

    public void setMATKLE(String value) {
        this.matkle = value;
    }

    public String getMATKLX() {
        return matklx;
    }

    public void setMATKLX(String value) {
        this.matklx = value;
    }

    public String getDEF1() {
        return def1;
    }

    public void setDEF1(String value) {
        this.def1 = value;
    }

    public String getDEF2() {
        return def2;
    }

    public void setDEF2(String value) {
        this.def2 = value;
    }

    public String getDEF5() {
        return def5;
    }

    public void setDEF5(String value) {
        this.def5 = value;
    }

    public String getNBOTEXT() {
        return nbotext;
    }

    public void setNBOTEXT(String value) {
        this.nbotext = value;
    }

    public String getNBOTEXT1() {
        return nbotext1;
    }

    public void setNBOTEXT1(String value) {
        this.nbotext1 = value;
    }

    public String getEXTWG() {
        return extwg;
    }

    public void setEXTWG(String value) {
        this.extwg = value;
    }

    public String getEWBEZ() {
        return ewbez;
    }

    public void setEWBEZ(String value) {
        this.ewbez = value;
    }

    public String getMATKL() {
        return matkl;
    }

    public void setMATKL(String value) {
        this.matkl = value;
    }

    public String getWGBEZ() {
        return wgbez;
    }

    // Like every setter here, this assigns without trimming or checks, so passing null clears the
    // value. Jackson may also call it while reading an item.
    public void setWGBEZ(String value) {
        this.wgbez = value;
    }

}
