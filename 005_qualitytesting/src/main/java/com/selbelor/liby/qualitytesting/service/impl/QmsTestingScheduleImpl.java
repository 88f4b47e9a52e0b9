/*
 * Runs on the cron schedule in timer.qmsQualityReport.cron and asks QualityTestingService for the
 * previous day's QMS quality reports. It wraps that list in a SynchronizeQmsQualityReportCmd and
 * hands it to the command invoker to run. The service does the query and the command does the
 * syncing; this class only ties them to the timer.
 */
package com.selbelor.liby.qualitytesting.service.impl;

import com.selbelor.liby.qualitytesting.command.QualityTestingCommandInvoker;
import com.selbelor.liby.qualitytesting.command.SynchronizeQmsQualityReportCmd;
import com.selbelor.liby.qualitytesting.entity.QmsQualityReportPo;
import com.selbelor.liby.qualitytesting.service.QmsTestingSchedule;
import com.selbelor.liby.qualitytesting.service.QualityTestingService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 功能描述: 质检质量报告定时任务接口实现
 * </p>
 */
@Service
public class QmsTestingScheduleImpl implements QmsTestingSchedule {

    /** 命令调用者 */
    @Resource
    protected QualityTestingCommandInvoker qualityTestingCommandInvoker;
    /** 质量检验service */
    @Resource
    protected QualityTestingService qualityTestingService;

    /**
     * <p>
     * 定时获取前一天的新质检质量报告
     * </p>
     */
    @Override
    @Scheduled(cron = "${timer.qmsQualityReport.cron}")
    public void scheduleGetQmsQualityReport() {
        // 获取新质检质量报告列表
        List<QmsQualityReportPo> qmsQualityReportList = qualityTestingService.scheduleGetQmsQualityReport();
        // The list goes into the command unchecked, so an empty result is still wrapped and
        // invoked.
        SynchronizeQmsQualityReportCmd synchronizeQmsQualityReportCmd = new SynchronizeQmsQualityReportCmd(qmsQualityReportList);
        // 执行质量报告同步命令
        qualityTestingCommandInvoker.invoke(synchronizeQmsQualityReportCmd);
    }
}
