/*
 * Query object for CompanyUserRef rows; its Criteria can narrow by user id, by company id, or by
 * both.
 */
package com.selbelor.base.company.entity;

import com.selbelor.base.core.entity.BaseExample;

public class CompanyUserRefExample extends BaseExample<CompanyUserRefExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public CompanyUserRefExample() {
        super(CompanyUserRef.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        /**
         * Chaining andUserIdEqualTo and andCompanyIdEqualTo on one Criteria asks for one user's
         * membership of one company.
         */
        public Criteria andUserIdEqualTo(String value) {
            return add("user_id =", value, "userId");
        }

        public Criteria andCompanyIdEqualTo(String value) {
            return add("company_id =", value, "companyId");
        }
    }
}
