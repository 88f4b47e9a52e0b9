/*
 * Builds query conditions on Role rows, by a list of ids or an exact roleCode, through chainable
 * Criteria methods. SpringSecurityUtils uses the id list to load the login user's roles from their
 * roleIds.
 */
package com.selbelor.base.auth.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class RoleExample extends BaseExample<RoleExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public RoleExample() {
        super(Role.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andRoleCodeEqualTo(String value) {
            return add("role_code =", value, "roleCode");
        }
    }
}
