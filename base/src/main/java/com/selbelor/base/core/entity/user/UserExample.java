/*
 * User example whose Criteria adds typed conditions on the id, work_num and login_name columns.
 * The condition text uses column names, while the third argument names the property in null-value
 * errors.
 */
package com.selbelor.base.core.entity.user;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class UserExample extends BaseExample<UserExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public UserExample() {
        super(User.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIdEqualTo(String value) {
            return add("id =", value, "id");
        }

        public Criteria andIdIn(List<String> values) {
            // The list makes a list-value Criterion; a null list throws, but an empty list is
            // accepted here.
            return add("id in", values, "id");
        }

        public Criteria andWorkNumEqualTo(String value) {
            return add("work_num =", value, "workNum");
        }

        public Criteria andLoginNameEqualTo(String value) {
            return add("login_name =", value, "loginName");
        }
    }
}
