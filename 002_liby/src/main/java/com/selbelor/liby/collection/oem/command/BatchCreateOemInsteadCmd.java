/*
 * Creates OEM instead records one at a time: each input entity is wrapped in a
 * CreateOemOrderInsteadCommand that carries this command's properties and is run through the
 * invoker, and the created results are returned in input order.
 */
package com.selbelor.liby.collection.oem.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.liby.collection.oem.entity.OemOrderInstead;

import java.util.ArrayList;
import java.util.List;

public class BatchCreateOemInsteadCmd extends AbstractCommand<List<OemOrderInstead>> {
	
	private List<OemOrderInstead> oemOrderInsteads;

	
	public BatchCreateOemInsteadCmd (List<OemOrderInstead> oemOrderInsteads) {
		this.oemOrderInsteads = oemOrderInsteads;
	}

	@Override
	public List<OemOrderInstead> execute(ICommandInvoker context) {
		List<OemOrderInstead> lists = new ArrayList<OemOrderInstead> ();
		for (OemOrderInstead oemOrderInstead : oemOrderInsteads) {
			CreateOemOrderInsteadCommand command = new CreateOemOrderInsteadCommand(oemOrderInstead);
			// Each create command gets this batch command's properties, so all of them run with
			// the same settings.
			command.copyProperties(this);
			lists.add(context.invoke(command));
		}
		return lists;
	}

}
