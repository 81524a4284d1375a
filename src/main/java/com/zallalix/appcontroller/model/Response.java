/*
 * Models a server reply with a string status code, an error message and a Body payload.
 * RegistrationIntentService treats status "200" as success. toJson serialises the object with Gson
 * by reflection, so the field names become the JSON keys, and null fields are left out under
 * Gson's default settings.
 */
package com.zallalix.appcontroller.model;

import com.google.gson.Gson;

public class Response {
    private String errorMessage;
    private Body responseBody;
    private String statusCode;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public Body getResponseBody() {
        return this.responseBody;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResponseBody(Body body) {
        this.responseBody = body;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return "Response{statusCode='" + this.statusCode + '\'' + ", errorMessage='" + this.errorMessage + '\'' + ", responseBody=" + this.responseBody + '}';
    }
}
