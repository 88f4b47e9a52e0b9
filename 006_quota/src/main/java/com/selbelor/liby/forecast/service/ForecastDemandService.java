/*
 * Service contract that returns every forecast demand header matching an example, with no paging
 * parameter.
 */
package com.selbelor.liby.forecast.service;

import java.util.List;

import com.selbelor.liby.forecast.entity.ForecastDemand;
import com.selbelor.liby.forecast.entity.ForecastDemandExample;

public interface ForecastDemandService {

    List<ForecastDemand> queryAllObjByExample(ForecastDemandExample example);
}
