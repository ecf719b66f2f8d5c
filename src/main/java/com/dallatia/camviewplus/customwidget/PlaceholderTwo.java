/*
 * Empty final class with no members, state or behavior.
 */
package com.dallatia.camviewplus.customwidget;

public final class PlaceholderTwo {
}
