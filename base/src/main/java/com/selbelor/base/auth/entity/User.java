package com.selbelor.base.auth.entity;

/**
 * The signed-in user: a user of the system as the sign-in knows it.
 */
public class User extends com.selbelor.base.core.entity.user.User {

    private static final long serialVersionUID = 1L;

    public String getUsername() {
        return getLoginName();
    }
}
