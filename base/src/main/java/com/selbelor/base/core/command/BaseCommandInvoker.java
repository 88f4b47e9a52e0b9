/*
 * Runs commands inside a Spring transaction, and logs the start and end of each run with a random
 * key and the elapsed milliseconds.
 */
package com.selbelor.base.core.command;

import com.selbelor.base.utils.uuid.UUIDGenerator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Runs a command in one transaction; nested commands run in the same one.
 */
@Component
public class BaseCommandInvoker implements ICommandInvoker {

    private static final Logger logger = LoggerFactory.getLogger(BaseCommandInvoker.class);

    @Override
    @Transactional
    public <R> R invoke(BaseCommand<R> command) {
        // The key only pairs the start and end log lines of one run.
        String key = UUIDGenerator.generateUUID();
        long t1 = System.currentTimeMillis();
        logger.debug("开始执行命令[{}],命令Key[{}]", command.getClass(), key);
        // The invoker handed over is this object, not its Spring proxy, so a nested invoke through
        // the context joins the transaction already open.
        command.setContext(this);
        R result = command.execute(this);
        logger.debug("结束执行命令[{}]，命令key[{}],耗时[{}]ms", command.getClass(), key, System.currentTimeMillis() - t1);
        return result;
    }
}
