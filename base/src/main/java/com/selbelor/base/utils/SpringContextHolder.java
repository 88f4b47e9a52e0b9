package com.selbelor.base.utils;

import java.util.Map;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.NoUniqueBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Gives code that is not a bean access to the beans of the running program.
 */
@Component
public class SpringContextHolder implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        SpringContextHolder.applicationContext = context;
    }

    /** The bean of the type (the primary one, else the first), or null when there is none. */
    public static <T> T getOneBean(Class<T> type) {
        if (applicationContext == null) {
            return null;
        }
        try {
            return applicationContext.getBean(type);
        } catch (NoUniqueBeanDefinitionException e) {
            Map<String, T> beans = applicationContext.getBeansOfType(type);
            return beans.values().iterator().next();
        } catch (NoSuchBeanDefinitionException e) {
            return null;
        }
    }
}
