/*
 * Service contract that returns every forecast demand detail matching an example, with no paging
 * parameter.
 */
package com.selbelor.liby.forecast.service;

import java.util.List;

import com.selbelor.liby.forecast.entity.ForecastDemandDetail;
import com.selbelor.liby.forecast.entity.ForecastDemandDetailExample;

public interface ForecastDemandDetailService {

    List<ForecastDemandDetail> queryAllObjByExample(ForecastDemandDetailExample example);
}
