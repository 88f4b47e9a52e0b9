/*
 * Builds query conditions for OemShipment records: the constructor hands OemShipment.class to
 * BaseExample and newCriteria returns the nested Criteria. Each Criteria method passes a
 * column-and-operator fragment, the value and the property name to the inherited add, and returns
 * its result so calls chain.
 */
package com.selbelor.liby.delivery.shipment.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class OemShipmentExample extends BaseExample<OemShipmentExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public OemShipmentExample() {
        super(OemShipment.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        /**
         * Takes a whole list and matches id against it with in, where the other methods here
         * compare one value with =.
         */
        public Criteria andIdIn(List<String> values) {
            return add("id in", values, "id");
        }

        public Criteria andIsEnableEqualTo(Integer value) {
            return add("is_enable =", value, "isEnable");
        }

        public Criteria andFactoryEqualTo(String value) {
            return add("factory =", value, "factory");
        }

        public Criteria andStockSpaceCodeEqualTo(String value) {
            return add("stock_space_code =", value, "stockSpaceCode");
        }

        public Criteria andShipmentDescEqualTo(String value) {
            return add("shipment_desc =", value, "shipmentDesc");
        }
    }
}
