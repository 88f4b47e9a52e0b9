/*
 * Builds query conditions on OemFeedOrderItemExt rows by order line id, either one id with = or a
 * list with in, through the add method inherited from BaseExample.BaseCriteria.
 */
package com.selbelor.liby.collection.feed.entity;

import com.selbelor.base.core.entity.BaseExample;
import java.util.List;

public class OemFeedOrderItemExtExample extends BaseExample<OemFeedOrderItemExtExample.Criteria> {

    private static final long serialVersionUID = 1L;

    public OemFeedOrderItemExtExample() {
        super(OemFeedOrderItemExt.class);
    }

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria<Criteria> {

        private static final long serialVersionUID = 1L;

        public Criteria andOrderItemIdEqualTo(String value) {
            // The first argument pairs the column order_item_id with its operator; the last names
            // the matching bean property orderItemId.
            return add("order_item_id =", value, "orderItemId");
        }

        public Criteria andOrderItemIdIn(List<String> values) {
            return add("order_item_id in", values, "orderItemId");
        }
    }
}
