/*
 * Intercepts both Executor query overloads. For a paged statement it builds two copies of the
 * incoming SQL. One is wrapped in a COUNT(*) subquery and run straight on the transaction's
 * connection to fill the row count. The other gets LIMIT and OFFSET placeholders bound from the
 * page view and runs through the executor in place of the incoming query.
 */
package com.selbelor.base.core.mybatis;

import com.selbelor.base.core.entity.BaseExample;
import com.selbelor.base.core.entity.PageView;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.cache.CacheKey;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.property.PropertyTokenizer;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * Pages the statements whose id ends in "ByPage": when the example carries a PageView, the rows
 * of the whole query are counted into it and only its page is fetched. Without a PageView the
 * statement runs unpaged.
 */
@Intercepts({
        @Signature(type = Executor.class, method = "query",
                args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}),
        @Signature(type = Executor.class, method = "query",
                args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class, CacheKey.class, BoundSql.class})})
public class PageInterceptor implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        MappedStatement ms = (MappedStatement) args[0];
        Object parameter = args[1];
        // Only statement ids ending in ByPage, e.g. UserMapper.selectByExampleByPage, are checked;
        // other statements, and paged ones without a PageView, run untouched.
        PageView<?> pageView = ms.getId().endsWith("ByPage") ? findPageView(parameter) : null;
        if (pageView == null) {
            return invocation.proceed();
        }
        Executor executor = (Executor) invocation.getTarget();
        // The six-argument overload already carries its BoundSql, while for the four-argument one
        // it is built from the parameter.
        BoundSql boundSql = args.length == 6 ? (BoundSql) args[5] : ms.getBoundSql(parameter);

        // Wrapping the whole statement as a subquery counts its final rows and reuses the same
        // parameter mappings.
        BoundSql countSql = copy(ms, boundSql, "SELECT COUNT(*) FROM (" + boundSql.getSql() + ") page_count",
                boundSql.getParameterMappings(), parameter);
        // For example, 25 matching rows with pageSize 10 give rowCount 25 and three pages.
        pageView.setRowCount(count(executor, ms, countSql, parameter));

        // The list is copied so the incoming BoundSql keeps its mappings; the two new placeholders
        // go last to match the appended LIMIT ? OFFSET ?.
        List<ParameterMapping> mappings = new ArrayList<>(boundSql.getParameterMappings());
        mappings.add(new ParameterMapping.Builder(ms.getConfiguration(), "_pageSize", Integer.class).build());
        mappings.add(new ParameterMapping.Builder(ms.getConfiguration(), "_pageOffset", Integer.class).build());
        BoundSql pageSql = copy(ms, boundSql, boundSql.getSql() + " LIMIT ? OFFSET ?", mappings, parameter);
        pageSql.setAdditionalParameter("_pageSize", pageView.getPageSize());
        // For example, pageNo 3 with pageSize 10 binds LIMIT 10 OFFSET 20.
        pageSql.setAdditionalParameter("_pageOffset", pageView.getStartRowNo());

        // The cache key is built from the paged SQL, so each page is cached apart from the others.
        CacheKey cacheKey = executor.createCacheKey(ms, parameter, RowBounds.DEFAULT, pageSql);
        // RowBounds.DEFAULT stops MyBatis from skipping rows again in memory, since the database
        // has already cut the page.
        return executor.query(ms, parameter, RowBounds.DEFAULT, (ResultHandler<?>) args[3], cacheKey, pageSql);
    }

    private PageView<?> findPageView(Object parameter) {
        if (parameter instanceof BaseExample) {
            return ((BaseExample<?>) parameter).getPageView();
        }
        if (parameter instanceof Map) {
            // With several mapper parameters MyBatis passes a map; the first example with a
            // PageView, in the map's iteration order, is used.
            for (Object value : ((Map<?, ?>) parameter).values()) {
                if (value instanceof BaseExample && ((BaseExample<?>) value).getPageView() != null) {
                    return ((BaseExample<?>) value).getPageView();
                }
            }
        }
        return null;
    }

    private BoundSql copy(MappedStatement ms, BoundSql source, String sql, List<ParameterMapping> mappings, Object parameter) {
        // A fresh BoundSql lacks the source's additional parameters, such as the items bound by a
        // foreach loop, so they are copied over under the first part of each mapping's property
        // name.
        BoundSql target = new BoundSql(ms.getConfiguration(), sql, mappings, parameter);
        for (ParameterMapping mapping : source.getParameterMappings()) {
            String name = new PropertyTokenizer(mapping.getProperty()).getName();
            if (source.hasAdditionalParameter(name)) {
                target.setAdditionalParameter(name, source.getAdditionalParameter(name));
            }
        }
        return target;
    }

    private int count(Executor executor, MappedStatement ms, BoundSql countSql, Object parameter) throws SQLException {
        // The count uses the executor's transaction connection, so it sees the same transaction;
        // only the statement and result set are closed here.
        Connection connection = executor.getTransaction().getConnection();
        try (PreparedStatement ps = connection.prepareStatement(countSql.getSql())) {
            new DefaultParameterHandler(ms, parameter, countSql).setParameters(ps);
            try (ResultSet rs = ps.executeQuery()) {
                // No row reads as a count of zero.
                return rs.next() ? rs.getInt(1) : 0;
            }
        }
    }
}
