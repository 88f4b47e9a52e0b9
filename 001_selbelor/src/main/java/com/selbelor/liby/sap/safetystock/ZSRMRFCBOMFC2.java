/*
 * Flattens one bill-of-material path into a single row. Each level from 0 to 4 has a material
 * number and a text, and JAXB fills the twelve string fields from their elements in propOrder
 * order. A path shorter than five levels leaves the deeper pairs null when SAP omits those
 * elements. The fixed columns cannot hold any level below 4.
 */
package com.selbelor.liby.sap.safetystock;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One BOM path: plant WERKS, creation date ERSDA, the material on level 0 (MATNR0/MAKTX0) and its
 * components down to level 4.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZSRMRFCBOMFC2", propOrder = {
    "werks",
    "ersda",
    "matnr0",
    "maktx0",
    "matnr1",
    "maktx1",
    "matnr2",
    "maktx2",
    "matnr3",
    "maktx3",
    "matnr4",
    "maktx4"
})
public class ZSRMRFCBOMFC2 {

    // Plant and creation date apply to the whole path. ERSDA is kept as text, so callers parse it
    // themselves.
    @XmlElement(name = "WERKS")
    protected String werks;
    @XmlElement(name = "ERSDA")
    protected String ersda;
    // Level 0 is the top of the path. For example, a path A to B to C puts A in MATNR0, B in
    // MATNR1 and C in MATNR2, leaving levels 3 and 4 unset.
    @XmlElement(name = "MATNR0")
    protected String matnr0;
    @XmlElement(name = "MAKTX0")
    protected String maktx0;
    // Each MATNRn goes with the MAKTXn of the same level. The class does not check that a text
    // belongs to its material.
    @XmlElement(name = "MATNR1")
    protected String matnr1;
    @XmlElement(name = "MAKTX1")
    protected String maktx1;
    @XmlElement(name = "MATNR2")
    protected String matnr2;
    @XmlElement(name = "MAKTX2")
    protected String maktx2;
    @XmlElement(name = "MATNR3")
    protected String matnr3;
    @XmlElement(name = "MAKTX3")
    protected String maktx3;
    @XmlElement(name = "MATNR4")
    protected String matnr4;
    @XmlElement(name = "MAKTX4")
    protected String maktx4;

    public String getWERKS() {
        return werks;
    }

    public void setWERKS(String value) {
        this.werks = value;
    }

    public String getERSDA() {
        return ersda;
    }

    public void setERSDA(String value) {
        this.ersda = value;
    }

    public String getMATNR0() {
        return matnr0;
    }

    public void setMATNR0(String value) {
        this.matnr0 = value;
    }

    public String getMAKTX0() {
        return maktx0;
    }

    public void setMAKTX0(String value) {
        this.maktx0 = value;
    }

    public String getMATNR1() {
        return matnr1;
    }

    public void setMATNR1(String value) {
        this.matnr1 = value;
    }

    public String getMAKTX1() {
        return maktx1;
    }

    public void setMAKTX1(String value) {
        this.maktx1 = value;
    }

    public String getMATNR2() {
        return matnr2;
    }

    public void setMATNR2(String value) {
        this.matnr2 = value;
    }

    public String getMAKTX2() {
        return maktx2;
    }

    public void setMAKTX2(String value) {
        this.maktx2 = value;
    }

    public String getMATNR3() {
        return matnr3;
    }

    public void setMATNR3(String value) {
        this.matnr3 = value;
    }

    public String getMAKTX3() {
        return maktx3;
    }

    public void setMAKTX3(String value) {
        this.maktx3 = value;
    }

    public String getMATNR4() {
        return matnr4;
    }

    public void setMATNR4(String value) {
        this.matnr4 = value;
    }

    public String getMAKTX4() {
        return maktx4;
    }

    public void setMAKTX4(String value) {
        this.maktx4 = value;
    }

}
