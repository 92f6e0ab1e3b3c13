/*
 * Tests that the Java generator writes DAO, manager and action sources for an entity into
 * c:/result/java and that those sources compile. The first test configures the generator with the
 * entity class and three fully-qualified class names. It reads back each written file and checks
 * its package line, its imports and its class declaration. It then compiles the entity source
 * together with the three outputs into a temp directory. The second test runs the generator from a
 * copy of the built classes in a folder whose path holds a space and a non-ASCII character.
 */
package com.tallavel.generation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import a.CultivateEO;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.tools.ToolProvider;

import org.junit.Test;

public class GenerationJavaTest {
	@Test
	public void writesDaoManagerAndActionThatCompileWithTheEntity() throws Exception {
		GenerationJava g = new GenerationJava();
		g.setEntity(CultivateEO.class);
		// All three names share one package, so each file must start with that package line and
		// declare the simple name, for example DfDAO from com.tallavel.wgt.company.DfDAO.
		g.setPackage("com.tallavel.wgt.company.DfDAO", "com.tallavel.wgt.company.DfManager", "com.tallavel.wgt.company.DfAction");
		g.createJavaFile();

		String dao = read("c:/result/java/DfDAO.java");
		String manager = read("c:/result/java/DfManager.java");
		String action = read("c:/result/java/DfAction.java");
		for (String source : new String[] { dao, manager, action }) {
			assertTrue(source.startsWith("package com.tallavel.wgt.company;"));
			assertTrue(source.contains("import a.CultivateEO;"));
			assertFalse(source.contains("XX"));
		}
		assertTrue(dao.contains("public class DfDAO"));
		assertTrue(manager.contains("import com.tallavel.wgt.company.DfDAO;"));
		assertTrue(manager.contains("public class DfManager"));
		assertTrue(action.contains("import com.tallavel.wgt.company.DfManager;"));
		assertTrue(action.contains("public class DfAction"));

		File classes = Files.createTempDirectory("generated").toFile();
		// With null streams the compiler uses the standard console streams. The relative paths
		// resolve against the working directory, so the test must run from the project root.
		// Compiling the entity source with the outputs checks that the generated classes
		// type-check against it.
		int result = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-encoding", "UTF-8",
				"-d", classes.getPath(), "-cp", "target/classes",
				"src/main/java/a/CultivateEO.java", "c:/result/java/DfDAO.java",
				"c:/result/java/DfManager.java", "c:/result/java/DfAction.java");
		// An exit status of 0 means every file compiled without errors.
		assertEquals(0, result);
	}

	@Test
	public void findsTheTemplatesInAFolderWithASpaceInItsPath() throws Exception {
		Path from = Paths.get("target/classes");
		// The folder name holds a space and a Chinese character, so the class folder's URL
		// percent-encodes both.
		Path classes = Files.createTempDirectory("with space 中").resolve("classes");
		// Files.walk yields the root first and each directory before its contents, so every
		// directory is created before the files inside it are copied.
		for (Path path : (Iterable<Path>) Files.walk(from)::iterator) {
			Files.copy(path, classes.resolve(from.relativize(path).toString()));
		}
		// A null parent leaves only the bootstrap loader, so GenerationJava and the entity are
		// loaded from the copy and not from the test classpath. That is why they are reached
		// through reflection.
		ClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() }, null);
		Class<?> generation = loader.loadClass("com.tallavel.generation.GenerationJava");
		Object g = generation.newInstance();
		// The entity is loaded through the same loader, so the generator sees the copied entity
		// class.
		generation.getMethod("setEntity", Class.class).invoke(g, loader.loadClass("a.CultivateEO"));
		generation.getMethod("setPackage", String.class, String.class, String.class).invoke(g, "p.SpaceDAO", "p.SpaceManager", "p.SpaceAction");
		generation.getMethod("createJavaFile").invoke(g);
		assertTrue(read("c:/result/java/SpaceAction.java").contains("public class SpaceAction"));
	}

	/**
	 * Decodes as UTF-8, matching the encoding given to the compiler.
	 */
	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
	}
}
