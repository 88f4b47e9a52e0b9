/*
 * Data-access contract that returns the forecast demand detail rows matching the conditions
 * collected in a ForecastDemandDetailExample.
 */
package com.selbelor.liby.forecast.dao;

import java.util.List;

import com.selbelor.liby.forecast.entity.ForecastDemandDetail;
import com.selbelor.liby.forecast.entity.ForecastDemandDetailExample;

public interface ForecastDemandDetailMapper {

    List<ForecastDemandDetail> selectByExample(ForecastDemandDetailExample example);
}
