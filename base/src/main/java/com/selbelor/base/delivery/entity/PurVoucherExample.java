/*
 * Query criteria for material vouchers: equality on voucher number and on bill type, and a range
 * on creation time, each chained on one Criteria.
 */
package com.selbelor.base.delivery.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.Date;

public class PurVoucherExample extends BaseExample<PurVoucherExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public PurVoucherExample() {
        super(PurVoucher.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andMaterialVoucherNoEqualTo(String value) {
            return add("material_voucher_no =", value, "materialVoucherNo");
        }

        public Criteria andBillTypeEqualTo(String value) {
            return add("bill_type =", value, "billType");
        }

        public Criteria andCreateTimeBetween(Date value1, Date value2) {
            // A between condition needs two bounds, so it goes through addCriterion instead of add
            // and returns this itself; SQL between includes both ends.
            addCriterion("create_time between", value1, value2, "createTime");
            return this;
        }
    }
}
