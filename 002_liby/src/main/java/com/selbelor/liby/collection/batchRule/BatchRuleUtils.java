/*
 * Builds the batch string for an order by choosing a BatchRule implementation from the order type,
 * sometimes joined with a purchase group, and asking it for ruleCode. getBatch does the dispatch.
 * getFeedBatch and getOemBatch are entry points that decide whether the purchase group becomes
 * part of the key. Each call creates a fresh rule instance, so calls share no state.
 */
package com.selbelor.liby.collection.batchRule;

import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.collection.batchRule.impl.FeedRuleImpl;
import com.selbelor.liby.collection.batchRule.impl.Oem300RuleImpl;
import com.selbelor.liby.collection.batchRule.impl.Oem301RuleImpl;
import com.selbelor.liby.collection.batchRule.impl.Oem310011RuleImpl;
import com.selbelor.liby.collection.batchRule.impl.Oem310012RuleImpl;
import com.selbelor.liby.collection.batchRule.impl.Oem310013RuleImpl;
import com.selbelor.liby.util.OemContextUtils;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * @desc: 批次Util
 */
public abstract class BatchRuleUtils {


    /**
     * @param :[orderType 订单类型, purchaseGroup采购组, factoryCode 工厂code, createTime 创建时间, backTime]
     * @return :java.lang.String
     * @methodName :getBatch
     * @description: 根据订单类型获取批次
     */
    public static String getBatch(String orderType, String purchaseGroup, String factoryCode, Date createTime, Date backTime) {
        // Stays empty when factoryCode is blank, so no organization lookup is made. The feed rule
        // ignores this value and uses the raw code instead.
        String factoryShortcode = "";
        if (StringUtils.isNotBlank(factoryCode)) {
            factoryShortcode = OemContextUtils.getOrganizationService().getAbbreviationByCode(factoryCode);
        }
        // The switch key is the type alone or type-dash-group. Z310 with group 011 gives Z310-011,
        // while Z310 with a blank group gives Z310, which has no case and throws.
        String type = orderType + (StringUtils.isBlank(purchaseGroup) ? "" : "-" + purchaseGroup);
        switch (type) {
            case "Z200":
            case "Z100":
            case "C100":
            case "C200":
                FeedRuleImpl feedRule = new FeedRuleImpl(createTime, factoryCode);
                return feedRule.ruleCode();
            case "C300":
            case "Z300":
                Oem300RuleImpl oem300Rule = new Oem300RuleImpl(createTime, factoryShortcode);
                return oem300Rule.ruleCode();
            case "C310-011":
            case "Z310-011":
                Oem310011RuleImpl oem310011Rule = new Oem310011RuleImpl(createTime, factoryShortcode, backTime);
                return oem310011Rule.ruleCode();
            case "C310-012":
            case "Z310-012":
                Oem310012RuleImpl oem310012Rule = new Oem310012RuleImpl(createTime, factoryShortcode);
                return oem310012Rule.ruleCode();
            case "C310-013":
            case "Z310-013":
                Oem310013RuleImpl oem310013Rule = new Oem310013RuleImpl(createTime, factoryShortcode, backTime);
                return oem310013Rule.ruleCode();
            case "C301":
            case "Z301":
                Oem301RuleImpl oem301Rule = new Oem301RuleImpl(createTime);
                return oem301Rule.ruleCode();
            default:
                // Any unmatched key raises CommonException. The purchase group part of the message
                // is dropped when the group is blank.
                throw new CommonException("订单类型：" + orderType + "；" + (StringUtils.isBlank(purchaseGroup) ? "" : "采购组：" + purchaseGroup) + "没有匹配的批次生成规则");
        }
    }

    /**
     * @param :[orderType, createTime, factoryCode]
     * @return :java.lang.String
     * @methodName :getFeedBatch
     * @description: feed单获取批次
     */
    public static String getFeedBatch(String orderType, Date createTime, String factoryCode) {
        // Feed orders never pass a purchase group or a back time, so the key is the order type
        // alone.
        return getBatch(orderType, null, factoryCode, createTime, null);
    }


    /**
     * @param :[orderType, purchaseGroup ,factoryCode, createTime, backTime]
     * @return :java.lang.String
     * @methodName :getOemBatch
     * @description: oem订单获取批次
     */
    public static String getOemBatch(String orderType, String purchaseGroup, String factoryCode, Date createTime, Date backTime) {
        // Only C310 and Z310 keep the purchase group, because only their keys carry a group
        // suffix. Other types drop it, so Z300 with group 011 still matches Z300. A null orderType
        // throws NullPointerException at this switch.
        switch (orderType) {
            case "C310":
            case "Z310":
                return getBatch(orderType, purchaseGroup, factoryCode, createTime, backTime);
            default:
                return getBatch(orderType, null, factoryCode, createTime, backTime);
        }
    }
}
