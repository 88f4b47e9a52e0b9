package com.selbelor.liby.collection.oem.sap.materialBatch;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>ZSRM_RFC_WLPC complex type"的 Java 类。
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRM_RFC_WLPC", propOrder = {
    "matnr",
    "maktx",
    "werks",
    "name1",
    "lgort",
    "lgobe",
    "charg",
    "meins",
    "clabs"
})
@ApiModel(value="物料批次数量查询")
public class ZSRMRFCWLPC2 {

	// FIELD access binds these fields directly, so the upper-case getters and setters play no part
	// in the XML mapping. The propOrder names must match these field names, and each element name
	// must match the reply exactly, including case.
	@ApiModelProperty(value="物料编号")
    @XmlElement(name = "MATNR", required = true)
    protected String matnr;
	@ApiModelProperty(value="物料描述")
    @XmlElement(name = "MAKTX", required = true)
    protected String maktx;
	@ApiModelProperty(value="工厂")
    @XmlElement(name = "WERKS", required = true)
    protected String werks;
	@ApiModelProperty(value="工厂名称")
    @XmlElement(name = "NAME1", required = true)
    protected String name1;
	@ApiModelProperty(value="库存地点")
    @XmlElement(name = "LGORT", required = true)
    protected String lgort;
	// The Swagger label here just repeats the element name.
	@ApiModelProperty(value="LGOBE")
    @XmlElement(name = "LGOBE", required = true)
    protected String lgobe;
	@ApiModelProperty(value="批次号")
    @XmlElement(name = "CHARG", required = true)
    protected String charg;
	// required = true shapes the generated schema, but JAXB does not reject a reply that lacks the
	// element unless schema validation is switched on. A missing element leaves the field null.
	@ApiModelProperty(value="基本单位")
    @XmlElement(name = "MEINS", required = true)
    protected String meins;
	// BigDecimal keeps the quantity exactly as sent. No scale or rounding is applied here, and the
	// value is null when the element is absent.
	@ApiModelProperty(value="非限制库存")
    @XmlElement(name = "CLABS", required = true)
    protected BigDecimal clabs;

    /**
     * 获取matnr属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMATNR() {
        // Returns the field as unmarshalling left it, so it can be null. The same holds for every
        // getter in this class.
        return matnr;
    }

    /**
     * 设置matnr属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMATNR(String value) {
        // The value is stored as given, with no trimming, padding or length check.
        this.matnr = value;
    }

    /**
     * 获取maktx属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMAKTX() {
        return maktx;
    }

    /**
     * 设置maktx属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMAKTX(String value) {
        this.maktx = value;
    }

    /**
     * 获取werks属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWERKS() {
        return werks;
    }

    /**
     * 设置werks属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWERKS(String value) {
        this.werks = value;
    }

    /**
     * 获取name1属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNAME1() {
        return name1;
    }

    /**
     * 设置name1属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNAME1(String value) {
        this.name1 = value;
    }

    /**
     * 获取lgort属性的值。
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
     * 设置lgort属性的值。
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
     * 获取lgobe属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLGOBE() {
        return lgobe;
    }

    /**
     * 设置lgobe属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLGOBE(String value) {
        this.lgobe = value;
    }

    /**
     * 获取charg属性的值。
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
     * 设置charg属性的值。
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
     * 获取meins属性的值。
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
     * 设置meins属性的值。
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
     * 获取clabs属性的值。
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCLABS() {
        return clabs;
    }

    /**
     * 设置clabs属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCLABS(BigDecimal value) {
        this.clabs = value;
    }

}
