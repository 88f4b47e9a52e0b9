/*
 * Spring service registered as defaultForecastDemandDetailService. It answers detail queries by
 * passing the caller's example straight to the mapper and returning its list unchanged, with no
 * filtering or sorting of its own.
 */
package com.selbelor.liby.forecast.service.impl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import com.selbelor.liby.forecast.dao.ForecastDemandDetailMapper;
import com.selbelor.liby.forecast.entity.ForecastDemandDetail;
import com.selbelor.liby.forecast.entity.ForecastDemandDetailExample;
import com.selbelor.liby.forecast.service.ForecastDemandDetailService;

@Service("defaultForecastDemandDetailService")
public class ForecastDemandDetailServiceImpl implements ForecastDemandDetailService {

    @Resource
    protected ForecastDemandDetailMapper forecastDemandDetailMapper;

    @Override
    public List<ForecastDemandDetail> queryAllObjByExample(ForecastDemandDetailExample example) {
        return forecastDemandDetailMapper.selectByExample(example);
    }
}
