package com.pelvevik.modulelogin;

public class ConfigHotel {

    /**
     * Plain HTTP to a private LAN address; includes the trailing slash.
     */
    public static final String BASE_URL = "http://192.168.0.226/picasso-wan/";

    /**
     * 行业ID, sent with the real-name check (dosser/query/is_auth).
     */
    public static final String INDUSTRY_ID = "1";
}
