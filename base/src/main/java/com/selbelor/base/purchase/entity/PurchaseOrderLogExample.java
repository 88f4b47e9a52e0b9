/*
 * Builds query conditions for change records on top of BaseExample, bound to PurchaseOrderLog
 * through the constructor. newCriteria supplies this Criteria for each group. Each method appends
 * one column condition through the base add call and returns the same Criteria for chaining. The
 * create-time pair forms a half-open window, and the "in" methods select records of many order
 * lines at once.
 */
package com.selbelor.base.purchase.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.Date;
import java.util.List;

public class PurchaseOrderLogExample extends BaseExample<PurchaseOrderLogExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public PurchaseOrderLogExample() {
        super(PurchaseOrderLog.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIsCheckEqualTo(Integer value) {
            return add("is_check =", value, "isCheck");
        }

        /**
         * Condition with no value and no property name. It keeps only records linked to a line by
         * id.
         */
        public Criteria andPurOrderItemIdIsNotNull() {
            return add("pur_order_item_id is not null");
        }

        public Criteria andLogOperateTypeEqualTo(String value) {
            return add("log_operate_type =", value, "logOperateType");
        }

        public Criteria andChangeTypeIn(List<Integer> values) {
            return add("change_type in", values, "changeType");
        }

        public Criteria andChangeTypeEqualTo(Integer value) {
            return add("change_type =", value, "changeType");
        }

        public Criteria andChangeReasonEqualTo(String value) {
            return add("change_reason =", value, "changeReason");
        }

        public Criteria andSupCompanySapCodeEqualTo(String value) {
            return add("sup_company_sap_code =", value, "supCompanySapCode");
        }

        public Criteria andFactoryCodeEqualTo(String value) {
            return add("factory_code =", value, "factoryCode");
        }

        /**
         * Inclusive lower bound. Paired with the exclusive andCreateTimeLessThan, a window from
         * 00:00 of day 1 to 00:00 of day 2 catches a record stamped exactly 00:00 on day 2 only in
         * the next window, so adjacent windows never count a record twice.
         */
        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            return add("create_time >=", value, "createTime");
        }

        public Criteria andCreateTimeLessThan(Date value) {
            return add("create_time <", value, "createTime");
        }

        /**
         * Used with andOrderItemNoIn, the two lists filter independently. A record matches any
         * order number in the first list with any line number in the second, not only the pairs
         * that belong together.
         */
        public Criteria andOrderNoIn(List<String> values) {
            return add("order_no in", values, "orderNo");
        }

        public Criteria andOrderItemNoIn(List<String> values) {
            return add("order_item_no in", values, "orderItemNo");
        }
    }
}
