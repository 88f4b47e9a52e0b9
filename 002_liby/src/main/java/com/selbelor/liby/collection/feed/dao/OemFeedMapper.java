/*
 * Declares MyBatis-bound data access for OemFeed records: count, delete, insert, select and
 * update, each either by a String primary key or by an OemFeedExample criteria object, plus a
 * batch insert, a paged select and a write-off update.
 */
package com.selbelor.liby.collection.feed.dao;

import com.selbelor.liby.collection.feed.entity.OemFeed;
import com.selbelor.liby.collection.feed.entity.OemFeedExample;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OemFeedMapper {
    int countByExample(OemFeedExample example);

    int deleteByExample(OemFeedExample example);

    int deleteByPrimaryKey(String id);

    int insert(OemFeed record);

    int insertSelective(OemFeed record);

    List<OemFeed> selectByExample(OemFeedExample example);

    OemFeed selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") OemFeed record, @Param("example") OemFeedExample example);

    int updateByExample(@Param("record") OemFeed record, @Param("example") OemFeedExample example);

    int updateByPrimaryKeySelective(OemFeed record);

    int updateByPrimaryKey(OemFeed record);

    int insertBatch(List<OemFeed>  entityList);
    
    List<OemFeed> selectByExampleByPage(OemFeedExample example);

	/**
	 * Takes three named parameters and returns void, so a caller cannot learn how many feeds it
	 * changed.
	 */
	void writeOffBySap(@Param("status") String status, @Param("sapReceiptVoucher") String sapReceiptVoucher, @Param("writeOffDate") Date writeOffDate);
}
