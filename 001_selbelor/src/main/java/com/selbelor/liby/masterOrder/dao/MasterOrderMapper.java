/*
 * Declares the MyBatis mapper for MasterOrder rows. Besides the common key and example methods, it
 * reads history rows into MasterOrder objects, copies an order into history with a cause and time,
 * and finds an order by agreement number.
 */
package com.selbelor.liby.masterOrder.dao;

import com.selbelor.liby.masterOrder.entity.MasterOrder;
import com.selbelor.liby.masterOrder.entity.MasterOrderExample;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MasterOrderMapper {
    int countByExample(MasterOrderExample example);

    int deleteByExample(MasterOrderExample example);

    int deleteByPrimaryKey(String id);

    int insert(MasterOrder record);

    int insertSelective(MasterOrder record);

    List<MasterOrder> selectByExample(MasterOrderExample example);

    MasterOrder selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") MasterOrder record, @Param("example") MasterOrderExample example);

    int updateByExample(@Param("record") MasterOrder record, @Param("example") MasterOrderExample example);

    int updateByPrimaryKeySelective(MasterOrder record);

    int updateByPrimaryKey(MasterOrder record);

    int insertBatch(List<MasterOrder> list);

    List<MasterOrder> selectByExampleByPage(MasterOrderExample example);

    List<MasterOrder> selectHisByExampleByPage(MasterOrderExample example);

    /**
     * MyBatis binds the arguments under exactly these names, including the capitalised Id, so the
     * statement must use them that way.
     */
    int insertHis(@Param("orderHisId") String orderHisId, @Param("Id") String orderId, @Param("cause") String cause,
                  @Param("hisTime") Date hisTime);

    /**
     * With a single-object return, MyBatis gives null when nothing matches and throws
     * TooManyResultsException when several rows do.
     */
    MasterOrder selectByAgreementNo(String agreementNo);
}
