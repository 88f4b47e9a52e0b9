/*
 * Builds query conditions for agreement lines. Each typed Criteria method passes add a column with
 * its operator, the value and the bean property name, and the constructor registers
 * MasterOrderItem with BaseExample. The filters cover keys, factory, flags, supplier and remaining
 * quantity, and every method returns a Criteria, so conditions can be called one after another.
 */
package com.selbelor.liby.masterOrder.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.math.BigDecimal;
import java.util.List;

public class MasterOrderItemExample extends BaseExample<MasterOrderItemExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public MasterOrderItemExample() {
        super(MasterOrderItem.class);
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
         * Use this for the lines of one order, and andOrderIdIn below to pass a list of order ids
         * as "order_id in".
         */
        public Criteria andOrderIdEqualTo(String value) {
            return add("order_id =", value, "orderId");
        }

        public Criteria andOrderIdIn(List<String> values) {
            return add("order_id in", values, "orderId");
        }

        public Criteria andAgreementNoEqualTo(String value) {
            return add("agreement_no =", value, "agreementNo");
        }

        /**
         * For example, andAgreementItemNoEqualTo("10") sends "agreement_item_no =", "10" and
         * "agreementItemNo"; the item number is compared as a String.
         */
        public Criteria andAgreementItemNoEqualTo(String value) {
            return add("agreement_item_no =", value, "agreementItemNo");
        }

        public Criteria andFactoryCodeEqualTo(String value) {
            return add("factory_code =", value, "factoryCode");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        public Criteria andIsRefusePriceEqualTo(Integer value) {
            return add("is_refuse_price =", value, "isRefusePrice");
        }

        public Criteria andIsRefuseQuantityEqualTo(Integer value) {
            return add("is_refuse_quantity =", value, "isRefuseQuantity");
        }

        public Criteria andOrderStatusNotEqualTo(Integer value) {
            return add("order_status <>", value, "orderStatus");
        }

        public Criteria andSupCompanyIdEqualTo(String value) {
            return add("sup_company_id =", value, "supCompanyId");
        }

        /**
         * closeFalg and deleteFalg are String columns, so the value given here is compared as
         * text, not as a number.
         */
        public Criteria andCloseFalgEqualTo(String value) {
            return add("close_falg =", value, "closeFalg");
        }

        public Criteria andDeleteFalgEqualTo(String value) {
            return add("delete_falg =", value, "deleteFalg");
        }

        /**
         * For example, andSurplusQuantityEqualTo(BigDecimal.ZERO) passes "surplus_quantity =" with
         * 0, matching lines whose stored surplus is zero.
         */
        public Criteria andSurplusQuantityEqualTo(BigDecimal value) {
            return add("surplus_quantity =", value, "surplusQuantity");
        }

        /**
         * For example, andSurplusQuantityGreaterThan(BigDecimal.ZERO) passes "surplus_quantity >"
         * with 0; as SQL, lines whose surplus is NULL do not match.
         */
        public Criteria andSurplusQuantityGreaterThan(BigDecimal value) {
            return add("surplus_quantity >", value, "surplusQuantity");
        }
    }
}
