package app.controller.api;

import c.a.d.e_2;
import c.a.d.r;

import app.controller.AppLog;

import com.zallalix.appcontroller.model.Response;

import f.v;

public class ApiClient {
    private static ApiClient instance;
    private String BASE_API_URL = "http://service.example/appcontroller";

    public ApiClient() {
        f.f0.a_2 interceptor = new f.f0.a_2();
        interceptor.a(f.f0.a_2.a_3.BODY);

        new v.a_2()
                .a();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Every later call
     * returns that same object.
     */
    public synchronized static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The raw data is logged at debug level before parsing. A parse failure surfaces as r.
     */
    public static Response parseResponse(String data) throws r {
        AppLog.logDebug("data: " + data);
        return new e_2().a(data, Response.class);
    }
}
