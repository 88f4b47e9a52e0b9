package com.selbelor.liby;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

/**
 * Component scan is widened to com.selbelor so that beans outside com.selbelor.liby are registered as well.
 */
@SpringBootApplication
@ComponentScan(basePackages = "com.selbelor")
public class BaseStarterApplication {
	public static void main(String args[]) {
		SpringApplication.run(BaseStarterApplication.class, args);
	}
}
