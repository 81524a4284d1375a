package app.controller.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.controller.AppLog;

import com.zallalix.appcontroller.model.Notification;
import com.zallalix.appcontroller.model.Response;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    private static ApiClient instance;
    // The system property points the client at another server, such as one on this machine.
    private String BASE_API_URL = System.getProperty("appcontroller.url", "http://service.example/appcontroller");
    private OkHttpClient client;

    public ApiClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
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
     * The raw data is logged at debug level before parsing. A parse failure surfaces as
     * JsonSyntaxException.
     */
    public static Response parseResponse(String data) throws JsonSyntaxException {
        AppLog.logDebug("data: " + data);
        return new Gson().fromJson(data, Response.class);
    }

    /**
     * Posts the notification token to the app controller server and returns its answer.
     */
    public Response registerToken(Notification notification) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(notification));
        Request request = new Request.Builder().url(BASE_API_URL + "/register").post(body).build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return parseResponse(response.body().string());
        }
    }
}
