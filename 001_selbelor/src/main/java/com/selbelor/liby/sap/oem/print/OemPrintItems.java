/*
 * Holds one line of the printed document's item list: material identifiers, text, and delivered
 * quantities split into actual, free and bundled portions in two units. It also holds price and
 * amount, storage location, batch, and per-line volume and weight. It is a passive bean with no
 * logic; setters store values and getters return them unchanged. Quantities and measures are boxed
 * Doubles and may be null, while price and amount are kept as Strings.
 */
package com.selbelor.liby.sap.oem.print;

import java.io.Serializable;

/**
 * Serializable so items can be carried inside OemPrintData's item list.
 */
public class OemPrintItems implements Serializable {

    // 发货单号/参考单据号
    private String matnr;
    // 行项目类型
    private String type;
    // 交货单号
    private String vbeln;
    //  物料旧称/存货编码
    private String bismt;
    // 物料说明/存货名称、规格型号
    private String arktx;
    // 基本单位交货数量/数量
    // 基本单位交货数量-实交
    private Double lfimg1;
    // 销售单位中交货数量/客户单位数量
    // 销售单位中交货数量-实交
    private Double lfimg2;
    // 基本单位交货数量-赠送
    private Double lfimg1Z;
    // 销售单位中交货数量-赠送
    private Double lfimg2Z;
    // 基本单位交货数量-配赠
    private Double lfimg1W;
    // 销售单位中交货数量-配赠
    private Double lfimg2W;
    // 基本单位
    private String meinsw;
    // 重复交货单位
    private String meins;
    /**
     * Kept as a String, so any leading zeros are preserved.
     */
    private String ean11;
    // 单价
    private String kbetr;
    // 金额
    private String netwr;
    // 货币
    private String waerk;
    // 销售单位
    private String vrkme;
    // 仓库地点
    private String lgort;
    // 批号/批次
    private String charg;
    /**
     * A free-text line with no length or format check.
     */
    private String tdline;
    // 工厂的物料号
    private String kdmat;
    // 项目
    private String posnr;
    // 参考单据
    private String vgbel;
    /**
     * Per-line volume and weight are Doubles with no unit; voleh and gewei hold the units to read
     * them with.
     */
    private Double volum;
    private String voleh;
    private Double brgew;
    private String gewei;
    // 参考单据
    private String bstkd;
    // 备注
    private String rmark;

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVbeln() {
        return vbeln;
    }

    public void setVbeln(String vbeln) {
        this.vbeln = vbeln;
    }

    public String getBismt() {
        return bismt;
    }

    public void setBismt(String bismt) {
        this.bismt = bismt;
    }

    public String getArktx() {
        return arktx;
    }

    public void setArktx(String arktx) {
        this.arktx = arktx;
    }

    /**
     * Null when unset; unboxing it into a double without a check throws NullPointerException.
     */
    public Double getLfimg1() {
        return lfimg1;
    }

    /**
     * Six quantity fields split one delivery line. Per the field comments, the forms without a
     * suffix hold the actual quantity, Z and W hold the two giveaway kinds, and 1 versus 2 marks
     * base versus sales unit. Nothing here sums them, so the caller keeps any total.
     */
    public void setLfimg1(Double lfimg1) {
        this.lfimg1 = lfimg1;
    }

    public Double getLfimg2() {
        return lfimg2;
    }

    public void setLfimg2(Double lfimg2) {
        this.lfimg2 = lfimg2;
    }

    public Double getLfimg1Z() {
        return lfimg1Z;
    }

    public void setLfimg1Z(Double lfimg1Z) {
        this.lfimg1Z = lfimg1Z;
    }

    public Double getLfimg2Z() {
        return lfimg2Z;
    }

    public void setLfimg2Z(Double lfimg2Z) {
        this.lfimg2Z = lfimg2Z;
    }

    public Double getLfimg1W() {
        return lfimg1W;
    }

    public void setLfimg1W(Double lfimg1W) {
        this.lfimg1W = lfimg1W;
    }

    public Double getLfimg2W() {
        return lfimg2W;
    }

    public void setLfimg2W(Double lfimg2W) {
        this.lfimg2W = lfimg2W;
    }

    public String getMeinsw() {
        return meinsw;
    }

    /**
     * meinsw and meins are separate unit fields; neither is derived from the other or from vrkme.
     */
    public void setMeinsw(String meinsw) {
        this.meinsw = meinsw;
    }

    public String getMeins() {
        return meins;
    }

    public void setMeins(String meins) {
        this.meins = meins;
    }

    public String getEan11() {
        return ean11;
    }

    public void setEan11(String ean11) {
        this.ean11 = ean11;
    }

    public String getKbetr() {
        return kbetr;
    }

    /**
     * Price and amount are Strings, so no arithmetic is done here. The caller must parse them
     * before checking, for example, that the amount equals price times quantity.
     */
    public void setKbetr(String kbetr) {
        this.kbetr = kbetr;
    }

    public String getNetwr() {
        return netwr;
    }

    public void setNetwr(String netwr) {
        this.netwr = netwr;
    }

    public String getWaerk() {
        return waerk;
    }

    /**
     * The currency code that applies to kbetr and netwr; the class does not link them.
     */
    public void setWaerk(String waerk) {
        this.waerk = waerk;
    }

    public String getVrkme() {
        return vrkme;
    }

    public void setVrkme(String vrkme) {
        this.vrkme = vrkme;
    }

    public String getLgort() {
        return lgort;
    }

    public void setLgort(String lgort) {
        this.lgort = lgort;
    }

    public String getCharg() {
        return charg;
    }

    public void setCharg(String charg) {
        this.charg = charg;
    }

    public String getTdline() {
        return tdline;
    }

    public void setTdline(String tdline) {
        this.tdline = tdline;
    }

    public String getKdmat() {
        return kdmat;
    }

    public void setKdmat(String kdmat) {
        this.kdmat = kdmat;
    }

    public String getPosnr() {
        return posnr;
    }

    /**
     * The item number is stored as text. Sorting it as a String puts 100 before 20, so pad or
     * parse it before ordering.
     */
    public void setPosnr(String posnr) {
        this.posnr = posnr;
    }

    public String getVgbel() {
        return vgbel;
    }

    /**
     * vgbel and bstkd are both reference fields per their comments, and they are set
     * independently.
     */
    public void setVgbel(String vgbel) {
        this.vgbel = vgbel;
    }

    public Double getVolum() {
        return volum;
    }

    public void setVolum(Double volum) {
        this.volum = volum;
    }

    public String getVoleh() {
        return voleh;
    }

    public void setVoleh(String voleh) {
        this.voleh = voleh;
    }

    public Double getBrgew() {
        return brgew;
    }

    public void setBrgew(Double brgew) {
        this.brgew = brgew;
    }

    public String getGewei() {
        return gewei;
    }

    public void setGewei(String gewei) {
        this.gewei = gewei;
    }

    public String getBstkd() {
        return bstkd;
    }

    public void setBstkd(String bstkd) {
        this.bstkd = bstkd;
    }

    public String getRmark() {
        return rmark;
    }

    public void setRmark(String rmark) {
        this.rmark = rmark;
    }
}
