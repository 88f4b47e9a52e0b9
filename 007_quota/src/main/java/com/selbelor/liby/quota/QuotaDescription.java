/*
 * Registers a Springfox Swagger 2 Docket bean that documents the quota module's REST handlers as a
 * separate API group. The group carries a title, description, version and contact in its ApiInfo.
 */
package com.selbelor.liby.quota;

import java.util.ArrayList;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

@Configuration("quotaQuotaDescription")
public class QuotaDescription {

    @Bean(value = "quotaQuotaApi")
    public Docket mouldModuleApi() {
        // ApiInfo arguments in order are title, description, version, terms-of-service URL (left
        // empty), contact, license, license URL and an empty vendor-extension list.
        ApiInfo apiInfo = new ApiInfo("配额模块", "该模块用于配额模块、品类配额模块等功能",
                "2.0.0-SNAPSHOT", "",
                new Contact("example-user", "", "user@mail.example"), "无", "无", new ArrayList<>());
        // Group "quota" lists only the handlers under com.selbelor.liby.quota, in their own Swagger
        // group.
        Docket docket = new Docket(DocumentationType.SWAGGER_2).groupName("quota").select()
                .apis(RequestHandlerSelectors.basePackage("com.selbelor.liby.quota")).build()
                .apiInfo(apiInfo);
        return docket;
    }
}
