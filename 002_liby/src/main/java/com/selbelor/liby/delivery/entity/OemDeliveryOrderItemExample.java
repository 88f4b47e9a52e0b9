/*
 * Query criteria for delivery order lines, bound to OemDeliveryOrderItem by the constructor. Each
 * method appends one condition and returns the same Criteria, so filters combine by chaining.
 */
package com.selbelor.liby.delivery.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class OemDeliveryOrderItemExample extends BaseExample<OemDeliveryOrderItemExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public OemDeliveryOrderItemExample() {
        super(OemDeliveryOrderItem.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        /**
         * Selects lines whose id is among the given values.
         */
        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andPostingTypeEqualTo(String value) {
            return add("posting_type =", value, "postingType");
        }

        /**
         * Chain the two company filters to pick lines between a given delivering company and a
         * given receiving company.
         */
        public Criteria andDeliveryCompanyIdEqualTo(String value) {
            return add("delivery_company_id =", value, "deliveryCompanyId");
        }

        public Criteria andReceivingCompanyIdEqualTo(String value) {
            return add("receiving_company_id =", value, "receivingCompanyId");
        }

        /**
         * Both flags are compared as Integer values, matching the Integer fields on the entity.
         */
        public Criteria andIsCanDeliveryEqualTo(Integer value) {
            return add("is_can_delivery =", value, "isCanDelivery");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        /**
         * Chaining the order number and line number filters picks lines by their position in an
         * order.
         */
        public Criteria andDeliveryOrderNoEqualTo(String value) {
            return add("delivery_order_no =", value, "deliveryOrderNo");
        }

        public Criteria andDeliveryOrderItemNoEqualTo(String value) {
            return add("delivery_order_item_no =", value, "deliveryOrderItemNo");
        }
    }
}
