/*
 * Gives JAXB, through this @XmlRegistry class, one factory method for each bound type of the
 * package. Each method calls that type's no-argument constructor and returns the new object. No
 * state is shared between calls, so calls may happen in any order.
 */
package com.selbelor.liby.sap.bill;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * The class holds no fields, so this public no-argument constructor is all reflective
     * instantiation needs.
     */
    public ObjectFactory() {
    }
    
    /**
     * Every call returns a distinct object, so callers never share instances created here.
     */
    public ZSRMRFCRKPZALL_Type createZSRMRFCRKPZALL_Type() {
        return new ZSRMRFCRKPZALL_Type();
    }
    
    public TABLEOFZSRMRFCRKPZALL createTABLEOFZSRMRFCRKPZALL() {
        return new TABLEOFZSRMRFCRKPZALL();
    }

    public EVALIVBUKRSRANGET createEVALIVBUKRSRANGET() {
        return new EVALIVBUKRSRANGET();
    }
    
    public WRBARANGELIFNRTABLE createWRBARANGELIFNRTABLE() {
        return new WRBARANGELIFNRTABLE();
    }

    public JITIDATUMRANGETT createJITIDATUMRANGETT() {
        return new JITIDATUMRANGETT();
    }
    
    public ZSRMRFCRKPZALLResponse createZSRMRFCRKPZALLResponse() {
        return new ZSRMRFCRKPZALLResponse();
    }

    public ZSRMRFCRKPZALL2 createZSRMRFCRKPZALL2() {
        return new ZSRMRFCRKPZALL2();
    }
    
    public EVALIVBUKRSRANGES createEVALIVBUKRSRANGES() {
        return new EVALIVBUKRSRANGES();
    }

    public WRBARANGELIFNRSTRUC createWRBARANGELIFNRSTRUC() {
        return new WRBARANGELIFNRSTRUC();
    }

    public JITIDATUMRANGE createJITIDATUMRANGE() {
        return new JITIDATUMRANGE();
    }
    
}
