package com.draralix.www.client.app;

public class BuildConfig {

    public static final String API_HOST = "https://www.client-host.example";
}
