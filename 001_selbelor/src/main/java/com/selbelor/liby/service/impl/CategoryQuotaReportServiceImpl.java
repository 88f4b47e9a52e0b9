package com.selbelor.liby.service.impl;

import org.springframework.stereotype.Component;

@Component
public class CategoryQuotaReportServiceImpl {

    /**
     * Empty body, so calling this timer method has no effect.
     */
    public void createCategoryQuotaReportTimer(){

    }

}
