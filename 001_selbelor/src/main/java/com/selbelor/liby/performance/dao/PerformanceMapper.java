/*
 * MyBatis data-access operations for Performance rows: the usual id- and Example-based count,
 * delete, insert, select and update, a batch insert and a paged select. It also has date-windowed
 * statements that select, update and delete JIT and non-JIT records. Those take a start Date and
 * an end Date, named endTime or now, and expose them to SQL through @Param.
 * modifyFromDeliveryPlanItem instead takes one Performance whose properties the statement reads
 * directly.
 */
package com.selbelor.liby.performance.dao;

import com.selbelor.liby.performance.entity.Performance;
import com.selbelor.liby.performance.entity.PerformanceExample;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PerformanceMapper {
    int countByExample(PerformanceExample example);

    int deleteByExample(PerformanceExample example);

    int deleteByPrimaryKey(String id);

    int insert(Performance record);

    int insertSelective(Performance record);

    List<Performance> selectByExample(PerformanceExample example);

    Performance selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") Performance record, @Param("example") PerformanceExample example);

    int updateByExample(@Param("record") Performance record, @Param("example") PerformanceExample example);

    int updateByPrimaryKeySelective(Performance record);

    int updateByPrimaryKey(Performance record);
    int insertBatch(List<Performance> list);

    List<Performance> selectByExampleByPage(PerformanceExample example);

    /**
     * 查询 > 类型为【JIT生产/JIT采购】，并且为非完成的数据
     */
    List<Performance> selectJITNeedUpdatingData(@Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * 查询 > 类型非【JIT生产/JIT采购】，并且为非完成的数据
     */
    List<Performance> selectNoneJITNeedUpdatingData(@Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * 更新 - 非JIT自由下单单据  发货状态、收货状态、响应状态、延期时间
     */
    int updateNoneJitDeliveryPlanItem(@Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * 更新 - JIT自由下单单据  发货状态、收货状态、响应状态、延期时间
     */
    int updateFromJitDeliveryPlanItem(@Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * The three delete methods return void, so unlike the int-returning window updates they give
     * the caller no affected-row count.
     */
    void deleteNotPerformance(@Param("startTime") Date startTime, @Param("now") Date now);

    /**
     * Here the second bound is bound as now, not endTime, so the statement must refer to it by
     * that name.
     */
    void deleteJitPerformanceByFreeOrder(@Param("startTime") Date startTime, @Param("now") Date now);

    void deleteNotJitPerformanceByFreeOrder(@Param("startTime") Date startTime, @Param("now") Date now);
    /**
     * 修改 发货状态 收货状态 最后修改时间 延期时间 确认收货时间 确认发货时间 (非JIT)
     * @param performance
     */
    void modifyFromDeliveryPlanItem(Performance performance);

}
