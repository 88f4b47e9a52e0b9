/*
 * Runs any AbstractCommand inside one Spring transaction. It tags each run with a fresh UUID key
 * and logs the start, the end and the elapsed milliseconds under that key.
 */
package com.selbelor.liby.command;

import com.selbelor.base.utils.uuid.UUIDGenerator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component("mainSapComandInvoker")
public class CommandInvoker {
	
	private static Logger logger = LoggerFactory.getLogger(CommandInvoker.class);
			
	/***
	 * 命令执行主入口
	 * @param command
	 * @param <Result>
	 * @return
	 */
	@Transactional
	public <Result> Result invoke(AbstractCommand<Result> command){
		String key=UUIDGenerator.generateUUID();
		long t1=System.currentTimeMillis();
		logger.debug("开始执行命令[{}],命令Key[{}]",command.getClass(),key);
		// Set before execute so that the command, or commands nested in it, can reach this invoker
		// through getContext.
		command.setContext(this);
		Result result=command.execute(this);
		logger.debug("结束执行命令[{}]，命令key[{}],耗时[{}]ms", command.getClass(), key, System.currentTimeMillis() - t1);
		return result;
	}
}
