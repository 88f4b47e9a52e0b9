/*
 * Gives code that Spring does not build, such as command objects, static access to service beans.
 * Each getter looks its bean up through SpringContextHolder.getOneBean on the first call and keeps
 * it in a static field, so later calls skip the lookup. The matching setter overwrites that field,
 * and the getter returns whatever was set without another lookup. Nothing is fetched before a
 * getter is first called, so SpringContextHolder must be able to supply the bean by then.
 * ViewMasterOrderDetailCommand reaches the order, item and change services this way.
 */
package com.selbelor.liby.masterOrder.command;

import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.company.service.CompanyUserRefService;
import com.selbelor.base.core.service.user.UserService;
import com.selbelor.base.plan.service.PurDeliveryPlanItemService;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.masterOrder.service.MasterOrderChangeService;
import com.selbelor.liby.masterOrder.service.MasterOrderItemService;
import com.selbelor.liby.masterOrder.service.MasterOrderService;
import com.selbelor.liby.performance.service.CompanyDimensionService;
import com.selbelor.liby.performance.service.FactoryDimensionService;
import com.selbelor.liby.performance.service.PerformanceReportService;
import com.selbelor.liby.performance.service.PerformanceService;
import com.selbelor.liby.performance.service.PurchaseCycleService;
import com.selbelor.liby.performance.service.TimeToleranceService;

/**
 * Holds only static members, one private field plus a getter and setter per service, so there is
 * no per-instance state and all callers share the same cached references.
 */
public class ServiceUtils {


    /**
     * Each field starts null, which means the bean has not been looked up yet. A getter treats
     * null as the cue to query SpringContextHolder, so passing null to a setter makes the next
     * getter call look the bean up again.
     */
    private static MasterOrderService masterOrderService;
    private static MasterOrderItemService masterOrderItemService;
    private static PurDeliveryPlanItemService purDeliveryPlanItemService;
    private static MasterOrderChangeService masterOrderChangeService;
    private static CompanyService companyService;
    private static CompanyUserRefService companyUserRefService;
    private static UserService userService;
    private static PerformanceService performanceService;
    private static PerformanceReportService performanceReportService;
    private static CompanyDimensionService companyDimensionService;
    private static FactoryDimensionService factoryDimensionService;
    private static TimeToleranceService timeToleranceService;
    private static PurchaseCycleService purchaseCycleService;
    /**
     * The null check and the assignment run without locking. Concurrent first calls may each do
     * the lookup, and the field keeps whichever result is written last.
     */
    public static CompanyUserRefService getCompanyUserRefService() {
        if (companyUserRefService == null) {
            companyUserRefService = SpringContextHolder.getOneBean(CompanyUserRefService.class);
        }
        return companyUserRefService;
    }

    /**
     * Puts in an instance from outside Spring. From then on the getter returns it without
     * consulting SpringContextHolder, until another value is set.
     */
    public static void setCompanyUserRefService(CompanyUserRefService companyUserRefService) {
        ServiceUtils.companyUserRefService = companyUserRefService;
    }

    public static UserService getUserService() {
        if (userService == null) {
            userService = SpringContextHolder.getOneBean(UserService.class);
        }
        return userService;
    }

    public static void setUserService(UserService userService) {
        ServiceUtils.userService = userService;
    }

    /**
     * Same lazy pattern as the other getters: the first call fills companyService from
     * getOneBean(CompanyService.class), and every later call returns that same object.
     */
    public static CompanyService getCompanyService() {
        if(companyService == null){
            companyService = SpringContextHolder.getOneBean(CompanyService.class);
        }
        return companyService;
    }

    public static void setCompanyService(CompanyService companyService) {
        ServiceUtils.companyService = companyService;
    }

    /**
     * Trace: the first call finds the field null, fetches MasterOrderService and stores it; the
     * second call finds it non-null and returns it directly. ViewMasterOrderDetailCommand uses it
     * for queryObjById.
     */
    public static MasterOrderService getMasterOrderService() {
        if(masterOrderService == null){
            masterOrderService = SpringContextHolder.getOneBean(MasterOrderService.class);
        }
        return masterOrderService;
    }

    public static void setMasterOrderService(MasterOrderService masterOrderService) {
        ServiceUtils.masterOrderService = masterOrderService;
    }

    /**
     * ViewMasterOrderDetailCommand calls queryByOrderIdList on this service with a one-element
     * list holding the order id.
     */
    public static MasterOrderItemService getMasterOrderItemService() {
        if(masterOrderItemService == null){
            masterOrderItemService = SpringContextHolder.getOneBean(MasterOrderItemService.class);
        }
        return masterOrderItemService;
    }

    public static void setMasterOrderItemService(MasterOrderItemService masterOrderItemService) {
        ServiceUtils.masterOrderItemService = masterOrderItemService;
    }

    /**
     * Supplies the service that ViewMasterOrderDetailCommand uses to load the change records
     * attached to a fetched order.
     */
    public static MasterOrderChangeService getMasterOrderChangeService() {
        if(masterOrderChangeService == null){
            masterOrderChangeService = SpringContextHolder.getOneBean(MasterOrderChangeService.class);
        }
        return masterOrderChangeService;
    }

    public static void setMasterOrderChangeService(MasterOrderChangeService masterOrderChangeService) {
        ServiceUtils.masterOrderChangeService = masterOrderChangeService;
    }

    /**
     * The performance-related getters below follow the same rule. Each caches its own bean
     * independently, so fetching one never fills or resets another field.
     */
    public static PerformanceService getPerformanceService(){
        if(performanceService == null){
            performanceService = SpringContextHolder.getOneBean(PerformanceService.class);
        }
        return performanceService;
    }

    public static void setPerformanceService(PerformanceService performanceService) {
        ServiceUtils.performanceService = performanceService;
    }

    public static TimeToleranceService getTimeToleranceService() {
        if(timeToleranceService == null){
            timeToleranceService = SpringContextHolder.getOneBean(TimeToleranceService.class);
        }
        return timeToleranceService;
    }

    public static void setTimeToleranceService(TimeToleranceService timeToleranceService) {
        ServiceUtils.timeToleranceService = timeToleranceService;
    }

    /**
     * The bean type comes from a base plan package rather than the masterOrder package, but it is
     * cached and returned the same way.
     */
    public static PurDeliveryPlanItemService getPurDeliveryPlanItemService() {
        if(purDeliveryPlanItemService == null){
            purDeliveryPlanItemService = SpringContextHolder.getOneBean(PurDeliveryPlanItemService.class);
        }
        return purDeliveryPlanItemService;
    }

    public static void setPurDeliveryPlanItemService(PurDeliveryPlanItemService purDeliveryPlanItemService) {
        ServiceUtils.purDeliveryPlanItemService = purDeliveryPlanItemService;
    }

    public static PerformanceReportService getPerformanceReportService() {
        if(performanceReportService == null){
            performanceReportService = SpringContextHolder.getOneBean(PerformanceReportService.class);
        }
        return performanceReportService;
    }

    public static void setPerformanceReportService(PerformanceReportService performanceReportService) {
        ServiceUtils.performanceReportService = performanceReportService;
    }

    public static CompanyDimensionService getCompanyDimensionService() {
        if(companyDimensionService == null){
            companyDimensionService = SpringContextHolder.getOneBean(CompanyDimensionService.class);
        }
        return companyDimensionService;
    }

    public static void setCompanyDimensionService(CompanyDimensionService companyDimensionService) {
        ServiceUtils.companyDimensionService = companyDimensionService;
    }

    public static FactoryDimensionService getFactoryDimensionService() {
        if(factoryDimensionService == null){
            factoryDimensionService = SpringContextHolder.getOneBean(FactoryDimensionService.class);
        }
        return factoryDimensionService;
    }

    public static void setFactoryDimensionService(FactoryDimensionService factoryDimensionService) {
        ServiceUtils.factoryDimensionService = factoryDimensionService;
    }

    public static PurchaseCycleService getPurchaseCycleService() {
        if(purchaseCycleService == null){
            purchaseCycleService = SpringContextHolder.getOneBean(PurchaseCycleService.class);
        }
        return purchaseCycleService;
    }

    /**
     * Replaces only purchaseCycleService; the other cached services keep whatever they already
     * hold.
     */
    public static void setPurchaseCycleService(PurchaseCycleService purchaseCycleService) {
        ServiceUtils.purchaseCycleService = purchaseCycleService;
    }
}
