/*
 * Maps one vendor row from SAP XML onto a plain bean. With field access, JAXB reads and writes the
 * protected fields directly under their @XmlElement names, so the uppercase getters and setters
 * serve only Java callers. An element absent from the XML leaves its field null.
 */
package com.selbelor.liby.sap.company;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One vendor of ET_VENDOR: LIFNR vendor number, NAME1 name, SORTL short name, KTOKK account group,
 * ZZGYSX supply properties, LOEVM deletion flag ("X" = deleted).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRMRFCVENDOR2", propOrder = {
    "lifnr",
    "name1",
    "sortl",
    "ktokk",
    "zzgysx",
    "loevm"
})
public class ZSRMRFCVENDOR2 {

    // propOrder must list these six field names exactly as declared. JAXB refuses the class when
    // the context is created if a listed name has no field, or if a bound field is left out, so a
    // rename must change both places.
    @XmlElement(name = "LIFNR")
    protected String lifnr;
    @XmlElement(name = "NAME1")
    protected String name1;
    @XmlElement(name = "SORTL")
    protected String sortl;
    @XmlElement(name = "KTOKK")
    protected String ktokk;
    @XmlElement(name = "ZZGYSX")
    protected String zzgysx;
    @XmlElement(name = "LOEVM")
    protected String loevm;

    public String getLIFNR() {
        return lifnr;
    }

    public void setLIFNR(String value) {
        this.lifnr = value;
    }

    public String getNAME1() {
        return name1;
    }

    public void setNAME1(String value) {
        this.name1 = value;
    }

    public String getSORTL() {
        return sortl;
    }

    public void setSORTL(String value) {
        this.sortl = value;
    }

    public String getKTOKK() {
        return ktokk;
    }

    public void setKTOKK(String value) {
        this.ktokk = value;
    }

    public String getZZGYSX() {
        return zzgysx;
    }

    public void setZZGYSX(String value) {
        this.zzgysx = value;
    }

    public String getLOEVM() {
        return loevm;
    }

    // Stores the value as given, with no trimming or case change, so the flag must be exactly X to
    // match the deleted marker described on the class.
    public void setLOEVM(String value) {
        this.loevm = value;
    }

}
