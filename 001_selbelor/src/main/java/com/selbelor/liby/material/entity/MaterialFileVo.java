/*
 * Carries one file's code, type, name, suffix and version strings together with its binary content
 * as a JAXB-bound bean; FIELD access makes JAXB read and write the private fields directly rather
 * than through the getters and setters.
 */
package com.selbelor.liby.material.entity;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlMimeType;

/**
 * A material document sent by SAP/PLM over SOAP: its code, type, name, suffix, version and content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MaterialFileVo {

	private String fileCode;

	private String fileType;

	private String fileName;

	private String fileSuffix;

	private String fileVersion;

	/**
	 * Declaring the content as application/octet-stream lets JAXB marshal the DataHandler as raw
	 * binary, which a SOAP stack with MTOM enabled can send as an attachment instead of inline
	 * base64.
	 */
	@XmlMimeType("application/octet-stream")
	private DataHandler fileData;

	public String getFileCode() {
		return fileCode;
	}

	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileSuffix() {
		return fileSuffix;
	}

	public void setFileSuffix(String fileSuffix) {
		this.fileSuffix = fileSuffix;
	}

	public String getFileVersion() {
		return fileVersion;
	}

	public void setFileVersion(String fileVersion) {
		this.fileVersion = fileVersion;
	}

	public DataHandler getFileData() {
		return fileData;
	}

	public void setFileData(DataHandler fileData) {
		this.fileData = fileData;
	}
}
