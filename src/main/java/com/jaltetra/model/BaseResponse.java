/*
 * The fields have no setters and no constructor, so they are filled reflectively, for instance by
 * a JSON parser, and read through the getters.
 */
package com.jaltetra.model;

/**
 * Envelope of every REST answer: status, the message shown to the user, the payload in data and,
 * on list endpoints, pagination. A Java class, so Kotlin callers may read data/message as
 * properties or through getData()/getMessage().
 */
public class BaseResponse<T> {
    private boolean status;
    private String message;
    private T data;
    private PaginationData pagination;

    /**
     * Returns false when the field was absent, because that is the primitive default.
     */
    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public PaginationData getPagination() {
        return pagination;
    }
}
