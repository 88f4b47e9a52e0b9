/*
 * Top-level object Gson fills from the hcm reply; its single field passes T on to
 * Eiptablesparameter so the typed list deserializes.
 */
package com.selbelor.liby.entity;

/**
 * @Title: HcmUserResponse hcm接口返回实体
 * @Description: HcmUserResponse
 */
public class HcmUserResponse<T> {


    private Eiptablesparameter<T> eiptablesparameter;
	
	public Eiptablesparameter<T> getEiptablesparameter() {
        return eiptablesparameter;
    }

    public void setEiptablesparameter(Eiptablesparameter<T> eiptablesparameter) {
        this.eiptablesparameter = eiptablesparameter;
    }

}
