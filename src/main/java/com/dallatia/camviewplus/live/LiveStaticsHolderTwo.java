/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.dallatia.camviewplus.live;

public final class LiveStaticsHolderTwo {
}
