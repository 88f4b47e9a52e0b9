package com.selbelor.liby.quota.dao;

import com.selbelor.liby.quota.entity.CategoryQuotaSuk;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Both queries take the same filters. Forecast rows are looked up with material codes carrying
 * eight leading zeros, which the service adds before calling selectForcastDemandList and strips
 * again when matching forecasts to order rows.
 */
public interface CategoryQuotaSukMapper {


	/**
	 * 根据参数查询订单数据
	 * @param materialCodeList 物料编号列表
	 * @param factoryList 工厂列表
	 * @param startDate 开始时间
	 * @param endDate 结束时间
	 * @param largeClass 类别
	 * @param materialCategory 品类
	 * @return
	 */
	List<CategoryQuotaSuk> selectOrderInfoList(@Param("materialCodeList")List<String> materialCodeList, @Param("factoryList") List<String> factoryList,
									@Param("startDate")Date startDate, @Param("endDate")Date endDate, @Param("largeClass")String largeClass,
											   @Param("materialCategory")String materialCategory);

	/**
	 * 根据参数查询预测需求数据
	 * @param materialCodeList 物料编号列表
	 * @param factoryList 工厂列表
	 * @param startDate 开始时间
	 * @param endDate 结束时间
	 * @param largeClass 大类
	 * @param materialCategory 品类
	 * @return
	 */
    List<CategoryQuotaSuk> selectForcastDemandList(@Param("materialCodeList") List<String> materialCodeList,
												   @Param("factoryList") List<String> factoryList,
												   @Param("startDate") Date startDate,
												   @Param("endDate")Date endDate, @Param("largeClass")String largeClass,
												   @Param("materialCategory") String materialCategory
	);
}
