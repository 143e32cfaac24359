// Stand-in for the Glassbox session-recording SDK, which no registry serves: it records and sends nothing.
package com.clarisite.mobile.exceptions;

/** Raised when recording cannot start; this stand-in never raises it. */
public class GlassboxRecordingException extends Exception {
}
