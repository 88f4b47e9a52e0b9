/*
 * Plain serializable bean of a store setting, loaded by MaterialStoreSettingMapper and returned by
 * MaterialStoreSettingServiceImpl; it holds no logic beyond getters and setters.
 */
package com.selbelor.base.materialstoresetting.entity;

import java.io.Serializable;

/**
 * The setting of a store (warehouse); the id is the warehouse code.
 */
public class MaterialStoreSetting implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable when fields change.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String storeName;

    /**
     * departmentId and departmentName are set independently, and nothing here derives the name
     * from the id.
     */
    private String departmentId;

    private String departmentName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
