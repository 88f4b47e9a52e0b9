/*
 * Creates vouchers for the given feeds through BatchCreateFeedInsteadCmd, which receives this
 * command's properties, and then submits the created feeds with SendCommand.
 */
package com.selbelor.liby.collection.feed.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.collection.feed.entity.OemFeed;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class CreateAndSendFeedInsteadCmd extends AbstractCommand<Object>{

    private List<OemFeed> oemFeeds;

    public CreateAndSendFeedInsteadCmd(List<OemFeed> oemFeeds) {
        this.oemFeeds = oemFeeds;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        BatchCreateFeedInsteadCmd batchCmd = new BatchCreateFeedInsteadCmd(oemFeeds);
        batchCmd.copyProperties(this);
        List<OemFeed> feeds = context.invoke(batchCmd);
        // An empty creation result throws a save-failure exception before SendCommand runs; on
        // success the command always returns null.
        if (CollectionUtils.isEmpty(feeds)) {
            throw new CommonException("保存失败");
        }
        //提交代收
        SendCommand sendCommand = new SendCommand(feeds);
        context.invoke(sendCommand);
        return null;
    }
}
