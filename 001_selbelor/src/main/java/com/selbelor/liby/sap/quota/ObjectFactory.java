/*
 * JAXB registry for the quota RFC binding classes. Each factory method returns a new, empty
 * instance of one request, response, table or row class, so a JAXBContext built on this package
 * can create them when reading XML.
 */
package com.selbelor.liby.sap.quota;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public ZSRMRFCQUOTA_Type createZSRMRFCQUOTA_Type() {
        return new ZSRMRFCQUOTA_Type();
    }

    public TABLEOFZSRMRFCQUOTA createTABLEOFZSRMRFCQUOTA() {
        return new TABLEOFZSRMRFCQUOTA();
    }

    public ZSRMRFCQUOTAResponse createZSRMRFCQUOTAResponse() {
        return new ZSRMRFCQUOTAResponse();
    }

    public ZSRMRFCRET createZSRMRFCRET() {
        return new ZSRMRFCRET();
    }

    public ZSRMRFCQUOTA2 createZSRMRFCQUOTA2() {
        return new ZSRMRFCQUOTA2();
    }

}
