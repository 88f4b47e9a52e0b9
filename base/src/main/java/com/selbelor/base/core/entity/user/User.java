/*
 * Plain user record of getters and setters, filled and written by the user mapper; the company
 * services read users by id and order them by creation time.
 */
package com.selbelor.base.core.entity.user;

import java.io.Serializable;
import java.util.Date;

/**
 * A user of the system.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key matched by the user ids in the company link table and by UserExample.andIdIn.
     */
    private String id;

    /**
     * Matched by UserExample.andLoginNameEqualTo through the login_name column.
     */
    private String loginName;

    private String nickName;

    private String mobilePhone;

    /**
     * Matched by UserExample.andWorkNumEqualTo through the work_num column.
     */
    private String workNum;

    private String email;

    private String gender;

    /**
     * Kept exactly as the mapper reads or writes it; this class does no hashing.
     */
    private String password;

    /**
     * An Integer rather than a boolean, so it can be null when it has not been set.
     */
    private Integer isEnable;

    private String projectCode;

    /**
     * The create_time ordering in queryMainUserOfCompany uses this to pick the earliest user as
     * the company's main account.
     */
    private Date createTime;

    private Date updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
