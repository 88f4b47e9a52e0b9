/*
 * Holds one purchase order line read from JSON whose keys are upper-case codes such as EBELN or
 * MATNR. Jackson maps each key to a private field through @JsonProperty and reads the amount and
 * quantity fields as BigDecimal. The EINDT delivery date goes through CustomDateTimeDeserializer
 * instead of Jackson's default date handling. The class has no logic: the getters and setters only
 * read and replace the fields.
 */
package com.selbelor.liby.entity;

import com.selbelor.base.utils.json.CustomDateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Each getter and setter pair shares its implicit property name with the annotated field, so
 * Jackson applies the upper-case key to both reading and writing. Serializing an item therefore
 * yields BANFN, not banfn. A key missing from the input leaves its field null, so callers should
 * check a value before using it.
 */
public class SapOrderLineItem {

    /**申请和采购凭证编号*/
    @JsonProperty("BANFN")
    private String banfn;

    /**申请的项目号*/
    @JsonProperty("BNFPO")
    private String bnfpo;

    /**采购凭证编号*/
    @JsonProperty("EBELN")
    private String ebeln;

    /**采购凭证项目号*/
    @JsonProperty("EBELP")
    private String ebelp;

    /**项目交货日期*/
    @JsonProperty("EINDT")
    @JsonDeserialize(using = CustomDateTimeDeserializer.class)
    private Date eindt;

    /**已完成交货的标识*/
    @JsonProperty("ELIKZ")
    private String elikz;

    /**发票工作指示器*/
    @JsonProperty("FABKZ")
    private String fabkz;

    /**本位币中的条件金额*/
    @JsonProperty("KAWRT")
    private BigDecimal kawrt;

    /**条件金额或百分比*/
    @JsonProperty("KBETR")
    private BigDecimal kbetr;

    /**合同号*/
    @JsonProperty("KONNR")
    private String konnr;

    /**所包含采购凭证的项目号*/
    @JsonProperty("KTPNR")
    private String ktpnr;

    /**库存地点名称*/
    @JsonProperty("LGOBE")
    private String lgobe;

    /**供货的存储地点*/
    @JsonProperty("LGORT")
    private String lgort;

    /**删除标识*/
    @JsonProperty("LOEKZ")
    private String loekz;

    /**物料号*/
    @JsonProperty("MATNR")
    private String matnr;

    /**基本计量单位*/
    @JsonProperty("MEINS")
    private String meins;

    /**采购订单数量*/
    @JsonProperty("MENGE")
    private BigDecimal menge;

    /**物料主记录的税率代码*/
    @JsonProperty("MWSKZ")
    private String mwskz;

    /**组织名称1*/
    @JsonProperty("NAME1")
    private String name1;

    /**净价*/
    @JsonProperty("NETPR")
    private BigDecimal netpr;

    /**凭证货币的净订单价值*/
    @JsonProperty("NETWR")
    private BigDecimal netwr;

    /**价格单位*/
    @JsonProperty("PEINH")
    private String peinh;

    /**采购凭证的项目类别*/
    @JsonProperty("PSTYP")
    private String pstyp;

    /**退货项目标识*/
    @JsonProperty("RETPO")
    private String retpo;

    /**采购凭证的订单价格浮动*/
    @JsonProperty("SCHPR")
    private String schpr;

    /**物料进口组织名称*/
    @JsonProperty("STKTX")
    private String stktx;

    /**门牌号码和街道*/
    @JsonProperty("STREET")
    private String street;

    /**结算详细文本项目表*/
    @JsonProperty("TEXT1")
    private String text1;

    /**短文本*/
    @JsonProperty("TXZ01")
    private String txz01;

    /**供货工厂*/
    @JsonProperty("WERKS")
    private String werks;
    
    /**不用返回ERP的标识*/
    @JsonProperty("REPOS")
    private String repos;
    
    /**行项目明细的文本信息*/
    @JsonProperty("ITEM_TEXT")
    private String itemText;

	public String getBanfn() {
		return banfn;
	}

	public void setBanfn(String banfn) {
		this.banfn = banfn;
	}

	public String getBnfpo() {
		return bnfpo;
	}

	public void setBnfpo(String bnfpo) {
		this.bnfpo = bnfpo;
	}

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
	 * The getter returns the same mutable Date instance the item holds, so changing it through
	 * that reference changes this line's delivery date. A Date passed to the setter is stored as
	 * given and skips CustomDateTimeDeserializer, which only acts while Jackson reads JSON.
	 */
	public Date getEindt() {
		return eindt;
	}

	public void setEindt(Date eindt) {
		this.eindt = eindt;
	}

	/**
	 * The completion flag is stored as a String rather than a boolean, as are the deletion, return
	 * and REPOS flags. Code testing any of them must compare text and treat null as a separate
	 * case.
	 */
	public String getElikz() {
		return elikz;
	}

	public void setElikz(String elikz) {
		this.elikz = elikz;
	}

	public String getFabkz() {
		return fabkz;
	}

	public void setFabkz(String fabkz) {
		this.fabkz = fabkz;
	}

	/**
	 * KAWRT and the other money and quantity fields use BigDecimal, which keeps the scale of the
	 * incoming number. Compare them with compareTo: equals also checks scale, so it treats 1.0 and
	 * 1.00 as different.
	 */
	public BigDecimal getKawrt() {
		return kawrt;
	}

	public void setKawrt(BigDecimal kawrt) {
		this.kawrt = kawrt;
	}

	public BigDecimal getKbetr() {
		return kbetr;
	}

	public void setKbetr(BigDecimal kbetr) {
		this.kbetr = kbetr;
	}

	public String getKonnr() {
		return konnr;
	}

	public void setKonnr(String konnr) {
		this.konnr = konnr;
	}

	public String getKtpnr() {
		return ktpnr;
	}

	public void setKtpnr(String ktpnr) {
		this.ktpnr = ktpnr;
	}

	public String getLgobe() {
		return lgobe;
	}

	public void setLgobe(String lgobe) {
		this.lgobe = lgobe;
	}

	public String getLgort() {
		return lgort;
	}

	public void setLgort(String lgort) {
		this.lgort = lgort;
	}

	public String getLoekz() {
		return loekz;
	}

	public void setLoekz(String loekz) {
		this.loekz = loekz;
	}

	public String getMatnr() {
		return matnr;
	}

	public void setMatnr(String matnr) {
		this.matnr = matnr;
	}

	public String getMeins() {
		return meins;
	}

	public void setMeins(String meins) {
		this.meins = meins;
	}

	public BigDecimal getMenge() {
		return menge;
	}

	public void setMenge(BigDecimal menge) {
		this.menge = menge;
	}

	public String getMwskz() {
		return mwskz;
	}

	public void setMwskz(String mwskz) {
		this.mwskz = mwskz;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public BigDecimal getNetpr() {
		return netpr;
	}

	public void setNetpr(BigDecimal netpr) {
		this.netpr = netpr;
	}

	public BigDecimal getNetwr() {
		return netwr;
	}

	public void setNetwr(BigDecimal netwr) {
		this.netwr = netwr;
	}

	/**
	 * PEINH is kept as text although NETPR is a BigDecimal, so a per-unit price calculation must
	 * first parse this value. Building a BigDecimal from it throws on null or non-numeric text.
	 */
	public String getPeinh() {
		return peinh;
	}

	public void setPeinh(String peinh) {
		this.peinh = peinh;
	}

	public String getPstyp() {
		return pstyp;
	}

	public void setPstyp(String pstyp) {
		this.pstyp = pstyp;
	}

	public String getRetpo() {
		return retpo;
	}

	public void setRetpo(String retpo) {
		this.retpo = retpo;
	}

	public String getSchpr() {
		return schpr;
	}

	public void setSchpr(String schpr) {
		this.schpr = schpr;
	}

	public String getStktx() {
		return stktx;
	}

	public void setStktx(String stktx) {
		this.stktx = stktx;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getText1() {
		return text1;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public String getTxz01() {
		return txz01;
	}

	public void setTxz01(String txz01) {
		this.txz01 = txz01;
	}

	public String getWerks() {
		return werks;
	}

	public void setWerks(String werks) {
		this.werks = werks;
	}
	
    public String getRepos() {
		return repos;
	}

	public void setRepos(String repos) {
		this.repos = repos;
	}

	/**
	 * ITEM_TEXT and TEXT1 are separate keys, each filled only from its own JSON key; nothing here
	 * copies or merges one into the other.
	 */
	public String getItemText() {
		return itemText;
	}

	public void setItemText(String itemText) {
		this.itemText = itemText;
	}
	
}
