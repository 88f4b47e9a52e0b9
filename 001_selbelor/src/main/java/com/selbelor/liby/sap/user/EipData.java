/*
 * Wrapper whose one field holds an Eiptablesparameter, which in turn carries the list of Tbasi
 * person records.
 */
package com.selbelor.liby.sap.user;

public class EipData {
	private Eiptablesparameter eiptablesparameter;

	public Eiptablesparameter getEiptablesparameter() {
		return eiptablesparameter;
	}

	public void setEiptablesparameter(Eiptablesparameter eiptablesparameter) {
		this.eiptablesparameter = eiptablesparameter;
	}

}
