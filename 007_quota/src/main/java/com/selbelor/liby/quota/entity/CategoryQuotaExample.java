/*
 * Builds query conditions for CategoryQuota rows. Criteria covers id, category, factory, company
 * and agreement number; the enable and overdue flags by equality or inequality; and both ends of
 * the validity window by >= or <=. Each method adds one condition and returns the same Criteria,
 * so a chain of calls forms one combined filter.
 */
package com.selbelor.liby.quota.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.Date;
import java.util.List;

public class CategoryQuotaExample extends BaseExample<CategoryQuotaExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public CategoryQuotaExample() {
        super(CategoryQuota.class);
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

        /**
         * Suited to loading several known rows in one query. The list is passed to add as given,
         * so the caller decides what an empty or null list means.
         */
        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andCategoryEqualTo(String value) {
            return add("category =", value, "category");
        }

        public Criteria andFactoryCodeEqualTo(String value) {
            return add("factory_code =", value, "factoryCode");
        }

        public Criteria andCompanyCodeEqualTo(String value) {
            return add("company_code =", value, "companyCode");
        }

        public Criteria andAgreementNoEqualTo(String value) {
            return add("agreement_no =", value, "agreementNo");
        }

        /**
         * Pulls every supplier row of several agreements at once, since rows of one agreement
         * share agreementNo.
         */
        public Criteria andAgreementNoIn(List<String> values) {
            return add("agreement_no in", values, "agreementNo");
        }

        /**
         * The value reaches add unchanged, so any pattern characters such as % must already be
         * part of the string.
         */
        public Criteria andAgreementNoLike(String value) {
            return add("agreement_no like", value, "agreementNo");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        /**
         * Uses <> against the column. Under normal SQL rules a row whose column is NULL does not
         * satisfy <>, so it is left out rather than counted as different.
         */
        public Criteria andIsEnableNotEqualTo(Integer value) {
            return add("is_enable <>", value, "isEnable");
        }

        public Criteria andIsOverdueEqualTo(Integer value) {
            return add("is_overdue =", value, "isOverdue");
        }

        public Criteria andIsOverdueNotEqualTo(Integer value) {
            return add("is_overdue <>", value, "isOverdue");
        }

        /**
         * Together with the <= form on the same column, this bounds the start date from both
         * sides. For example, start >= a and start <= b selects agreements that begin inside [a,
         * b].
         */
        public Criteria andValidityPerioStartGreaterThanOrEqualTo(Date value) {
            return add("validity_perio_start >=", value, "validityPerioStart");
        }

        public Criteria andValidityPerioStartLessThanOrEqualTo(Date value) {
            return add("validity_perio_start <=", value, "validityPerioStart");
        }

        /**
         * With andValidityPerioStartLessThanOrEqualTo(d), this makes end >= d and start <= d, the
         * rows whose window covers day d.
         */
        public Criteria andValidityPerioEndGreaterThanOrEqualTo(Date value) {
            return add("validity_perio_end >=", value, "validityPerioEnd");
        }

        /**
         * With andValidityPerioStartGreaterThanOrEqualTo(a), this selects windows lying wholly
         * inside [a, b], where b is the value given here.
         */
        public Criteria andValidityPerioEndLessThanOrEqualTo(Date value) {
            return add("validity_perio_end <=", value, "validityPerioEnd");
        }
    }
}
