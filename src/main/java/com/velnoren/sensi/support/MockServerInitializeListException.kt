/*
 * Exception carrying the mock server's failure message for a rejected list initialization request.
 */
package com.velnoren.sensi.support

class MockServerInitializeListException(responseMessage: String) : Exception(responseMessage)
