/*
 * One employee record from the tbasis list of an hcm reply. Gson fills it by field name, so each
 * field must match a JSON key exactly. Every value, dates included, stays a raw String with no
 * parsing or validation. synchronizeHcmUser copies four of these fields into a User and does not
 * read the rest.
 */
package com.selbelor.liby.entity;

/**
 * @Title: Tbasi hcm接口实体
 * @Description: Tbasi
 */
public class Tbasi {
	
	//工号
	private String pernr;
	//员工姓名
	private String sname;
	//出生日期
	private String gbdat;
	//性别
	private String gesch;
	//公司
	private String werks;
	//组织
	private String orgeh;
	//一级车间
	private String zzcj0;
	//车间代码
	private String zzcjp;
	//岗位
	private String stell;
	//岗位代码
	private String stellp;
	//职务级别
	private String zwjb;
	//手机号
	private String mobile;
	//证件类型
	private String ictyp;
	//证件编号
	private String icnum;
	//员工状态
	private String stat2;
	//计划分组
	private String plans;
	//职务描述
	private String zwshort;
	//员工组
	private String persk;
	//生效账户日期
	private String begda;

    private String rsfwtext;

    /**
     * synchronizeHcmUser copies this into the User work number, and that User is what
     * findUserIsExist receives when it decides between update and insert.
     */
    public String getPernr() {
        return pernr;
    }

    public void setPernr(String pernr) {
        this.pernr = pernr;
    }

    /**
     * Copied into the User nickname during synchronization.
     */
    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    /**
     * Kept as the raw string from the reply; nothing here parses the value or checks its format.
     */
    public String getGbdat() {
        return gbdat;
    }

    public void setGbdat(String gbdat) {
        this.gbdat = gbdat;
    }

    /**
     * Passed through as the User gender without conversion, so the value is stored as the hcm
     * reply sent it.
     */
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

    /**
     * Becomes the User mobile phone; a null here stays null on the User.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    /**
     * Not copied to the User; new users get their create and update times from the local clock
     * instead.
     */
    public String getBegda() {
        return begda;
    }

    public void setBegda(String begda) {
        this.begda = begda;
    }
}
