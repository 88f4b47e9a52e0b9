/*
 * Registers a Swagger 2 Docket bean in the group "main". It documents only the request handlers in
 * the purchase controller package, and describes the module with the ApiInfo built here.
 */
package com.selbelor;

import com.google.common.base.Predicates;

import java.util.ArrayList;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

/**
 * 采购订单模块的 Swagger 文档配置
 */
@Configuration("mainModuleDescription")
public class MainModuleDescription {

    @Bean("mainModuleApi")
    public Docket mainModuleApi() {
        // ApiInfo arguments, in order: title, description, version, terms-of-service URL (empty),
        // contact, license, license URL, and an empty list of vendor extensions.
        ApiInfo apiInfo = new ApiInfo("采购订单模块", "该模块用于管理，采购订单的发送回签，送货单的发货收货，送货计划的发送确认", "2.1.0-SNAPSHOT",//
                "", new Contact("api-team", "", "api-team@mail.example"), "无", "无", new ArrayList<>());

        // Predicates.or with one selector matches the same handlers as that selector alone, and
        // more basePackage selectors can be added inside it.
        Docket docket = new Docket(DocumentationType.SWAGGER_2).groupName("main").select()//
                .apis(Predicates.or(//
                        RequestHandlerSelectors.basePackage("com.selbelor.liby.purchase.web.controller")))//
                .build().apiInfo(apiInfo);
        return docket;
    }
}
