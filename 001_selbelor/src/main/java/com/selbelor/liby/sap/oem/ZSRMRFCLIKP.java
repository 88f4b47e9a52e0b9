/*
 * Binds one delivery order line, with its header data repeated, from the ZSRM_RFC_LIKP structure.
 * JAXB fills the protected fields directly by their @XmlElement names in the propOrder sequence,
 * so the getter and setter pairs serve Java callers only. Dates and the time stay as text in the
 * formats the field comments give. LFIMG is the only decimal field.
 */
package com.selbelor.liby.sap.oem;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One line of an OEM delivery order from SAP (ZSRM_RFC_LIKP): the header fields repeat on every line.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_LIKP", propOrder = { "vbeln", "lfart", "vstel", "vtext", "kunnr", "name1", "kdgrp", "ktext", "zdcck", "ort01", "stras", "zshr", "telf1", "wbstk", "lfdat", "wadat", "posnr", "werks", "werksname", "lgort", "lgobe", "umwrk", "umwrkname", "umlgo", "umlgobe", "bsart", "vgbel", "vgpos", "matnr", "arktx", "lfimg", "vrkme", "aedat", "aezet" })
public class ZSRMRFCLIKP {

    /** 发货单号 */
    @XmlElement(name = "VBELN")
    protected String vbeln;

    /** 交货类型 */
    @XmlElement(name = "LFART")
    protected String lfart;

    /** 装运点 */
    @XmlElement(name = "VSTEL")
    protected String vstel;

    /** 装运点描述 */
    @XmlElement(name = "VTEXT")
    protected String vtext;

    /** 客户编码 */
    @XmlElement(name = "KUNNR")
    protected String kunnr;

    /** 客户名称 */
    @XmlElement(name = "NAME1")
    protected String name1;

    /** 客户类型 */
    @XmlElement(name = "KDGRP")
    protected String kdgrp;

    /** 客户类型描述 */
    @XmlElement(name = "KTEXT")
    protected String ktext;

    /** DC仓 */
    @XmlElement(name = "ZDCCK")
    protected String zdcck;

    /** 收货城市 */
    @XmlElement(name = "ORT01")
    protected String ort01;

    /** 收货地址 */
    @XmlElement(name = "STRAS")
    protected String stras;

    /** 收货人 */
    @XmlElement(name = "ZSHR")
    protected String zshr;

    /** 收货电话 */
    @XmlElement(name = "TELF1")
    protected String telf1;

    /** 发货过账状态 */
    @XmlElement(name = "WBSTK")
    protected String wbstk;

    /** 计划到货日期 yyyy-MM-dd */
    @XmlElement(name = "LFDAT")
    protected String lfdat;

    /** 计划发货日期 yyyy-MM-dd */
    @XmlElement(name = "WADAT")
    protected String wadat;

    /** 行号 */
    @XmlElement(name = "POSNR")
    protected String posnr;

    /** 发货工厂 */
    @XmlElement(name = "WERKS")
    protected String werks;

    /** 发货工厂名称 */
    @XmlElement(name = "WERKSNAME")
    protected String werksname;

    /** 发出库位 */
    @XmlElement(name = "LGORT")
    protected String lgort;

    /** 发出库位描述 */
    @XmlElement(name = "LGOBE")
    protected String lgobe;

    /** 接收工厂 */
    @XmlElement(name = "UMWRK")
    protected String umwrk;

    /** 接收工厂名称 */
    @XmlElement(name = "UMWRKNAME")
    protected String umwrkname;

    /** 接收库位 */
    @XmlElement(name = "UMLGO")
    protected String umlgo;

    /** 接收库位描述 */
    @XmlElement(name = "UMLGOBE")
    protected String umlgobe;

    /** 调拨订单类型 */
    @XmlElement(name = "BSART")
    protected String bsart;

    /** 调拨订单号 */
    @XmlElement(name = "VGBEL")
    protected String vgbel;

    /** 调拨订单行号 */
    @XmlElement(name = "VGPOS")
    protected String vgpos;

    /** 物料号 */
    @XmlElement(name = "MATNR")
    protected String matnr;

    /** 物料描述 */
    @XmlElement(name = "ARKTX")
    protected String arktx;

    /** 数量 */
    @XmlElement(name = "LFIMG")
    protected BigDecimal lfimg;

    /** 单位 */
    @XmlElement(name = "VRKME")
    protected String vrkme;

    /** 最后修改日期 yyyy-MM-dd */
    @XmlElement(name = "AEDAT")
    protected String aedat;

    /** 最后修改时间 HH:mm:ss */
    @XmlElement(name = "AEZET")
    protected String aezet;

    // Because header fields repeat on each line, lines of one order share VBELN, and POSNR tells
    // them apart. Grouping by VBELN rebuilds an order, while keying by VBELN alone would keep just
    // one line per order.
    public String getVBELN() {
        return vbeln;
    }

    // Setters assign the value as given, with no trimming or checks. JAXB bypasses them, so code
    // that builds rows for output must call them itself.
    public void setVBELN(String value) {
        this.vbeln = value;
    }

    public String getLFART() {
        return lfart;
    }

    public void setLFART(String value) {
        this.lfart = value;
    }

    public String getVSTEL() {
        return vstel;
    }

    public void setVSTEL(String value) {
        this.vstel = value;
    }

    public String getVTEXT() {
        return vtext;
    }

    public void setVTEXT(String value) {
        this.vtext = value;
    }

    public String getKUNNR() {
        return kunnr;
    }

    public void setKUNNR(String value) {
        this.kunnr = value;
    }

    public String getNAME1() {
        return name1;
    }

    public void setNAME1(String value) {
        this.name1 = value;
    }

    public String getKDGRP() {
        return kdgrp;
    }

    public void setKDGRP(String value) {
        this.kdgrp = value;
    }

    public String getKTEXT() {
        return ktext;
    }

    public void setKTEXT(String value) {
        this.ktext = value;
    }

    public String getZDCCK() {
        return zdcck;
    }

    public void setZDCCK(String value) {
        this.zdcck = value;
    }

    public String getORT01() {
        return ort01;
    }

    public void setORT01(String value) {
        this.ort01 = value;
    }

    public String getSTRAS() {
        return stras;
    }

    public void setSTRAS(String value) {
        this.stras = value;
    }

    public String getZSHR() {
        return zshr;
    }

    public void setZSHR(String value) {
        this.zshr = value;
    }

    // Returns the text exactly as stored; nothing here validates its content or format.
    public String getTELF1() {
        return telf1;
    }

    public void setTELF1(String value) {
        this.telf1 = value;
    }

    // The posting status is kept as a raw text code; nothing here maps or validates its values.
    public String getWBSTK() {
        return wbstk;
    }

    public void setWBSTK(String value) {
        this.wbstk = value;
    }

    // Text in yyyy-MM-dd form sorts lexically in date order, so plain string comparison works.
    // LocalDate.parse reads it directly and throws on a blank value.
    public String getLFDAT() {
        return lfdat;
    }

    public void setLFDAT(String value) {
        this.lfdat = value;
    }

    public String getWADAT() {
        return wadat;
    }

    public void setWADAT(String value) {
        this.wadat = value;
    }

    // POSNR is text, so line numbers compare as strings. They order numerically only if
    // zero-padded to one width, for example 000010 before 000020; unpadded, 20 sorts after 100.
    public String getPOSNR() {
        return posnr;
    }

    public void setPOSNR(String value) {
        this.posnr = value;
    }

    // WERKS with LGORT describes the sending side, and UMWRK with UMLGO the receiving side, as the
    // field comments state. The two pairs are stored independently.
    public String getWERKS() {
        return werks;
    }

    public void setWERKS(String value) {
        this.werks = value;
    }

    public String getWERKSNAME() {
        return werksname;
    }

    public void setWERKSNAME(String value) {
        this.werksname = value;
    }

    public String getLGORT() {
        return lgort;
    }

    public void setLGORT(String value) {
        this.lgort = value;
    }

    public String getLGOBE() {
        return lgobe;
    }

    public void setLGOBE(String value) {
        this.lgobe = value;
    }

    public String getUMWRK() {
        return umwrk;
    }

    public void setUMWRK(String value) {
        this.umwrk = value;
    }

    public String getUMWRKNAME() {
        return umwrkname;
    }

    public void setUMWRKNAME(String value) {
        this.umwrkname = value;
    }

    public String getUMLGO() {
        return umlgo;
    }

    public void setUMLGO(String value) {
        this.umlgo = value;
    }

    public String getUMLGOBE() {
        return umlgobe;
    }

    public void setUMLGOBE(String value) {
        this.umlgobe = value;
    }

    public String getBSART() {
        return bsart;
    }

    public void setBSART(String value) {
        this.bsart = value;
    }

    // VGBEL and VGPOS identify the transfer order line behind this delivery line, just as VBELN
    // and POSNR identify the delivery line itself.
    public String getVGBEL() {
        return vgbel;
    }

    public void setVGBEL(String value) {
        this.vgbel = value;
    }

    public String getVGPOS() {
        return vgpos;
    }

    public void setVGPOS(String value) {
        this.vgpos = value;
    }

    public String getMATNR() {
        return matnr;
    }

    public void setMATNR(String value) {
        this.matnr = value;
    }

    public String getARKTX() {
        return arktx;
    }

    public void setARKTX(String value) {
        this.arktx = value;
    }

    // The quantity keeps the scale found in the XML, so 5.000 and 5 differ under equals() although
    // compareTo() returns 0. A missing element gives null, not zero.
    public BigDecimal getLFIMG() {
        return lfimg;
    }

    public void setLFIMG(BigDecimal value) {
        this.lfimg = value;
    }

    public String getVRKME() {
        return vrkme;
    }

    public void setVRKME(String value) {
        this.vrkme = value;
    }

    public String getAEDAT() {
        return aedat;
    }

    public void setAEDAT(String value) {
        this.aedat = value;
    }

    // Date and time arrive in separate fields. Joining them as aedat + "T" + aezet gives text that
    // LocalDateTime.parse accepts when both are in the stated formats.
    public String getAEZET() {
        return aezet;
    }

    // No format check is done here, so a value not in HH:mm:ss is stored as is and fails only
    // where it is later parsed.
    public void setAEZET(String value) {
        this.aezet = value;
    }
}
