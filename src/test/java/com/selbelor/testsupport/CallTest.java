package com.selbelor.testsupport;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Tests that post JSON to the endpoints as a user (header X-User-Id) and check the rows with SQL;
 * each test rolls back.
 */
@AppTest
@Transactional
public abstract class CallTest {

    /** The seeded administrator. */
    protected static final String ADMIN = "20180101000000-00000000000000001";

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    protected ResultActions call(String user, String path, String body) throws Exception {
        return mvc.perform(post(path).header("X-User-Id", user).contentType(MediaType.APPLICATION_JSON).content(body == null ? "" : body));
    }

    protected String json(String user, String path, String body) throws Exception {
        return call(user, path, body).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /** The rows of a list endpoint, as the client posts them back. */
    protected String rows(String user, String path, String body) throws Exception {
        return new ObjectMapper().writeValueAsString(JsonPath.read(json(user, path, body), "$.data.queryResult"));
    }
}
