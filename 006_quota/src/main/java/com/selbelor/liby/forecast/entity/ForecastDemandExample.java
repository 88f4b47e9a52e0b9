/*
 * Builds query conditions for ForecastDemand headers. Its Criteria has a single condition,
 * equality on the supplier company code column, and each call returns the same Criteria for
 * chaining.
 */
package com.selbelor.liby.forecast.entity;

import com.selbelor.base.core.entity.BaseExample;

public class ForecastDemandExample extends BaseExample<ForecastDemandExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public ForecastDemandExample() {
        super(ForecastDemand.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andSupCompanySapCodeEqualTo(String value) {
            return add("sup_company_sap_code =", value, "supCompanySapCode");
        }
    }
}
