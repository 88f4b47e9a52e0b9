/*
 * Publishes a Springfox Swagger 2 Docket bean that documents only the request handlers under the
 * organization package, listed under the "organization" group.
 */
package com.selbelor.liby.organization;

import com.google.common.base.Predicate;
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
 * The explicit bean name replaces the default name derived from the class name.
 */
@Configuration("organizationModuleDescription")
public class ModuleDescription {
	
	@Bean("organizationModuleApi")
	public Docket organizationModuleApi() {
		// Arguments are title, description, version, terms-of-service URL, contact, license,
		// license URL and vendor extensions.
		ApiInfo apiInfo = new ApiInfo("组织架构模块","组织架构模块","2.1.0-SNAPSHOT","",new Contact( "jdoe", "", "jdoe@mail.example"),"无","无",new ArrayList<>());
		// The or over a one-element array matches exactly what its single base-package selector
		// matches; build() ends selection before apiInfo is attached.
		Docket docket = new Docket(DocumentationType.SWAGGER_2).groupName("organization")
		        .select()
	            .apis(Predicates.or(new Predicate[]{RequestHandlerSelectors.basePackage("com.selbelor.liby.organization")}))
	            .build()
				.apiInfo(apiInfo);
		
		return docket;
	}

}
