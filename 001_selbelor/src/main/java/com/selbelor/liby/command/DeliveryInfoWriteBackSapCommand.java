package com.selbelor.liby.command;

import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.delivery.command.WriteBackToErpCommand;
import com.selbelor.base.delivery.entity.DeliveryOrder;
import com.selbelor.liby.utils.SapConfUtils;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发货结果WEB服务
 */
public class DeliveryInfoWriteBackSapCommand extends com.selbelor.base.common.AbstractCommand<Object>  {
	private static final long serialVersionUID = 1L;

	private static final Logger log = LoggerFactory.getLogger(DeliveryInfoWriteBackSapCommand.class);

	/**
	 * These static settings are read once when the class loads; later changes in SapConfUtils are
	 * not seen here.
	 */
	private static String username =  SapConfUtils.getServiceUsername();
	private static String password =  SapConfUtils.getServicePassword();
	private static String serviceUrl =  SapConfUtils.getFhdUrl();
	private static String serviceNameSpace =  SapConfUtils.getNameSpace();
	private static String serviceMethod =  SapConfUtils.getFhdServiceMethod();
	/**
	 * writeBackType and deliveryOrder are set only by the constructor and have no setters.
	 */
	private WriteBackToErpCommand.WriteBackType writeBackType;

	private DeliveryOrder deliveryOrder;





	private SimpleDateFormat datePattern = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat timePattern = new SimpleDateFormat("HH:mm:ss");

	



	/**
	 * Both arguments are stored as given; null is not rejected here.
	 */
	public DeliveryInfoWriteBackSapCommand(DeliveryOrder deliveryOrder,WriteBackToErpCommand.WriteBackType writeBackType) {
		this.deliveryOrder = deliveryOrder;
		this.writeBackType = writeBackType;
	}

	@Override
	public Object execute(ICommandInvoker iCommandInvoker) {
		return null;
	}
}
