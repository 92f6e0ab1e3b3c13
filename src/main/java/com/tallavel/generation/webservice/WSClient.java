/*
 * Sends a key as a URL-encoded query parameter to an HTTP endpoint and returns the whole response
 * body as text; main runs one sample lookup and prints the result.
 */
package com.tallavel.generation.webservice;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;

public class WSClient {
    public static void main(String[] args) {
        WSClient ws = new WSClient();
        String ret = ws.getServiceValue("1233@24345");
        System.out.println("您查询的结果是："+ret);
        System.out.println("end");
    }

    public String getServiceValue(String key){
        // Stays empty when any exception is caught, so an error returns the same value as an empty
        // reply.
        String ret = "";
        try {
            //服务地址由系统属性ws.url设定
            String url = System.getProperty("ws.url", "http://localhost:8080/ws") + "?key=" + URLEncoder.encode(key, "UTF-8");
            StringBuilder answer = new StringBuilder();
            // try-with-resources closes the stream even if reading fails, and the body is decoded
            // as UTF-8.
            try (Reader in = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
                char[] buffer = new char[1024];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    answer.append(buffer, 0, length);
                }
            }
            ret = answer.toString();
        } catch (Exception e) {
            System.out.println("查询web service出现异常" + e.getMessage());
        }
        return ret;
    }
}
