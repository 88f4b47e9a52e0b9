/*
 * Serializable bean for one safety BOM path. It pairs a code and a description for each of five
 * levels, materialCode0 to materialCode4, and records the plant, a creation date held as text and
 * a createTime.
 */
package com.selbelor.base.stock.bom.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One safety-stock BOM path from SAP (RFC ZSRM_RFC_BOM_FC): the material on level 0 and its components down to level 4, in a plant.
 */
public class SafetyBom implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Not filled by SafetyBomServiceImpl.addAll, which inserts the list exactly as given.
     */
    private String id;

    private String factory;

    /**
     * A String, unlike createTime, so no date parsing or time zone applies to this field.
     */
    private String sapCreateDate;

    /**
     * Top of the path, and the only column SafetyBomExample can filter on (material_code0 in a
     * list).
     */
    private String materialCode0;

    private String materialDesc0;

    /**
     * Levels 1 to 4 repeat the same code and description pair, each one step further down the path
     * than the last.
     */
    private String materialCode1;

    private String materialDesc1;

    private String materialCode2;

    private String materialDesc2;

    private String materialCode3;

    private String materialDesc3;

    private String materialCode4;

    private String materialDesc4;

    /**
     * A java.util.Date, unlike sapCreateDate, which is kept as text.
     */
    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getSapCreateDate() {
        return sapCreateDate;
    }

    public void setSapCreateDate(String sapCreateDate) {
        this.sapCreateDate = sapCreateDate;
    }

    public String getMaterialCode0() {
        return materialCode0;
    }

    public void setMaterialCode0(String materialCode0) {
        this.materialCode0 = materialCode0;
    }

    public String getMaterialDesc0() {
        return materialDesc0;
    }

    public void setMaterialDesc0(String materialDesc0) {
        this.materialDesc0 = materialDesc0;
    }

    public String getMaterialCode1() {
        return materialCode1;
    }

    public void setMaterialCode1(String materialCode1) {
        this.materialCode1 = materialCode1;
    }

    public String getMaterialDesc1() {
        return materialDesc1;
    }

    public void setMaterialDesc1(String materialDesc1) {
        this.materialDesc1 = materialDesc1;
    }

    public String getMaterialCode2() {
        return materialCode2;
    }

    public void setMaterialCode2(String materialCode2) {
        this.materialCode2 = materialCode2;
    }

    public String getMaterialDesc2() {
        return materialDesc2;
    }

    public void setMaterialDesc2(String materialDesc2) {
        this.materialDesc2 = materialDesc2;
    }

    public String getMaterialCode3() {
        return materialCode3;
    }

    public void setMaterialCode3(String materialCode3) {
        this.materialCode3 = materialCode3;
    }

    public String getMaterialDesc3() {
        return materialDesc3;
    }

    public void setMaterialDesc3(String materialDesc3) {
        this.materialDesc3 = materialDesc3;
    }

    public String getMaterialCode4() {
        return materialCode4;
    }

    public void setMaterialCode4(String materialCode4) {
        this.materialCode4 = materialCode4;
    }

    public String getMaterialDesc4() {
        return materialDesc4;
    }

    public void setMaterialDesc4(String materialDesc4) {
        this.materialDesc4 = materialDesc4;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
