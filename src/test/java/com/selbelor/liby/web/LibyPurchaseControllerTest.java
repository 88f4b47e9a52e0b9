/*
 * Checks that a company's user list keeps only users holding the buyer role. Two enabled users are
 * linked to one company, only one holds role-buyer, and the endpoint is called without a user
 * header.
 */
package com.selbelor.liby.web;

import com.selbelor.testsupport.AppTest;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

/**
 * The buyer accounts of a company: users with the buyer role linked to the company; rolls back.
 */
@AppTest
@Transactional
class LibyPurchaseControllerTest {

    @Autowired
    MockMvc mvc;

    @Autowired
    JdbcTemplate jdbc;

    @Test
    void listsOnlyTheBuyersOfTheCompany() throws Exception {
        jdbc.update("insert into base_user (id, login_name, is_enable) values ('t8buyer', 't8buyer', 1), ('t8other', 't8other', 1)");
        // Only t8buyer gets the role, and both users are linked to the company below, so the other
        // user is left out by role alone.
        jdbc.update("insert into base_user_role (id, user_id, role_id) values ('t8ur1', 't8buyer', 'role-buyer')");
        jdbc.update("insert into base_company_user_ref (id, company_id, user_id) values ('t8r1', 't8company', 't8buyer'), ('t8r2', 't8company', 't8other')");

        // rowCount 1 shows that the role filter applies to the count as well as to the rows.
        mvc.perform(post("/libyPurchase/service/findUserOfCompany?companyId=t8company"))
                .andExpect(jsonPath("$.data.rowCount").value(1)).andExpect(jsonPath("$.data.queryResult[*].id", hasItem("t8buyer")));
    }
}
