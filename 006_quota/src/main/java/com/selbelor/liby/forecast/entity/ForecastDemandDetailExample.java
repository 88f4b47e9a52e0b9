/*
 * Builds query conditions for ForecastDemandDetail rows and feeds
 * ForecastDemandDetailMapper.selectByExample through the service. Criteria offers list matches on
 * form ids and material codes and equality on factory and supplier company code. Each method
 * returns the same Criteria for chaining.
 */
package com.selbelor.liby.forecast.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class ForecastDemandDetailExample extends BaseExample<ForecastDemandDetailExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public ForecastDemandDetailExample() {
        super(ForecastDemandDetail.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        /**
         * Combining this with andMaterialCodeIn selects only lines that match both lists, because
         * each added condition joins the same Criteria.
         */
        public Criteria andDemandFormIdIn(List<String> values) {
            return add("demand_form_id in", values, "demandFormId");
        }

        public Criteria andFactoryCodeEqualTo(String value) {
            return add("factory_code =", value, "factoryCode");
        }

        public Criteria andMaterialCodeIn(List<String> values) {
            return add("material_code in", values, "materialCode");
        }

        public Criteria andSupCompanySapCodeEqualTo(String value) {
            return add("sup_company_sap_code =", value, "supCompanySapCode");
        }
    }
}
