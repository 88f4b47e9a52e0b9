/*
 * Runs one CreateFeedInsteadCommand per feed through the invoker, each given this command's
 * properties, and concatenates the feeds each one returns into a single list in input order.
 */
package com.selbelor.liby.collection.feed.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.liby.collection.feed.entity.OemFeed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 甲供料批量生成 [代收凭证]
 */
public class BatchCreateFeedInsteadCmd extends AbstractCommand<List<OemFeed>> {

    private List<OemFeed> oemFeeds;


    public BatchCreateFeedInsteadCmd(List<OemFeed> oemFeeds) {
        this.oemFeeds = oemFeeds;
    }

    @Override
    public List<OemFeed> execute(ICommandInvoker context) {
        // An empty input list returns an empty list without invoking anything.
        List<OemFeed> lists = new ArrayList<>();
        for (OemFeed oemFeed: oemFeeds){
            //甲供料生成代收凭证
            CreateFeedInsteadCommand command = new CreateFeedInsteadCommand(oemFeed);
            command.copyProperties(this);
            lists.addAll((Collection<? extends OemFeed>) context.invoke(command));
        }

        return lists;
    }
}
