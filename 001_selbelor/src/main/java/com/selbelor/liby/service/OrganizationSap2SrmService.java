/*
 * Declares the one operation that pulls organization records and stores them locally.
 */
package com.selbelor.liby.service;

public interface OrganizationSap2SrmService {

    /**
     * 组织机构信息下载接平台口
     */
    void organizationDataBySap();

}
