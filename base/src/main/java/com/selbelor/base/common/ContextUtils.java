/*
 * Gives static, lazily filled access to fifteen service beans from the company, purchase, plan,
 * delivery and material packages plus the organization service, for callers that have no injected
 * fields. Every getter runs the same steps: it reads its static field, and if that is null it
 * calls SpringContextHolder.getOneBean with the service interface. It then stores the result and
 * returns the field. The fields are shared by every caller of the class and are never reset, so
 * once a lookup returns a bean, that instance is served for the rest of the class's life.
 */
package com.selbelor.base.common;

import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.company.service.CompanyUserRefService;
import com.selbelor.base.delivery.service.DeliveryOrderItemService;
import com.selbelor.base.delivery.service.DeliveryOrderService;
import com.selbelor.base.delivery.service.PurVoucherService;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.base.plan.service.PurDeliveryPlanItemService;
import com.selbelor.base.plan.service.SupDeliveryPlanItemService;
import com.selbelor.base.purchase.service.PurOrderItemBomService;
import com.selbelor.base.purchase.service.PurOrderItemExtService;
import com.selbelor.base.purchase.service.PurchaseOrderItemService;
import com.selbelor.base.purchase.service.PurchaseOrderLogService;
import com.selbelor.base.purchase.service.PurchaseOrderService;
import com.selbelor.base.purchase.service.SupplierOrderItemService;
import com.selbelor.base.utils.SpringContextHolder;
import com.selbelor.liby.organization.service.OrganizationService;

/**
 * Static access to service beans for commands and utilities. Each getter looks its bean up on
 * first use and keeps it; a null lookup is not kept.
 */
public class ContextUtils {

    /**
     * One cache slot per service; each getter reads and writes only its own slot, so looking up
     * one service never loads another.
     */
    private static OrganizationService organizationService;
    private static CompanyService companyService;
    private static CompanyUserRefService companyUserRefService;
    private static PurchaseOrderService purchaseOrderService;
    private static PurchaseOrderItemService purchaseOrderItemService;
    private static SupplierOrderItemService supplierOrderItemService;
    private static PurOrderItemExtService purOrderItemExtService;
    private static PurOrderItemBomService purOrderItemBomService;
    private static PurchaseOrderLogService purchaseOrderLogService;
    private static PurDeliveryPlanItemService purDeliveryPlanItemService;
    private static SupDeliveryPlanItemService supDeliveryPlanItemService;
    private static DeliveryOrderService deliveryOrderService;
    private static DeliveryOrderItemService deliveryOrderItemService;
    private static PurVoucherService purVoucherService;
    private static MaterialService materialService;

    /**
     * Once set, the cached reference is not refreshed, so a bean replaced in the Spring context
     * after the first successful call is not seen here.
     */
    public static OrganizationService getOrganizationService() {
        if (organizationService == null) {
            // The lookup is by interface type alone; which implementation comes back is decided by
            // SpringContextHolder.
            organizationService = SpringContextHolder.getOneBean(OrganizationService.class);
        }
        return organizationService;
    }

    public static CompanyService getCompanyService() {
        if (companyService == null) {
            companyService = SpringContextHolder.getOneBean(CompanyService.class);
        }
        return companyService;
    }

    public static CompanyUserRefService getCompanyUserRefService() {
        if (companyUserRefService == null) {
            companyUserRefService = SpringContextHolder.getOneBean(CompanyUserRefService.class);
        }
        return companyUserRefService;
    }

    /**
     * The purchase getters from here on cover the order, its items, supplier items, item
     * extensions, BOM lines and logs. Each caches on its own, so a missing bean for one leaves the
     * others usable.
     */
    public static PurchaseOrderService getPurchaseOrderService() {
        if (purchaseOrderService == null) {
            purchaseOrderService = SpringContextHolder.getOneBean(PurchaseOrderService.class);
        }
        return purchaseOrderService;
    }

    public static PurchaseOrderItemService getPurchaseOrderItemService() {
        if (purchaseOrderItemService == null) {
            purchaseOrderItemService = SpringContextHolder.getOneBean(PurchaseOrderItemService.class);
        }
        return purchaseOrderItemService;
    }

    public static SupplierOrderItemService getSupplierOrderItemService() {
        if (supplierOrderItemService == null) {
            supplierOrderItemService = SpringContextHolder.getOneBean(SupplierOrderItemService.class);
        }
        return supplierOrderItemService;
    }

    public static PurOrderItemExtService getPurOrderItemExtService() {
        if (purOrderItemExtService == null) {
            purOrderItemExtService = SpringContextHolder.getOneBean(PurOrderItemExtService.class);
        }
        return purOrderItemExtService;
    }

    public static PurOrderItemBomService getPurOrderItemBomService() {
        if (purOrderItemBomService == null) {
            purOrderItemBomService = SpringContextHolder.getOneBean(PurOrderItemBomService.class);
        }
        return purOrderItemBomService;
    }

    public static PurchaseOrderLogService getPurchaseOrderLogService() {
        if (purchaseOrderLogService == null) {
            purchaseOrderLogService = SpringContextHolder.getOneBean(PurchaseOrderLogService.class);
        }
        return purchaseOrderLogService;
    }

    /**
     * The pur and sup delivery plan item services are separate beans with separate slots, and
     * neither getter falls back to the other.
     */
    public static PurDeliveryPlanItemService getPurDeliveryPlanItemService() {
        if (purDeliveryPlanItemService == null) {
            purDeliveryPlanItemService = SpringContextHolder.getOneBean(PurDeliveryPlanItemService.class);
        }
        return purDeliveryPlanItemService;
    }

    public static SupDeliveryPlanItemService getSupDeliveryPlanItemService() {
        if (supDeliveryPlanItemService == null) {
            supDeliveryPlanItemService = SpringContextHolder.getOneBean(SupDeliveryPlanItemService.class);
        }
        return supDeliveryPlanItemService;
    }

    /**
     * While no bean has been found, the getter returns null to its caller, so a caller that chains
     * a method onto the result fails with a NullPointerException in that case.
     */
    public static DeliveryOrderService getDeliveryOrderService() {
        if (deliveryOrderService == null) {
            deliveryOrderService = SpringContextHolder.getOneBean(DeliveryOrderService.class);
        }
        return deliveryOrderService;
    }

    public static DeliveryOrderItemService getDeliveryOrderItemService() {
        if (deliveryOrderItemService == null) {
            deliveryOrderItemService = SpringContextHolder.getOneBean(DeliveryOrderItemService.class);
        }
        return deliveryOrderItemService;
    }

    public static PurVoucherService getPurVoucherService() {
        if (purVoucherService == null) {
            purVoucherService = SpringContextHolder.getOneBean(PurVoucherService.class);
        }
        return purVoucherService;
    }

    /**
     * This is the last of the fifteen getters; adding a service means adding both a static field
     * and a getter with this same null-check, lookup and store shape.
     */
    public static MaterialService getMaterialService() {
        if (materialService == null) {
            materialService = SpringContextHolder.getOneBean(MaterialService.class);
        }
        return materialService;
    }
}
