package com.selbelor.base.core.command;

/**
 * Runs commands; a command gets the invoker as its context to run nested commands.
 */
public interface ICommandInvoker {

    <R> R invoke(BaseCommand<R> cmd);
}
