/*
 * Extension row of a material for one factory and purchasing group. It holds the material's
 * identity and description, the factory and its name, the JIT item flag, and the state of writing
 * that flag back. It also records when and by whom the row last changed.
 * MaterialExtMapper.selectNotExistMaterialExt finds codes without a row for a factory, so a row is
 * per material code and factory.
 */
package com.selbelor.base.material.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A material's extension per factory and purchasing group: its JIT flag and the state of writing that flag back to SAP.
 */
public class MaterialExt implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Id of the material master row, kept beside materialCode, so a row can be joined by either.
     */
    private String materialId;

    private String materialCode;

    /**
     * A copy of the material's description held on this row. It is not read back from Material
     * anywhere in the code shown.
     */
    private String materialDesc;

    /**
     * Together with materialCode, this is what selectNotExistMaterialExt checks for an existing
     * row.
     */
    private String factory;

    private String factoryName;

    private String purGroup;

    private String jitItem;

    /**
     * Integer state of writing the flag back, null until set. backTime below holds the time of
     * that write.
     */
    private Integer backStatus;

    private Date backTime;

    private Date updateTime;

    /**
     * A user name, not a user id, set together with updateTime when the row changes.
     */
    private String updateUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getPurGroup() {
        return purGroup;
    }

    public void setPurGroup(String purGroup) {
        this.purGroup = purGroup;
    }

    public String getJitItem() {
        return jitItem;
    }

    public void setJitItem(String jitItem) {
        this.jitItem = jitItem;
    }

    public Integer getBackStatus() {
        return backStatus;
    }

    public void setBackStatus(Integer backStatus) {
        this.backStatus = backStatus;
    }

    public Date getBackTime() {
        return backTime;
    }

    public void setBackTime(Date backTime) {
        this.backTime = backTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }
}
