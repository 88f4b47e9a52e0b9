/*
 * Links one userId to one roleId as plain properties. UserRoleServiceImpl reads a role's rows for
 * their userIds, and SpringSecurityUtils reads a user's rows for their roleIds.
 */
package com.selbelor.base.auth.entity;

import java.io.Serializable;

/**
 * Gives a user a role.
 */
public class UserRole implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String userId;

    private String roleId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
