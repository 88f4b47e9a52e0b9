package com.selbelor.liby.performance.command;

import com.selbelor.liby.command.AbstractCommand;
import com.selbelor.liby.command.CommandInvoker;
import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PurchaseCycle;

import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The SOAP settings are read once when the class loads. A missing bundle or key throws
 * MissingResourceException and the class fails to initialise.
 */
public class PurchaseCycleToSapCommand extends AbstractCommand<PurchaseCycle>{
    private static Logger log = LoggerFactory.getLogger(PurchaseCycleToSapCommand.class);
    private static String PAT = "000000000000000000";
    
    private static String serviceUrl , serviceNameSpace, serviceMethod,username , password;
    static {
        ResourceBundle bundle = ResourceBundle.getBundle("service_data_sap");
        serviceUrl = bundle.getString("soap.purchaseCycle.inforecord.url");
        serviceNameSpace = bundle.getString("soap.inforecord.ns");
        serviceMethod = bundle.getString("soap.purchaseCycle.inforecord.method");
        username = bundle.getString("soap.inforecord.username");
        password = bundle.getString("soap.inforecord.password");
    }
    private Performance performance;
    public PurchaseCycleToSapCommand(Performance performance) {
        this.performance = performance;
    }
    @Override
    public PurchaseCycle execute(CommandInvoker context) {
        
        // Always returns null.
        return null;
    }

}
