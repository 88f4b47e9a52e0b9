/*
 * Generates the performance report for the period given at construction. It does this by passing
 * the start and end dates to the performance report service's create method, and returns an empty
 * string once that call completes.
 */
package com.selbelor.liby.performance.command;

import com.selbelor.liby.command.AbstractCommand;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.masterOrder.command.ServiceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportTimeToChooseComand extends AbstractCommand<String>{

    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
    
    private static final String FACTORY_TYPE = "工厂";
    
    private static final String PERFORMANCE_JUDGMENT = "合格";
    private Date startTime, endTime;
    
    public ReportTimeToChooseComand(Date startTime, Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    
    @Override
    public String execute(CommandInvoker context) {
        ServiceUtils.getPerformanceReportService().create(startTime, endTime);
        return "";
    }

}
