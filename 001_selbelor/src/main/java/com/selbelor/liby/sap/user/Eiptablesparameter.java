/*
 * Holds the list of Tbasi person records that sits inside EipData.
 */
package com.selbelor.liby.sap.user;

import java.util.List;

public class Eiptablesparameter {

	private List<Tbasi> tbasis;

	public List<Tbasi> getTbasis() {
		return tbasis;
	}

	public void setTbasis(List<Tbasi> tbasis) {
		this.tbasis = tbasis;
	}

}
