/*
 * Registers an empty Spring configuration class that declares no beans or settings.
 */
package com.selbelor.business.service.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class CorsConfig {
}
