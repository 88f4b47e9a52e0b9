package com.selbelor.liby.performance;

import java.util.ArrayList;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

/**
 * 模块描述，swagger分包管理
 * 
 */
@Configuration("performanceModuleDescription")
public class ModuleDescription {

	/**
	 * 分包文档生成
	 * @return Docket
	 */
	@Bean("performanceModuleApi")
	public Docket performanceModuleApi() {
		//生成Swagger版本描述
		ApiInfo apiInfo = new ApiInfo("绩效模块", "该模块用于管理，绩效明细，绩效报表的信息", "2.0.0-SNAPSHOT", "",
				new Contact("perf-team", "", "perf-team@mail.example"), "无", "无", new ArrayList<>());
		
		//生成扫描接口
		Docket docket = new Docket(DocumentationType.SWAGGER_2)
				.groupName("perfomance")  //分组名称
				.select()
				.apis(RequestHandlerSelectors.basePackage("com.selbelor.liby.performance"))  //生成扫描根路径
				.build().apiInfo(apiInfo);
		// Only handlers under com.selbelor.liby.performance are listed, in their own Swagger 2 group
		// named "perfomance", so this module's endpoints are documented apart from other modules.
		return docket;
	}

}
