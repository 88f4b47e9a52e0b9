/*
 * Builds filter criteria for OemFeed queries. Each Criteria method passes a column condition, the
 * value and the matching OemFeed property name to the inherited add, then returns the same
 * Criteria so calls can be chained. newCriteria lets BaseExample create these typed Criteria
 * objects.
 */
package com.selbelor.liby.collection.feed.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class OemFeedExample extends BaseExample<OemFeedExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public OemFeedExample() {
        super(OemFeed.class);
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

        /**
         * The first string is the SQL column and operator, and the last is the OemFeed property
         * name. Renaming a property means editing that string too.
         */
        public Criteria andConfirmStatusIn(List<Integer> values) {
            return add("confirm_status in", values, "confirmStatus");
        }

        public Criteria andWriteOffFlagEqualTo(String value) {
            return add("write_off_flag =", value, "writeOffFlag");
        }

        public Criteria andFactoryIn(List<String> values) {
            return add("factory in", values, "factory");
        }

        public Criteria andSendStatusEqualTo(Integer value) {
            return add("send_status =", value, "sendStatus");
        }

        /**
         * With SQL <>, rows whose send_status is null are not returned.
         */
        public Criteria andSendStatusNotEqualTo(Integer value) {
            return add("send_status <>", value, "sendStatus");
        }

        public Criteria andInsteadReceiptVoucherLike(String value) {
            return add("instead_receipt_voucher like", value, "insteadReceiptVoucher");
        }

        public Criteria andInsteadReceiptVoucherEqualTo(String value) {
            return add("instead_receipt_voucher =", value, "insteadReceiptVoucher");
        }

        public Criteria andSapReceiptVoucherEqualTo(String value) {
            return add("sap_receipt_voucher =", value, "sapReceiptVoucher");
        }
    }
}
