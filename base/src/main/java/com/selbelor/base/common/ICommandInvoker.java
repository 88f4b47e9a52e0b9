package com.selbelor.base.common;

/**
 * Runs commands; a command gets the invoker as its context to run nested commands.
 */
public interface ICommandInvoker {

    <R> R invoke(AbstractCommand<R> cmd);
}
