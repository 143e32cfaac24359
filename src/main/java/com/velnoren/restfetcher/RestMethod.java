/*
 * The four HTTP verbs a request can use.
 */
package com.velnoren.restfetcher;

/**
 * Http Methods
 */
public enum RestMethod {
    GET,
    PUT,
    DELETE,
    POST
}
