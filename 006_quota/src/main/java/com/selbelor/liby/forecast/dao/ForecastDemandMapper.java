/*
 * Data-access contract that returns the forecast demand headers matching the conditions collected
 * in a ForecastDemandExample.
 */
package com.selbelor.liby.forecast.dao;

import java.util.List;

import com.selbelor.liby.forecast.entity.ForecastDemand;
import com.selbelor.liby.forecast.entity.ForecastDemandExample;

public interface ForecastDemandMapper {

    List<ForecastDemand> selectByExample(ForecastDemandExample example);
}
