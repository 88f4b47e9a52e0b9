/*
 * Turns a received delivery line's shortfall into one charge-back row. The shortfall is the
 * delivered quantity minus the received quantity. Lines that are fully received or over-received
 * are skipped. Otherwise the order and line values are set on a new Deduction, the amount is
 * derived, and the row is inserted selectively.
 */
package com.selbelor.base.deduction.service.impl;

import com.selbelor.base.deduction.dao.DeductionMapper;
import com.selbelor.base.deduction.entity.Deduction;
import com.selbelor.base.deduction.service.DeductionService;
import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.base.delivery.entity.DeliveryOrderItem;

import java.math.BigDecimal;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("defaultDeductionService")
public class DeductionServiceImpl implements DeductionService {

    @Resource
    protected DeductionMapper deductionMapper;

    @Override
    public void addObj(DeliveryOrder deliveryOrder, DeliveryOrderItem item, String operatorName) {
        // Both quantities must be non-null or this line throws. E.g. 10 delivered and 7 received
        // give a shortfall of 3, while 7 and 7, or 7 and 8, write nothing.
        BigDecimal shortfall = item.getDeliveryQuantity().subtract(item.getReceivedQuantity());
        if (shortfall.signum() <= 0) {
            return;
        }
        Deduction deduction = new Deduction();
        deduction.setDeliveryOrderId(deliveryOrder.getId());
        deduction.setDeliveryOrderNo(deliveryOrder.getDeliveryOrderNo());
        deduction.setDeliveryOrderItemId(item.getId());
        deduction.setDeliveryOrderItemNo(item.getDeliveryOrderItemNo());
        deduction.setPurOrderNo(item.getPurOrderNo());
        deduction.setPurOrderItemNo(item.getPurOrderItemNo());
        deduction.setSupCompanyId(item.getCompanyId());
        deduction.setSupCompanyCode(item.getCompanyCode());
        deduction.setSupCompanyName(item.getCompanyName());
        deduction.setMaterialNo(item.getMaterialNo());
        deduction.setMaterialDesc(item.getMaterialDesc());
        deduction.setDeductionQuantity(shortfall);
        deduction.setTaxPrice(item.getTaxPrice());
        // Without a tax price the amount stays null instead of failing the receipt; with one, a
        // shortfall of 3 at 12.50 gives 37.50.
        if (item.getTaxPrice() != null) {
            deduction.setDeductionAmount(shortfall.multiply(item.getTaxPrice()));
        }
        deduction.setCurrency(item.getCurrency());
        deduction.setCreateUserName(operatorName);
        deduction.setCreateTime(new Date());
        deductionMapper.insertSelective(deduction);
    }
}
