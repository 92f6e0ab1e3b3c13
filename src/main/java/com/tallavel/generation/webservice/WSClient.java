package com.tallavel.generation.webservice;

public class WSClient {
    public static void main(String[] args) {
        WSClient ws = new WSClient();
        String ret = ws.getServiceValue("1233@24345");
        System.out.println("您查询的结果是："+ret);
        System.out.println("end");
    }

    public String getServiceValue(String key){
        String ret = "";
        return ret;
    }
}
