package com.tordeza.base.model;

/**
 * The envelope every server reply carries: message is the response code ("0000" on success, see
 * ResponseCode) and status its word ("success" / "fail"). Response models extend it with their data.
 */
public class BaseModel {
    protected String message;
    protected String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "BaseModel{message='" + message + "', status='" + status + "'}";
    }
}
