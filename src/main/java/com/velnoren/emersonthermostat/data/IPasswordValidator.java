/*
 * Decides whether a password is acceptable; each NetworkSecurity constant supplies one.
 */
package com.velnoren.emersonthermostat.data;

public interface IPasswordValidator {

  boolean isValid(String password);
}
