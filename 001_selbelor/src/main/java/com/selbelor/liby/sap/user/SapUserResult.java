package com.selbelor.liby.sap.user;

/**
 * Reply of the SAP-user (HR) service: result code and message, and the user tables in eipdata.
 */
public class SapUserResult {

	private String resultCode;

	private String resultMessage;

	private EipData eipdata;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public EipData getEipdata() {
		return eipdata;
	}

	public void setEipdata(EipData eipdata) {
		this.eipdata = eipdata;
	}
}
