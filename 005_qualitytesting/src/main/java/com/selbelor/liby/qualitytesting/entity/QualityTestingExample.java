/*
 * Builds query conditions for QualityTesting records. The constructor ties the example to that
 * entity class, and the base class obtains each condition group through newCriteria. Each Criteria
 * method passes three things to the inherited add: a column-and-operator fragment, the value, and
 * the matching entity property name. It then returns the same Criteria, so conditions chain.
 */
package com.selbelor.liby.qualitytesting.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class QualityTestingExample extends BaseExample<QualityTestingExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public QualityTestingExample() {
        super(QualityTesting.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        /**
         * The "in" methods take a whole list of values and hand it to add as given, so the caller
         * decides what an empty or null list means.
         */
        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        public Criteria andSupSapCodeIn(List<String> values) {
            return add("sup_sap_code in", values, "supSapCode");
        }

        public Criteria andReceiptVoucherNumberEqualTo(String value) {
            return add("receipt_voucher_number =", value, "receiptVoucherNumber");
        }

        public Criteria andIsQualifiedEqualTo(Integer value) {
            return add("is_qualified =", value, "isQualified");
        }
    }
}
