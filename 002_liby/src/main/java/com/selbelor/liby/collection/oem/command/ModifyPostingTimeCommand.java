/*
 * Updates the posting time of each given OEM receipt, saving one record per list item.
 */
package com.selbelor.liby.collection.oem.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;
import com.selbelor.liby.util.OemContextUtils;

import java.util.List;

public class ModifyPostingTimeCommand extends AbstractCommand {

    private List<OemOrderInstead> oemOrderInsteads;

    public ModifyPostingTimeCommand(List<OemOrderInstead> oemOrderInsteads) {
        this.oemOrderInsteads = oemOrderInsteads;
    }

    @Override
    public Object execute(ICommandInvoker context) {
        oemOrderInsteads.stream().forEach(instead -> {
            // The fresh object carries only the id and the posting time, so no other value from
            // the incoming item reaches modifyObj.
            OemOrderInstead o = new OemOrderInstead();
            o.setId(instead.getId());
            o.setPostingTime(instead.getPostingTime());
            OemContextUtils.getOemOrderInsteadService().modifyObj(o);
        });

        return null;
    }
}
