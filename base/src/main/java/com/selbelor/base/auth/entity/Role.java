/*
 * Carries a role's id, code and name as plain properties. SpringSecurityUtils returns lists of
 * these for the login user, and RoleExample selects them by a list of ids or an exact roleCode.
 */
package com.selbelor.base.auth.entity;

import java.io.Serializable;

/**
 * A role; roleCode names it in code (buyer, systemManager).
 */
public class Role implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String roleCode;

    private String roleName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
