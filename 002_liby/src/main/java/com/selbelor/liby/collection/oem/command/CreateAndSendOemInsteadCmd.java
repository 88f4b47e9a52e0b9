/*
 * Saves a batch of OEM instead records through BatchCreateOemInsteadCmd and then hands the saved
 * records to SendCommand. If the batch returns no records, it throws before anything is sent. The
 * command itself always returns null.
 */
package com.selbelor.liby.collection.oem.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.base.core.exception.CommonException;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class CreateAndSendOemInsteadCmd extends AbstractCommand<Object> {
	
	private List<OemOrderInstead> oemOrderInsteads;

	
	public CreateAndSendOemInsteadCmd (List<OemOrderInstead> oemOrderInsteads) {
		this.oemOrderInsteads = oemOrderInsteads;
	}

	@Override
	public Object execute(ICommandInvoker context) {

		BatchCreateOemInsteadCmd batchCmd = new BatchCreateOemInsteadCmd(oemOrderInsteads);
		batchCmd.copyProperties(this);
		List<OemOrderInstead> insteads = context.invoke(batchCmd);
		// CollectionUtils.isEmpty treats null as empty, so a null result also stops here.
		if(CollectionUtils.isEmpty(insteads)) throw new CommonException("保存失败");
		SendCommand sendCommand = new SendCommand(insteads);
		context.invoke(sendCommand);
		return null;
	}

}
