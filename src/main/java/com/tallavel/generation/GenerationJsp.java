/*
 * Writes add, forward and list JSP pages for one entity from classpath templates, replacing marker
 * lines with the action name or with markup built per entity field. setActionName and
 * setEntityClass must both run before createJspFile, which makes the output folder and then writes
 * the three pages. AnnotationUtil.dist maps column names to note names for form rows and table
 * cells, and distFiter supplies the filter columns. Each writer prints and swallows its own I/O
 * errors, so one failing page does not stop the others.
 */
package com.tallavel.generation;

import a.CultivateEO;

import com.tallavel.generation.annotations.AnnotationUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.util.Iterator;
import java.util.Map;

public class GenerationJsp {
	/**
	 * Output folder for the pages; each file name is the lower-cased action stem plus a suffix
	 * such as "-add.jsp".
	 */
	private final static String C_RESULT_JSP="c:/result/jsp/";
	private Class entityClass;
	private String actionName ="";//action名

	public void setEntityClass(Class entityClass){
		this.entityClass=entityClass;
	}
	public void setActionName(String actionPathName){
		String name=actionPathName.substring(actionPathName.lastIndexOf(".")+1);
		// "p.q.DfAction" becomes "Df" and then "df". lastIndexOf takes the last "Action", so
		// "DfActionAction" gives "dfaction"; a name with no "Action" makes substring throw.
		actionName = name.substring(0,name.lastIndexOf("Action")).toLowerCase();
	}
	/**
	 * 生成页面文件
	 */
	public void createJspFile() throws Exception{
		File file = new File(C_RESULT_JSP);
		if(!file.exists()){
			file.mkdirs();
		}
		createAddFile();
		createForwardFile();
		createListFile();
	}
	
	public void createAddFile(){
		BufferedReader in = null;
		try {
			// The catch below covers a template that resolves but can't be opened; a resource
			// absent from the classpath yields null and fails with a NullPointerException instead.
			String srcPathName  = URI.create(GenerationJsp.class.getResource("/template/jsp/XX-add").toString()).getPath();
			in = new BufferedReader(new FileReader(srcPathName));
		} catch (FileNotFoundException e) {
			System.out.println("/template/jsp/XX-add的文件没有找到"+e.getMessage());
			e.printStackTrace();
			return;
		}
		try {
			PrintWriter out = new PrintWriter(new FileWriter(C_RESULT_JSP+this.actionName+"-add.jsp"));
			String line = null;
			while((line=in.readLine())!=null){
				// The checks run in order and only the first match applies, so a line holding both
				// #XX# and a field marker only gets the name replaced.
				if(line.indexOf("#XX#")>-1){
					line = line.replaceAll("#XX#", this.actionName);
					out.println(line);
					
				}else if(line.indexOf("#literatorVar#")>-1){
					// The marker line itself is dropped and replaced by one table row per map
					// entry: the note name as the label, and an s:textfield bound to
					// entity.<column> with the column as its id.
					Map<String,String> map =AnnotationUtil.dist(entityClass);
					Iterator<String> key = map.keySet().iterator();
					while(key.hasNext()){
						String columnName = key.next();
						String noteName = map.get(columnName);
						out.println("<tr>");
						out.println("<td>"+noteName+"</td>");
						out.println("<td><s:textfield name=\"entity."+columnName+"\" id=\""+columnName+"\" theme=\"simple\"/></td>");
						out.println("</tr>");
					}
				}else{
					out.println(line);
				}
			}	
			out.flush();
			in.close();
			out.close();
		} catch (IOException e) {
			System.out.println("写入/template/jsp/XX-add文件出现异常"+e.getMessage());
			e.printStackTrace();
		}
		
	}
	public void createForwardFile(){
		BufferedReader in = null;
		try {
			String srcPathName  = URI.create(GenerationJsp.class.getResource("/template/jsp/XX-forward").toString()).getPath();
			in = new BufferedReader(new FileReader(srcPathName));
		} catch (FileNotFoundException e) {
			System.out.println("/template/jsp/XX-forward的文件没有找到"+e.getMessage());
			e.printStackTrace();
			return;
		}
		try {
			PrintWriter out = new PrintWriter(new FileWriter(C_RESULT_JSP+this.actionName+"-forward.jsp"));
			String line = null;
			while((line=in.readLine())!=null){
				if(line.indexOf("#XX#")>-1){
					line = line.replaceAll("#XX#", this.actionName);
				}
				out.println(line);
			}	
			out.flush();
			in.close();
			out.close();
		} catch (IOException e) {
			System.out.println("写入/template/jsp/XX-forward文件出现异常"+e.getMessage());
			e.printStackTrace();
		}
	}
	public void createListFile(){
		BufferedReader in = null;
		try {
			String srcPathName  = URI.create(GenerationJsp.class.getResource("/template/jsp/XX-list").toString()).getPath();
			in = new BufferedReader(new FileReader(srcPathName));
		} catch (FileNotFoundException e) {
			System.out.println("/template/jsp/XX-list的文件没有找到"+e.getMessage());
			e.printStackTrace();
			return;
		}
		try {
			PrintWriter out = new PrintWriter(new FileWriter(C_RESULT_JSP+this.actionName+"-list.jsp"));
			String line = null;
			while((line=in.readLine())!=null){
				Map<String,String> map =AnnotationUtil.dist(entityClass);
				Map<String,String> filterMap =AnnotationUtil.distFiter(entityClass);
				if(line.indexOf("#XX#")>-1){
					line = line.replaceAll("#XX#", this.actionName);
					out.println(line);
				}else if(line.indexOf("#literatorNoteName#")>-1){
					// Header cells here and value cells below come from separate dist calls, so
					// they line up only if dist returns its entries in the same order each time.
					Iterator<String> key = map.keySet().iterator();
					while(key.hasNext()){
						String columnName=key.next();
						String noteName=map.get(columnName);
						out.println("<td class='forumRow'>"+noteName+"</td>");
					}
				}else if(line.indexOf("#literatorColumnName#")>-1){
					Iterator<String> key = map.keySet().iterator();
					while(key.hasNext()){
						String columnName=key.next();
						// Emits an EL expression named after the column; column "sponsor" gives
						// <td>${sponsor}</td>.
						out.println("<td>${"+columnName+"}</td>");
					}
				}else if(line.indexOf("#filterColumn#")>-1){
					
					// The fn taglib is declared here because each filter input escapes its value
					// with fn:escapeXml.
					out.println("<%@ taglib prefix=\"fn\" uri=\"http://java.sun.com/jsp/jstl/functions\" %>");
					Iterator<String> key = filterMap.keySet().iterator();
					while(key.hasNext()){
						String  columnName=key.next();
						String noteName=filterMap.get(columnName);
						// Columns starting with "D_" get a read-only input that calls setday on
						// click, and the others get a plain input. Column "x" yields the field
						// name "filter_EQx", and its value echoes the matching request parameter.
						if(columnName.startsWith("D_")){
							out.println("<td>"+noteName+"<input name='filter_EQ"+columnName+"' value=\"${fn:escapeXml(param['filter_EQ"+columnName+"'])}\" onclick=\"setday(this)\" readonly /></td>"); 
						
						}
					
				        else{
				        	out.println("<td>"+noteName+"<input name='filter_EQ"+columnName+"' value=\"${fn:escapeXml(param['filter_EQ"+columnName+"'])}\"  /></td>");
				        }       
					}
				}else {
					out.println(line);
				}
			}	
			out.flush();
			in.close();
			out.close();
		} catch (IOException e) {
			System.out.println("写入/template/jsp/XX-list文件出现异常"+e.getMessage());
			e.printStackTrace();
		}
	}
	public static void main(String[]args) throws Exception{
		GenerationJsp g = new GenerationJsp();
		String actionPathName = "com.tallavel.wgt.company.DfAction";
		g.setActionName(actionPathName);
		g.setEntityClass(CultivateEO.class);
		g.createJspFile();
	}
}
