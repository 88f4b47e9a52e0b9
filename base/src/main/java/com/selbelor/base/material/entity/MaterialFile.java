/*
 * Holds one material document row and, through subFiles, the documents below it, so a whole
 * document tree can travel as one object. parentId links a row to another row, while subFiles is a
 * plain list that only its setter fills. MaterialFileExample filters these rows on materialCode,
 * fileCode and isEnable.
 */
package com.selbelor.base.material.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A design document of a material; a document may have sub-documents (subFiles, parentId). fileId is the stored file.
 */
public class MaterialFile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the row; sub-documents point at their parent through parentId.
     */
    private String id;

    private String parentId;

    private String materialCode;

    private String fileCode;

    private String fileName;

    private String fileType;

    private String fileVersion;

    private String fileId;

    private String categoryPurchaserId;

    private String description;

    private String projectId;

    private String companyId;

    /**
     * Boxed, so it may be null. MaterialFileExample matches it by equality with an Integer, and a
     * row whose column is null never satisfies an SQL equality test.
     */
    private Integer isEnable;

    /**
     * Date is mutable and the getter returns the held instance, so changing the returned Date
     * changes this entity as well.
     */
    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getCategoryPurchaserId() {
        return categoryPurchaserId;
    }

    public void setCategoryPurchaserId(String categoryPurchaserId) {
        this.categoryPurchaserId = categoryPurchaserId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Null until setSubFiles is called; the getter creates nothing, so callers must check for null
     * before iterating. Each child may carry its own subFiles, so the tree can have any depth.
     */
    private List<MaterialFile> subFiles;

    /**
     * Returns the held list itself, so adding to or removing from it changes this document's
     * children.
     */
    public List<MaterialFile> getSubFiles() {
        return subFiles;
    }

    public void setSubFiles(List<MaterialFile> subFiles) {
        this.subFiles = subFiles;
    }

}
