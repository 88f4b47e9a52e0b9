/*
 * Builds category quota rows for the given filters. Orders come from one mapper query and are
 * enriched with factory, company and material details. Forecast demand is then fetched with
 * zero-prefixed material codes, and only rows that match an order are kept. Their predictions are
 * summed per material and factory, and those figures are copied onto the matching orders. Each
 * order finally gets a prediction execution percentage and creator fields, and the order list is
 * returned.
 */
package com.selbelor.liby.quota.service.impl;

import com.selbelor.base.auth.utils.SpringSecurityUtils;
import com.selbelor.base.company.entity.Company;
import com.selbelor.base.company.entity.CompanyExample;
import com.selbelor.base.company.service.CompanyService;
import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialExample;
import com.selbelor.base.material.service.MaterialService;
import com.selbelor.liby.organization.entity.Organization;
import com.selbelor.liby.organization.entity.OrganizationExample;
import com.selbelor.liby.organization.service.OrganizationService;
import com.selbelor.liby.organization.utils.OrganizationTypeEnum;
import com.selbelor.liby.quota.dao.CategoryQuotaSukMapper;
import com.selbelor.liby.quota.entity.CategoryQuotaSuk;
import com.selbelor.liby.quota.service.CategoryQuotaSukService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name defaultCategoryQuotaSukService, which any injection by name must
 * use.
 */
@Service("defaultCategoryQuotaSukService")
public class CategoryQuotaSukServiceImpl implements CategoryQuotaSukService {
    /**
     * Runs the order and forecast-demand queries; the other three services only supply names and
     * material attributes for the orders.
     */
    @Resource
    protected CategoryQuotaSukMapper categoryQuotaSukMapper;
    @Resource
    protected OrganizationService organizationService;
    @Resource
    protected CompanyService companyService;
    @Resource
    protected MaterialService materialService;

    /**
     * The steps depend on their order: filtering needs the completed order list, summing works on
     * the filtered demand, and the division copies those sums onto the orders.
     */
    @Override
    public List<CategoryQuotaSuk> query(List<String> materialCodeList, List<String> factoryList, Date startDate, Date endDate, String largeClass,                                        String materialCategory
    ) {
        List<CategoryQuotaSuk> orderList = categoryQuotaSukMapper.selectOrderInfoList(materialCodeList, factoryList, startDate, endDate, largeClass
        ,materialCategory);
        orderList = complete(orderList);
        //预测需求数据

        List<String> codeLists = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(materialCodeList)) {
             // Forecast rows store material codes with eight leading zeros, so each code gets that
             // prefix, e.g. 123 becomes 00000000123. With no codes given, an empty list is passed
             // instead.
             codeLists = materialCodeList.stream().map(code -> code.replace(code, "00000000" + code)).collect(Collectors.toList());
        }
        List<CategoryQuotaSuk> forcastDemandList = categoryQuotaSukMapper.selectForcastDemandList(codeLists, factoryList, startDate, endDate, largeClass, materialCategory);
        forcastDemandList = doFilte(forcastDemandList, orderList);
        forcastDemandList = doSum(forcastDemandList);
        orderList = doDivie(forcastDemandList, orderList);
        return orderList;

    }

    //相除得出结果
    private List<CategoryQuotaSuk> doDivie(List<CategoryQuotaSuk> forcastDemandList, List<CategoryQuotaSuk> orderList) {
        //把匹配的预测数量与预测总数赋值给订单
        if(CollectionUtils.isNotEmpty(forcastDemandList) && CollectionUtils.isNotEmpty(orderList)) {
            // Each order takes the totals of the demand row with the same company and factory
            // whose material code matches after the eight-character prefix is dropped; if several
            // match, the last one wins.
            orderList.forEach(order ->
                    forcastDemandList.forEach(b -> {
                                if (b.getCompanyCode().equals(order.getCompanyCode())
                                        && b.getFactory().equals(order.getFactory())
                                        && b.getMaterialCode().substring(8, b.getMaterialCode().length()).equals(order.getMaterialCode())) {
                                    order.setPredictionTotal(b.getPredictionTotal());
                                    order.setAllPredictionTotal(b.getAllPredictionTotal());
                                }
                            }
                    )
            );
        }
        // This runs even when no demand matched, so every order gets an execution value and
        // creator fields, with missing totals counted as zero.
        orderList.stream().forEach(orderItem -> {
            BigDecimal orderTotal = (orderItem.getOrderTotal() == null ? BigDecimal.ZERO : orderItem.getOrderTotal());
            BigDecimal predictionTotal = (orderItem.getPredictionTotal() == null ? BigDecimal.ZERO : orderItem.getPredictionTotal());
            orderItem.setPredictionTotal(predictionTotal);
            BigDecimal allOrderTotal = (orderItem.getAllOrderTotal() == null ? BigDecimal.ZERO : orderItem.getAllOrderTotal());
            BigDecimal allPredictionTotal = (orderItem.getAllPredictionTotal() == null ? BigDecimal.ZERO : orderItem.getAllPredictionTotal());
            BigDecimal total = allOrderTotal.add(allPredictionTotal);
            System.out.println("单个" + predictionTotal);
            System.out.println("总数" + total + "SS" + orderItem.getCompanyCode() + "SS" + orderItem.getFactory() + "SS" + orderItem.getMaterialCode());
            // Only a total of exactly zero gives an execution of zero.
            if (total.signum() == 0) {
                orderItem.setPredictionExecute(BigDecimal.ZERO);

            } else {
                // Execution is (order + prediction) divided by (all orders + all predictions) to
                // six places, then turned into a percent with one decimal: 30 and 20 over 100 and
                // 100 gives 0.250000, then 25.0.
                BigDecimal predictionExecute = orderTotal.add(predictionTotal)
                        .divide(total, 6, BigDecimal.ROUND_HALF_EVEN)
                        .multiply(new BigDecimal(100))
                        .setScale(1, BigDecimal.ROUND_HALF_UP);
                orderItem.setPredictionExecute(predictionExecute);
            }
            orderItem.setCreateTime(new Date());
            // Stamps each row with the nickname of the current user from the security context.
            orderItem.setCreateName(SpringSecurityUtils.getLoginUser().getNickName());
        });
        return orderList;
    }

    //按照物料-----工厂 求和操作
    private List<CategoryQuotaSuk> doSum(List<CategoryQuotaSuk> forcastDemandList) {
        // Returns null for null or empty input; doDivie then skips matching and leaves every
        // prediction at zero.
        if (CollectionUtils.isEmpty(forcastDemandList)) return null;
        // Sums prediction totals per material code and factory, ignoring the company: rows of 10
        // and 15 for the same pair both get 25 as their total of all predictions.
        Map<String, BigDecimal> materailAndFactoryAndSumMap = forcastDemandList.stream()
                .collect(Collectors.groupingBy(demand ->
                                (demand.getMaterialCode()
                                        + "-" + demand.getFactory()
                                ),
                        Collectors.reducing(BigDecimal.ZERO, CategoryQuotaSuk::getPredictionTotal, BigDecimal::add)
                ));

        //赋值预测总数
        forcastDemandList.forEach(demand -> {
            // This key must be built exactly like the grouping key above, or the lookup misses.
            String key = demand.getMaterialCode() + "-" + demand.getFactory();
            BigDecimal sum = materailAndFactoryAndSumMap.get(key);
            if (sum == null) {
                demand.setAllPredictionTotal(BigDecimal.ZERO);
            } else {
                demand.setAllPredictionTotal(sum);
            }

        });

        return forcastDemandList;

    }

    private List<CategoryQuotaSuk> complete(List<CategoryQuotaSuk> orderList) {
        // Collects the distinct factory, company and material codes so that each lookup runs one
        // query instead of one per order.
        List<String> factoryCodeList = orderList.stream().map(CategoryQuotaSuk::getFactory).distinct().collect(Collectors.toList());
        List<Organization> factoryList = null;
        // With an empty order list these lookups are skipped and the lists stay null; the loop
        // below then has no order to visit.
        if (CollectionUtils.isNotEmpty(factoryCodeList)) {
            OrganizationExample organizationExample = new OrganizationExample();
            organizationExample.createCriteria()
                    .andCodeIn(factoryCodeList)
                    .andOrganizationTypeEqualTo(OrganizationTypeEnum.FACTORY.getValue());
            factoryList = organizationService.queryAllObjByExample(organizationExample);
        }

        List<String> supCompanyCodeList = orderList.stream().map(CategoryQuotaSuk::getCompanyCode).distinct().collect(Collectors.toList());
        List<Company> comanyList = null;
        if (CollectionUtils.isNotEmpty(supCompanyCodeList)) {
            CompanyExample companyExample = new CompanyExample();
            // Splits the codes into chunks of at most 999, each added as an OR-ed IN condition:
            // 2000 codes give chunks of 999, 999 and 2.
            List<List<String>> companyGroup = Lists.partition(supCompanyCodeList, 999);
            for (List<String> list : companyGroup) {
                companyExample.or().andCompanySapCodeIn(list);
            }
            comanyList = companyService.queryAllObjByExample(companyExample);

        }

        List<String> materialCodeList = orderList.stream().map(CategoryQuotaSuk::getMaterialCode).distinct().collect(Collectors.toList());
        List<Material> materialList = null;
        if (CollectionUtils.isNotEmpty(materialCodeList)) {
            MaterialExample materialExample = new MaterialExample();
            List<List<String>> materialCodeGroup = Lists.partition(materialCodeList, 999);
            for (List<String> list : materialCodeGroup) {
                materialExample.or().andMaterialCodeIn(list);
            }
            materialList = materialService.queryAllObjByExample(materialExample);
        }

        for (CategoryQuotaSuk order : orderList) {
            // Names and material details come from any matching factory, company or material; an
            // order with no match keeps those fields empty.
            factoryList.stream().filter(factory -> order.getFactory().equals(factory.getCode())).findAny().ifPresent(factory -> {
                order.setFactoryName(factory.getDescription());
            });
            comanyList.stream().filter(company -> order.getCompanyCode().equals(company.getCompanySapCode())).findAny().ifPresent(company -> {
                order.setCompanyName(company.getCompanyFullName());
            });
            materialList.stream().filter(material -> order.getMaterialCode().equals(material.getMaterialCode())).findAny().ifPresent(material -> {
                initMaterial(order, material);
            });

        }
        return orderList;
    }

    /**
     * Copies the type, group and external group codes and their descriptions from the material
     * onto the order.
     */
    private void initMaterial(CategoryQuotaSuk order, Material material) {
        order.setMaterialType(material.getMaterialType());
        order.setMaterialTypeDesc(material.getMaterialTypeDesc());
        order.setMaterialGroup(material.getMaterialGroup());
        order.setMaterialGroupDesc(material.getMaterialGroupDesc());
        order.setExternalMaterialGroup(material.getExternalMaterialGroup());
        order.setExternalMaterialGroupDesc(material.getExternalMaterialGroupDesc());
    }

    private List<CategoryQuotaSuk> doFilte(List<CategoryQuotaSuk> forcastDemandList, List<CategoryQuotaSuk> orderList) {
        // Returns null when there are no orders, so no forecast row is kept.
        if (CollectionUtils.isEmpty(orderList) || (orderList == null && CollectionUtils.isEmpty(forcastDemandList))) {
            return null;
        }
        // Keeps a demand row only if some order has the same company and factory and its material
        // code equals the demand code after the first eight characters, e.g. 00000000123 matches
        // 123.
        return forcastDemandList.stream().filter(demand -> orderList.stream().anyMatch(orderItem -> orderItem.getMaterialCode().equals(demand.getMaterialCode().substring(8, demand.getMaterialCode().length())) && orderItem.getFactory().equals(demand.getFactory()) && orderItem.getCompanyCode().equals(demand.getCompanyCode()))).collect(Collectors.toList());
    }
}
