/*
 * Serializable bean describing one stored file: project and company ids, a display name and
 * suffix, an encryption flag held as text, an optional expiry, a source type, the path of its
 * content and its creation time. FileManager fills in the id, path and creation time.
 * FileDataController reads the expiry, name and path to serve the file.
 */
package com.selbelor.base.file.entity;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

/**
 * A stored file: exports and prints written by the program, and uploaded files; filePath is where its content lies.
 */
public class FileData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by FileManager from a fresh UUID and also used as the stored file's name.
     */
    private String id;

    private String projectId;

    private String companyId;

    private String fileName;

    private String fileSuffix;

    private String isEncrypt;

    /**
     * Null means the file never expires for download; otherwise, downloads after this instant are
     * refused.
     */
    private Date expiryDay;

    private String sourceType;

    /**
     * Absolute path that FileManager sets under its store folder.
     */
    private String filePath;

    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public Date getExpiryDay() {
        return expiryDay;
    }

    public void setExpiryDay(Date expiryDay) {
        this.expiryDay = expiryDay;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /** The stored content of this record. */
    public File toFile() {
        // filePath must be set first, because new File throws NullPointerException on a null path.
        return new File(filePath);
    }

}
