/*
 * Base for commands that return a typed Result from execute. CommandInvoker sets the context
 * before it calls execute, each subclass gets a logger named after its own class, and an optional
 * thread id is carried through its getter and setter.
 */
package com.selbelor.liby.command;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractCommand<Result> {
	
	protected Logger logger = LoggerFactory.getLogger(getClass());
	
	private Long threadId;
	/**
	 * 命令执行上下文
	 */
	protected CommandInvoker context;
	/**
	 * 命令执行主入口
	 * @param context
	 * @return
	 */
	public abstract Result execute(CommandInvoker context) ;
	/**
	 * 获取命令上下文
	 * @return
	 */
	public CommandInvoker getContext() { return context; }
	/**
	 * 设置命令上下文
	 * @param context
	 */
	public void setContext(CommandInvoker context) { this.context = context; }

	public Long getThreadId() {
		return threadId;
	}

	public void setThreadId(Long threadId) {
		this.threadId = threadId;
	}

	public boolean isAsyncCommand() {return true;}
}
