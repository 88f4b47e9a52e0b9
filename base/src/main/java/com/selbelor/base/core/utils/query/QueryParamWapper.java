package com.selbelor.base.core.utils.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The filters a screen sends with a query.
 */
public class QueryParamWapper implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<QueryParam> queryParams = new ArrayList<>();

    public List<QueryParam> getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(List<QueryParam> queryParams) {
        this.queryParams = queryParams;
    }

    /** The value of the first filter on the property, or null. */
    public String getParamCondition(String property) {
        if (queryParams == null) {
            return null;
        }
        return queryParams.stream().filter(p -> property.equals(p.getProperty()))
                .map(QueryParam::getValue).findFirst().orElse(null);
    }
}
