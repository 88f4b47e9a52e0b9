/*
 * Creates receiving records and then confirms their collection, returning how many were collected.
 * The list returned by CreateReceivingInsteadCommand, holding the saved records with their ids
 * set, feeds CollectedCommand, which reloads each one by that id.
 */
package com.selbelor.liby.receiving.command;

import com.selbelor.base.common.AbstractCommand;
import com.selbelor.base.common.ICommandInvoker;
import com.selbelor.liby.receiving.entity.OemReceivingInstead;

import java.util.List;

public class CreateAndCollectedReceivingInsteadCmd extends AbstractCommand<Integer> {

	private List<OemReceivingInstead> oemReceivingInsteads;

	public CreateAndCollectedReceivingInsteadCmd(List<OemReceivingInstead> oemReceivingInsteads) {
		this.oemReceivingInsteads = oemReceivingInsteads;
	}

	@Override
	public Integer execute(ICommandInvoker context) {
        CreateReceivingInsteadCommand createDeliveryInsteadCmd = new CreateReceivingInsteadCommand(oemReceivingInsteads);
		createDeliveryInsteadCmd.copyProperties(this);
		List<OemReceivingInstead> list = context.invoke(createDeliveryInsteadCmd);
		CollectedCommand command = new CollectedCommand(list);
        return (Integer)context.invoke(command);
	}
}
