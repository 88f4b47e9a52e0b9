/*
 * Sends one high-level message per supplier about that supplier's unqualified performance records.
 * Records judged "不合格" are grouped by supplier SAP code. The first record in each group is given
 * the delivery plan item ids of the whole group and becomes the message payload. The message goes
 * to the main user of that record's supplier company, under the purchaser's SRM company code.
 */
package com.selbelor.liby.performance.command;

import com.selbelor.base.core.entity.user.User;
import com.selbelor.base.msg.Message;
import com.selbelor.base.msg.MessageLevelEnum;
import com.selbelor.base.msg.MessageSendUtils;
import com.selbelor.liby.command.AbstractCommand;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.masterOrder.command.ServiceUtils;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.utils.PerformanceEnum;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class MessageSendCommand extends AbstractCommand<String> {
    private List<Performance> performances;
    public MessageSendCommand(List<Performance> performances) {
        this.performances = performances;
    }
    @Override
    public String execute(CommandInvoker context) {
        List<Performance> advances = performances.stream().filter(per ->StringUtils.equals("不合格", per.getPerformanceJudgment()))
                .collect(Collectors.toList());
        // When no record is unqualified, no message is sent.
        if(CollectionUtils.isEmpty(advances)) {
            return null;
        }
        Map<String, List<Performance>> groupBy = advances.stream().collect(
                Collectors.groupingBy(performance -> performance.getSupCompanySapCode()));
        for(String key : groupBy.keySet()) {
            List<Performance> list = groupBy.get(key);
            List<String> planIds = list.stream().map(Performance::getDeliveryPurItemId)
                    .collect(Collectors.toList());
            // Only the first record in the group is sent, so it carries the ids of every record in
            // that group. For example, three records of one supplier produce a single message
            // listing three plan item ids.
            list.get(0).setPlanItemIds(planIds);
            sendMessageToSup(list.get(0),PerformanceEnum.PERFORMANCE_MESSAGE.getCode());
        }
        return null;
    }
    
    private void sendMessageToSup(Performance date, String code) {
        User supUser = ServiceUtils.getCompanyUserRefService().queryMainUserOfCompany(date.getSupCompanyId());

        Message<Performance> message = Message.init(date)
                .setBusinessTypeCode(code).setCompanyCode(date.getPurCompanySrmCode())
                .setMsgLevel(MessageLevelEnum.HIGH).addReceiverId(supUser.getId());
        MessageSendUtils.sendMessage(message);
    }

}
