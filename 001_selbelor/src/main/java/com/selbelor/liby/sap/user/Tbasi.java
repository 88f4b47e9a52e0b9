/*
 * Flat bean for one person record. It has a getter and setter per field, and every value is a
 * String, including dates, gender and ID numbers, so nothing here parses or checks the data.
 * Instances travel in the list held by Eiptablesparameter, which EipData wraps.
 */
package com.selbelor.liby.sap.user;

public class Tbasi {
	private String pernr;//人员编号
	private String sname;//姓名
	/**
	 * Dates such as this one, rzrq and begda are kept as raw strings, so whatever format the
	 * source sends passes through unchanged and callers must parse it themselves.
	 */
	private String gbdat;//出生日期
	private String gesch;//性别
	private String werks;//工作地点
	private String orgeh;//劳动合同所属公司ID
	private String rsfwtext;//劳动合同所属公司描述
	private String zzcj0; //岗位编码
	private String zzcjp;//岗位描述
	private String stell;//职能编码
	private String stellp;//职能描述
	private String zwjb;//职级（专用字段）
	private String mobile;//手机号码
	private String rzrq;//入职日期
	private String ictyp;//证件类型
	/**
	 * Stored with its type from ictyp; neither value is checked or normalised here, so a blank or
	 * mismatched pair is kept as given.
	 */
	private String icnum; //证件号码
	private String stat2;//在职状态
	private String plans; //岗位编码（作废）
	private String zwshort;//序列
	private String persk;//雇员组
	
	private String begda;//入职开始日期

	/**
	 * The accessors below read and replace fields directly, with no copying, trimming or null
	 * handling, so a null from the source stays null.
	 */
	public String getPernr() {
		return pernr;
	}

	public void setPernr(String pernr) {
		this.pernr = pernr;
	}

	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	public String getGbdat() {
		return gbdat;
	}

	public void setGbdat(String gbdat) {
		this.gbdat = gbdat;
	}

	public String getGesch() {
		return gesch;
	}

	public void setGesch(String gesch) {
		this.gesch = gesch;
	}

	public String getWerks() {
		return werks;
	}

	public void setWerks(String werks) {
		this.werks = werks;
	}

	public String getOrgeh() {
		return orgeh;
	}

	public void setOrgeh(String orgeh) {
		this.orgeh = orgeh;
	}

	public String getRsfwtext() {
		return rsfwtext;
	}

	public void setRsfwtext(String rsfwtext) {
		this.rsfwtext = rsfwtext;
	}

	public String getZzcj0() {
		return zzcj0;
	}

	public void setZzcj0(String zzcj0) {
		this.zzcj0 = zzcj0;
	}

	public String getZzcjp() {
		return zzcjp;
	}

	public void setZzcjp(String zzcjp) {
		this.zzcjp = zzcjp;
	}

	public String getStell() {
		return stell;
	}

	public void setStell(String stell) {
		this.stell = stell;
	}

	public String getStellp() {
		return stellp;
	}

	public void setStellp(String stellp) {
		this.stellp = stellp;
	}

	public String getZwjb() {
		return zwjb;
	}

	public void setZwjb(String zwjb) {
		this.zwjb = zwjb;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRzrq() {
		return rzrq;
	}

	public void setRzrq(String rzrq) {
		this.rzrq = rzrq;
	}

	public String getIctyp() {
		return ictyp;
	}

	public void setIctyp(String ictyp) {
		this.ictyp = ictyp;
	}

	public String getIcnum() {
		return icnum;
	}

	public void setIcnum(String icnum) {
		this.icnum = icnum;
	}

	public String getStat2() {
		return stat2;
	}

	public void setStat2(String stat2) {
		this.stat2 = stat2;
	}

	public String getPlans() {
		return plans;
	}

	public void setPlans(String plans) {
		this.plans = plans;
	}

	public String getZwshort() {
		return zwshort;
	}

	public void setZwshort(String zwshort) {
		this.zwshort = zwshort;
	}

	public String getPersk() {
		return persk;
	}

	public void setPersk(String persk) {
		this.persk = persk;
	}

	public String getBegda() {
		return begda;
	}

	public void setBegda(String begda) {
		this.begda = begda;
	}
	
}
