/*
 * Runs each quality-testing command inside one Spring transaction and logs a random key and the
 * elapsed milliseconds before and after the run. It hands itself to the command twice: first as
 * stored context, then as the execute argument.
 */
package com.selbelor.liby.qualitytesting.command;

import com.selbelor.base.utils.uuid.UUIDGenerator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component("qualityTestingCommandInvoker")
public class QualityTestingCommandInvoker {

    private static Logger logger = LoggerFactory.getLogger(QualityTestingCommandInvoker.class);

    @Transactional
    public <Result> Result invoke(AbstractQualityTestingCommand<Result> command) {
        String key = UUIDGenerator.generateUUID();
        long startTime = System.currentTimeMillis();
        logger.debug("开始执行命令[{}],命令Key[{}]", command.getClass(), key);
        command.setContext(this);
        Result result = command.execute(this);
        logger.debug("结束执行命令[{}]，命令key[{}],耗时[{}]ms", command.getClass(), key, (System.currentTimeMillis() - startTime));
        return result;
    }

}
