/*
 * Applies screen filters to Example criteria by reflection. addExample spreads a QueryParamWapper
 * over every OR branch of an example. addCriterion handles each filter: findField resolves the
 * property, toColumn derives the column, and convert parses the text; it then calls the criteria's
 * addCriterion with the column plus an operator. Unknown properties, unsupported conditions and
 * unparsable values each throw CommonException, so one bad filter fails the whole query.
 */
package com.selbelor.base.core.utils;

import com.selbelor.base.core.entity.BaseExample;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.query.QueryParam;
import com.selbelor.base.core.utils.query.QueryParamWapper;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Adds the filters of a QueryParamWapper to an Example. A property must be one of the entity's;
 * its column is the snake_case of the name and the text value is converted to the property's type.
 */
public abstract class CriteriaUtils {

    /**
     * Text dates are tried against these patterns in order, and the first one that parses wins.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyyMMdd"};

    /** Adds the filters to every OR'd criteria of the example, creating one when there is none. */
    public static void addExample(BaseExample<?> example, QueryParamWapper wapper) {
        if (wapper == null || wapper.getQueryParams() == null || wapper.getQueryParams().isEmpty()) {
            return;
        }
        // With no criteria the loop below would apply nothing, so an empty example gets one branch
        // first.
        if (example.getOredCriteria().isEmpty()) {
            example.createCriteria();
        }
        // Each branch gets every filter, so (a OR b) with filter f becomes (a AND f) OR (b AND f).
        for (BaseExample.BaseCriteria<?> criteria : example.getOredCriteria()) {
            addCriterion(criteria, wapper);
        }
    }

    /** Adds the filters to one criteria. */
    public static void addCriterion(BaseExample.BaseCriteria<?> criteria, QueryParamWapper wapper) {
        if (wapper == null || wapper.getQueryParams() == null) {
            return;
        }
        for (QueryParam param : wapper.getQueryParams()) {
            // A blank value means no filter, so empty search boxes are ignored instead of parsed.
            if (StringUtils.isBlank(param.getValue())) {
                continue;
            }
            Field field = findField(criteria.getEntityClass(), param.getProperty());
            // Only a non-static field of the entity or one of its superclasses is accepted. Any
            // other name throws before it could become a column.
            if (field == null) {
                throw new CommonException("查询条件的属性不存在: " + param.getProperty());
            }
            String column = toColumn(field.getName());
            // A blank condition defaults to equality.
            String condition = StringUtils.defaultIfBlank(param.getCondition(), "eq");
            switch (condition) {
                case "eq":
                    criteria.addCriterion(column + " =", convert(param.getValue(), field.getType()), field.getName());
                    break;
                case "ne":
                    criteria.addCriterion(column + " <>", convert(param.getValue(), field.getType()), field.getName());
                    break;
                case "gt":
                    criteria.addCriterion(column + " >", convert(param.getValue(), field.getType()), field.getName());
                    break;
                case "gte":
                    criteria.addCriterion(column + " >=", convert(param.getValue(), field.getType()), field.getName());
                    break;
                case "lt":
                    criteria.addCriterion(column + " <", convert(param.getValue(), field.getType()), field.getName());
                    break;
                case "lte":
                    criteria.addCriterion(column + " <=", convert(param.getValue(), field.getType()), field.getName());
                    break;
                case "like":
                    // The raw text is wrapped in percent signs and not converted, e.g. ab gives
                    // %ab% even on a numeric field.
                    criteria.addCriterion(column + " like", "%" + param.getValue() + "%", field.getName());
                    break;
                case "in":
                    List<Object> values = new ArrayList<>();
                    // Accepts a bracketed, quoted list. Brackets and double quotes are removed,
                    // the rest is split on commas, and each part is trimmed and converted, e.g.
                    // ["1", "2"] on an Integer field gives 1 and 2.
                    for (String v : param.getValue().replaceAll("[\\[\\]\"]", "").split(",")) {
                        values.add(convert(v.trim(), field.getType()));
                    }
                    criteria.addCriterion(column + " in", values, field.getName());
                    break;
                default:
                    throw new CommonException("不支持的查询条件: " + condition);
            }
        }
    }

    private static Field findField(Class<?> type, String property) {
        // Searches the class, then each superclass up to but not including Object, so the nearest
        // declaration wins.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(property) && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    return f;
                }
            }
        }
        return null;
    }

    private static String toColumn(String property) {
        // Puts an underscore before each capital, then lower-cases the whole name, e.g.
        // deliveryOrderNo gives delivery_order_no.
        return property.replaceAll("([A-Z])", "_$1").toLowerCase();
    }

    private static Object convert(String value, Class<?> type) {
        try {
            if (type == Integer.class || type == int.class) {
                return Integer.valueOf(value);
            }
            if (type == Long.class || type == long.class) {
                return Long.valueOf(value);
            }
            if (type == BigDecimal.class) {
                return new BigDecimal(value);
            }
            if (type == Double.class || type == double.class) {
                return Double.valueOf(value);
            }
            if (Date.class.isAssignableFrom(type)) {
                // Digit strings longer than eight characters are read as epoch milliseconds. Eight
                // or fewer digits fall through to the patterns, where yyyyMMdd can match them.
                return StringUtils.isNumeric(value) && value.length() > 8 ? new Date(Long.parseLong(value))
                        : DateUtils.parseDate(value, DATE_PATTERNS);
            }
            return value;
        } catch (Exception e) {
            throw new CommonException("查询条件的值不正确: " + value);
        }
    }

}
