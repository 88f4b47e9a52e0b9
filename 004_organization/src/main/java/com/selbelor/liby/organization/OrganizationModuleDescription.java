/*
 * Declares a Spring configuration that publishes a Springfox Swagger 2 Docket. The Docket lists
 * this module's request handlers under the API documentation group "organization", with a fixed
 * title, version and contact.
 */
package com.selbelor.liby.organization;

import com.google.common.base.Predicates;

import java.util.ArrayList;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

@Configuration("organizationModuleDescription")
public class OrganizationModuleDescription {

     /**
      * Spring registers the Docket under the explicit name organizationModuleApi, which keeps it
      * apart from any other Docket bean in the same context.
      */
     @Bean("organizationModuleApi")
    public Docket organizationModuleApi() {
        // The constructor arguments are positional: title, description, version, terms-of-service
        // URL, contact (name, URL, email), license, license URL, and an empty vendor-extension
        // list.
        ApiInfo apiInfo = new ApiInfo("组织架构模块",
                "组织架构模块",
                "2.1.0-SNAPSHOT",
                "",
                new Contact("dev",
                        "",
                        "dev@mail.example"),
                "无", "无", new ArrayList<>());
        // The "organization" group lists only handlers under com.selbelor.liby.organization.
        // Predicates.or with one selector is the same as that selector.
        Docket docket = new Docket(DocumentationType.SWAGGER_2)
                .groupName("organization")
                .select()
                .apis(Predicates.or(RequestHandlerSelectors.basePackage("com.selbelor.liby.organization")))
                .build()
                .apiInfo(apiInfo);
        return docket;
    }
}
