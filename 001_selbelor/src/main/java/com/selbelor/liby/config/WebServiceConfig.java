package com.selbelor.liby.config;

import com.selbelor.liby.material.service.MaterialFileImportService;
import com.selbelor.liby.service.OrderWebService;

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

    /**
     * Named like the CXF starter's own registration, so the starter keeps out and the one
     * CXFServlet serves /sap/*.
     */
    @Bean(name = "cxfServletRegistration")
    public ServletRegistrationBean doSapServlet() {
        return new ServletRegistrationBean(new CXFServlet(), "/sap/*");
    }

    @Bean(name = "cxf")
    public SpringBus springBus() {
        return new SpringBus();
    }

    @Bean
    public Endpoint materialFileImportEndpoint(MaterialFileImportService materialFileImportService) {
        // springBus() is called through the @Configuration proxy, so both endpoints share the
        // single "cxf" bus bean instead of each creating its own SpringBus.
        EndpointImpl endpoint = new EndpointImpl(springBus(), materialFileImportService);
        // The address is relative to the servlet mapping, so the service is served at
        // /sap/materialFileImportService.
        endpoint.publish("/materialFileImportService");
        return endpoint;
    }

    /**
     * SAP sends purchase orders to /sap/orderWebService.
     */
    @Bean
    public Endpoint orderWebServiceEndpoint(OrderWebService orderWebService) {
        EndpointImpl endpoint = new EndpointImpl(springBus(), orderWebService);
        endpoint.publish("/orderWebService");
        return endpoint;
    }

}
