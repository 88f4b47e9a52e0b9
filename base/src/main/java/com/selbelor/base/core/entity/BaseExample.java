/*
 * Callers add criteria through createCriteria or or(), then fill them with typed conditions from
 * the subclass's Criteria. Each Criterion stores its condition text and no value, one value, two
 * values or a list, plus a flag saying which kind it holds, for the mapper XML to render. The
 * entity class set by the subclass constructor is stamped on every criteria made through
 * createCriteriaInternal.
 */
package com.selbelor.base.core.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared machinery of the generator-style Example classes: OR'd criteria, order, distinct and
 * the page to fetch. Each Example names its entity and its Criteria; the SQL fragments that read
 * them live once in mapper/base/Common.xml.
 */
public abstract class BaseExample<C extends BaseExample.BaseCriteria<C>> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds column names such as "create_time, id", not Java property names.
     */
    protected String orderByClause;

    protected boolean distinct;

    /**
     * Two branches {a} and {b, c} stand for a OR (b AND c).
     */
    protected List<C> oredCriteria = new ArrayList<>();

    /**
     * Left null for unpaged queries; the page interceptor pages a ByPage statement only when this
     * is set.
     */
    protected PageView<?> pageView;

    private final Class<?> entityClass;

    protected BaseExample(Class<?> entityClass) {
        this.entityClass = entityClass;
    }

    /** A new, not yet added criteria of this example's kind. */
    protected abstract C newCriteria();

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setDistinct(boolean distinct) {
        this.distinct = distinct;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public List<C> getOredCriteria() {
        return oredCriteria;
    }

    public void or(C criteria) {
        oredCriteria.add(criteria);
    }

    /**
     * Always appends a new branch, unlike createCriteria.
     */
    public C or() {
        C criteria = createCriteriaInternal();
        oredCriteria.add(criteria);
        return criteria;
    }

    /** Adds the criteria to the example only while it has none, as the generator does. */
    public C createCriteria() {
        // If it is called twice, the second call returns a criteria that is not part of the
        // example, so conditions added to it are lost; use or() to add another branch.
        C criteria = createCriteriaInternal();
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    protected C createCriteriaInternal() {
        C criteria = newCriteria();
        // Stamps the entity class so it can be read from the criteria alone through
        // getEntityClass.
        criteria.entityClass = entityClass;
        return criteria;
    }

    /**
     * Resets the criteria, the order and the distinct flag but keeps the page view, so a reused
     * example still pages.
     */
    public void clear() {
        oredCriteria.clear();
        orderByClause = null;
        distinct = false;
    }

    @SuppressWarnings("unchecked")
    public <T> PageView<T> getPageView() {
        // The cast is unchecked: the caller chooses T, and a wrong T fails only when an element is
        // used.
        return (PageView<T>) pageView;
    }

    public void setPageView(PageView<?> pageView) {
        this.pageView = pageView;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + oredCriteria + orderByClause + distinct + pageView;
    }

    /**
     * Conditions joined by AND. Subclasses add the typed andXxx methods through {@link #add}.
     */
    public abstract static class BaseCriteria<C extends BaseCriteria<C>> implements Serializable {

        private static final long serialVersionUID = 1L;

        protected List<Criterion> criteria = new ArrayList<>();

        Class<?> entityClass;

        public Class<?> getEntityClass() {
            return entityClass;
        }

        /**
         * True once at least one condition has been added.
         */
        public boolean isValid() {
            return !criteria.isEmpty();
        }

        public List<Criterion> getAllCriteria() {
            return criteria;
        }

        /**
         * Returns the same list as getAllCriteria.
         */
        public List<Criterion> getCriteria() {
            return criteria;
        }

        public void addCriterion(String condition) {
            if (condition == null) {
                // A null condition is rejected at once with a RuntimeException.
                throw new RuntimeException("Value for condition cannot be null");
            }
            criteria.add(new Criterion(condition));
        }

        public void addCriterion(String condition, Object value, String property) {
            // For example, andIdEqualTo(null) throws "Value for id cannot be null", and no
            // condition is added.
            if (value == null) {
                throw new RuntimeException("Value for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value));
        }

        public void addCriterion(String condition, Object value1, Object value2, String property) {
            // A null on either bound throws an error that names the property, e.g. "Between values
            // for age cannot be null".
            if (value1 == null || value2 == null) {
                throw new RuntimeException("Between values for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value1, value2));
        }

        @SuppressWarnings("unchecked")
        protected C add(String condition, Object value, String property) {
            addCriterion(condition, value, property);
            // Returning this as C lets typed calls chain, e.g.
            // andIdEqualTo(a).andWorkNumEqualTo(b).
            return (C) this;
        }

        @SuppressWarnings("unchecked")
        protected C add(String condition) {
            addCriterion(condition);
            return (C) this;
        }

        @Override
        public String toString() {
            return criteria.toString();
        }
    }

    public static class Criterion implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Each constructor sets exactly one of the four flags, which tells the reader how many
         * values to bind.
         */
        private final String condition;
        private Object value;
        private Object secondValue;
        private boolean noValue;
        private boolean singleValue;
        private boolean betweenValue;
        private boolean listValue;

        protected Criterion(String condition) {
            this.condition = condition;
            this.noValue = true;
        }

        protected Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
            // A List value marks a list condition, e.g. "id in" with [a, b]; any other value
            // counts as a single value.
            if (value instanceof List<?>) {
                this.listValue = true;
            } else {
                this.singleValue = true;
            }
        }

        protected Criterion(String condition, Object value, Object secondValue) {
            this.condition = condition;
            this.value = value;
            this.secondValue = secondValue;
            this.betweenValue = true;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }

        public Object getSecondValue() {
            return secondValue;
        }

        public boolean isNoValue() {
            return noValue;
        }

        public boolean isSingleValue() {
            return singleValue;
        }

        public boolean isBetweenValue() {
            return betweenValue;
        }

        public boolean isListValue() {
            return listValue;
        }

        @Override
        public String toString() {
            // Prints, for example, "id = 5", "id in [a, b]" or "x between 1 and 9"; a condition
            // with no value prints alone.
            return condition + (noValue ? "" : " " + value + (betweenValue ? " and " + secondValue : ""));
        }
    }
}
