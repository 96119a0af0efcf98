// Stand-in for Facebook Login's FacebookException (not served).
package com.facebook;

/**
 * Lacks the SDK's message constructors.
 */
public class FacebookException extends RuntimeException {
}
