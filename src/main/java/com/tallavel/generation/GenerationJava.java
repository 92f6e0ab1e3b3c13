/*
 * Writes DAO, manager and action Java sources for one entity by copying line templates from the
 * classpath and swapping placeholder tokens for class names. Callers must run setEntity, then
 * setPackage, then createJavaFile: setPackage reads the entity class, and the create methods read
 * every name field that setPackage fills. createJavaFile makes the output folder, then writes the
 * three files in turn, each with a generated package line and its imports placed ahead of the
 * template body.
 */
package com.tallavel.generation;

import a.CultivateEO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.URI;

/**
 * 代码生成器JAVA类
 *
 */

public class GenerationJava {
	/**
	 * Fixed output folder; every generated file lands here side by side, whatever its package.
	 */
	private final static String C_RESULT_JAVA="c:/result/java/";
	String daoName =  "";		//dao名
	String managerName = "";	//manager名
	String actionName  = "";	//action名
	String entityName  = "";	//实体名
	private Class entityClass;
	
	String daoPackageName  = "";		//dao包名
	String managerPackageName  = "";		//manager包名
	String actionPackageName  = "";		//action包名
	String entityPackageName  = "";		//实体包名
	
	public void setEntity(Class entityClass){
		this.entityClass = entityClass;
	}
	
	public void createJavaFile() throws Exception{
		File file = new File(C_RESULT_JAVA);
		// mkdirs also creates missing parent folders; the writers below need the folder to exist,
		// since FileWriter does not create it.
		if(!file.exists()){
			file.mkdirs();
		}
		createDaoFile();
		createManagerFile();
		createActionFile();
	}
	
	/**
		完整包名路径换成类名以及包名
	*/
	public void setPackage(String daoPathName,String managerPathName,String actionPathName){
		// Splits at the last dot: "p.q.DfDAO" gives the name "DfDAO" and the package "p.q". A path
		// with no dot makes lastIndexOf return -1, which leaves the whole string as the name but
		// makes the package substring throw.
		this.daoName = daoPathName.substring(daoPathName.lastIndexOf(".")+1);
		this.daoPackageName = daoPathName.substring(0,daoPathName.lastIndexOf("."));
		
		this.managerName = managerPathName.substring(managerPathName.lastIndexOf(".")+1);
		this.managerPackageName = managerPathName.substring(0,managerPathName.lastIndexOf("."));
		
		this.actionName = actionPathName.substring(actionPathName.lastIndexOf(".")+1);
		this.actionPackageName = actionPathName.substring(0,actionPathName.lastIndexOf("."));
		
		// Reads entityClass, so setEntity has to be called first or this throws a
		// NullPointerException.
		this.entityName = entityClass.getSimpleName();
		this.entityPackageName = entityClass.getPackage().getName();
	}
	
	
	
	/**
		生成dao文件
	*/
	public void createDaoFile() throws Exception{
		// Resolves the template on the classpath and turns its URL into a file path; this only
		// works when the template is an ordinary file on disk, and a missing resource fails with a
		// NullPointerException.
		String srcPathName  = URI.create(GenerationJava.class.getResource("/template/java/XXDAO").toString()).getPath();
		BufferedReader in = new BufferedReader(new FileReader(srcPathName));
		PrintWriter out = new PrintWriter(new FileWriter(C_RESULT_JAVA+daoName+".java"));
		String line = null;
		// The package line and entity import are written before the template body, so they come
		// first in the generated file.
		out.println("package "+this.daoPackageName+";");
		out.println("");
		out.println("import "+this.entityPackageName+"."+entityName+";");
		while((line=in.readLine())!=null){
			
			// "XX" is a cheap prefilter, and lines without it are copied unchanged. replaceAll
			// treats its replacement as a regex replacement, so a class name containing '$' would
			// be read as a group reference.
			if(line.indexOf("XX")>-1){
				if(line.indexOf("XXACTION")>-1){
					line = line.replaceAll("XXACTION", this.actionName);
				}			
				if(line.indexOf("XXMANAGER")>-1){
					line = line.replaceAll("XXMANAGER", this.managerName);
				}
				if(line.indexOf("XXDAO")>-1){
					line = line.replaceAll("XXDAO", this.daoName);
				}
				if(line.indexOf("XXENTITY")>-1){
					line = line.replaceAll("XXENTITY", this.entityName);
				}
			}		
			out.println(line);
		}
		out.flush();
		in.close();
		out.close();
	}
	
	/**
		生成manager文件
	*/
	public void createManagerFile() throws Exception{
		String srcPathName  = URI.create(GenerationJava.class.getResource("/template/java/XXMANAGER").toString()).getPath();
		System.out.println(srcPathName);
		BufferedReader in = new BufferedReader(new FileReader(srcPathName));
		PrintWriter out = new PrintWriter(new FileWriter(C_RESULT_JAVA+managerName+".java"));
		String line = null;
		out.println("package "+this.managerPackageName+";");
		out.println("");
		// The manager file imports the DAO and the entity, while the action file below imports the
		// manager and the entity.
		out.println("import "+this.daoPackageName+"."+this.daoName+";");
		out.println("import "+this.entityPackageName+"."+entityName+";");
		while((line=in.readLine())!=null){
			
			if(line.indexOf("XX")>-1){
				if(line.indexOf("XXACTION")>-1){
					line = line.replaceAll("XXACTION", this.actionName);
				}			
				if(line.indexOf("XXMANAGER")>-1){
					line = line.replaceAll("XXMANAGER", this.managerName);
				}
				if(line.indexOf("XXDAO")>-1){
					line = line.replaceAll("XXDAO", this.daoName);
				}
				if(line.indexOf("XXENTITY")>-1){
					line = line.replaceAll("XXENTITY", this.entityName);
				}
			}		
			out.println(line);
		}
		out.flush();
		in.close();
		out.close();
	}
	/**
		生成action文件
	*/
	public void createActionFile() throws Exception{
		String srcPathName  = URI.create(GenerationJava.class.getResource("/template/java/XXACTION").toString()).getPath();
		System.out.println(srcPathName);
		BufferedReader in = new BufferedReader(new FileReader(srcPathName));
		PrintWriter out = new PrintWriter(new FileWriter(C_RESULT_JAVA+actionName+".java"));
		String line = null;
		out.println("package "+this.actionPackageName+";");
		out.println("");
		out.println("import "+this.managerPackageName+"."+this.managerName+";");
		out.println("import "+this.entityPackageName+"."+entityName+";");
		while((line=in.readLine())!=null){
			
			if(line.indexOf("XX")>-1){
				if(line.indexOf("XXACTION")>-1){
					line = line.replaceAll("XXACTION", this.actionName);
				}			
				if(line.indexOf("XXMANAGER")>-1){
					line = line.replaceAll("XXMANAGER", this.managerName);
				}
				if(line.indexOf("XXDAO")>-1){
					line = line.replaceAll("XXDAO", this.daoName);
				}
				if(line.indexOf("XXENTITY")>-1){
					line = line.replaceAll("XXENTITY", this.entityName);
				}
			}		
			out.println(line);
		}
		out.flush();
		in.close();
		out.close();
	}
	
	public static void main(String[]args) throws Exception{
		String daoPathName = "com.tallavel.wgt.company.DfDAO";
		String managerPathName = "com.tallavel.wgt.company.DfManager";
		String actionPathName = "com.tallavel.wgt.company.DfAction";
		GenerationJava g = new GenerationJava();
		g.setEntity(CultivateEO.class);//这里放要生成的实体
		g.setPackage(daoPathName,managerPathName,actionPathName);
		g.createJavaFile();
	}
	
}
