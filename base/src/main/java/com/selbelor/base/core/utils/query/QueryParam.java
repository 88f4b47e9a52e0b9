package com.selbelor.base.core.utils.query;

import java.io.Serializable;

/**
 * One filter of a query: an entity property, a condition (eq, ne, gt, gte, lt, lte, like, in)
 * and the value as text.
 */
public class QueryParam implements Serializable {

    private static final long serialVersionUID = 1L;

    public String property;

    private String condition;

    private String value;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
