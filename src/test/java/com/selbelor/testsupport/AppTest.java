package com.selbelor.testsupport;

import com.selbelor.liby.BaseStarterApplication;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;

/**
 * The one test set-up of the program (started on a free port, with MockMvc), so that all test
 * classes share one application context: the static bean holders (SpringContextHolder,
 * ContextUtils) then always point at the context the test runs in.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@SpringBootTest(classes = BaseStarterApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public @interface AppTest {
}
