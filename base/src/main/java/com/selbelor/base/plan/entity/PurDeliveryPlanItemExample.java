/*
 * Builds query conditions for purchaser delivery plan lines. The constructor passes the entity
 * class to BaseExample, and newCriteria supplies the typed Criteria. Each Criteria method adds one
 * column condition through add and returns the same Criteria, so the calls can be chained.
 */
package com.selbelor.base.plan.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.Date;
import java.util.List;

public class PurDeliveryPlanItemExample extends BaseExample<PurDeliveryPlanItemExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public PurDeliveryPlanItemExample() {
        super(PurDeliveryPlanItem.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andIsEnableEqualTo(Integer value) {
            // The first argument is the column with its operator, the second the value, and the
            // last names the entity property.
            return add("is_enable =", value, "isEnable");
        }

        public Criteria andIsJitEqualTo(Integer value) {
            return add("is_jit =", value, "isJit");
        }

        public Criteria andSupCompanySapCodeEqualTo(String value) {
            return add("sup_company_sap_code =", value, "supCompanySapCode");
        }

        public Criteria andFactoryCodeEqualTo(String value) {
            return add("factory_code =", value, "factoryCode");
        }

        /**
         * Pair this with andConfirmDeliveryDateLessThan for a half-open range: from midnight of
         * one day to midnight of the next selects that day only, and adjacent days never overlap.
         */
        public Criteria andConfirmDeliveryDateGreaterThanOrEqualTo(Date value) {
            return add("confirm_delivery_date >=", value, "confirmDeliveryDate");
        }

        public Criteria andConfirmDeliveryDateLessThan(Date value) {
            return add("confirm_delivery_date <", value, "confirmDeliveryDate");
        }

        public Criteria andDeliveryDateGreaterThanOrEqualTo(Date value) {
            return add("delivery_date >=", value, "deliveryDate");
        }

        public Criteria andDeliveryDateLessThan(Date value) {
            return add("delivery_date <", value, "deliveryDate");
        }

        /**
         * Takes a whole list of order line ids as one condition.
         */
        public Criteria andPurOrderItemIdIn(List<String> values) {
            return add("pur_order_item_id in", values, "purOrderItemId");
        }
    }
}
