/*
 * Exercises CriteriaUtils.addExample against real rows inserted through OrganizationMapper in a
 * rolled-back transaction. addExample turns a QueryParamWapper parsed from JSON into conditions on
 * an OrganizationExample. The first half checks that the filter joins each OR'd criteria of the
 * example. The second half checks that an unknown property name makes addExample throw
 * CommonException.
 */
package com.selbelor.base.core;

import com.selbelor.testsupport.AppTest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.base.core.utils.CriteriaUtils;
import com.selbelor.base.core.utils.query.QueryParamWapper;
import com.selbelor.base.utils.json.JsonUtils;
import com.selbelor.liby.organization.dao.OrganizationMapper;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.transaction.annotation.Transactional;

/**
 * The query-filter rules the list jobs rest on, on PostgreSQL.
 */
@AppTest
@Transactional
class BaseCoreTest {

    @Resource
    OrganizationMapper mapper;

    /**
     * Inserts an enabled organisation with only code and type set, which is enough for the filters
     * below to match on.
     */
    void insert(String code, String type) {
        Organization o = new Organization();
        o.setCode(code);
        o.setOrganizationType(type);
        o.setIsEnable(1);
        mapper.insertSelective(o);
    }

    @Test
    void queryFiltersAreAddedToEveryOredCriteria() throws Exception {
        insert("Q-1", "T001W");
        insert("Q-2", "T001L");
        insert("Q-3", "T001W");
        OrganizationExample example = new OrganizationExample();
        example.createCriteria().andCodeEqualTo("Q-1");
        // or() adds a second criteria, so without the filter this example would select both Q-1
        // and Q-2.
        example.or().andCodeEqualTo("Q-2");
        CriteriaUtils.addExample(example, JsonUtils.convertValue(
                "{\"queryParams\":[{\"property\":\"organizationType\",\"condition\":\"eq\",\"value\":\"T001W\"}]}",
                QueryParamWapper.class));
        // Q-2 has the wrong type and Q-3 was never asked for: both OR'd criteria stay closed
        assertEquals(List.of("Q-1"), mapper.selectByExample(example).stream().map(Organization::getCode)
                .collect(Collectors.toList()));

        OrganizationExample unknown = new OrganizationExample();
        // The property names no field of Organization, and addExample has to reject it rather than
        // build a condition from it; the example is never run.
        QueryParamWapper bad = JsonUtils.convertValue(
                "{\"queryParams\":[{\"property\":\"code;drop table x\",\"value\":\"1\"}]}", QueryParamWapper.class);
        assertThrows(CommonException.class, () -> CriteriaUtils.addExample(unknown, bad));
    }
}
