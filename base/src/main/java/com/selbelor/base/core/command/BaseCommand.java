package com.selbelor.base.core.command;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A unit of work run by an ICommandInvoker; R is what execute returns. Nested commands run
 * through the context.
 */
public abstract class BaseCommand<R> implements Serializable {

    private static final long serialVersionUID = 1L;

    protected transient Logger logger = LoggerFactory.getLogger(getClass());

    protected transient ICommandInvoker context;

    public abstract R execute(ICommandInvoker context);

    public void setContext(ICommandInvoker context) {
        this.context = context;
    }
}
