/*
 * Empty Spring configuration class; it declares no beans or settings.
 */
package com.selbelor.liby.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class CorsConfig {
}
