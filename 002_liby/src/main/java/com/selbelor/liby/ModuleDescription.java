package com.selbelor.liby;

import com.google.common.base.Predicates;

import java.util.ArrayList;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

@Configuration("oemModuleDescription")
public class ModuleDescription {

    @Bean("oemMoudleApi")
    public Docket oemMoudleApi() {
        ApiInfo apiInfo = new ApiInfo("OEM订单模块", "", "2.0.0-SNAPSHOT", "",
                new Contact("示例联系人", "", "contact@mail.example"), "无", "无", new ArrayList<>());
        // This Swagger 2 group is named "oem". It documents only handlers under the collection,
        // delivery and receiving packages. A controller placed in any other package will not appear
        // in this group.
        Docket docket = new Docket(DocumentationType.SWAGGER_2).groupName("oem").select()
                .apis(Predicates.or(RequestHandlerSelectors.basePackage("com.selbelor.liby.collection"),
                        RequestHandlerSelectors.basePackage("com.selbelor.liby.delivery"),
                        RequestHandlerSelectors.basePackage("com.selbelor.liby.receiving")))
                .build().apiInfo(apiInfo);
        return docket;
    }
}
