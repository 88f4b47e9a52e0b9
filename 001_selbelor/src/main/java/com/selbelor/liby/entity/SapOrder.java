/*
 * Holds one purchase order that Jackson reads from SAP's JSON, with @JsonProperty mapping each SAP
 * field name onto a Java field behind plain getters and setters. The document date goes through
 * CustomDateTimeDeserializer instead of Jackson's default date handling, and the exchange rate is
 * a BigDecimal so its decimal digits are kept exactly. Line items and BOM components arrive as two
 * separate lists, and each component points back to its order and line through its own EBELN and
 * EBELP values.
 */
package com.selbelor.liby.entity;

import com.selbelor.base.utils.json.CustomDateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A purchase order as SAP sends it (JSON, SAP field names); LINE_ITEMS and MATERIAL_BOMS hold its lines and BOM components.
 */
public class SapOrder {

    /**供应商编号*/
    @JsonProperty("LIFNR")
    private String lifnr;

    /**供应商名称*/
    @JsonProperty("NAME1")
    private String name1;

    /**采购员工号*/
    @JsonProperty("ZZXDR")
    private String zzxdr;

    /**采购凭证编号*/
    @JsonProperty("EBELN")
    private String ebeln;

    /**订单类型*/
    @JsonProperty("BSART")
    private String bsart;

    /**凭证日期*/
    @JsonProperty("BEDAT")
    @JsonDeserialize(using = CustomDateTimeDeserializer.class)
    private Date bedat;

    /**采购组*/
    @JsonProperty("EKGRP")
    private String ekgrp;

    /**采购组织*/
    @JsonProperty("EKORG")
    private String ekorg;

    /**联系人*/
    @JsonProperty("LXRMC")
    private String lxrmc;

    /**电话*/
    @JsonProperty("TEL_NUMBER")
    private String telNumber;

    /**传真*/
    @JsonProperty("FAX_EXTENS")
    private String faxExtens;

    /**付款条件*/
    @JsonProperty("ZTERM")
    private String zterm;

    /**付款条件描述*/
    @JsonProperty("TEXT1")
    private String text1;

    /**抬头文本*/
    @JsonProperty("HEAD_TEXT")
    private String headText;

    /**货币*/
    @JsonProperty("WAERS")
    private String waers;

    /**汇率*/
    @JsonProperty("WKURS")
    private BigDecimal wkurs;

    /**国际贸易条件*/
    @JsonProperty("INCO1")
    private String inco1;

    /**国际贸易条件描述*/
    @JsonProperty("BEZEI")
    private String bezei;

    /**审批状态*/
    @JsonProperty("FRGZU")
    private String frgzu;

    /**明细行*/
    @JsonProperty("LINE_ITEMS")
    private List<SapOrderLineItem> lineItems;

    /**BOM组件*/
    @JsonProperty("MATERIAL_BOMS")
    private List<SapOrderMaterialBom> materialBoms;

    /**
     * The supplier number is kept as a String, the same type as the name and buyer number that
     * follow.
     */
    public String getLifnr() {
        return lifnr;
    }

    public void setLifnr(String lifnr) {
        this.lifnr = lifnr;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getZzxdr() {
        return zzxdr;
    }

    public void setZzxdr(String zzxdr) {
        this.zzxdr = zzxdr;
    }

    /**
     * SapOrderMaterialBom entries carry an EBELN of their own, which can be compared with this
     * value to find the components of this order.
     */
    public String getEbeln() {
        return ebeln;
    }

    public void setEbeln(String ebeln) {
        this.ebeln = ebeln;
    }

    public String getBsart() {
        return bsart;
    }

    public void setBsart(String bsart) {
        this.bsart = bsart;
    }

    /**
     * Parsed by CustomDateTimeDeserializer, which decides the accepted text format; if the JSON
     * has no BEDAT key, this stays null.
     */
    public Date getBedat() {
        return bedat;
    }

    public void setBedat(Date bedat) {
        this.bedat = bedat;
    }

    public String getEkgrp() {
        return ekgrp;
    }

    public void setEkgrp(String ekgrp) {
        this.ekgrp = ekgrp;
    }

    public String getEkorg() {
        return ekorg;
    }

    public void setEkorg(String ekorg) {
        this.ekorg = ekorg;
    }

    public String getLxrmc() {
        return lxrmc;
    }

    public void setLxrmc(String lxrmc) {
        this.lxrmc = lxrmc;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getFaxExtens() {
        return faxExtens;
    }

    public void setFaxExtens(String faxExtens) {
        this.faxExtens = faxExtens;
    }

    public String getZterm() {
        return zterm;
    }

    public void setZterm(String zterm) {
        this.zterm = zterm;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getHeadText() {
        return headText;
    }

    public void setHeadText(String headText) {
        this.headText = headText;
    }

    public String getWaers() {
        return waers;
    }

    public void setWaers(String waers) {
        this.waers = waers;
    }

    /**
     * Held as a BigDecimal, so a rate such as 6.8753 is kept exactly rather than rounded by binary
     * floating point.
     */
    public BigDecimal getWkurs() {
        return wkurs;
    }

    public void setWkurs(BigDecimal wkurs) {
        this.wkurs = wkurs;
    }

    public String getInco1() {
        return inco1;
    }

    public void setInco1(String inco1) {
        this.inco1 = inco1;
    }

    public String getBezei() {
        return bezei;
    }

    public void setBezei(String bezei) {
        this.bezei = bezei;
    }

    /**
     * The approval state text from SAP, kept unparsed; nothing in this class interprets its value.
     */
    public String getFrgzu() {
        return frgzu;
    }

    public void setFrgzu(String frgzu) {
        this.frgzu = frgzu;
    }

    /**
     * Null when the JSON has no LINE_ITEMS key, so a caller looping over it must check for null
     * first; an empty JSON array gives an empty list.
     */
    public List<SapOrderLineItem> getLineItems() {
        return lineItems;
    }

    public void setLineItems(List<SapOrderLineItem> lineItems) {
        this.lineItems = lineItems;
    }

    /**
     * The components sit in one flat list at order level rather than under each line, so a caller
     * groups them by each entry's EBELP; this is null when MATERIAL_BOMS is absent.
     */
    public List<SapOrderMaterialBom> getMaterialBoms() {
        return materialBoms;
    }

    public void setMaterialBoms(List<SapOrderMaterialBom> materialBoms) {
        this.materialBoms = materialBoms;
    }
}
