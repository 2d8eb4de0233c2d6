/*
 * Declares an empty class with no fields or methods.
 */
package com.app.rqd.utils;

public class OAIDHelper {
}
