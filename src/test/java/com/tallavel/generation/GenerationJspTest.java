/*
 * Checks that the JSP generator writes add, list and forward pages into c:/result/jsp, named from
 * the action's simple name (DfAction gives df-add.jsp). For each noted entity field it expects a
 * label cell, an entity.field input on the add page and an EL cell on the list page. It also
 * checks the query filters, the date picker hook and that no #word# token is left.
 */
package com.tallavel.generation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import a.CultivateEO;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class GenerationJspTest {
	@Test
	public void writesAddListAndForwardPagesForTheAction() throws Exception {
		GenerationJsp g = new GenerationJsp();
		g.setActionName("com.tallavel.wgt.company.DfAction");
		g.setEntityClass(CultivateEO.class);
		g.createJspFile();

		String add = read("c:/result/jsp/df-add.jsp");
		String list = read("c:/result/jsp/df-list.jsp");
		String forward = read("c:/result/jsp/df-forward.jsp");
		// These are the same field-to-name pairs that AnnotationUtilTest expects from dist.
		String[][] notes = { { "cultivateName", "培训人" }, { "sponsor", "主办单位" }, { "trainingDate", "培训时间" } };
		for (String[] note : notes) {
			assertTrue(add.contains("<td>" + note[1] + "</td>"));
			assertTrue(add.contains("name=\"entity." + note[0] + "\""));
			assertTrue(list.contains("<td class='forumRow'>" + note[1] + "</td>"));
			assertTrue(list.contains("<td>${" + note[0] + "}</td>"));
		}
		assertTrue(add.contains("df!save.action"));
		// The filter name is filter_EQ, then the type letter, then _field. A String field gets S
		// and a date gets D, the same prefixes distFiter gives.
		assertTrue(list.contains("name='filter_EQS_cultivateName'"));
		// (?s) lets .* span lines, while [^\n]* keeps setday(this) on the same line as the date
		// filter input.
		assertTrue(list.matches("(?s).*name='filter_EQD_trainingDate'[^\n]*setday\\(this\\).*"));
		assertTrue(list.contains("function setday("));
		assertTrue(forward.contains("df!list.action"));
		for (String page : new String[] { add, list, forward }) {
			assertFalse(page.matches("(?s).*#\\w+#.*"));
		}
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
	}
}
