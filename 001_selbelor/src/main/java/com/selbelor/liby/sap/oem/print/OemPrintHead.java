/*
 * Holds one header record for the printed document. Going by the field comments, it covers
 * shipment and reference numbers, shipper and receiver, sales organization, demanding plant,
 * carrier with vehicle and driver, weight and volume, and creation and print dates. It is a
 * passive bean: each setter stores its argument as given and each getter returns it, with no
 * checks, trimming or conversion. All fields are String except the two Double measures, and any
 * field that was never set reads back as null.
 */
package com.selbelor.liby.sap.oem.print;

import java.io.Serializable;

/**
 * Implements Serializable so header records can travel inside OemPrintData; every field is a
 * String or a Double, and both are serializable.
 */
public class OemPrintHead implements Serializable {

    // 单据类型
    private String lifex;
    // 发货单号
    private String vbeln;
    // 客户编码
    private String kunnr;
    // 销售组织名称
    private String vkorgh;
    // 销售员
    private String vknam;
    // 工厂代码
    private String werks;
    // 工厂代码名称
    private String kunnrname;
    // 收货方用户编码
    private String kunnrs;
    // 收货方名称
    private String kunnrsname;
    // 参考单号
    private String bstkd;
    // 备注
    private String memo;
    // 发货单地址
    private String address;
    // 发货单电话
    private String tel;
    // 联系人
    private String contact;
    // 运输供应商编码
    private String lifnr;
    // 运输供应商名称
    private String lifnrname;
    // 车牌号
    private String carno;
    // 司机
    private String drvnam;
    // 身份证号
    private String drvid;
    // 电话
    private String drvtel;
    // 备注
    private String lifmemo;
    // 总毛重0.00
    private Double btgew;
    // 重量单位
    private String gewei;
    // 体积
    private Double volum;
    // 体积单位
    private String voleh;
    // 运输方式/运输类型
    private String vsart;
    // 基本单位
    private String meins;
    // 运输说明
    private String vtext;
    // 出货条件
    private String bezei;
    // 装运点/收货点
    private String vstel;
    // 发货类型
    private String lfart;
    // 销售组织编码
    private String vkorg;
    // 内销（其余客户）,出口（俄罗斯）,出口（非俄罗斯）
    private String vtextv;
    // 销售组织地址
    private String addressv;
    // 销售组织邮编
    private String postcodev;
    // 销售组织电话
    private String telnumberv;
    // 合同编号
    private String vgbel;
    // 需求工厂代码
    private String kvkorg;
    // 需求工厂名称（公司主体）
    private String kvtext;
    // 需求工厂地址
    private String kaddress;
    // 需求工厂电话
    private String ktel;
    // 需求工厂邮编
    private String kpostcode;
    // 创建日期
    private String erdat;
    // 创建时间
    private String erzet;
    // 打印日期
    private String erdatt;


    /**
     * Returns the raw value. An unset field is null, not an empty string, so formatting code must
     * check for null.
     */
    public String getLifex() {
        return lifex;
    }

    public void setLifex(String lifex) {
        this.lifex = lifex;
    }

    public String getVbeln() {
        return vbeln;
    }

    public void setVbeln(String vbeln) {
        this.vbeln = vbeln;
    }

    public String getKunnr() {
        return kunnr;
    }

    /**
     * The customer code and the receiver code in kunnrs are separate fields; setting one never
     * fills the other.
     */
    public void setKunnr(String kunnr) {
        this.kunnr = kunnr;
    }

    public String getVkorgh() {
        return vkorgh;
    }

    public void setVkorgh(String vkorgh) {
        this.vkorgh = vkorgh;
    }

    public String getVknam() {
        return vknam;
    }

    public void setVknam(String vknam) {
        this.vknam = vknam;
    }

    public String getWerks() {
        return werks;
    }

    public void setWerks(String werks) {
        this.werks = werks;
    }

    public String getKunnrname() {
        return kunnrname;
    }

    /**
     * kunnrname is independent of kunnr and werks. Nothing here looks up a name from a code, so
     * the caller must set both.
     */
    public void setKunnrname(String kunnrname) {
        this.kunnrname = kunnrname;
    }

    public String getKunnrs() {
        return kunnrs;
    }

    public void setKunnrs(String kunnrs) {
        this.kunnrs = kunnrs;
    }

    public String getKunnrsname() {
        return kunnrsname;
    }

    public void setKunnrsname(String kunnrsname) {
        this.kunnrsname = kunnrsname;
    }

    public String getBstkd() {
        return bstkd;
    }

    public void setBstkd(String bstkd) {
        this.bstkd = bstkd;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * memo and lifmemo are two separate remark fields, and neither is derived from the other.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    /**
     * tel, drvtel, telnumberv and ktel each hold a phone number for a different party as free
     * text, with no format check.
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getLifnr() {
        return lifnr;
    }

    /**
     * The carrier code and lifnrname are set separately, so they can disagree if only one is
     * updated.
     */
    public void setLifnr(String lifnr) {
        this.lifnr = lifnr;
    }

    public String getLifnrname() {
        return lifnrname;
    }

    public void setLifnrname(String lifnrname) {
        this.lifnrname = lifnrname;
    }

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getDrvnam() {
        return drvnam;
    }

    public void setDrvnam(String drvnam) {
        this.drvnam = drvnam;
    }

    public String getDrvid() {
        return drvid;
    }

    /**
     * Stored as a String, so leading zeros or a trailing letter are kept unchanged.
     */
    public void setDrvid(String drvid) {
        this.drvid = drvid;
    }

    public String getDrvtel() {
        return drvtel;
    }

    public void setDrvtel(String drvtel) {
        this.drvtel = drvtel;
    }

    public String getLifmemo() {
        return lifmemo;
    }

    public void setLifmemo(String lifmemo) {
        this.lifmemo = lifmemo;
    }

    /**
     * A boxed Double that is null until set. Auto-unboxing it into a double throws
     * NullPointerException, so test for null first.
     */
    public Double getBtgew() {
        return btgew;
    }

    /**
     * The number carries no unit: 12.5 means nothing until it is paired with the unit held in
     * gewei.
     */
    public void setBtgew(Double btgew) {
        this.btgew = btgew;
    }

    public String getGewei() {
        return gewei;
    }

    public void setGewei(String gewei) {
        this.gewei = gewei;
    }

    public Double getVolum() {
        return volum;
    }

    /**
     * As with btgew, the value has no unit here and is read together with voleh; null stays null.
     */
    public void setVolum(Double volum) {
        this.volum = volum;
    }

    public String getVoleh() {
        return voleh;
    }

    public void setVoleh(String voleh) {
        this.voleh = voleh;
    }

    public String getVsart() {
        return vsart;
    }

    /**
     * vsart and vtext are independent; the description is not derived from the code.
     */
    public void setVsart(String vsart) {
        this.vsart = vsart;
    }

    public String getMeins() {
        return meins;
    }

    public void setMeins(String meins) {
        this.meins = meins;
    }

    public String getVtext() {
        return vtext;
    }

    public void setVtext(String vtext) {
        this.vtext = vtext;
    }

    public String getBezei() {
        return bezei;
    }

    public void setBezei(String bezei) {
        this.bezei = bezei;
    }

    public String getVstel() {
        return vstel;
    }

    public void setVstel(String vstel) {
        this.vstel = vstel;
    }

    public String getLfart() {
        return lfart;
    }

    public void setLfart(String lfart) {
        this.lfart = lfart;
    }

    public String getVkorg() {
        return vkorg;
    }

    /**
     * vkorg holds the code and vkorgh the name. The address, postcode and phone fields ending in v
     * belong to the same organization, but each is set on its own.
     */
    public void setVkorg(String vkorg) {
        this.vkorg = vkorg;
    }

    public String getVtextv() {
        return vtextv;
    }

    /**
     * Free text that is not checked against the three categories in the field comment; any string
     * is accepted.
     */
    public void setVtextv(String vtextv) {
        this.vtextv = vtextv;
    }

    public String getAddressv() {
        return addressv;
    }

    public void setAddressv(String addressv) {
        this.addressv = addressv;
    }

    public String getPostcodev() {
        return postcodev;
    }

    public void setPostcodev(String postcodev) {
        this.postcodev = postcodev;
    }

    public String getTelnumberv() {
        return telnumberv;
    }

    public void setTelnumberv(String telnumberv) {
        this.telnumberv = telnumberv;
    }

    public String getVgbel() {
        return vgbel;
    }

    public void setVgbel(String vgbel) {
        this.vgbel = vgbel;
    }

    public String getKvkorg() {
        return kvkorg;
    }

    /**
     * The k-prefixed fields describe the demanding plant and are filled independently of the
     * sales-organization fields.
     */
    public void setKvkorg(String kvkorg) {
        this.kvkorg = kvkorg;
    }

    public String getKvtext() {
        return kvtext;
    }

    public void setKvtext(String kvtext) {
        this.kvtext = kvtext;
    }

    public String getKaddress() {
        return kaddress;
    }

    public void setKaddress(String kaddress) {
        this.kaddress = kaddress;
    }

    public String getKtel() {
        return ktel;
    }

    public void setKtel(String ktel) {
        this.ktel = ktel;
    }

    public String getKpostcode() {
        return kpostcode;
    }

    public void setKpostcode(String kpostcode) {
        this.kpostcode = kpostcode;
    }

    public String getErdat() {
        return erdat;
    }

    /**
     * Date and time are kept as separate Strings in whatever format the caller supplies. Nothing
     * parses or validates them, so comparing them as text works only if every caller uses the same
     * fixed-width, year-first layout.
     */
    public void setErdat(String erdat) {
        this.erdat = erdat;
    }

    public String getErzet() {
        return erzet;
    }

    public void setErzet(String erzet) {
        this.erzet = erzet;
    }

    public String getErdatt() {
        return erdatt;
    }

    /**
     * The print date is separate from the creation date erdat, and this class does not set it when
     * printing happens.
     */
    public void setErdatt(String erdatt) {
        this.erdatt = erdatt;
    }
}
