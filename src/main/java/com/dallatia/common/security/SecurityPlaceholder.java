/*
 * Declares an empty final class with no fields or methods.
 */
package com.dallatia.common.security;

public final class SecurityPlaceholder {
}
