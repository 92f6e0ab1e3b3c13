/*
 * Checks that dist maps each Note field to its name, and that distFiter keys each NoteQuery field
 * by a type letter.
 */
package com.tallavel.generation.annotations;

import static org.junit.Assert.assertEquals;

import a.CultivateEO;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AnnotationUtilTest {
	/**
	 * Integer maps to I, java.sql.Date to D and primitive int to S. The remark field lacks
	 * NoteQuery and plain has no annotation, so distFiter must leave both out.
	 */
	static class Sample {
		@Note(name="年龄")
		@NoteQuery
		private Integer age;
		@Note(name="日期")
		@NoteQuery
		private java.sql.Date day;
		@Note(name="编号")
		@NoteQuery
		private int number;
		@Note(name="备注")
		private String remark;
		private String plain;
	}

	@Test
	public void distMapsJustTheNoteFieldsToTheirNames() {
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("cultivateName", "培训人");
		expected.put("sponsor", "主办单位");
		expected.put("trainingDate", "培训时间");
		assertEquals(expected, AnnotationUtil.dist(CultivateEO.class));
	}

	@Test
	public void distFiterPrefixesEachQueryFieldByItsType() {
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("I_age", "年龄");
		expected.put("D_day", "日期");
		expected.put("S_number", "编号");
		assertEquals(expected, AnnotationUtil.distFiter(Sample.class));
	}
}
