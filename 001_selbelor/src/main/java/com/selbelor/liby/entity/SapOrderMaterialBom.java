/*
 * Holds one BOM component of a purchase order line as Jackson reads it from SAP's JSON, with
 * @JsonProperty mapping each SAP field name onto a Java field. The requirement date is parsed by
 * CustomDateTimeDeserializer and the quantity is a BigDecimal. SapOrder keeps these components in
 * a flat list, so EBELN and EBELP are what tie each one to its line.
 */
package com.selbelor.liby.entity;

import com.selbelor.base.utils.json.CustomDateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A BOM component of a purchase order line as SAP sends it (JSON, SAP field names).
 */
public class SapOrderMaterialBom {

    /**采购凭证编号*/
    @JsonProperty("EBELN")
    private String ebeln;

    /**采购凭证项目号*/
    @JsonProperty("EBELP")
    private String ebelp;

    /**预留号*/
    @JsonProperty("RSNUM")
    private String rsnum;

    /**预留项目号*/
    @JsonProperty("RSPOS")
    private String rspos;

    /**物料编号*/
    @JsonProperty("MATNR")
    private String matnr;

    /**物料描述*/
    @JsonProperty("MAKTX")
    private String maktx;

    /**单位*/
    @JsonProperty("MEINS")
    private String meins;

    /**虚拟件标识*/
    @JsonProperty("DUMPS")
    private String dumps;

    /**需求日期*/
    @JsonProperty("BDTER")
    @JsonDeserialize(using = CustomDateTimeDeserializer.class)
    private Date bdter;

    /**需求数量*/
    @JsonProperty("BDMNG")
    private BigDecimal bdmng;

    /**
     * Together with ebelp, this names the order line the component belongs to; without both, a
     * component cannot be placed under its line.
     */
    public String getEbeln() {
        return ebeln;
    }

    public void setEbeln(String ebeln) {
        this.ebeln = ebeln;
    }

    public String getEbelp() {
        return ebelp;
    }

    public void setEbelp(String ebelp) {
        this.ebelp = ebelp;
    }

    /**
     * The reservation number and its item number are two separate strings, and nothing here checks
     * that they are set together.
     */
    public String getRsnum() {
        return rsnum;
    }

    public void setRsnum(String rsnum) {
        this.rsnum = rsnum;
    }

    public String getRspos() {
        return rspos;
    }

    public void setRspos(String rspos) {
        this.rspos = rspos;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getMaktx() {
        return maktx;
    }

    public void setMaktx(String maktx) {
        this.maktx = maktx;
    }

    public String getMeins() {
        return meins;
    }

    public void setMeins(String meins) {
        this.meins = meins;
    }

    /**
     * The virtual-part marker is kept as the text SAP sends rather than converted to a boolean, so
     * a caller compares string values.
     */
    public String getDumps() {
        return dumps;
    }

    public void setDumps(String dumps) {
        this.dumps = dumps;
    }

    /**
     * Parsed by CustomDateTimeDeserializer; if BDTER is missing from the JSON, this stays null.
     */
    public Date getBdter() {
        return bdter;
    }

    public void setBdter(Date bdter) {
        this.bdter = bdter;
    }

    /**
     * A BigDecimal, so a quantity such as 0.125 keeps all its decimal places.
     */
    public BigDecimal getBdmng() {
        return bdmng;
    }

    public void setBdmng(BigDecimal bdmng) {
        this.bdmng = bdmng;
    }
}
