package com.selbelor.base.config;

import com.selbelor.base.core.mybatis.PageInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Registers every interface in a dao package as a MyBatis mapper, and the paging interceptor;
 * runs the timers (@Scheduled); the thread pool the services hand background work to; serves the
 * Swagger documentation groups the parts declare (Docket beans) under /v2/api-docs?group=NAME.
 */
@Configuration
@EnableScheduling
@EnableSwagger2
@MapperScan("com.selbelor.**.dao")
public class BaseConfig {

    @Bean
    public PageInterceptor pageInterceptor() {
        return new PageInterceptor();
    }

    @Bean
    public ThreadPoolTaskExecutor defaultThreadPool() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(4);
        executor.setThreadNamePrefix("defaultThreadPool-");
        return executor;
    }
}
