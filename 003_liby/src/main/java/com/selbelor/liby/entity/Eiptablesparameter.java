/*
 * Holds the table lists of one hcm reply as Gson fills them. Only tbasis has a typed element: a
 * caller that passes a TypeToken with Tbasi gets Tbasi objects there, while the other five lists
 * keep untyped elements. A field stays null when the JSON omits its key.
 */
package com.selbelor.liby.entity;

import java.util.List;

/**
 * @Title: Eiptablesparameter hcm接口实体
 * @Description: Eiptablesparameter
 */
public class Eiptablesparameter<T> {
    private List<Object> t9203;

    /**
     * The type parameter applies only to this list, and it is the only list HcmUserServiceImpl
     * reads.
     */
    private List<T> tbasis;

    private List<Object> thist;

    private List<Object> tlifnr;

    private List<Object> torgan;

    private List<Object> tp9014;

    public List<Object> getT9203() {
        return t9203;
    }

    public void setT9203(List<Object> t9203) {
        this.t9203 = t9203;
    }

    public List<T> getTbasis() {
        return tbasis;
    }

    public void setTbasis(List<T> tbasis) {
        this.tbasis = tbasis;
    }

    public List<Object> getThist() {
        return thist;
    }

    public void setThist(List<Object> thist) {
        this.thist = thist;
    }

    public List<Object> getTlifnr() {
        return tlifnr;
    }

    public void setTlifnr(List<Object> tlifnr) {
        this.tlifnr = tlifnr;
    }

    public List<Object> getTorgan() {
        return torgan;
    }

    public void setTorgan(List<Object> torgan) {
        this.torgan = torgan;
    }

    public List<Object> getTp9014() {
        return tp9014;
    }

    public void setTp9014(List<Object> tp9014) {
        this.tp9014 = tp9014;
    }

}
