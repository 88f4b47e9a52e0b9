/*
 * Builds query conditions on UserRole rows by exact userId or roleId. SpringSecurityUtils filters
 * by userId to find a user's roles, and UserRoleServiceImpl filters by roleId to find a role's
 * users.
 */
package com.selbelor.base.auth.entity;

import com.selbelor.base.core.entity.BaseExample;

public class UserRoleExample extends BaseExample<UserRoleExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public UserRoleExample() {
        super(UserRole.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andUserIdEqualTo(String value) {
            return add("user_id =", value, "userId");
        }

        public Criteria andRoleIdEqualTo(String value) {
            return add("role_id =", value, "roleId");
        }
    }
}
