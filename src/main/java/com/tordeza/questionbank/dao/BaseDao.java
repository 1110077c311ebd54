/*
 * Gives each subclass the ORMLite dao for its entity type, taken from the shared
 * QuestionBankDbHelper.
 */
package com.tordeza.questionbank.dao;

import android.content.Context;

import com.tordeza.base.db.DbDaoHelper;

import java.sql.SQLException;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseDao<T> extends DbDaoHelper<T> {


	public BaseDao(Context context, T entiy) {//传递了这个实体类，在父类DbDaoHelper中，就可以根据这个实体类，来获得对应这个实体类的Dao，进行复杂操作
		super();
		try {
			// If getDao throws, the trace is printed and construction still finishes.
			dao = QuestionBankDbHelper.getInstance(context).getDao(entiy);//返回对应entity的dao
		} catch (SQLException e) {
			e.printStackTrace();
		}
		this.context = context;
	}

	
	


}
