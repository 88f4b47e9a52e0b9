package com.selbelor.base.config;

import com.selbelor.base.core.mybatis.PageInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Registers every interface in a dao package as a MyBatis mapper, and the paging interceptor;
 * runs the timers (@Scheduled).
 */
@Configuration
@EnableScheduling
@MapperScan("com.selbelor.**.dao")
public class BaseConfig {

    @Bean
    public PageInterceptor pageInterceptor() {
        return new PageInterceptor();
    }
}
