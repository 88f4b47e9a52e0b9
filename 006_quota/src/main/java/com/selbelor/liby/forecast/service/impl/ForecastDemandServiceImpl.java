/*
 * Spring service registered as defaultForecastDemandService. It forwards the caller's example to
 * ForecastDemandMapper and returns the resulting header list as is, adding no conditions.
 */
package com.selbelor.liby.forecast.service.impl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import com.selbelor.liby.forecast.dao.ForecastDemandMapper;
import com.selbelor.liby.forecast.entity.ForecastDemand;
import com.selbelor.liby.forecast.entity.ForecastDemandExample;
import com.selbelor.liby.forecast.service.ForecastDemandService;

@Service("defaultForecastDemandService")
public class ForecastDemandServiceImpl implements ForecastDemandService {

    @Resource
    protected ForecastDemandMapper forecastDemandMapper;

    @Override
    public List<ForecastDemand> queryAllObjByExample(ForecastDemandExample example) {
        return forecastDemandMapper.selectByExample(example);
    }
}
