package com.selbelor.liby.qualitytesting.command;

import com.selbelor.base.auth.entity.User;

/**
 * Base for commands run through QualityTestingCommandInvoker; Result is the type execute returns.
 */
public abstract class AbstractQualityTestingCommand<Result> {

	/**
	 * 命令执行上下文
	 */
	protected QualityTestingCommandInvoker context;

	/**
	 * 操作的采购方用户
	 */
	private User purUser;

	public abstract Result execute(QualityTestingCommandInvoker context);

	public void setContext(QualityTestingCommandInvoker context) {
		this.context = context;
	}

	public User getPurUser() {
		return purUser;
	}

	public void setPurUser(User purUser) {
		this.purUser = purUser;
	}
}
