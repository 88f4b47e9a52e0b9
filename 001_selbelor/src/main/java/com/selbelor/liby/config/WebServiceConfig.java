package com.selbelor.liby.config;

import com.selbelor.liby.material.service.MaterialFileImportService;

import javax.xml.ws.Endpoint;

import org.apache.cxf.bus.spring.SpringBus;
import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.transport.servlet.CXFServlet;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @Description : 开启CXF的SAP写入
 */
@Configuration
public class WebServiceConfig {

    @Bean
    public ServletRegistrationBean doSapServlet() {
        return new ServletRegistrationBean(new CXFServlet(), "/sap/*");
    }

    @Bean(name = "cxf")
    public SpringBus springBus() {
        return new SpringBus();
    }

    @Bean
    public Endpoint materialFileImportEndpoint(MaterialFileImportService materialFileImportService) {
        EndpointImpl endpoint = new EndpointImpl(springBus(), materialFileImportService);
        endpoint.publish("/materialFileImportService");
        return endpoint;
    }

}
