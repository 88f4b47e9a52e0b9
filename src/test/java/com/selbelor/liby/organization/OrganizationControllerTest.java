/*
 * Drives the organization service endpoints as ADMIN through the call helper inherited from
 * CallTest. The tests create, edit, page and delete factory rows, then grant users data rights
 * over organizations and list the organizations that a user or the current user may see. create()
 * posts a row and looks up its id by code, because the later calls need that id.
 */
package com.selbelor.liby.organization;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.selbelor.testsupport.CallTest;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The organization endpoints through the program's wiring on PostgreSQL; each test rolls back.
 */
class OrganizationControllerTest extends CallTest {

    /**
     * Every call goes out as ADMIN under /organization/service/.
     */
    ResultActions call(String path, String body) throws Exception {
        return call(ADMIN, "/organization/service/" + path, body);
    }

    String create(String code, String type, String description) throws Exception {
        call("create", "{\"code\":\"" + code + "\",\"organizationType\":\"" + type + "\",\"organizationName\":\"工厂\","
                + "\"description\":\"" + description + "\",\"isEnable\":1}").andExpect(jsonPath("$.code").value("200"));
        // Finds the new row by its exact code and returns the id of the first result, read with
        // Jayway JsonPath.
        String page = call("findByPage?pageSize=10", "{\"queryParams\":[{\"property\":\"code\",\"value\":\"" + code + "\"}]}")
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(page, "$.data.queryResult[0].id");
    }

    @Test
    void createEditDeleteAndPage() throws Exception {
        String id = create("T-9001", "T001W", "广州工厂");
        create("T-9002", "T001W", "江苏工厂");
        create("T-9003", "T001W", "天津工厂");

        call("edit", "{\"id\":\"" + id + "\",\"description\":\"广州新厂\"}").andExpect(jsonPath("$.code").value("200"));
        // An edit without an id fails with code 500.
        call("edit", "{\"description\":\"no id\"}").andExpect(jsonPath("$.code").value("500"))
                .andExpect(jsonPath("$.msg").value("id 为空，保存失败"));

        // A like condition on T-900 matches all three rows.
        String wapper = "{\"queryParams\":[{\"property\":\"code\",\"condition\":\"like\",\"value\":\"T-900\"}]}";
        // Page 2 of size 2 holds only the third row, so pages count from 1. pageNo=0 in the next
        // call still gives the first two rows, in code order.
        call("findByPage?pageNo=2&pageSize=2", wapper).andExpect(jsonPath("$.data.rowCount").value(3))
                .andExpect(jsonPath("$.data.queryResult[*].code", contains("T-9003")));
        call("findByPage?pageNo=0&pageSize=2", wapper)
                .andExpect(jsonPath("$.data.queryResult[*].description", contains("广州新厂", "江苏工厂")));

        call("deleteById?id=" + id, null).andExpect(jsonPath("$.code").value("200"));
        call("deleteById?id=", null).andExpect(jsonPath("$.msg").value("删除失败,id不能为空"));
        // Without paging parameters, the two remaining rows are counted.
        call("findByPage", wapper).andExpect(jsonPath("$.data.rowCount").value(2));
    }

    @Test
    void authDataRightAndFindForUser() throws Exception {
        String gz = create("T-9101", "T001W", "广州工厂");
        String js = create("T-9102", "T001W", "江苏工厂");
        create("T-9103", "T001W", "天津工厂");
        String user = "20180705030515-30df16cdc1154995b";

        // Grants the user the two factories gz and js.
        String two = "[{\"id\":\"" + gz + "\",\"organizationType\":\"T001W\"},{\"id\":\"" + js + "\",\"organizationType\":\"T001W\"}]";
        call("authDataRight/T001W/" + user, two).andExpect(jsonPath("$.code").value("200"));
        call("findForUser/T001W/" + user, null).andExpect(jsonPath("$.data[*].code", contains("T-9101", "T-9102")));
        call("findForUser/T001W/" + user, "{\"queryParams\":[{\"property\":\"code\",\"value\":\"T-9102\"}]}")
                .andExpect(jsonPath("$.data[*].code", contains("T-9102")));

        // a wrong type refuses the whole list and keeps the links there are
        call("authDataRight/T001W/" + user, "[{\"id\":\"" + gz + "\",\"organizationType\":\"T001L\"}]")
                .andExpect(jsonPath("$.msg").value("组织的类型不匹配"));
        // The earlier grant of two factories is still in force.
        call("findForUser/T001W/" + user, null).andExpect(jsonPath("$.data", hasSize(2)));

        // a new grant replaces the old ones
        call("authDataRight/T001W/" + ADMIN, "[{\"id\":\"" + js + "\",\"organizationType\":\"T001W\"}]");
        // ADMIN now sees only T-9102. The empty list that follows clears its grants.
        call("findForCurrentUser/T001W", null).andExpect(jsonPath("$.data[*].code", contains("T-9102")));
        call("authDataRight/T001W/" + ADMIN, "[]");
        call("findForCurrentUser/T001W", null).andExpect(jsonPath("$.data", hasSize(0)));
    }
}
